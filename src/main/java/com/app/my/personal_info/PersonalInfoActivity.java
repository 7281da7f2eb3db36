/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, four-level
 * region and address. Profile data arrives through the view model's userInfo stream and
 * fillUserInfo renders it, while edits from dialogs, the date picker, the region picker and the
 * avatar flow are collected in currentAccount. The update button turns currentAccount into a
 * sorted parameter map and sends it through the view model. On success, each non-empty edited
 * field is merged into sessionAccount, which is published to AppState and written to the local
 * account table on an IO thread. Avatar changes run camera or gallery, then crop, then upload, and
 * the uploaded URL is stored back into currentAccount.
 */
package com.app.my.personal_info;

import androidx.lifecycle.Observer;

import app.core.AppState;
import feature.mine.ui.userinfo.UserInfoViewModel;
import feature.mine.ui.dialog.SettingDialog;
import app.common.widget.picker.date.DatePicker;
import app.common.util.DebugLog;
import app.common.util.FileUriHelper;
import app.common.util.ImageCropper;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import emojikit.core.util.EmojiUtil;
import app.pay.password2.LoadingDialog;
import app.ui.base.PermissionResultCallback;
import app.ui.dialog.ListDialog;
import app.update.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.greendao.query.QueryBuilder;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.my.Address;
import com.app.my.MyQR;
import com.calberel.app.R;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.my.AreaSelectActivity;
import common.app.my.GalleryActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.CircularImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PersonalInfoActivity extends BaseActivity<UserInfoViewModel> implements View.OnClickListener {
    @BindView(R.id.shouhuodizhi)
    public LinearLayout shouHuoDiZhi;
    @BindView(R.id.erweima)
    public LinearLayout erWeiMa;
    @BindView(R.id.nicheng)
    public LinearLayout niCheng;
    @BindView(R.id.head)
    public CircularImage head;
    @BindView(R.id.nick)
    public TextView nick;
    @BindView(R.id.tv_gander)
    public TextView gander;

    @BindView(R.id.mobile)
    public TextView mobile;
    @BindView(R.id.address)
    public TextView address;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_brithday)
    public TextView tvBrithday;
    @BindView(R.id.userno)
    public TextView userNo;
    @BindView(R.id.btn_update)
    public Button update;
    @BindView(R.id.sex_layout)
    public LinearLayout sexLayout;
    /**
     * Target file for the camera capture, created just before the camera starts; request 1 crops
     * this URI rather than reading anything from the result intent.
     */
    public Uri cameraUri;
    public Intent launchIntent;
    /**
     * Created on the first showAvatarPopup call and reused afterwards together with popupView.
     */
    public PopupWindow avatarPopup;
    public View popupView;
    /**
     * One Toast is kept so a new message replaces the text of the one on screen instead of
     * queueing another.
     */
    public Toast toast;
    /**
     * Both permissions must be granted before the avatar source popup is shown.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Destination of the last crop, set by cropImage, read by onAvatarPicked and deleted once the
     * upload result arrives.
     */
    public Uri cropUri;
    /**
     * 当前选择的省市区信息
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;
    /**
     * Filled by initDate; onDatePicked later overwrites year and month with the picked birthday,
     * so after a pick they no longer hold today's date.
     */
    public int todayYear, todayMonth, todayDay; //当前日期
    public int selectedDay; //选中天数
    public DatePicker datePicker;
    /**
     * Region text last chosen in the area picker, joined as province-city-district-town.
     */
    public String areaText;
    public AccountDao accountDao = DBHelper.getInstance().getAccountDao();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        new LoadingDialog(this, getString(R.string.hold_on));
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // initDate must run before showDatePicker, because the picker's initial selection reads
        // todayYear, todayMonth and selectedDay.
        initDate();
        // Starts with every field null, so buildParamMap drops untouched fields and only the
        // user's edits, plus the address, are sent on update.
        currentAccount = new Account();

        // The session account that successful updates are merged into before it is published and
        // saved.
        sessionAccount = AppState.getInstance().getAccount();
        showDatePicker(tvBrithday);
        // The observer is registered before loadUserInfo is called, so the first result is
        // rendered by fillUserInfo.
        observeUserInfo();

        // Runs when the update finishes. On true, each edited field that is non-empty overwrites
        // sessionAccount, and fields the user never touched keep their session values.
        getViewModel().observe(getViewModel().updateSuccess, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    ToastUtil.showDebounced(getString(R.string.app_3_7_string_18));
                    if (!TextUtils.isEmpty(currentAccount.getIco())) {
                        sessionAccount.setIco(currentAccount.getIco());
                    }
                    if (!TextUtils.isEmpty(currentAccount.getGender())) {
                        sessionAccount.setGender(currentAccount.getGender());
                    }
                    if (!TextUtils.isEmpty(currentAccount.getNickName())) {
                        sessionAccount.setNickName(currentAccount.getNickName());
                    }
                    if (!TextUtils.isEmpty(currentAccount.getBirthday())) {
                        sessionAccount.setBirthday(currentAccount.getBirthday());
                    }
                    // The eight region fields are copied as one group, keyed on province, because
                    // the area picker result sets all of them together.
                    if (!TextUtils.isEmpty(currentAccount.getProvince())) {
                        sessionAccount.setProvince(currentAccount.getProvince());
                        sessionAccount.setProvince_code(currentAccount.getProvince_code());

                        sessionAccount.setCity(currentAccount.getCity());
                        sessionAccount.setCity_code(currentAccount.getCity_code());

                        sessionAccount.setCounty(currentAccount.getCounty());
                        sessionAccount.setCounty_code(currentAccount.getCounty_code());

                        sessionAccount.setTown(currentAccount.getTown());
                        sessionAccount.setTown_code(currentAccount.getTown_code());
                    }
                    if (!TextUtils.isEmpty(currentAccount.getAddress())) {
                        sessionAccount.setAddress(currentAccount.getAddress());
                    }

                    // The merged account is published first and then persisted; saveAccount sets
                    // the current flag and creation time on this same object.
                    AppState.getInstance().setAccount(sessionAccount);
                    saveAccount(sessionAccount);
                }
            }
        });

        // Receives the uploaded avatar URL. It is shown in the head view and stored as ico so the
        // next update sends it, and the cropped temp file is then deleted.
        getViewModel().observe(getViewModel().uploadResult, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ImageLoadUtils.loadImageWithSharedOptions(PersonalInfoActivity.this, s, head);
                currentAccount.setIco(s);
                ImageFileUtils.deleteUri(PersonalInfoActivity.this, cropUri);
            }
        });

    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    /**
     * Starts the crop for the given source and keeps the returned destination URI in cropUri; the
     * crop result comes back with requestCode, which is 3 here.
     */
    public final void cropImage(Uri uri, int outputX, int outputY, int requestCode, boolean isCarme) {
        DebugLog.logDebug("zzz", uri.toString() + "     " + uri.getPath());
        cropUri = ImageCropper.crop(this, uri, outputX, outputY, requestCode, isCarme);
    }

    /**
     * 根据key-value构建map
     *
     * @param keys 键名
     * @return map
     */
    public Map<String, String> buildParamMap(String[] keys, String[] values) {

        // TreeMap keeps the parameters sorted by key, so "address" comes before "avatar".
        TreeMap<String, String> param = new TreeMap<>();
        // Returns an empty map when either array is null or empty, or when the lengths differ; for
        // example, 2 keys with 3 values sends nothing.
        if (keys == null || values == null || keys.length != values.length || keys.length <= 0) {
            return param;
        }
        for (int i = 0, len = keys.length; i < len; i++) {
            String key = keys[i];
            String value = values[i];
            // A pair with a null key or value is skipped, so a null nickname leaves "nickname" out
            // of the map entirely.
            if (key == null || value == null) {
                continue;
            }
            param.put(key, value);
        }
        return param;
    }

    /**
     * The two arrays are paired by position, so both must list fields in the same order, for
     * example "avatar" with getIco and "province_code" with getProvince_code.
     */
    public final Map<String, String> buildAccountParams(Account account) {

        return buildParamMap(
                new String[]{"avatar", "nickname", "gender", "birthday", "province", "city", "county", "town", "province_code", "city_code", "county_code", "town_code", "address"},
                new String[]{account.getIco(), account.getNickName(), account.getGender(), account.getBirthday(),
                        account.getProvince(), account.getCity(), account.getCounty(),
                        account.getTown(), account.getProvince_code(), account.getCity_code(), account.getCounty_code(),
                        account.getTown_code(), account.getAddress()});
    }

    /**
     * Subscribes fillUserInfo to the userInfo stream and then asks the view model to load the
     * profile.
     */
    public final void observeUserInfo() {

        getViewModel().observe(getViewModel().userInfo, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                fillUserInfo(userInfo);
            }
        });

        getViewModel().loadUserInfo();
    }

    /**
     * 初始化日期
     */
    public void initDate() {
        // Calendar.MONTH is zero-based, so it is shifted by one; a raw value of 2 becomes month 3.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The picker's day starts at today's day, and todayDay stays at today's value because
        // onDatePicked does not change it.
        selectedDay = todayDay = day;
        todayYear = year;
        todayMonth = month;

        String monthValue = month + "";
        if (month < 10) {
            monthValue = "0" + monthValue;
        }
        if (day < 10) {
            String dayValue = "0" + day;
        }
    }

    /**
     * Builds the single birthday picker once, bound to tvBrithday and opened later from the
     * birthday row. A pick updates the date fields, the pending birthday and the label.
     */
    public void showDatePicker(final TextView textView) {
        datePicker = new DatePicker(this, 0);
        datePicker.setTopBackgroundColor(getResources().getColor(R.color.default_top_background_color));

        datePicker.setCyclic(true); //是否循环
        datePicker.setDividingLineColor(getResources().getColor(R.color.default_dividing_line));
        datePicker.setTextColor(getResources().getColor(R.color.default_text_color));
        datePicker.setSelectedTextColor(getResources().getColor(R.color.default_text_color));
        datePicker.setLabelColors(getResources().getColor(R.color.default_text_color), getResources().getColor(R.color.default_text_color));
        datePicker.setCenterLineColor(getResources().getColor(R.color.default_dividing_line));
        datePicker.setSelectedDate(todayYear, todayMonth, selectedDay);
        datePicker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                todayYear = Integer.parseInt(year);
                todayMonth = Integer.parseInt(month);
                selectedDay = Integer.parseInt(day);
                // The birthday is stored and shown as year-month-day, joined with hyphens exactly
                // as the picker supplies the strings.
                currentAccount.setBirthday(year + "-" + month + "-" + day);
                textView.setText(year + "-" + month + "-" + day);

            }
        });

    }

    /**
     * 弹出头像选择框
     */
    public final void showAvatarPopup() {
        // The first call inflates the layout, routes its three buttons to this activity's onClick
        // and builds a focusable full-width popup. Later calls only dim the window and show it
        // again.
        if (avatarPopup == null) {
            if (popupView == null) {
                popupView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
                popupView.findViewById(R.id.btn1).setOnClickListener(this);
                popupView.findViewById(R.id.btn2).setOnClickListener(this);
                popupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            }
            avatarPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            avatarPopup.setAnimationStyle(R.style.dialogAnim);
            // A background drawable is set on the popup, here fully transparent, so that touches
            // outside it can dismiss it.
            avatarPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            TimeFormatter.setWindowAlpha(0.5f, getWindow());
            avatarPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
            // Registered once when the popup is created, so every later dismiss also restores the
            // window alpha from 0.5 to 1.
            avatarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    TimeFormatter.setWindowAlpha(1f, getWindow());
                }
            });
        } else {
            TimeFormatter.setWindowAlpha(0.5f, getWindow());
            avatarPopup.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Called for the crop result. It ignores data, uploads the file behind cropUri, and lets the
     * uploadResult observer handle the returned URL.
     */
    public void onAvatarPicked(Intent data) {
        String imgPath = cropUri.getPath();
        // On API 29 and above the upload path is resolved through ImageFileUtils.getFileFromUri
        // instead of the URI's raw path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imgPath = ImageFileUtils.getFileFromUri(this, cropUri).toString();


        }

        getViewModel().uploadFile("avatar", imgPath);


    }
    /**
     * Pending profile edits, filled by the dialogs, pickers and upload result and sent by the
     * update button.
     */
    public Account currentAccount;

    public final void saveAccount(Account account) {

        if (account == null) {
            return;
        }

        // The database work runs on the IO scheduler and is kept off the main thread.
        Observable.fromArray(account)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {

                        // Finds existing rows for this login, matched on both innerAccount and
                        // account.
                        QueryBuilder<Account> qb = accountDao.queryBuilder();
                        qb.where(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()), AccountDao.Properties.Account.eq(account.getAccount()));

                        List<Account> list = qb.build().forCurrentThread().list();

                        // Clears the current flag on every row marked current. This happens before
                        // validation, so an invalid account leaves no row marked current.
                        QueryBuilder<Account> currentQuery = accountDao.queryBuilder();
                        currentQuery.where(AccountDao.Properties.Current.eq("1"));
                        List<Account> currentAccounts = currentQuery.build().forCurrentThread().list();
                        if (currentAccounts != null && currentAccounts.size() > 0) {
                            for (int i = 0; i < currentAccounts.size(); i++) {
                                Account ac = currentAccounts.get(i);
                                ac.setCurrent(0);
                            }
                            accountDao.updateInTx(currentAccounts);
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // Creation time is stored in seconds; for example, 5,500 ms becomes 5.
                        account.setCreateTime(currentTimeMillis / 1000);

                        // Stops here unless the token, innerAccount, account, nickname and
                        // createTime are all non-null.
                        if (!isAccountValid(account)) {
                            return;
                        }
                        account.setCurrent(1);
                        AppState.getInstance().setAccount(account);

                        DebugLog.logDebug("log", "save Account=" + account.toString());

                        // With no matching row the account is inserted. With one, its id is reused
                        // and the row updated. With several, all are deleted and a single row is
                        // inserted.
                        if (list == null || list.size() == 0) {//不存在就插入数据库
                            DebugLog.logDebug("log", "insert account");
                            accountDao.insert(account);
                        } else {
                            DebugLog.logDebug("log", "update account");
                            if (list.size() == 1) {
                                account.setId(list.get(0).getId());
                                accountDao.update(account);
                            } else {
                                accountDao.deleteInTx(list);
                                accountDao.insert(account);
                            }
                        }


                    }
                });

    }

    /**
     * 修改昵称弹框
     */
    public final void showNickEditDialog() {
        // The nickname dialog is pre-filled with the nickname currently shown, if there is one.
        final SettingDialog settingDialog = new SettingDialog(this, "");
        String nickName = nick.getText().toString();
        if (!TextUtils.isEmpty(nickName)) {
            settingDialog.setInputText(nickName);

        }


        // Empty input closes the dialog without a change. Input containing emoji shows a toast and
        // leaves the dialog open, and valid text updates the label and the pending nickname.
        settingDialog.setPositiveListnner(view -> {
            String text = settingDialog.getInputText();
            if (!TextUtils.isEmpty(text)) {
                if (EmojiUtil.containsEmoji(text)) {
                    showToast(getString(R.string.nicename_emoji));
                    return;
                }
                nick.setText(text);
                currentAccount.setNickName(text);
            }

            settingDialog.close();
        });
        settingDialog.show();
    }

    public Account sessionAccount;

    /**
     * Renders the loaded profile into the views. A sex value of 0 picks one label and any other
     * value picks the second, and the region line is written only when a province is present.
     */
    public final void fillUserInfo(UserInfo info) {

        ImageLoadUtils.loadImageWithSharedOptions(this, info.getLogo(), head);
        nick.setText(info.getNickname());
        gander.setText(getString(info.getSex() == 0 ? R.string.app_3_7_string_23 : R.string.app_3_7_string_24));
        mobile.setText(info.getMobile());
        address.setText(info.getAddress());

        if (!TextUtils.isEmpty(info.getProvince())) {
            tvAddress.setText(info.getProvince() + "-" + info.getCity() + "-" + info.getCounty() + "-" + info.getTown());
        }

        tvBrithday.setText(TimeFormatter.formatDate(info.getBirthday()));
        userNo.setText(info.getUsername());
    }

    /**
     * Reuses one Toast, updating its text if it already exists.
     */
    public void showToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * Every listed field must be non-null, and an empty string still passes.
     */
    public final boolean isAccountValid(Account account) {
        if (account == null) {
            return false;
        }

        if (account.getAccessToken() == null) {
            return false;
        }

        if (account.getInnerAccount() == null) {
            return false;
        }

        if (account.getAccount() == null) {
            return false;
        }

        if (account.getNickName() == null) {
            return false;
        }

        if (account.getCreateTime() == null) {
            return false;
        }

        return true;
    }

    /**
     * Offers two gender choices: position 0 stores "0" and position 1 stores "1", each with its
     * own label. Any other position only hides the list.
     */
    public final void showGenderDialog() {
        List<String> strList = new ArrayList<>();
        strList.add(getString(R.string.app_3_7_string_19));
        strList.add(getString(R.string.app_3_7_string_20));

        ListDialog listDialog = new ListDialog(this, "", strList);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        currentAccount.setGender("0");
                        gander.setText(getString(R.string.app_3_7_string_21));
                        break;
                    case 1:
                        currentAccount.setGender("1");
                        gander.setText(getString(R.string.app_3_7_string_22));
                        break;
                }

                listDialog.hide();
            }
        });
        listDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (cameraUri != null) {
                        cropImage(cameraUri, 400, 400, 3, true);
                    }
                    break;
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        cropImage(uri, 400, 400, 3, false);
                    }
                    break;
                case 3:
                    onAvatarPicked(data);
                    break;
                case 100:
                    if (data != null) {

                        // All four levels are dereferenced, so the picker, started with
                        // useFourLevel, must return province, city, district and town.
                        selectedArea = data.getParcelableExtra("addressInfo");

                        areaText = String.format("%s-%s-%s-%s", selectedArea.province.getName(), selectedArea.city.getName(), selectedArea.district.getName(), selectedArea.town.getName());

                        tvAddress.setText(areaText);
                        currentAccount.setProvince(selectedArea.province.getName());
                        currentAccount.setProvince_code(selectedArea.province.getId());

                        currentAccount.setCity(selectedArea.city.getName());
                        currentAccount.setCity_code(selectedArea.city.getId());

                        currentAccount.setCounty(selectedArea.district.getName());
                        currentAccount.setCounty_code(selectedArea.district.getId());

                        currentAccount.setTown(selectedArea.town.getName());
                        currentAccount.setTown_code(selectedArea.town.getId());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // Each camera launch writes to a new timestamped file; the read-grant flag lets
                // the camera app access the provided URI.
                cameraUri = createImageUri();
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intentCamera, 1);
                avatarPopup.dismiss();
                break;
            case R.id.btn2:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
                avatarPopup.dismiss();
                break;
            case R.id.btn_cancel:
                avatarPopup.dismiss();
                break;
        }
    }

    /**
     * Butter Knife click handler for the layout's rows and buttons; popup buttons go to onClick
     * instead.
     */
    @OnClick({R.id.address_layout, R.id.shouhuodizhi, R.id.erweima, R.id.btn_update, R.id.nicheng, R.id.gerenziliao, R.id.head
            , R.id.brithday_layout, R.id.sex_layout})
    public void onClick1(View view) {

        switch (view.getId()) {
            case R.id.brithday_layout:
                // todayDay is set by initDate during afterInit, so this check passes once the
                // picker exists.
                if (todayDay > 0) {
                    datePicker.show();
                }
                break;
            case R.id.gerenziliao:
                // The avatar source popup opens only when both camera and storage permissions are
                // granted, and a denial does nothing.
                requestPermissions(permissions, new PermissionResultCallback() {
                    @Override
                    public void onAllGranted() {
                        showAvatarPopup();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
                break;
            case R.id.nicheng:
                showNickEditDialog();
                break;
            case R.id.erweima:
                launchIntent = new Intent(this, MyQR.class);
                startActivity(launchIntent);

                break;

            case R.id.shouhuodizhi:
                launchIntent = new Intent(this, Address.class);
                startActivity(launchIntent);

                break;
            case R.id.btn_update:
                // The address is copied from the view at update time. An empty string is still
                // non-null, so "address" is always in the sent map.
                String addressText = address.getText().toString();

                currentAccount.setAddress(addressText);

                getViewModel().updateUserInfo(buildAccountParams(currentAccount));
                break;

            case R.id.head:
                // The preview uses the session account's ico, so a newly uploaded avatar appears
                // here only after a successful update has merged it into the session.
                Account account = AppState.getInstance().getAccount();
                String headUrl = account == null ? "" : account.ico;


                if (!TextUtils.isEmpty(headUrl)) {
                    ArrayList<LocalFile> pictures = new ArrayList<>();

                    LocalFile localFile = new LocalFile();
                    localFile.setIshttp(true);
                    localFile.setOriginalUri(headUrl);
                    pictures.add(localFile);
                    // Opens the gallery with a one-item list holding the remote avatar URL, with
                    // its delete button hidden.
                    Intent galleryIntent = new Intent(this, GalleryActivity.class);
                    galleryIntent.putExtra("position", "1");
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("list", pictures);
                    galleryIntent.putExtras(bundle);
                    galleryIntent.putExtra("showDelBtn", false);

                    startActivity(galleryIntent);

                }


                break;
            case R.id.address_layout:
                launchIntent = new Intent(this, AreaSelectActivity.class);
                // Asks for the four-level picker; its result returns under request 100 with the
                // "addressInfo" extra.
                launchIntent.putExtra("useFourLevel", true);


                startActivityForResult(launchIntent, 100);
                break;
            case R.id.sex_layout:
                showGenderDialog();
                break;

        }
    }

    /**
     * Builds a file path from saveDir, the current milliseconds and ".jpg" (12345 gives saveDir +
     * "12345.jpg"), creating the directory first if needed, and turns it into a URI through
     * FileUriHelper.
     */
    public final Uri createImageUri() {
        String url = ImageFileUtils.saveDir + String.valueOf(System.currentTimeMillis()) + ".jpg";
        String directory = ImageFileUtils.saveDir;

        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }

        File output = new File(url);
        return FileUriHelper.getFileUri(this, output);
    }
}
