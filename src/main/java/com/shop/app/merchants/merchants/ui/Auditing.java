/*
 * Shows a merchant one after-sales refund request and lets them act on it. initData reads the
 * refund id from the launching intent and posts a detail request. OkHttps delivers each reply to
 * OnMessageResponse by task id; task 1 parses an AuditingBean, and updateStatusView then rebuilds
 * the headline, the tips and a row of action buttons for the current refund and customer-service
 * status. Each button either posts an action after a confirm dialog or opens a child screen with
 * request code 3, and that screen's return triggers a fresh detail request; action replies finish
 * the screen with RESULT_OK. Evidence photos from the camera, the picker or the gallery editor are
 * kept in localFiles, uploaded, and submitted with a remark, and the add paths stop at three.
 */
package com.shop.app.merchants.merchants.ui;

import app.ui.base.PermissionResultCallback;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.media.picker.ImagePicker;
import app.update.util.ToastUtil;
import app.dialog.MessageDialog;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import OooO0o.OooO00o.map.upload.UploadCallback;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import app.pay.password2.CallPhoneDialog;

import com.zhihu.matisse.Matisse;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import com.shop.app.merchants.merchants.beans.AuditingBean;
import app.merchants.adapter.LocalPhotoAdapter;
import app.merchants.dialog.RefundDialog;

import common.app.ActivityRouter;
import common.app.im.event.Chat;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the static layout views and the photo popup buttons, and as the
 * response listener for every request it posts. Each kind of request uses its own task id, so
 * replies can be told apart.
 */
public class Auditing extends BaseActivity implements View.OnClickListener, BusinessResponse {
    public ImageView productImageView, statusImageView;
    public LinearLayout returnLayout, operationLayout, timeLayout, buttonLayout, refundLayout;
    public TextView headlineTextView, productNameTextView, priceTextView, quantityTextView, buyerNameTextView, orderNoTextView, payTimeTextView,
            tipTextView, specTextView, refundNoTextView, refundTypeTextView, goodsStatusTextView, refundCashTextView, applyTimeTextView,
            refundReasonTextView, refundDescTextView, remainTimeTextView, refundMoneyTextView, logisticsTextView;
    public View evidenceView;
    public NoScrollGridView gridView;
    public EditText descEditText;
    public LocalPhotoAdapter imageAdapter = null;
    /**
     * Evidence photos shared by the grid adapter, the gallery editor and the upload. The gallery
     * result refills it with clear and addAll instead of assigning a new list, so the object
     * handed to the adapter in initData stays the one that changes.
     */
    public List<LocalFile> localFiles = new ArrayList<>();
    /**
     * Holds the launch intent only until initData reads it, then is overwritten by each child
     * screen launch.
     */
    public Intent intent;
    public RefundDialog actionDialog;
    /**
     * Set each time the photo popup opens; the camera, album and cancel branches of onClick
     * dismiss it, so those buttons rely on the popup having been shown.
     */
    public PopupWindow popupWindow;
    public OkHttps http;
    /**
     * Null until the first detail reply arrives; onClick ignores taps until then, and each later
     * detail reply replaces it.
     */
    public AuditingBean auditingBean;
    public String refundId;// 售后id
    /**
     * Requested together before the add-photo flow; only the all-granted path continues, and a
     * denial does nothing.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Sent to the Refuse screen as has_goods_return. updateStatusView sets it true in the shipped
     * waitAgree branch and false in waitConfirm, just before adding the refuse button; other
     * statuses keep the last value.
     */
    public boolean goodsReturnFlag = true;//是否要求退货


    @Override
    public void OnMessageResponse(int taskId, String json) {
        // Task ids match the last argument of each httppost: 1 detail, 3 evidence, 4 agree refund,
        // 5 receive and refund. An empty body is ignored in every case, so the screen stays as it
        // was.
        switch (taskId) {
            case 1:// 详情
                if (!TextUtils.isEmpty(json)) {
                    // The whole reply becomes a new bean that replaces any earlier one, and only
                    // then are the views rebuilt from it.
                    auditingBean = http.getGson().fromJson(json, new TypeToken<AuditingBean>() {}.getType());

                    updateStatusView();
                }
                break;
            case 2:// 卖家举证
                if (!TextUtils.isEmpty(json)) {
                    // Here the reply body itself becomes the pics value of an evidence submission,
                    // whose reply then arrives as task 3.
                    submitEvidence(json);
                }
                break;
            case 3:// 举证提交
                if (!TextUtils.isEmpty(json)) {
                    showMessage(getString(R.string.caozuo_success));
                    // RESULT_OK tells the screen that opened this one that the refund changed.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 4:// 同意退款
                if (!TextUtils.isEmpty(json)) {
                    showMessage(getString(R.string.caozuo_success));
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 5:// 收货并退款
                if (!TextUtils.isEmpty(json)) {
                    showMessage(getString(R.string.caozuo_success));
                    setResult(RESULT_OK);
                    finish();
                }
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // On API 22 the status bar is left as is. On every other level it is made translucent, and
        // the top bar is padded down by the status bar height so content is not drawn under it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            findViewById(R.id.top_view).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        gridView = (NoScrollGridView) findViewById(R.id.gridviewimg);
        // These static views route to onClick below, which does nothing until the detail bean has
        // loaded.
        findViewById(R.id.lishiLinearLayout).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headlineTextView = (TextView) findViewById(R.id.biaotiTextView);
        remainTimeTextView = (TextView) findViewById(R.id.alltimeTextView);
        productImageView = (ImageView) findViewById(R.id.imgImageView);
        productNameTextView = (TextView) findViewById(R.id.titleTextView);
        priceTextView = (TextView) findViewById(R.id.moneyTextView);
        quantityTextView = (TextView) findViewById(R.id.numTextView);
        buyerNameTextView = (TextView) findViewById(R.id.maijiaTextView);
        orderNoTextView = (TextView) findViewById(R.id.dingdanbianhaoTextView);
        payTimeTextView = (TextView) findViewById(R.id.chengjiaoshijianTextView);
        timeLayout = (LinearLayout) findViewById(R.id.timeLinearLayout);

        findViewById(R.id.lianximaijiaLinearLayout).setOnClickListener(this);
        findViewById(R.id.dianhuaLinearLayout).setOnClickListener(this);

        evidenceView = findViewById(R.id.imgview);
        buttonLayout = (LinearLayout) findViewById(R.id.btLinearLayout);
        tipTextView = (TextView) findViewById(R.id.tishiTextView);
        refundNoTextView = (TextView) findViewById(R.id.tuikuanbianhaoTextView);
        refundTypeTextView = (TextView) findViewById(R.id.tuikuanleixingTextView);
        goodsStatusTextView = (TextView) findViewById(R.id.huowuzhuangtaiTextView);
        refundCashTextView = (TextView) findViewById(R.id.tuikuanxianjinTextView);
        applyTimeTextView = (TextView) findViewById(R.id.shenqingshijianTextView);
        refundReasonTextView = (TextView) findViewById(R.id.tuikuanyuanyinTextView);
        refundDescTextView = (TextView) findViewById(R.id.tuikuanshuomingTextView);
        specTextView = (TextView) findViewById(R.id.descTextView);

        findViewById(R.id.fuzhiTextView1).setOnClickListener(this);
        findViewById(R.id.fuzhiTextView2).setOnClickListener(this);

        descEditText = (EditText) findViewById(R.id.miaoshuEditText);
        returnLayout = (LinearLayout) findViewById(R.id.tuihuoLinearLayout);
        refundLayout = (LinearLayout) findViewById(R.id.tuikuanLinearLayout);
        operationLayout = (LinearLayout) findViewById(R.id.caozuoLinearLayout);

        statusImageView = (ImageView) findViewById(R.id.shizhongImageView);
        refundMoneyTextView = (TextView) findViewById(R.id.tuikuanjineTextView);
        logisticsTextView = (TextView) findViewById(R.id.kuaidiTextView);

        // Confirming this dialog, which action type 1 shows, opens the delivery screen for the
        // order.
        actionDialog = new RefundDialog(this);
        actionDialog.setListener(new RefundDialog.ConfirmListener() {

            @Override
            public void onClick() {
                openDeliverGoods();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        refundId = intent.getStringExtra("refundid");
        // A missing or empty refundid extra closes the screen before any request is made, since
        // every request below sends this id.
        if (TextUtils.isEmpty(refundId)) {
            finish();
            return;
        }
        // gridView is looked up in initViews, so that method must already have run.
        imageAdapter = new LocalPhotoAdapter(this, localFiles);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the photo count lies past the last photo and is treated as
                // the add cell. For example, with 2 photos, position 2 asks for permissions and
                // then offers camera or album.
                if (position == localFiles.size()) {
                    checkPermissions(permissions, new PermissionResultCallback() {
                                @Override
                                public void onDenied(List<String> deniedPermissions) {
                                }
                                @Override
                                public void onAllGranted() {
                                    // Three photos is the cap: with 3 already chosen, 3 > 2 shows
                                    // the limit toast instead of the popup.
                                    if (localFiles.size() > 2) {
                                        ToastUtil.showDebounced(getString(R.string.bussiness_morethree));
                                    } else {
                                        showPicturePopup();
                                    }
                                }
                            }
                    );
                } else {
                    // Tapping an existing photo opens the gallery editor with its index and the
                    // whole list; request code 6 brings back the edited list.
                    intent = ActivityRouter.getIntent(Auditing.this, "common.app.my.GalleryActivity");

                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundleObject = new Bundle();
                    bundleObject.putSerializable("list", (Serializable) localFiles);
                    intent.putExtras(bundleObject);
                    startActivityForResult(intent, 6);
                }
            }
        });
        // The client is created and this activity registered as its listener before the first
        // request, so the detail reply reaches OnMessageResponse.
        http = new OkHttps(this);
        http.addResponseListener(this);
        requestDetail();
    }

    /**
     * 详情
     */
    public final void requestDetail() {
        String[] pas = new String[]{"refund_id",};
        String[] vas = new String[]{refundId,};
        // Task 1 makes the reply rebuild the screen; onActivityResult calls this again after any
        // child screen returns.
        http.httppost(ApiUrls.refundViewUrl, http.getCanshuPaixu(pas, vas), true, 1);
    }

    /**
     * 提交举证
     */
    public final void submitEvidence(String img) {
        String[] pas = new String[]{"refund_id", "pics", "remark",};
        // img is either a JSON array of uploaded file names or an empty string when no photos were
        // chosen; the remark is trimmed.
        String[] vas = new String[]{refundId, img, descEditText.getText().toString().trim(),};
        http.httppost(ApiUrls.sellerSayUrl, http.getCanshuPaixu(pas, vas), true, 3);
    }

    /**
     * Rebuilds the status area from auditingBean. The headline, countdown, tips and buttons are
     * picked by refund_status_en and, in some states, by order_status_en, has_goods_return and
     * cs_status_en; the product and refund fields follow. It runs again after each detail reply.
     */
    public final void updateStatusView() {

        // Old buttons are removed first because each refresh adds its own set; without this, a
        // second detail reply would duplicate them. Visibility set on other views here is not
        // reset, so it carries over from an earlier refresh.
        buttonLayout.removeAllViews();
        // The message button (type 7) comes first and is added for any refund status whenever
        // can_guestbook is "1".
        if ("1".equals(auditingBean.getCan_guestbook())) {
            addActionButton(getString(R.string.app_string_257), 7);
        }

        String refund_status = auditingBean.getRefund_status_en();
        String order_status = auditingBean.getOrder_status_en();
        boolean returnGoods = auditingBean.getHas_goods_return();

        // Each branch covers one refund status; an unknown status only gets the common fields
        // filled at the end.
        switch (refund_status) {
            case "waitAgree":
                operationLayout.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.VISIBLE);
                remainTimeTextView.setText(getString(R.string.app_string_258) + auditingBean.getFormat_remain_time());
                headlineTextView.setText(getString(R.string.app_string_259));
                // Not yet shipped: the seller can ship (type 1, through the delivery dialog) or
                // refund at once (type 0). Order statuses other than the three checked here add no
                // action buttons in this state.
                if ("waitSend".equals(order_status)) {// 未发货
                    tipTextView.setText(Html.fromHtml("*如果未发货，请点击同意退款给买家<br/>*如果实际已发货，请主动与买家联系<br/>*如果您预期未响应申请，视作同意买家申请，系统会自动退款给买家"));
                    addActionButton(getString(R.string.app_string_261), 1);
                    addActionButton(getString(R.string.app_string_260), 0);
                } else if ("waitConfirm".equals(order_status) || "success".equals(order_status)) {//已发货
                    // Shipped: with goods to return, the seller goes to the return screen (type
                    // 5); otherwise the seller refunds directly (type 0). A refuse button follows
                    // either way.
                    if (returnGoods) {
                        tipTextView.setText(Html.fromHtml("*如果您同意，请点击'同意退货'，将正确退货地址给买家<br/>*如果您拒绝，买家可以申请客服介入处理<br/>*如果您预期未响应申请，视作同意买家申请，系统会自动将当期交易的退货地址发给买家"));
                        addActionButton(getString(R.string.app_string_262), 5);
                    } else {
                        tipTextView.setText(Html.fromHtml("*如果您同意，将直接退款给买家<br/>*如果您拒绝，买家可以申请客服介入处理<br/>*如果您预期未响应申请，视作同意买家申请，系统会自动退款给买家"));
                        addActionButton(getString(R.string.app_string_263), 0);
                    }

                    goodsReturnFlag = true;
                    addActionButton(getString(R.string.app_string_264), 2);
                }
                break;
            case "refuseApply":// 拒绝申请
                timeLayout.setVisibility(View.VISIBLE);
                operationLayout.setVisibility(View.VISIBLE);
                remainTimeTextView.setText(getString(R.string.app_string_265) + auditingBean.getFormat_remain_time());

                // After a refused application, the customer-service status picks one of three
                // layouts. Waiting for the seller's evidence shows the upload area and a submit
                // button (type 3), waiting for judgement hides the countdown, and any other value
                // waits for the buyer.
                if ("cs_wait_seller_say".equals(auditingBean.getCs_status_en())) {
                    evidenceView.setVisibility(View.VISIBLE);
                    headlineTextView.setText("买家已申请客服介入，请提供凭证");
                    tipTextView.setText(Html.fromHtml("*请上传凭证：【商品影响完好的实物图片聊天或记录截图】<br/>*上传完成后，请点击'举证并提交'，客服将根据您的凭证做出处理<br/>*逾期未提交，淘宝将作出退货退款处理"));
                    if (returnGoods) {
                        addActionButton(getString(R.string.app_string_266), 5);
                    } else {
                        addActionButton(getString(R.string.app_string_267), 0);
                    }
                    addActionButton(getString(R.string.app_string_268), 3);
                } else if ("cs_wait_judge".equals(auditingBean.getCs_status_en())) {
                    timeLayout.setVisibility(View.GONE);
                    headlineTextView.setText("买家已申请客服介入，请等待客服处理！");
                    tipTextView.setText(Html.fromHtml("*客服正在审核凭证，大约在4-6个工作日内给出处理意见，请耐心等待"));
                    if (returnGoods) {
                        addActionButton(getString(R.string.app_string_269), 5);
                    } else {
                        addActionButton(getString(R.string.app_string_270), 0);
                    }
                } else {
                    headlineTextView.setText("已拒绝退款申请，请等待买家响应！");
                    tipTextView.setText(Html.fromHtml("*如果买家超时未响应，退款申请将自动关闭"));
                    if (returnGoods) {
                        addActionButton(getString(R.string.app_string_271), 5);
                    } else {
                        addActionButton(getString(R.string.app_string_272), 0);
                    }
                }

                break;
            // While the goods are on their way back, the only action is receive and refund (type
            // 6).
            case "waitBack":// 等待买家退货

                operationLayout.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.app_string_273));
                timeLayout.setVisibility(View.VISIBLE);
                remainTimeTextView.setText(getString(R.string.app_string_274) + auditingBean.getFormat_remain_time());
                tipTextView.setText(Html.fromHtml("*收到买家退货时，请验货后同意退款<br/>*如果买家在超时结束前未退货，退货申请将自动关闭"));
                addActionButton(getString(R.string.app_string_275), 6);
                break;
            // Goods sent back: the logistics row is shown, followed by return-info (type 4),
            // receive and refund (type 6) and refuse (type 2) buttons in that order.
            case "waitConfirm":// 买家已退货，等待确认

                operationLayout.setVisibility(View.VISIBLE);
                headlineTextView.setText(getString(R.string.app_string_276));
                tipTextView.setText(Html.fromHtml("*买家已退货，收到买家退货时，请验收后同意退款<br/>*如果拒绝退款，买家可以申请客服介入处理<br/>*如果您逾期未处理，将自动退款给买家<br/>*同意退款后退款将立即返还买家账户"));
                timeLayout.setVisibility(View.VISIBLE);
                remainTimeTextView.setText(getString(R.string.app_string_277) + auditingBean.getFormat_remain_time());
                returnLayout.setVisibility(View.VISIBLE);
                // Shown as company(number); for example, a company A and number 123 show as
                // A(123). getLogistics must be non-null in this state.
                logisticsTextView.setText(auditingBean.getLogistics().getLogistics_com() + "(" + auditingBean.getLogistics().getLogistics_no() + ")");

                addActionButton(getString(R.string.app_string_278), 4);
                addActionButton(getString(R.string.app_string_279), 6);
                // False here, unlike in waitAgree, so the Refuse screen opened by the type 2
                // button below is told that no goods return applies.
                goodsReturnFlag = false;
                addActionButton(getString(R.string.app_string_280), 2);

                break;
            case "refuseConfirm":// 拒绝确认收货
                operationLayout.setVisibility(View.VISIBLE);
                // Only three customer-service statuses are handled; any other value leaves the
                // headline, tips and buttons untouched apart from the message button.
                switch (auditingBean.getCs_status_en()) {
                    case "cs_wait_seller_say":
                        headlineTextView.setText("买家已申请客服介入，请提供凭证");
                        timeLayout.setVisibility(View.VISIBLE);
                        remainTimeTextView.setText(getString(R.string.app_string_281) + auditingBean.getFormat_remain_time());
                        evidenceView.setVisibility(View.VISIBLE);
                        headlineTextView.setText("买家已申请客服介入，请提供凭证");
                        tipTextView.setText(Html.fromHtml("*请上传凭证：【商品影响完好的实物图片聊天或记录截图】<br/>*上传完成后，请点击'举证并提交'，客服将根据您的凭证做出处理<br/>*逾期未提交，淘宝将作出退货退款处理"));
                        if (returnGoods) {
                            // The receive-and-refund button (type 6) appears only when goods are
                            // being returned; the evidence submit button is always added.
                            addActionButton(getString(R.string.app_string_282), 6);
                        }
                        addActionButton(getString(R.string.app_string_283), 3);
                        break;
                    case "cs_wait_judge":
                        timeLayout.setVisibility(View.GONE);
                        headlineTextView.setText("买家已申请客服介入，请等待客服处理！");
                        tipTextView.setText(Html.fromHtml("*客服正在审核凭证，大约在4-6个工作日内给出处理意见，请耐心等待"));
                        if (returnGoods) {
                            addActionButton(getString(R.string.app_string_284), 6);
                        }
                        break;
                    // No customer service involved: the return logistics are shown, with the
                    // return-info button (type 4) and a direct refund (type 0).
                    case "cs_not_need":
                        headlineTextView.setText(getString(R.string.app_string_285));
                        timeLayout.setVisibility(View.VISIBLE);
                        remainTimeTextView.setText(getString(R.string.app_string_286) + auditingBean.getFormat_remain_time());
                        returnLayout.setVisibility(View.VISIBLE);
                        logisticsTextView.setText(auditingBean.getLogistics().getLogistics_com() + "(" + auditingBean.getLogistics().getLogistics_no() + ")");
                        tipTextView.setText(Html.fromHtml("*如果买家超时未响应，退款申请将自动关闭"));
                        addActionButton(getString(R.string.app_string_287), 4);
                        addActionButton(getString(R.string.app_string_288), 0);
                        break;
                }
                break;
            case "success":// 退款成功

                headlineTextView.setText(getString(R.string.app_string_290));
                statusImageView.setImageResource(R.mipmap.tuikuan_success);
                refundLayout.setVisibility(View.VISIBLE);
                // Only the first refund_fee entry is shown, as in refundCashTextView below, so the
                // list needs at least one entry.
                refundMoneyTextView.setText(auditingBean.getRefund_fee().get(0).getAmount());

                break;
            case "closed":// 退款关闭
                headlineTextView.setText(getString(R.string.app_string_289));
                timeLayout.setVisibility(View.VISIBLE);
                statusImageView.setVisibility(View.GONE);
                // For a closed refund, the countdown row shows the close time instead of a
                // remaining time.
                remainTimeTextView.setText(auditingBean.getClose_time());
                // With a close reason, the buttons are hidden and the tip names the reason; a
                // reason not listed leaves the tip as it was.
                if (!TextUtils.isEmpty(auditingBean.getClose_reason_en())) {
                    buttonLayout.setVisibility(View.GONE);
                    switch (auditingBean.getClose_reason_en()) {
                        case "closed_by_cancel":// 买家撤销退款申请
                            tipTextView.setText(Html.fromHtml("*买家撤销了退款申请"));
                            break;
                        case "closed_by_confirm":// 确认收货关闭退款申请
                            tipTextView.setText(Html.fromHtml("*买家确认收货，退款申请关闭"));
                            break;
                        case "closed_by_pay":// 买家支付预售商品订单的尾款，退款申请关闭
                            tipTextView.setText(Html.fromHtml("*买家支付预售商品订单的尾款，退款申请关闭"));
                            break;
                        case "closed_by_timeout":// 因超时未处理关闭退款申请
                            tipTextView.setText(Html.fromHtml("*因为买家超时未处理，退款申请关闭"));
                            break;
                        case "closed_by_send":// 卖家发货后关闭退款申请
                            tipTextView.setText(Html.fromHtml("*因为卖家发货，退款申请关闭"));
                            break;
                        case "closed_by_cs":// 客服审核关闭退款申请
                            tipTextView.setText(Html.fromHtml("*客服审核关闭了买家的退款申请"));
                            break;

                    }
                } else {
                    // With no reason, the whole operation area is hidden and the method returns,
                    // so the product and refund fields below are not filled in this case.
                    operationLayout.setVisibility(View.GONE);
                    return;
                }
                break;

            default:
                break;
        }

        // Filled for every status except a closed refund without a reason. The price gets a ¥
        // prefix and the quantity an x prefix, so 3 becomes x3.
        ImageLoadUtils.loadImageWithSharedOptions(this, auditingBean.getImage(), productImageView);
        productNameTextView.setText(auditingBean.getProduct_name());
        priceTextView.setText("¥" + auditingBean.getSell_price());
        quantityTextView.setText("x" + auditingBean.getProduct_num());
        specTextView.setText(auditingBean.getSpec_name());
        buyerNameTextView.setText(auditingBean.getBuyer_name());
        orderNoTextView.setText(auditingBean.getOrder_no());
        payTimeTextView.setText(auditingBean.getPay_time());

        refundNoTextView.setText(auditingBean.getRefund_no());
        refundTypeTextView.setText(auditingBean.getRefund_type());
        goodsStatusTextView.setText(auditingBean.getGoods_status_cn());
        // Same first-entry rule as in the success case.
        refundCashTextView.setText(auditingBean.getRefund_fee().get(0).getAmount());

        applyTimeTextView.setText(auditingBean.getW_time());
        refundReasonTextView.setText(auditingBean.getRefund_reason_cn());
        refundDescTextView.setText(auditingBean.getRefund_reason_desc());


    }

    /**
     * Builds one styled action button, appends it to buttonLayout and binds its click to the
     * action for type. A type 0 button gets the filled style with white text; every other type
     * keeps the outlined style. Buttons appear left to right in call order.
     */
    public final TextView addActionButton(String title, final int type) {// type 0
        // 退款，1发货确认，2拒绝申请，3提交举证，4退回信息填写，5退货，6收货并退款，7留言
        final TextView button = new TextView(this);

        button.setText(title);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.default_text_color));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        button.setBackgroundResource(R.drawable.lin_blue_bg3);
        // This overrides the text colour set above; type 0 then overrides it again.
        button.setTextColor(getResources().getColor(R.color.default_stress_color));

        if (type == 0) {
            button.setBackgroundResource(R.drawable.lin_blue_bg2);
            button.setTextColor(getResources().getColor(R.color.white));
        }
        buttonLayout.addView(button);

        // The params are read after addView because a new view has none until its parent assigns
        // them; buttonLayout is a LinearLayout, so the cast holds.
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) button.getLayoutParams();

        // Each button is 80 by 32 dp with a 10 dp gap to its right, converted to pixels for the
        // current density.
        ps.setMargins(0, 0, TimeFormatter.dip2px(this, 10), 0);
        ps.width = TimeFormatter.dip2px(this, 80);
        ps.height = TimeFormatter.dip2px(this, 32);
        button.setLayoutParams(ps);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0:// 同意退款
                        confirmRefund();
                        break;
                    case 1:// 发货确认
                        actionDialog.show();
                        break;
                    case 2:// 拒绝申请
                        // Every child screen uses request code 3, so whatever it returns leads to
                        // a fresh detail request in onActivityResult.
                        intent = new Intent(Auditing.this, Refuse.class);
                        intent.putExtra("refundid", refundId);
                        intent.putExtra("has_goods_return", goodsReturnFlag);
                        startActivityForResult(intent, 3);
                        break;
                    case 3://提交举证
                        confirmSubmitEvidence();
                        break;
                    case 4://退回信息填写
                        intent = ActivityRouter.getIntent(Auditing.this, "com.shop.app.my.Logistics");
                        // The logistics screen gets the refund id under orderId, plus the product
                        // count and image.
                        intent.putExtra("orderId", refundId);
                        intent.putExtra("productNum", auditingBean.getProduct_num());
                        intent.putExtra("productImg", auditingBean.getImage());
                        startActivityForResult(intent, 3);
                        break;
                    case 5://退货
                        intent = new Intent(Auditing.this, Return.class);
                        intent.putExtra("refundid", refundId);
                        startActivityForResult(intent, 3);
                        break;
                    case 6:// 确认收货并退款
                        confirmReceiveAndRefund();
                        break;
                    case 7://留言
                        intent = new Intent(Auditing.this, StayWord.class);
                        intent.putExtra("refundid", refundId);
                        startActivityForResult(intent, 3);
                }
            }
        });

        return button;
    }

    public final void confirmSubmitEvidence() {
        // Asks for confirmation, then uploads the chosen photos under the reject category and
        // submits their returned names with the remark. With no photos, it submits at once with an
        // empty pics value.
        final MessageDialog dialog = new MessageDialog(Auditing.this, "确定提交？");

        dialog.setListener(new MessageDialog.MessageListener() {

            @Override
            public void onYes() {
                dialog.dismiss();

                // 所有图片
                List<String> uploadfiles = new ArrayList<>();
                for (int i = 0; i < localFiles.size(); i++) {
                    // Only the original path of each photo is uploaded, in list order.
                    uploadfiles.add(localFiles.get(i).getOriginalUri());
                }
                if (uploadfiles.size() > 0) {
                    ImageFileUtils.uploadAll(Auditing.this, "reject", uploadfiles, new UploadResultLogger() {
                        @Override
                        public void onBatchSuccess(List<String> fileNames) {
                            // If the batch yields no names, nothing is submitted and the screen
                            // stays open. Two names a.jpg and b.jpg would be sent as the JSON text
                            // ["a.jpg","b.jpg"].
                            if (fileNames != null && fileNames.size() > 0) {
                                String fileNamesJson = new GsonBuilder().create().toJson(fileNames);
                                submitEvidence(fileNamesJson);
                            }
                        }
                    });
                } else {
                    submitEvidence("");
                }

            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 选择拍照或相册的弹窗
     */
    public final void showPicturePopup() {
        // The popup's three buttons are handled in onClick by their ids btn1, btn2 and btn_cancel.
        View view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        view.findViewById(R.id.btn1).setOnClickListener(this);
        view.findViewById(R.id.btn2).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // The window is dimmed to half opacity while the popup shows; the dismiss listener
        // restores full opacity however the popup closes.
        TimeFormatter.setWindowAlpha(0.5F, getWindow());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setWindowAlpha(1.0F, getWindow());
            }
        });
    }

    /**
     * 发货
     */
    public final void openDeliverGoods() {
        Intent deliverIntent = new Intent(this, DeliverGoods.class);
        // The delivery screen gets the order id, not the refund id; its return with code 3
        // refreshes this screen.
        deliverIntent.putExtra("id", auditingBean.getOrder_id());
        startActivityForResult(deliverIntent, 3);
    }

    /**
     * 同意退款
     */
    public final void confirmRefund() {
        final MessageDialog dialog = new MessageDialog(this, "确定退款？");
        dialog.setListener(new MessageDialog.MessageListener() {

            @Override
            public void onYes() {
                dialog.dismiss();
                String[] pas = new String[]{"refund_id",};
                String[] vas = new String[]{refundId,};
                // Task 4; a non-empty reply finishes the screen with RESULT_OK.
                http.httppost(ApiUrls.agreeRefundUrl, http.getCanshuPaixu(pas, vas), true, 4);
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 确认收货并退款
     */
    public final void confirmReceiveAndRefund() {
        final MessageDialog dialog = new MessageDialog(this, "确定收货并退款？");
        dialog.setListener(new MessageDialog.MessageListener() {

            @Override
            public void onYes() {
                dialog.dismiss();
                String[] pas = new String[]{"refund_id",};
                String[] vas = new String[]{refundId,};
                // Task 5, handled like the agree-refund reply.
                http.httppost(ApiUrls.confirmReceiveUrl, http.getCanshuPaixu(pas, vas), true, 5);
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 2 picker result, 3 any child action screen, 4 camera shot, 6 gallery
        // edit.
        switch (requestCode) {
            case 2:
                if (data != null) {//相册
                    // Each picked Uri becomes a file path used as both original and thumbnail. The
                    // picker was asked for at most 3 minus the current count, so the list stays
                    // within three.
                    List<Uri> imgList = Matisse.obtainResult(data);

                    for (int i = 0; i < imgList.size(); i++) {
                        Uri uri = imgList.get(i);
                        LocalFile f = new LocalFile();
                        f.setOriginalUri(ImagePicker.getPath(uri));
                        f.setThumbnailUri(ImagePicker.getPath(uri));
                        localFiles.add(f);

                    }
                    imageAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                // a step taken on the refund: the list that opened this screen reloads
                if (resultCode == RESULT_OK) setResult(RESULT_OK);
                // The detail is fetched again even when the child screen was cancelled, so the
                // status area is rebuilt from the server's state.
                requestDetail();
                break;
            case 4: {//拍照
                // The camera's data extra holds a Bitmap, which is saved under the current time in
                // milliseconds: a time value n becomes saveDir + n + ".jpg". The saved file's
                // length in bytes is recorded as its size.
                if (localFiles.size() <= 3 && resultCode == RESULT_OK) {
                    String name = String.valueOf(System.currentTimeMillis());
                    Bitmap img = (Bitmap) data.getExtras().get("data");
                    ImageFileUtils.saveBitmapNamed(img, name);
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalUri(ImageFileUtils.saveDir + name + ".jpg");
                    localFile.setIshttp(false);
                    localFile.setSize(String.valueOf(new File(localFile.getOriginalUri()).length()));
                    localFiles.add(localFile);
                    imageAdapter.notifyDataSetChanged();
                }
            }
            break;
            case 6:
                // The gallery editor returns the whole edited list, which replaces the current one
                // rather than being merged with it.
                if (RESULT_OK == resultCode) {
                    localFiles.clear();
                    localFiles.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    imageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored until the first detail reply has set auditingBean, since several
        // branches read buyer data from it.
        if (auditingBean == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn1) {// 点击拍照
            // The camera is refused at three photos, so a new shot brings the count to at most
            // three.
            if (localFiles.size() > 2) {
                ToastUtil.showDebounced(getString(R.string.bussiness_morethree));
                return;
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 4);
            popupWindow.dismiss();
        } else if (id == R.id.btn2) {// 点击相册
            if (localFiles.size() >= 3) {
                showMessage(getString(R.string.merchants_string_1));
                return;
            }
            popupWindow.dismiss();
            if (localFiles.size() > 2) {
                ToastUtil.showDebounced(getString(R.string.bussiness_morethree));
                return;
            }
            // 3 - localFiles.size() is the number of free slots; for example, 1 photo allows 2
            // more. The first argument 2 matches the picker case in onActivityResult.
            ImagePicker.of(this).pickAllImages(2, 3 - localFiles.size());
        } else if (id == R.id.btn_cancel) {
            popupWindow.dismiss();
        } else if (id == R.id.lishiLinearLayout) {//售后历史
            intent = new Intent(this, RetreatHistory.class);
            intent.putExtra("id", refundId);
            startActivity(intent);
        } else if (id == R.id.lianximaijiaLinearLayout) {//联系买家
            // Opens a chat with the buyer, by id and name, through the router.
            ActivityRouter.startPContentActivity(this, "messager.app.im.ui.fragment.conversion.ConversionFragment", new Chat(0, auditingBean.getBuyer_id(), auditingBean.getBuyer_name(), true));
        } else if (id == R.id.dianhuaLinearLayout) {//电话买家
            new CallPhoneDialog(this, auditingBean.getBuyer_tel()).showDialog();
        } else if (id == R.id.fuzhiTextView1) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(orderNoTextView.getText().toString());
            // The copied text is whatever the order number view shows, as filled by
            // updateStatusView.
            showMessage(getString(R.string.app_string_255));
        } else if (id == R.id.fuzhiTextView2) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(refundNoTextView.getText().toString());
            // Copies the refund number as currently displayed, so it is empty if a closed refund
            // without a reason skipped filling it.
            showMessage(getString(R.string.app_string_256));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_auditing);
    }
}
