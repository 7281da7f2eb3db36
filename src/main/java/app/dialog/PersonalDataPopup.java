/*
 * A bottom popup with confirm, cancel and close buttons. The constructor builds it and shows it
 * immediately, and the given window is dimmed to half opacity until the popup is dismissed.
 * Confirm and cancel report to a PersonalDataListener and then dismiss the popup. The close button
 * only dismisses, through this class's own onClick.
 */
package app.dialog;

import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

public class PersonalDataPopup implements android.view.View.OnClickListener {
   public Context context;
   public View popupView;
   public PopupWindow popupWindow;
   public Window window;
   public PersonalDataListener listener;

   public PersonalDataPopup(Context context, Window window) {
      this.context = context;
      this.window = window;
      // initViews must come first, because showPopup wraps popupView. The popup is already visible
      // when the constructor returns, so setListener must follow right away. A tap on btn1 or btn2
      // with no listener set throws a NullPointerException.
      this.initViews();
      this.showPopup();
   }

   public final void showPopup() {
      this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      this.popupWindow.setAnimationStyle(R.style.dialogAnim);
      this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
      TimeFormatter.setWindowAlpha(0.5F, this.window);
      this.popupWindow.showAtLocation(this.popupView, Gravity.BOTTOM, 0, 0);
      // Attached after showing, but it still runs on the later dismissal, so full opacity comes
      // back however the popup is closed.
      this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
         public void onDismiss() {
            TimeFormatter.setWindowAlpha(1.0F, PersonalDataPopup.this.window);
         }
      });
   }

   public void setListener(PersonalDataListener listener) {
      this.listener = listener;
   }

   public final void initViews() {
      this.popupView = LayoutInflater.from(this.context).inflate(R.layout.personaldata_pop, null);
      this.popupView.findViewById(ViewIds.btn1).setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View v) {
            // The listener is called before dismissal, so the popup is still showing while the
            // callback runs.
            PersonalDataPopup.this.listener.onConfirm();
            PersonalDataPopup.this.popupWindow.dismiss();
         }
      });
      this.popupView.findViewById(ViewIds.btn2).setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View v) {
            PersonalDataPopup.this.listener.onCancel();
            PersonalDataPopup.this.popupWindow.dismiss();
         }
      });
      this.popupView.findViewById(ViewIds.btn_cancel).setOnClickListener(this);
   }

   /**
    * Only btn_cancel is routed to this method, and other ids are ignored.
    */
   public void onClick(View v) {
      if (v.getId() == ViewIds.btn_cancel) {
         this.popupWindow.dismiss();
      }

   }

   public interface PersonalDataListener {
      void onConfirm();

      void onCancel();
   }
}
