/*
 * Lets the user pick one of three API configurations and write it to ApiPreferences. Three radio
 * buttons set mode to 0, 1 or 2 and call refreshMode, which fills the host, app id, IM address,
 * port and upload fields and decides whether they can be edited. Save writes the field contents
 * and the mode, then ends the process. Exit writes fixed defaults with mode 0 and ends the process
 * too.
 */
package com.app;

import app.common.util.ApiPreferences;

import app.core2.LaunchWelcomeTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.base.activity.WelcomActivity;
import com.calberel.app.R;

import common.app.base.base.BaseActivity;
import common.app.base.view.TopBackBar;

public class ApiSettingActivity extends BaseActivity {

    /**
     * Selected configuration: 0 and 1 are fixed presets and 2 is custom. It starts as the stored
     * type and is written back on save.
     */
    public int mode;
    public TopBackBar titleBar;
    public EditText hostEdit;
    public Button saveButton;
    public RadioButton openRadio, closeRadio;

    @BindView(R.id.appid)
    public EditText appid;
    @BindView(R.id.zdyClose)
    public RadioButton zdyClose;
    @BindView(R.id.im_ip)
    public EditText imIp;
    @BindView(R.id.im_duankou)
    public EditText imDuankou;
    @BindView(R.id.im_oss)
    public EditText imOss;
    @BindView(R.id.exit)
    public Button exit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_setting);
        // This must run before zdyClose and the other bound fields are used below, or they are
        // still null.
        ButterKnife.bind(this);
        titleBar = (TopBackBar) findViewById(R.id.titleBar);
        hostEdit = (EditText) findViewById(R.id.etHost);
        saveButton = (Button) findViewById(R.id.btSave);
        openRadio = (RadioButton) findViewById(R.id.rbOpen);
        closeRadio = (RadioButton) findViewById(R.id.rbClose);
        mode = ApiPreferences.getType();

        // The listeners are attached before any button is checked, so the check below fires one of
        // them and refreshMode fills the fields for the stored mode. Each listener acts only when
        // checked is true, so unchecking a button changes nothing.
        openRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    mode = 0;
                    refreshMode(mode);
                }
            }
        });
        closeRadio.setOnCheckedChangeListener((buttonView, checked) -> {
            if (checked) {
                mode = 1;
                refreshMode(mode);
            }
        });
        zdyClose.setOnCheckedChangeListener((buttonView, checked) -> {
            if (checked) {
                mode = 2;
                refreshMode(mode);
            }
        });
        // A stored type other than 0, 1 or 2 checks no button, so refreshMode never runs and the
        // fields keep whatever the layout gives them.
        if (mode == 0) {
            openRadio.setChecked(true);
        } else if (mode == 1) {
            closeRadio.setChecked(true);
        } else if (mode == 2) {
            zdyClose.setChecked(true);
        }
        // This runs after the mode-based check and agrees with it: openRadio and closeRadio follow
        // the stored mode, so the button chosen above stays checked.
        openRadio.setChecked(mode == 0);
        closeRadio.setChecked(mode == 1);
        titleBar.setLeftClickListener(new TopBackBar.LeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setTitle(getString(R.string.app_3_7_string_0), R.color.default_titlebar_title_color);

        exit.setOnClickListener(v -> {
            // Resets every setting to the same values refreshMode shows for mode 0, turns debug
            // off and stores type 0, then ends the process.
            ApiPreferences.setDebug(false);
            ApiPreferences.setHost("https://api.example/");
            ApiPreferences.setAppid("APP_ID_PLACEHOLDER");
            ApiPreferences.setImip("chat.example");
            ApiPreferences.setImoss("https://chat.example/assist/up/fileUpload");
            ApiPreferences.setImport("5220");
            ApiPreferences.setType(0);
            System.exit(0);
            new Handler().postDelayed(new LaunchWelcomeTask(this), 500);
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving always turns debug on. On the next launch the saved mode picks the
                // checked button.
                ApiPreferences.setDebug(true);
                // Whatever the fields hold is stored trimmed. In modes 0 and 1 that is the preset
                // text refreshMode wrote, and an empty field is stored as an empty string.
                ApiPreferences.setHost(hostEdit.getText().toString().trim());
                ApiPreferences.setAppid(appid.getText().toString().trim());
                ApiPreferences.setImip(imIp.getText().toString().trim());
                ApiPreferences.setImoss(imOss.getText().toString().trim());
                ApiPreferences.setImport(imDuankou.getText().toString().trim());
                ApiPreferences.setType(mode);
                System.exit(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ApiSettingActivity.this, WelcomActivity.class);
                        //如果Activity已经存在于栈中，需要把它上面的Activity清除掉
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }, 500);
            }
        });
    }

    // Modes 0 and 1 fill in fixed presets and lock the fields; mode 2 shows the saved values and allows editing.
    public final void refreshMode(int modex) {
        // setFocusable(false) also clears focus in touch mode, so one call per field is enough to
        // lock it.
        if (modex == 1 || modex == 0) {
            hostEdit.setFocusable(false);
            appid.setFocusable(false);
            imDuankou.setFocusable(false);
            imIp.setFocusable(false);
            imOss.setFocusable(false);
        } else {
            // setFocusable(true) does not restore touch-mode focus, so both calls are needed
            // before a tap can start editing.
            hostEdit.setFocusable(true);
            hostEdit.setFocusableInTouchMode(true);

            appid.setFocusable(true);
            appid.setFocusableInTouchMode(true);

            imDuankou.setFocusable(true);
            imDuankou.setFocusableInTouchMode(true);

            imIp.setFocusable(true);
            imIp.setFocusableInTouchMode(true);

            imOss.setFocusable(true);
            imOss.setFocusableInTouchMode(true);

        }

        if (modex == 0) {
            hostEdit.setText("https://api.example/");
            appid.setText("APP_ID_PLACEHOLDER");
            imDuankou.setText("5220");
            imIp.setText("chat.example");
            imOss.setText("https://chat.example/assist/up/fileUpload");
        } else if (modex == 1) {
            hostEdit.setText("https://api-test.example/");
            appid.setText("TEST_APP_ID_PLACEHOLDER");
            imDuankou.setText("5220");
            imIp.setText("chat-test.example");
            imOss.setText("http://chat-test.example/assist/up/fileUpload");
        } else if (modex == 2){
            hostEdit.setText(ApiPreferences.getHost());
            appid.setText(ApiPreferences.getAppid());
            // Appending an empty string turns whatever getImport returns into text for the field.
            imDuankou.setText(ApiPreferences.getImport() + "");
            imIp.setText(ApiPreferences.getImip());
            imOss.setText(ApiPreferences.getImoss());
        }
    }
}
