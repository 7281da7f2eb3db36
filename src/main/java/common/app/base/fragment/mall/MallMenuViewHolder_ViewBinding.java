/*
 * Finds the three views of a MallMenuViewHolder inside a source view and stores them in its
 * fields, and clears them again on unbind. The constructor does all the lookups at once. unbind
 * works only once, because it nulls target first and a second call then throws.
 */
package common.app.base.fragment.mall;

import app.core.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MallMenuViewHolder_ViewBinding implements Unbinder {
    public MallMenuViewHolder target;

    public MallMenuViewHolder_ViewBinding(final MallMenuViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing from source or the view has another
        // type; the quoted field name goes into that error.
        target.menuLogo = Utils.findRequiredViewAsType(source, ViewIds.menu_logo, "field 'menuLogo'", ImageView.class);
        target.menuName = Utils.findRequiredViewAsType(source, ViewIds.menu_name, "field 'menuName'", TextView.class);
        target.menuBody = Utils.findRequiredViewAsType(source, ViewIds.menu_body, "field 'menuBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MallMenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind reach the exception
        // above instead of silently nulling fields again.
        this.target = null;
        target.menuLogo = null;
        target.menuName = null;
        target.menuBody = null;
    }
}
