package OooO0o.OooO00o.o00Ooo.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

@TargetApi(21)
public class StatusBarLollipopHelper {
   public static int lollipopSdk = 21;

   public static void applyLollipopStatusBarArgb(Activity activity, int redValue, int greenValue, int blueValue, int alpha) {
      if (Build.VERSION.SDK_INT >= lollipopSdk) {
         // 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; this replaces every visibility flag, which is
         // why callers set the icon mode afterwards.
         activity.getWindow().getDecorView().setSystemUiVisibility(1024);
         // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for setStatusBarColor to
         // apply; 67108864 is FLAG_TRANSLUCENT_STATUS, cleared so it does not override the color.
         activity.getWindow().addFlags(Integer.MIN_VALUE);
         activity.getWindow().clearFlags(67108864);
         activity.getWindow().setStatusBarColor(Color.argb(alpha, redValue, greenValue, blueValue));
      }
   }

   public static void applyLollipopStatusBarColor(Activity activity, int statusColor, int alpha) {
      if (Build.VERSION.SDK_INT >= lollipopSdk) {
         activity.getWindow().addFlags(Integer.MIN_VALUE);
         activity.getWindow().clearFlags(67108864);
         int blendColor = blendColorWithAlpha(statusColor, alpha);
         activity.getWindow().setStatusBarColor(blendColor);
      }
   }

   // darkens each channel by alpha and makes the result fully opaque
   public static int blendColorWithAlpha(int color, int alpha) {
      if (alpha == 0) {
         return color;
      } else {
         // Example: 0xFF804020 with alpha 128 scales each channel by about 0.498, giving
         // 0xFF402010; alpha 255 gives opaque black.
         float alpha2 = 1.0F - (float)alpha / 255.0F;
         return (int)((float)(color & 255) * alpha2 + 0.5D) | ((int)((float)(color >> 16 & 255) * alpha2 + 0.5D) << 16) | 0xff000000 | ((int)((float)(color >> 8 & 255) * alpha2 + 0.5D) << 8);
      }
   }
}
