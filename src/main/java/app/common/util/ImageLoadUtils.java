package app.common.util;

import app.core.DrawableIds;
import app.core.DrawableRes;
import OooO0o0.OooO0OO.OooO00o.OooO0OO_2;
import OooO0o0.OooO0OO.OooO00o.OooOOOo.Oooo00o.o0ooOOo;
import OooO0o0.OooO0OO.OooO00o.OooOOOo.Oooo0O0.OooO0OO.o00Ooo;
import OooO0o0.OooO0OO.OooO00o.OooOo00.OooOO0_2;
import OooO0o0.OooO0OO.OooO00o.OooOo00.OooOOOO.OooO0O0_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import common.app.base.model.http.config.HttpMethods;

/**
 * 图片加载工具类
 */
public class ImageLoadUtils {
    /**
     * Shared options used by loadImageSimple and loadImageWithSharedOptions; changing any call
     * here changes every image loaded through those two methods.
     */
    public static OooOO0_2 requestOptions = new OooOO0_2()
            .OooO0oO(o0ooOOo.OooO0OO)
            .OooooOO(false)
            .OoooOO0(DrawableIds.plugin_camera_no_pictures)
            .OooO(DrawableRes.none)
            .OoooOOO(Priority.HIGH);

    static {
        // 普通图片加载选项
        OooOO0_2 normalOptions = new OooOO0_2()
                .OooO0oO(o0ooOOo.OooO0OO)
                .OooooOO(false)
                .OooO(DrawableRes.none)
                .OoooOOO(Priority.HIGH);
        // 头像图片加载选项
        OooOO0_2 avatarOptions = new OooOO0_2()
                .OooO0oO(o0ooOOo.OooO0OO)
                .OooooOO(false)
                .OoooOO0(DrawableRes.user_logo_defult)
                .OooO(DrawableRes.user_logo_defult)
                .OoooOOO(Priority.HIGH);
    }

    /**
     * 图片加载完成回调接口
     */
    public interface BitmapCallback {
        /**
         * 图片加载完成后调用
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * 加载图片到ImageView并获取回调
     */
    public static void loadBitmap(Context context, String url, ImageView imageView, BitmapCallback callback) {
        // A relative path gets HttpMethods.BASE_SITE in front, so "img/a.png" becomes BASE_SITE +
        // "img/a.png"; empty or null urls pass through unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        // Skips the request when the context is null or is an Activity that is finishing or
        // destroyed, so no load starts against a dead screen.
        if (isContextValid(context)) {
            OooO0o0.OooO0OO.OooO00o.OooOO0_2<Bitmap> requestBuilder = OooO0OO_2.OooOo00(context).OooOO0();
            requestBuilder.oo0o0Oo(url);
            requestBuilder.OoooOO0(DrawableIds.plugin_camera_no_pictures)
                    .OooO(DrawableRes.none)
                    .o00oO0o(new OooO0o0.OooO0OO.OooO00o.OooOo00.OooOOO.OooOO0_2<Bitmap>() {
                        @Override
                        public void OooO0O0(Bitmap resource, OooO0O0_2<? super Bitmap> transition) {
                            // The ImageView is optional here; with null only the callback receives
                            // the bitmap.
                            if (imageView != null) {
                                imageView.setImageBitmap(resource);
                            }
                            // The callback is not null-checked, so a caller must always pass a
                            // non-null BitmapCallback or this throws when the bitmap arrives.
                            callback.onBitmapLoaded(resource);
                        }
                    });
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 为URL添加基础地址前缀
     */
    public static String prependBaseUrl(String url) {
        // Null and empty input are returned as given, and anything starting with "http" (which
        // also covers "https") is left alone.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                return HttpMethods.BASE_SITE + url;
            } else {
                return url;
            }
        } else {
            return url;
        }
    }

    /**
     * 安全地为URL添加基础地址前缀
     */
    public static String addBaseUrlSafe(String url) {
        // A null url throws inside the try, is swallowed, and null is returned.
        try {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 验证Context是否有效
     *
     * @param context 需要验证的Context对象
     * @return 有效返回true，无效返回false
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // An Activity counts as valid only while it is neither finishing nor destroyed; any
            // other non-null Context is always valid.
            return !activity.isDestroyed() && !activity.isFinishing();
        }

        return true;
    }

    /**
     * 加载图片到ImageView
     * 根据URL是否以http开头选择加载方式
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Unlike the other loaders, this dereferences url directly, so a null url throws here.
        Log.i("showAllImg", url + "加载的图片地址");
        if (url.startsWith("http")) {
            loadImageWithSharedOptions(context, url, imageView);
        } else {
            // A url that does not start with "http" goes to loadImageSimple, which loads it as
            // given without adding the base address.
            loadImageSimple(context, url, imageView);
        }
    }

    /**
     * 使用单独的请求选项加载图片
     */
    public static void loadImageNoCache(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        // Built per call instead of reusing requestOptions, and with a different o0ooOOo constant
        // than the shared options.
        OooOO0_2 options = OooOO0_2.ooOO()
                .OoooOO0(DrawableIds.plugin_camera_no_pictures)
                .OooO(DrawableRes.none)
                .OooO0oO(o0ooOOo.OooO00o)
                .OooooOO(false);

        if (isContextValid(context)) {
            OooO0OO_2.OooOo00(context)
                    .OooOOoo(url)
                    .OooO00o(options)
                    .o0ooOOo(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载图片到ImageView并获取回调
     */
    public static void loadBitmapIfNotEmpty(Context context, String url, ImageView imageView, BitmapCallback callback) {
        // Returns before any load for null or empty urls, so the callback is never called in that
        // case; the url is not given the base prefix.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isContextValid(context)) {
            OooO0o0.OooO0OO.OooO00o.OooOO0_2<Bitmap> requestBuilder = OooO0OO_2.OooOo00(context).OooOO0();
            requestBuilder.oo0o0Oo(url);
            requestBuilder.OoooOO0(DrawableIds.plugin_camera_no_pictures)
                    .OooO(DrawableRes.none)
                    .o00oO0o(new OooO0o0.OooO0OO.OooO00o.OooOo00.OooOOO.OooOO0_2<Bitmap>() {
                        @Override
                        public void OooO0O0(Bitmap resource, OooO0O0_2<? super Bitmap> transition) {
                            if (imageView != null) {
                                imageView.setImageBitmap(resource);
                            }
                            callback.onBitmapLoaded(resource);
                        }
                    });
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载资源图片到ImageView
     */
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        if (isContextValid(context)) {
            // Loads a drawable resource id, so no base address handling is needed.
            OooO0OO_2.OooOo00(context).OooOOo(resId).o0ooOOo(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 使用共享的请求选项加载网络图片
     */
    public static void loadImageWithSharedOptions(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        if (isContextValid(context)) {
            if (ApiPreferences.getShowBigimageError()) {
            }

            OooO0OO_2.OooOo00(context)
                    .OooOOoo(url)
                    .OooO00o(requestOptions)
                    .o0ooOOo(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载图片并获取回调，另一种结束状态下回调null
     */
    public static void loadBitmapWithFailCallback(Context context, String url, ImageView imageView, BitmapCallback callback) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        if (isContextValid(context)) {
            OooO0o0.OooO0OO.OooO00o.OooOO0_2<Bitmap> requestBuilder = OooO0OO_2.OooOo00(context).OooOO0();
            requestBuilder.oo0o0Oo(url);
            requestBuilder.OoooOO0(DrawableIds.plugin_camera_no_pictures)
                    .OooO(DrawableRes.none)
                    .o00oO0o(new OooO0o0.OooO0OO.OooO00o.OooOo00.OooOOO.OooOO0_2<Bitmap>() {
                        @Override
                        public void OooO0O0(Bitmap resource, OooO0O0_2<? super Bitmap> transition) {
                            if (imageView != null) {
                                imageView.setImageBitmap(resource);
                            }
                            callback.onBitmapLoaded(resource);
                        }

                        @Override
                        public void OooO0Oo(Drawable placeholder) {
                            super.OooO0Oo(placeholder);
                            // In this other end state the callback receives null, so callers of
                            // this method must handle a null bitmap.
                            callback.onBitmapLoaded(null);
                        }
                    });
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载图片到ImageView
     */
    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        // The url is passed as given, with no base address prefix.
        if (isContextValid(context)) {
            OooO0OO_2.OooOo00(context)
                    .OooOOoo(url)
                    .OooO00o(requestOptions)
                    .o0ooOOo(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载图片到ImageView并应用变换效果
     * url不以http开头时添加基础地址前缀
     */
    public static void loadImageWithTransform(Context context, String url, ImageView imageView, int cornerRadius) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        // cornerRadius is passed to o00Ooo; the options are built before the context check.
        OooOO0_2 options = OooOO0_2.o0OoOo0(new o00Ooo(cornerRadius))
                .OoooOO0(DrawableIds.plugin_camera_no_pictures)
                .OooO(DrawableRes.none);

        if (isContextValid(context)) {
            OooO0OO_2.OooOo00(context)
                    .OooOOoo(url)
                    .OooO00o(options)
                    .o0ooOOo(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载图片到ImageView并应用变换和尺寸调整
     * url不以http开头时添加基础地址前缀
     */
    public static void loadImageWithSizeAndTransform(Context context, String url, ImageView imageView,
                                                     int cornerRadius, int width, int height) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        // width and height are passed to OoooO along with the same corner transform.
        OooOO0_2 options = OooOO0_2.o0OoOo0(new o00Ooo(cornerRadius))
                .OoooO(width, height)
                .OoooOO0(DrawableIds.plugin_camera_no_pictures)
                .OooO(DrawableRes.none);

        if (isContextValid(context)) {
            OooO0OO_2.OooOo00(context)
                    .OooOOoo(url)
                    .OooO00o(options)
                    .o0ooOOo(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }
}
