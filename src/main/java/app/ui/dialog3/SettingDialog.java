/*
 * Builds a dimmed, animated dialog with a name label, a text input and yes/no buttons. The no
 * button only dismisses it. The yes button does nothing until the caller attaches a listener
 * through setPositiveListnner. That listener usually reads the input through getInputText and
 * closes the dialog itself through dismiss.
 */
package app.ui.dialog3;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class SettingDialog {
	public Dialog instance;
	public TextView nameView;
	public EditText msg;
	public Button yes, no;

	public SettingDialog(Context context, String name) {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.settingdialog_layout, null, false);
		instance = new Dialog(context, R.style.dialogDim);
		instance.setContentView(rootView);
		instance.setCanceledOnTouchOutside(true); // 外部点击取消
		instance.getWindow().setWindowAnimations(R.style.dialogAnim);
		nameView = (TextView) rootView.findViewById(ResourceIds.nameTextView);
		msg = (EditText) rootView.findViewById(ResourceIds.msg);
		yes = (Button) rootView.findViewById(ResourceIds.yes);
		no = (Button) rootView.findViewById(ResourceIds.no);

		// A null or empty name leaves whatever text the layout gives the label.
		if (!TextUtils.isEmpty(name)) {
			nameView.setText(name);
		}
		rootView.findViewById(ResourceIds.no).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
					}
				});
	}

	public void dismiss() {
		instance.dismiss();
	}

	public String getInputText() {
		// Leading and trailing whitespace is dropped, so input of only spaces comes back as an
		// empty string.
		return msg.getText().toString().trim();
	}

	public void show() {
		instance.show();
	}

	/**
	 * Replaces any earlier listener; the dialog stays open unless the listener calls dismiss.
	 */
	public void setPositiveListnner(View.OnClickListener listnner) {
		yes.setOnClickListener(listnner);
	}
}
