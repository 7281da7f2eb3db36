/*
 * Loads images into ImageViews or bitmap callbacks through Glide. Most loaders first make a
 * relative path absolute by prefixing HttpMethods.BASE_SITE when it does not start with "http".
 * They then pass the Context through isContextValid before calling Glide.with, and if the check
 * fails they only log. The static requestOptions is shared by loadImageWithSharedOptions and
 * loadImageSimple, while the rounded-corner and centre-crop loaders build fresh options on each
 * call; loadImage picks one of the two shared-option loaders by URL prefix.
 */
package app.common.util;

import app.core.DrawableIds;
import com.calberel.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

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
     * This is shared by every loader that applies it: it caches source data on disk, keeps the
     * memory cache on, shows a placeholder while loading and an error drawable on failure, and
     * runs at high priority. Changing it changes all of those loaders at once.
     */
    public static RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .placeholder(DrawableIds.plugin_camera_no_pictures)
            .error(R.drawable.none)
            .priority(Priority.HIGH);

    static {
        // 普通图片加载选项
        RequestOptions normalOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .error(R.drawable.none)
                .priority(Priority.HIGH);
        // 头像图片加载选项
        RequestOptions avatarOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .placeholder(R.drawable.user_logo_defult)
                .error(R.drawable.user_logo_defult)
                .priority(Priority.HIGH);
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
        // The "http" test also covers "https", and a null or empty url is passed on unchanged. For
        // example, "/img/a.png" becomes BASE_SITE + "/img/a.png".
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = HttpMethods.BASE_SITE + url;
            }
        }

        if (isContextValid(context)) {
            // asBitmap makes Glide hand a decoded Bitmap to the custom target, so the code below
            // sets the view and calls back itself.
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(url);
            requestBuilder.placeholder(DrawableIds.plugin_camera_no_pictures)
                    .error(R.drawable.none)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        // This runs on success only, so a failed load never reaches the callback
                        // here. imageView may be null, but callback must not be, because it is
                        // invoked without a check.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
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
     * 为URL添加基础地址前缀
     */
    public static String prependBaseUrl(String url) {
        // Unlike addBaseUrlSafe, this returns null and empty input unchanged.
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
        // A null url makes startsWith throw; the exception is swallowed and null comes back. An
        // empty url is not caught and becomes BASE_SITE alone.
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

        // An Activity counts as usable only while it is neither destroyed nor finishing, so no
        // load is started for a closing screen. Any other non-null Context, such as the
        // application context, is accepted.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }

        return true;
    }

    /**
     * 加载图片到ImageView
     * 根据URL是否以http开头选择加载方式
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // url must be non-null: the string concatenation tolerates null, but startsWith then
        // throws NullPointerException.
        Log.i("showAllImg", url + "加载的图片地址");
        if (url.startsWith("http")) {
            loadImageWithSharedOptions(context, url, imageView);
        } else {
            // Non-http paths go to loadImageSimple, which does not prefix BASE_SITE, so a relative
            // path is handed to Glide unchanged.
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

        // Built per call instead of reusing requestOptions, and with a different DiskCacheStrategy constant
        // than the shared options.
        RequestOptions options = RequestOptions.centerCropTransform()
                .placeholder(DrawableIds.plugin_camera_no_pictures)
                .error(R.drawable.none)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);

        // This uses the same context guard as the other loaders, and the options here also
        // centre-crop the image.
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }

    /**
     * 加载图片到ImageView并获取回调
     */
    public static void loadBitmapIfNotEmpty(Context context, String url, ImageView imageView, BitmapCallback callback) {
        // A null or empty url returns without loading or logging. A non-empty url is loaded
        // without the BASE_SITE prefix, so it must already be absolute.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isContextValid(context)) {
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(url);
            requestBuilder.placeholder(DrawableIds.plugin_camera_no_pictures)
                    .error(R.drawable.none)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        // As in loadBitmap, only a successful load reaches the callback, which
                        // must therefore be non-null.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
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
            // This loads a drawable resource id with Glide's default options, without the shared
            // placeholder or error drawable.
            Glide.with(context).load(resId).into(imageView);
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

            // Applying the shared requestOptions gives this loader the same placeholder, error
            // drawable, caching and priority as loadImageSimple.
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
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
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(url);
            requestBuilder.placeholder(DrawableIds.plugin_camera_no_pictures)
                    .error(R.drawable.none)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        // On success the bitmap goes to imageView, when that is non-null, and then
                        // to callback.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (imageView != null) {
                                imageView.setImageBitmap(resource);
                            }
                            callback.onBitmapLoaded(resource);
                        }

                        // Unlike loadBitmap, a failed load also notifies the callback, passing
                        // null, so callers must treat a null bitmap as a failure.
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            super.onLoadFailed(placeholder);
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
        // This loads url exactly as given, with no BASE_SITE prefix, using the shared
        // requestOptions.
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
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

        // cornerRadius is passed to RoundedCorners; the options are built before the context check.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))
                .placeholder(DrawableIds.plugin_camera_no_pictures)
                .error(R.drawable.none);

        // When the context check fails, the options built above are simply discarded.
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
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

        // width and height are passed to override along with the same corner transform.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius))
                .override(width, height)
                .placeholder(DrawableIds.plugin_camera_no_pictures)
                .error(R.drawable.none);

        // The override size and the corner transform travel together in one options object applied
        // to this request only.
        if (isContextValid(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } else {
            Log.i("log", "Picture loading failed,context is null");
        }
    }
}
