/*
 * Supplies banner pages from a list of adverts. Each advert without a video becomes a full-size
 * image that opens a photo viewer when tapped, and each advert with a video becomes an inflated
 * layout holding a JCVideoPlayer. Every player built is kept so that a page change can release all
 * of them. Player events pause the banner view while a video plays and resume it on stop, and are
 * forwarded to an optional PlayerCallback that can be set at any time.
 */
package app.banner.preview;

import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.view.bannervew.ImageVideoBannerView;
import common.app.my.Photo;
import common.app.my.beans.LocationBean;
import common.app.my.player.JCVideoPlayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvertBannerAdapter  implements BannerItemSource {

    /**
     * Optional. Every use checks it for null first, and listeners read it when an event fires, so
     * setting it after pages are built still takes effect.
     */
    public PlayerCallback callback;
    /**
     * Holds the most recently built video player and is overwritten by each video page.
     */
    public JCVideoPlayer player;
    /**
     * Grows by one entry for each video page built. releasePlayer walks it without emptying it.
     */
    private final List<JCVideoPlayer> players = new ArrayList<>();
    public List<AdvertEntity> adverts = new ArrayList<>();
    public List<LocationBean> locations = new ArrayList<>();
    public Context context;
    public ImageVideoBannerView bannerView;
    /**
     * Its length sets how many location entries openPhotoViewer sends, not which URLs are shown.
     */
    public String[] imageArray;
    /**
     * Must be an ArrayList, because openPhotoViewer casts it to one when it puts it into the
     * intent.
     */
    public List<String> photoUrls;

    public AdvertBannerAdapter( Context context, ImageVideoBannerView bannerView,
                               List<AdvertEntity> adverts, String[] imageArray, List<String> photoUrls) {
        this.context = context;
        this.bannerView=bannerView;
        this.adverts = adverts;
        this.imageArray = imageArray;
        this.photoUrls = photoUrls;
    }

    public static PlayerCallback getCallback(AdvertBannerAdapter adapter) {
        return adapter.callback;
    }

    public static JCVideoPlayer getPlayer(AdvertBannerAdapter adapter) {
        return adapter.player;
    }

    public static ImageVideoBannerView getBannerView(AdvertBannerAdapter adapter) {
        return adapter.bannerView;
    }


    /**
     * Every video page's player built so far is released here.
     */
    public void releasePlayer(){
        for (JCVideoPlayer p : players) {
            p.release();
        }
    }

    @Override
    public View getItemView(int position) {
        View view = null;

        // isEmpty treats both a null and an empty video string as "no video", so such adverts show
        // their image.
        if (TextUtils.isEmpty(adverts.get(position).getVideo())) {
            ImageView imageView = new ImageView(context);
            view=imageView;
            RelativeLayout.LayoutParams ivParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(ivParams);
            // The tapped view's screen bounds and this page's position are passed on to the
            // viewer.
            imageView.setOnClickListener(v -> openPhotoViewer(position, v));
            ImageLoadUtils.loadImageWithSharedOptions(context, adverts.get(position).getImage(), imageView);

        }
// 加载视频
        else {
            // Inflated without a parent, so it is not attached here.
            View convertView = LayoutInflater.from(context).inflate(R.layout.banner_video_image, null, false);
             player = convertView.findViewById(ViewIds.player_list_video);
             // Recorded so that releasePlayer can reach this player after the banner moves to
             // another page.
             players.add(player);
            view = convertView;
            player.setUp(adverts.get(position).getVideo(), adverts.get(position).getVideo(), "", false);
            player.getPlayStatus(new JCVideoPlayer.PlayStatusListener() {
                @Override
                public void onStart() {
                    if (callback!=null)
                        callback.onStart();
                    // The banner is paused only after the callback hears about the start. stop()
                    // reverses this by resuming it.
                    getBannerView(AdvertBannerAdapter.this).pause();
                }

                @Override
                public void setProgress(int progress) {
                    if (callback!=null)
                        callback.setProgress(progress);

                }

                @Override
                public void stop() {

                    if (callback!=null)
                        callback.stop();

                    getBannerView(AdvertBannerAdapter.this).resume();

                }

                // Completion is not forwarded and does not resume the banner.
                @Override
                public void onComplete() {

                }
            });
//释放播放器
            bannerView.setOnChange(new ImageVideoBannerView.OnPageSelectedListener() {
                @Override
                public void onSelected(int position) {
                    // Any page change releases every built player and reports a stop, even when
                    // the new page is an image.
                    AdvertBannerAdapter.this.releasePlayer();
                    if (callback!=null)
                        callback.stop();
                }
            });


        }

        return view;
    }

    public interface PlayerCallback {

        void onStart();

        void setProgress(int progress);

        void stop();

    }
    public void setCallback(PlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public ImageView getItemImage(int position) {
        // The indicator comes entirely from the banner view.
        return bannerView.createIndicator(position);
    }


    /**
     * Starts the Photo activity with the URL list, the start position and one screen-location
     * entry per element of imageArray.
     */
    public final void openPhotoViewer(int position, View view) {
        // Cleared first so that repeated taps do not pile up entries.
        locations.clear();

        for (String photoUrl : imageArray) {
            LocationBean bean = new LocationBean();
            int[] location = new int[2];

            // The same tapped view is measured on every pass, so all entries are identical. For
            // example, three images give three copies of one x, y, width and height.
            view.getLocationOnScreen(location);
            bean.setLocationX(location[0]);//获取在屏幕内的绝对坐标
            bean.setLocationY(location[1]);
            bean.setWidth(view.getWidth());//获取宽度
            bean.setHeight(view.getHeight());//获取高度

            locations.add(bean);
        }

        Intent intent = new Intent(context, Photo.class);
        intent.putExtra("images", (ArrayList<String>) photoUrls);
        intent.putExtra("position", position);

        Bundle bundle = new Bundle();
        // The ArrayList of LocationBean is passed as a Serializable under "locationlist".
        bundle.putSerializable("locationlist", (Serializable) locations);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }
}
