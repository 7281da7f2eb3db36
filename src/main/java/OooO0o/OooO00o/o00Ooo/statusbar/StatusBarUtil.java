/*
 * Sets the status bar color and icon shade for the running API level. Every setter does nothing
 * below API 19; it delegates the coloring to the Lollipop helper from API 21 and to the KitKat
 * helper on 19 and 20, then asks for dark icons. From API 23 dark icons use the platform
 * light-status-bar flag. Below that, two vendor-specific reflection hooks are both tried, and each
 * quietly fails on devices that lack it.
 */
package OooO0o.OooO00o.o00Ooo.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
   // MIUI exposes the dark status bar flag through its own window layout params
   public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
      // The runtime Window subclass is inspected because the extra-flag method is looked up on it,
      // not on Window.
      Class<? extends Window> clazz = activity.getWindow().getClass();

      try {
         Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
         Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
         int darkModeFlag = field.getInt(layoutParams);
         // Passing the flag as both arguments turns it on; passing 0 with the flag as the second
         // argument turns it off.
         Method setExtraFlags = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
         if (darkmode) {
            setExtraFlags.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
         } else {
            setExtraFlags.invoke(activity.getWindow(), 0, darkModeFlag);
         }

         return true;
      } catch (Exception e) {
         return false;
      }
   }

   // Flyme keeps the dark icon flag in a hidden field of WindowManager.LayoutParams
   public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean darkmode) {
      boolean result = false;

      try {
         WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
         Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
         Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
         darkFlag.setAccessible(true);
         meizuFlags.setAccessible(true);
         // The flag constant is static, hence getInt(null). The per-window bits are read from this
         // window's attributes, changed and written back.
         int bit = darkFlag.getInt(null);
         int value = meizuFlags.getInt(attributes);
         if (darkmode) {
            value |= bit;
         } else {
            value &= ~bit;
         }

         meizuFlags.setInt(attributes, value);
         // setAttributes is required for the window to apply the edited attributes.
         activity.getWindow().setAttributes(attributes);
         result = true;
      } catch (Exception e) {
         // not a Flyme device
      }

      return result;
   }

   /**
    * Does nothing below API 19 or for a null layout; the view's height comes from
    * getStatusBarHeight.
    */
   public static void addColorStatusBarView(Activity activity, ViewGroup layout, int bgcolor) {
      if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
         if (layout == null) {
            return;
         }

         View statusView = new View(activity);
         ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
         statusView.setBackgroundColor(bgcolor);
         // Index 0 puts the colored view before all existing children.
         layout.addView(statusView, 0, lp);
      }

   }

   /**
    * Returns 0 below API 19 and when the platform dimen is missing.
    */
   public static int getStatusBarHeight(Context context) {
      int result = 0;
      if (VERSION.SDK_INT < VERSION_CODES.KITKAT) {
         return 0;
      } else {
         if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
               result = context.getResources().getDimensionPixelOffset(resourceId);
            }
         }

         return result;
      }
   }

   public static void setStatusBarColor(Activity activity, int statusColor) {
      // Alpha 0 makes the blending return the color unchanged.
      setStatusBarColorWithAlpha(activity, statusColor, 0);
   }

   /**
    * Here alpha is the channel of the ARGB color itself, so low values let the content show
    * through.
    */
   public static void setStatusBarColorRgba(Activity activity, int redValue, int greenValue, int blueValue, int alpha) {
      if (VERSION.SDK_INT < VERSION_CODES.KITKAT) {
         return;
      }

      if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
         StatusBarLollipopHelper.applyLollipopStatusBarArgb(activity, redValue, greenValue, blueValue, alpha);
      } else if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
         StatusBarKitKatHelper.applyKitKatStatusBarArgb(activity, redValue, greenValue, blueValue, alpha);
      }

      // Dark icons are always requested after coloring. On API 23 and later this read-modify-write
      // runs after the Lollipop helper replaced all visibility flags, so the light-status-bar bit
      // is not lost.
      setDarkStatusIcon(activity, true);
   }

   public static void setDarkStatusIcon(Activity activity, boolean bDark) {
      if (VERSION.SDK_INT < VERSION_CODES.KITKAT) {
         return;
      }

      if (VERSION.SDK_INT >= VERSION_CODES.M) {
         View decorView = activity.getWindow().getDecorView();
         if (decorView != null) {
            // Read-modify-write keeps the other visibility flags.
            int vis = decorView.getSystemUiVisibility();
            if (bDark) {
               vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
               vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            decorView.setSystemUiVisibility(vis);
         }
      } else if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
         setMeizuStatusBarDarkIcon(activity, bDark);
         setMiuiStatusBarDarkMode(activity, bDark);
      }

   }

   public static void setStatusBarColorWithAlpha(Activity activity, int statusColor, int alpha) {
      if (VERSION.SDK_INT < VERSION_CODES.KITKAT) {
         return;
      }

      if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
         StatusBarLollipopHelper.applyLollipopStatusBarColor(activity, statusColor, alpha);
      } else if (VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
         StatusBarKitKatHelper.applyKitKatStatusBarColor(activity, statusColor, alpha);
      }

      setDarkStatusIcon(activity, true);
   }

   /**
    * All channels at 0 give a fully transparent bar; from API 21 the layout-fullscreen flag then
    * lets content draw beneath it.
    */
   public static void setTranslucentStatus(Activity activity) {
      setStatusBarColorRgba(activity, 0, 0, 0, 0);
   }
}
