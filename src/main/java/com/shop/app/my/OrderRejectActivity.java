/*
 * Collects an after-sale request for one order. Refund reasons load when the screen opens, the
 * user picks one in a list dialog and types an amount and a remark, and submit sends them through
 * the repository. Only the chosen reason is checked before sending. A successful request ends the
 * screen with RESULT_OK.
 */
package com.shop.app.my;

import app.ui.dialog.ListDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calberel.app.R;
import com.shop.app.model.MallDataRepository;
import com.shop.app.pojo.OrderRejectInfo;

import common.app.base.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后：选退款原因，填退款金额和说明后提交；成功时以 RESULT_OK 返回订单列表。
 */
public class OrderRejectActivity extends BaseActivity {
    /**
     * The intent extra key the caller must use for the order id; without it, orderId stays null.
     */
    public static String orderIdExtra = "orderId";

    public String orderId;
    public List<OrderRejectInfo.RejectReason> reasons = new ArrayList<>();
    public OrderRejectInfo.RejectReason reason;
    public TextView reasonText;
    public EditText moneyInput;
    public EditText remarkInput;
    public MallDataRepository repository = MallDataRepository.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_order_reject);
        orderId = getIntent().getStringExtra(orderIdExtra);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        reasonText = findViewById(R.id.reason);
        moneyInput = findViewById(R.id.money);
        remarkInput = findViewById(R.id.remark);
        reasonText.setOnClickListener(v -> chooseReason());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        // The reasons arrive asynchronously. Until they do, or if the call fails, the list stays
        // empty and the dialog offers no choices.
        repository.getRejectReasons(result -> {
            if (result.isSuccess() && result.getData() != null) {
                reasons.clear();
                reasons.addAll(result.getData());
            }
        });
    }

    public final void chooseReason() {
        List<String> names = new ArrayList<>();
        for (OrderRejectInfo.RejectReason r : reasons) {
            names.add(r.name);
        }
        ListDialog dialog = new ListDialog(this, getString(R.string.order_reject_reason), names);
        // position indexes reasons directly because names was built from that list in the same
        // order.
        dialog.itemClickListener = (parent, view, position, id) -> {
            reason = reasons.get(position);
            reasonText.setText(reason.name);
            dialog.hide();
        };
        dialog.show();
    }

    public final void submit() {
        // Blocks sending until a reason is chosen, reusing the dialog's title text as the prompt.
        if (reason == null) {
            Toast.makeText(this, R.string.order_reject_reason, Toast.LENGTH_SHORT).show();
            return;
        }
        OrderRejectInfo info = new OrderRejectInfo();
        info.id = orderId;
        // The reason's flag is sent, not its displayed name.
        info.reason = reason.flag;
        // Amount and remark are trimmed but not validated, so blank input is sent as an empty
        // string.
        info.money = moneyInput.getText().toString().trim();
        info.remark = remarkInput.getText().toString().trim();
        repository.reject(info, result -> {
            // The server's message is shown on success and failure alike, whenever it is
            // non-empty.
            if (!TextUtils.isEmpty(result.getInfo())) {
                Toast.makeText(this, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
            if (result.isSuccess()) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
