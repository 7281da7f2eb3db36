/*
 * Builds full-screen preview pages from a list of URLs. A URL ending in ".mp4" becomes a video
 * player page, and any other URL becomes a zoomable PhotoView. Tapping a photo closes the hosting
 * activity, and a long press reports that photo's URL to the listener. Video start and stop pause
 * and resume the banner view, and no other events are forwarded.
 */
package app.banner.preview;

import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.player.JCVideoPlayer;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewAdapter implements BannerItemSource {

    /**
     * Optional. The long-press handler checks it for null.
     */
    public ItemLongClickListener listener;
    public String[] tags;
    public List<String> imageUrls = new ArrayList<>();
    public List<String> videoUrls;
    public Context context;
    public ImageVideoBannerView bannerView;


    public ImagePreviewAdapter(Context context, ImageVideoBannerView bannerView, List<String> imageUrls, ItemLongClickListener listener) {
        this.context = context;
        this.bannerView=bannerView;
        this.listener = listener;
        this.imageUrls = imageUrls;
        this.tags = tags;
        this.videoUrls = videoUrls;

    }

    public static ImageVideoBannerView getBannerView(ImagePreviewAdapter adapter) {
        return adapter.bannerView;
    }


    @Override
    public View getItemView(final int position) {
        // 这里可以根据不同的条目，采用不同的布局
        View view;

        // The check uses the lowercased URL. "CLIP.MP4" counts as video, but "a.mp4?x=1" does not
        // end with ".mp4" and loads as an image.
        if (!imageUrls.get(position).toLowerCase().endsWith(".mp4")){
            PhotoView photoView = new PhotoView(context);
            view=photoView;
            ImageLoadUtils.loadImage(context, imageUrls.get(position), photoView);
            photoView.setOnViewTapListener((v, x, y) -> {
                // The activity is finished only when the context is an Activity. With any other
                // context a tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            });

            photoView.setOnLongClickListener(v -> {
                if (null != listener)
                    listener.onItemLongClick(imageUrls.get(position));
                // Returning true consumes the long press even when no listener is set.
                return true;
            });
        }else {

            view = LayoutInflater.from(context).inflate(R.layout.banner_video_image, null, false);

            JCVideoPlayer jcVideoPlayer=view.findViewById(ViewIds.player_list_video);
            jcVideoPlayer.setUp(imageUrls.get(position), imageUrls.get(position), "",false);
            jcVideoPlayer.getPlayStatus(new JCVideoPlayer.PlayStatusListener() {
                @Override
                public void onStart() {
                    // The banner view is paused while the video plays and resumed in stop().
                    getBannerView(ImagePreviewAdapter.this).pause();
                }

                @Override
                public void stop() {
                    getBannerView(ImagePreviewAdapter.this).resume();

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void setProgress(int progress) {

                }
            });


        }

        return view;
    }

    @Override
    public ImageView getItemImage(int position) {
        // The indicator comes entirely from the banner view.
        return bannerView.createIndicator(position);
    }

    /**
     * 图片长按点击事件
     */
    public interface ItemLongClickListener {
        void onItemLongClick(String url);
    }
}
