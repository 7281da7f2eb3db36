/*
 * Wraps a dimmed, animated Dialog inflated from a layout, which closes when the user taps outside
 * it. Its submit view dismisses the dialog, then marks the hosting activity's result as RESULT_OK
 * and finishes that activity. Callers only construct it and call show.
 */
package app.ui.dialog3;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class JoinBusinessDialog {
    public Dialog instance;
    public TextView submitView;

    public JoinBusinessDialog(final Context context) {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.dialog_business_join, null, false);
        instance = new Dialog(context, R.style.dialogDim);
        instance.setContentView(rootView);
        instance.setCanceledOnTouchOutside(true); // 外部点击取消
        instance.getWindow().setWindowAnimations(R.style.dialogAnim);
        submitView = (TextView) rootView.findViewById(ResourceIds.submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	dismiss();
            	// The constructor's context must be an Activity; any other Context makes this cast
            	// throw when submit is tapped.
            	Activity activity = (Activity) context;
            	activity.setResult(Activity.RESULT_OK);
            	activity.finish();
            }
        });

    }

	public void dismiss() {
		instance.dismiss();
	}

	public void show() {
		instance.show();
	}
}
