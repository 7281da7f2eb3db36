/*
 * Shows a full-width list of strings with a cancel button at the bottom of the activity, and it
 * appears as soon as the constructor runs. When dimBackground is true, the activity window is
 * dimmed to half opacity while the list is up, and a dismiss listener restores it. Callers attach
 * item handling afterwards through setOnItemClickListener. They close the popup through dismiss().
 */
package app.dialog;

import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.core.ViewIds;
import app.ui.picker.adapter.StringListAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

public class ListPopup {
   public PopupWindow popupWindow;
   public View contentView;
   public ListView listView;

   public ListPopup(final Activity activity, List<String> itemList, final boolean dimBackground) {
      if (this.popupWindow == null) {
         if (this.contentView == null) {
            this.contentView = LayoutInflater.from(activity).inflate(R.layout.bt_poplist, null);
            this.listView = (ListView)this.contentView.findViewById(ViewIds.listview);
            this.listView.setAdapter(new StringListAdapter(activity, itemList));
            // The listener reads popupWindow only when a click arrives. By then the popup has been
            // created further down in this constructor.
            this.contentView.findViewById(ViewIds.btn_cancel).setOnClickListener(new android.view.View.OnClickListener() {
               public void onClick(View v) {
                  ListPopup.this.popupWindow.dismiss();
               }
            });
         }

         // Full width, wrap-content height, and focusable so outside touches and back
         // can dismiss it.
         this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
         this.popupWindow.setAnimationStyle(R.style.dialogAnim);
         // A fully transparent background, so only the inflated layout is visible.
         this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
         if (dimBackground) {
            // dim the activity while the popup is shown
            TimeFormatter.setWindowAlpha(0.5F, activity.getWindow());
            // This listener is installed only when dimming. A full-opacity reset therefore happens
            // exactly when a dim was applied, whether the popup closes by cancel, outside touch,
            // back, or dismiss().
            this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
               public void onDismiss() {
                  TimeFormatter.setWindowAlpha(1.0F, activity.getWindow());
               }
            });
         }

         // Anchors the list at the bottom of the window.
         this.popupWindow.showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
      } else {
         if (dimBackground) {
            TimeFormatter.setWindowAlpha(0.5F, activity.getWindow());
         }

         this.popupWindow.showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
      }

   }

   public void dismiss() {
      this.popupWindow.dismiss();
   }

   /**
    * Picking an item does not close the popup; the handler must call dismiss() itself. Until this
    * is set, taps on items do nothing.
    */
   public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
      this.listView.setOnItemClickListener(onItemClickListener);
   }
}
