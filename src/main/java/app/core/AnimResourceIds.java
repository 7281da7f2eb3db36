/*
 * Re-exports every animation resource id from the generated R.anim class as a constant of the same
 * name, so code under app.core can refer to animations without importing R. Each field only copies
 * an int id assigned by the build; the animation itself lives in the XML resource. Adding a
 * constant here needs a matching anim resource, or this class will not compile. Resource ids are
 * regenerated on each build, so these values should be used at runtime only and never stored.
 */
package app.core;

import com.calberel.app.R;

/**
 * Anim 资源ID集合
 *
 */
public final class AnimResourceIds {


    /**
     * The abc_ entries keep the prefix AppCompat uses for its own resources; renaming one here
     * breaks callers but leaves the resource untouched.
     */
    public static final int abc_fade_in = R.anim.abc_fade_in;
    public static final int abc_fade_out = R.anim.abc_fade_out;
    public static final int abc_grow_fade_in_from_bottom = R.anim.abc_grow_fade_in_from_bottom;
    public static final int abc_popup_enter = R.anim.abc_popup_enter;
    public static final int abc_popup_exit = R.anim.abc_popup_exit;
    public static final int abc_shrink_fade_out_from_bottom = R.anim.abc_shrink_fade_out_from_bottom;
    public static final int abc_slide_in_bottom = R.anim.abc_slide_in_bottom;
    public static final int abc_slide_in_top = R.anim.abc_slide_in_top;
    public static final int abc_slide_out_bottom = R.anim.abc_slide_out_bottom;
    public static final int abc_slide_out_top = R.anim.abc_slide_out_top;
    public static final int abc_tooltip_enter = R.anim.abc_tooltip_enter;
    public static final int abc_tooltip_exit = R.anim.abc_tooltip_exit;
    /**
     * Marquee ids come as an in/out pair, like most entries below; code that swaps views usually
     * needs both members of a pair.
     */
    public static final int anim_marquee_in = R.anim.anim_marquee_in;
    public static final int anim_marquee_out = R.anim.anim_marquee_out;
    public static final int anim_round_rotate1 = R.anim.anim_round_rotate1;
    public static final int anim_round_rotate2 = R.anim.anim_round_rotate2;
    /**
     * Field names copy resource names exactly, prefixes included, so a search for the resource
     * name finds its use here too.
     */
    public static final int authsdk_anim_loading = R.anim.authsdk_anim_loading;
    public static final int big_anim = R.anim.big_anim;
    /**
     * bs_list_item_in and bs_list_layout_anim_in are two separate resources with separate ids,
     * despite their similar names.
     */
    public static final int bs_list_item_in = R.anim.bs_list_item_in;
    public static final int bs_list_layout_anim_in = R.anim.bs_list_layout_anim_in;
    /**
     * Checkbox transition ids run in two directions, to checked and to unchecked, and each is
     * split into per-part animations (box, check path, icon) that share a prefix.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = R.anim.btn_checkbox_to_checked_box_inner_merged_animation;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = R.anim.btn_checkbox_to_checked_box_outer_merged_animation;
    public static final int btn_checkbox_to_checked_icon_null_animation = R.anim.btn_checkbox_to_checked_icon_null_animation;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = R.anim.btn_checkbox_to_unchecked_box_inner_merged_animation;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = R.anim.btn_checkbox_to_unchecked_check_path_merged_animation;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = R.anim.btn_checkbox_to_unchecked_icon_null_animation;
    /**
     * Radio button ids split the same way: to_off and to_on, each with dot group, outer ring and
     * outer ring path parts.
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = R.anim.btn_radio_to_off_mtrl_dot_group_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_animation;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_off_mtrl_ring_outer_path_animation;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = R.anim.btn_radio_to_on_mtrl_dot_group_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_animation;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = R.anim.btn_radio_to_on_mtrl_ring_outer_path_animation;
    /**
     * The buttom_ spelling matches the resource file name and has to stay as it is for
     * R.anim.buttom_dialog_in_anim to resolve.
     */
    public static final int buttom_dialog_in_anim = R.anim.buttom_dialog_in_anim;
    public static final int buttom_dialog_out_anim = R.anim.buttom_dialog_out_anim;
    public static final int cp_push_bottom_in = R.anim.cp_push_bottom_in;
    public static final int cp_push_bottom_out = R.anim.cp_push_bottom_out;
    /**
     * The design_ entries follow the naming of the Material Components library's bottom sheet and
     * snackbar resources.
     */
    public static final int design_bottom_sheet_slide_in = R.anim.design_bottom_sheet_slide_in;
    public static final int design_bottom_sheet_slide_out = R.anim.design_bottom_sheet_slide_out;
    public static final int design_snackbar_in = R.anim.design_snackbar_in;
    public static final int design_snackbar_out = R.anim.design_snackbar_out;
    /**
     * Enter and exit ids pair the same way in/out ids do; pick both from one pair for a matched
     * transition.
     */
    public static final int dock_bottom_enter = R.anim.dock_bottom_enter;
    public static final int dock_bottom_exit = R.anim.dock_bottom_exit;
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    /**
     * The fragment_ ids sit next to the app's own animations; each is still just an id of a
     * resource in the app's merged resources.
     */
    public static final int fragment_close = R.anim.fragment_close;
    public static final int fragment_fast_out_extra_slow_in = R.anim.fragment_fast_out_extra_slow_in;
    public static final int fragment_open = R.anim.fragment_open;
    public static final int friendcircleeditpop_in = R.anim.friendcircleeditpop_in;
    public static final int friendcircleeditpop_out = R.anim.friendcircleeditpop_out;
    public static final int pop = R.anim.pop;
    public static final int pop_from_bottom_anim_in = R.anim.pop_from_bottom_anim_in;
    public static final int pop_from_bottom_anim_out = R.anim.pop_from_bottom_anim_out;
    public static final int pops = R.anim.pops;
    /**
     * Two naming styles for horizontal slides exist side by side, l2r/r2l and left/right, each
     * with its own resource ids.
     */
    public static final int push_l2r_in = R.anim.push_l2r_in;
    public static final int push_l2r_out = R.anim.push_l2r_out;
    public static final int push_left_in = R.anim.push_left_in;
    public static final int push_left_out = R.anim.push_left_out;
    public static final int push_r2l_in = R.anim.push_r2l_in;
    public static final int push_r2l_out = R.anim.push_r2l_out;
    public static final int push_right_in = R.anim.push_right_in;
    public static final int push_right_out = R.anim.push_right_out;
    public static final int reverse_anim = R.anim.reverse_anim;
    public static final int rotating = R.anim.rotating;
    /**
     * slide_in_bottom and slide_in_from_bottom, like slide_out_bottom and slide_out_to_bottom, are
     * distinct entries; swapping one for the other changes which resource is loaded.
     */
    public static final int slide_in_bottom = R.anim.slide_in_bottom;
    public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;
    public static final int slide_out_bottom = R.anim.slide_out_bottom;
    public static final int slide_out_to_bottom = R.anim.slide_out_to_bottom;
    /**
     * The list ends with the zoom pair; keep new constants in the same alphabetical order so they
     * are easy to find.
     */
    public static final int zoom_enter = R.anim.zoom_enter;
    public static final int zoom_exit = R.anim.zoom_exit;

}
