/*
 * Serves as the image engine the Matisse picker uses to draw its grid and preview images, and
 * sends every load through Glide. Each method builds RequestOptions first, then a Glide request
 * into the given ImageView. Full images load at high priority, scaled with fitCenter to at most
 * resize by maxSize. GIFs decode as animated GifDrawables. Both thumbnail methods decode a bitmap,
 * center-cropped to a resize-by-resize square, and show the caller's placeholder while loading and
 * on error.
 */
package app.media.picker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

import com.zhihu.matisse.engine.ImageEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        // Override caps the decoded size to resize wide and maxSize high. fitCenter keeps the
        // aspect ratio inside that box, so nothing is cropped in the preview.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .fitCenter()
                .override(resize, maxSize);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resize, int maxSize, ImageView imageView, Uri uri) {
        // No fitCenter here, so only the size cap and priority apply to the animated GIF.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .override(resize, maxSize);
        com.bumptech.glide.RequestBuilder<GifDrawable> gifRequest = Glide.with(context)
                .asGif();
        gifRequest.load(uri);
        gifRequest.apply(options)
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The same drawable serves as placeholder and error image, so a failed decode leaves the
        // cell looking as it did while loading.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .override(resize, resize);
        com.bumptech.glide.RequestBuilder thumbnailRequest = Glide.with(context)
                .asBitmap()
                .apply(options);
        thumbnailRequest.load(uri);
        thumbnailRequest
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .override(resize, resize);
        // asBitmap makes Glide decode a GIF as a still first frame, which keeps grid thumbnails
        // static.
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context)
                .asBitmap();
        bitmapRequestBuilder.load(uri);
        bitmapRequestBuilder.apply(options)
                .into(imageView);

    }

}
