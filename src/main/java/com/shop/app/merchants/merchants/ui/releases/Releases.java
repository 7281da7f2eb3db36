/*
 * Runs a form screen that creates a new product listing or edits an existing one. The form
 * collects images, name, category, sell type, spec prices, freight, shop category, description and
 * an optional video through child activities, dialogs and a photo popup, and keeps each choice in
 * a field. afterInit registers observers on the ViewModel's results, fills the form from a "data"
 * extra when one is passed (this sets productId), and then requests the config. The OK button runs
 * checkInput, then uploadImagesAndSubmit, then uploadVideo when a video is set, and then
 * submitProduct. submitProduct picks the edit or the new-product request by whether productId is
 * empty.
 */
package com.shop.app.merchants.merchants.ui.releases;

import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.ui.base.PermissionResultCallback;
import app.ui.picker.PopupItem;
import app.dialog.SimpleDialog;
import app.dialog.MessageDialog;
import app.listener.CommodityActionListener;
import app.common.util.BitmapCompressor;
import app.common.util.DebugLog;
import app.common.util.ImageFileUtils;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import OooO0o.OooO00o.map.upload.UploadResultLogger;
import app.update.util.ToastUtil;
import app.media.picker.ImagePicker;

import com.calberel.app.R;
import app.merchants.adapter.LocalPhotoAdapter;
import app.merchants.adapter.LogisticsCostAdapter2;
import app.merchants.adapter.ReleasesTypeAdapter;
import app.merchants.logistics.releases.ReleasesViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.CommodityManagementFragmentDataBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiBean;
import com.shop.app.merchants.merchants.beans.SpecAttributeBean;
import com.shop.app.merchants.merchants.ui.Classification;
import com.shop.app.merchants.merchants.ui.ProductCategory;
import com.shop.app.merchants.merchants.ui.Specifications;
import com.shop.app.merchants.merchants.ui.addlogisticscost.AddLogisticsCost;
import com.zhihu.matisse.MimeType;

import common.app.ActivityRouter;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.RichEditorActivity;
import common.app.mvvm.base.BaseActivity;
import common.app.my.localalbum.bean.LocalFile;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;

/**
 * Holds all form state in public fields. Click handlers, observers and onActivityResult write
 * these fields, and the submit methods read them. The ViewModel type parameter supplies the
 * requests and the LiveData results observed in afterInit.
 */
public class Releases extends BaseActivity<ReleasesViewModel> implements View.OnClickListener {
    public ImageView topImageView;
    public TitleBarView titleBar;
    public NoScrollGridView imageGridView;
    public EditText nameEditText;
    public TextView categoryTextView;
    public TextView sellTypeTextView;
    public TextView videoTextView;
    public TextView specTextView;
    public TextView freightTextView;
    public TextView shopCategoryTextView;
    public TextView descTextView;
    /**
     * Stays null until configResult delivers it. While it is null, showSellTypeDialog does nothing
     * and checkInput rejects the form.
     */
    public ReleasesPeiZhiBean config;
    public Intent routeIntent;
    public PopupWindow photoPopup;
    public LocalPhotoAdapter photoAdapter = null;
    /**
     * These ids and texts use the empty string to mean "not chosen". checkInput and isFormEmpty
     * test them with TextUtils.isEmpty.
     */
    public String categoryId = "";
    /**
     * Rebuilt from scratch at the start of every uploadImagesAndSubmit call, so pressing OK again
     * does not add the same addresses twice.
     */
    public JSONArray imageUrls = new JSONArray();
    public String sellType = "";
    public String desc = "";
    /**
     * Spec JSON text. It comes either from Specifications (case 4) or from specAttributes
     * serialized again from the config. It is cleared whenever the category or sell type changes.
     */
    public String specPrice = "";
    public String freightId = "";
    public String categorySupplyId = "";
    /**
     * Empty for a new product. fillProduct sets it, requestConfig and requestProductDesc send it,
     * and submitProduct branches on it.
     */
    public String productId = "";
    /**
     * Taken from the edited product in fillProduct. For a new product, submitNewProduct overwrites
     * it with the config's first logistics type.
     */
    public String logisticsType;
    /**
     * Holds the local recording path after case 8. uploadVideo replaces it with the uploaded
     * result before the form is submitted.
     */
    public String videoPath;
    /**
     * Requested before the camera/picker popup opens and before the video recorder starts.
     */
    public String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The same list instance is handed to LocalPhotoAdapter, so edits show once
     * notifyDataSetChanged runs. Entries with ishttp true already hold a remote address and are
     * not uploaded again.
     */
    public List<LocalFile> imageList = new ArrayList<>();
    public Gson gson = new Gson();
    /**
     * Set true only when specAttributes were filled from the config's edit_spec_price. It is
     * passed on to Specifications.
     */
    public boolean isEdit = false;
    public ArrayList<SpecAttributeBean> specAttributes = new ArrayList<>();
    /**
     * Created on first use in showExitConfirm and reused afterwards.
     */
    public MessageDialog confirmDialog;

    /**
     * Shared by the title-bar back button and onBackPressed. When nothing has been entered it
     * finishes at once. Otherwise a confirmation dialog decides: yes dismisses and finishes, no
     * only dismisses.
     */
    public final void showExitConfirm() {
        if (isFormEmpty()) {
            finish();
            return;
        }
        if (this.confirmDialog == null) {
            MessageDialog messageDialog = new MessageDialog(this, "返回将清空所有已填数据");
            this.confirmDialog = messageDialog;
            messageDialog.resetStyle();
            this.confirmDialog.setListener(new MessageDialog.MessageListener() {
                @Override
                public void onYes() {
                    Releases.this.confirmDialog.dismiss();
                    Releases.this.finish();
                }

                @Override
                public void onNo() {
                    Releases.this.confirmDialog.dismiss();
                }
            });
        }
        this.confirmDialog.show();
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        this.titleBar = (TitleBarView) findViewById(R.id.title_bar);
        this.imageGridView = (NoScrollGridView) findViewById(R.id.gridviewimg);
        findViewById(R.id.leimu).setOnClickListener(this);
        findViewById(R.id.dianneifenlei).setOnClickListener(this);
        findViewById(R.id.yunfei).setOnClickListener(this);
        findViewById(R.id.shangpinmiaoshu).setOnClickListener(this);
        findViewById(R.id.guige).setOnClickListener(this);
        findViewById(R.id.imgRelativeLayout).setOnClickListener(this);
        this.nameEditText = (EditText) findViewById(R.id.nameEditText);
        findViewById(R.id.okButton).setOnClickListener(this);
        this.categoryTextView = (TextView) findViewById(R.id.leimuTextView);
        this.specTextView = (TextView) findViewById(R.id.guigeTextView);
        this.freightTextView = (TextView) findViewById(R.id.yunfeiTextView);
        this.shopCategoryTextView = (TextView) findViewById(R.id.fenleiTextView);
        this.descTextView = (TextView) findViewById(R.id.miaoshuTextView);
        this.topImageView = (ImageView) findViewById(R.id.topimgImageView);
        this.videoTextView = (TextView) findViewById(R.id.addvoide);
        this.videoTextView.setOnClickListener(this);
        this.sellTypeTextView = (TextView) findViewById(R.id.quyuTextView);
        this.sellTypeTextView.setOnClickListener(this);
    }

    /**
     * Shows the config's sell types in a list dialog. Tapping the dialog title only closes it.
     */
    public final void showSellTypeDialog() {
        if (this.config == null) {
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.money_hisoty_filter_list, null);
        final SimpleDialog simpleDialog = new SimpleDialog(this, inflate, "");
        simpleDialog.show();
        inflate.findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleDialog.dismiss();
            }
        });
        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        listView.setAdapter(new ReleasesTypeAdapter(this, this.config.getSell_type()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                simpleDialog.dismiss();
                // Clears every select flag before setting the tapped one, so exactly one entry
                // stays marked. For example, with three types and position 1 tapped, entries 0 and
                // 2 end up false and entry 1 true.
                int size = Releases.this.config.getSell_type().size();
                for (int i = 0; i < size; i++) {
                    Releases.this.config.getSell_type().get(i).setSelect(false);
                }
                Releases.this.config.getSell_type().get(position).setSelect(true);
                Releases.this.sellType = Releases.this.config.getSell_type().get(position).getId();
                Releases.this.sellTypeTextView.setText(Releases.this.config.getSell_type().get(position).getName());
                // The spec choice is dropped because onClick sends the current sell type to
                // Specifications along with the category. A spec picked under the old type no
                // longer matches, and checkInput will ask for it again.
                Releases.this.specTextView.setText("");
                Releases.this.specTextView.setTextColor(Releases.this.getResources().getColor(R.color.default_text_two_color));
                Releases.this.specPrice = "";
            }
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        this.titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                Releases.this.showExitConfirm();
            }
        });
        this.photoAdapter = new LocalPhotoAdapter(this, this.imageList);
        this.photoAdapter.setMaxCount(5);
        this.imageGridView.setAdapter(this.photoAdapter);
        this.imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the position just past the last image means "add". Any other position
                // opens the gallery for the existing images.
                if (position == Releases.this.imageList.size()) {
                    if (Releases.this.photoAdapter.getCount() <= 5) {
                        // The popup is shown from onAllGranted; onDenied does nothing, so the flow
                        // depends on PermissionResultCallback calling onAllGranted once permission is in place.
                        Releases.this.requestPermissions(Releases.this.permissions, new PermissionResultCallback() {
                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                            }

                            @Override
                            public void onAllGranted() {
                                Releases.this.showPopup();
                            }
                        });
                    } else {
                        ToastUtil.showDebounced(Releases.this.getString(R.string.pic_countall));
                    }
                } else {
                    // The gallery gets the whole image list and the tapped index. Request code 6
                    // brings back the list, possibly changed, and it replaces imageList.
                    Releases.this.routeIntent = ActivityRouter.getIntent(Releases.this, "common.app.my.GalleryActivity");
                    Releases.this.routeIntent.putExtra("position", "1");
                    Releases.this.routeIntent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", (Serializable) Releases.this.imageList);
                    Releases.this.routeIntent.putExtras(bundle);
                    Releases.this.startActivityForResult(Releases.this.routeIntent, 6);
                }
            }
        });
        // Answers requestFreightList. The fetched page of freight templates is shown in the bottom
        // dialog.
        getViewModel().observe(getViewModel().listResult, new Observer<PageData<LogisticsCostListBean>>() {
            @Override
            public void onChanged(PageData<LogisticsCostListBean> data) {
                Releases.this.showFreightDialog(data.getData());
            }
        });
        // Answers submitNewProduct's update call. It shows a toast, posts PopupItem(14) on RxBus
        // and finishes without setting a result.
        getViewModel().observe(getViewModel().updateResult, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                ToastUtil.showStringRes(R.string.caozuo_success);
                RxBus.getInstance().post(new PopupItem(14));
                Releases.this.finish();
            }
        });
        // Answers submitEditProduct's submit call. It does the same as the update path and also
        // sets RESULT_OK for the calling screen.
        getViewModel().observe(getViewModel().submitResult, new Observer<Object>() {
            @Override
            public void onChanged(Object data) {
                ToastUtil.showStringRes(R.string.caozuo_success);
                RxBus.getInstance().post(new PopupItem(14));
                // An edited product's list reloads on RESULT_OK.
                Releases.this.setResult(RESULT_OK);
                Releases.this.finish();
            }
        });
        // Stores the config and fills the edit-mode state from it. Every non-empty product field
        // also turns its row's label red.
        getViewModel().observe(getViewModel().configResult, new Observer<ReleasesPeiZhiBean>() {
            @Override
            public void onChanged(ReleasesPeiZhiBean data) {
                Releases.this.config = data;
                // Only when the product has a description are desc and sellType copied from it.
                // The matching sell type entry is then named in the row and flagged, so the sell
                // type dialog opens with it already selected.
                if (!TextUtils.isEmpty(Releases.this.config.getProduct().getDesc())) {
                    Releases.this.desc = Releases.this.config.getProduct().getDesc();
                    Releases.this.descTextView.setVisibility(View.VISIBLE);
                    Releases.this.sellType = Releases.this.config.getProduct().getSell_type();
                    if (Releases.this.config.getSell_type() != null) {
                        for (int i = 0; i < Releases.this.config.getSell_type().size(); i++) {
                            if (Releases.this.sellType.equals(Releases.this.config.getSell_type().get(i).getId())) {
                                Releases.this.sellTypeTextView.setText(Releases.this.config.getSell_type().get(i).getName());
                                Releases.this.config.getSell_type().get(i).setSelect(true);
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(Releases.this.config.getEdit_spec_price())) {
                    Releases.this.specTextView.setText(Releases.this.getString(R.string.app_string_339));
                    Releases.this.specTextView.setTextColor(Releases.this.getResources().getColor(R.color.red_FC4343));
                    // Parses only when specAttributes is empty, so a spec list already returned
                    // from Specifications is not replaced by a config that arrives later.
                    if (Releases.this.specAttributes.size() <= 0) {
                        Releases.this.isEdit = true;
                        // The edit spec JSON is an object keyed by string. Its values are
                        // collected in HashMap iteration order, which need not follow the order in
                        // the JSON text.
                        for (Map.Entry<String, SpecAttributeBean> entry : ((Map<String, SpecAttributeBean>) Releases.this.gson.fromJson(Releases.this.config.getEdit_spec_price(), new TypeToken<HashMap<String, SpecAttributeBean>>() {
                        }.getType())).entrySet()) {
                            Releases.this.specAttributes.add(entry.getValue());
                        }
                    }
                    // Copies spec_value into spec_group for every entry, including entries added
                    // earlier.
                    for (int i = 0; i < Releases.this.specAttributes.size(); i++) {
                        Releases.this.specAttributes.get(i).setSpec_group(Releases.this.specAttributes.get(i).getSpec_value());
                    }
                    // specPrice becomes a JSON array built from the list. For example, an object
                    // holding two specs turns into an array of two.
                    Releases.this.specPrice = Releases.this.gson.toJson(Releases.this.specAttributes);
                }
                // The remaining checks only mark the rows that already have a value: shop
                // category, video, logistics type and description.
                if (!TextUtils.isEmpty(Releases.this.config.getProduct().getCategory_supply_id())) {
                    Releases.this.shopCategoryTextView.setText(Releases.this.getString(R.string.app_string_339));
                    Releases.this.shopCategoryTextView.setTextColor(Releases.this.getResources().getColor(R.color.red_FC4343));
                }
                if (!TextUtils.isEmpty(Releases.this.config.getProduct().getVideo())) {
                    Releases.this.videoTextView.setText(Releases.this.getString(R.string.app_string_339));
                    Releases.this.videoTextView.setTextColor(Releases.this.getResources().getColor(R.color.red_FC4343));
                }
                if (!TextUtils.isEmpty(Releases.this.config.getProduct().getLogistics_type())) {
                    Releases.this.freightTextView.setText(Releases.this.getString(R.string.app_string_339));
                    Releases.this.freightTextView.setTextColor(Releases.this.getResources().getColor(R.color.red_FC4343));
                }
                if (!TextUtils.isEmpty(Releases.this.config.getProduct().getDesc())) {
                    Releases.this.descTextView.setText(Releases.this.getString(R.string.app_string_339));
                    Releases.this.descTextView.setTextColor(Releases.this.getResources().getColor(R.color.red_FC4343));
                }
            }
        });
        // Answers requestProductDesc, which fillProduct calls. The loaded description is stored in
        // desc, the field that checkInput tests.
        getViewModel().observe(getViewModel().messageResult, new Observer<String>() {
            @Override
            public void onChanged(String data) {
                Releases.this.desc = data;
                Releases.this.descTextView.setVisibility(View.VISIBLE);
            }
        });
        // Edit mode is decided here. Only a serializable "data" extra fills the form and sets
        // productId.
        this.routeIntent = getIntent();
        CommodityManagementFragmentDataBean commodityManagementFragmentDataBean = (CommodityManagementFragmentDataBean) this.routeIntent.getSerializableExtra("data");
        if (commodityManagementFragmentDataBean != null) {
            fillProduct(commodityManagementFragmentDataBean);
        }
        // Runs after fillProduct so that, in edit mode, the request carries the product id. For a
        // new product it carries an empty id.
        requestConfig();
    }

    /**
     * Sends the edit request. The keys and values are parallel arrays of 11 entries, starting with
     * the product id, and the answer arrives on submitResult.
     */
    public final void submitEditProduct() {
        String[] keys = {"id", "product_name", "desc", "image", "category_id", "category_supply_id", "sell_type", "logistics_type", "spec_price", "freight_id", "video"};
        String[] values = {this.productId, this.nameEditText.getText().toString().trim(), this.desc, this.imageUrls.toString(), this.categoryId, this.categorySupplyId, this.sellType, this.logisticsType, this.specPrice, this.freightId, this.videoPath};
        // Logs the value array as JSON under the tag "xsy".
        DebugLog.logDebug("xsy", this.gson.toJson(values));
        getViewModel().submit(HttpMethods.getInstance().convertToMap(keys, values));
    }

    /**
     * Sends the new-product request. It uses the same fields as the edit request but has no id,
     * and the answer arrives on updateResult.
     */
    public final void submitNewProduct() {
        // Uses the first logistics type in the config. checkInput has already made sure config is
        // not null.
        this.logisticsType = this.config.getLogistics_type().get(0).getId().toString();
        String[] keys = {"product_name", "desc", "image", "category_id", "category_supply_id", "sell_type", "logistics_type", "spec_price", "freight_id", "video"};
        String[] values = {this.nameEditText.getText().toString().trim(), this.desc, this.imageUrls.toString(), this.categoryId, this.categorySupplyId, this.sellType, this.logisticsType, this.specPrice, this.freightId, this.videoPath};
        getViewModel().update(HttpMethods.getInstance().convertToMap(keys, values));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_releases;
    }

    /**
     * Shows the freight templates in a full-width dialog at the bottom of the screen. Picking a
     * row sets freightId and shows its name.
     */
    public final void showFreightDialog(final List<LogisticsCostListBean> list) {
        final Dialog dialog = new Dialog(this);
        View inflate = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.releasefenlei, null);
        ((TextView) inflate.findViewById(R.id.titleTextView)).setText(getString(R.string.app_string_337));
        ((TextView) inflate.findViewById(R.id.addTextView)).setText(getString(R.string.app_string_338));
        // Opens AddLogisticsCost with startActivity, so no result comes back. A new template
        // appears only when the yunfei row is tapped again and the list is fetched again.
        inflate.findViewById(R.id.xinjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Releases.this.routeIntent = new Intent(Releases.this, AddLogisticsCost.class);
                Releases.this.startActivity(Releases.this.routeIntent);
            }
        });
        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        LogisticsCostAdapter2 freightAdapter = new LogisticsCostAdapter2(this, list);
        // The adapter reports a row choice through onScrollStep. The other two callbacks are left
        // empty.
        freightAdapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {
            }

            @Override
            public void onScrollEnd(int position) {
            }

            @Override
            public void onScrollStep(int position) {
                Releases.this.freightId = list.get(position).getId();
                Releases.this.freightTextView.setText(list.get(position).getFreight_name());
                dialog.dismiss();
            }
        });
        listView.setAdapter(freightAdapter);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog fills the width, wraps its height and sits at the bottom of the screen.
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.dialogAnim;
        window.setAttributes(attributes);
        dialog.show();
        // The close button is wired after show(). It works on the inflated view, which is already
        // in the dialog.
        inflate.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds imageUrls from the images that are already remote and uploads the local ones. On
     * success it uploads the video if one is set, then submits.
     */
    public final void uploadImagesAndSubmit() {
        // Starts a fresh array so that a failed attempt followed by a retry does not keep old
        // entries.
        this.imageUrls = new JSONArray();
        final ArrayList localPaths = new ArrayList();
        for (int i = 0; i < this.imageList.size(); i++) {
            if (!this.imageList.get(i).ishttp()) {
                LocalFile localFile = this.imageList.get(i);
                // 2097152 bytes is 2 MB. A file with a known size under 2 MB, say "1048576", is
                // uploaded as it is. When the size is empty or 2 MB or more, a held bitmap is
                // compressed and saved first. Without a bitmap, the original path is used.
                if (localFile == null || TextUtils.isEmpty(localFile.getSize()) || Integer.parseInt(localFile.getSize()) >= 2097152) {
                    if (localFile.getBitmap() == null) {
                        localPaths.add(localFile.getOriginalUri());
                    } else {
                        // The timestamp plus the loop index keeps names apart when several images
                        // are saved within the same call.
                        String fileName = TimeFormatter.getTimeStamp() + i;
                        ImageFileUtils.saveBitmapNamed(BitmapCompressor.compressBitmap(localFile.getBitmap()), fileName);
                        localPaths.add(ImageFileUtils.saveDir + fileName + ".jpg");
                    }
                } else {
                    localPaths.add(localFile.getOriginalUri());
                }
            } else {
                // Remote addresses are put in during the loop, and uploaded ones are appended only
                // after the batch ends. So a list of [local A, remote B] yields imageUrls [B, A].
                this.imageUrls.put(this.imageList.get(i).getOriginalUri());
            }
        }
        // With nothing to upload, the flow goes straight to the video or to the submit step.
        if (localPaths.size() > 0) {
            showLoadingDialog("");
            ImageFileUtils.uploadAll(this, "product", localPaths, new UploadResultLogger() {
                @Override
                public void onFailure() {
                    super.onFailure();
                    Releases.this.dismissLoading();
                }

                @Override
                public void onBatchSuccess(List<String> urls) {
                    super.onBatchSuccess(urls);
                    // A null result list returns here, before the loading dialog is dismissed.
                    if (urls == null) {
                        return;
                    }
                    for (int i = 0; i < urls.size(); i++) {
                        Releases.this.imageUrls.put(urls.get(i));
                    }
                    Releases.this.dismissLoading();
                    // The video upload comes after the images because both submit paths need
                    // imageUrls to be complete.
                    if (TextUtils.isEmpty(Releases.this.videoPath)) {
                        Releases.this.submitProduct();
                    } else {
                        Releases.this.uploadVideo();
                    }
                }
            });
        } else if (TextUtils.isEmpty(this.videoPath)) {
            submitProduct();
        } else {
            uploadVideo();
        }
    }

    /**
     * A TreeMap keyed by "id" holding productId, which is empty for a new product.
     */
    public final void requestConfig() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", this.productId);
        getViewModel().loadConfig(treeMap);
    }

    /**
     * Uploads the recorded video under the "v_product" tag while a loading dialog is shown.
     */
    public final void uploadVideo() {
        showLoadingDialog("");
        ImageFileUtils.uploadFile(this, "v_product", this.videoPath, new UploadResultLogger() {
            @Override
            public void onFailure() {
                super.onFailure();
                Releases.this.dismissLoading();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // videoPath is replaced with the uploaded result before submitProduct runs,
                // because submitProduct sends videoPath as the "video" value.
                Releases.this.videoPath = data;
                Releases.this.submitProduct();
                Releases.this.dismissLoading();
            }
        });
    }

    /**
     * Fetches the product description by product id. The result is handled by the messageResult
     * observer.
     */
    public final void requestProductDesc() {
        getViewModel().loadMessage(HttpMethods.getInstance().convertToMap(new String[]{"product_id"}, new String[]{this.productId}));
    }

    /**
     * An empty productId means a new product. fillProduct is the only place that sets productId.
     */
    public final void submitProduct() {
        if (TextUtils.isEmpty(this.productId)) {
            submitNewProduct();
        } else {
            submitEditProduct();
        }
    }

    /**
     * Shows the camera/album/cancel popup. Its three buttons route to this activity's onClick,
     * which closes the popup through the photoPopup field.
     */
    public final void showPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null);
        inflate.findViewById(R.id.btn1).setOnClickListener(this);
        inflate.findViewById(R.id.btn2).setOnClickListener(this);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);
        this.photoPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.photoPopup.setAnimationStyle(R.style.dialogAnim);
        this.photoPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        // Dims the window while the popup is open. The dismiss listener sets the alpha back to
        // 1.0.
        TimeFormatter.setBackgroundAlpha(0.5f, getWindow());
        // The popup is anchored at the bottom edge.
        this.photoPopup.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
        this.photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                TimeFormatter.setBackgroundAlpha(1.0f, Releases.this.getWindow());
            }
        });
    }

    /**
     * Asks only for page "1" of the freight templates. The result comes back through listResult.
     */
    public final void requestFreightList() {
        getViewModel().loadPage(HttpMethods.getInstance().convertToMap(new String[]{"page"}, new String[]{"1"}));
    }

    /**
     * Fills the form from the list item in edit mode. The rows that cannot be shown from this data
     * are only marked with a label.
     */
    public final void fillProduct(CommodityManagementFragmentDataBean data) {
        this.titleBar.setText(getString(R.string.app_string_1282));
        this.productId = data.getProduct_id();
        requestProductDesc();
        if (!TextUtils.isEmpty(data.getImage_list())) {
            // Splits the image list on commas and skips empty pieces. For example, "a.jpg,,b.jpg"
            // yields two remote entries.
            String[] split = data.getImage_list().split(",");
            for (String url : split) {
                if (url.length() > 0) {
                    LocalFile localFile = new LocalFile();
                    localFile.setIshttp(true);
                    localFile.setOriginalUri(url);
                    this.imageList.add(localFile);
                }
            }
            this.photoAdapter.notifyDataSetChanged();
            // The first image also becomes the large top image.
            ImageLoadUtils.loadImageWithSharedOptions(this, this.imageList.get(0).getOriginalUri(), this.topImageView);
        }
        this.nameEditText.setText(data.getProduct_name());
        this.categoryTextView.setText(getString(R.string.app_string_331));
        this.categoryTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
        this.categoryId = data.getCategory_id();
        this.logisticsType = data.getLogistics_type();
        this.freightId = data.getFreight_id();
        // A freight id of "0" leaves the freight row unmarked. Any other value gets the label.
        if (!"0".equals(this.freightId)) {
            this.freightTextView.setText(getString(R.string.app_string_332));
        }
        this.categorySupplyId = data.getCategory_supply_id();
        if (!TextUtils.isEmpty(this.categorySupplyId)) {
            this.shopCategoryTextView.setText(getString(R.string.app_string_333));
        }
    }

    /**
     * Checks the fields in a fixed order: images, name, category, sell type, spec, description,
     * config. Only the first one that is missing is reported in a toast.
     */
    public final boolean checkInput() {
        if (this.imageList.size() == 0) {
            ToastUtil.showDebounced(getString(R.string.choose_product_img));
            return false;
        }
        if (TextUtils.isEmpty(this.nameEditText.getText().toString().trim())) {
            ToastUtil.showDebounced(getString(R.string.choose_product_name));
            return false;
        }
        if (TextUtils.isEmpty(this.categoryId)) {
            ToastUtil.showDebounced(getString(R.string.choose_product_leimu));
            return false;
        }
        if (TextUtils.isEmpty(this.sellType)) {
            ToastUtil.showDebounced(getString(R.string.choose_quyu));
            return false;
        }
        if (TextUtils.isEmpty(this.specPrice)) {
            ToastUtil.showDebounced(getString(R.string.edit_product_guige));
            return false;
        }
        if (TextUtils.isEmpty(this.desc)) {
            ToastUtil.showDebounced(getString(R.string.edit_product_miaoshu));
            return false;
        }
        // Config is checked last. Once this passes, submitNewProduct can read config's logistics
        // types.
        if (this.config == null) {
            ToastUtil.showDebounced(getString(R.string.check_emport));
            return false;
        }
        return true;
    }

    /**
     * Returns true only when no image, name, category, sell type, spec or description is set. The
     * name is not trimmed here, so a name made only of spaces counts as entered.
     */
    public final boolean isFormEmpty() {
        if (this.imageList.size() > 0 || !TextUtils.isEmpty(this.nameEditText.getText().toString()) || !TextUtils.isEmpty(this.categoryId) || !TextUtils.isEmpty(this.sellType) || !TextUtils.isEmpty(this.specPrice) || !TextUtils.isEmpty(this.desc)) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Picker results are turned into file paths that serve as both original and thumbnail.
            // No size is set, so uploadImagesAndSubmit treats these images as over the size limit.
            case 1:
                if (data != null) {
                    List<Uri> uris = Matisse.obtainResult(data);
                    for (int i = 0; i < uris.size(); i++) {
                        Uri uri = uris.get(i);
                        LocalFile localFile = new LocalFile();
                        localFile.setOriginalUri(ImagePicker.getPath(uri));
                        localFile.setThumbnailUri(ImagePicker.getPath(uri));
                        this.imageList.add(localFile);
                    }
                    // The top image always shows the first image in the list, whether that image
                    // is remote or local.
                    if (this.imageList.size() > 0) {
                        ImageLoadUtils.loadImageSimple(this, this.imageList.get(0).getOriginalUri(), this.topImageView);
                        this.photoAdapter.notifyDataSetChanged();
                        return;
                    }
                    this.topImageView.setImageDrawable(null);
                    return;
                }
                return;
            case 2:
                // Camera photos are accepted only while fewer than 5 images are held, the same
                // limit the picker allows.
                if (resultCode == RESULT_OK && this.imageList.size() < 5) {
                    // The camera returns a small bitmap in the "data" extra. It is saved under the
                    // current time in milliseconds, and its saved path is used as the original.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    ImageFileUtils.saveBitmapNamed((Bitmap) data.getExtras().get("data"), fileName);
                    LocalFile localFile = new LocalFile();
                    localFile.setOriginalUri(ImageFileUtils.saveDir + fileName + ".jpg");
                    // The saved file length is recorded as the size, so the 2 MB check in
                    // uploadImagesAndSubmit can use it.
                    localFile.setSize(String.valueOf(new File(localFile.getOriginalUri()).length()));
                    this.imageList.add(localFile);
                    this.photoAdapter.notifyDataSetChanged();
                    if (this.imageList.size() > 0) {
                        ImageLoadUtils.loadImageSimple(this, this.imageList.get(0).getOriginalUri(), this.topImageView);
                        return;
                    }
                    this.topImageView.setImageDrawable(null);
                    return;
                }
                return;
            // A new category clears the spec, since Specifications is opened for the category id
            // set here.
            case 3:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    this.categoryTextView.setText(getString(R.string.app_string_334));
                    this.categoryTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                    this.categoryId = extras.getString("id");
                    this.specTextView.setText("");
                    this.specTextView.setTextColor(getResources().getColor(R.color.default_text_two_color));
                    this.specPrice = "";
                    return;
                }
                return;
            // Takes the spec JSON and the matching parcelable list back from Specifications and
            // marks the row.
            case 4:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    this.specTextView.setText(getString(R.string.app_string_335));
                    this.specTextView.setTextColor(getResources().getColor(R.color.red_FC4343));
                    this.specPrice = extras.getString("spec_price");
                    // The old list is emptied before the returned list replaces the field.
                    this.specAttributes.clear();
                    this.specAttributes = extras.getParcelableArrayList("spec_price_value");
                    Log.d("fbx==", this.specAttributes.size() + "==");
                    return;
                }
                return;
            // The editor returns HTML. An empty result hides the description label again.
            case 5:
                if (resultCode == RESULT_OK) {
                    this.desc = data.getExtras().getString("html");
                    if (!TextUtils.isEmpty(this.desc)) {
                        this.descTextView.setVisibility(View.VISIBLE);
                        this.descTextView.setText(getString(R.string.app_string_335));
                        return;
                    }
                    this.descTextView.setVisibility(View.GONE);
                    return;
                }
                return;
            // The gallery returns the full list, which may be shorter. An empty list also clears
            // the top image.
            case 6:
                if (RESULT_OK == resultCode) {
                    this.imageList.clear();
                    this.imageList.addAll((List) data.getSerializableExtra("list"));
                    this.photoAdapter.notifyDataSetChanged();
                    if (this.imageList.size() == 0) {
                        this.topImageView.setImageDrawable(null);
                        return;
                    }
                    return;
                }
                return;
            // Stores the returned "parent_id" as the shop category and shows the returned name as
            // text.
            case 7:
                if (RESULT_OK == resultCode) {
                    Bundle extras = data.getExtras();
                    this.categorySupplyId = extras.getString("parent_id");
                    this.shopCategoryTextView.setText(extras.getString("name"));
                    return;
                }
                return;
            // Only the local path is kept here. The upload happens at submit time.
            case 8:
                if (resultCode == RESULT_OK) {
                    this.videoTextView.setText(getString(R.string.app_string_336));
                    this.videoPath = data.getStringExtra("path");
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        showExitConfirm();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.leimu) {
            this.routeIntent = new Intent(this, ProductCategory.class);
            startActivityForResult(this.routeIntent, 3);
            return;
        }
        if (id == R.id.dianneifenlei) {
            this.routeIntent = new Intent(this, Classification.class);
            this.routeIntent.putExtra("pd", true);
            startActivityForResult(this.routeIntent, 7);
            return;
        }
        if (id == R.id.yunfei) {
            requestFreightList();
            return;
        }
        // Starts the system camera with request code 2. The popup is dismissed after the start
        // call.
        if (id == R.id.btn1) {
            this.routeIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(this.routeIntent, 2);
            this.photoPopup.dismiss();
            return;
        }
        if (id == R.id.btn2) {
            this.photoPopup.dismiss();
            // Lets the picker choose only as many images as are still free. For example, with 3
            // images held, up to 2 more can be picked.
            ImagePicker.of(this).pickImages(1, 5 - this.imageList.size(), MimeType.ofImage());
            return;
        }
        if (id == R.id.btn_cancel) {
            this.photoPopup.dismiss();
            return;
        }
        if (id == R.id.shangpinmiaoshu) {
            this.routeIntent = new Intent(this, RichEditorActivity.class);
            this.routeIntent.putExtra("desc", this.desc);
            startActivityForResult(this.routeIntent, 5);
            return;
        }
        // The spec screen needs both a category and a sell type, so each missing one is reported
        // in a toast first.
        if (id == R.id.guige) {
            if (TextUtils.isEmpty(this.categoryId)) {
                ToastUtil.showDebounced(getString(R.string.choose_leimu));
                return;
            }
            if (TextUtils.isEmpty(this.sellType)) {
                ToastUtil.showDebounced(getString(R.string.choose_quyu));
                return;
            }
            this.routeIntent = new Intent(this, Specifications.class);
            this.routeIntent.putExtra("id", this.categoryId);
            this.routeIntent.putExtra("sell_type", this.sellType);
            this.routeIntent.putExtra("isEdit", this.isEdit);
            this.routeIntent.putParcelableArrayListExtra("edit_spec_price", this.specAttributes);
            startActivityForResult(this.routeIntent, 4);
            return;
        }
        // The image header opens the same permission-gated photo popup as the grid's add cell.
        if (id == R.id.imgRelativeLayout) {
            requestPermissions(this.permissions, new PermissionResultCallback() {
                @Override
                public void onDenied(List<String> deniedPermissions) {
                }

                @Override
                public void onAllGranted() {
                    Releases.this.showPopup();
                }
            });
            return;
        }
        // Uploads and submits only when checkInput passes. Otherwise checkInput has already shown
        // a toast.
        if (id == R.id.okButton) {
            if (checkInput()) {
                uploadImagesAndSubmit();
                return;
            }
            return;
        }
        if (id == R.id.addvoide) {
            // at least 5 MB of free space is needed to record a video
            if (TimeFormatter.getAvailableStorage() < 5242880L) {
                ToastUtil.showDebounced(getString(R.string.kongjianbuzu));
                return;
            } else {
                requestPermissions(this.permissions, new PermissionResultCallback() {
                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                    }

                    @Override
                    public void onAllGranted() {
                        // As with the image picker, the recorder is started from onAllGranted of the
                        // permission callback; request code 8 returns the local path.
                        Releases.this.routeIntent = ActivityRouter.getIntent(Releases.this, "com.app.my.recording.RecordVideo");
                        Releases.this.startActivityForResult(Releases.this.routeIntent, 8);
                    }
                });
                return;
            }
        }
        // The sell type row opens the list dialog. That dialog does nothing until the config has
        // loaded.
        if (id == R.id.quyuTextView) {
            showSellTypeDialog();
        }
    }
}
