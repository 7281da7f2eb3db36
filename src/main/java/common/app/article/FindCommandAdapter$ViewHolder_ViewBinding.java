/*
 * Fills the ten view fields of a comment-row holder from one inflated row and attaches no click
 * handling, because the adapter sets listeners itself on every bind. unbind nulls those fields and
 * throws if it is called a second time.
 */
package common.app.article;

import com.calberel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.CircularImage;

public class FindCommandAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FindCommandAdapter.ViewHolder target;

    public FindCommandAdapter$ViewHolder_ViewBinding(FindCommandAdapter.ViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircularImage.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", ImageView.class);
        target.zanNum = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zanNum'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
        target.wTime = Utils.findRequiredViewAsType(source, R.id.w_time, "field 'wTime'", TextView.class);
        target.commandReply = Utils.findRequiredViewAsType(source, R.id.command_reply, "field 'commandReply'", TextView.class);
        target.commandDel = Utils.findRequiredViewAsType(source, R.id.command_del, "field 'commandDel'", TextView.class);
        // The divider with id xian_view is stored in the holder's generic field named view.
        target.view = Utils.findRequiredView(source, R.id.xian_view, "field 'view'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    }

    @Override
    public void unbind() {
        FindCommandAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so the fields are not cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.dianzan = null;
        target.zanNum = null;
        target.contentView = null;
        target.wTime = null;
        target.commandReply = null;
        target.commandDel = null;
        target.view = null;
        target.view2 = null;
    }
}
