package app.media.picker;

import OooO0o0.OooO0OO.OooO00o.OooO0OO_2;
import OooO0o0.OooO0OO.OooO00o.OooOOOo.Oooo0O0.OooO0oO.o000OOo;
import OooO0o0.OooO0OO.OooO00o.OooOo00.OooOO0_2;

import OooO0o0.OooOoOO.OooO00o.o000000.OooO00o_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

/**
 * Image loader handed to the picker; each method loads one Uri into an ImageView with Glide at
 * HIGH priority or a resize.
 */
public class GlideImageLoader implements OooO00o_2 {

    @Override
    public void OooO00o(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        OooOO0_2 options = new OooOO0_2()
                .OoooOOO(Priority.HIGH)
                .OooOO0O()
                .OoooO(resize, maxSize);
        OooO0OO_2.OooOo00(context)
                .OooOOo0(uri)
                .OooO00o(options)
                .o0ooOOo(imageView);
    }

    @Override
    public void OooO0O0(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        OooOO0_2 options = new OooOO0_2()
                .OoooOOO(Priority.HIGH)
                .OoooO(resize, maxSize);
        OooO0o0.OooO0OO.OooO00o.OooOO0_2<o000OOo> gifRequest = OooO0OO_2.OooOo00(context)
                .OooOO0o();
        gifRequest.o0OOO0o(uri);
        gifRequest.OooO00o(options)
                .o0ooOOo(imageView);
    }

    @Override
    public void OooO0OO(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        OooOO0_2 options = new OooOO0_2()
                .o000oOoO(placeholder)
                .OooOO0(placeholder)
                .OooO0OO()
                .OoooO(resize, resize);
        OooO0o0.OooO0OO.OooO00o.OooOO0_2 thumbnailRequest = OooO0OO_2.OooOo00(context)
                .OooOO0()
                .OooO00o(options);
        thumbnailRequest.o0OOO0o(uri);
        thumbnailRequest
                .o0ooOOo(imageView);
    }

    @Override
    public void OooO0Oo(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        OooOO0_2 options = new OooOO0_2()
                .o000oOoO(placeholder)
                .OooOO0(placeholder)
                .OooO0OO()
                .OoooO(resize, resize);
        OooO0o0.OooO0OO.OooO00o.OooOO0_2<Bitmap> bitmapRequestBuilder = OooO0OO_2.OooOo00(context)
                .OooOO0();
        bitmapRequestBuilder.o0OOO0o(uri);
        bitmapRequestBuilder.OooO00o(options)
                .o0ooOOo(imageView);

    }

}
