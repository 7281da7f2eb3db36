/*
 * Wires the logo, name and body views of a MallmenuRecAdapter.ViewHolder from its item view, and
 * releases them in unbind. Each lookup must succeed or construction fails. The object can be
 * unbound once only: the first unbind drops target, and any later call throws
 * IllegalStateException.
 */
package common.app.base.fragment.mall;

import app.core.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MallmenuRecAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MallmenuRecAdapter.ViewHolder target;

    public MallmenuRecAdapter$ViewHolder_ViewBinding(final MallmenuRecAdapter.ViewHolder target, View source) {
        // The target is kept so that unbind can later null the same holder's fields.
        this.target = target;
        target.menuLogo = Utils.findRequiredViewAsType(source, ViewIds.menu_logo, "field 'menuLogo'", ImageView.class);
        target.menuName = Utils.findRequiredViewAsType(source, ViewIds.menu_name, "field 'menuName'", TextView.class);
        target.menuBody = Utils.findRequiredViewAsType(source, ViewIds.menu_body, "field 'menuBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MallmenuRecAdapter.ViewHolder target = this.target;
        // A null target here means unbind already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.menuLogo = null;
        target.menuName = null;
        target.menuBody = null;
    }
}
