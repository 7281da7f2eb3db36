/*
 * Re-exports four boolean resource ids from the generated R.bool class; each field holds an id,
 * and the true or false value has to be read through Resources.
 */
package app.core;

import com.calberel.app.R;

/**
 * Bool 资源ID集合
 *
 */
public final class BoolResourceIds {


    public static final int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
    public static final int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
    public static final int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
    public static final int pickerview_customTextSize = R.bool.pickerview_customTextSize;
}
