/*
 * Fills the six @BindView fields of ApiSettingActivity from a view tree, and sets them back to
 * null on unbind.
 */
package com.app;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class ApiSettingActivity_ViewBinding implements Unbinder {

    public ApiSettingActivity activity;

    /**
     * Each lookup throws if the id is missing from the view or is not of the stated type. The
     * quoted text names the field in that error.
     */
    public ApiSettingActivity_ViewBinding(ApiSettingActivity activity, View view) {
        this.activity = activity;
        activity.appid = Utils.findRequiredViewAsType(view,R.id.appid,"field 'appid'",EditText.class);
        activity.zdyClose = Utils.findRequiredViewAsType(view,R.id.zdyClose,"field 'zdyClose'",RadioButton.class);
        activity.imIp = Utils.findRequiredViewAsType(view, R.id.im_ip, "field 'imIp'", EditText.class);
        activity.imDuankou = Utils.findRequiredViewAsType(view, R.id.im_duankou, "field 'imDuankou'", EditText.class);
        activity.imOss = Utils.findRequiredViewAsType(view, R.id.im_oss, "field 'imOss'", EditText.class);
        activity.exit = Utils.findRequiredViewAsType(view, R.id.exit, "field 'exit'", Button.class);

    }

    @Override
    public void unbind() {
        ApiSettingActivity target = activity;
        // A second unbind call finds activity null and throws, so unbinding works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.appid = null;
        target.zdyClose = null;
        target.imIp = null;
        target.imDuankou = null;
        target.imOss = null;
        target.exit = null;
    }
}
