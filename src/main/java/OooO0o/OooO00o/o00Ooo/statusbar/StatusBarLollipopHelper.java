package OooO0o.OooO00o.o00Ooo.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StatusBarLollipopHelper {
   public static int lollipopSdk = Build.VERSION_CODES.LOLLIPOP;

   public static void applyLollipopStatusBarArgb(Activity activity, int redValue, int greenValue, int blueValue, int alpha) {
      if (Build.VERSION.SDK_INT >= lollipopSdk) {
         // This replaces every visibility flag, which is why callers set the icon mode afterwards.
         activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
         // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to apply;
         // FLAG_TRANSLUCENT_STATUS is cleared so it does not override the color.
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         activity.getWindow().setStatusBarColor(Color.argb(alpha, redValue, greenValue, blueValue));
      }
   }

   public static void applyLollipopStatusBarColor(Activity activity, int statusColor, int alpha) {
      if (Build.VERSION.SDK_INT >= lollipopSdk) {
         activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         activity.getWindow().setStatusBarColor(blendColorWithAlpha(statusColor, alpha));
      }
   }

   // darkens each channel by alpha and makes the result fully opaque
   public static int blendColorWithAlpha(int color, int alpha) {
      if (alpha == 0) {
         return color;
      } else {
         // Example: 0xFF804020 with alpha 128 scales each channel by about 0.498, giving
         // 0xFF402010; alpha 255 gives opaque black.
         float keep = 1.0F - (float)alpha / 255.0F;
         return (int)((float)(color & 255) * keep + 0.5D) | ((int)((float)(color >> 16 & 255) * keep + 0.5D) << 16) | 0xff000000 | ((int)((float)(color >> 8 & 255) * keep + 0.5D) << 8);
      }
   }
}
