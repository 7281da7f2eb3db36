/*
 * Collects a product review for an order (a comment, four star ratings, a private flag and picked
 * images) and posts it. Picked images live in localFiles, which is shared with the grid adapter
 * and handed to the gallery preview; camera, album and preview results all come back through
 * onActivityResult and update that list. Pressing the submit button runs checkForm, which builds
 * one evaluation entry per product id. submitEvaluation then uploads the images through
 * uploadImages and sends the evaluation to the repository only from that upload's success
 * callback. The order id and product ids come from the launching intent and must be present, or
 * the screen closes at once.
 */
package com.shop.app.my;

import app.ui.base.PermissionResultCallback;
import app.pay.password2.LoadingDialog;
import app.common.util.ImageFileUtils;
import app.common.util.BitmapCompressor;
import app.common.util.TimeFormatter;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import app.media.picker.ImagePicker;
import app.ui.picker.adapter.ImageGridAdapter;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;
import app.adapter.EvaluateItemAdapter;
import com.zhihu.matisse.Matisse;

import android.Manifest;
import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.Order;

import common.app.mall.BaseActivity;
import common.app.my.GalleryActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Evaluate extends BaseActivity implements View.OnClickListener {

    public TitleBarView titleBar;

    /**
     * Intent extra key, read in onCreate as a string ArrayList; every id in it gets its own
     * evaluation entry in checkForm.
     */
    public static String productIdsExtra = "productIds";
    public static String orderIdExtra = "orderId";
    public EditText contentEdit;
    public TextView wordCountText;
    public NoScrollGridView imageGrid;
    public Stars logisticsStar,descriptionStar,serviceStar,returnStar;
    public CheckBox privateCheck;
    public PopupWindow popupWindow;
    public ImageGridAdapter imageAdapter=null;

    public String orderId;
    public List<String> productIds;
    /**
     * Passed to EvaluateItemAdapter in initData; nothing here fills it.
     */
    public List<Order.OrderProduct> orderProducts=new ArrayList<Order.OrderProduct>();
    public LoadingDialog submitLoadingDialog;

    public MallDataRepository repository = MallDataRepository.getInstance();
    /**
     * Built by checkForm and read by submitEvaluation, so it is only set after checkForm returns
     * true.
     */
    public Evaluation evaluation;
    /**
     * Both must be granted before the camera/album chooser is shown.
     */
    public String [] permissions ={Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Single list of picked images; the grid adapter and GalleryActivity work on this same list,
     * so notifyDataSetChanged must follow each change. Its size feeds the add-cell test, the album
     * picker limit and the camera case's size check.
     */
    public List<LocalFile> localFiles = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        contentEdit = (EditText) findViewById(ViewIds.ganshoutext);
        wordCountText = (TextView) findViewById(ViewIds.text);
        //图片的gridView
        imageGrid = (NoScrollGridView) findViewById(ViewIds.gridviewimg);
        logisticsStar = (Stars) findViewById(ViewIds.stars1);
        descriptionStar = (Stars)findViewById(ViewIds.stars2);
        returnStar = (Stars) findViewById(ViewIds.stars3);
        serviceStar = (Stars) findViewById(ViewIds.stars4);
        privateCheck =(CheckBox) findViewById(ViewIds.is_private);
        findViewById(ViewIds.evaluatebtn).setOnClickListener(this);
        submitLoadingDialog = new LoadingDialog(this, getResources().getString(ResourceIds.hold_on));
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
            @Override
            public void onRightClick() {
            }
        });
        // Shows how many characters are left
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows 45 minus the current length between two resource strings; for example, 12
                // characters gives 33.
                wordCountText.setText(getString(ResourceIds.mall_398) + (45 - charSequence.length())+getString(ResourceIds.mall_399));
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        imageAdapter= new ImageGridAdapter(this, localFiles);
        imageGrid.setAdapter(imageAdapter);

        //图片的监听
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A position equal to the list size is one past the last image and is treated as
                // the add cell; any lower position opens the preview for that image.
                if(position==localFiles.size()) {
                    checkPermissions(permissions, new PermissionResultCallback() {
                        @Override
                        public void onDenied(List<String> deniedPermissions) {
                        }
                        @Override
                        public void onAllGranted() {
                            // The chooser is opened only from onAllGranted. onDenied does nothing,
                            // so the popup appears only on that branch of checkPermissions.
                            showPopup();
                        }
                    });
                }else {
                    Intent intent=new Intent(Evaluate.this, GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    // The preview gets the whole list and the tapped index under "ID"; request
                    // code 6 brings the edited list back.
                    bundle.putSerializable("list", (Serializable)localFiles);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 6);
                }
            }
        });
        // All four ratings start at 5, so an untouched form submits full marks.
        logisticsStar.setStarMark(5);
        descriptionStar.setStarMark(5);
        returnStar.setStarMark(5);
        serviceStar.setStarMark(5);
        EvaluateItemAdapter evaluateItemAdapter=new EvaluateItemAdapter(this,orderProducts);
    }



    /**
     * A new popup is built on every call and stored in popupWindow, which onClick dismisses. Its
     * three buttons route back to onClick. The window behind is dimmed to 0.5 alpha while the
     * popup is up, and the dismiss listener restores it to 1 however the popup closes.
     */
    public final void showPopup() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        contentView.findViewById(ViewIds.btn1).setOnClickListener(this);
        contentView.findViewById(ViewIds.btn2).setOnClickListener(this);
        contentView.findViewById(ViewIds.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        TimeFormatter.setBackgroundAlpha(0.5f,getWindow());
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setBackgroundAlpha(1f,getWindow());
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 1: camera, 2: album selection, 6: gallery preview
        switch (requestCode) {
            // Camera result: the small bitmap in the "data" extra is saved under a millisecond
            // timestamp name, and the path is rebuilt as saveDir + name + ".jpg". The file length
            // is stored as the size string that uploadImages later parses. A capture taken when
            // nine images are already held is dropped.
            case 1:
                if(localFiles.size()<9) {
                    if (resultCode == Activity.RESULT_OK) {
                        String fileName = String.valueOf(System.currentTimeMillis());
                        ImageFileUtils.saveBitmapNamed((Bitmap) data.getExtras().get("data"), fileName);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImageFileUtils.saveDir + fileName + ".jpg");
                        File fl = new File(localFile.getOriginalUri());
                        localFile.setSize(String.valueOf(fl.length()));
                        localFiles.add(localFile);
                        imageAdapter.notifyDataSetChanged();
                    }
                }

                break;
            // Album result: each chosen Uri is resolved to a file path, used for both original and
            // thumbnail. No size is set, so in uploadImages these entries take the compression
            // branch. The picker limit set in onClick (9 minus the current count) bounds how many
            // come back.
            case 2:
                if(null != data) {
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    for (int i = 0; i < mSelected.size(); i++) {
                        Uri uri = mSelected.get(i);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImagePicker.getPath(uri));
                        localFile.setThumbnailUri(ImagePicker.getPath(uri));
                        localFiles.add(localFile);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case 6:
                // The preview may have removed images, so the list is replaced wholesale by the
                // one returned under "list" rather than merged.
                if (RESULT_OK == resultCode) {
                    localFiles.clear();
                    localFiles.addAll((List<LocalFile>)data.getSerializableExtra("list"));
                    imageAdapter.notifyDataSetChanged();
                }
                break;

        }


    }

    /**
     * Returns false with a toast on blank (after trim) text or when there are no product ids,
     * leaving evaluation untouched. Otherwise builds a fresh evaluation keyed by orderId with one
     * entry per product id. All entries share the same text, star marks and private flag. The
     * marks are cast to int before being written as strings.
     */
    public final boolean checkForm() {
        String content= contentEdit.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast(getString(ResourceIds.evaluate_check_null));
            return false;
        }
        if(productIds==null||productIds.size()==0){
            showToast(getString(ResourceIds.evaluate_check_order));
            return false;
        }

        evaluation = new Evaluation();
        evaluation.eva = new ArrayList<>();
        evaluation.id = orderId;

        for(String productId : productIds){
            Evaluation.EvaluateContent evaluateContent = new Evaluation.EvaluateContent();
            evaluateContent.oeid = productId;
            evaluateContent.comments = content;
            evaluateContent.wl_lev = String.valueOf((int)logisticsStar.getStarMark());
            evaluateContent.ms_lev = String.valueOf((int)descriptionStar.getStarMark());
            evaluateContent.fh_lev = String.valueOf((int)returnStar.getStarMark());
            evaluateContent.fw_lev = String.valueOf((int)serviceStar.getStarMark());
            // The private flag is sent as the string "1" or "0".
            if(privateCheck.isChecked()){
                evaluateContent.is_private = "1";
            }else{
                evaluateContent.is_private = "0";
            }

            evaluation.eva.add(evaluateContent);
        }

        return true;
    }

    /**
     * Needs checkForm to have returned true first, since it reads evaluation. Every entry receives
     * the same uploaded-path list instance. A successful reply returns RESULT_OK to the caller and
     * closes the screen. Any other reply, including null, goes to showResultMessage, and the
     * screen stays open for another try.
     */
    public final void submitEvaluation(){

        uploadImages(new UploadCallback() {
            @Override
            public void onSuccess(List<String> mallImgPaths) {
                if (null != mallImgPaths) {
                    for (Evaluation.EvaluateContent evaluateContent : evaluation.eva) {
                        evaluateContent.img = mallImgPaths;
                    }
                }

                submitLoadingDialog.showDialog();
                repository.addEvaluation(evaluation, result -> {
                    submitLoadingDialog.dismissDialog();
                    if (null != result && result.isSuccess()) {
                        showToast(getString(ResourceIds.evaluate_success));
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        showResultMessage(result);
                    }
                });
            }
        });
    }


    /**
     * Builds the upload list in localFiles order. An entry whose size string parses to under 2 MiB
     * (2,097,152 bytes) is sent from its original path. Anything else, including album picks with
     * no size, is compressed from its bitmap and saved under the current time string plus its
     * index, so index 2 gets the time followed by "2"; that saved file is then sent. With no
     * images the callback runs at once with an empty list, so submission continues without an
     * upload.
     */
    public final void uploadImages(final UploadCallback callback){
        final List<String> uploadPaths = new ArrayList<>();
        final List<String> mallImgPaths = new ArrayList<>();
        if(null!=localFiles&&localFiles.size()>0){
            for(int i = 0;i<localFiles.size();i++){
                LocalFile localFile = localFiles.get(i);
                if(null!=localFile && !TextUtils.isEmpty(localFile.getSize()) && Integer.parseInt(localFile.getSize())<1024*1024*2){
                    uploadPaths.add(localFile.getOriginalUri());
                }else {
                    String imgName= TimeFormatter.getCurrentTime()+i;
                    Bitmap zoomBitmap =   BitmapCompressor.compressBitmap(localFile.getBitmap());

                    ImageFileUtils.saveBitmapNamed(zoomBitmap,imgName);
                    uploadPaths.add(ImageFileUtils.saveDir+imgName+".jpg");
                }
            }

        }
        if(uploadPaths.size()>0){
            submitLoadingDialog.showDialog();
            // The evaluation request goes out only from onBatchSuccess; a failed upload ends the
            // wait with the upload's failure message, and submission does not continue.
            ImageFileUtils.uploadAll(this,"evaluation",uploadPaths,new UploadResultLogger() {
                @Override
                public void onBatchSuccess(List<String> successfully) {
                    // The dialog is dismissed here before the callback runs, because
                    // submitEvaluation shows it again for the evaluation request.
                    submitLoadingDialog.dismissDialog();
                    if(null!=successfully&&successfully.size()>0){
                        mallImgPaths.addAll(successfully);
                    }
                    // The server path list is passed on even when the success list is empty; in
                    // that case each entry gets an empty image list.
                    callback.onSuccess(mallImgPaths);
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    submitLoadingDialog.dismissDialog();
                }
            });
        }else {
            callback.onSuccess(mallImgPaths);
        }

    }

    /**
     * Continuation for submitEvaluation, called only after a successful upload or when there is
     * nothing to upload.
     */
    public interface UploadCallback{
        void onSuccess(List<String> mallImgPaths);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are checked before initLayout; a missing order id or an empty product list
        // shows a toast and finishes without inflating the layout.
        orderId = getIntent().getStringExtra(orderIdExtra);
        productIds = getIntent().getStringArrayListExtra(productIdsExtra);
        if(TextUtils.isEmpty(orderId)||productIds==null||productIds.size()==0){
            showToast(getString(ResourceIds.order_info_null));
            finish();
            return;
        }
        initLayout(R.layout.activity_evaluate);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn1) {
            // Camera capture without an output Uri, so the result carries only the bitmap read in
            // the camera case of onActivityResult.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
            popupWindow.dismiss();
        } else if (id == ViewIds.btn2) {
            popupWindow.dismiss();
            // Asks for at most 9 minus the current count, so 3 held images allow 6 more; request
            // code 2 returns through Matisse.obtainResult.
            ImagePicker.of(this).pickAllImages(2,9-localFiles.size());
        } else if (id == ViewIds.btn_cancel) {
            popupWindow.dismiss();
        } else if (id == ViewIds.evaluatebtn) {
            // Submission proceeds only when checkForm has built the evaluation.
            if(checkForm()){
                submitEvaluation();
            }
        }
    }

}
