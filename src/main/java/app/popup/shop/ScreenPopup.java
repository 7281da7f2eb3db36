/*
 * Shows a full-screen popup of sort options below an anchor view and reports the user's pick.
 * updateSorters gives the options to this popup and its ScreenAdapter. A tap flags only that
 * option as chosen, maps its position to a sort code, refreshes the adapter and then calls the
 * listener with both the position and the code. Tapping the backdrop dismisses the popup, and
 * toggleDropDown opens or closes it.
 */
package app.popup.shop;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.shop.app.offlineshop.bean.ScreenBean;

import java.util.ArrayList;
import java.util.List;

public class ScreenPopup extends android.widget.PopupWindow {

    /**
     * Last sort code picked; written only by the click handler.
     */
    private String sortType = "";

    private ScreenAdapter adapter;
    /**
     * Starts empty and is replaced only by a non-empty list from updateSorters.
     */
    private List<ScreenBean.SorterBean> sorters = new ArrayList<>();
    private SortListener itemListener;

    public ScreenPopup(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.shoplist_pop, null);
        setContentView(v);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.POPAnimationPreview);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        ListView listView = (ListView) v.findViewById(ViewIds.listview);
        adapter = new ScreenAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After this loop only the tapped option has ischoose 1; every other option is
                // reset to 0.
                for (int i = 0; i < sorters.size(); i++) {
                    sorters.get(i).setIschoose(0);
                    if (position == i) {
                        sorters.get(i).setIschoose(1);
                    }
                }
                // Position 0 maps to "0", 1 to "1", and any later position, such as 4, to "2", so
                // the code depends on row order, not on option content.
                if (position == 0) {
                    sortType = "0";
                } else if (position == 1) {
                    sortType = "1";
                } else {
                    sortType = "2";
                }
                adapter.notifyDataSetChanged();
                // Runs after the flags and the adapter are updated, so a tap on position 3 reaches
                // the listener as 3 with "2".
                itemListener.onSortChosen(position, sortType); // 点击了某项排序
            }
        });
        v.setOnClickListener(view -> dismiss());
    }

    public void updateSorters(List<ScreenBean.SorterBean> sorters) {
        if (sorters != null && sorters.size() > 0) {
            this.sorters = sorters;
            adapter.setSorters(sorters);
            adapter.notifyDataSetChanged();
        }
    }

    public void toggleDropDown(View view) {
        if (!isShowing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//7.0之前
                showAsDropDown(view);
            } else {//7.0以后
                int[] a = new int[2];
                view.getLocationOnScreen(a);
                showAtLocation(view, Gravity.NO_GRAVITY, 0, a[1] + view.getHeight());
                update();
            }
        } else {
            // Calling this while the popup is showing closes it, so one anchor click handler can
            // both open and close the popup.
            dismiss();
        }
    }

    public void setItemListener(SortListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface SortListener {
        public void onSortChosen(int position, String sortType);
    }
}
