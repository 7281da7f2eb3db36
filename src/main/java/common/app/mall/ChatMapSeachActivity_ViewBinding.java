/*
 * Binds the activity's five view fields to views found by id in a source view, and nulls them
 * again on unbind. The constructor fails as soon as any required view is missing or has the wrong
 * type.
 */
package common.app.mall;

import app.core.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChatMapSeachActivity_ViewBinding implements Unbinder {
    public ChatMapSeachActivity target;

    public ChatMapSeachActivity_ViewBinding(ChatMapSeachActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.imgBack = Utils.findRequiredViewAsType(source, ViewIds.img_back, "field 'imgBack'", ImageView.class);
        target.mainSearchAddress = Utils.findRequiredViewAsType(source, ViewIds.main_search_address, "field 'mainSearchAddress'", EditText.class);
        target.search = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'search'", LinearLayout.class);
        target.groupSearchParent = Utils.findRequiredViewAsType(source, ViewIds.group_search_parent, "field 'groupSearchParent'", LinearLayout.class);
        target.mainSearchPois = Utils.findRequiredViewAsType(source, ViewIds.main_search_pois, "field 'mainSearchPois'", ListView.class);
    }

    @Override
    public void unbind() {
        ChatMapSeachActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.mainSearchAddress = null;
        target.search = null;
        target.groupSearchParent = null;
        target.mainSearchPois = null;
    }
}
