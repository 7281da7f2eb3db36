/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists BottomListItemBean
 * rows, each with an optional image and a title. The constructor creates the dialog and the
 * adapter, and show() builds the content view, fills the title and wires the close button. show()
 * then styles the window and displays it. A click listener may be set before or after show,
 * because it is both stored and applied to the list once that list exists. Each row's views are
 * found once through the ButterKnife-bound ViewHolder and kept in the row's tag for reuse.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.ImageLoadUtils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.pojo.BottomListItemBean;

import java.util.List;

public class BottomListDialog {

    public Context context;
    public Dialog dialog;
    public ListView listView;
    public TextView titleView;
    public LayoutInflater inflater;
    public String title;
    public ItemAdapter adapter;
    public AdapterView.OnItemClickListener itemClickListener;

    /**
     * The no-title feature is requested here because Dialog accepts it only before content is set,
     * which happens later in show().
     */
    public BottomListDialog(Context context, String title, List<BottomListItemBean> items) {
        this.context = context;
        this.title = title;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflater = LayoutInflater.from(context);
        adapter = new ItemAdapter(items);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    public void show() {
        // The layout is inflated again on each show, so listView and titleView always refer to the
        // latest content.
        View view = inflater.inflate(R.layout.bottom_list_dialog, null);
        listView = (ListView) view.findViewById(ViewIds.listview);
        listView.setAdapter(adapter);
        titleView = (TextView) view.findViewById(ViewIds.title);
        // With an empty or null title, the title text from the layout stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        view.findViewById(ViewIds.close).setOnClickListener(v -> dialog.dismiss());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view, params);
        Window win = dialog.getWindow();
        // Zero decor padding and a transparent decor background let the content reach the screen
        // edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp;
        lp = win.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width, height taken from the content and bottom gravity make the dialog sit at the
        // bottom of the screen, with the dialogAnim style used for its enter and exit.
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.dialogAnim;
        win.setAttributes(lp);
        dialog.show();
        // Binding once the new list exists applies any listener that was set before show.
        bindItemClickListener();
    }

    public final void bindItemClickListener() {
        // Until show creates the list, the listener is only stored.
        if (listView != null) {
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        bindItemClickListener();
    }

    public class ItemAdapter extends BaseAdapter {

        public List<BottomListItemBean> items;

        public ItemAdapter(List<BottomListItemBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are the row positions, so they shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reused rows get their holder from the tag, so the views are found only once per row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bottom_list_dialog_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            BottomListItemBean item = items.get(position);
            // A null item leaves the row showing whatever it held before.
            if(item != null){
                holder.mImg.setVisibility(View.VISIBLE);
                // A non-empty image string takes priority over a resource id, and an iconId of 0
                // or less counts as none.
                if(!TextUtils.isEmpty(item.img)){
                    ImageLoadUtils.loadImageWithSharedOptions(context, item.img, holder.mImg);
                }else if(item.iconId > 0){
                    ImageLoadUtils.loadResourceImage(context, item.iconId, holder.mImg);
                }else{
                    // A row hidden here is made visible again when reused for an item that has an
                    // image.
                    holder.mImg.setVisibility(View.GONE);
                }
                holder.mTitle.setText(item.title);
            }
            return convertView;
        }
    }

    /**
     * The fields are filled by the generated binding class when ButterKnife.bind runs on the row
     * view.
     */
    public static class ViewHolder {
        @BindView(ViewIds.img)
        public ImageView mImg;
        @BindView(ViewIds.title)
        public TextView mTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
