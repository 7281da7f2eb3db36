/*
 * Holds fixed int identifiers for named animation entries as public static final fields that other
 * code reads directly; nothing is computed and there are no methods. Field values rise with the
 * alphabetical declaration order, and all share the upper 16 bits 0x7f01. Most fields are
 * compile-time constants, which javac copies into each class that reads them. Two are blank finals
 * filled by the static initializer, which runs once when the class is first initialized.
 */
package app.resource.ids;

/**
 * final blocks subclassing, and every declared field is static, so callers read AnimRes.name
 * without any instance.
 */
public final class AnimRes {
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  public static final int anim_marquee_in = 0x7f01000c;
  public static final int anim_marquee_out = 0x7f01000d;
  public static final int anim_round_rotate1 = 0x7f01000e;
  public static final int anim_round_rotate2 = 0x7f01000f;
  public static final int authsdk_anim_loading = 0x7f010010;
  public static final int big_anim = 0x7f010011;
  public static final int bs_list_item_in = 0x7f010012;
  public static final int bs_list_layout_anim_in = 0x7f010013;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;
  public static final int buttom_dialog_in_anim = 0x7f010020;
  public static final int buttom_dialog_out_anim = 0x7f010021;
  public static final int cp_push_bottom_in = 0x7f010022;
  public static final int cp_push_bottom_out = 0x7f010023;
  public static final int design_bottom_sheet_slide_in = 0x7f010024;
  public static final int design_bottom_sheet_slide_out = 0x7f010025;
  public static final int design_snackbar_in = 0x7f010026;
  public static final int design_snackbar_out = 0x7f010027;
  public static final int dock_bottom_enter = 0x7f010028;
  public static final int dock_bottom_exit = 0x7f010029;
  public static final int fade_in = 0x7f01002a;
  public static final int fade_out = 0x7f01002b;
  /**
   * Blank final: it has no initializer here and gets 0x7f01002c in the static block, the slot
   * between fade_out (0x7f01002b) and fragment_fast_out_extra_slow_in (0x7f01002d). Java requires
   * exactly one assignment before the initializer ends, so dropping that assignment fails
   * compilation.
   */
  public static final int fragment_close;
  public static final int fragment_fast_out_extra_slow_in = 0x7f01002d;
  /**
   * Also a blank final, set to 0x7f01002e in the static block, one above
   * fragment_fast_out_extra_slow_in and one below friendcircleeditpop_in (0x7f01002f).
   */
  public static final int fragment_open;
  public static final int friendcircleeditpop_in = 0x7f01002f;
  public static final int friendcircleeditpop_out = 0x7f010030;
  /**
   * Values jump from friendcircleeditpop_out at 0x7f010030 to 0x7f010034, so no field here holds
   * 0x7f010031 through 0x7f010033.
   */
  public static final int pop = 0x7f010034;
  public static final int pop_from_bottom_anim_in = 0x7f010035;
  public static final int pop_from_bottom_anim_out = 0x7f010036;
  public static final int pops = 0x7f010037;
  public static final int push_l2r_in = 0x7f010038;
  public static final int push_l2r_out = 0x7f010039;
  public static final int push_left_in = 0x7f01003a;
  public static final int push_left_out = 0x7f01003b;
  public static final int push_r2l_in = 0x7f01003c;
  public static final int push_r2l_out = 0x7f01003d;
  public static final int push_right_in = 0x7f01003e;
  public static final int push_right_out = 0x7f01003f;
  public static final int reverse_anim = 0x7f010040;
  public static final int rotating = 0x7f010041;
  public static final int slide_in_bottom = 0x7f010042;
  public static final int slide_in_from_bottom = 0x7f010043;
  public static final int slide_out_bottom = 0x7f010044;
  public static final int slide_out_to_bottom = 0x7f010045;
  public static final int zoom_enter = 0x7f010046;
  public static final int zoom_exit = 0x7f010047;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Because these two values are not constants, they cannot appear as switch case labels or
    // annotation elements, and callers read them at run time. Reading either field triggers this
    // block if the class is not yet initialized.
    fragment_close = 0x7f01002c;
    fragment_open = 0x7f01002e;
  }
}
