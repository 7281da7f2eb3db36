/*
 * Shows a full-screen popup listing industries below an anchor view and reports the one the user
 * taps. updateIndustries gives the list to both this popup and its IndustryAdapter. A tap sends
 * the entry's category id as text, plus its name, to the listener, then flags only that entry as
 * chosen and refreshes the adapter. Tapping the backdrop dismisses the popup, and toggleDropDown
 * opens or closes it.
 */
package app.popup.shop;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.mall.address.adapter.IndustryAdapter;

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

import com.shop.app.offlineshop.bean.IndustryBean;

import java.util.List;

public class IndustryPopup extends android.widget.PopupWindow {

    private View contentView;
    private IndustryAdapter adapter;
    /**
     * Read by position in the click handler; only a non-empty list passed to updateIndustries sets
     * it.
     */
    private List<IndustryBean> industries;
    private ListView listView;
    private IndustryListener itemListener;

    public IndustryPopup(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.shoplist_pop, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.POPAnimationPreview);
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#66000000"));
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        listView = (ListView) contentView.findViewById(ViewIds.listview);
        adapter = new IndustryAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener runs before the flags change; string concatenation turns the id
                // into a String, so id 12 is sent as "12".
                itemListener.onIndustryChosen((industries.get(position).getCategory_id()) + "", industries.get(position).getCategory_name());
                // Resets every flag and sets only the tapped one; tapping position 2 of four
                // entries leaves the flags 0, 0, 1, 0.
                for (int i = 0; i < industries.size(); i++) {
                    industries.get(i).setChose(0);
                    if (position == i) {
                        industries.get(i).setChose(1);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        contentView.setOnClickListener(view -> dismiss());
    }

    public void updateIndustries(List<IndustryBean> industries) {
        // A null or empty list is ignored, keeping the earlier entries.
        if (industries != null && industries.size() >= 1) {
            this.industries = industries;
            adapter.setIndustries(industries);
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
                // An anchor with its top at screen y 200 and height 120 puts the popup's top edge
                // at y 320, flush with the anchor's bottom.
                showAtLocation(view, Gravity.NO_GRAVITY, 0, a[1] + view.getHeight());
                update();
            }
        } else {
            dismiss();
        }
    }

    public void setItemListener(IndustryListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface IndustryListener {
        public void onIndustryChosen(String id, String name);
    }
}
