/*
 * Shows reply rows, each with the author's nickname and the content, plus a reply marker and
 * target nickname for some replies. The row views are found once and kept in a holder stored in
 * the view tag. Each bind fills them from the SkillReplyBean at that position. A bean with type 1
 * hides the marker and target name, and any other type shows both and sets the target nickname.
 */
package app.skill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.my.skill.bean.SkillReplyBean;
import com.calberel.app.R;

import java.util.List;

public class SkillReplyAdapter extends BaseAdapter {
    public List<SkillReplyBean> replies;
    public Context context;
    public LayoutInflater inflater;

    public SkillReplyAdapter(Context context, List<SkillReplyBean> replies) {
        this.replies = replies;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReplyViewHolder viewHodler;
        if (convertView == null) {
            viewHodler = new ReplyViewHolder();
            // Inflating against the parent without attaching keeps the row's own layout params
            // from the parent.
            convertView = inflater.inflate(R.layout.skill_center_reply_item, parent, false);
            // This id comes from the fully qualified com.calberel.app.R, which is the same class
            // as the imported R.
            viewHodler.setContent((TextView) convertView.findViewById(com.calberel.app.R.id.content));
            viewHodler.setName((TextView) convertView.findViewById(R.id.name));
            viewHodler.setToName((TextView) convertView.findViewById(R.id.toname));
            viewHodler.setReply((TextView) convertView.findViewById(R.id.huifu));
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ReplyViewHolder) convertView.getTag();
        }
        SkillReplyBean bean = replies.get(position);
        viewHodler.getName().setText(bean.nickname);
        // type 为 1 时不显示回复对象
        if (bean.type == 1) {
            viewHodler.getReply().setVisibility(View.GONE);
            viewHodler.getToName().setVisibility(View.GONE);
        } else {
            viewHodler.getReply().setVisibility(View.VISIBLE);
            viewHodler.getToName().setVisibility(View.VISIBLE);
            // The target name is only written in this branch. Type 1 rows leave the old text in
            // place, but it is hidden.
            viewHodler.getToName().setText(bean.to_nickanme);
        }
        viewHodler.getContent().setText(bean.content);
        return convertView;
    }

    /**
     * Holds the four text views of a row. The setters are called once when the row is inflated,
     * and getView reads the views through the getters afterwards.
     */
    public class ReplyViewHolder {
        private TextView name;
        private TextView toName;
        private TextView content;
        private TextView reply;

        public TextView getContent() {
            return content;
        }

        public void setContent(TextView content) {
            this.content = content;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public void setToName(TextView toName) {
            this.toName = toName;
        }

        public TextView getToName() {
            return toName;
        }


        public TextView getReply() {
            return reply;
        }

        public void setReply(TextView reply) {
            this.reply = reply;
        }
    }
}
