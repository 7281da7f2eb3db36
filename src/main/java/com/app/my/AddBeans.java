/*
 * Shows a text field with a live counter of the characters left out of 45, plus a title bar whose
 * back action closes the screen.
 */
package com.app.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.calberel.app.R;


import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class AddBeans extends BaseActivity implements View.OnClickListener {
    public TitleBarView titleBar;

    public EditText editText;
    public TextView countView;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        editText = (EditText) findViewById(R.id.beizhu);
        countView = (TextView) findViewById(R.id.text);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        // The counter changes only on edits; until the first edit the text view keeps the layout's
        // own content.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is 45 minus the current text length, placed between two
                // string resources; typing 10 characters shows 35, and text longer than 45 gives a
                // negative number because the count is not clamped.
                countView.setText(getString(R.string.app_string_381)+String.valueOf(45 - s.length())+getString(R.string.app_string_382));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_addbeans);
    }
}
