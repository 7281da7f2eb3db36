/*
 * Feeds a list of comment entities to a list view, reusing row views through a holder kept in each
 * row's tag. For each row, getView loads the avatar, then sets the like state, the reply label,
 * delete visibility, the time and the text, which can include a highlighted quoted reply. Taps on
 * the like icon, the like count and reply go to OnCommandActionListener with mode 1 or 2. A tap on
 * delete first opens a confirmation dialog, and its confirm button passes the adapter and position
 * to FindCommandClickListener. The list passed in is kept by reference, not copied, so every count
 * and lookup reads that same list.
 */
package common.app.article;

import com.calberel.app.R;
import app.article.api.FindCommandClickListener;
import app.common.util.ImageLoadUtils;
import app.common.util.DateFormatter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.my.view.CircularImage;
import common.app.pojo.CommandEntity;

import java.util.List;

public class FindCommandAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * getCount, getItem and getView all index this list, so positions always refer to its current
     * contents.
     */
    public List<CommandEntity> commands;

    public FindCommandAdapter(Context context, List<CommandEntity> commands) {
        this.commands = commands;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public OnCommandActionListener listener;

    public interface OnCommandActionListener {
        /**
         * getView passes mode 1 for a like tap and 2 for a reply tap.
         */
        void onCommandAction(int position, int mode);
    }

    public void setListener(OnCommandActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return commands.size();
    }

    @Override
    public Object getItem(int position) {
        return commands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items are inserted or removed before
        // a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder viewHolder = null;
        // A new row is inflated and its holder is cached in the tag; a recycled row gets its
        // holder back from the tag instead of looking views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_find_command, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommandEntity entity = commands.get(position);
        // 头像
        ImageLoadUtils.loadImageWithSharedOptions(context, entity.getLogo(),
                viewHolder.avatar);
        // 昵称
        viewHolder.nickname.setText(entity.getNickname());
        // 点赞
        viewHolder.dianzan.setImageResource(R.mipmap.wallet_find_nogood);
        // The unliked icon and grey colour are set first because a recycled row may still show the
        // liked state of another entry.
        viewHolder.zanNum.setTextColor(0xff666666);
        if (entity.getIs_ilike() == 1) {
            viewHolder.dianzan.setImageResource(R.mipmap.wallet_find_good);
            viewHolder.zanNum.setTextColor(0xff4a76d6);
        }
        // Listeners are set again on every bind so that each one captures this row's position
        // rather than the position of the row the view was last used for.
        viewHolder.dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommandAction(position, 1);
            }
        });
        viewHolder.zanNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommandAction(position, 1);
            }
        });
        // The empty-string prefix turns the count into text; passing a bare int to setText would
        // be read as a resource id.
        viewHolder.zanNum.setText("" + entity.getLike_num());

        // 回复
        if (entity.getReply_num() > 0) {
            // A positive count shows the number before the label on a shaded background, for
            // example 3 gives "3" followed by the reply string, while zero shows only the label on
            // white.
            viewHolder.commandReply.setBackgroundResource(R.drawable.lin_f6f7fa_bg);
            viewHolder.commandReply.setText(entity.getReply_num() + context.getString(R.string.reply));
        } else {
            viewHolder.commandReply.setBackgroundResource(R.color.white);
            viewHolder.commandReply.setText(context.getString(R.string.reply));
        }
        viewHolder.commandReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommandAction(position, 2);
            }
        });

        // 删除
        viewHolder.commandDel.setVisibility(View.GONE);
        // The view is hidden first and shown only when is_i is 1, again so a recycled row does not
        // keep another entry's button.
        if (entity.getIs_i() == 1)
            viewHolder.commandDel.setVisibility(View.VISIBLE);
        viewHolder.commandDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setMessage(context.getString(R.string.delete_this_comment));
                dialogBuilder.setCancelable(true);
                // Deletion runs only from the confirm button; the cancel button has no listener,
                // so it just closes the dialog.
                dialogBuilder.setPositiveButton(context.getString(R.string.confirm), new FindCommandClickListener(FindCommandAdapter.this, position));
                dialogBuilder.setNegativeButton(context.getString(R.string.cancel), null);
                dialogBuilder.create().show();
            }
        });

        // 时间
        viewHolder.wTime.setText(DateFormatter.formatUnixSeconds("" + entity.getW_time()));

        // 内容
        if (entity.getTo_content() != null && !TextUtils.isEmpty(entity.getTo_content())) {
            // A non-empty to_content means this comment quotes another, so the quoted author's
            // nickname is coloured inside the combined text.
            ForegroundColorSpan bg = new ForegroundColorSpan(0xff647bac);
            SpannableStringBuilder str = new SpannableStringBuilder(entity.getContent() + " // @" + entity.getTo_nickname() + ":" + entity.getTo_content());
            // the nickname starts after the content and " // @"
            int start = entity.getContent().length() + 5;
            // Example: content "hi" has length 2, so start is 7, and a nickname "Ann" is coloured
            // over characters 7 to 10, right after "hi // @".
            str.setSpan(bg, start, start + entity.getTo_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.contentView.setText(str);
        } else {
            viewHolder.contentView.setText(entity.getContent());
        }

        // xian
        viewHolder.view2.setVisibility(View.GONE);
        viewHolder.view.setVisibility(View.GONE);
        // This holds only for the last row; it shows the divider, and also view2 when the list has
        // fewer than 6 items, for example on row 4 of 5.
        if (position >= commands.size() - 1) {
            viewHolder.view.setVisibility(View.VISIBLE);
            if (commands.size() < 6) {
                viewHolder.view2.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Not static, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder {
        @BindView(R.id.avatar)
        public CircularImage avatar;
        @BindView(R.id.nickname)
        public TextView nickname;
        @BindView(R.id.dianzan)
        public ImageView dianzan;
        @BindView(R.id.zan_num)
        public TextView zanNum;
        @BindView(R.id.content_view)
        public TextView contentView;
        @BindView(R.id.w_time)
        public TextView wTime;
        @BindView(R.id.command_reply)
        public TextView commandReply;
        @BindView(R.id.command_del)
        public TextView commandDel;
        @BindView(R.id.xian_view)
        public View view;
        @BindView(R.id.view2)
        public View view2;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
