/*
 * Builds the account settings screen, which opens other screens, switches night mode and language,
 * clears the cache, logs out and cancels the account. Views are bound by ButterKnife, and one
 * onClickView switch handles every listed click. AccountViewModel does the network work, and its
 * disableResult and userInfo values are observed in afterInit. User info fills rankQualified,
 * which gates region management. Cache clearing goes from a confirm dialog to an io-thread
 * deletion, then back to the main thread to refresh the size label.
 */
package com.app.my.setting;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import app.core.AppState;
import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.dialog.SimpleDialog;
import app.update.util.ToastUtil;
import app.common.util.ApiPreferences;
import app.common.util.CacheStore;
import app.common.util.ImageFileUtils;
import app.common.util.LocaleUtils;
import base.core.util.PowerHelper;

import app.account.viewmodel.AccountViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.my.About;
import com.app.my.Address;
import com.app.my.BindBank;
import com.app.my.personal_info.PersonalInfoActivity;
import com.app.my.quyuguanli.QuyuguanliActivity;
import com.app.my.reset_paw.ResetLoginPwdMvvm;
import com.app.my.reset_paw.ResetPayPwdActivity;
import com.app.otc.activity.OtcOrderActivity;
import com.app.remit.activity.BindRemitAccountActivity;
import com.cyrevel.switchaccount.SwitchAccountActivity;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.view.SlideSwitchButton;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.SettingItem;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.math.BigDecimal;

/**
 * The type argument decides which view model getViewModel returns. Both the logout and the
 * account-disable calls go through it.
 */
public class MySettingActivity extends BaseActivity<AccountViewModel> {

    @BindView(R.id.about)
    public SettingItem about;
    @BindView(R.id.clean_cache)
    public SettingItem cleanCache;
    @BindView(R.id.user_zs)
    public SettingItem user_zs;
    @BindView(R.id.app_logout)
    public Button logout;
    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;
    @BindView(R.id.night_stype)
    public SlideSwitchButton nightStype;
    @BindView(R.id.kinds_language)
    public SettingItem kindsLanguage;
    @BindView(R.id.person_info)
    public SettingItem personalInfo;
    @BindView(R.id.bangdingRemit)
    public SettingItem bangdingRemit;
    @BindView(R.id.account_safe)
    public SettingItem accountSafe;
    @BindView(R.id.systempower)
    public SettingItem systempower;
    @BindView(R.id.quyu_view)
    public View quyu_view;
    @BindView(R.id.quyuguanli)
    public SettingItem quyuguanli;
    @BindView(R.id.caiwuView)
    public LinearLayout caiwuView;
    @BindView(R.id.new_information)
    public SettingItem newInformation;
    @BindView(R.id.black_tips)
    public SettingItem blackTips;
    @BindView(R.id.chat_setting)
    public SettingItem chatSetting;
    @BindView(R.id.wuraomoshi)
    public SettingItem wuRaoMoShi;
    @BindView(R.id.zhuxiao)
    public SettingItem zhuxiao;

    /**
     * One field is reused by every navigation case, so it only ever holds the most recently
     * launched intent.
     */
    public Intent launchIntent;

    /**
     * Starts true, so region management opens until the first user info arrives and sets it by
     * rank.
     */
    public boolean rankQualified = true;
    /**
     * This field and the next three are filled together by initLogoutDialog the first time the
     * account-cancel item is clicked. They stay null until then.
     */
    public EditText edAction;
    public TextView tvTitle;
    public TextView tvAction;
    public SimpleDialog dialog;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        Account account = AppState.getInstance().getAccount();
        // Uses the same is_cw test as the OTC order case, so the finance block and that intent
        // extra always agree.
        if (account != null && "1".equals(account.getIs_cw())) {
            caiwuView.setVisibility(View.VISIBLE);
        } else {
            caiwuView.setVisibility(View.GONE);
        }
        // The account-cancel item is hidden only when the stored flag is exactly 1. Any other
        // value shows it.
        if (ApiPreferences.getHideLogoff() == 1) {
            zhuxiao.setVisibility(View.GONE);
        } else {
            zhuxiao.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        String language = LocaleUtils.getLanguageDisplayName(this);
        kindsLanguage.setLanguage(language);

        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // The switch is seeded from the saved preference, so it matches the night mode in use
        // before the listener is set.
        nightStype.setDefaultState(ApiPreferences.isNightStyle());
        // Saves the choice before applying it, so the recreated activity reads the new value when
        // it seeds the switch again.
        nightStype.setSlideListener((isOpen, v) -> {
            ApiPreferences.setNightStyle(isOpen);
            if (isOpen) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
            // Recreating is what makes the new night mode take effect on this screen.
            recreate();
        });

        // Sizes the cache directory synchronously on the calling thread. clearCacheAsync calls
        // this again after deleting.
        cleanCache.setLanguage(getCacheSizeText());


        /*
         * 【配置注销链接】
         */
        user_zs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item only shows a fixed toast and opens nothing.
                ToastUtil.showDebounced("配置注销链接");
            }
        });

        systempower.setOnClickListener(v -> {
            PowerHelper.openSystemPower(this);
        });

        // Fires after disableUser. Only a true result posts the popup event, opens login and
        // closes this screen, while false changes nothing.
        getViewModel().observe(getViewModel().disableResult, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    RxBus.getInstance().post(new PopupItem(3));
                    Intent intent = LoginFragment.getIntent(MySettingActivity.this);
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Called after the observers above are set up, so the rank result from loadUserInfo has a
        // listener waiting for it.
        observeUserInfo();
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    public final void clearCacheAsync() {
        // The deletion runs in subscribe on an io thread, and onNext is delivered on the main
        // thread, where views may be touched.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // If the deletion throws, subscribe exits before onNext, so the label and
                        // toast are skipped and the error goes to onError.
                        triggerDeleteAppData(MySettingActivity.this);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable token) {
                    }

                    @Override
                    public void onNext(Boolean value) {
                        // Measures the cache again after deletion, so the label shows what is
                        // left, for example 0K.
                        cleanCache.setLanguage(getCacheSizeText());
                        ToastUtil.showDebounced(getString(R.string.clean_cache_result));
                    }

                    // Errors are ignored here, so a failed clear gives the user no message.
                    @Override
                    public void onError(Throwable tr) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void deleteAppData() {
        // Removes the internal cache directory that getCacheSizeText measures, then clears the
        // CacheStore singleton.
        ImageFileUtils.deleteRecursively(getCacheDir());
        CacheStore.getInstance(this).clear();

        // Builds a fixed path in the external storage root from the package name. The file is
        // deleted only if it exists there.
        String fileName = "app_" + getPackageName() + ".apk";
        String filePath = Environment.getExternalStorageDirectory() + "/" + fileName;
        File deleteFile = new File(filePath);
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
    }

    /**
     * A static entry point, so the anonymous observable can run the deletion on a given activity
     * instance.
     */
    public static void triggerDeleteAppData(MySettingActivity activity) {
        activity.deleteAppData();
    }

    public final void observeUserInfo() {
        getViewModel().observe(getViewModel().userInfo, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A rank of 60 or more sets rankQualified to true, and anything lower sets it to
                // false. Each new value replaces the last.
                if (userInfo.getRank() >= 60) {
                    rankQualified = true;
                } else {
                    rankQualified = false;
                }
            }
        });
        // Starts the load that the observer above receives.
        getViewModel().loadUserInfo();
    }

    /**
     * Returns an empty string if measuring or formatting throws, so the label is blanked and not
     * left stale.
     */
    public String getCacheSizeText() {
        try {
            long size = getDirectorySize(getCacheDir());
            return formatSize(size);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Walks the tree depth-first, adding file lengths and recursing into subdirectories. It sums
     * bytes and does not count blocks on disk.
     */
    public static long getDirectorySize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles returns null when f is not a listable directory. The loop then throws, the
            // catch below handles it, and the size summed so far is returned.
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getDirectorySize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return size;
    }


    /**
     * Divides by 1024 at each step until the value is below 1024 in that unit, then rounds half-up
     * to two decimals. For example, 1536 bytes gives 1.50KB and 5242880 bytes gives 5.00MB.
     */
    public static String formatSize(double size) {
        double kb = size / 1024;
        // Anything under 1024 bytes, including an empty cache, prints 0K with no decimals.
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Going through Double.toString keeps the decimal value as printed, so 1.5 rounds to
            // 1.50.
            BigDecimal result = new BigDecimal(Double.toString(kb));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal result = new BigDecimal(Double.toString(mb));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gb));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else {
            // The top unit has no upper limit, so very large sizes still print in TB.
            BigDecimal result = new BigDecimal(tb);
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }

    public final void initLogoutDialog() {
        // Inflates without a parent, so the view is attached only by SimpleDialog.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_zhuxiaozhuanghu, null);
        tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        tvAction = (TextView) dialogView.findViewById(R.id.tv_action);
        edAction = (EditText) dialogView.findViewById(R.id.ed_action);

        // Built once and reused. The null check in the account-cancel case keeps later clicks from
        // rebuilding it.
        dialog = new SimpleDialog(this, dialogView, "");
    }

    public final void logout() {
        getViewModel().logout();
    }


    @OnClick({R.id.address_setting, R.id.otcOrder, R.id.bangdingyinhangka, R.id.about, R.id.clean_cache, R.id.btn_switch, R.id.app_logout,
            R.id.kinds_language, R.id.person_info, R.id.updata_paswd, R.id.zhuxiao, R.id.bangdingRemit, R.id.account_safe,
            R.id.new_information, R.id.black_tips, R.id.chat_setting, R.id.wuraomoshi, R.id.quyuguanli})
    public void onClickView(View view) {
        // Only ids listed in the OnClick annotation reach this switch. An id added to the switch
        // alone never fires.
        switch (view.getId()) {
            case R.id.otcOrder:
                // The account is read fresh on each click, so a change since initView is picked up
                // here.
                Account account = AppState.getInstance().getAccount();
                String is_cw = "";
                if (account != null && "1".equals(account.getIs_cw())) {
                    is_cw = "1";
                }
                launchIntent = new Intent(this, OtcOrderActivity.class);
                // Passes 1 for an is_cw account, or an empty string for any other account or none.
                launchIntent.putExtra("is_cw", is_cw);
                startActivity(launchIntent);
                break;
            case R.id.address_setting:
                launchIntent = new Intent(this, Address.class);
                startActivity(launchIntent);
                break;
            case R.id.new_information:

                // The fragment is named by a string in this case and the next three, so the
                // compiler does not check the class name.
                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.notice.ImSettingNoticeFragment");
                break;

            case R.id.black_tips:
                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.blacklist.BlackListFragment");
                break;

            case R.id.chat_setting:

                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.chat.ImSettingChatFragment");
                break;
            case R.id.wuraomoshi:

                ActivityRouter.startEmptyContentActivity(this,
                        "messager.app.im.ui.fragment.setting.item.disturb.ImSettingDisturbFragment");
                break;

            case R.id.quyuguanli:
                // Uses the flag set by the userInfo observer. Users below the rank see a toast and
                // nothing opens.
                if(rankQualified){
                    launchIntent = new Intent(this, QuyuguanliActivity.class);
                    startActivity(launchIntent);
                }else{
                    ToastUtil.showDebounced("未达到级别");
                }

                break;

            case R.id.btn_switch:
                launchIntent = new Intent(this, SwitchAccountActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.about:
                launchIntent = new Intent(this, About.class);
                startActivity(launchIntent);
                break;
            case R.id.clean_cache:
                showClearCacheConfirm();
                break;
            case R.id.app_logout:
                logout();
                break;
            case R.id.kinds_language:
                // The callback restarts the main screen with NEW_TASK and CLEAR_TASK, which drops
                // the whole back stack so every screen is rebuilt in the chosen language.
                LocaleUtils.showLanguageDialog(this, () -> {
                    Intent intent = ActivityRouter.getMainActivityIntent(this);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
                break;
            case R.id.person_info: //个人信息
                launchIntent = new Intent(this, PersonalInfoActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.updata_paswd: // 支付密码设置
                launchIntent = new Intent(this, ResetPayPwdActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.account_safe:// 账号安全
                launchIntent = new Intent(this, ResetLoginPwdMvvm.class);
                startActivity(launchIntent);
                break;

            case R.id.bangdingyinhangka:
                launchIntent = new Intent(this, BindBank.class);
                startActivity(launchIntent);
                break;
            case R.id.bangdingRemit:
                launchIntent = new Intent(this, BindRemitAccountActivity.class);
                startActivity(launchIntent);
                break;
            case R.id.zhuxiao:
                // The dialog and its views are created only on the first click, and the later
                // steps need them to be non-null.
                if (null == dialog) {
                    initLogoutDialog();
                }
                // The listener is set again on every click. It replaces the old one, so clicks
                // never stack up.
                tvAction.setOnClickListener(v -> {
                    // Empty input shows the field's hint as a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(edAction.getText().toString())) {
                        ToastUtil.showDebounced(edAction.getHint().toString());
                    } else {
                        if (!TextUtils.isEmpty(edAction.getText().toString())) {
                            // This check repeats the one above, so the request is sent with the
                            // entered text only. The outcome comes back through the disableResult
                            // observer.
                            getViewModel().disableUser(edAction.getText().toString());
                        }

                        // Closes the dialog once the request is sent, before any result arrives.
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }

    }

    /**
     * Clearing starts only from onYes. Both buttons dismiss the dialog.
     */
    public final void showClearCacheConfirm() {
        MessageDialog confirmDialog = new MessageDialog(this, getString(R.string.clear_cache_confirm));
        confirmDialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                // The async clear is started before the dismiss, and the label refresh and toast
                // come later on the main thread.
                triggerClearCache(MySettingActivity.this);
                confirmDialog.dismiss();
            }

            @Override
            public void onNo() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * This static wrapper is the same as triggerDeleteAppData, and lets the dialog listener start
     * clearCacheAsync on a given activity instance.
     */
    public static void triggerClearCache(MySettingActivity activity) {
        activity.clearCacheAsync();
    }


}
