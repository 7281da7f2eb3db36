/*
 * Drop-down menu with four buttons, each reporting a fixed index to one ItemClickListener. The
 * constructor inflates the layout, sets size, focus and outside-touch behaviour, then wires each
 * button; toggle shows the popup below an anchor view, or dismisses it if it is already showing. A
 * listener can be set at any time, since each click reads itemListener when it happens.
 */
package app.mall.callbacks;

import app.common.util.TimeFormatter;

import com.calberel.app.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 商品详情顶部弹出菜单（首页/购物车/二维码/分享）
 */
public class ProductTopPopup extends PopupWindow {
    public LinearLayout goHomeButton;
    public LinearLayout cartButton;
    public LinearLayout qrCodeButton;
    public LinearLayout shareButton;
    public View contentView;
    public Context context;
    /**
     * May be null; clicks are ignored until setItemListener is called.
     */
    public ItemClickListener itemListener;

    public ProductTopPopup(Context context) {
        this.context = context;
        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.commditydetails_top_pop, null);
        setContentView(contentView);
        // Width comes from TimeFormatter.dpToPx for 120; height follows the content.
        setWidth(TimeFormatter.dpToPx(context, 120.0f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A background drawable is set so outside touches can dismiss the popup; Color.TRANSPARENT
        // keeps it invisible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimationPreview);

        goHomeButton = (LinearLayout) contentView.findViewById(R.id.product_gohome);
        cartButton = (LinearLayout) contentView.findViewById(R.id.gouwuche);
        qrCodeButton = (LinearLayout) contentView.findViewById(R.id.product_qr_code);
        shareButton = (LinearLayout) contentView.findViewById(R.id.product_share);

        // Indices follow the field order: goHomeButton 0, cartButton 1, qrCodeButton 2,
        // shareButton 3.
        goHomeButton.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemSelected(0);
            }
        });

        cartButton.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemSelected(1);
            }
        });

        qrCodeButton.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemSelected(2);
            }
        });

        shareButton.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemSelected(3);
            }
        });
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            // The x offset is the negative of dpToPx for 80, shifting the popup left of the
            // anchor's left edge; the y offset of -20 is passed unconverted, in pixels.
            showAsDropDown(anchor,
                    -TimeFormatter.dpToPx(context, 80.0f),
                    -20);
        } else {
            dismiss();
        }
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    public interface ItemClickListener {
        void onItemSelected(int position);
    }
}
