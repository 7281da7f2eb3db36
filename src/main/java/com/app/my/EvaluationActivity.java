/*
 * Screen for writing a comment on an order, whose id arrives as the orderId intent extra. onCreate
 * sets the layout and closes the screen at once with a toast when the id is missing or empty.
 * initData keeps a hint text in step with the comment box, showing how many of 100 characters
 * remain as the user types.
 */
package com.app.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.model.DataRepository;
import com.calberel.app.R;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class EvaluationActivity extends BaseActivity implements View.OnClickListener {
    public String orderId;
    /**
     * Key under which callers put the order id when starting this screen.
     */
    public static String EXTRA_ORDER_ID = "orderId";
    public TitleBarView titleBar;
    public TextView hintView;
    public EditText commentInput;

    public EvaluationActivity() {
        DataRepository.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_order_evaluation);
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(orderId)) {
            showToast(getString(R.string.order_info_null));
            finish();
        }
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        hintView = findViewById(R.id.text);
        commentInput = findViewById(R.id.comments);
        // Clicks on the go view are routed to this activity's onClick.
        findViewById(R.id.go).setOnClickListener(this);
    }

    @Override
    public void initData() {
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The remaining count is 100 minus the current length, placed between two string
                // resources, so with 30 characters typed it reads 70. The count is not clamped, so
                // text over 100 characters gives a negative number.
                hintView.setText((getString(R.string.app_string_400) + (100 - charSequence.length()) + getString(R.string.app_string_401)));
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });
    }

    @Override
    public void onClick(View view) {
    }
}
