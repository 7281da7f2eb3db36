/*
 * Contract by which a banner asks for a page view and an indicator image at each position.
 */
package app.banner.preview;

import android.view.View;
import android.widget.ImageView;

/**
 * 轮播条目数据提供接口
 */

public interface BannerItemSource {

    public View getItemView(int position);

    public ImageView getItemImage(int position);

}
