/*
 * Wraps a Dialog that shows a permission prompt inflated from a layout, with a close button and an
 * action button. The close button dismisses the dialog itself. The action button only runs the
 * caller's listener, so that listener has to call dismiss if the dialog should close. Touching
 * outside the dialog also cancels it.
 */
package ui.page;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.calberel.app.R;
import app.res.ids.ViewIds;

public class PermissionDialog {

    Dialog dialog;
    ImageView closeButton;
    Button permissionButton;

    public PermissionDialog(Context context, View.OnClickListener onClickListener){
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_tbk_getshare_permission, null);
        closeButton = root.findViewById(ViewIds.btn_close);
        permissionButton = root.findViewById(ViewIds.permission_btn);
        dialog = new Dialog(context, R.style.dialogDim);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);

        closeButton.setOnClickListener(v -> dismiss());
        permissionButton.setOnClickListener(onClickListener);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show(){
        dialog.show();
    }

    /**
     * Reports every way the dialog closes, including the close button and an outside touch.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        if(dialog!=null){
            dialog.setOnDismissListener(listener);
        }
    }
}
