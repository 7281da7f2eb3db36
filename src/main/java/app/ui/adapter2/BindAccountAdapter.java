/*
 * List adapter for the account-binding screen. Each BindStatus row shows a type icon, a name,
 * either a bound target or an unbound text, and an action button. getView chooses the button text
 * from the row's status and type. A click on the button reports the type and an action code to the
 * screen's TypeSelectListener. Rows are recycled through a ViewHolder stored in the view tag.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.my.BindAccount;
import com.app.pojo.BindStatus;
import com.calberel.app.R;

import app.common.util.ImageLoadUtils;

import java.util.List;

public class BindAccountAdapter extends BaseAdapter {

    public List<BindStatus> bindStatuses;
    public Context context;
    public BindAccount.TypeSelectListener listener;

    public BindAccountAdapter(Context context, List<BindStatus> bindStatuses, BindAccount.TypeSelectListener listener) {
        this.context = context;
        this.bindStatuses = bindStatuses;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list passed in is read directly and must be non-null.
        return bindStatuses.size();
    }

    @Override
    public Object getItem(int position) {
        return bindStatuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    private class ViewHolder {
        private ImageView logo;
        private TextView title;
        private TextView status;
        private TextView bindButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        ViewHolder viewHolder;
        // A new row is inflated and its views are looked up once, and recycled rows reuse the
        // holder kept in the tag.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            rootView = LayoutInflater.from(context).inflate(R.layout.bind_account_item, parent, false);
            viewHolder.logo = (ImageView) rootView.findViewById(R.id.logo);
            viewHolder.title = (TextView) rootView.findViewById(butterknife.R.id.title);
            viewHolder.status = (TextView) rootView.findViewById(R.id.bind_status);
            viewHolder.bindButton = (TextView) rootView.findViewById(R.id.bind);
            rootView.setTag(viewHolder);
        } else {
            rootView = convertView;
            viewHolder = (ViewHolder) rootView.getTag();
        }
        // type is compared with equals on itself below, so each BindStatus needs a non-null type.
        String type = bindStatuses.get(position).type;
        int status = bindStatuses.get(position).status;
        String title = bindStatuses.get(position).name;
        String apiStatusText = bindStatuses.get(position).target;
        viewHolder.title.setText(title);
        // Status 1 means bound. The status line shows the target, and the button shows the
        // register-bind text for email or the unbind text for other types. Any other status shows
        // the unbound text and the bind button.
        if (status == 1) {
            viewHolder.status.setText(apiStatusText);
            if (type.equals("email")) {
                viewHolder.bindButton.setText(context.getString(R.string.register_bind_btn_text));
            } else {
                viewHolder.bindButton.setText(context.getString(R.string.un_bind_btn_text));
            }
        } else {
            viewHolder.status.setText(context.getString(R.string.bind_null_text));
            viewHolder.bindButton.setText(context.getString(R.string.bind_btn_text));
        }
        // Mobile rows override the button text set above: change-mobile when bound, bind
        // otherwise.
        if (type.equals("mobile")) {
            ImageLoadUtils.loadResourceImage(context, R.mipmap.dianhua, viewHolder.logo);
            if (status == 1) {
                viewHolder.bindButton.setText(context.getString(R.string.change_mobile_btn_text));
            } else {
                viewHolder.bindButton.setText(context.getString(R.string.bind_btn_text));
            }
        }
        if (type.equals("weixin")) {
            ImageLoadUtils.loadResourceImage(context, R.mipmap.weixin, viewHolder.logo);
        }
        if (type.equals("qq")) {
            ImageLoadUtils.loadResourceImage(context, R.drawable.invite_qq, viewHolder.logo);
        }
        if (type.equals("email")) {
            ImageLoadUtils.loadResourceImage(context, R.mipmap.invite_email, viewHolder.logo);
        }
        viewHolder.bindButton.setOnClickListener(v -> {
            // Bound mobile and email rows report action code 3 instead of their status, and every
            // other row reports its status. For example, bound weixin gives ("weixin", 1) and
            // unbound qq with status 0 gives ("qq", 0).
            if (status == 1) {
                if (type.equals("mobile")) {
                    listener.onTypeSelected(type, 3);
                } else if (type.equals("email")) {
                    listener.onTypeSelected(type, 3);
                } else {
                    listener.onTypeSelected(type, status);
                }
            } else {
                listener.onTypeSelected(type, status);
            }
        });
        return rootView;
    }
}
