/*
 * Publishes a skill exchange built from two SkillBean lists, offered skills (canSkills) and wanted
 * skills (wantSkills), plus a note and up to three photos. Each list is shown in a grid where
 * tapping an entry flips its isHas flag, and only flagged entries are sent. initViews binds the
 * views and creates the adapters and the loading dialog, then initData attaches listeners and
 * loads both lists, so initViews must run first. Publishing validates the selections, then
 * uploadImages sends selectedFiles, and on success submitSkills calls exchangeAdd. selectedFiles
 * is shared by the image adapter, onActivityResult and uploadImages.
 */
package com.app.my.skill;

import app.core.RxBus;
import app.pay.password2.LoadingDialog;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.media.picker.ImagePicker;
import app.common.util.ImageFileUtils;
import app.common.util.TimeFormatter;
import app.common.util.BitmapCompressor;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import app.skill.adapter.SkillListAdapter;
import app.skill.adapter.SkillPublishImageAdapter;
import app.skill.watch.SkillInputWatcher;
import feature.mine.ui.skill.PhotoPermissionCallback;
import com.zhihu.matisse.Matisse;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.model.DataRepository;
import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.model.SkillDataRepository;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExChangeSkillActivity extends BaseActivity {
    /**
     * Holds the binding created in initViews, and onDestroy releases it.
     */
    public Unbinder unbinder;
    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.note_ev)
    public EditText mNoteEv;
    @BindView(R.id.note_num_tv)
    public TextView mNoteNumTv;
    @BindView(R.id.add_can_ly)
    public LinearLayout mAddCanLy;
    @BindView(R.id.skills_can_gv)
    public NoScrollGridView mSkillsCanGv;
    @BindView(R.id.add_can_skill_btn)
    public Button mAddCanSkillBtn;
    @BindView(R.id.input_can_skill_etv)
    public EditText mInputCanSkillEtv;
    @BindView(R.id.add_want_ly)
    public LinearLayout mAddWantLy;
    @BindView(R.id.skills_want_gv)
    public NoScrollGridView mSkillsWantGv;
    @BindView(R.id.add_want_skill_btn)
    public Button mAddWantSkillBtn;
    @BindView(R.id.input_want_skill_etv)
    public EditText mInputWantSkillEtv;
    @BindView(R.id.skills_img_gv)
    public NoScrollGridView mSkillsImgGv;
    @BindView(R.id.publish_btn)
    public Button mPublishBtn;
    /**
     * Offered skills, filled from getCanSkillLists or added by hand. Only entries with a non-empty
     * name and isHas == 1 are published.
     */
    public List<SkillBean> canSkills = new ArrayList<>();
    public SkillListAdapter canSkillAdapter;
    /**
     * Wanted skills, filled from getSkillLists or added by hand, with the same publishing rule as
     * canSkills.
     */
    public List<SkillBean> wantSkills = new ArrayList<>();
    public SkillListAdapter wantSkillAdapter;
    public SkillDataRepository repository;

    public SkillPublishImageAdapter imgAdapter;

    /**
     * Shared by loadSkillLists and the publish path. Each callback that ends those requests
     * dismisses it.
     */
    public LoadingDialog holdOnDialog;

    /**
     * Gets the skill repository singleton before any view exists. The result of
     * DataRepository.getInstance() is not kept.
     */
    public ExChangeSkillActivity() {
        repository = SkillDataRepository.getInstance();
        DataRepository.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_exchange_skill);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Binds the @BindView fields, which the rest of this method and initData read, so it must
        // come first.
        unbinder = ButterKnife.bind(this);

        // The adapters hold the same list objects as the fields, so the lists must be changed in
        // place (clear, add, addAll) and never replaced, followed by notifyDataSetChanged.
        canSkillAdapter = new SkillListAdapter(this, canSkills);
        wantSkillAdapter = new SkillListAdapter(this, wantSkills);

        mSkillsCanGv.setAdapter(canSkillAdapter);
        mSkillsWantGv.setAdapter(wantSkillAdapter);
        // Receives a remove callback with the index to delete from selectedFiles, and an add click
        // that checks camera and storage permissions before PhotoPermissionCallback continues. It
        // also gets the limit 3 and the shared selectedFiles list.
        imgAdapter = new SkillPublishImageAdapter(this, (Integer data) -> {
            selectedFiles.remove(data.intValue());
            imgAdapter.notifyDataSetChanged();
        }, v -> checkPermissions(permissions, new PhotoPermissionCallback(ExChangeSkillActivity.this)),3,selectedFiles);
        mSkillsImgGv.setAdapter(imgAdapter);

        mNoteEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Fills the counter format with the current length and 100. For example, 12
                // characters gives "12" and "100". The 100 is only displayed here and is not
                // enforced by this watcher.
                mNoteNumTv.setText(String.format(getString(R.string.skill_exchange_num), String.valueOf(value.length()), String.valueOf(100)));
            }
        });

        holdOnDialog = new LoadingDialog(this, getString(R.string.hold_on));
    }

    /**
     * Adds the trimmed input as a selected offered skill. Blank input, or a name exactly equal to
     * an existing entry, shows a toast and adds nothing. For example, "  Java " is rejected when
     * "Java" exists. The input field keeps its text afterwards.
     */
    public final void addCanSkill() {
        String data = mInputCanSkillEtv.getText().toString().trim();
        if (TextUtils.isEmpty(data)) {
            showToast(getString(R.string.skill_input_hint));
            return;
        }
        for (SkillBean cbean : canSkills) {
            if (!TextUtils.isEmpty(cbean.name) && cbean.name.equals(data)) {
                showToast(getString(R.string.skill_add_error_df));
                return;
            }
        }
        if (canSkills != null) {
            SkillBean bean = new SkillBean();
            bean.name = data;
            bean.isHas = 1;
            canSkills.add(bean);
            canSkillAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same rules as addCanSkill, applied to wantSkills and the want input. Duplicates are checked
     * only within this list, so one name may appear in both lists.
     */
    public final void addWantSkill() {
        String data = mInputWantSkillEtv.getText().toString().trim();
        if (TextUtils.isEmpty(data)) {
            showToast(getString(R.string.skill_input_hint));
            return;
        }
        for (SkillBean cbean : wantSkills) {
            if (!TextUtils.isEmpty(cbean.name) && cbean.name.equals(data)) {
                showToast(getString(R.string.skill_add_error_df));
                return;
            }
        }
        if (wantSkills != null) {
            SkillBean bean = new SkillBean();
            bean.name = data;
            bean.isHas = 1;
            wantSkills.add(bean);
            wantSkillAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs only after the image upload reports success. It adds the image string and the trimmed
     * note to the map from publishSkills and sends it. On success it posts PopupItem(8) on RxBus
     * and closes the screen. Otherwise it shows the result message and keeps the screen open for
     * another try, and the dialog is dismissed in both cases.
     */
    public final void submitSkills(Map<String, String> param, String imgStr) {
        String textStr = mNoteEv.getText().toString().trim();
        param.put("img_str", imgStr);
        param.put("remark", textStr);
        repository.exchangeAdd(param, result -> {
            holdOnDialog.dismissDialog();
            if (result != null && result.isSuccess()) {
                showToast(getString(R.string.add_skill_publish_successs));
                RxBus.getInstance().post(new PopupItem(8));
                finish();
            } else {
                showResultMessage(result);
            }
        });
    }

    /**
     * Both lists are cleared before their requests, so a reload does not duplicate entries. The
     * two requests run independently and both callbacks dismiss the same dialog, which therefore
     * closes when the first one returns.
     */
    public final void loadSkillLists() {
        wantSkills.clear();
        holdOnDialog.showDialog();
        repository.getSkillLists(null, result -> {
            holdOnDialog.dismissDialog();
            if (result != null && result.isSuccess()) {
                if (result.getData() != null && result.getData().size() > 0) {
                    wantSkills.addAll(result.getData());
                }
                wantSkillAdapter.notifyDataSetChanged();
            } else {
                showResultMessage(result);
            }
        });
        canSkills.clear();
        repository.getCanSkillLists(null, result -> {
            holdOnDialog.dismissDialog();
            if (result != null && result.isSuccess()) {
                if (result.getData() != null && result.getData().size() > 0) {
                    canSkills.addAll(result.getData());
                    // Every loaded offered skill starts selected, while loaded wanted skills keep
                    // the isHas value from the result.
                    for (int i = 0; i < canSkills.size(); i++) {
                        canSkills.get(i).isHas = 1;
                    }
                }
                canSkillAdapter.notifyDataSetChanged();
            } else {
                showResultMessage(result);
            }
        });
    }

    /**
     * Recreated on each openPhotoPopup call. The button handlers read this field to dismiss it.
     */
    public PopupWindow popupWindow;

    public final void openPhotoPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        inflate.findViewById(R.id.btn1).setOnClickListener(v -> {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The captured image returns in onActivityResult under request code 100.
            startActivityForResult(cameraIntent, 100);
            popupWindow.dismiss();
        });
        inflate.findViewById(R.id.btn2).setOnClickListener(v -> {
            //跳转本地相册
            popupWindow.dismiss();
            // Asks for at most the remaining slots. For example, with one photo chosen, 3 - 1 = 2.
            // The picks return under request code 200.
            ImagePicker.of(ExChangeSkillActivity.this).pickAllImages(200, 3 - selectedFiles.size());
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(v -> popupWindow.dismiss());
        popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the window to half alpha while the popup is shown. The dismiss listener restores 1f
        // whichever button closed it.
        TimeFormatter.setBackgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setBackgroundAlpha(1f, getWindow());
            }
        });

    }

    /**
     * Joins the selected names with commas, so selected Java and Drawing give "Java,Drawing,", and
     * the last comma is cut below to give "Java,Drawing". Each list needs between 1 and 5 selected
     * entries. The empty checks run before the count limit, so an empty list is reported first.
     */
    public final void publishSkills() {
        String canSkill = "";
        String wantSkill = "";
        int canNum = 0;
        for (SkillBean bean : canSkills) {
            if (!TextUtils.isEmpty(bean.name) && bean.isHas == 1) {
                canSkill += bean.name + ",";
                canNum++;
            }
        }
        if (TextUtils.isEmpty(canSkill)) {
            showToast(getString(R.string.exchange_save_can_error));
            return;
        }
        int wantNum = 0;
        for (SkillBean bean : wantSkills) {
            if (!TextUtils.isEmpty(bean.name) && bean.isHas == 1) {
                wantSkill += bean.name + ",";
                wantNum++;
            }
        }
        if (TextUtils.isEmpty(wantSkill)) {
            showToast(getString(R.string.exchange_save_want_error));
            return;
        }
        if (canNum > 5 || wantNum > 5) {
            showToast(getString(R.string.skill_num_selecte_limit));
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("skill_goodat_str", canSkill.substring(0, canSkill.length() - 1));
        param.put("skill_want_str", wantSkill.substring(0, wantSkill.length() - 1));

        // The dialog stays up across both the upload and the submit. It is dismissed in
        // submitSkills, or in the else branch when the upload fails.
        holdOnDialog.showDialog();
        uploadImages((complete, imgStr) -> {
            if (complete){
                submitSkills(param,imgStr);
            }else {
                holdOnDialog.dismissDialog();
            }
        });
    }

    /**
     * Asks before leaving. Yes finishes the activity, and No only closes the dialog.
     */
    public final void showExitDialog() {
        MessageDialog messageDialog = new MessageDialog(ExChangeSkillActivity.this, getString(R.string.exchange_cancel_alert));
        messageDialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                messageDialog.dismiss();
                finish();
            }

            @Override
            public void onNo() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * 单元布局控制
     *
     * @param type 1：可会技能 2：学习技能
     */
    public final void toggleAddLayout(int type) {
        // Toggles the input row for the given list. VISIBLE becomes GONE, and any other state
        // becomes VISIBLE. Type values other than 1 and 2 do nothing.
        switch (type) {
            case 1:
                if (mAddCanLy != null && mAddCanLy.getVisibility() == View.VISIBLE) {
                    mAddCanLy.setVisibility(View.GONE);
                } else {
                    mAddCanLy.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mAddWantLy != null && mAddWantLy.getVisibility() == View.VISIBLE) {
                    mAddWantLy.setVisibility(View.GONE);
                } else {
                    mAddWantLy.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                showExitDialog();
            }

            @Override
            public void onBackClick() {
                showExitDialog();
            }
        });

        // A position equal to the list size is the cell after the last skill, which opens the add
        // row. Any other position flips isHas between 1 and 0 for a named entry, so tapping a
        // selected skill makes publishSkills skip it.
        mSkillsCanGv.setOnItemClickListener((parent, view, position, id) -> {
            if (position == canSkills.size()) {
                //添加按钮
                toggleAddLayout(1);
            } else {
                SkillBean bean = canSkills.get(position);
                if (bean != null && !TextUtils.isEmpty(bean.name)) {
                    if (bean.isHas == 1) {
                        bean.isHas = 0;
                    } else {
                        bean.isHas = 1;
                    }
                    canSkillAdapter.notifyDataSetChanged();
                }
            }
        });
        mSkillsWantGv.setOnItemClickListener((parent, view, position, id) -> {
            if (position == wantSkills.size()) {
                //添加按钮
                toggleAddLayout(2);
            } else {
                SkillBean bean = wantSkills.get(position);
                if (bean != null && !TextUtils.isEmpty(bean.name)) {
                    if (bean.isHas == 1) {
                        bean.isHas = 0;
                    } else {
                        bean.isHas = 1;
                    }
                    wantSkillAdapter.notifyDataSetChanged();
                }
            }
        });
        mAddCanSkillBtn.setOnClickListener((v) -> addCanSkill());
        mInputCanSkillEtv.addTextChangedListener(new SkillInputWatcher(ExChangeSkillActivity.this, mInputCanSkillEtv, mAddCanSkillBtn));
        mAddWantSkillBtn.setOnClickListener(v -> addWantSkill());
        mInputWantSkillEtv.addTextChangedListener(new SkillInputWatcher(ExChangeSkillActivity.this, mInputWantSkillEtv, mAddWantSkillBtn));

        mPublishBtn.setOnClickListener(v -> publishSkills());
        // Runs last, so the listeners and the adapters and dialog from initViews exist before
        // results arrive.
        loadSkillLists();
    }

    /**
     * complet is true with a comma-joined string of uploaded results, which may be empty, or false
     * with an empty string on failure.
     */
    public interface ImageUploadCallback{
        void onUploadResult(boolean complet,String imgstr);
    }

    /**
     * Checked by the image adapter's add click before PhotoPermissionCallback continues.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 照相或者相册设置图片
     *
     * @param requestCode 照相：100  相册200
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // A cancelled capture adds nothing.
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Adds a capture only while fewer than 3 photos are chosen. The bitmap from the
                // "data" extra is saved as saveDir + timestamp + ".jpg", and its byte length is
                // recorded as the size so uploadImages can choose between sending it as is and
                // compressing it.
                if (selectedFiles.size()<3){
                    String imgpath = String.valueOf(System.currentTimeMillis());
                    Bitmap bm = (Bitmap) data.getExtras().get("data");
                    ImageFileUtils.saveBitmapNamed(bm, imgpath);
                    LocalFile capturedFile = new LocalFile();
                    capturedFile.setOriginalUri(ImageFileUtils.saveDir + imgpath + ".jpg");
                    capturedFile.setIshttp(false);
                    capturedFile.setSize(String.valueOf(new File(capturedFile.getOriginalUri()).length()));
                    selectedFiles.add(capturedFile);
                    imgAdapter.notifyDataSetChanged();
                }
                break;
            case 200:
                // Picks are added without a limit check here, because the picker was asked only
                // for the remaining slots. No size is set on these entries, so uploadImages
                // compresses them.
                if (data != null) {
                    List<Uri> paths = Matisse.obtainResult(data);
                    for (int i = 0; i < paths.size(); i++) {
                        Uri path = paths.get(i);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImagePicker.getPath(path));
                        localFile.setThumbnailUri(ImagePicker.getPath(path));
                        selectedFiles.add(localFile);
                    }
                    imgAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Makes one upload path per selected file. Entries with an empty size, or a size of 2097152 or
     * more, are compressed and saved as a new jpg named by timestamp plus index, which keeps names
     * distinct within one run. Other entries upload from their original path. With no files it
     * reports success with an empty string at once.
     */
    public final void uploadImages(ImageUploadCallback mUploadCallback) {
        final List<String> upls = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            LocalFile localFile = selectedFiles.get(i);
            if (localFile == null || TextUtils.isEmpty(localFile.getSize())
                    || Integer.parseInt(localFile.getSize()) >= 2097152) {
                String imgpath = TimeFormatter.getTimestamp() + i;
                Bitmap bitmap = BitmapCompressor.compressBitmap(localFile.getBitmap());//压缩图片
                ImageFileUtils.saveBitmapNamed(bitmap, imgpath);
                upls.add(ImageFileUtils.saveDir + imgpath + ".jpg");
            } else {
                upls.add(localFile.getOriginalUri());
            }
        }
        if (upls.size() > 0) {
            // A failed upload reports false, so publishSkills closes the loading dialog.
            ImageFileUtils.uploadAll(ExChangeSkillActivity.this, "article", upls, new UploadResultLogger() {
                @Override
                public void onFailure() {
                    super.onFailure();
                    mUploadCallback.onUploadResult(false, "");
                }

                @Override
                public void onBatchSuccess(List<String> stringList) {
                    // Joins the returned values with commas, so [u1, u2] gives "u1,u2". A null or
                    // empty list gives "".
                    String res="";
                    if (stringList!=null&&stringList.size()>0){
                        for (String str:stringList){
                            res+=str+",";
                        }
                    }
                    if (!TextUtils.isEmpty(res)){
                        res=res.substring(0,res.length()-1);
                    }
                    mUploadCallback.onUploadResult(true,res);

                }
            });
        }else{
            mUploadCallback.onUploadResult(true,"");
        }
    }


    /** 照相或者相册 */
    public List<LocalFile> selectedFiles = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // The system back key also goes through the confirmation dialog instead of finishing at
        // once.
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initViews never ran, so the check avoids calling unbind on
        // nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
