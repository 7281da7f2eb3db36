/*
 * Builds a short toast from a custom layout holding a message and an image. Callers may hide the
 * image or change gravity before calling show.
 */
package app.pay.password2;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ImageToast {
    public Toast toast;
    public ImageView imageView;
    public ImageToast(Context context, String message) {

        View root = LayoutInflater.from(context).inflate(R.layout.toast_view, null);

        TextView textView = root.findViewById(ViewIds.toast_text);
        imageView = root.findViewById(ViewIds.toast_img);

        textView.setText(message);

        if (toast != null) {
            toast.cancel();
        }

        // A Toast given its own view through setView shows the inflated layout instead of the
        // default text toast.
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(root);
    }

    public void show(){
        toast.show();
    }

    public void hideImage(){
        if (imageView != null) {
            // GONE removes the image from the layout, leaving only the message text.
            imageView.setVisibility(View.GONE);
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {

        toast.setGravity(gravity, xOffset, yOffset);
    }
}
