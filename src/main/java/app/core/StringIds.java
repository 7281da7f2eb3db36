/*
 * Holds a flat table of named int constants, each declared public static final and set from a
 * literal, which other code reads by name instead of by number. There are no methods, no state
 * that changes and no order of calls to keep, because every field is fixed when the class is
 * compiled. Every value lies between 2131820544 and 2131823424 and differs from all the others. In
 * declaration order the values climb steadily, with a single out-of-place entry among the
 * permission names. Neighbouring names are often, but not always, exactly one apart, so no value
 * can be worked out from another by adding an offset.
 */
package app.core;

/**
 * Declared final, so no subclass can add to or shadow the table. It declares no constructor and no
 * methods, and its only members are the constants, which callers reach through a qualified name
 * such as StringIds.cancel.
 */
public final class StringIds {

	/**
	 * N_A holds 2131820544, the smallest value in the table; every other constant is larger, up to
	 * yuan at 2131823424, a span of 2880. Each field is a constant expression, so the Java
	 * compiler copies the literal into any class that reads it. Changing a value here therefore
	 * has no effect on already compiled callers until they are rebuilt as well.
	 */
	public static final int N_A = 2131820544;

	/**
	 * The six TrackType constants run from 2131820545 to 2131820550 without a gap, starting one
	 * above N_A. They are ordered by name (audio, metadata, subtitle, timedtext, unknown, video),
	 * not by any ranking. Being compile-time constants, they can serve directly as case labels in
	 * a switch, and the compiler rejects duplicate labels if two of them are ever given the same
	 * value.
	 */
	public static final int TrackType_audio = 2131820545;
	public static final int TrackType_metadata = 2131820546;
	public static final int TrackType_subtitle = 2131820547;
	public static final int TrackType_timedtext = 2131820548;
	public static final int TrackType_unknown = 2131820549;
	public static final int TrackType_video = 2131820550;
	/**
	 * Six VideoView_ar constants, 2131820551 through 2131820556, carry straight on from the
	 * TrackType run. Their order follows the names, so 16_9 sorts before 4_3 because the character
	 * 1 precedes 4, whatever the ratios themselves are.
	 */
	public static final int VideoView_ar_16_9_fit_parent = 2131820551;
	public static final int VideoView_ar_4_3_fit_parent = 2131820552;
	public static final int VideoView_ar_aspect_fill_parent = 2131820553;
	public static final int VideoView_ar_aspect_fit_parent = 2131820554;
	public static final int VideoView_ar_aspect_wrap_content = 2131820555;
	public static final int VideoView_ar_match_parent = 2131820556;
	/**
	 * These three values, 2131820557 to 2131820559, keep the run that began at N_A unbroken. The
	 * values stay consecutive all the way to abc_toolbar_collapse_description at 2131820594, which
	 * makes fifty-one ids with no value skipped.
	 */
	public static final int VideoView_error_button = 2131820557;
	public static final int VideoView_error_text_invalid_progressive_playback = 2131820558;
	public static final int VideoView_error_text_unknown = 2131820559;
	/**
	 * The four VideoView_player constants hold 2131820560 to 2131820563. IjkExoMediaPlayer
	 * precedes IjkMediaPlayer because E sorts before M. VideoView_player_none comes last because a
	 * lowercase letter sorts after every uppercase one in ASCII.
	 */
	public static final int VideoView_player_AndroidMediaPlayer = 2131820560;
	public static final int VideoView_player_IjkExoMediaPlayer = 2131820561;
	public static final int VideoView_player_IjkMediaPlayer = 2131820562;
	public static final int VideoView_player_none = 2131820563;
	/**
	 * VideoView_render values 2131820564 to 2131820566 close the group of names that begin with an
	 * uppercase letter. Uppercase sorts ahead of lowercase in ASCII, so all the capitalised names
	 * sit before a_cache, and the first lowercase name takes the very next value.
	 */
	public static final int VideoView_render_none = 2131820564;
	public static final int VideoView_render_surface_view = 2131820565;
	public static final int VideoView_render_texture_view = 2131820566;
	/**
	 * a_cache at 2131820567 comes before every abc_ name because the underscore, code 95, sorts
	 * ahead of the letter b, code 98.
	 */
	public static final int a_cache = 2131820567;
	/**
	 * The 27 abc_ constants take 2131820568 to 2131820594 with no value skipped and end the
	 * gapless run that started at N_A.
	 */
	public static final int abc_action_bar_home_description = 2131820568;
	public static final int abc_action_bar_up_description = 2131820569;
	public static final int abc_action_menu_overflow_description = 2131820570;
	public static final int abc_action_mode_done = 2131820571;
	public static final int abc_activity_chooser_view_see_all = 2131820572;
	public static final int abc_activitychooserview_choose_application = 2131820573;
	public static final int abc_capital_off = 2131820574;
	public static final int abc_capital_on = 2131820575;
	public static final int abc_menu_alt_shortcut_label = 2131820576;
	public static final int abc_menu_ctrl_shortcut_label = 2131820577;
	public static final int abc_menu_delete_shortcut_label = 2131820578;
	public static final int abc_menu_enter_shortcut_label = 2131820579;
	public static final int abc_menu_function_shortcut_label = 2131820580;
	public static final int abc_menu_meta_shortcut_label = 2131820581;
	public static final int abc_menu_shift_shortcut_label = 2131820582;
	public static final int abc_menu_space_shortcut_label = 2131820583;
	public static final int abc_menu_sym_shortcut_label = 2131820584;
	public static final int abc_prepend_shortcut_label = 2131820585;
	public static final int abc_search_hint = 2131820586;
	public static final int abc_searchview_description_clear = 2131820587;
	public static final int abc_searchview_description_query = 2131820588;
	public static final int abc_searchview_description_search = 2131820589;
	public static final int abc_searchview_description_submit = 2131820590;
	public static final int abc_searchview_description_voice = 2131820591;
	public static final int abc_shareactionprovider_share_with = 2131820592;
	public static final int abc_shareactionprovider_share_with_application = 2131820593;
	public static final int abc_toolbar_collapse_description = 2131820594;
	/**
	 * add_cover is where the first gap appears. It holds 2131820600, six above
	 * abc_toolbar_collapse_description at 2131820594, so no field here has any of the five values
	 * 2131820595 to 2131820599.
	 */
	public static final int add_cover = 2131820600;
	/**
	 * address at 2131820624 sits 24 above add_cover, a wider gap, while agentweb_camera follows
	 * only two above it at 2131820626.
	 */
	public static final int address = 2131820624;
	/**
	 * The 27 agentweb constants fill 2131820626 to 2131820652 without a gap. Within this block, a
	 * name's value equals 2131820626 plus its position counted from zero. For example,
	 * agentweb_download is ninth, so its value is 2131820626 + 8 = 2131820634.
	 */
	public static final int agentweb_camera = 2131820626;
	public static final int agentweb_cancel = 2131820627;
	public static final int agentweb_click_open = 2131820628;
	public static final int agentweb_coming_soon_download = 2131820629;
	public static final int agentweb_continue = 2131820630;
	public static final int agentweb_current_downloaded_length = 2131820631;
	public static final int agentweb_current_downloading_progress = 2131820632;
	public static final int agentweb_default_page_error = 2131820633;
	public static final int agentweb_download = 2131820634;
	public static final int agentweb_download_fail = 2131820635;
	public static final int agentweb_download_task_has_been_exist = 2131820636;
	public static final int agentweb_file_chooser = 2131820637;
	public static final int agentweb_file_download = 2131820638;
	public static final int agentweb_honeycomblow = 2131820639;
	public static final int agentweb_leave = 2131820640;
	public static final int agentweb_leave_app_and_go_other_page = 2131820641;
	public static final int agentweb_loading = 2131820642;
	public static final int agentweb_max_file_length_limit = 2131820643;
	public static final int agentweb_message_show_continue = 2131820644;
	public static final int agentweb_message_show_ssl_error = 2131820645;
	public static final int agentweb_message_show_ssl_expired = 2131820646;
	public static final int agentweb_message_show_ssl_hostname_mismatch = 2131820647;
	public static final int agentweb_message_show_ssl_not_yet_valid = 2131820648;
	public static final int agentweb_message_show_ssl_untrusted = 2131820649;
	public static final int agentweb_tips = 2131820650;
	public static final int agentweb_title_ssl_error = 2131820651;
	public static final int agentweb_trickter = 2131820652;
	/**
	 * album_name_all at 2131820656 and all_comments at 2131820715 are 59 apart, so even names that
	 * sort next to each other can lie far apart in value.
	 */
	public static final int album_name_all = 2131820656;
	public static final int all_comments = 2131820715;
	/**
	 * The two app_3_7_string constants are consecutive, 2131820754 and 2131820755, and sort before
	 * app_name because the digit 3 precedes the letter n.
	 */
	public static final int app_3_7_string_52 = 2131820754;
	public static final int app_3_7_string_53 = 2131820755;
	public static final int app_name = 2131820775;
	/**
	 * app_string_1001 and app_string_1003 take the adjacent values 2131820780 and 2131820781 even
	 * though their suffixes differ by two, so gaps in the suffixes and gaps in the values are
	 * unrelated.
	 */
	public static final int app_string_1001 = 2131820780;
	public static final int app_string_1003 = 2131820781;

	public static final int app_string_1004 = 2131820782;
	public static final int app_string_1032 = 2131820793;
	public static final int app_string_1033 = 2131820794;
	public static final int app_string_1034 = 2131820795;
	public static final int app_string_1063 = 2131820811;
	/**
	 * The app_string names are ordered character by character, not by the number in the name, and
	 * their values follow that order. app_string_1063 is 2131820811, app_string_11 is 2131820818
	 * and app_string_1204 is 2131820897, so the suffix 11 lands between 1063 and 1204.
	 */
	public static final int app_string_11 = 2131820818;
	public static final int app_string_1204 = 2131820897;
	public static final int app_string_1308 = 2131820981;
	public static final int app_string_168 = 2131821001;

	public static final int app_string_169 = 2131821002;
	/**
	 * app_string_170 at 2131821003 sorts before app_string_32 because 1 precedes 3, yet
	 * app_string_32 is 99 higher at 2131821102.
	 */
	public static final int app_string_170 = 2131821003;
	/**
	 * app_string_32, 33 and 34 step up by 11 each (2131821102, 2131821113, 2131821124), while 35
	 * steps up by only 10, so consecutive suffixes give no fixed stride.
	 */
	public static final int app_string_32 = 2131821102;
	public static final int app_string_33 = 2131821113;
	public static final int app_string_34 = 2131821124;
	public static final int app_string_35 = 2131821134;
	public static final int app_string_36 = 2131821138;
	public static final int app_string_37 = 2131821144;
	public static final int app_string_385 = 2131821156;

	/**
	 * app_string_41, app_string_414 and app_string_42 hold 2131821166, 2131821167 and 2131821173.
	 * 41 comes first because a name that is a prefix of another sorts ahead of it. 414 comes
	 * before 42 because its second digit, 1, precedes 2.
	 */
	public static final int app_string_41 = 2131821166;
	public static final int app_string_414 = 2131821167;
	public static final int app_string_42 = 2131821173;

	public static final int app_string_43 = 2131821181;
	/**
	 * app_string_696 at 2131821275 jumps 94 above app_string_43 at 2131821181, and app_string_697
	 * follows one higher at 2131821276.
	 */
	public static final int app_string_696 = 2131821275;

	public static final int app_string_697 = 2131821276;

	public static final int app_string_742 = 2131821292;
	public static final int app_string_829 = 2131821337;
	public static final int app_string_937 = 2131821375;
	public static final int app_string_991 = 2131821379;
	public static final int app_string_992 = 2131821380;
	public static final int app_string_993 = 2131821381;
	public static final int appbar_scrolling_view_behavior = 2131821392;
	public static final int audited = 2131821395;
	public static final int authsdk_app_name = 2131821426;
	/**
	 * From bit_rate at 2131821454 to bs_more at 2131821460, the seven values are consecutive.
	 * button_apply then jumps to 2131821483.
	 */
	public static final int bit_rate = 2131821454;
	public static final int bottom_sheet_behavior = 2131821455;
	public static final int brvah_app_name = 2131821456;
	public static final int brvah_load_end = 2131821457;
	public static final int brvah_load_failed = 2131821458;
	public static final int brvah_loading = 2131821459;
	public static final int bs_more = 2131821460;
	/**
	 * The eight button constants are consecutive, 2131821483 to 2131821490. button_apply_default
	 * follows button_apply, and button_sure_default follows button_sure, because a name that is a
	 * prefix of a longer one sorts first.
	 */
	public static final int button_apply = 2131821483;
	public static final int button_apply_default = 2131821484;
	public static final int button_back = 2131821485;
	public static final int button_ok = 2131821486;
	public static final int button_original = 2131821487;
	public static final int button_preview = 2131821488;
	public static final int button_sure = 2131821489;
	public static final int button_sure_default = 2131821490;
	public static final int camera_deny = 2131821492;
	public static final int cancel = 2131821493;
	public static final int canmore_choose = 2131821496;
	public static final int cant_find_pictures = 2131821497;
	public static final int caozuo_success = 2131821498;
	public static final int card_del_dialog_title = 2131821500;
	public static final int change_language = 2131821501;
	public static final int character_counter_content_description = 2131821505;
	public static final int character_counter_pattern = 2131821507;
	public static final int choose = 2131821517;
	public static final int choose_pic = 2131821522;
	public static final int circle_of_friends = 2131821529;
	public static final int click_to_restart = 2131821535;
	public static final int click_zan = 2131821536;
	public static final int click_zaned = 2131821537;
	public static final int clip_over = 2131821538;
	/**
	 * close at 2131821539 is followed by code_camera at 2131821542, skipping two values, and the
	 * three code_ constants are then consecutive up to 2131821544.
	 */
	public static final int close = 2131821539;
	public static final int code_camera = 2131821542;
	public static final int code_from_local = 2131821543;
	public static final int code_tip = 2131821544;
	public static final int color_picker_exact = 2131821547;
	public static final int color_picker_wheel = 2131821548;
	public static final int comment = 2131821564;
	/**
	 * The common_3_7_string constants run without a gap from 2131821565 to 2131821639, 75 values
	 * across 75 declarations, even though the suffixes skip numbers such as 1, 3, 4, 19 and 30.
	 */
	public static final int common_3_7_string_10 = 2131821565;
	public static final int common_3_7_string_11 = 2131821566;
	public static final int common_3_7_string_12 = 2131821567;
	public static final int common_3_7_string_13 = 2131821568;
	public static final int common_3_7_string_14 = 2131821569;
	public static final int common_3_7_string_15 = 2131821570;
	public static final int common_3_7_string_16 = 2131821571;
	public static final int common_3_7_string_17 = 2131821572;
	public static final int common_3_7_string_18 = 2131821573;
	/**
	 * common_3_7_string_2 at 2131821574 sits between _18 and _20 because names are compared
	 * character by character, and the single digit 2 follows every name whose suffix starts with
	 * 1.
	 */
	public static final int common_3_7_string_2 = 2131821574;
	public static final int common_3_7_string_20 = 2131821575;
	public static final int common_3_7_string_21 = 2131821576;

	public static final int common_3_7_string_22 = 2131821577;
	public static final int common_3_7_string_23 = 2131821578;
	public static final int common_3_7_string_24 = 2131821579;
	public static final int common_3_7_string_25 = 2131821580;
	public static final int common_3_7_string_26 = 2131821581;
	public static final int common_3_7_string_27 = 2131821582;
	public static final int common_3_7_string_28 = 2131821583;
	public static final int common_3_7_string_29 = 2131821584;
	public static final int common_3_7_string_31 = 2131821585;
	public static final int common_3_7_string_32 = 2131821586;
	public static final int common_3_7_string_33 = 2131821587;
	public static final int common_3_7_string_39 = 2131821588;
	public static final int common_3_7_string_40 = 2131821589;
	public static final int common_3_7_string_41 = 2131821590;
	public static final int common_3_7_string_42 = 2131821591;
	public static final int common_3_7_string_43 = 2131821592;
	public static final int common_3_7_string_44 = 2131821593;
	public static final int common_3_7_string_45 = 2131821594;
	public static final int common_3_7_string_46 = 2131821595;
	public static final int common_3_7_string_47 = 2131821596;
	public static final int common_3_7_string_48 = 2131821597;
	public static final int common_3_7_string_49 = 2131821598;
	public static final int common_3_7_string_5 = 2131821599;
	public static final int common_3_7_string_50 = 2131821600;
	public static final int common_3_7_string_52 = 2131821601;
	public static final int common_3_7_string_53 = 2131821602;
	public static final int common_3_7_string_54 = 2131821603;
	public static final int common_3_7_string_6 = 2131821604;
	public static final int common_3_7_string_60 = 2131821605;
	public static final int common_3_7_string_61 = 2131821606;
	public static final int common_3_7_string_62 = 2131821607;
	public static final int common_3_7_string_63 = 2131821608;
	public static final int common_3_7_string_64 = 2131821609;
	public static final int common_3_7_string_65 = 2131821610;
	public static final int common_3_7_string_66 = 2131821611;
	public static final int common_3_7_string_67 = 2131821612;
	public static final int common_3_7_string_68 = 2131821613;
	public static final int common_3_7_string_69 = 2131821614;
	public static final int common_3_7_string_7 = 2131821615;
	public static final int common_3_7_string_71 = 2131821616;
	public static final int common_3_7_string_72 = 2131821617;
	public static final int common_3_7_string_73 = 2131821618;
	public static final int common_3_7_string_74 = 2131821619;
	public static final int common_3_7_string_75 = 2131821620;
	public static final int common_3_7_string_76 = 2131821621;
	public static final int common_3_7_string_77 = 2131821622;
	public static final int common_3_7_string_78 = 2131821623;
	public static final int common_3_7_string_79 = 2131821624;
	public static final int common_3_7_string_8 = 2131821625;
	public static final int common_3_7_string_80 = 2131821626;
	public static final int common_3_7_string_81 = 2131821627;
	public static final int common_3_7_string_82 = 2131821628;
	public static final int common_3_7_string_83 = 2131821629;
	public static final int common_3_7_string_84 = 2131821630;
	public static final int common_3_7_string_85 = 2131821631;
	public static final int common_3_7_string_86 = 2131821632;
	public static final int common_3_7_string_87 = 2131821633;
	public static final int common_3_7_string_88 = 2131821634;
	public static final int common_3_7_string_89 = 2131821635;
	public static final int common_3_7_string_9 = 2131821636;
	public static final int common_3_7_string_90 = 2131821637;
	public static final int common_3_7_string_91 = 2131821638;
	public static final int common_3_7_string_92 = 2131821639;
	/**
	 * common_save_faile and common_save_img, at 2131821640 and 2131821641, continue straight on
	 * from the common_3_7_string block. The letter s sorts after the digit 3 and before the t of
	 * common_string.
	 */
	public static final int common_save_faile = 2131821640;
	public static final int common_save_img = 2131821641;
	/**
	 * The 102 common_string constants climb one at a time from common_string_0 at 2131821642 to
	 * common_string_99 at 2131821743. Together with the blocks before and after, they form one
	 * gapless stretch of 181 values, from comment at 2131821564 to confirm at 2131821744. Suffixes
	 * are compared as text, so common_string_100 is fourth at 2131821645, while common_string_2
	 * comes only at 2131821672.
	 */
	public static final int common_string_0 = 2131821642;
	public static final int common_string_1 = 2131821643;
	public static final int common_string_10 = 2131821644;
	public static final int common_string_100 = 2131821645;
	public static final int common_string_102 = 2131821646;
	public static final int common_string_103 = 2131821647;
	public static final int common_string_104 = 2131821648;
	public static final int common_string_105 = 2131821649;

	public static final int common_string_106 = 2131821650;
	public static final int common_string_107 = 2131821651;
	public static final int common_string_108 = 2131821652;
	public static final int common_string_109 = 2131821653;
	/**
	 * common_string_11 at 2131821654 follows common_string_109. common_string_111 comes straight
	 * after it because no common_string_110 is declared, and the values stay consecutive across
	 * that missing suffix.
	 */
	public static final int common_string_11 = 2131821654;
	public static final int common_string_111 = 2131821655;

	public static final int common_string_112 = 2131821656;
	public static final int common_string_113 = 2131821657;
	public static final int common_string_114 = 2131821658;
	public static final int common_string_115 = 2131821659;
	public static final int common_string_116 = 2131821660;
	public static final int common_string_117 = 2131821661;
	public static final int common_string_118 = 2131821662;
	public static final int common_string_119 = 2131821663;

	public static final int common_string_120 = 2131821664;
	public static final int common_string_121 = 2131821665;
	public static final int common_string_122 = 2131821666;
	public static final int common_string_13 = 2131821667;
	public static final int common_string_15 = 2131821668;
	public static final int common_string_17 = 2131821669;
	public static final int common_string_18 = 2131821670;
	public static final int common_string_19 = 2131821671;
	public static final int common_string_2 = 2131821672;
	public static final int common_string_20 = 2131821673;
	public static final int common_string_21 = 2131821674;
	public static final int common_string_27 = 2131821675;
	public static final int common_string_28 = 2131821676;
	public static final int common_string_29 = 2131821677;
	public static final int common_string_3 = 2131821678;
	public static final int common_string_30 = 2131821679;
	public static final int common_string_31 = 2131821680;
	public static final int common_string_32 = 2131821681;
	public static final int common_string_33 = 2131821682;
	public static final int common_string_34 = 2131821683;
	public static final int common_string_35 = 2131821684;
	public static final int common_string_36 = 2131821685;
	public static final int common_string_37 = 2131821686;
	public static final int common_string_4 = 2131821687;
	public static final int common_string_40 = 2131821688;
	public static final int common_string_41 = 2131821689;
	public static final int common_string_42 = 2131821690;
	public static final int common_string_43 = 2131821691;
	public static final int common_string_44 = 2131821692;
	public static final int common_string_45 = 2131821693;
	public static final int common_string_46 = 2131821694;
	public static final int common_string_47 = 2131821695;
	public static final int common_string_48 = 2131821696;
	public static final int common_string_49 = 2131821697;
	public static final int common_string_5 = 2131821698;
	public static final int common_string_52 = 2131821699;
	public static final int common_string_53 = 2131821700;
	public static final int common_string_54 = 2131821701;
	public static final int common_string_55 = 2131821702;
	public static final int common_string_56 = 2131821703;
	public static final int common_string_57 = 2131821704;
	public static final int common_string_58 = 2131821705;
	public static final int common_string_59 = 2131821706;
	public static final int common_string_60 = 2131821707;
	public static final int common_string_61 = 2131821708;
	public static final int common_string_62 = 2131821709;
	public static final int common_string_63 = 2131821710;
	public static final int common_string_64 = 2131821711;
	public static final int common_string_65 = 2131821712;
	public static final int common_string_66 = 2131821713;
	public static final int common_string_67 = 2131821714;
	public static final int common_string_68 = 2131821715;
	public static final int common_string_69 = 2131821716;
	public static final int common_string_7 = 2131821717;

	public static final int common_string_70 = 2131821718;
	public static final int common_string_72 = 2131821719;
	public static final int common_string_73 = 2131821720;
	public static final int common_string_74 = 2131821721;
	public static final int common_string_75 = 2131821722;
	public static final int common_string_76 = 2131821723;
	public static final int common_string_77 = 2131821724;
	public static final int common_string_8 = 2131821725;
	public static final int common_string_80 = 2131821726;
	public static final int common_string_81 = 2131821727;
	public static final int common_string_84 = 2131821728;
	public static final int common_string_85 = 2131821729;
	public static final int common_string_86 = 2131821730;
	public static final int common_string_87 = 2131821731;
	public static final int common_string_88 = 2131821732;
	public static final int common_string_89 = 2131821733;
	public static final int common_string_9 = 2131821734;
	public static final int common_string_90 = 2131821735;
	public static final int common_string_91 = 2131821736;
	public static final int common_string_92 = 2131821737;
	public static final int common_string_93 = 2131821738;
	public static final int common_string_94 = 2131821739;
	public static final int common_string_95 = 2131821740;
	public static final int common_string_96 = 2131821741;
	public static final int common_string_97 = 2131821742;
	public static final int common_string_99 = 2131821743;
	/**
	 * confirm at 2131821744 closes the gapless stretch that began at comment.
	 * connect_failuer_toast skips 2131821745 and takes 2131821746.
	 */
	public static final int confirm = 2131821744;
	public static final int connect_failuer_toast = 2131821746;
	public static final int contact = 2131821747;
	public static final int contact_des = 2131821748;
	public static final int copy_text = 2131821750;
	public static final int count = 2131821751;
	/**
	 * The five cp_ constants are consecutive at 2131821752 to 2131821756, after which
	 * data_check_error jumps to 2131821768.
	 */
	public static final int cp_cancel = 2131821752;
	public static final int cp_locate_failed = 2131821753;
	public static final int cp_locating = 2131821754;
	public static final int cp_no_result = 2131821755;
	public static final int cp_search_hint_text = 2131821756;
	public static final int data_check_error = 2131821768;
	/**
	 * date_day through days_ago hold six consecutive values, 2131821769 to 2131821774. days_ago
	 * follows date_y because, at the third character, t sorts before y.
	 */
	public static final int date_day = 2131821769;
	public static final int date_just = 2131821770;
	public static final int date_minites = 2131821771;
	public static final int date_month = 2131821772;
	public static final int date_y = 2131821773;
	public static final int days_ago = 2131821774;
	public static final int delete = 2131821778;
	public static final int delete_this_article = 2131821779;
	public static final int delete_this_comment = 2131821780;
	public static final int dikou = 2131821785;
	public static final int download_tips_network = 2131821786;
	public static final int edit = 2131821801;
	public static final int edit_article = 2131821802;
	public static final int edit_article_body = 2131821803;
	public static final int edit_hyperlink = 2131821804;
	public static final int edit_table = 2131821807;
	public static final int email_send_dialog_sms = 2131821809;
	public static final int empty_text = 2131821810;
	/**
	 * err_confirm and err_user_login_another_device, at 2131821815 and 2131821816, come before
	 * errcode_cancel because the underscore, code 95, sorts before the letter c. The errcode and
	 * error names carry on to 2131821834, leaving only 2131821822 unused, between error_file_type
	 * and error_login.
	 */
	public static final int err_confirm = 2131821815;
	public static final int err_user_login_another_device = 2131821816;
	public static final int errcode_cancel = 2131821817;
	public static final int errcode_deny = 2131821818;
	public static final int errcode_success = 2131821819;
	public static final int errcode_unsupported = 2131821820;
	public static final int error_file_type = 2131821821;
	public static final int error_login = 2131821823;
	public static final int error_net_connect_ex = 2131821824;
	public static final int error_net_timeout = 2131821825;
	public static final int error_no_video_activity = 2131821826;
	public static final int error_over_count = 2131821827;
	public static final int error_over_count_default = 2131821828;
	public static final int error_over_original_count = 2131821829;
	public static final int error_over_original_size = 2131821830;
	public static final int error_over_quality = 2131821831;
	public static final int error_type_conflict = 2131821832;
	public static final int error_under_quality = 2131821833;
	public static final int error_unknow = 2131821834;
	public static final int evaluation_details = 2131821838;
	/**
	 * The five ex_ constants take 2131821839 to 2131821843 in a row; exit follows at 2131821856,
	 * thirteen further on.
	 */
	public static final int ex_conn_error = 2131821839;
	public static final int ex_net_error = 2131821840;
	public static final int ex_parse_error = 2131821841;
	public static final int ex_ssl_error = 2131821842;
	public static final int ex_unknow_error = 2131821843;
	public static final int exit = 2131821856;
	public static final int fab_transformation_scrim_behavior = 2131821859;
	public static final int fab_transformation_sheet_behavior = 2131821860;
	public static final int failed_to_download_file = 2131821863;
	public static final int find_pay_pwd_success = 2131821867;
	public static final int findpaypwd = 2131821868;
	public static final int fps = 2131821876;
	public static final int get_pic_error = 2131821881;
	public static final int get_wx_info_error = 2131821882;
	public static final int good_img_size = 2131821884;
	/**
	 * The gt3 names fill 2131821889 to 2131821904, sixteen values with no gap. gt3_geetest_ sorts
	 * before gt3_request_ because g precedes r.
	 */
	public static final int gt3_geetest_again = 2131821889;
	public static final int gt3_geetest_click = 2131821890;
	public static final int gt3_geetest_click_again = 2131821891;
	public static final int gt3_geetest_close = 2131821892;
	public static final int gt3_geetest_closed_try_again = 2131821893;
	public static final int gt3_geetest_cof = 2131821894;
	public static final int gt3_geetest_http_error = 2131821895;
	public static final int gt3_geetest_http_timeout = 2131821896;
	public static final int gt3_geetest_jiance = 2131821897;
	public static final int gt3_geetest_success = 2131821898;
	public static final int gt3_geetest_tong_guo = 2131821899;
	public static final int gt3_geetest_wait = 2131821900;
	public static final int gt3_geetest_zhi_chi = 2131821901;
	public static final int gt3_geetest_zhi_neng = 2131821902;
	public static final int gt3_request_data_error = 2131821903;
	public static final int gt3_request_net_erroe = 2131821904;
	public static final int hide_bottom_view_on_scroll_behavior = 2131821914;
	public static final int hold_on = 2131821919;
	public static final int hour_ago = 2131821920;
	public static final int ijkplayer_dummy = 2131821928;
	public static final int input_pay_pwd = 2131821933;
	public static final int input_ver_code = 2131821936;
	public static final int just_a_moment_ago = 2131821946;
	public static final int kefu_contact = 2131821951;
	/**
	 * The four language constants, 2131821961 to 2131821964, are consecutive, with language_auto
	 * first and language_zh_tw last by name.
	 */
	public static final int language_auto = 2131821961;
	public static final int language_english = 2131821962;
	public static final int language_zh_cn = 2131821963;
	public static final int language_zh_tw = 2131821964;
	public static final int load_cost = 2131821969;
	public static final int load_fail = 2131821970;
	public static final int load_succeed = 2131821973;
	public static final int loading = 2131821974;
	public static final int login_by_code_err = 2131821976;
	public static final int login_loading = 2131821980;
	public static final int login_loading_tips = 2131821981;
	public static final int login_send_code_succeed = 2131821987;
	/**
	 * mall_1077 is at 2131822027, mall_413 at 2131822130 and mall_958 at 2131822331. These are
	 * steps of 103 and 201, and 201 is the largest step between neighbouring declarations here.
	 * mall_958 and mall_959 are adjacent. Suffixes are compared as text, so 1077 sorts before 413.
	 */
	public static final int mall_1077 = 2131822027;
	public static final int mall_413 = 2131822130;
	public static final int mall_958 = 2131822331;
	public static final int mall_959 = 2131822332;
	public static final int material_dialog_default_title = 2131822364;
	public static final int material_dialog_negative_text = 2131822365;
	public static final int material_dialog_positive_text = 2131822366;
	public static final int me_wallet_info_coupon = 2131822394;
	public static final int media_information = 2131822398;
	/**
	 * The mi constants run without gaps from 2131822415 to 2131822431, seventeen values. The three
	 * mi__selected names with a double underscore come first because the second underscore, code
	 * 95, sorts before every lowercase letter.
	 */
	public static final int mi__selected_audio_track = 2131822415;
	public static final int mi__selected_subtitle_track = 2131822416;
	public static final int mi__selected_video_track = 2131822417;
	public static final int mi_bit_rate = 2131822418;
	public static final int mi_channels = 2131822419;
	public static final int mi_codec = 2131822420;
	public static final int mi_frame_rate = 2131822421;
	public static final int mi_language = 2131822422;
	public static final int mi_length = 2131822423;
	public static final int mi_media = 2131822424;
	public static final int mi_pixel_format = 2131822425;
	public static final int mi_player = 2131822426;
	public static final int mi_profile_level = 2131822427;
	public static final int mi_resolution = 2131822428;
	public static final int mi_sample_rate = 2131822429;
	public static final int mi_stream_fmt1 = 2131822430;
	public static final int mi_type = 2131822431;
	public static final int minutes_ago = 2131822436;
	public static final int mtrl_chip_close_icon_content_description = 2131822439;
	public static final int my_article = 2131822476;
	public static final int net_error = 2131822479;
	public static final int net_work_unconnected = 2131822480;
	public static final int nicename_emoji = 2131822484;
	public static final int no_comments = 2131822487;
	public static final int no_order_this_type = 2131822488;
	public static final int no_pay_pwd_alert = 2131822489;
	public static final int no_shop_collect_suggest = 2131822491;
	public static final int no_url = 2131822492;
	public static final int nodata = 2131822495;
	public static final int nodataview_collection = 2131822496;
	public static final int nodataview_stroll = 2131822497;
	public static final int noenoughmoney = 2131822499;
	public static final int nomore = 2131822500;
	public static final int nopay = 2131822502;
	public static final int noset_shopphone = 2131822503;
	public static final int offline_order = 2131822509;
	public static final int ok = 2131822510;
	public static final int open_qrcode = 2131822512;
	public static final int order_detail = 2131822518;
	public static final int order_pay_suggest = 2131822523;
	public static final int order_pay_suggest1 = 2131822524;
	public static final int order_rec_addr = 2131822531;
	public static final int order_rec_name = 2131822532;
	public static final int order_remark = 2131822539;
	public static final int param_check_error = 2131822547;
	public static final int password_toggle_content_description = 2131822548;
	/**
	 * The four path_password constants, 2131822549 to 2131822552, lead directly into pay_ali at
	 * 2131822553, because path sorts before pay (t precedes y). Ten pay values then follow with no
	 * gap.
	 */
	public static final int path_password_eye = 2131822549;
	public static final int path_password_eye_mask_strike_through = 2131822550;
	public static final int path_password_eye_mask_visible = 2131822551;
	public static final int path_password_strike_through = 2131822552;
	public static final int pay_ali = 2131822553;
	public static final int pay_ali_notice = 2131822554;
	public static final int pay_check_balance = 2131822555;
	public static final int pay_check_money_error = 2131822556;
	public static final int pay_check_no = 2131822557;
	public static final int pay_check_realbalance = 2131822558;
	public static final int pay_check_rule_error = 2131822559;
	public static final int pay_check_uninput = 2131822560;
	public static final int pay_choice = 2131822561;
	public static final int pay_close = 2131822562;
	/**
	 * pay_order_null takes 2131822564, leaving 2131822563 without a constant, and one more value,
	 * 2131822566, is skipped before pay_pwd.
	 */
	public static final int pay_order_null = 2131822564;
	public static final int pay_order_tbname_error = 2131822565;
	public static final int pay_pwd = 2131822567;
	public static final int pay_pwd_null = 2131822568;
	public static final int pay_result_cancel = 2131822569;
	public static final int pay_result_fail = 2131822570;
	public static final int pay_success = 2131822571;
	public static final int pay_version_error = 2131822572;
	public static final int pay_weichat = 2131822573;
	public static final int pay_weichat_notice = 2131822574;
	public static final int pay_weixin_uninstall = 2131822575;
	public static final int pay_wx_fail = 2131822576;
	public static final int pdate = 2131822577;
	/**
	 * permission_deny is the one declaration out of step with the values. It holds 2131822582,
	 * which is higher than the three permission_denied constants declared after it (2131822579 to
	 * 2131822581). Its value still matches name order, since permission_denied sorts before
	 * permission_deny (i precedes y). So ascending value order and declaration order part ways
	 * only at this entry.
	 */
	public static final int permission_deny = 2131822582;
	/**
	 * The permission_denied values are consecutive, 2131822579 to 2131822581, and pdate at
	 * 2131822577 leaves 2131822578 unused below them.
	 */
	public static final int permission_denied_alert = 2131822579;
	public static final int permission_denied_alert_cancel = 2131822580;
	public static final int permission_denied_alert_ok = 2131822581;
	public static final int person_info = 2131822583;
	public static final int person_info_birthday = 2131822585;
	public static final int person_info_gender = 2131822586;
	public static final int person_info_gender_man = 2131822587;
	public static final int person_info_gender_wman = 2131822588;
	public static final int person_info_head = 2131822589;
	public static final int person_info_mobile = 2131822590;
	public static final int person_info_nick = 2131822591;
	public static final int person_info_no = 2131822592;
	public static final int person_info_qr = 2131822593;
	/**
	 * person_qr_cancel, person_qr_save and person_qr_save_success step up by two each (2131822595,
	 * 2131822597, 2131822599). person_qr_send follows only one higher, at 2131822600.
	 */
	public static final int person_qr_cancel = 2131822595;
	public static final int person_qr_save = 2131822597;
	public static final int person_qr_save_success = 2131822599;
	public static final int person_qr_send = 2131822600;
	public static final int phone_pattern_err = 2131822605;
	public static final int photo_grid_capture = 2131822606;
	public static final int pic_detail = 2131822608;
	public static final int pick_pic_deny = 2131822609;
	/**
	 * The eight picker constants fill 2131822610 to 2131822617 one after another, listed
	 * alphabetically from picker_cancel to picker_year. That is why picker_minute precedes
	 * picker_month, and picker_sure and picker_title sit between picker_month and picker_year.
	 */
	public static final int picker_cancel = 2131822610;
	public static final int picker_day = 2131822611;
	public static final int picker_hour = 2131822612;
	public static final int picker_minute = 2131822613;
	public static final int picker_month = 2131822614;
	public static final int picker_sure = 2131822615;
	public static final int picker_title = 2131822616;
	public static final int picker_year = 2131822617;
	public static final int please_add_a_cover = 2131822621;
	public static final int please_choose = 2131822622;
	public static final int please_enter_the_body_of_the_article = 2131822623;
	public static final int please_enter_title = 2131822624;
	public static final int please_setting = 2131822625;
	public static final int post_article = 2131822626;
	public static final int prompt = 2131822635;
	public static final int pull_to_refresh = 2131822637;
	public static final int pullup_to_load = 2131822638;
	public static final int qq_friends = 2131822666;
	public static final int qq_space = 2131822667;
	public static final int qr_result_null = 2131822669;
	public static final int qr_result_tips = 2131822670;
	public static final int qr_result_title = 2131822671;
	public static final int qrcode_failer = 2131822675;
	public static final int recent = 2131822704;
	public static final int recharge_fail = 2131822711;
	public static final int recharge_pay_way_error = 2131822712;
	public static final int record_remark = 2131822726;
	public static final int refresh_fail = 2131822741;
	public static final int refresh_succeed = 2131822742;
	public static final int refreshing = 2131822743;
	public static final int reg_loading = 2131822744;
	public static final int rejected = 2131822766;
	public static final int release = 2131822767;
	public static final int release_to_load = 2131822768;
	public static final int release_to_refresh = 2131822769;
	public static final int replay = 2131822775;
	public static final int reply = 2131822776;
	public static final int retrieve_sms = 2131822790;
	/**
	 * The 23 rte constants run without a gap from 2131822791 to 2131822813.
	 */
	public static final int rte_add_image_error = 2131822791;
	public static final int rte_create_a_link = 2131822792;
	public static final int rte_invalid_link = 2131822793;
	public static final int rte_link_enter_url = 2131822794;
	public static final int rte_link_enter_url_text = 2131822795;
	public static final int rte_pick_audio = 2131822796;
	public static final int rte_pick_image = 2131822797;
	public static final int rte_pick_video = 2131822798;
	public static final int rte_processing = 2131822799;
	public static final int rte_processing_image = 2131822800;
	public static final int rte_remove_action = 2131822801;
	public static final int rte_toolbar_color_custom = 2131822802;
	public static final int rte_toolbar_color_text = 2131822803;
	/**
	 * In the rte_toolbar_fontsize block, every suffix has two digits, so text order and numeric
	 * order agree here. Suffixes 10, 12, 14 and so on up to 36 map to 2131822804 through
	 * 2131822813 in the same sequence.
	 */
	public static final int rte_toolbar_fontsize_10 = 2131822804;
	public static final int rte_toolbar_fontsize_12 = 2131822805;
	public static final int rte_toolbar_fontsize_14 = 2131822806;
	public static final int rte_toolbar_fontsize_16 = 2131822807;
	public static final int rte_toolbar_fontsize_18 = 2131822808;
	public static final int rte_toolbar_fontsize_20 = 2131822809;
	public static final int rte_toolbar_fontsize_24 = 2131822810;
	public static final int rte_toolbar_fontsize_28 = 2131822811;
	public static final int rte_toolbar_fontsize_32 = 2131822812;
	public static final int rte_toolbar_fontsize_36 = 2131822813;
	public static final int sample = 2131822816;
	public static final int saomagou = 2131822819;
	public static final int save = 2131822820;
	public static final int say_something = 2131822822;
	/**
	 * The six scankit constants take 2131822823 to 2131822828 in a row. score_str through
	 * seek_load_cost keep counting up to 2131822835 with no gap.
	 */
	public static final int scankit_confirm = 2131822823;
	public static final int scankit_light = 2131822824;
	public static final int scankit_light_off = 2131822825;
	public static final int scankit_no_code_tip = 2131822826;
	public static final int scankit_scan_tip = 2131822827;
	public static final int scankit_title = 2131822828;
	public static final int score_str = 2131822829;
	public static final int sd_card_does_not_exist = 2131822830;
	public static final int seach_address = 2131822831;
	public static final int search = 2131822832;
	public static final int search_menu_title = 2131822833;
	public static final int seek_cost = 2131822834;
	public static final int seek_load_cost = 2131822835;
	public static final int send = 2131822841;
	public static final int set_pay_pwd = 2131822844;
	public static final int set_pwd_loading_tips = 2131822845;
	public static final int settings = 2131822855;
	public static final int share_app_success = 2131822866;
	public static final int share_fail_try = 2131822867;
	public static final int share_qr = 2131822868;
	/**
	 * The six share_title constants are consecutive, 2131822869 to 2131822874. Each circle variant
	 * follows its base name because a name that is a prefix of another sorts first.
	 */
	public static final int share_title_circle = 2131822869;
	public static final int share_title_friends = 2131822870;
	public static final int share_title_qq = 2131822871;
	public static final int share_title_qq_circle = 2131822872;
	public static final int share_title_weixin = 2131822873;
	public static final int share_title_weixin_circle = 2131822874;
	public static final int shengji = 2131822876;
	public static final int shop_noopenpay = 2131822888;
	/**
	 * shopphone_num at 2131822988 is exactly 100 above shop_noopenpay at 2131822888. shop_ sorts
	 * before shopphone because the underscore precedes p.
	 */
	public static final int shopphone_num = 2131822988;
	public static final int shopphone_num_hint = 2131822989;
	public static final int show_info = 2131822999;
	public static final int size = 2131823001;
	/**
	 * The six sms constants hold 2131823027 to 2131823032 consecutively. sms_dialog_pay_title
	 * comes before the sms_send_dialog names because d precedes s.
	 */
	public static final int sms_dialog_pay_title = 2131823027;
	public static final int sms_dialog_pay_title_hint = 2131823028;
	public static final int sms_send_dialog_get = 2131823029;
	public static final int sms_send_dialog_sms = 2131823030;
	public static final int sms_send_dialog_sms_hint = 2131823031;
	public static final int sms_send_dialog_subtitle = 2131823032;
	public static final int sqpengyouquan = 2131823037;
	public static final int status_bar_notification_info_overflow = 2131823055;
	public static final int submit = 2131823066;
	public static final int surefangqipay = 2131823074;
	public static final int surepay = 2131823075;
	public static final int take_picture = 2131823076;
	/**
	 * tcp_speed at 2131823244 is 168 above take_picture at 2131823076, the second-largest step
	 * between neighbours. From tcp_speed to tianfu_url_null, the values rise by one each.
	 */
	public static final int tcp_speed = 2131823244;
	public static final int text_to_display = 2131823245;
	public static final int third_party = 2131823246;
	public static final int third_pay_wallet = 2131823247;
	public static final int tianfu_url_null = 2131823248;
	public static final int time_text = 2131823250;
	public static final int tips_not_wifi = 2131823251;
	public static final int tips_not_wifi_cancel = 2131823252;
	public static final int tips_not_wifi_confirm = 2131823253;
	/**
	 * The three toggle constants are consecutive, 2131823257 to 2131823259, and tracks skips one
	 * value to 2131823261.
	 */
	public static final int toggle_player = 2131823257;
	public static final int toggle_ratio = 2131823258;
	public static final int toggle_render = 2131823259;
	public static final int tracks = 2131823261;
	public static final int un_install_wx = 2131823278;
	public static final int under_review = 2131823281;
	public static final int unionpay_error = 2131823282;
	public static final int unknow_web_content_title = 2131823283;
	public static final int unknow_web_title = 2131823284;
	public static final int update = 2131823285;
	public static final int update_title = 2131823286;
	/**
	 * v_cache at 2131823333 and vdec at 2131823334 sort before video_loading_failed. The
	 * underscore in v_ sorts before d, and d sorts before the i of video.
	 */
	public static final int v_cache = 2131823333;
	public static final int vdec = 2131823334;
	public static final int video_loading_failed = 2131823338;
	/**
	 * The wallet constants are consecutive only for the first three, 2131823341 to 2131823343.
	 * After that they jump to 2131823363, then 2131823369 and 2131823370, and finally 2131823382.
	 */
	public static final int wallet_balance = 2131823341;
	public static final int wallet_change_in = 2131823342;
	public static final int wallet_change_out = 2131823343;
	public static final int wallet_limit_sug = 2131823363;
	public static final int wallet_to_max_use = 2131823369;
	public static final int wallet_to_min_use = 2131823370;
	public static final int wallet_type_sug = 2131823382;
	public static final int was_latest_version = 2131823386;
	public static final int wechat_friends = 2131823387;
	public static final int write_a_review = 2131823405;
	public static final int xiangzexiangce = 2131823410;
	/**
	 * yuan holds the largest value in the table, 2131823424. All constants therefore fit in an
	 * int, with 15660223 to spare below Integer.MAX_VALUE (2147483647), and none is zero or
	 * negative.
	 */
	public static final int yuan = 2131823424;
}
