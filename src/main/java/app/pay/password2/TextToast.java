/*
 * Builds a short toast from a custom layout that shows only a message. The caller may set gravity
 * before calling show.
 */
package app.pay.password2;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class TextToast {
    public Toast toast;
    public TextToast(Context context, String message) {

        View root = LayoutInflater.from(context).inflate(R.layout.toast_views, null);
        TextView textView = root.findViewById(ViewIds.toast_text);

        textView.setText(message);
        if (toast != null) {
            toast.cancel();
        }
        // A Toast given its own view through setView displays the inflated layout rather than the
        // default text style.
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(root);
    }


    public void show(){
        toast.show();
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {

        toast.setGravity(gravity, xOffset, yOffset);
    }
}
