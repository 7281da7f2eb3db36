/*
 * Reads a search keyword and either returns it to the caller or opens a results screen chosen by
 * the type extra. The key extra pre-fills the input, and both the search button and the keyboard
 * search action run search.
 */
package com.shop.app.mall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calberel.app.R;
import com.shop.app.zenmelix.businesslist.ZenmeLixList;

import common.app.base.base.BaseActivity;

/**
 * 搜索页：输入关键词。以 startActivityForResult 打开时把 "keyword" 交回调用页；否则按 "type"
 * 打开结果页（shop 店铺列表，offline 线下商家，其余为商品列表，"businessId" 限定在该店铺内）。
 */
public class Search extends BaseActivity {
    public EditText keywordInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_search);
        keywordInput = findViewById(R.id.search_input);
        String key = getIntent().getStringExtra("key");
        if (!TextUtils.isEmpty(key)) {
            keywordInput.setText(key);
            // Puts the cursor after the pre-filled text so typing continues at its end.
            keywordInput.setSelection(key.length());
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.search).setOnClickListener(v -> search());
        keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    public final void search() {
        String keyword = keywordInput.getText().toString().trim();
        // getCallingActivity is non-null only when the page was started for a result. In that case
        // the caller receives the trimmed keyword, which may be empty, and no results screen
        // opens.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("keyword", keyword));
            finish();
            return;
        }
        String type = getIntent().getStringExtra("type");
        Intent intent;
        if ("shop".equals(type)) {
            intent = new Intent(this, ShopList.class);
        } else if ("offline".equals(type)) {
            intent = new Intent(this, ZenmeLixList.class);
            intent.putExtra("mIndustryId", getIntent().getStringExtra("mIndustryId"));
        } else {
            intent = new Intent(this, CommodityList.class);
            intent.putExtra("fromActivity", "keyword");
            intent.putExtra("uid", getIntent().getStringExtra("businessId"));
        }
        intent.putExtra("keyword", keyword);
        startActivity(intent);
        // Finishing removes the search page, so pressing back on the results returns to the page
        // before it.
        finish();
    }
}
