/*
 * Holds the logo image, name text and body layout of one mall menu entry, filled in by
 * MallMenuViewHolder_ViewBinding.
 */
package common.app.base.fragment.mall;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class MallMenuViewHolder {
    @BindView(3067)
    public LinearLayout menuBody;
    @BindView(3069)
    public ImageView menuLogo;
    @BindView(3070)
    public TextView menuName;
}
