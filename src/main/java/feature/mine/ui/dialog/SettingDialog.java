/*
 * Wraps a plain Dialog that has a title, one text field and yes/no buttons, inflated from
 * settingdialog_layout. The no button closes the dialog by itself. The caller attaches the yes
 * action with setPositiveListnner, reads the trimmed input with getInputText, and opens the dialog
 * with show.
 */
package feature.mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calberel.app.R;

public class SettingDialog {
    public Dialog dialog;//自定义的dialog
    public TextView nameTextView;
    public EditText msgEdit;
    public Button yesButton;//yesButton按钮点击
    public Button noButton;//no按钮点击

    public SettingDialog(Context context,String title) {
        // It inflates with no parent, because the view only becomes the dialog's content on the
        // next lines.
        View contentView = LayoutInflater.from(context).inflate(R.layout.settingdialog_layout, null);
        dialog = new Dialog(context, R.style.dialogDim);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        nameTextView=contentView.findViewById(R.id.nameTextView);
        msgEdit=contentView.findViewById(R.id.msg);
        yesButton=contentView.findViewById(R.id.yes);
        noButton=contentView.findViewById(R.id.no);

       // An empty or null title leaves the layout's own text in place.
       if (!TextUtils.isEmpty(title)){
           nameTextView.setText(title);
       }
        // Only the no button is wired here, and the yes button does nothing until
        // setPositiveListnner is called.
        contentView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * 关闭dialog
     */
    public void close() {
        dialog.dismiss();
    }

    public String getInputText(){
       // Leading and trailing spaces are removed, so input made of spaces only comes back as "".
       return msgEdit.getText().toString().trim();
    }

    public void setInputText(String msg){
        // An empty or null value is ignored and leaves the field's current text, so this call
        // cannot clear the field.
        if (!TextUtils.isEmpty(msg)){
            msgEdit.setText(msg);
        }
    }
    public void show() {
        dialog.show();
    }
    /**
     * Nothing here dismisses the dialog on yes, so the caller's listener must call close() itself
     * if the dialog should go away. Each call replaces the earlier listener.
     */
    public void setPositiveListnner(View.OnClickListener clickListener){
        yesButton.setOnClickListener(clickListener);
    }


}
