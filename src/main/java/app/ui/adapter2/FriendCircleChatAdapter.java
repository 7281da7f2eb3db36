/*
 * Lists the comments on a friend-circle post, each row showing the author's avatar, nickname,
 * formatted time, an optional reply target and the comment text. getView caches seven views in a
 * FriendCircleChatHolder set as the row's tag and rebinds them from the bean at the position on
 * every call. Each row's item layout gets a new ChatClickListener holding the position, whether
 * the comment is the user's own, and the bean; a click passes these three values to the
 * ChatActionListener given through setListener. onClick calls that listener directly, so it must
 * be set before any row can be clicked.
 */
package app.ui.adapter2;

import app.listener.ChatActionListener;
import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.my.beans.FriendCircleChatBean;

import java.util.List;

/**
 * 朋友圈评论适配器
 */
public class FriendCircleChatAdapter extends BaseAdapter{

    /**
     * Read only inside ChatClickListener.onClick, not while rows are built, so it may be set after
     * the adapter is attached, as long as that happens before the first click.
     */
    public ChatActionListener listener;
    public List<FriendCircleChatBean> items;
    public Context context;

    public FriendCircleChatAdapter(Context context, List<FriendCircleChatBean> items) {
        this.items = items;
        this.context = context;
    }

    public void setListener(ChatActionListener listener) {
        this.listener = listener;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FriendCircleChatHolder h = null;
        // A null convertView means inflate and look up all seven child views once; otherwise the
        // holder in the reused row's tag supplies them.
        if (convertView == null) {
            h = new FriendCircleChatHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.friendcirclechat_item,parent,false);
            h.setAvatarView((ImageView)convertView.findViewById(R.id.userimg));
            // This id is written with the full package name of the same R class imported above.
            h.setContentView((TextView)convertView.findViewById(com.calberel.app.R.id.content));
            h.setTimeView((TextView)convertView.findViewById(R.id.w_time));
            h.setFromNameView((TextView)convertView.findViewById(R.id.name));
            h.setToNameView((TextView)convertView.findViewById(R.id.toname));
            h.setReplyView((TextView)convertView.findViewById(R.id.huifu));
            h.setItemLayout((LinearLayout)convertView.findViewById(R.id.item));
            convertView.setTag(h);
        }else {
            h = (FriendCircleChatHolder)convertView.getTag();
        }
        FriendCircleChatBean friendCircleChatBean = items.get(position);
        ImageLoadUtils.loadImage(context,friendCircleChatBean.getLogo(),h.getAvatarView());
        h.getFromNameView().setText(friendCircleChatBean.getFrom_nickname());
        // The raw w_time value is passed to TimeFormatter.formatTime, which decides the shown
        // format.
        h.getTimeView().setText(TimeFormatter.formatTime(friendCircleChatBean.getW_time()));
        // Only the exact string "1" marks the comment as the user's own; any other value,
        // including null, takes the other branch, since "1".equals(null) is false.
        if ("1".equals(friendCircleChatBean.getIs_owner())) { //是自己发表的评论
            // A fresh listener is set on every bind so that a reused row reports its current
            // position and bean rather than those of the comment it showed before.
            h.getItemLayout().setOnClickListener(new ChatClickListener(position,true,friendCircleChatBean));
        }else { //别人发表的评论
            h.getItemLayout().setOnClickListener(new ChatClickListener(position,false,friendCircleChatBean));
        }

        // Only an empty target nickname hides the reply label and target name. Both branches set
        // visibility explicitly, because a reused row may still have them hidden or shown from its
        // last comment. For a target of "abc" the name view reads "abc：" with a full-width colon.
        if ("".equals(friendCircleChatBean.getTo_nickname())) { //不是回复别人的信息
            h.getReplyView().setVisibility(View.GONE);
            h.getToNameView().setVisibility(View.GONE);
        }else {
            h.getReplyView().setVisibility(View.VISIBLE);
            h.getToNameView().setVisibility(View.VISIBLE);
            h.getToNameView().setText(friendCircleChatBean.getTo_nickname()+"：");
        }

        h.getContentView().setText(friendCircleChatBean.getContent());
        return convertView;
    }


    public class FriendCircleChatHolder{
        public TextView fromNameView; //发表人昵称
        public TextView toNameView; //被回复人昵称
        public TextView replyView; //回复
        public TextView contentView; //内容
        public ImageView avatarView; //头像
        public TextView timeView; //评论时间
        public LinearLayout itemLayout;

        public TextView getToNameView() {
            return toNameView;
        }

        public void setToNameView(TextView toNameView) {
            this.toNameView = toNameView;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public TextView getContentView() {
            return contentView;
        }

        public void setContentView(TextView contentView) {
            this.contentView = contentView;
        }

        public TextView getTimeView() {
            return timeView;
        }

        public void setTimeView(TextView timeView) {
            this.timeView = timeView;
        }

        public TextView getFromNameView() {
            return fromNameView;
        }

        public void setFromNameView(TextView fromNameView) {
            this.fromNameView = fromNameView;
        }

        public TextView getReplyView() {
            return replyView;
        }

        public void setReplyView(TextView replyView) {
            this.replyView = replyView;
        }

        public LinearLayout getItemLayout() {
            return itemLayout;
        }

        public void setItemLayout(LinearLayout itemLayout) {
            this.itemLayout = itemLayout;
        }
    }


    /**
     * Records the position, owner flag and bean when the row is bound, so a later click reports
     * the comment that row showed at that moment.
     */
    public class ChatClickListener implements View.OnClickListener{

        public int position;
        public boolean owner;
        public FriendCircleChatBean chatBean;

        public ChatClickListener(int position, boolean owner, FriendCircleChatBean chatBean) {
            this.position = position;
            this.owner = owner;
            this.chatBean = chatBean;
        }

        @Override
        public void onClick(View v) {
            listener.onChatClick(position,owner,chatBean);
        }
    }

}
