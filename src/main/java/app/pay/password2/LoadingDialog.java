/*
 * Wraps a modal loading dialog that shows a message and a looping Lottie animation and ignores
 * touches outside it. showDialog shows the dialog and then starts the animations. dismissDialog
 * closes it only while it is showing.
 */
package app.pay.password2;

import com.calberel.app.R;
import app.core.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class LoadingDialog {
    public TextView messageView;
    public LottieAnimationView animationView;
    public Dialog dialog;
    /**
     * Stays null unless a caller assigns it, so the frame-animation branches in showDialog and
     * dismissDialog are skipped by default.
     */
    public AnimationDrawable animationDrawable = null;

    public LoadingDialog(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.progress_view, null);
        messageView = (TextView) dialogView.findViewById(ViewIds.progress_messagess);
        messageView.setText(message);
        animationView = (LottieAnimationView) dialogView.findViewById(ViewIds.animation_view);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setMessage(String msg){
        messageView.setText(msg);
    }

    public boolean isLoading(){
        // Reports whether the dialog is currently on screen.
        if (dialog.isShowing()){
            return true;
        }else {
            return false;
        }
    }

    public void showDialog(){
        // Any exception from showing the dialog or starting an animation is caught and dropped, so
        // the caller gets no error.
        try {
            dialog.show();
            if (animationView != null){
                // INFINITE repeats the Lottie animation until it is stopped.
                animationView.setRepeatCount(LottieDrawable.INFINITE);
                animationView.playAnimation();
            }
            if (animationDrawable != null) {
                animationDrawable.setOneShot(false);
                animationDrawable.start();
            }
        }catch (Exception e){
        }
    }

    public void dismissDialog(){
        // When the dialog is not showing, the call does nothing, so a second dismiss is harmless.
        if (dialog.isShowing()){
            try {
                dialog.dismiss();
                if (animationDrawable != null){
                    animationDrawable.stop();
                }
            }catch (Exception e){
            }
        }
    }
}
