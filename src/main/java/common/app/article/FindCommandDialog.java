/*
 * Shows a bottom-anchored input dialog for writing either a new comment or a reply. The
 * constructor inflates the layout, binds the fields and the submit click, and sets the window to
 * full width at the bottom with an animation and a transparent background. It also asks for the
 * soft keyboard each time the dialog is shown. show stores the mode and the target uid and adjusts
 * the hint and the button text. A non-empty submit passes the text to the listener's comment or
 * reply method according to mode, so setListener has to be called before the user can submit.
 */
package common.app.article;

import com.calberel.app.R;
import app.update.util.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FindCommandDialog {

    @BindView(R.id.command_detail)
    public EditText commandDetail;
    @BindView(R.id.btn_sub)
    public TextView btnSub;

    public Activity activity;
    public Dialog dialog;
    /**
     * Written by show; only the value 1 selects a reply, and any other value is treated as a plain
     * comment.
     */
    public int mode = 0; // 0评论，1回复
    /**
     * The uid stored by show and passed to onReplySubmit; it is ignored when a comment is
     * submitted.
     */
    public String replyTo = "";

    public FindCommandDialog(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_find_command, null);
        // Binding happens right after inflation, so commandDetail and btnSub are set and the
        // submit click is wired before any other method uses them.
        ButterKnife.bind(this, view);

        dialog = new Dialog(activity);
        // The window feature must be requested before setContentView, as Android does not allow it
        // afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // Clearing the decor padding and background lets the layout reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.windowAnimations = R.style.dialogAnim;
        window.setAttributes(attributes);

        // 自动打开键盘
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                // Requested from onShow because the text field must belong to a window that is
                // already showing before the keyboard can attach to it.
                imm.showSoftInput(commandDetail, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    public interface OnCommandSubmitListener {
        void onCommentSubmit(String content);

        void onReplySubmit(String to_uid, String content);
    }

    public OnCommandSubmitListener listener;

    public void setListener(OnCommandSubmitListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show(int mode, String nickname, String to_uid) {
        this.mode = mode;
        this.replyTo = to_uid;
        if (mode == 1) {
            // In reply mode the hint names the person being replied to, for example the reply
            // label followed by ": Ann".
            commandDetail.setHint(activity.getString(R.string.reply) + ": " + nickname);
            btnSub.setText(activity.getString(R.string.reply));
        } else {
            commandDetail.setHint(activity.getString(R.string.say_something));
            btnSub.setText(activity.getString(R.string.release));
        }

        dialog.show();
    }


    @OnClick(R.id.btn_sub)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sub:
                String detail = commandDetail.getText().toString();
                // An empty entry shows a toast and returns without calling the listener, so the
                // dialog stays open.
                if (detail == null || TextUtils.isEmpty(detail)) {
                    ToastUtil.showStringRes(R.string.say_something);
                } else {
                    // The hint goes back to the generic prompt after a submit, whatever mode was
                    // used.
                    commandDetail.setHint(R.string.say_something); // 初始化
                    if (mode == 1) {
                        listener.onReplySubmit(replyTo, detail);
                    } else {
                        listener.onCommentSubmit(detail);
                    }
                    // The field is cleared after the listener has the text; the dialog is not
                    // closed here, so the caller closes it with dismiss.
                    commandDetail.setText(""); // 清空
                }
                break;
            default:
                break;
        }
    }
}
