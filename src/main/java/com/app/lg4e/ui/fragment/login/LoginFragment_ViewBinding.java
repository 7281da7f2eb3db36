/*
 * Connects a LoginFragment to the views of its inflated layout and later disconnects them, as a
 * Butter Knife Unbinder. The constructor looks up each view by resource ID inside the given root
 * view and stores it straight into the matching public field of the fragment, so those fields are
 * usable as soon as the constructor returns. unbind reverses this by clearing the same fields, and
 * it may be called only once per binding.
 */
package com.app.lg4e.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;

import com.geetest.sdk.views.GT3GeetestButton;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    public LoginFragment target;

    /**
     * source must be the root view that contains every listed ID. Butter Knife's findRequiredView
     * and findRequiredViewAsType throw an IllegalStateException naming the field description when
     * an ID is absent, and the AsType form also fails when the view cannot be cast to the given
     * class, so a layout change that drops or retypes one of these views breaks binding here at
     * construction.
     */
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.mWeichatLoginName = Utils.findRequiredViewAsType(source, R.id.weichat_login_name, "field 'mWeichatLoginName'", EditText.class);
        target.mWeichatLoginPwd = Utils.findRequiredViewAsType(source, R.id.weichat_login_pwd, "field 'mWeichatLoginPwd'", EditText.class);
        target.mWeichatLogin = Utils.findRequiredViewAsType(source, R.id.weichat_login, "field 'mWeichatLogin'", Button.class);
        target.mWeichatLoginPhone = Utils.findRequiredViewAsType(source, R.id.weichat_login_phone, "field 'mWeichatLoginPhone'", TextView.class);
        target.changeLang = Utils.findRequiredViewAsType(source, R.id.change_lang, "field 'changeLang'", TextView.class);
        target.mWeichatLoginFindPwd = Utils.findRequiredViewAsType(source, R.id.weichat_login_find_pwd, "field 'mWeichatLoginFindPwd'", TextView.class);
        // Fields bound with findRequiredView are plain View with no cast, so any widget type
        // carrying that ID satisfies them.
        target.mWeichatLoginOauth = Utils.findRequiredView(source, R.id.weichat_login_oauth, "field 'mWeichatLoginOauth'");
        target.mQqLoginOauth = Utils.findRequiredView(source, R.id.qq_login_oauth, "field 'mQqLoginOauth'");
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", ImageView.class);
        target.mWeichatLoginPwdEye = Utils.findRequiredViewAsType(source, R.id.weichat_login_pwd_eye, "field 'mWeichatLoginPwdEye'", ImageView.class);
        target.mWeichatLoginNameDelete = Utils.findRequiredViewAsType(source, R.id.weichat_login_name_delete, "field 'mWeichatLoginNameDelete'", Button.class);
        target.mWeichatLoginNameMore = Utils.findRequiredViewAsType(source, R.id.weichat_login_name_more, "field 'mWeichatLoginNameMore'", Button.class);
        target.mWeichatListAccount = Utils.findRequiredViewAsType(source, R.id.weichat_list_account, "field 'mWeichatListAccount'", ListView.class);
        target.btTiaoShi = Utils.findRequiredView(source, R.id.btTiaoShi, "field 'btTiaoShi'");
        target.tripartite_login = Utils.findRequiredView(source, R.id.tripartite_login, "field 'tripartite_login'");
        target.gotoRegist = Utils.findRequiredView(source, R.id.goto_regist, "field 'gotoRegist'");
        target.ivLine = Utils.findRequiredView(source, R.id.ivLine, "field 'ivLine'");
        target.geetestBtn = Utils.findRequiredViewAsType(source, R.id.btn_geetest, "field 'geetestBtn'", GT3GeetestButton.class);
        target.tiktokLoginOauth = Utils.findRequiredViewAsType(source, R.id.tiktok_login_oauth, "field 'tiktokLoginOauth'", TextView.class);
        target.onephoneLoginOauth = Utils.findRequiredViewAsType(source, R.id.onephone_login_oauth, "field 'onephoneLoginOauth'", TextView.class);
        target.yinsizhengce =  Utils.findRequiredViewAsType(source, R.id.yinsizhengce, "field 'yinsizhengce'", TextView.class);
        target.appXieyi =   Utils.findRequiredViewAsType(source, R.id.app_xieyi, "field 'appXieyi'", TextView.class);
        target.mRegisterAgree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'mRegisterAgree'", CheckBox.class);
    }

    /**
     * Reads target into a local and nulls this.target first, so a repeat call hits the exception,
     * then nulls every view field so the fragment keeps no references to the old view hierarchy.
     * Any field added to the constructor needs a matching line here.
     */
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWeichatLoginName = null;
        target.mWeichatLoginPwd = null;
        target.mWeichatLogin = null;
        target.mWeichatLoginPhone = null;
        target.changeLang = null;
        target.mWeichatLoginFindPwd = null;
        target.mWeichatLoginOauth = null;
        target.mQqLoginOauth = null;
        target.btn_left = null;
        target.mWeichatLoginPwdEye = null;
        target.mWeichatLoginNameDelete = null;
        target.mWeichatLoginNameMore = null;
        target.mWeichatListAccount = null;
        target.btTiaoShi = null;
        target.tripartite_login = null;
        target.gotoRegist = null;
        target.ivLine = null;
        target.geetestBtn = null;
        target.tiktokLoginOauth = null;
        target.onephoneLoginOauth = null;
        target.yinsizhengce = null;
        target.appXieyi = null;
        target.mRegisterAgree = null;
    }

}
