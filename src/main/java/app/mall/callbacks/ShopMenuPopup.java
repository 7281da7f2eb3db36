/*
 * Shows a small dropdown with two buttons and reports which one was tapped to an
 * OnMenuItemListener: homeButton sends 0 and cartButton sends 1. The constructor inflates the
 * layout and configures the window once, and toggle then shows it under an anchor view or
 * dismisses it if it is already showing.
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
 * 点击弹出的两个功能的菜单按钮
 */
public class ShopMenuPopup extends PopupWindow {
    public OnMenuItemListener listener;
    public Context context;
    public View contentView;
    public LinearLayout homeButton;
    public LinearLayout cartButton;

    public ShopMenuPopup(Context context) {
        this.context = context;

        //设置contentView
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.seach_type_pop, null);
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(TimeFormatter.dpToPx(context, 60));
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a tap elsewhere close the popup.
        setFocusable(true);
        // 点击外面的控件也可以使得PopUpWindow dimiss
        setOutsideTouchable(true);
        // 刷新状态
        update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationPreview);

        //初始化控件
        homeButton = (LinearLayout) contentView.findViewById(R.id.product_gohome);
        cartButton = (LinearLayout) contentView.findViewById(R.id.gouwuche);

        //点击监听
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setItemListener before any tap, since both
                // handlers call it directly.
                listener.onMenuSelected(0);
            }
        });
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMenuSelected(1);
            }
        });
    }

    /**
     * 未显示时进行显示，否则关闭
     */
    public void toggle(View view) {
        if (!isShowing()) {
            // The popup opens directly below the anchor, shifted 10 dp to the left by the negative
            // x offset.
            showAsDropDown(view, -TimeFormatter.dpToPx(context, 10), 0);
        } else {
            dismiss();
        }
    }

    /**
     * 设置监听
     */
    public void setItemListener(OnMenuItemListener listener) {
        this.listener = listener;
    }

    /**
     * 点击监听
     */
    public interface OnMenuItemListener {
        /**
         * 当点击菜单文字选项后
         *
         * @param position 子条目的位置
         */
        void onMenuSelected(int position);
    }
}
