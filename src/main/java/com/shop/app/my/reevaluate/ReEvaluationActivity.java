/*
 * Lets the user add a follow-up evaluation, with optional photos, to products of an order and
 * submits them through ReEvaluatePresenter. initViews reads the product list from the intent, and
 * initData wires ReEvaluationAdapter and the title bar. The adapter's picker opens a camera or
 * album popup, and the result returns through the stored ImagesCallback. On submit, entries become
 * items keyed by eval_id, products with photos are queued in imageUploads, and uploadHandler
 * drains that queue one upload at a time before sendEvaluateList sends everything. The presenter
 * reports back through onError, showLoading, hideLoading and onSubmitted.
 */
package com.shop.app.my.reevaluate;

import app.ui.base.PermissionResultCallback;
import app.pay.password2.LoadingDialog;
import app.dialog.MessageDialog;
import app.common.util.ImageFileUtils;
import app.common.util.DebugLog;
import app.common.util.TimeFormatter;
import app.album.loader.LocalAlbumLoader;

import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import com.calberel.app.R;

import evaluation.reevaluate.ReEvaluateCallback;
import evaluation.reevaluate.ReEvaluatePresenter;
import evaluation.reevaluate.ReEvaluateView;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.my.reevaluate.adapter.ReEvaluationAdapter;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.mall.BaseActivity;
import common.app.my.localalbum.LocalAlbum;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReEvaluationActivity extends BaseActivity implements ReEvaluateView {

    /**
     * Intent extra key under which callers put the parcelable list of order products; initViews
     * reads it.
     */
    public static String EXTRA_ORDER_PRODUCTS = "orderProducts";

    /**
     * submitEvaluations uses the integer keys from adapter.getEvaluations as indexes into this
     * list to find each eval_id.
     */
    public List<Order.OrderProduct> orderProducts;

    /**
     * These ids must match the ids used by the generated view binding class.
     */
    @BindView(R.id.title_bar)
    public TitleBarView mTitleBar;
    @BindView(R.id.listview)
    public ListView mListview;

    public ReEvaluateCallback submitPresenter;
    public ReEvaluationAdapter adapter;

    /**
     * Created lazily by showLoading and reused by later calls.
     */
    public LoadingDialog loadingDialog;

    // 追评数据
    public Map<String, ReEvaluationData.ReEvluateItem> evaluateItems = new HashMap<>();
    // 待上传的评价图像
    public List<EvalImages> imageUploads = new ArrayList<>();

    /**
     * Callback from the most recent pickImages call; onActivityResult hands the chosen paths to
     * it, so a later pick replaces where results go.
     */
    public ReEvaluationAdapter.ImagesCallback pickCallback;

    /**
     * Drives the upload queue with message 100. Each message uploads the head of imageUploads; the
     * upload's callback removes that head and posts 100 again, and an empty queue triggers
     * sendEvaluateList. Example with queue [A, B]: upload A, remove A, post; upload B, remove B,
     * post; the queue is empty, so both items are submitted.
     */
    public Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (imageUploads != null && imageUploads.size() > 0) {
                    DebugLog.logDebug("log", "handMSG_UPLOAD_NEXTIMG"+imageUploads.size());
                    final EvalImages head = imageUploads.get(0);
                    head.uploadImages(() -> {
                        // A callback from an upload whose queue was replaced by a later submit is ignored.
                        if (!imageUploads.remove(head)) {
                            return;
                        }
                        // Dropping any pending 100 before posting keeps at most one upload step
                        // queued.
                        if (uploadHandler.hasMessages(100)) {
                            uploadHandler.removeMessages(100);
                        }
                        uploadHandler.sendEmptyMessage(100);
                    });
                } else {
                    DebugLog.logDebug("log", "handMSG_UPLOAD_NEXTIMG 0");
                    sendEvaluateList();
                }
            }
        }
    };

    public PopupWindow popupWindow;

    /**
     * Both permissions are checked together before the photo popup can open.
     */
    public String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_order_reevaluation);
    }

    @Override
    public void initViews() {

        // A missing or empty list shows a toast and finishes before the views are bound or the
        // presenter is created.
        orderProducts = getIntent().getParcelableArrayListExtra(EXTRA_ORDER_PRODUCTS);

        if (orderProducts == null || orderProducts.size() == 0) {
            showToast(getString(ResourceIds.order_info_null));
            finish();
            return;
        }

        ButterKnife.bind(this);

        submitPresenter = new ReEvaluatePresenter(this);
    }

    @Override
    public void initData() {
        // The right title button submits, and back asks for confirmation just as onBackPressed
        // does.
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                submitEvaluations();
            }

            @Override
            public void onBackClick() {
                showCancelConfirm();
            }
        });

        adapter = new ReEvaluationAdapter(this, orderProducts);
        adapter.setImagePicker(photoClickListener);
        mListview.setAdapter(adapter);
    }

    /**
     * Stores the adapter's callback before the permission check, so the camera or album result
     * reaches the callback of this pick.
     */
    public ReEvaluationAdapter.ImagePicker photoClickListener = new ReEvaluationAdapter.ImagePicker() {
        @Override
        public void pickImages(int currPosition, int position, ReEvaluationAdapter.ImagesCallback callback) {
            pickCallback = callback;

            // The photo popup opens only from onAllGranted; onDenied does nothing.
            checkPermissions(permissions, new PermissionResultCallback() {
                @Override
                public void onDenied(List<String> deniedPermissions) {
                }

                @Override
                public void onAllGranted() {
                    showPhotoPopup(position);
                }
            });

        }
    };


    /**
     * Shows a bottom popup with camera, album and cancel buttons. The window behind is dimmed to
     * alpha 0.5 while it is shown, and the dismiss listener restores it to 1.
     */
    public final void showPhotoPopup(int position) {

        View view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        view.findViewById(ViewIds.btn1).setOnClickListener(v -> {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Request code 100 routes the camera result to the first case in onActivityResult.
            startActivityForResult(intent, 100);
            popupWindow.dismiss();
        });
        view.findViewById(ViewIds.btn2).setOnClickListener(v -> {

            if (LocalAlbumLoader.getInstance() != null
                    && LocalAlbumLoader.getInstance().getImages() != null) {
                // Clearing the loader's shared image list first means that case 200 sees only the
                // images chosen in this album visit.
                LocalAlbumLoader.getInstance().getImages().clear();
            }

            Intent intent = new Intent(ReEvaluationActivity.this, LocalAlbum.class);
            // The position from pickImages is passed to the album as the "num" extra.
            intent.putExtra("num", position);
            startActivityForResult(intent, 200);
            popupWindow.dismiss();
        });
        view.findViewById(ViewIds.btn_cancel).setOnClickListener(v -> popupWindow.dismiss());

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        TimeFormatter.setBackgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setBackgroundAlpha(1f, getWindow());
            }
        });

    }

    /**
     * Prefers the info from result, falls back to message, and shows nothing if both are empty.
     */
    @Override
    public void onError(Result result, String message) {
        if (result != null && !TextUtils.isEmpty(result.getInfo())) {
            showToast(result.getInfo());
        } else if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * Builds the dialog once, using message or the default hold-on text. Later calls replace the
     * text only when the message is non-empty, so an empty message keeps the previous text.
     */
    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            if (TextUtils.isEmpty(message))
            loadingDialog = new LoadingDialog(this, getString(ResourceIds.hold_on));
            else
                loadingDialog = new LoadingDialog(this, message);
        } else {
            if (!TextUtils.isEmpty(message))
                loadingDialog.setMessage(message);
        }

        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Called by the presenter after a successful submit; RESULT_OK is returned to the screen that
     * started this one.
     */
    @Override
    public void onSubmitted() {
        showToast(getString(ResourceIds.mall_430));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // The camera returns only a thumbnail bitmap under "data",
                // and it is saved under a timestamp name so the callback gets a file path.
                if (resultCode == RESULT_OK && data != null) {
                    String filename = String.valueOf(System.currentTimeMillis());
                    Bitmap thumb = (Bitmap) data.getExtras().get("data");
                    ImageFileUtils.saveBitmapNamed(thumb, filename);
                    // The path is rebuilt from saveDir and the timestamp name, so timestamp T
                    // gives saveDir + "T.jpg"; the callback receives a one-element list.
                    String fileuri = ImageFileUtils.saveDir+ filename + ".jpg";
                    List<String> paths = new ArrayList<>();
                    paths.add(fileuri);

                    if(pickCallback != null)
                        pickCallback.onImagesSelected(paths);
                }
                break;
            case 200:
                // This log line calls getImages() before the null checks below.
                DebugLog.logDebug("log", "local img:" + LocalAlbumLoader.getInstance().getImages().size());
                if (LocalAlbumLoader.getInstance() != null && LocalAlbumLoader.getInstance().getImages() != null
                        && LocalAlbumLoader.getInstance().getImages().size() > 0) {
                    List<String> paths = new ArrayList<>();
                    // Each loader entry is cast to LocalFile, and its original URI string is
                    // passed on as a path.
                    for (int i = 0; i < LocalAlbumLoader.getInstance().getImages().size(); i++) {
                        paths.add(((LocalFile) LocalAlbumLoader.getInstance().getImages().get(i)).getOriginalUri());
                    }
                    if(pickCallback != null && paths.size() > 0)
                        pickCallback.onImagesSelected(paths);
                }
                break;
        }
    }

    /**
     * Collects every item built by submitEvaluations, including any zhui_img set by the uploads. A
     * single item goes through submitOne and two or more through submitAll; an empty map sends
     * nothing.
     */
    public final void sendEvaluateList() {
        if (evaluateItems.size() > 0) {
            List<ReEvaluationData.ReEvluateItem> evaluationList = new ArrayList<>();
            for (Map.Entry<String, ReEvaluationData.ReEvluateItem> entry : evaluateItems.entrySet()) {
                evaluationList.add(entry.getValue());
            }

            if (evaluationList.size() == 1) {
                submitPresenter.submitOne(evaluationList.get(0));
            } else {
                submitPresenter.submitAll(evaluationList);
            }

        }
    }

    /**
     * Turns the adapter's entries into submit items and starts the upload-then-submit sequence. An
     * entry with empty content stops with a toast after earlier entries have already been added,
     * and the next submit clears both collections before rebuilding them.
     */
    public final void submitEvaluations() {

        if (adapter == null)
            return;

        Map<Integer, ReEvaluationAdapter.EvaluationItem> evaluations = adapter.getEvaluations();

        if (evaluations == null || evaluations.size() == 0) {

            showToast(getString(ResourceIds.mall_428));
            return;
        }

        // imageUploads is cleared here, so a second submit starts from a fresh queue.
        uploadHandler.removeMessages(100);
        imageUploads.clear();
        evaluateItems.clear();

        for (Map.Entry<Integer, ReEvaluationAdapter.EvaluationItem> entry : evaluations.entrySet()) {
            // 获取map集合key
            int index = entry.getKey();
            // 获取key对应value
            ReEvaluationAdapter.EvaluationItem item = entry.getValue();
            if (item != null) {
                // Every non-null entry needs text; null entries are skipped.
                if (TextUtils.isEmpty(item.content)) {
                    showToast(getString(ResourceIds.mall_429));
                    return;
                }

                String evalId = orderProducts.get(index).eval_id;
                ReEvaluationData.ReEvluateItem evluateItem = new ReEvaluationData.ReEvluateItem();
                evluateItem.eval_id = evalId;
                evluateItem.zhui_content = item.content;
                // Items are keyed by eval_id, so two entries with the same eval_id leave only the
                // later item in the map.
                evaluateItems.put(evalId, evluateItem);

                if (item.images != null && item.images.size() > 0) {
                    // The item is stored before its images are queued, so the upload callback
                    // always finds evaluateItems.get(evalId).
                    imageUploads.add(new EvalImages(evalId, item.images));
                }
            }
        }
        // 如果有图片上传
        if (imageUploads != null && imageUploads.size() > 0) {
            // 开始传图
            uploadHandler.sendEmptyMessage(100);
        } else {
            // 都没有图片 直接提交文字
            sendEvaluateList();
        }
    }

    /**
     * Shared by the title bar back button and onBackPressed; only onYes finishes the activity,
     * while onNo just closes the dialog.
     */
    public final void showCancelConfirm() {
        final MessageDialog dialog = new MessageDialog(ReEvaluationActivity.this, getString(ResourceIds.exchange_cancel_alert));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                ReEvaluationActivity.this.finish();
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        showCancelConfirm();
    }

    /**
     * Pairs one eval_id with its picked image paths as one entry of the upload queue.
     */
    public class EvalImages {
        public String evalId;
        public List<String> images;

        public EvalImages(String evalId, List<String> images) {
            this.evalId = evalId;
            this.images = images;
        }

        /**
         * Uploads the images through the presenter and joins the returned paths with commas into
         * zhui_img of the item stored under evalId, so [p1, p2] becomes "p1,p2". It then calls
         * callback so the handler can move to the next entry.
         */
        public void uploadImages(final UploadCallback callback) {
            submitPresenter.uploadImages(ReEvaluationActivity.this, this.images, paths -> {
                evaluateItems.get(this.evalId).zhui_img = TextUtils.join(",", paths);
                callback.onSuccess();
            });
        }
    }

    /**
     * Signals that one EvalImages upload finished and its paths were stored.
     */
    public interface UploadCallback {
        void onSuccess();
    }

}
