/*
 * Bottom sheet that collects a reason for cancelling one item and sends it through DialogModel.
 * newInstance puts the item id in the arguments, and observeCancelResult copies it into itemId
 * while registering the cancelResult observer from onCreateView. The button rejects a blank
 * reason; otherwise it sends the id, status "3" and the reason, then closes the sheet. A true
 * result shows a toast, posts PopupItem(54) on RxBus and finishes the host activity.
 */
package app.otc.dialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.core.AppState;
import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.update.util.ToastUtil;
import app.common.util.DensityUtils;
import app.pay.password2.LoadingDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.app.otc.model.DialogModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calberel.app.R;

import java.util.HashMap;
import java.util.Map;

public class CancelReasonDialog extends BottomSheetDialogFragment {

    public View rootView;

    public LoadingDialog loadingDialog;
    public DialogModel dialogModel;

    /**
     * Stays empty until observeCancelResult reads the "itemId" argument; a missing argument also
     * leaves it empty.
     */
    public String itemId = "";

    /**
     * Create the dialog through this factory. observeCancelResult dereferences getArguments(),
     * which returns null when no arguments were set.
     */
    public static CancelReasonDialog newInstance(String itemId) {
        CancelReasonDialog dialog = new CancelReasonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId); // 传递 String 参数
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The custom dialog sets its own peek height and gravity each time it starts.
        return new OtcBottomSheetDialog(getActivity(), R.style.BottomSheetEdit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_cancenl_bottom, container, false);
        dialogModel = ViewModelProviders.of(this).get(DialogModel.class);
        // The host activity, not this fragment, is given as the lifecycle owner.
        dialogModel.setLifecyleOwner(getActivity());
        loadingDialog = new LoadingDialog(getActivity(), "");
        // Must come after dialogModel and loadingDialog are assigned, because the observer uses
        // both.
        observeCancelResult();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent of rootView exists only once the dialog holds the content, so this runs in
        // onStart rather than in onCreateView.
        BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.from((View) rootView.getParent());
        rootView.measure(0, 0);
        // This runs after super.onStart, which starts the dialog, so the full screen height set
        // here replaces the 5/7 peek height from OtcBottomSheetDialog.
        bottomSheetBehavior.setPeekHeight(DensityUtils.getScreenHeight(AppState.getInstance().getApplicationContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        EditText editCancel = view.findViewById(R.id.cancelReason);
        TextView cancelBtn = view.findViewById(R.id.goCancel);
        cancelBtn.setOnClickListener(v -> {
            String reason = editCancel.getText().toString().trim();
            // For an empty or whitespace-only reason, the field's hint text is shown as the error
            // message.
            if (TextUtils.isEmpty(reason)){
                ToastUtil.showDebounced(editCancel.getHint().toString().trim());
            }else {
                Map params = new HashMap();
                params.put("id", itemId);
                params.put("status", "3");
                params.put("remark", reason);
                dialogModel.goUnderLineRechargeCancel(params, true);
                // The sheet closes as soon as the request is sent; the observer registered earlier
                // handles the result.
                dismiss();
            }
        });

        View dialogLayout = view.findViewById(R.id.rootView);
        // A tap on the outer layout closes the sheet.
        dialogLayout.setOnClickListener(view1 -> {
            dismiss();
        });
        View contentView = view.findViewById(com.calberel.app.R.id.content);
        contentView.setOnClickListener(view1 -> {
            //空实现，避免点击引发消失时间
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the reason field and the
        // button stay visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void observeCancelResult() {
        itemId = getArguments().getString("itemId", "");
        // The host is captured when the observer is registered; the null check guards the later
        // finish call.
        final Activity host = getActivity();
        dialogModel.observe(dialogModel.cancelResult, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                loadingDialog.dismissDialog();
                // A null value is ignored: no toast is shown and the sheet is not dismissed.
                if (result != null) {
                    if (result) {
                        ToastUtil.showDebounced("已撤销");
                        RxBus.getInstance().post(new PopupItem(54));
                        if (host != null)
                            host.finish();
                    } else {
                        ToastUtil.showDebounced("请求失败");
                    }
                    dismiss();
                }
            }
        });
    }
}
