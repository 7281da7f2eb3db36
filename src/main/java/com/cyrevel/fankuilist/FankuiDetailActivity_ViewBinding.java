/*
 * ButterKnife binding for FankuiDetailActivity. The constructor looks up each view by id in source
 * and assigns it to the matching public field, and unbind nulls those same fields.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has a different type, and
 * the quoted field name appears in its message. unbind can run only once per binding, because it
 * clears target before anything else and a second call then fails the null check.
 */
package com.cyrevel.fankuilist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.my.view.CircularImage;

public class FankuiDetailActivity_ViewBinding implements Unbinder {
    public FankuiDetailActivity target;

    public FankuiDetailActivity_ViewBinding(FankuiDetailActivity target, View source) {
        // Kept so that unbind can reach the same activity later.
        this.target = target;

        // Every lookup is made against source, so source must be a view tree that contains all
        // eleven ids with the expected types.
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircularImage.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivFankui = Utils.findRequiredViewAsType(source, R.id.iv_fankui, "field 'ivFankui'", ImageView.class);


        target.ivLogoHui = Utils.findRequiredViewAsType(source, R.id.iv_logo_hui, "field 'ivLogoHui'", CircularImage.class);
        target.tvNameHui = Utils.findRequiredViewAsType(source, R.id.tv_name_hui, "field 'tvNameHui'", TextView.class);
        target.tvTimeHui = Utils.findRequiredViewAsType(source, R.id.tv_time_hui, "field 'tvTimeHui'", TextView.class);
        target.tvContentHui = Utils.findRequiredViewAsType(source, R.id.tv_content_hui, "field 'tvContentHui'", TextView.class);
        target.liner_huifu = Utils.findRequiredViewAsType(source, R.id.liner_huifu, "field 'liner_huifu'", LinearLayout.class);


    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has been reset.
        FankuiDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting target first makes any later unbind call throw at the check above.
        this.target = null;

        // After this, the activity's view fields are null, so any later write to them, such as the
        // detail observer firing, would throw NullPointerException.
        target.linTop = null;

        target.ivLogo = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ivFankui = null;

        target.ivLogoHui = null;
        target.tvNameHui = null;
        target.tvTimeHui = null;
        target.tvContentHui = null;
        target.liner_huifu = null;
    }
}
