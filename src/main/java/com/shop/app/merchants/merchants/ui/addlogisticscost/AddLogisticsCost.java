/*
 * Android screen for creating or editing a freight cost template made of cost rule rows shown in a
 * ListView. afterInit reads an optional LogisticsCostListBean extra and seeds beanList from its
 * ext_list, appending a blank type "0" row when there is no extra or its type is "0". It then asks
 * the view model for the cost configuration, whose observer fills the pricing-type dialog and the
 * adapter's per-type list. Before validating or opening the region picker, syncBeanFieldsFromViews
 * copies typed values back into beanList, and the Region result writes the area into the row at
 * clickedPosition. Saving validates, asks for a name, serializes beanList with Gson and calls save
 * or update; a true result sets RESULT_OK and finishes.
 */
package com.shop.app.merchants.merchants.ui.addlogisticscost;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import com.calberel.app.R;
import app.merchants.adapter.LogisticsCostAdapter;
import app.merchants.logistics.costconfig.LogisticsCostConfigViewModel;
import app.common.util.DebugLog;
import app.update.util.ToastUtil;
import app.dialog.InputDialog;
import app.listener.CommodityActionListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.AddLogisticsCostBean;
import com.shop.app.merchants.merchants.beans.FreightTypeBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostconfigBean;
import com.shop.app.merchants.merchants.ui.Region.Region;

import common.app.base.model.http.config.HttpMethods;
import common.app.mvvm.base.BaseActivity;
import common.app.pojo.BottomListItemBean;
import common.app.ui.view.BottomListDialog;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 物流添加页面 */
public class AddLogisticsCost extends BaseActivity<LogisticsCostConfigViewModel>
        implements View.OnClickListener {

    public TitleBarView titleBar;
    public TextView freightTypeView;
    public ListView listView;
    public LogisticsCostAdapter adapter;

    public LinearLayout linearLayout;

    /**
     * Index of the row whose region pick is in progress; set before Region starts and read in
     * onActivityResult, so nothing may change it while that activity is open.
     */
    public int clickedPosition;
    /**
     * Code of the selected pricing type, sent as freight_type; null until the passed template or
     * the first config entry sets it. The value "0" makes isInputValid skip all row checks.
     */
    public String freightTypeCode;
    /**
     * Built only when the config arrives with at least one freight type, so it stays null until
     * then and onClick must guard it.
     */
    public BottomListDialog typeDialog;
    /**
     * Row data handed to the adapter; every change here is followed by notifyDataSetChanged, and
     * the whole list becomes the freight_ext JSON on save.
     */
    public List<AddLogisticsCostBean> beanList = new ArrayList<>();
    /**
     * Reused for two intents: the launching intent in afterInit, then each Region launch intent.
     */
    public Intent intentRegion;
    /**
     * Prefilled into the name dialog only when it is not empty.
     */
    public String inputText = "";
    /**
     * Template being edited; null means create mode, which makes saveCost call save instead of
     * update.
     */
    public LogisticsCostListBean freight = null;

    @Override
    public void initView(View view) {
        super.initView(view);
        titleBar = findViewById(R.id.title_bar);
        freightTypeView = findViewById(R.id.jijiafangshi);
        listView = findViewById(R.id.listview);
        linearLayout = findViewById(R.id.setLinearLayout);

        // Inflated with no parent and added as the list footer, so its add button scrolls below
        // the last rule row.
        View footView =
                LayoutInflater.from(this)
                        .inflate(R.layout.addlogisticscost_footview, null);

        footView.findViewById(R.id.addLinearLayout).setOnClickListener(this);
        adapter = new LogisticsCostAdapter(this, beanList);
        // The adapter's onScrollStart callback serves as the region-pick trigger for a row: it
        // stores the position, syncs typed values into beanList so they survive the refresh after
        // the result, and launches Region with request code 1, which onActivityResult handles.
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {
                clickedPosition = position;
                syncBeanFieldsFromViews();
                intentRegion = new Intent(AddLogisticsCost.this, Region.class);
                startActivityForResult(intentRegion, 1);
            }

            @Override
            public void onScrollStep(int position) {

            }

            @Override
            public void onScrollEnd(int position) {

            }
        });
        listView.setAdapter(adapter);
        listView.addFooterView(footView);

        findViewById(R.id.preservationButton).setOnClickListener(this);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        titleBar.setOnTitleBarClickListener(
                new TitleBarView.OnTitleBarClickListener(){
                    @Override
                    public void onBackClick() {
                        finish();
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
        freightTypeView.setOnClickListener(this);
        // The "freightId" extra carries the whole template bean, cast to LogisticsCostListBean,
        // not just an id.
        intentRegion = getIntent();
        freight =
                (LogisticsCostListBean)
                        intentRegion.getSerializableExtra("freightId");

        getViewModel()
                .observe(getViewModel().costConfig, new Observer<LogisticsCostconfigBean>() {
                    @Override
                    public void onChanged(final LogisticsCostconfigBean bean) {

                        DebugLog.logDebug("logN",String.valueOf(bean));

                        if (bean != null) {

                            // Nothing happens unless the config has at least one freight type,
                            // leaving typeDialog null.
                            if (bean.getFreight_type() != null
                                    && bean.getFreight_type().size() > 0) {

                                List<BottomListItemBean> types = new ArrayList<>();

                                // 第一次赋值
                                if (TextUtils.isEmpty(freightTypeCode)) {
                                    freightTypeView.setText(
                                            bean.getFreight_type().get(0).getName());
                                    freightTypeCode = bean.getFreight_type().get(0).getCode();
                                    if (bean.getFreight_type().get(0).getList().size() > 0) {
                                        listView.setVisibility(View.VISIBLE);
                                    }
                                }

                                // 构建弹框选项并回显当前类型
                                for (int i = 0; i < bean.getFreight_type().size(); i++) {
                                    types.add(
                                            new BottomListItemBean(
                                                    bean.getFreight_type().get(i).getName()));

                                    if (!TextUtils.isEmpty(freightTypeCode)
                                            && freightTypeCode.equals(
                                                    bean.getFreight_type().get(i).getCode())) {
                                        freightTypeView.setText(
                                                bean.getFreight_type().get(i).getName());
                                        adapter.setFreightTypes(bean.getFreight_type().get(i).getList());
                                    }
                                }

                                // 初始化底部弹框
                                typeDialog =
                                        new BottomListDialog(
                                                AddLogisticsCost.this,
                                                getString(R.string.app_string_1117),
                                                types);

                                // 底部弹框选项点击
                                typeDialog.setOnItemClickListener(
                                        new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(
                                                    AdapterView<?> parent,
                                                    View view,
                                                    int position,
                                                    long id) {
                                                // Example: with types [code "0" with an empty list,
                                                // code "1" with two entries], picking position 1
                                                // sets freightTypeCode to "1", gives the adapter the
                                                // two entries and shows the list. Existing rows in
                                                // beanList are left as they are.
                                                typeDialog.dismiss();
                                                freightTypeView.setText(
                                                        bean.getFreight_type()
                                                                .get(position)
                                                                .getName());
                                                // 获取底部弹框选项建对应的类型
                                                freightTypeCode =
                                                        bean.getFreight_type()
                                                                .get(position)
                                                                .getCode();
                                                adapter.setFreightTypes(
                                                        bean.getFreight_type()
                                                                .get(position)
                                                                .getList());
                                                if (bean.getFreight_type().get(position).getList().size() < 1){
                                                    listView.setVisibility(View.GONE);
                                                }else {
                                                    listView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });

        // 初始化返回数据
        listView.setVisibility(View.GONE);
        // The list starts hidden and is shown here only for a template whose type is not "0". This
        // runs before loadCostConfig, so in edit mode freightTypeCode is already set and the
        // observer's first-assignment branch is skipped.
        if (freight != null) {
            // Concatenation with "" turns whatever getFreight_type returns into the string form
            // compared against config codes, e.g. 1 becomes "1".
            freightTypeCode = "" + freight.getFreight_type();
            freightTypeView.setText(freight.getFreight_type_hint());

            beanList.addAll( freight.getExt_list());
            if (!freightTypeCode.equals("0")) {
                listView.setVisibility(View.VISIBLE);
            } else {
                addCostItem("0");
            }
        } else {
            addCostItem("0");
        }

        // Requested after freightTypeCode is set, so the observer's matching loop can find the
        // template's type.
        getViewModel().loadCostConfig();


        // 添加
        getViewModel()
                .observe(getViewModel().saveResult, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showDebounced(getString( R.string.caozuo_success));
                        }
                    }
                });

        // 保存
        getViewModel()
                .observe(getViewModel().updateResult, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean data) {
                        if (data) {
                            // 数据刷新
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showDebounced(getString( R.string.caozuo_success));
                        }
                    }
                });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_addlogisticscost;
    }

    //----------------------------------- Save / Load ---------------------------------//

    /** + 添加：追加一条费用规则（Type=2），需要填写有效参数后方可添加 */
    public final void addFreightRow() {
        // Existing rows must pass validation before another row can be appended.
        if (isInputValid()) {
            addCostItem("2");
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showDebounced(getString( R.string.app_string_250));
        }
    }

    /** 在列表中添加一行空费用规则 */
    public final void addCostItem(String type) {
        // Every text field starts as an empty string rather than null, so TextUtils.isEmpty sees
        // it as unfilled and Gson, which skips null fields by default, still writes each key into
        // freight_ext.
        AddLogisticsCostBean item = new AddLogisticsCostBean();
        item.setEdit(false);
        item.setId("");
        item.setType(type);
        item.setFirst("");
        item.setFirst_price("");
        item.setLast("");
        item.setLast_price("");
        item.setArea("");
        item.setArea_name("");
        beanList.add(item);
        adapter.notifyDataSetChanged();
    }

    //----------------------------------- 按钮方法 ---------------------------------//

    /** 弹出命名对话框，确认后提交保存 */
    public final void showConfirmDialog() {
        final InputDialog dialog = new InputDialog(this, getString( R.string.app_string_250));
        if (!"".equals(inputText)) {
            dialog.setText(inputText);
        }
        // The dialog is shown before its listeners are attached; the button clicks still reach
        // them because they arrive later.
        dialog.show();
        dialog.setOnNegativeClick(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setOnPositiveClick(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 关闭弹窗
                        dialog.dismiss();
                        // 保存并退出
                        saveCost(dialog.getText());
                    }
                });
    }

    /**
     * 执行保存：有 freightId 调 save 接口，否则调 add 接口。
     *
     * @param name 用户在对话框输入的模板名称
     */
    public final void saveCost(String name) {
        // Serializes beanList as it stands now; isInputValid synced the visible rows just before
        // the dialog opened.
        String freightExt = new Gson().toJson(beanList);
        if (freight == null) {
            // Keys and values are parallel arrays paired by position, so their order must match.
            String[] keys = new String[]{"freight_name", "freight_type", "freight_ext"};
            String[] values = new String[]{name, freightTypeCode, freightExt};
            Map<String, String> data =
                    HttpMethods.getInstance().convertToMap(keys, values);
            getViewModel().save(data);
        } else {
            // Edit mode also sends the template's id so the existing template is updated.
            String[] keys = new String[]{"id", "freight_type", "freight_name", "freight_ext"};
            String[] values = new String[]{freight.getId(), freightTypeCode, name, freightExt};
            Map<String, String> data =
                    HttpMethods.getInstance().convertToMap(keys, values);
            getViewModel().update(data);
        }
    }

    /** 将列表中已显示行的输入框内容同步回对应的费用规则 */
    public final void syncBeanFieldsFromViews() {
        // Reads only the row views the ListView currently has attached; rows scrolled out have no
        // child view and keep their last stored values. getChildAt counts from the first visible
        // row, so rule i is child i - getFirstVisiblePosition().
        for (int i = 0, size = beanList.size(); i < size; i++) {
            // Example: if the first visible row is 3, rule 5 maps to child 2. Indexes stay below
            // beanList.size(), so the footer view is never read.
            View convertView = listView.getChildAt(i - listView.getFirstVisiblePosition());
            if (convertView == null) {
                continue;
            }
            EditText firstEdit = (EditText) convertView.findViewById(R.id.firstEditText);
            EditText lastEdit = (EditText) convertView.findViewById(R.id.lastEditText);
            EditText shouzhongEdit = (EditText) convertView.findViewById(R.id.shouzhongEditText);
            EditText cizhongEdit = (EditText) convertView.findViewById(R.id.cizhongEditText);
            // The shouzhong field feeds first_price and the cizhong field feeds last_price.
            beanList.get(i).setFirst(firstEdit.getText().toString());
            beanList.get(i).setFirst_price(shouzhongEdit.getText().toString());
            beanList.get(i).setLast(lastEdit.getText().toString());
            beanList.get(i).setLast_price(cizhongEdit.getText().toString());
        }
    }

    //----------------------------------- 全局 ---------------------------------//

    /** 接收地区选择 Activity 的返回结果，将选中的地区回填到对应 item */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled pick leaves the row unchanged.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1:
                Bundle region = data.getExtras();
                // The "name" extra is stored as the area code and "uiname" as its display text; an
                // empty code changes nothing.
                String acode = region.getString("name");
                if (!TextUtils.isEmpty(acode)) {
                    beanList.get(clickedPosition).setArea_name(region.getString("uiname"));
                    beanList.get(clickedPosition).setArea(acode);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /** 点击事件分发：保存按钮、添加行按钮、计价方式选择按钮 */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.preservationButton) {
            // 保存按钮：校验通过后弹出确认命名对话框
            if (isInputValid()) {
                showConfirmDialog();
            } else {
                ToastUtil.showDebounced(getString( R.string.app_string_250));
            }
        } else if (id == R.id.addLinearLayout) {
            // 添加新费用行
            addFreightRow();
        } else if (id == R.id.jijiafangshi) {
            // 弹出计价方式选择底部列表
            if (typeDialog != null) {
                typeDialog.show();
            }
        }
    }

    /**
     * 校验表单输入是否完整。
     * <ol>
     *   <li>freightTypeCode 为 "0" 时，表示无需校验，直接返回 true</li>
     *   <li>freightTypeCode 为其他值时，遍历所有费用规则，要求首重、续重不为空，非默认规则的地区也不为空</li>
     * </ol>
     *
     * @return true 表示所有字段填写完整，可以提交；false 表示存在空字段
     */
    public final boolean isInputValid() {
        // Type code "0" skips all checks, so saving that type never requires first, last or area
        // values; an unset freightTypeCode falls through to the row checks.
        if ("0".equals(freightTypeCode)) {
            return true;
        }
        boolean isSuccess = true;
        // Syncs first so values typed into the visible rows are checked, not stale bean fields.
        syncBeanFieldsFromViews();
        // The loop checks every row and does not stop at the first failure. first and last must be
        // non-empty on each row, and the area only on rows whose type is not "0"; prices are not
        // checked. Example: a type "0" row with first and last filled but no area passes, while a
        // type "2" row without an area fails.
        for (int i = 0, size = beanList.size(); i < size; i++) {
            AddLogisticsCostBean bean = beanList.get(i);
            if (TextUtils.isEmpty(bean.getFirst())) {
                isSuccess = false;
            }
            if (TextUtils.isEmpty(bean.getLast())) {
                isSuccess = false;
            }
            if (TextUtils.isEmpty(bean.getArea_name()) && !bean.getType().equals("0")) {
                isSuccess = false;
            }
        }
        return isSuccess;
    }
}
