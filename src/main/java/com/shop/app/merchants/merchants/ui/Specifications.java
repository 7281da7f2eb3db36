/*
 * Lets a merchant pick spec values for a product and fill in template fields such as prices and
 * stock, either once for the whole product or for each spec combination, then returns the result
 * to the caller. Startup runs a fixed chain. initData posts the field-template request (code 2),
 * and only its response posts the category spec request (code 1), so fieldBeans is set before any
 * spec groups arrive. Selected values become rows in editBeans, and each row gets its own copy of
 * the template fields, pre-filled from the specAttributes passed in. On confirm, the entered
 * values are validated into valueRows, zipped with editBeans into JSON, and sent back both as a
 * string and as a parcelable list.
 */
package com.shop.app.merchants.merchants.ui;

import app.common.util.DebugLog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.merchants.adapter.SpecificationsEditAdapter;
import app.merchants.adapter.SpecificationsAdapter;
import app.merchants.adapter.SpecificationsFieldAdapter;
import app.listener.CommodityActionListener;
import app.merchants.supply.api.ApiUrls;
import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;

import com.shop.app.merchants.merchants.beans.ChooseSpecIdBean;
import com.shop.app.merchants.merchants.beans.SpecAttributeBean;
import com.shop.app.merchants.merchants.beans.SpecificationsBean;
import com.shop.app.merchants.merchants.beans.SpecificationsEditBean;
import com.shop.app.merchants.merchants.beans.SpecificationsFieldBean;
import com.shop.app.merchants.merchants.beans.SpecificationsTiXiBean;
import com.shop.app.merchants.merchants.beans.SpecificationsTopBean;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.base.view.SlideSwitchButton;
import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.NoDataView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Specifications extends BaseActivity implements View.OnClickListener, BusinessResponse {
    public TitleBarView titleBar;
    public NoScrollListView specListView;
    public SpecificationsAdapter specAdapter;
    public List<SpecificationsBean> specBeans = new ArrayList<>();
    public List<SpecificationsEditBean> editBeans = new ArrayList<>();
    public SpecificationsEditAdapter editAdapter;
    public NoScrollListView editListView;
    public NoScrollGridView batchGridView;
    public SpecificationsFieldAdapter fieldAdapter;
    public List<SpecificationsFieldBean> fieldBeans;
    /**
     * Row i holds the trimmed input for editBeans[i], with one string per fieldBeans entry in
     * template order. Only the two validate methods fill it, and the JSON loop in onClick reads it
     * by the same index, so both lists must stay the same length.
     */
    public List<List<String>> valueRows = new ArrayList<>();
    public SlideSwitchButton formatSwitch;
    public Intent intent;
    public OkHttps okHttps;
    /**
     * Target of the next scan result. -1 means the template field grid; any other value is the
     * editListView row whose scan action was used.
     */
    public int selectedIndex;
    public String productId;
    public String sellType;
    /**
     * Stored spec prices from the caller's intent. Each spec_value is a key such as "g1:v1;g2:v2"
     * that can match an edit row's product_id, and an empty spec_value on the first entry marks
     * single-item mode. It is null when the extra is absent, since getParcelableArrayListExtra
     * returns null then.
     */
    public ArrayList<SpecAttributeBean> specAttributes = new ArrayList<>();
    /**
     * Group and value id pairs parsed from specAttributes. They pre-select values once the spec
     * groups load.
     */
    public List<ChooseSpecIdBean> chooseIds = new ArrayList<>();
    public Gson jsonParser = new Gson();
    public ScrollView dataScrollView;
    public NoDataView noDataView;
    //默认为添加
    public boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_specifications);
    }

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(ResourceIds.title_bar);
        specListView = (NoScrollListView) findViewById(ResourceIds.listview);
        editListView = (NoScrollListView) findViewById(ResourceIds.listviews);
        formatSwitch = (SlideSwitchButton) findViewById(ResourceIds.have_format);
        findViewById(ResourceIds.okButton).setOnClickListener(this);

        dataScrollView = (ScrollView) findViewById(ResourceIds.dataScrollView);
        noDataView = (NoDataView) findViewById(ResourceIds.no);

        batchGridView = (NoScrollGridView) findViewById(ResourceIds.piliangNoScrollGridView);
        findViewById(ResourceIds.piliangButton).setOnClickListener(this);
        findViewById(ResourceIds.saomaTextView).setOnClickListener(this);

        // The switch only toggles visibility and keeps editBeans as they are. onClick reads the
        // switch state to choose which validator runs.
        formatSwitch.setSlideListener((position, v) -> {
            if (position) {
                specListView.setVisibility(View.VISIBLE);
                editListView.setVisibility(View.VISIBLE);
                findViewById(ResourceIds.piliangButton).setVisibility(View.VISIBLE);
            } else {
                specListView.setVisibility(View.GONE);
                editListView.setVisibility(View.GONE);
                findViewById(ResourceIds.piliangButton).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        intent = getIntent();
        productId = intent.getStringExtra("id");
        // isEdit picks operate_type "edit" or "add" in requestSpecs and is handed to the row
        // adapter.
        isEdit =intent.getBooleanExtra("isEdit",false);
        sellType = intent.getStringExtra("sell_type");
        specAttributes = intent.getParcelableArrayListExtra("edit_spec_price");
        DebugLog.logDebug("logN", productId + "        " + jsonParser.toJson(specAttributes));
        // Splits each spec_value on ';' and then on ':'. For example, "1:10;2:20" yields the pairs
        // (1,10) and (2,20). A part without a colon still adds a bean with no ids, and that bean
        // never matches a spec id later.
        if (specAttributes != null && specAttributes.size() > 0) {
            for (int i = 0; i < specAttributes.size(); i++) {
                String specValue = specAttributes.get(i).getSpec_value();
                if (!TextUtils.isEmpty(specValue)) {
                    String[] chooseIdAll = specValue.split(";");
                    for (int j = 0; j < chooseIdAll.length; j++) {
                        ChooseSpecIdBean chooseIdBean = new ChooseSpecIdBean();
                        String[] chooseId = chooseIdAll[j].split(":");
                        if (chooseId.length >= 2) {
                            chooseIdBean.setpId(chooseId[0]);
                            chooseIdBean.setCid(chooseId[1]);
                        }
                        chooseIds.add(chooseIdBean);
                    }
                }
            }
        }
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // onActivityResult handles request code 2 by re-running requestSpecs, so specs
                // added in that screen reload the whole form.
                Intent intent = new Intent(Specifications.this, AddCommoditySpecification.class);
                intent.putExtra("id", productId);
                startActivityForResult(intent, 2);
            }
        });
        specAdapter = new SpecificationsAdapter(Specifications.this, specBeans);
        specListView.setAdapter(specAdapter);
        // Any onScrollStart from the spec list adapter rebuilds all edit rows from the current
        // selection. The other two callbacks do nothing here.
        specAdapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int isOpen) {
                buildEditBeans();
            }

            @Override
            public void onScrollStep(int position) {

            }

            @Override
            public void onScrollEnd(int position) {

            }
        });

        // Both requests answer through OnMessageResponse. The last argument of httppost is the
        // request code that picks the case there.
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
        intent = getIntent();
        requestSpecs();
    }

    public final void requestSpecs() {
        String type = isEdit ? "edit" : "add";
        // Request code 2 fetches the editable field template for this sell type. Its handler then
        // loads the spec groups.
        okHttps.httppost(ApiUrls.PRODUCT_PRICE_FIELD,
                okHttps.getCanshuPaixu(new String[]{"sell_type", "operate_type"}, new String[]{sellType, type}), true, 2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.okButton) {
            boolean isVerify = false;
            // With the switch on, values come from the per-row grids; with it off, they come from
            // the single template grid. Either validator refills valueRows to match editBeans.
            if (formatSwitch.isOpen()) {
                isVerify = validateBatchGrid();
            } else {
                isVerify = validateSingleSpec();
            }
            if (isVerify) {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject;
                try {
                    // Each row becomes one object keyed by the template field names, for example
                    // {"stock":"5",...,"spec_group_name":"red,S","spec_group":"1:10;2:20"}. If put
                    // throws, the array keeps the rows added before it.
                    for (int i = 0; i < editBeans.size(); i++) {
                        jsonObject = new JSONObject();
                        for (int j = 0; j < fieldBeans.size(); j++) {
                            jsonObject.put(fieldBeans.get(j).getField(), valueRows.get(i).get(j));
                        }
                        jsonObject.put("spec_group_name", editBeans.get(i).getProduct_name());
                        jsonObject.put("spec_group", editBeans.get(i).getProduct_id());
                        jsonArray.put(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                intent = new Intent(Specifications.this, Releases.class);
                intent.putExtra("spec_price", jsonArray.toString());
                Log.i("logN", jsonArray.toString());
                specAttributes.clear();
                // Gson maps the built JSON back onto SpecAttributeBean objects, so the returned
                // list mirrors exactly what was just entered.
                specAttributes = jsonParser.fromJson(jsonArray.toString(), new TypeToken<ArrayList<SpecAttributeBean>>() {
                }.getType());
                // Copies spec_group into spec_value wherever spec_value is empty, giving it the
                // key form that initData parses next time. In single-item mode spec_group is the
                // empty placeholder id, so spec_value stays empty, which marks that mode on
                // re-entry.
                for (int i = 0; i < specAttributes.size(); i++) {
                    if (TextUtils.isEmpty(specAttributes.get(i).getSpec_value())) {
                        specAttributes.get(i).setSpec_value(specAttributes.get(i).getSpec_group());
                    }
                }
                Log.i("logN", jsonParser.toJson(specAttributes));
                // The caller receives both the JSON string (spec_price) and the parsed list
                // (spec_price_value). The Releases class in the intent only carries the result,
                // because setResult does not start it.
                intent.putParcelableArrayListExtra("spec_price_value", specAttributes);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (v.getId() == ResourceIds.piliangButton) {
            // Batch fill copies template value k into field k of every row. This relies on
            // buildEditBeans having copied each row's field list from fieldBeans in the same
            // order.
            if (editBeans.size() > 0) {
                for (int i = 0; i < editBeans.size(); i++) {
                    for (int k = 0; k < fieldBeans.size(); k++) {
                        editBeans.get(i).getField().get(k).setValue(fieldBeans.get(k).getValue());
                    }
                }
            } else {
                // With no rows the adapter is not refreshed, and the prompt appears only when
                // per-spec mode is on.
                if (formatSwitch.isOpen()) {
                    showMessage("请选择规格！");
                }
                return;
            }
            editAdapter.notifyDataSetChanged();
        } else if (v.getId() == ResourceIds.saomaTextView) {
            // -1 routes the scan result in onActivityResult to the first field of the template
            // grid.
            selectedIndex = -1;
            Intent mIntent = ActivityRouter.getStrContentActivity(this, "common.app.im.ui.fragment.qrcode.QRCodeFragment", "content");
            startActivityForResult(mIntent, 1);
        }
    }

    @Override
    public void OnMessageResponse(int requestCode, String msg) {
        // Empty responses are ignored, which leaves the current lists and visibility unchanged.
        if (TextUtils.isEmpty(msg))
            return;
        switch (requestCode) {
            case 1:
                List<SpecificationsBean> list = okHttps.getGson().fromJson(msg, new TypeToken<List<SpecificationsBean>>() {
                }.getType());
                // Case 1 handles the category's spec groups. A null parse shows the no-data view.
                // Otherwise each child whose group id and value id match a pair in chooseIds is
                // marked selected before any rows are built.
                specBeans.clear();
                if (list != null) {
                    showContent(true);
                    specBeans.addAll(list);
                    for (int i = 0; i < specBeans.size(); i++) {
                        for (int j = 0; j < chooseIds.size(); j++) {
                            if (specBeans.get(i).getId().equals(chooseIds.get(j).getpId())) {
                                for (int k = 0; k < specBeans.get(i).getChild().size(); k++) {
                                    if (chooseIds.get(j).getCid().equals(specBeans.get(i).getChild().get(k).getId())) {
                                        specBeans.get(i).getChild().get(k).setSelect(true);
                                    }
                                }
                            }
                        }
                    }
                    // An empty spec_value on the first stored entry means the product was saved in
                    // single-item mode. In that case the template grid is filled and the spec
                    // lists are hidden. Otherwise rows are built from the pre-selected values,
                    // which needs both the template and at least one spec group.
                    if (specAttributes != null && specAttributes.size() > 0 && TextUtils.isEmpty(specAttributes.get(0).getSpec_value())) {
                        fillFieldsFromSpec();
                    } else {
                        if (fieldBeans.size() > 0 && specBeans.size() > 0) {
                            buildEditBeans();
                        }
                    }
                    specAdapter.notifyDataSetChanged();
                } else {
                    showContent(false);
                }
                break;
            case 2:
                SpecificationsTiXiBean tiXiBean = okHttps.getGson().fromJson(msg, new TypeToken<SpecificationsTiXiBean>() {
                }.getType());
                // Case 2 handles the field template. Each response creates new adapters and
                // empties editBeans, so a reload after adding specs starts from a clean row list.
                fieldBeans = tiXiBean.getField();
                fieldAdapter = new SpecificationsFieldAdapter(Specifications.this, fieldBeans, false);
                batchGridView.setAdapter(fieldAdapter);
                editBeans.clear();
                editAdapter = new SpecificationsEditAdapter(Specifications.this, editBeans,isEdit);
                editAdapter.setListener(new CommodityActionListener() {
                    @Override
                    public void onScrollStart(int isOpen) {

                    }

                    @Override
                    public void onScrollStep(int position) {

                    }

                    // A row's scan action stores its position, so onActivityResult writes the
                    // scanned text into that row's first EditText.
                    @Override
                    public void onScrollEnd(int position) {
                        selectedIndex = position;
                        Intent mIntent = ActivityRouter.getStrContentActivity(Specifications.this, "common.app.im.ui.fragment.qrcode.QRCodeFragment", "content");
                        startActivityForResult(mIntent, 1);
                    }
                });
                editListView.setAdapter(editAdapter);
                // productId is sent as category_id. Because this call happens only here, the spec
                // groups always arrive after fieldBeans is set.
                requestCategory(productId);
                break;
        }
    }

    public final void fillFieldsFromSpec(){
        // Forces single-item mode. The switch is set off and the lists and batch button are
        // hidden, the same state the slide listener sets.
        formatSwitch.setDefaultState(false);
        specListView.setVisibility(View.GONE);
        editListView.setVisibility(View.GONE);
        findViewById(ResourceIds.piliangButton).setVisibility(View.GONE);
        if (specAttributes != null && specAttributes.size() > 0) {
            SpecAttributeBean spc=specAttributes.get(0);
            // Copies values by field name from the first stored entry into the template fields.
            // Any field not named below keeps the value the template arrived with.
            for(SpecificationsFieldBean bean:fieldBeans){
                String field=bean.getField();
                if("product_no".equals(field)){
                    bean.setValue(spc.getProduct_no());
                }
                if("supply_price".equals(field)){
                    bean.setValue(spc.getSupply_price());
                }
                if("sell_price".equals(field)){
                    bean.setValue(spc.getSell_price());
                }
                if("market_price".equals(field)){
                    bean.setValue(spc.getMarket_price());
                }
                if("pv".equals(field)){
                    bean.setValue(spc.getPv());
                }
                if("coupon".equals(field)){
                    bean.setValue(spc.getCoupon());
                }
                if("product_weight".equals(field)){
                    bean.setValue(spc.getProduct_weight());
                }
                if("asset_price".equals(field)){
                    bean.setValue(spc.getAsset_price());
                }
                if("stock".equals(field)){
                    bean.setValue(spc.getStock());
                }
                if("delivery_price".equals(field)){
                    bean.setValue(spc.getDelivery_price());
                }
                bean.setValue(bean.getValue());
            }
            fieldAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds editBeans from the selected spec values. Each selected value first becomes a single
     * entry with a copy of the template fields. Then every pair of entries from different groups
     * becomes a combined row. If no such pair exists, the single entries themselves become the
     * rows. Any row whose product_id equals a stored spec_value is then pre-filled from
     * specAttributes, and the row list is refreshed.
     */
    public void buildEditBeans() {
        List<SpecificationsEditBean> beanList = new ArrayList<>();
        SpecificationsFieldBean fieldBean;
        SpecificationsEditBean beans;
        for (int i = 0, size = specBeans.size(); i < size; i++) {
            List<SpecificationsTopBean> topBeans = specBeans.get(i).getChild();
            for (int j = 0, jSize = topBeans.size(); j < jSize; j++) {
                if (topBeans.get(j).isSelect()) {
                    beans = new SpecificationsEditBean();
                    beans.setSpec_group_name(specBeans.get(i).getName());
                    beans.setSpec_group_id(specBeans.get(i).getId());
                    beans.setProduct_name(topBeans.get(j).getName());
                    beans.setProduct_id(topBeans.get(j).getId());
                    List<SpecificationsFieldBean> fieldBeanList = new ArrayList<>();
                    for (SpecificationsFieldBean bean : fieldBeans) {
                        fieldBean = new SpecificationsFieldBean();
                        fieldBean.setEdit(bean.getEdit());
                        fieldBean.setField(bean.getField());
                        fieldBean.setName(bean.getName());
                        fieldBean.setRequire(bean.getRequire());
                        fieldBean.setValue(bean.getValue());
                        fieldBeanList.add(fieldBean);
                    }
                    beans.setField(fieldBeanList);
                    beanList.add(beans);
                } else {
                    // An unselected value loses its stored single-value entry, whose key is
                    // "groupId:valueId", so deselecting drops its saved prices. Only that exact
                    // form is compared, so combined keys are not removed here.
                    if (specAttributes.size() > 0) {
                        for (int k = 0; k < specAttributes.size(); k++) {
                            String posts = specBeans.get(i).getId() + ":" + topBeans.get(j).getId();
                            if (posts.equals(specAttributes.get(k).getSpec_value())) {
                                specAttributes.remove(k);
                            }
                        }
                    }
                }
            }
        }
        editBeans.clear();
        int beanListSize = beanList.size();
        for (int i = 0; i < beanListSize; i++) {
            SpecificationsEditBean bean = beanList.get(i);
            // j starts at i, so each unordered pair is visited once, and the group check skips j
            // == i. For example, entries A:r1 (red), A:r2 (blue) and B:s1 (S) give row "red,S"
            // with id "A:r1;B:s1" and row "blue,S" with id "A:r2;B:s1". Only pairs are formed, so
            // three groups give rows for each two of them, never triples.
            for (int j = i; j < beanListSize; j++) {
                if (!bean.getSpec_group_id().equals(beanList.get(j).getSpec_group_id())) {
                    Log.d("xccv", "(" + i + "," + j + ")" + bean.hashCode() + "," + bean.getField().hashCode());
                    beans = new SpecificationsEditBean();
                    beans.setProduct_name(bean.getProduct_name() + "," + beanList.get(j).getProduct_name());
                    // The combined id puts the earlier entry first, so a stored spec_value must
                    // list its groups in the same order for the pre-fill below to match it.
                    beans.setProduct_id(bean.getSpec_group_id() + ":" + bean.getProduct_id() + ";"
                            + beanList.get(j).getSpec_group_id() + ":" + beanList.get(j).getProduct_id());
                    List<SpecificationsFieldBean> fieldBeanList = new ArrayList<>();
                    // Each combined row gets fresh field copies of the current template values, so
                    // editing one row's beans does not touch another row.
                    for (SpecificationsFieldBean templateField : fieldBeans) {
                        fieldBean = new SpecificationsFieldBean();
                        fieldBean.setEdit(templateField.getEdit());
                        fieldBean.setField(templateField.getField());
                        fieldBean.setName(templateField.getName());
                        fieldBean.setRequire(templateField.getRequire());
                        fieldBean.setValue(templateField.getValue());
                        fieldBeanList.add(fieldBean);
                    }
                    beans.setField(fieldBeanList);
                    editBeans.add(beans);
                }
            }
        }
        if (specAttributes.size() > 0) {
            for (int p = 0; p < editBeans.size(); p++) {
                for (int n = 0; n < specAttributes.size(); n++) {
                    // A stored entry whose spec_value equals the row id overwrites the row's
                    // fields by name. If several entries match, the last one wins.
                    if (specAttributes.get(n).getSpec_value().equals(editBeans.get(p).getProduct_id())) {
                        for (int w = 0; w < editBeans.get(p).getField().size(); w++) {
                            String field = editBeans.get(p).getField().get(w).getField();
                            if ("product_no".equals(field)) {
                                Log.d("xccc", editBeans.get(p).getField().hashCode() + "data(" + p + ")(" + w + ")=(" + n + ")" + specAttributes.get(n).getProduct_no());
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getProduct_no());
                            }
                            if ("supply_price".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getSupply_price());
                            }
                            if ("sell_price".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getSell_price());
                            }
                            if ("market_price".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getMarket_price());
                            }
                            if ("pv".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getPv());
                            }
                            if ("coupon".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getCoupon());
                            }
                            if ("product_weight".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getProduct_weight());
                            }
                            if ("asset_price".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getAsset_price());
                            }
                            if ("stock".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getStock());
                            }
                            if ("delivery_price".equals(field)) {
                                editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getDelivery_price());
                            }
                        }
                    }
                }
            }
        }
        // No cross-group pair exists, for example when all selected values share one group or
        // nothing is selected. Each single entry then becomes a row with id "groupId:valueId", the
        // same form initData parses, and is pre-filled the same way.
        if (editBeans.size() == 0) {
            SpecificationsEditBean bean;
            int beanCount = beanList.size();
            for (int k = 0; k < beanCount; k++) {
                bean = beanList.get(k);
                bean.setProduct_name(bean.getProduct_name());
                bean.setProduct_id(bean.getSpec_group_id() + ":" + bean.getProduct_id());
                editBeans.add(bean);
            }
            if (specAttributes.size() > 0) {
                for (int p = 0; p < editBeans.size(); p++) {
                    for (int n = 0; n < specAttributes.size(); n++) {
                        if (specAttributes.get(n).getSpec_value().equals(editBeans.get(p).getProduct_id())) {
                            for (int w = 0; w < editBeans.get(p).getField().size(); w++) {
                                String field = editBeans.get(p).getField().get(w).getField();
                                if ("product_no".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getProduct_no());
                                }
                                if ("supply_price".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getSupply_price());
                                }
                                if ("sell_price".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getSell_price());
                                }
                                if ("market_price".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getMarket_price());
                                }
                                if ("pv".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getPv());
                                }
                                if ("coupon".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getCoupon());
                                }
                                if ("product_weight".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getProduct_weight());
                                }
                                if ("asset_price".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getAsset_price());
                                }
                                if ("stock".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getStock());
                                }
                                if ("delivery_price".equals(field)) {
                                    editBeans.get(p).getField().get(w).setValue(specAttributes.get(n).getDelivery_price());
                                }
                            }
                        }
                    }
                }
            }
        }
        editAdapter.notifyDataSetChanged();
    }

    /**
     * 根据类目获取规格信息
     */
    public final void requestCategory(String id) {
        // Request code 1 returns the spec groups, which OnMessageResponse handles in case 1.
        java.util.Map<String, Object> canshu = okHttps.getCanshuPaixu(new String[]{"category_id"}, new String[]{id});
        okHttps.httppost(ApiUrls.PRODUCT_SPEC_BY_CATEGORY, canshu, true, 1);
    }

    /**
     * 验证选择规格后编辑区域的内容
     */
    public final boolean validateBatchGrid() {
        valueRows.clear();
        for (int position = 0, size = editBeans.size(); position < size; position++) {
            // Reads input straight from the row views. List child position must equal row position
            // and grid child i must equal field i, so rows and fields are matched by view order,
            // not by bean.
            GridView gridView = (GridView) editListView.getChildAt(position).findViewById(ResourceIds.gridview);
            List<String> list = new ArrayList<>();
            for (int i = 0, length = fieldBeans.size(); i < length; i++) {
                View view = gridView.getChildAt(i);
                EditText editText = (EditText) view.findViewById(ResourceIds.editEditText);
                // The first empty required field (require "1") stops validation and shows its
                // name. Optional empty fields are kept as empty strings, so each row stays aligned
                // with fieldBeans.
                if (TextUtils.isEmpty(editText.getText().toString().trim()) && "1".equals(fieldBeans.get(i).getRequire())) {
                    showMessage(fieldBeans.get(i).getName() + "未填写！");
                    return false;
                } else {
                    list.add(editText.getText().toString().trim());
                }
            }
            valueRows.add(list);
        }
        // Zero rows means no spec value is selected, and that case is rejected.
        if (valueRows.size() == 0) {
            showMessage("信息不能为空！");
            return false;
        }
        return true;
    }

    /**
     * 获取单品规格信息，验证正确性
     */
    public final boolean validateSingleSpec() {
        valueRows.clear();
        List<String> list = new ArrayList<>();
        for (int i = 0, size = fieldBeans.size(); i < size; i++) {
            // Reads values from the template beans rather than from views. TextUtils.isEmpty
            // treats a null value as empty, and an optional null value is added as null.
            if (TextUtils.isEmpty(fieldBeans.get(i).getValue()) && "1".equals(fieldBeans.get(i).getRequire())) {
                showMessage(fieldBeans.get(i).getName() + "未填写！");
                return false;
            } else {
                list.add(fieldBeans.get(i).getValue());
            }
        }
        // Once every required field is filled, single-item mode replaces the rows with one
        // placeholder row that has an empty id and name. This keeps editBeans and valueRows at
        // the same length for the JSON loop in onClick; a failed check leaves the rows as they are.
        editBeans.clear();
        SpecificationsEditBean editBean = new SpecificationsEditBean();
        editBean.setProduct_name("");
        editBean.setProduct_id("");
        editBeans.add(editBean);
        valueRows.add(list);
        return true;
    }

    /**
     * 改变页面控件显示
     */
    public final void showContent(boolean isOperate) {
        // true shows the form and false shows the no-data view. Case 1 calls it with true for a
        // parsed spec list and false for a null one.
        if (isOperate) {
            dataScrollView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            dataScrollView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String bianhao = data.getExtras().getString("content");
                    // -1 writes into the first template field bean and refreshes the grid.
                    // Otherwise the text goes straight into the first EditText of the chosen row's
                    // grid rather than its bean; validateBatchGrid reads from the view, so it
                    // still sees the text.
                    if (-1 == selectedIndex) {
                        fieldBeans.get(0).setValue(bianhao);
                        fieldAdapter.notifyDataSetChanged();
                    } else {
                        ((EditText) ((GridView) editListView.getChildAt(selectedIndex)
                                .findViewById(ResourceIds.gridview)).getChildAt(0)
                                .findViewById(ResourceIds.editEditText)).setText(bianhao);
                    }
                    break;
                // After specs are added in the other screen, this reloads the template and then
                // the spec groups, which rebuilds the whole form.
                case 2:
                    requestSpecs();
                    break;
            }
        }
    }
}
