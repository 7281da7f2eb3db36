/*
 * Shows a fixed-width dropdown popup listing NavBean entries and reports taps by position. The
 * constructor inflates the layout, configures the window, and binds an adapter over navList.
 * show() refills navList in place, notifies the adapter, and then either opens the popup under the
 * anchor view or, if it is already open, dismisses it. Taps go to the OnNavSelectListener, which
 * must be set through setItemListener before the first tap.
 */
package app.base.mvvm.popup;

import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.res.ids.ViewIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.shop.app.taobaoke.malltab.adapter.SeachTypeAdapter;

import common.app.base.fragment.mall.model.NavBean;

import java.util.ArrayList;
import java.util.List;

public class NavPopupWindow extends PopupWindow {
    public View contentView;
    public Context context;
    public SeachTypeAdapter adapter;
    public ListView    listView;
    /**
     * The adapter is built once over this list, and show() replaces its contents rather than the
     * reference.
     */
    public List<NavBean> navList = new ArrayList<>();
    public OnNavSelectListener listener;

    public NavPopupWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.seach_type_pop_tbk, null);
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(TimeFormatter.dpToPx(context,120));
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with the focusable flag and the background drawable set below, this lets a
        // touch outside the popup or the back key close it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他点击位置消失
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.AnimationPreview);

        listView=(ListView)contentView.findViewById(ViewIds.listview);
        adapter=new SeachTypeAdapter(context,navList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes navList as last filled by show(). The listener is
                // dereferenced without a check, so a tap before setItemListener throws.
                listener.onItemSelected(position);
            }
        });
    }

    /**
     * The list is replaced even on the dismissing call, so toggling the popup closed still leaves
     * the new entries loaded for the next opening.
     */
    public void show(View v , List<NavBean> navBeans){
        navList.clear();
        navList.addAll(navBeans);
        adapter.notifyDataSetChanged();

        if(!isShowing()){
            // The popup opens below the anchor, shifted left by the pixel value the helper returns
            // for 10, with no vertical offset.
            this.showAsDropDown(v, -TimeFormatter.dpToPx(context, 10), 0);
        }else{
            this.dismiss();
        }
    }

    public void setItemListener(OnNavSelectListener listener) {
        this.listener = listener;
    }

    public interface OnNavSelectListener{
        void onItemSelected(int position);
    }


}
