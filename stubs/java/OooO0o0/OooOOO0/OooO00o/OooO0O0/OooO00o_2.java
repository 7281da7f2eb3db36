// Stand-in for a banner library's ViewPager page transformer, named only under its obfuscated name
// (the library is not in this tree): pages beside the current one shrink toward minScale as they
// move off centre; 1.0 keeps every page at full size.
package OooO0o0.OooOOO0.OooO00o.OooO0O0;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class OooO00o_2 implements ViewPager.PageTransformer {
    public final float minScale;

    public OooO00o_2(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - offset * (1f - minScale);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
