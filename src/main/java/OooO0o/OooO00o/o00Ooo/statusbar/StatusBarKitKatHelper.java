/*
 * Colors the status bar by making it translucent and placing a View of the status bar's height
 * behind it. The RGBA path puts its view in the content container under translucentViewId and uses
 * the color as given. The color path puts its view in the decor view under statusViewId, darkens
 * the color with blendColor and then makes the direct content children fit the system windows.
 * Each path looks for its view by id first, so repeated calls recolor one view instead of adding
 * more.
 */
package OooO0o.OooO00o.o00Ooo.statusbar;

import app.core.ViewIds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class StatusBarKitKatHelper {
   /**
    * The ids tag the inserted views so later calls can find them; separate ids keep the two paths'
    * views apart.
    */
   public static final int statusViewId;
   public static final int translucentViewId;
   public static int kitKatSdk = Build.VERSION_CODES.KITKAT;

   static {
      statusViewId = ViewIds.status_view;
      translucentViewId = ViewIds.translucent_view;
   }

   /**
    * Alpha here is true transparency, unlike in blendColor, where it darkens an opaque color.
    */
   public static View createStatusBarView(Activity activity, int redValue, int greenValue, int blueValue, int alpha) {
      View statusBarView = new View(activity);
      // The height is the platform status bar height, or 0 if the dimen is missing.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
      statusBarView.setLayoutParams(params);
      statusBarView.setBackgroundColor(Color.argb(alpha, redValue, greenValue, blueValue));
      statusBarView.setId(translucentViewId);
      return statusBarView;
   }

   public static View createStatusBarViewColor(Activity activity, int color, int alpha) {
      View statusBarView = new View(activity);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
      statusBarView.setLayoutParams(params);
      statusBarView.setBackgroundColor(blendColor(color, alpha));
      statusBarView.setId(statusViewId);
      return statusBarView;
   }

   /**
    * getIdentifier returns 0 when the dimen is not found, so the height falls back to 0.
    */
   public static int getStatusBarHeight(Context context) {
      int result = 0;
      int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
         result = context.getResources().getDimensionPixelOffset(resourceId);
      }

      return result;
   }

   public static void applyKitKatStatusBarArgb(Activity activity, int redValue, int greenValue, int blueValue, int alpha) {
      if (Build.VERSION.SDK_INT >= kitKatSdk) {
         // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar where the colored view
         // sits.
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         setStatusBarArgbView(activity, redValue, greenValue, blueValue, alpha);
      }

   }

   /**
    * Children that are not ViewGroups are left as they are; setClipToPadding clips the others'
    * children to the padded area.
    */
   public static void fitContentLayout(Activity activity) {
      // Only direct ViewGroup children get fitsSystemWindows, so their padding keeps content below
      // the translucent bar.
      ViewGroup contentGroup = (ViewGroup)activity.findViewById(android.R.id.content);
      int childCount = contentGroup.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = contentGroup.getChildAt(i);
         if (child instanceof ViewGroup) {
            child.setFitsSystemWindows(true);
            ((ViewGroup)child).setClipToPadding(true);
         }
      }

   }

   /**
    * A new view is appended as the last child, so it draws after the existing content.
    */
   public static void setStatusBarArgbView(Activity activity, int redValue, int greenValue, int blueValue, int alpha) {
      ViewGroup contentGroup = (ViewGroup)activity.findViewById(android.R.id.content);
      // Reusing an existing view makes repeated calls recolor it instead of stacking new views.
      View translucentView = contentGroup.findViewById(translucentViewId);
      if (translucentView != null) {
         if (translucentView.getVisibility() == View.GONE) {
            translucentView.setVisibility(View.VISIBLE);
         }

         translucentView.setBackgroundColor(Color.argb(alpha, redValue, greenValue, blueValue));
      } else {
         contentGroup.addView(createStatusBarView(activity, redValue, greenValue, blueValue, alpha));
      }

   }

   /**
    * The bar view is placed before the content is fitted. Only this path calls fitContentLayout;
    * the RGBA path leaves the content layout alone.
    */
   public static void applyKitKatStatusBarColor(Activity activity, int color, int alpha) {
      if (Build.VERSION.SDK_INT >= kitKatSdk) {
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         setStatusBarViewColor(activity, color, alpha);
         fitContentLayout(activity);
      }

   }

   /**
    * Works on the decor view rather than the content container, so it never touches the RGBA
    * path's view.
    */
   public static void setStatusBarViewColor(Activity activity, int color, int alpha) {
      ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
      View statusBarView = decorView.findViewById(statusViewId);
      if (statusBarView != null) {
         if (statusBarView.getVisibility() == View.GONE) {
            statusBarView.setVisibility(View.VISIBLE);
         }

         statusBarView.setBackgroundColor(blendColor(color, alpha));
      } else {
         decorView.addView(createStatusBarViewColor(activity, color, alpha));
      }

   }

   // darkens each channel by alpha and makes the result fully opaque
   public static int blendColor(int color, int alpha) {
      // Alpha 0 returns the color unchanged, keeping its own alpha. Example: color 0xFF808080 with
      // alpha 64 gives keep ≈ 0.749, and each channel becomes 128 × 0.749 + 0.5 ≈ 96.4, truncated
      // to 96. The result is 0xFF606060, and alpha 255 gives black.
      if (alpha == 0) {
         return color;
      } else {
         float keep = 1.0F - (float)alpha / 255.0F;
         return (int)((float)(color & 255) * keep + 0.5D) | ((int)((float)(color >> 16 & 255) * keep + 0.5D) << 16) | 0xff000000 | ((int)((float)(color >> 8 & 255) * keep + 0.5D) << 8);
      }
   }
}
