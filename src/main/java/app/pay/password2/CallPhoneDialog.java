/*
 * Shows a dimmed, animated dialog that displays a phone number with a close icon and a call
 * button. The constructor builds the whole dialog, so showDialog and dismissDialog work right
 * after construction. Pressing call starts a call and then dismisses the dialog; without call
 * permission it opens the dialer instead.
 */
package app.pay.password2;

import androidx.core.content.ContextCompat;

import com.calberel.app.R;
import app.core.ViewIds;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CallPhoneDialog {
    public Dialog dialog;

    public CallPhoneDialog(final Context context, String phone) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.newcall_phone_dialog, null);
        TextView phoneTxt = (TextView) dialogView.findViewById(ViewIds.phone_num);
        TextView callBtn = (TextView) dialogView.findViewById(ViewIds.call_phone);
        ImageView closeImg = dialogView.findViewById(ViewIds.dialog_close);
        phoneTxt.setText(phone);
        dialog = new Dialog(context, R.style.dialogDim);
        dialog.setContentView(dialogView);
        // A tap outside the dialog cancels it, just like the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direct call is tried first. If CALL_PHONE is not granted, the intent is
                // replaced with ACTION_DIAL, which opens the dialer with the number filled in and
                // needs no permission. For example, phone "12345" gives the URI "tel:12345".
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // NEW_TASK lets startActivity work even when the context passed in is not an
                // Activity.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(callIntent);
                // The dialog is closed once the call or the dialer has been launched, whichever
                // intent was chosen.
                dismissDialog();
            }
        });
    }

    public void showDialog(){
        dialog.show();
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener){
        if (dialog != null){
            dialog.setOnDismissListener(onDismissListener);
        }
    }
}
