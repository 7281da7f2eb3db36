/*
 * Collects a feedback note and one image, then uploads the image and submits the note with the
 * returned URL through the view model. Images arrive from the camera (request code 100) or the
 * picker (request code 200) into localFiles, which the grid adapter shares and renders. submit()
 * validates the note and image, then chooses the original file or a compressed copy before
 * uploading. The upload callback calls submitFeedback, and observeFeedbackResult closes the screen
 * once the view model posts a non-null result.
 */
package com.app.my.bugsubmit;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.common.util.BitmapCompressor;
import app.common.util.ImageFileUtils;
import app.common.util.TimeFormatter;
import app.dialog.MessageDialog;
import app.media.picker.ImagePicker;
import app.ui.adapter2.ImageGridAdapter;
import app.ui.screen.bugsubmit.BugSubmitCallback;
import app.update.util.ToastUtil;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.my.bugsubmit.viewmodel.BugSubmitModel;
import com.cyrevel.fankuilist.FankuiListActivity;
import com.calberel.app.R;

import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BugSubmitActivity extends BaseActivity<BugSubmitModel> {

    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.note_ev)
    EditText mNoteEv;
    @BindView(R.id.note_num_tv)
    TextView mNoteNumTv;
    @BindView(R.id.img_gv)
    NoScrollGridView mImgGv;
    @BindView(R.id.img_num_tv)
    TextView mImgNumTv;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    private ImageGridAdapter adapter;

    private Unbinder viewUnbinder;

    /**
     * Permission set passed to requestPermissions when the grid's add action fires.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Shared with the grid adapter by reference, so every add or remove here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    private List<LocalFile> localFiles = new ArrayList<LocalFile>();
    private PopupWindow popupWindow;

    /**
     * Read once, when the activity object is constructed, not per submission.
     */
    Account account = AppState.getInstance().getAccount();

    /**
     * Filled by submit() and read later by submitFeedback from the upload callback, so it carries
     * the text that was validated.
     */
    String noteText = "";

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        // Binding must come before any use of the annotated fields below, which are null until
        // then.
        viewUnbinder = ButterKnife.bind(this);
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(BugSubmitActivity.this, FankuiListActivity.class);
                startActivity(intent);
            }

            @Override
            public void onBackClick() {
                showCancelAlert();
            }
        });
        // The right title action opens the feedback list screen.
        mTitleBar.setRightText("\u53cd\u9988\u5217\u8868");

        btnSubmit.setOnClickListener(v -> submit());

        mNoteEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the current length against 100; the length itself is not limited
                // here.
                mNoteNumTv.setText(String.format(getString(R.string.skill_exchange_num),
                        String.valueOf(s.toString().length()), String.valueOf(100)));
            }
        });

        // The removal callback drops the item at the given position, refreshes the grid and then
        // the count label, in that order.
        adapter = new ImageGridAdapter(this, position -> {
            localFiles.remove(position);
            adapter.notifyDataSetChanged();
            updateImageCount();
        }, v -> requestPermissions(permissions, new BugSubmitCallback(this)), 1, localFiles);

        mImgGv.setAdapter(adapter);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        addDisposable(createBusSubscription());
        observeFeedbackResult();
    }

    /**
     * Empty or null account names are sent as "", so a null account.account becomes "".
     */
    private void submitFeedback(String uri) {
        String username = TextUtils.isEmpty(account.account) ? "" : account.account;
        getViewModel().addFeedBack(
                        noteText,
                        username,
                        uri,
                        true);
    }

    public void observeFeedbackResult() {
        // Any non-null value counts as success; a null emission is ignored and the screen stays
        // open.
        getViewModel().observe(getViewModel().addFeedBackResult, new Observer<Object>() {
            @Override
            public void onChanged(Object success) {
                if (success != null) {
                    ToastUtil.showDebounced( getString(R.string.fankui_success));
                    finish();
                }
            }
        });
    }


    public void popwindow() {//选择照片发送页面
        View popupView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        popupView.findViewById(R.id.btn1).setOnClickListener(v -> {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 100);
            popupWindow.dismiss();
        });

        popupView.findViewById(R.id.btn2).setOnClickListener(v -> {
            popupWindow.dismiss();
            // Requests only the remaining slots: with no image selected that is 1 - 0 = 1, and
            // with one selected it is 0.
            ImagePicker.of(BugSubmitActivity.this).pickAllImages(200, 1 - localFiles.size());
        });
        popupView.findViewById(R.id.btn_cancel).setOnClickListener(v -> popupWindow.dismiss());


        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // A transparent background is set so the popup's own layout shows without an extra
        // backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the activity to half opacity while the popup is open; the dismiss listener below
        // restores full opacity.
        TimeFormatter.setWindowAlpha(0.5f,this.getWindow());
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setWindowAlpha(1,BugSubmitActivity.this.getWindow());
            }
        });
    }


    private void showCancelAlert() {
        final MessageDialog dialog = new MessageDialog(this, getString(R.string.exchange_cancel_alert));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void submit() {

        // Trimmed before the checks, so a note of only spaces is treated as empty.
        noteText = mNoteEv.getText().toString().trim();
        if (TextUtils.isEmpty(noteText)) {
            ToastUtil.showDebounced( getString(R.string.question_no_null));
            return;
        }
        // Needs at least 10 characters after trimming; "too short" (9 chars) is rejected, "crash
        // here" (10 chars) passes.
        if (noteText.length() < 10) {
            ToastUtil.showDebounced( getString(R.string.question_length_low));
            return;
        }

        if (localFiles.size() <= 0) {
            ToastUtil.showDebounced( getString(R.string.upload_img));
            return;
        } else {
            String path = "";
            LocalFile localFile = localFiles.get(0);
            // Files whose recorded size is under 2 * 1024 * 1024 = 2,097,152 bytes upload as they
            // are; "1500000" keeps the original path, while "3000000", an empty size or a null
            // size takes the compression branch. Picker entries get no size from onActivityResult.
            if (localFile != null && !TextUtils.isEmpty(localFile.getSize()) && Integer.parseInt(localFile.getSize()) < 2 * 1024 * 1024) {
                path = localFile.getOriginalUri();
            } else {
                // The compressed copy is named from the current timestamp plus "0" and written to
                // saveDir with a ".jpg" suffix.
                String str = TimeFormatter.getTimeStamp() + "0";
                ImageFileUtils.saveBitmapNamed(BitmapCompressor.compressBitmap(localFile.getBitmap()), str);
                path = ImageFileUtils.saveDir + str + ".jpg";
            }

            if (!TextUtils.isEmpty(path)) {
                // Feedback is submitted only from the success callback, with the uploaded URL; no
                // other outcome of the upload calls submitFeedback here.
                ImageFileUtils.uploadFile(this, "feedback", path,
                        new UploadResultLogger() {
                            @Override
                            public void onSuccess(String url) {
                                submitFeedback(url);
                            }
                    });
            }else {
                // Reached only when path is empty, sending the feedback without an image URI.
                submitFeedback("");
            }
        }
    }

    private void updateImageCount() {
        if (localFiles != null) {
            int count = localFiles.size();
            // Shows the current count against 1, the single-image limit checked in
            // onActivityResult.
            mImgNumTv.setText(String.format(getString(R.string.bug_submit_img_count), "" + count, "" + 1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // A camera result is ignored if an image is already present, keeping the list at
                // most one long.
                if (localFiles.size() < 1) {//确保照片数量小于等于1
                    LocalFile localFile = new LocalFile();
                    String photoName = String.valueOf(System.currentTimeMillis());
                    // Uses the thumbnail bitmap returned in the result extras under "data", then
                    // saves it to saveDir as photoName + ".jpg".
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    ImageFileUtils.saveBitmapNamed(bitmap, photoName);
                    localFile.setOriginalUri(ImageFileUtils.saveDir + photoName + ".jpg");
                    localFile.setIshttp(false);
                    File file = new File(localFile.getOriginalUri());
                    // The size is taken from the saved file, so submit() can compare it against
                    // the 2 MiB limit.
                    localFile.setSize(String.valueOf(file.length()));
                    localFiles.add(localFile);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A cancelled capture returns early, so the count label is not refreshed.
                return;
            }
        } else if (requestCode == 200) {
            if (null != data) {
                // Each picker URI becomes a LocalFile with the same resolved path as both original
                // and thumbnail; unlike camera results, no count check happens here.
                List<Uri> uriList = Matisse.obtainResult(data);
                for (int i = 0; i < uriList.size(); i++) {
                    Uri uri = uriList.get(i);

                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalUri(ImagePicker.getPath(uri));
                    localFile.setThumbnailUri(ImagePicker.getPath(uri));

                    localFiles.add(localFile);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Runs for both request codes and for any other code, keeping the label in sync with
        // localFiles.
        updateImageCount();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bug_submit;
    }


    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of closing immediately, the same as the title
        // bar's back action.
        showCancelAlert();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unbind() throws if bindings were already cleared or never created.
        if(viewUnbinder != null){
            viewUnbinder.unbind();
        }

        if (localFiles != null && localFiles.size() > 0) {
            localFiles.clear();
        }
    }
}
