/*
 * Sets up the auth page on the helper. It clears earlier registrations and adds a full-screen
 * custom layout whose top bar and back button are wired once the layout is built. It then applies
 * a UI config with the navigation bar, logo and slogan hidden, a transparent status bar and an
 * orientation chosen by API level.
 */
package app.auth.config;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.calberel.app.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class CustomAuthPageConfigurator extends AuthPageConfigurator {

    public CustomAuthPageConfigurator(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configure() {
        // Removing both registrations first keeps repeated configure calls from stacking layouts
        // on the same helper.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // API 26 gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor-driven portrait.
        int orientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                // Except on API 22, the top bar is pushed down by the status bar height, because
                // the page draws under a transparent status bar with the layout-fullscreen flag.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
                    view = findViewById(R.id.login_topbar);
                    view.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
                }

                // The back button closes the login page through the helper.
                view = findViewById(R.id.btn_back);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        authHelper.quitLoginPage();
                    }
                });
            }
        }).build());

        // Privacy text is gray with its links in the parsed blue, vendor privacy names are wrapped
        // in 《 and 》, and the login button background is taken by the name onephone_btn_bg.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder().setAppPrivacyColor(Color.GRAY, Color.parseColor("#005AFF"))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setPrivacyState(true)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSize(20)
                .setNumberSize(20)
                .setNumberColor(Color.BLACK)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("onephone_btn_bg")
                .setScreenOrientation(orientation)
                .create());
    }
}
