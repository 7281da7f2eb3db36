/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no state that
 * changes and no call order to keep. Each field is public static final with a literal initializer,
 * so Java treats it as a compile-time constant and copies the number into every class that reads
 * it, which means a reader compiled against an older value keeps that number until it is
 * recompiled. Names are listed in character-code order, capitals before lower case, and the values
 * rise with them, with gaps between some neighbours.
 */
package app.res;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one; new ResourceIds() compiles and yields an object with no instance state,
 * and fields are read through the class name instead, as in ResourceIds.BOTTOM. Every initializer
 * is a literal, so each field can serve as a switch case label. Because the values rise strictly
 * down the list they are pairwise distinct, and mixing any of them in one switch raises no
 * duplicate-label error.
 */
public final class ResourceIds {
    /**
     * Smallest value in the class and the first name in the list. Java names are case-sensitive,
     * so BOTTOM and the lower-case bottom further down are two separate fields. bottom holds
     * 2131296544, 285 higher, so writing one where the other was meant still compiles but supplies
     * a different number.
     */
    public static final int BOTTOM = 2131296259;

    /**
     * Sorts after BOTTOM because capital O (code 79) comes before lower-case a (code 97). At
     * 2131296262 it sits 3 above BOTTOM, so 2131296260 and 2131296261 belong to no field here, and
     * a reverse lookup by value for either finds nothing. These values sit near the top of the int
     * range: BOTTOM + Backward is 4262592521 in exact arithmetic but wraps to -32374775 as an int,
     * so any sum of two of them needs long.
     */
    public static final int Backward = 2131296262;

    /**
     * This field and the next three BaseQuickAdapter fields take the consecutive values 2131296263
     * to 2131296266, in the alphabetical order of their suffixes: databinding, dragging, swiping,
     * viewholder.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296263;

    public static final int BaseQuickAdapter_dragging_support = 2131296264;

    public static final int BaseQuickAdapter_swiping_support = 2131296265;

    public static final int BaseQuickAdapter_viewholder_support = 2131296266;

    /**
     * Separate from the lower-case center, which holds 2131296687, 420 higher. All values in the
     * class are distinct, so a comparison against the capitalised field never matches its
     * lower-case twin.
     */
    public static final int CENTER = 2131296267;

    /**
     * Forward is 10 above Backward (2131296272 against 2131296262) because other capitalised names
     * fall between them in sort order. The two are not adjacent, so code cannot step from one to
     * the other by adding 1.
     */
    public static final int Forward = 2131296272;

    /**
     * LEFT and left differ by 1078 (2131296273 and 2131297351). The case of the name alone decides
     * which of the two numbers is used.
     */
    public static final int LEFT = 2131296273;

    /**
     * RIGHT is 2131296278 and right is 2131297972, a gap of 1694. The gap between each capitalised
     * field and its lower-case twin grows further down the alphabet, because all lower-case names
     * are placed after every capitalised one.
     */
    public static final int RIGHT = 2131296278;

    /**
     * Last of the capitalised names; every field below begins with a lower-case letter. TOP and
     * top are 2102 apart (2131296283 and 2131298385).
     */
    public static final int TOP = 2131296283;

    /**
     * First lower-case name. The underscore (code 95) sorts before c (code 99), so a_back_img_out
     * comes ahead of the accessibility names. It is a different field from back_img (2131296472)
     * and back_img_in (2131296473) further down.
     */
    public static final int a_back_img_out = 2131296289;

    public static final int accessibility_action_clickable_span = 2131296291;

    /**
     * The thirty-two accessibility_custom_action fields fill 2131296292 to 2131296323 with no gap,
     * but in text order rather than numeric suffix order: _0, _1, _10 to _19, _2, _20 to _29, _3,
     * _30, _31, then _4 to _9. So _2 is 2131296292 + 12 = 2131296304, not + 2, which would land on
     * _10. A range test 2131296292 ≤ v ≤ 2131296323 does pick out members of the set, but base
     * plus suffix does not give a field's value.
     */
    public static final int accessibility_custom_action_0 = 2131296292;

    public static final int accessibility_custom_action_1 = 2131296293;

    /**
     * _10 follows _1 directly at 2131296294. Both share the prefix _1, the shorter string sorts
     * first, and the longer _1x names all sort before _2.
     */
    public static final int accessibility_custom_action_10 = 2131296294;

    public static final int accessibility_custom_action_11 = 2131296295;

    public static final int accessibility_custom_action_12 = 2131296296;

    public static final int accessibility_custom_action_13 = 2131296297;

    public static final int accessibility_custom_action_14 = 2131296298;

    public static final int accessibility_custom_action_15 = 2131296299;

    public static final int accessibility_custom_action_16 = 2131296300;

    public static final int accessibility_custom_action_17 = 2131296301;

    public static final int accessibility_custom_action_18 = 2131296302;

    public static final int accessibility_custom_action_19 = 2131296303;

    /**
     * _2 lands at 2131296304, twelve above _0, because the eleven names _1 and _10 to _19 sort
     * between them.
     */
    public static final int accessibility_custom_action_2 = 2131296304;

    public static final int accessibility_custom_action_20 = 2131296305;

    public static final int accessibility_custom_action_21 = 2131296306;

    public static final int accessibility_custom_action_22 = 2131296307;

    public static final int accessibility_custom_action_23 = 2131296308;

    public static final int accessibility_custom_action_24 = 2131296309;

    public static final int accessibility_custom_action_25 = 2131296310;

    public static final int accessibility_custom_action_26 = 2131296311;

    public static final int accessibility_custom_action_27 = 2131296312;

    public static final int accessibility_custom_action_28 = 2131296313;

    public static final int accessibility_custom_action_29 = 2131296314;

    public static final int accessibility_custom_action_3 = 2131296315;

    /**
     * _30 and _31 sit between _3 (2131296315) and _4 (2131296318), so suffix 30 maps to
     * 2131296316, 24 above _0.
     */
    public static final int accessibility_custom_action_30 = 2131296316;

    public static final int accessibility_custom_action_31 = 2131296317;

    public static final int accessibility_custom_action_4 = 2131296318;

    public static final int accessibility_custom_action_5 = 2131296319;

    public static final int accessibility_custom_action_6 = 2131296320;

    public static final int accessibility_custom_action_7 = 2131296321;

    public static final int accessibility_custom_action_8 = 2131296322;

    /**
     * _9 closes the block at 2131296323, 31 above _0, which matches 32 names with no value
     * skipped. action0 resumes at 2131296325, leaving 2131296324 unnamed.
     */
    public static final int accessibility_custom_action_9 = 2131296323;

    /**
     * Precedes action_bar because the digit 0 (code 48) sorts before the underscore (code 95).
     */
    public static final int action0 = 2131296325;

    /**
     * action_bar and its six longer-named neighbours run consecutively from 2131296326 to
     * 2131296332. The bare prefix comes first because a string that is a prefix of another sorts
     * ahead of it.
     */
    public static final int action_bar = 2131296326;

    public static final int action_bar_activity_content = 2131296327;

    public static final int action_bar_container = 2131296328;

    public static final int action_bar_root = 2131296329;

    public static final int action_bar_spinner = 2131296330;

    public static final int action_bar_subtitle = 2131296331;

    public static final int action_bar_title = 2131296332;

    public static final int action_container = 2131296333;

    public static final int action_context_bar = 2131296334;

    /**
     * Two above action_context_bar, so 2131296335 is unnamed here. Gaps like this mean a field's
     * value cannot be worked out from its position in the list.
     */
    public static final int action_divider = 2131296336;

    public static final int action_image = 2131296337;

    public static final int action_menu_divider = 2131296338;

    public static final int action_menu_presenter = 2131296339;

    public static final int action_mode_bar = 2131296340;

    public static final int action_mode_bar_stub = 2131296341;

    public static final int action_mode_close_button = 2131296342;

    public static final int action_text = 2131296344;

    public static final int actions = 2131296345;

    public static final int active_img = 2131296346;

    public static final int activity_chooser_view_content = 2131296349;

    public static final int activity_main = 2131296352;

    public static final int activity_my_file = 2131296353;

    public static final int activity_sdcard = 2131296356;

    public static final int ad_rl = 2131296357;

    /**
     * add is followed by addLinearLayout and addTextView at 2131296360 and 2131296361, then
     * addguigezhiButton at 2131296369. Capital L and T sort before lower-case g, so mixed-case
     * names are not grouped by word.
     */
    public static final int add = 2131296359;

    public static final int addLinearLayout = 2131296360;

    public static final int addTextView = 2131296361;

    public static final int addguigezhiButton = 2131296369;

    public static final int addressEditText = 2131296371;

    public static final int addvoide = 2131296378;

    public static final int agentweb_webview_id = 2131296384;

    /**
     * album_cover, album_media_count and album_name take consecutive values, 2131296389 to
     * 2131296391.
     */
    public static final int album_cover = 2131296389;

    public static final int album_media_count = 2131296390;

    public static final int album_name = 2131296391;

    public static final int alertTitle = 2131296392;

    public static final int allPayLayout = 2131296413;

    public static final int allpayBtn = 2131296419;

    public static final int allpinglun = 2131296420;

    public static final int allselectCheckBox = 2131296421;

    public static final int alltimeTextView = 2131296422;

    public static final int always = 2131296424;

    public static final int animation_view = 2131296426;

    /**
     * approve and approve_again are adjacent at 2131296435 and 2131296436. The shorter name comes
     * first.
     */
    public static final int approve = 2131296435;

    public static final int approve_again = 2131296436;

    public static final int article_content = 2131296441;

    public static final int article_logo = 2131296443;

    public static final int article_logo_rel = 2131296444;

    public static final int article_title = 2131296445;

    public static final int async = 2131296449;

    /**
     * The fourteen authsdk fields run without a gap from 2131296451 (authsdk_back_btn) to
     * 2131296464 (authsdk_webview), so a value v belongs to this group exactly when 2131296451 ≤ v
     * ≤ 2131296464.
     */
    public static final int authsdk_back_btn = 2131296451;

    public static final int authsdk_checkbox_view = 2131296452;

    public static final int authsdk_iv_loading = 2131296453;

    public static final int authsdk_login_view = 2131296454;

    public static final int authsdk_logorl_view = 2131296455;

    public static final int authsdk_nologobg_view = 2131296456;

    public static final int authsdk_number_view = 2131296457;

    public static final int authsdk_progressBar = 2131296458;

    public static final int authsdk_protocol_view = 2131296459;

    public static final int authsdk_switch_view = 2131296460;

    public static final int authsdk_title_rl = 2131296461;

    public static final int authsdk_title_tv = 2131296462;

    public static final int authsdk_title_view = 2131296463;

    public static final int authsdk_webview = 2131296464;

    /**
     * auto, auto_focus and automatic are consecutive (2131296465 to 2131296467): the bare prefix
     * first, then the underscore ahead of m.
     */
    public static final int auto = 2131296465;

    public static final int auto_focus = 2131296466;

    public static final int automatic = 2131296467;

    public static final int avatar = 2131296468;

    public static final int back = 2131296469;

    /**
     * foreColor, far down the list, holds 2131297044, which is 574 above this field's 2131296470.
     * The two share a suffix but not a neighbourhood in value.
     */
    public static final int backColor = 2131296470;

    public static final int back_img = 2131296472;

    public static final int back_img_in = 2131296473;

    public static final int back_tiny = 2131296474;

    public static final int banner_view = 2131296500;

    public static final int bar_layout = 2131296501;

    public static final int baseweb_webview = 2131296503;

    public static final int battery_level = 2131296504;

    public static final int battery_time_layout = 2131296505;

    public static final int beginning = 2131296506;

    public static final int bg = 2131296508;

    public static final int bianjiButton = 2131296510;

    public static final int bianjiLinearLayout = 2131296511;

    public static final int biaotiTextView = 2131296512;

    public static final int bigLabel = 2131296514;

    /**
     * The six bigfind_share fields (2131296516 to 2131296521) and the six find_share fields
     * (2131297028 to 2131297033) use the same suffixes in the same order, each group with no gap.
     * As a result every find_share value is the matching bigfind_share value plus 512; for example
     * bigfind_share_wx 2131296520 + 512 = find_share_wx 2131297032.
     */
    public static final int bigfind_share_lxr = 2131296516;

    public static final int bigfind_share_qq = 2131296517;

    public static final int bigfind_share_qzone = 2131296518;

    public static final int bigfind_share_squ = 2131296519;

    public static final int bigfind_share_wx = 2131296520;

    public static final int bigfind_share_wx_pyq = 2131296521;

    /**
     * blockCode and blockQuote are adjacent at 2131296538 and 2131296539; capital C sorts before
     * capital Q.
     */
    public static final int blockCode = 2131296538;

    public static final int blockQuote = 2131296539;

    public static final int blocking = 2131296540;

    public static final int body = 2131296541;

    public static final int body_lin = 2131296542;

    /**
     * Distinct from toolbar_bold (2131298361), which is 1818 higher. Code that handles both names
     * must test each value on its own.
     */
    public static final int bold = 2131296543;

    /**
     * bottom and the ten bottom_ fields after it (bottom_control through bottom_view) fill
     * 2131296544 to 2131296554 without a gap. The capitalised BOTTOM at 2131296259 lies well
     * outside that run.
     */
    public static final int bottom = 2131296544;

    public static final int bottom_control = 2131296545;

    public static final int bottom_lin = 2131296546;

    public static final int bottom_progress = 2131296547;

    public static final int bottom_progressbar = 2131296548;

    public static final int bottom_seek_progress = 2131296549;

    public static final int bottom_sheet_gridview = 2131296550;

    public static final int bottom_sheet_title = 2131296551;

    public static final int bottom_sheet_title_image = 2131296552;

    public static final int bottom_toolbar = 2131296553;

    public static final int bottom_view = 2131296554;

    public static final int brightness_progressbar = 2131296557;

    /**
     * bs_list_image, bs_list_title, bs_main and bs_more run consecutively from 2131296559 to
     * 2131296562.
     */
    public static final int bs_list_image = 2131296559;

    public static final int bs_list_title = 2131296560;

    public static final int bs_main = 2131296561;

    public static final int bs_more = 2131296562;

    public static final int bt1Button = 2131296564;

    public static final int btLinearLayout = 2131296566;

    public static final int bt_update = 2131296574;

    /**
     * btn1 and btn2 are consecutive; btnCancel follows at 2131296579 after an unnamed 2131296578.
     * Digits sort before capitals, and capitals before the underscore of btn_back.
     */
    public static final int btn1 = 2131296576;

    public static final int btn2 = 2131296577;

    /**
     * btnCancel (2131296579), btn_cancel (2131296582), cancel (2131296664), cancel_action
     * (2131296668) and cancle (2131296672) are five separate fields with five different values.
     * Similar spelling does not make them interchangeable.
     */
    public static final int btnCancel = 2131296579;

    public static final int btnSubmit = 2131296580;

    public static final int btn_back = 2131296581;

    public static final int btn_cancel = 2131296582;

    public static final int btn_close = 2131296583;

    public static final int btn_ok = 2131296586;

    public static final int btn_right = 2131296590;

    public static final int btn_sub = 2131296592;

    /**
     * btn_titlebar_left, btn_titlebar_right and btn_titlebar_rights are consecutive, 2131296594 to
     * 2131296596; the extra trailing s puts the last one directly after right.
     */
    public static final int btn_titlebar_left = 2131296594;

    public static final int btn_titlebar_right = 2131296595;

    public static final int btn_titlebar_rights = 2131296596;

    public static final int businesslogo = 2131296639;

    public static final int buttonPanel = 2131296640;

    public static final int button_apply = 2131296641;

    public static final int button_back = 2131296642;

    public static final int button_preview = 2131296645;

    public static final int call_phone = 2131296661;

    public static final int cancel = 2131296664;

    public static final int cancel_action = 2131296668;

    /**
     * Spelled as it stands, this is a field of its own and is 8 above cancel (2131296664).
     * Referring to one in place of the other compiles but yields a different value.
     */
    public static final int cancle = 2131296672;

    public static final int caozuoLinearLayout = 2131296673;

    public static final int cb = 2131296683;

    public static final int cbCheckBox = 2131296685;

    public static final int cb_file = 2131296686;

    /**
     * center, CENTER (2131296267), justifyCenter (2131297323) and toolbar_align_center
     * (2131298356) are four distinct values. Matching on one does not match the others.
     */
    public static final int center = 2131296687;

    public static final int change_article = 2131296693;

    public static final int change_list = 2131296695;

    /**
     * checkTextView (2131296704) and checkTextViews (2131296705) are adjacent, then check_all at
     * 2131296706. Capital T (84) sorts before the underscore (95).
     */
    public static final int checkTextView = 2131296704;

    public static final int checkTextViews = 2131296705;

    public static final int check_all = 2131296706;

    public static final int check_all_txt = 2131296707;

    public static final int check_danweiTextView = 2131296710;

    public static final int check_danweisTextView = 2131296711;

    public static final int check_view = 2131296712;

    public static final int checkbox = 2131296713;

    /**
     * unchecked, lower down, holds 2131298615, 1900 above this field's 2131296715. The prefix un
     * pushes it far away in sort order.
     */
    public static final int checked = 2131296715;

    public static final int chengjiaoeTextView = 2131296719;

    public static final int chengjiaoshijianTextView = 2131296720;

    public static final int childTextView = 2131296721;

    public static final int chip_pacemaker = 2131296727;

    public static final int choose_img = 2131296732;

    public static final int choose_online = 2131296735;

    public static final int chronometer = 2131296736;

    public static final int circle = 2131296738;

    public static final int cityTextView = 2131296739;

    public static final int cizhongEditText = 2131296742;

    public static final int cizhongLinearLayout = 2131296743;

    public static final int cizhong_danweiTextView = 2131296744;

    public static final int cizhonglin = 2131296745;

    public static final int clarity = 2131296746;

    public static final int cleanButton = 2131296750;

    /**
     * close is followed by close_dialog and close_never at 2131296759 and 2131296760, leaving
     * 2131296757 and 2131296758 unnamed between them.
     */
    public static final int close = 2131296756;

    public static final int close_dialog = 2131296759;

    public static final int close_never = 2131296760;

    public static final int code = 2131296761;

    public static final int codeView = 2131296762;

    public static final int collapseActionView = 2131296765;

    /**
     * command and command_del are 2 apart (2131296776 and 2131296778). The command_ names that
     * follow (detail, reply, sum) are not consecutive either, so none of these values follows from
     * another by a fixed step.
     */
    public static final int command = 2131296776;

    public static final int command_del = 2131296778;

    public static final int command_detail = 2131296779;

    public static final int command_reply = 2131296782;

    public static final int command_sum = 2131296783;

    public static final int common_top_bar_left_tv = 2131296792;

    public static final int common_top_bar_middle_tv = 2131296793;

    public static final int common_top_bar_righter_tv = 2131296794;

    public static final int common_topbar_parnt = 2131296795;

    public static final int common_type_item_iv = 2131296796;

    public static final int common_type_item_parent = 2131296797;

    public static final int common_type_item_tv = 2131296798;

    public static final int contact_seller = 2131296808;

    public static final int container = 2131296810;

    public static final int content = 2131296811;

    public static final int contentPanel = 2131296812;

    public static final int content_container = 2131296814;

    public static final int content_num = 2131296815;

    public static final int content_view = 2131296816;

    public static final int context = 2131296817;

    public static final int context_time = 2131296818;

    public static final int coordinator = 2131296819;

    public static final int copy_error = 2131296820;

    public static final int copy_text = 2131296822;

    public static final int cover = 2131296825;

    /**
     * The sixteen cp_ fields run without a gap from cp_cancel (2131296826) to cp_side_index_bar
     * (2131296841). They sort by spelling as written, so cp_gird_item_name precedes
     * cp_grid_item_layout.
     */
    public static final int cp_cancel = 2131296826;

    public static final int cp_city_recyclerview = 2131296827;

    public static final int cp_clear_all = 2131296828;

    public static final int cp_empty_view = 2131296829;

    public static final int cp_gird_item_name = 2131296830;

    public static final int cp_grid_item_layout = 2131296831;

    public static final int cp_hot_list = 2131296832;

    public static final int cp_list_item_location = 2131296833;

    public static final int cp_list_item_location_layout = 2131296834;

    public static final int cp_list_item_name = 2131296835;

    public static final int cp_no_result_icon = 2131296836;

    public static final int cp_no_result_text = 2131296837;

    public static final int cp_overlay = 2131296838;

    public static final int cp_search_box = 2131296839;

    public static final int cp_search_view = 2131296840;

    public static final int cp_side_index_bar = 2131296841;

    public static final int creat_time = 2131296842;

    public static final int current = 2131296844;

    public static final int cursor = 2131296846;

    public static final int custom = 2131296847;

    public static final int customPanel = 2131296848;

    public static final int daishouhuo = 2131296861;

    public static final int daquTextView = 2131296862;

    public static final int dataScrollView = 2131296864;

    public static final int day = 2131296867;

    public static final int decor_content_parent = 2131296868;

    public static final int default_activity_button = 2131296869;

    public static final int del_article = 2131296871;

    public static final int del_img = 2131296872;

    public static final int deleteButton = 2131296875;

    public static final int deleteImageView = 2131296876;

    public static final int deleteLinearLayout = 2131296877;

    public static final int deleteTextView = 2131296878;

    public static final int desc = 2131296880;

    public static final int descTextView = 2131296882;

    /**
     * The five design_ fields occupy 2131296884 to 2131296888 in a row.
     */
    public static final int design_bottom_sheet = 2131296884;

    public static final int design_menu_item_action_area = 2131296885;

    public static final int design_menu_item_action_area_stub = 2131296886;

    public static final int design_menu_item_text = 2131296887;

    public static final int design_navigation_view = 2131296888;

    public static final int detailTextView = 2131296890;

    public static final int dialog_button = 2131296891;

    public static final int dialog_close = 2131296892;

    public static final int dialog_content = 2131296893;

    public static final int dialog_status_edittext = 2131296894;

    public static final int dialog_sure_btn = 2131296895;

    /**
     * dialog_tilte (2131296896) and dialog_title (2131296897) are two fields one apart. The letter
     * l (108) sorts before t (116), which puts the first spelling ahead. Either name compiles, and
     * each gives its own value.
     */
    public static final int dialog_tilte = 2131296896;

    public static final int dialog_title = 2131296897;

    public static final int dianhuaLinearLayout = 2131296898;

    public static final int dianneifenlei = 2131296899;

    public static final int dianzan = 2131296901;

    public static final int dianzan_lin = 2131296902;

    public static final int dingdanEditText = 2131296906;

    public static final int dingdanTextView = 2131296907;

    public static final int dingdanbianhaoTextView = 2131296908;

    public static final int dingdanhaoTextView = 2131296909;

    public static final int dingwei = 2131296910;

    public static final int diquTextView = 2131296911;

    public static final int disableHome = 2131296913;

    public static final int dituTextView = 2131296914;

    public static final int div_view = 2131296915;

    public static final int dizhi = 2131296916;

    public static final int dizhiEditText = 2131296917;

    public static final int dizhiTextView = 2131296918;

    /**
     * The volume_image_tip/volume_progressbar pair (2131298688, 2131298689) is adjacent in the
     * same way as duration_image_tip/duration_progressbar, so each volume_ value is the duration_
     * value with the same suffix plus 1762.
     */
    public static final int duration_image_tip = 2131296926;

    public static final int duration_progressbar = 2131296927;

    public static final int edit = 2131296943;

    public static final int editEditText = 2131296944;

    public static final int editImageView = 2131296945;

    public static final int editLinearLayout = 2131296946;

    public static final int edit_query = 2131296950;

    public static final int edit_time = 2131296952;

    public static final int edits = 2131296955;

    /**
     * email_code_layout (2131296958) sorts before email_layout (2131296961) because c comes before
     * l. A name's position in the list follows its full spelling, not the idea of a nested group.
     */
    public static final int email = 2131296956;

    public static final int email_code = 2131296957;

    public static final int email_code_layout = 2131296958;

    public static final int email_layout = 2131296961;

    public static final int empty_view = 2131296963;

    public static final int empty_view_content = 2131296964;

    public static final int end = 2131296965;

    public static final int end_padder = 2131296966;

    public static final int error = 2131296976;

    public static final int error_image = 2131296977;

    public static final int error_message = 2131296978;

    public static final int error_title = 2131296979;

    public static final int error_url = 2131296980;

    public static final int etGoogleMa = 2131296982;

    public static final int et_address = 2131296984;

    public static final int et_cols = 2131296985;

    public static final int et_display_text = 2131296986;

    public static final int et_rows = 2131296987;

    /**
     * exactA, exactB, exactG and exactR are consecutive, 2131296990 to 2131296993, in the order of
     * their final capital letter. picker_exact, at 2131297737, is a separate value.
     */
    public static final int exactA = 2131296990;

    public static final int exactB = 2131296991;

    public static final int exactG = 2131296992;

    public static final int exactR = 2131296993;

    public static final int expand_activities_button = 2131296997;

    public static final int expanded_menu = 2131296998;

    public static final int explistview = 2131296999;

    public static final int fabiaohuifu = 2131297001;

    public static final int fabu = 2131297002;

    public static final int fahuo = 2131297004;

    public static final int fahuodizhi = 2131297005;

    public static final int fahuodizhiTextView = 2131297006;

    public static final int family = 2131297007;

    public static final int fangkeTextView = 2131297008;

    public static final int farenphone = 2131297010;

    public static final int feiyongLinearLayout = 2131297011;

    public static final int fengexian = 2131297012;

    public static final int fenlei = 2131297013;

    public static final int fenleiButton = 2131297014;

    public static final int fenleiTextView = 2131297016;

    public static final int fenxaingLinearLayout = 2131297017;

    public static final int fill = 2131297021;

    public static final int filled = 2131297024;

    public static final int find_command_list = 2131297025;

    public static final int find_logo = 2131297026;

    public static final int find_pwd = 2131297027;

    /**
     * Matches bigfind_share_lxr minus 512, as do the other five find_share fields with their
     * bigfind_share counterparts.
     */
    public static final int find_share_lxr = 2131297028;

    public static final int find_share_qq = 2131297029;

    public static final int find_share_qzone = 2131297030;

    public static final int find_share_squ = 2131297031;

    public static final int find_share_wx = 2131297032;

    public static final int find_share_wx_pyq = 2131297033;

    public static final int firstEditText = 2131297034;

    public static final int fixed = 2131297036;

    public static final int fl_action = 2131297037;

    public static final int fl_container = 2131297038;

    public static final int flash_light_ll = 2131297040;

    public static final int flash_light_text = 2131297041;

    public static final int flush_btn = 2131297043;

    public static final int foreColor = 2131297044;

    public static final int forever = 2131297045;

    public static final int fragment_container = 2131297047;

    public static final int fragment_container_view_tag = 2131297048;

    public static final int fragment_view_pager = 2131297049;

    public static final int fullscreen = 2131297050;

    public static final int fuwurexian = 2131297052;

    public static final int fuzhiTextView1 = 2131297053;

    public static final int fuzhiTextView2 = 2131297054;

    public static final int gallery01 = 2131297055;

    public static final int geetest_view = 2131297057;

    public static final int getCode = 2131297060;

    public static final int getCodeView = 2131297061;

    public static final int get_code = 2131297062;

    public static final int get_email_code = 2131297064;

    public static final int ghost_view = 2131297065;

    public static final int gif = 2131297067;

    public static final int glide_custom_view_target_tag = 2131297068;

    public static final int goImageView = 2131297073;

    public static final int gone = 2131297077;

    public static final int gongsimingcheng = 2131297078;

    public static final int gouwuche = 2131297084;

    public static final int gouwuche_number = 2131297086;

    public static final int grid = 2131297089;

    public static final int gridview = 2131297093;

    public static final int gridviewimg = 2131297096;

    public static final int groupIcon = 2131297099;

    public static final int group_divider = 2131297100;

    public static final int group_search_parent = 2131297101;

    /**
     * The fifteen gt3_ fields fill 2131297103 to 2131297117 in three blocks of five: ot, success,
     * wait. Within each block the members sort the same way (iv, the l name, the tv digit name,
     * tvvv, the view name), so a success field is its ot counterpart + 5 and a wait field is its
     * ot counterpart + 10. For example, gt3_ot_tvvv 2131297106 + 10 = gt3_wait_tvvv 2131297116.
     */
    public static final int gt3_ot_iv = 2131297103;

    public static final int gt3_ot_llll = 2131297104;

    public static final int gt3_ot_tv1 = 2131297105;

    public static final int gt3_ot_tvvv = 2131297106;

    public static final int gt3_ot_view3 = 2131297107;

    public static final int gt3_success_iv = 2131297108;

    public static final int gt3_success_lll = 2131297109;

    public static final int gt3_success_tv1 = 2131297110;

    public static final int gt3_success_tvvv = 2131297111;

    public static final int gt3_success_view2 = 2131297112;

    public static final int gt3_wait_iv = 2131297113;

    public static final int gt3_wait_ll = 2131297114;

    public static final int gt3_wait_tv2 = 2131297115;

    public static final int gt3_wait_tvvv = 2131297116;

    public static final int gt3_wait_view1 = 2131297117;

    public static final int guanbi = 2131297118;

    public static final int guangguang = 2131297119;

    public static final int guanli = 2131297120;

    public static final int guanxi = 2131297121;

    public static final int guige = 2131297130;

    public static final int guigeTextView = 2131297131;

    /**
     * h1 to h6 are consecutive, so hN = h1 + (N − 1) for N from 1 to 6; for example h4 =
     * 2131297137 + 3 = 2131297140.
     */
    public static final int h1 = 2131297137;

    public static final int h2 = 2131297138;

    public static final int h3 = 2131297139;

    public static final int h4 = 2131297140;

    public static final int h5 = 2131297141;

    public static final int h6 = 2131297142;

    public static final int hangye = 2131297143;

    public static final int hangyeTextView = 2131297144;

    public static final int hardware = 2131297145;

    public static final int have_format = 2131297146;

    public static final int headCircularImage = 2131297148;

    public static final int head_view = 2131297149;

    public static final int header = 2131297150;

    public static final int headerlayout = 2131297151;

    public static final int headimg = 2131297152;

    public static final int hint = 2131297159;

    public static final int historyLinearLayout = 2131297160;

    public static final int historyNoScrollGridView = 2131297161;

    public static final int home = 2131297167;

    public static final int homeAsUp = 2131297168;

    public static final int hour = 2131297172;

    public static final int hsv_action_bar = 2131297173;

    public static final int huowuzhuangtaiTextView = 2131297182;

    public static final int icon = 2131297184;

    public static final int iconImageView = 2131297185;

    public static final int icon_group = 2131297186;

    public static final int ifRoom = 2131297188;

    public static final int image = 2131297192;

    public static final int imageView = 2131297193;

    /**
     * imageView1 to imageView3 follow imageView directly, so imageViewN = imageView + N for N from
     * 1 to 3. image_view, at 2131297202, is unrelated by value.
     */
    public static final int imageView1 = 2131297194;

    public static final int imageView2 = 2131297195;

    public static final int imageView3 = 2131297196;

    public static final int image_view = 2131297202;

    public static final int img = 2131297203;

    public static final int imgImageView = 2131297210;

    public static final int imgRelativeLayout = 2131297211;

    public static final int img_action = 2131297212;

    public static final int img_back = 2131297213;

    public static final int img_back_main = 2131297214;

    public static final int img_btn = 2131297215;

    public static final int img_head_logo = 2131297217;

    public static final int img_map = 2131297218;

    public static final int img_num = 2131297219;

    public static final int img_tips = 2131297221;

    public static final int imgview = 2131297223;

    public static final int indent = 2131297226;

    public static final int industry_choose = 2131297227;

    public static final int info = 2131297228;

    public static final int inout = 2131297234;

    public static final int input = 2131297235;

    public static final int input_text = 2131297241;

    public static final int invisible = 2131297245;

    public static final int italic = 2131297253;

    public static final int itemLinearLayout = 2131297255;

    public static final int itemRelativeLayout = 2131297257;

    public static final int item_edittext = 2131297263;

    public static final int item_grida_image = 2131297264;

    /**
     * item_password_iv1 to item_password_iv6 occupy 2131297265 to 2131297270, so ivN =
     * item_password_iv1 + (N − 1); for example iv5 = 2131297265 + 4 = 2131297269.
     */
    public static final int item_password_iv1 = 2131297265;

    public static final int item_password_iv2 = 2131297266;

    public static final int item_password_iv3 = 2131297267;

    public static final int item_password_iv4 = 2131297268;

    public static final int item_password_iv5 = 2131297269;

    public static final int item_password_iv6 = 2131297270;

    public static final int item_touch_helper_previous_elevation = 2131297271;

    /**
     * iv, ivFlash and iv_action are 2131297273, 2131297274 and 2131297276. Capital F sorts before
     * the underscore, and 2131297275 is unnamed.
     */
    public static final int iv = 2131297273;

    public static final int ivFlash = 2131297274;

    public static final int iv_action = 2131297276;

    public static final int iv_action_insert_image = 2131297277;

    public static final int iv_action_insert_link = 2131297278;

    public static final int iv_action_line_height = 2131297279;

    public static final int iv_action_table = 2131297280;

    public static final int iv_action_txt_bg_color = 2131297281;

    public static final int iv_action_txt_color = 2131297282;

    public static final int iv_action_yulan = 2131297283;

    public static final int iv_back = 2131297286;

    public static final int iv_cover = 2131297288;

    public static final int iv_file = 2131297291;

    public static final int iv_geetest_logo = 2131297292;

    public static final int iv_title_back = 2131297305;

    public static final int jcvideoplayer = 2131297307;

    public static final int jieshaoEditText = 2131297314;

    public static final int jiezhitime = 2131297315;

    public static final int jijiafangshi = 2131297317;

    public static final int jineTextView = 2131297319;

    public static final int jujuetuikuan = 2131297322;

    /**
     * The four justify fields run consecutively, 2131297323 to 2131297326, in the order Center,
     * Full, Left, Right. The toolbar_align_ fields with similar suffixes have their own values,
     * from 2131298356.
     */
    public static final int justifyCenter = 2131297323;

    public static final int justifyFull = 2131297324;

    public static final int justifyLeft = 2131297325;

    public static final int justifyRight = 2131297326;

    public static final int kefu = 2131297329;

    public static final int kuaidiTextView = 2131297334;

    public static final int kuaidihaoEditText = 2131297338;

    public static final int kucunTextView = 2131297341;

    /**
     * Comes ahead of labeled because capital G (71) sorts before lower-case a (97). 2131297343
     * between them is unnamed.
     */
    public static final int lGoogle = 2131297342;

    public static final int labeled = 2131297344;

    public static final int language = 2131297345;

    public static final int largeLabel = 2131297346;

    public static final int lastEditText = 2131297347;

    public static final int lay_re = 2131297348;

    public static final int layout_bottom = 2131297349;

    public static final int layout_top = 2131297350;

    public static final int left = 2131297351;

    public static final int leftimg = 2131297354;

    public static final int lefttext = 2131297355;

    public static final int leimu = 2131297356;

    public static final int leimuEditText = 2131297357;

    public static final int leimuTextView = 2131297358;

    public static final int lianxidianhua = 2131297360;

    public static final int lianximaijiaLinearLayout = 2131297361;

    public static final int line = 2131297393;

    /**
     * line1 and line3 are adjacent at 2131297394 and 2131297395. The suffix digits do not predict
     * the value gap.
     */
    public static final int line1 = 2131297394;

    public static final int line3 = 2131297395;

    public static final int lineHeight = 2131297396;

    public static final int line_chart_view = 2131297398;

    public static final int linearLayout = 2131297400;

    public static final int linear_wheel = 2131297401;

    public static final int link = 2131297404;

    public static final int linkText = 2131297405;

    public static final int linkURL = 2131297406;

    public static final int lishiLinearLayout = 2131297407;

    public static final int listMode = 2131297410;

    public static final int list_item = 2131297415;

    public static final int list_view = 2131297426;

    /**
     * list_view (2131297426), listview (2131297427) and listviews (2131297428) are three distinct
     * fields; only the underscore and the trailing s tell them apart.
     */
    public static final int listview = 2131297427;

    public static final int listviews = 2131297428;

    public static final int ll = 2131297430;

    public static final int ll_action_bar_container = 2131297431;

    public static final int ll_color_container = 2131297435;

    public static final int ll_input = 2131297438;

    public static final int ll_top = 2131297446;

    public static final int ll_wallet = 2131297448;

    public static final int ll_wallet_list = 2131297449;

    public static final int llt_title = 2131297450;

    /**
     * The three load_more_ names, the four loading names and loadmore_view run consecutively from
     * 2131297451 to 2131297458. The underscore (95) sorts before i (105), and i before m, so the
     * load_more_ names come first and loadmore_view last.
     */
    public static final int load_more_load_end_view = 2131297451;

    public static final int load_more_load_fail_view = 2131297452;

    public static final int load_more_loading_view = 2131297453;

    public static final int loading = 2131297454;

    public static final int loading_icon = 2131297455;

    public static final int loading_progress = 2131297456;

    public static final int loading_text = 2131297457;

    public static final int loadmore_view = 2131297458;

    public static final int loadstate_iv = 2131297459;

    public static final int loadstate_tv = 2131297460;

    public static final int local_album_list = 2131297461;

    public static final int locationpois_address = 2131297462;

    public static final int locationpois_dis = 2131297463;

    public static final int locationpois_linearlayout = 2131297464;

    public static final int locationpois_name = 2131297465;

    public static final int logo = 2131297472;

    public static final int lottie_layer_name = 2131297477;

    public static final int maijiaEditText = 2131297482;

    public static final int maijiaTextView = 2131297483;

    public static final int main_bdmap = 2131297484;

    public static final int main_pois = 2131297485;

    public static final int main_search_address = 2131297486;

    public static final int main_search_pois = 2131297487;

    /**
     * main_top_RL (2131297489) precedes main_top_rg (2131297490) because capital R (82) sorts
     * before lower-case r (114). The mainframe_ names follow main_viewpager, since the underscore
     * sorts before f.
     */
    public static final int main_top_RL = 2131297489;

    public static final int main_top_rg = 2131297490;

    public static final int main_viewpager = 2131297491;

    public static final int mainframe_error_container_id = 2131297492;

    public static final int mainframe_error_viewsub_id = 2131297493;

    public static final int margin = 2131297506;

    public static final int masked = 2131297508;

    public static final int media_actions = 2131297518;

    public static final int media_thumbnail = 2131297519;

    public static final int menu_body = 2131297521;

    public static final int menu_list = 2131297523;

    public static final int menu_logo = 2131297524;

    public static final int menu_name = 2131297525;

    public static final int menu_view = 2131297526;

    public static final int message = 2131297527;

    public static final int miaoshuEditText = 2131297529;

    public static final int miaoshuTextView = 2131297530;

    public static final int middle = 2131297537;

    public static final int mini = 2131297538;

    public static final int minute = 2131297539;

    /**
     * The six mlkit_camera_ fields fill 2131297540 to 2131297545, with each _ha_begin directly
     * followed by its _ha_end, so end = begin + 1 for both the picture and the preview pair.
     */
    public static final int mlkit_camera_auto_focus = 2131297540;

    public static final int mlkit_camera_ha_quit = 2131297541;

    public static final int mlkit_camera_picture_ha_begin = 2131297542;

    public static final int mlkit_camera_picture_ha_end = 2131297543;

    public static final int mlkit_camera_preview_ha_begin = 2131297544;

    public static final int mlkit_camera_preview_ha_end = 2131297545;

    public static final int moneyTextView = 2131297549;

    public static final int month = 2131297550;

    public static final int more = 2131297557;

    public static final int msg = 2131297561;

    public static final int mtrl_child_content_container = 2131297571;

    public static final int mtrl_internal_children_alpha_tag = 2131297572;

    public static final int multiply = 2131297583;

    public static final int name = 2131297591;

    public static final int nameEditText = 2131297592;

    public static final int nameTextView = 2131297593;

    public static final int name_xianshang = 2131297595;

    public static final int name_xianxia = 2131297596;

    public static final int navigation_header_container = 2131297597;

    public static final int negative_btn = 2131297599;

    public static final int never = 2131297601;

    public static final int nickname = 2131297613;

    /**
     * no (2131297615), noDataView (2131297616), no_view (2131297619), nodata (2131297620) and
     * nodatatxt (2131297621) are all separate. Capital D, then the underscore, then lower-case d
     * fixes their order.
     */
    public static final int no = 2131297615;

    public static final int noDataView = 2131297616;

    public static final int no_view = 2131297619;

    public static final int nodata = 2131297620;

    public static final int nodatatxt = 2131297621;

    public static final int none = 2131297624;

    public static final int normal = 2131297625;

    public static final int notification_background = 2131297632;

    public static final int notification_main_column = 2131297633;

    public static final int notification_main_column_container = 2131297634;

    public static final int num = 2131297638;

    public static final int numTextView = 2131297639;

    public static final int number = 2131297640;

    public static final int off = 2131297641;

    public static final int ok = 2131297643;

    public static final int okButton = 2131297644;

    public static final int okCheckBox = 2131297645;

    /**
     * on, at 2131297649, is 8 above off (2131297641); ok and okButton sort between them.
     */
    public static final int on = 2131297649;

    public static final int opacitybar = 2131297654;

    public static final int open = 2131297655;

    /**
     * operation1, operation2 and operation3 are 2131297662, 2131297664 and 2131297666, because
     * operation1_view and operation2_lin each take the slot after them. operation1 + 2 × (N − 1)
     * fits these three only.
     */
    public static final int operation1 = 2131297662;

    public static final int operation1_view = 2131297663;

    public static final int operation2 = 2131297664;

    public static final int operation2_lin = 2131297665;

    public static final int operation3 = 2131297666;

    public static final int options1 = 2131297667;

    public static final int optionspicker = 2131297668;

    public static final int order_noTextView = 2131297674;

    public static final int order_remark = 2131297676;

    public static final int ordered = 2131297682;

    public static final int original = 2131297685;

    public static final int originalLayout = 2131297686;

    public static final int outdent = 2131297689;

    public static final int outline = 2131297690;

    public static final int outmost_container = 2131297691;

    public static final int packed = 2131297692;

    public static final int pager = 2131297693;

    public static final int pager_banner = 2131297694;

    public static final int parallax = 2131297696;

    public static final int parent = 2131297697;

    public static final int parentPanel = 2131297698;

    public static final int parent_matrix = 2131297699;

    public static final int parentview = 2131297700;

    public static final int pay = 2131297702;

    public static final int payPwd = 2131297703;

    public static final int pay_ali = 2131297705;

    public static final int pay_alipay_ico = 2131297706;

    /**
     * The four pay_dialog_ fields run without a gap, 2131297708 to 2131297711.
     */
    public static final int pay_dialog_ailipay = 2131297708;

    public static final int pay_dialog_cancel = 2131297709;

    public static final int pay_dialog_close = 2131297710;

    public static final int pay_dialog_weichat = 2131297711;

    public static final int pay_title = 2131297717;

    public static final int pay_weichat = 2131297719;

    public static final int pay_weichat_ico = 2131297720;

    public static final int percent = 2131297726;

    public static final int phone = 2131297729;

    public static final int phoneEditText = 2131297730;

    public static final int phone_layout = 2131297733;

    public static final int phone_num = 2131297735;

    public static final int picker = 2131297736;

    public static final int picker_exact = 2131297737;

    public static final int piliangButton = 2131297738;

    public static final int piliangNoScrollGridView = 2131297739;

    public static final int pin = 2131297740;

    public static final int pingzheng = 2131297747;

    public static final int player_list_video = 2131297751;

    /**
     * The five pns_ fields are consecutive, 2131297752 to 2131297756. The three poisearch_ fields
     * continue straight on at 2131297757 to 2131297759.
     */
    public static final int pns_nav_return = 2131297752;

    public static final int pns_nav_title = 2131297753;

    public static final int pns_optional_layer_container = 2131297754;

    public static final int pns_protocol_checkbox = 2131297755;

    public static final int pns_protocol_textview = 2131297756;

    public static final int poisearch_address = 2131297757;

    public static final int poisearch_distance = 2131297758;

    public static final int poisearch_name = 2131297759;

    public static final int pop_layout = 2131297761;

    public static final int popuplayout = 2131297763;

    public static final int positive_btn = 2131297765;

    public static final int post_article = 2131297766;

    public static final int poster = 2131297767;

    public static final int preservationButton = 2131297769;

    public static final int preview_image = 2131297770;

    public static final int preview_pager = 2131297771;

    /**
     * At 2131297835 this is 64 above preview_pager (2131297771), one of the widest steps between
     * neighbours in the list.
     */
    public static final int progress = 2131297835;

    public static final int progress_circular = 2131297837;

    public static final int progress_horizontal = 2131297838;

    public static final int progress_messagess = 2131297839;

    /**
     * progress_text1 is 2131297840 but progress_text2 is 2131297842, because progress_text1_lin
     * sits between them. Only text2 to text4 are consecutive (2131297842 to 2131297844).
     */
    public static final int progress_text1 = 2131297840;

    public static final int progress_text1_lin = 2131297841;

    public static final int progress_text2 = 2131297842;

    public static final int progress_text3 = 2131297843;

    public static final int progress_text4 = 2131297844;

    public static final int progress_view = 2131297845;

    public static final int pull_icon = 2131297854;

    public static final int pullup_icon = 2131297855;

    public static final int pwdlayout = 2131297856;

    public static final int qishitime = 2131297860;

    public static final int qiyefaren = 2131297861;

    public static final int qq_loading_iv = 2131297862;

    public static final int qq_loading_parent = 2131297863;

    public static final int qq_loading_tv = 2131297864;

    public static final int qr_result = 2131297867;

    public static final int qrcode = 2131297869;

    /**
     * qrcode is 2131297869 and qrcode_back 2131297871, leaving 2131297870 unnamed. The qrcode_
     * fields from back to pic then run consecutively to 2131297875.
     */
    public static final int qrcode_back = 2131297871;

    public static final int qrcode_container = 2131297872;

    public static final int qrcode_dialog = 2131297873;

    public static final int qrcode_flash = 2131297874;

    public static final int qrcode_pic = 2131297875;

    public static final int quanbu = 2131297879;

    public static final int quyuTextView = 2131297882;

    public static final int radio = 2131297885;

    public static final int radio_btn = 2131297887;

    public static final int rec_addr = 2131297907;

    public static final int rec_mobile = 2131297908;

    public static final int rec_nameTextView = 2131297910;

    public static final int rect = 2131297918;

    public static final int recyclerview = 2131297919;

    public static final int redcheckTextView = 2131297920;

    public static final int refresh_list_view = 2131297923;

    public static final int refresh_view = 2131297924;

    public static final int refreshing_icon = 2131297927;

    public static final int replay_text = 2131297947;

    public static final int resent_cancel = 2131297949;

    public static final int restart = 2131297957;

    public static final int retry_btn = 2131297966;

    public static final int retry_layout = 2131297967;

    public static final int reverse = 2131297971;

    public static final int right = 2131297972;

    public static final int right_icon = 2131297973;

    public static final int right_side = 2131297975;

    public static final int rightimg = 2131297976;

    public static final int righttext = 2131297977;

    public static final int rim = 2131297978;

    public static final int rl_extended_memory = 2131297983;

    public static final int rl_mobile_memory = 2131297984;

    public static final int rl_sd_card = 2131297989;

    public static final int rlv_av = 2131297992;

    public static final int rlv_doc = 2131297993;

    public static final int rlv_other = 2131297994;

    public static final int rlv_photo = 2131297995;

    public static final int rlv_sd_card = 2131297996;

    public static final int root = 2131297997;

    public static final int root_ll = 2131298000;

    public static final int rotate_left = 2131298001;

    public static final int rotate_right = 2131298002;

    public static final int round = 2131298003;

    /**
     * round is 2131298003 and round_1 to round_4 follow at 2131298004 to 2131298007, so round_N =
     * round + N.
     */
    public static final int round_1 = 2131298004;

    public static final int round_2 = 2131298005;

    public static final int round_3 = 2131298006;

    public static final int round_4 = 2131298007;

    public static final int rte_toolbar = 2131298010;

    public static final int rte_toolbar_character = 2131298011;

    public static final int rte_toolbar_paragraph = 2131298012;

    public static final int rule_name = 2131298015;

    public static final int rule_num = 2131298016;

    public static final int rv_container = 2131298018;

    public static final int sanjiao = 2131298020;

    public static final int saomaTextView = 2131298021;

    public static final int saomagou = 2131298022;

    public static final int saturationbar = 2131298025;

    public static final int save = 2131298026;

    public static final int save_non_transition_alpha = 2131298028;

    public static final int scan_title = 2131298033;

    /**
     * scan_title (2131298033) sorts before the scankit_ names because the underscore comes before
     * k. The seven scankit_ fields then fill 2131298034 to 2131298040 without a gap.
     */
    public static final int scankit_decode = 2131298034;

    public static final int scankit_decode_failed = 2131298035;

    public static final int scankit_decode_succeeded = 2131298036;

    public static final int scankit_launch_product_query = 2131298037;

    public static final int scankit_quit = 2131298038;

    public static final int scankit_restart_preview = 2131298039;

    public static final int scankit_return_scan_result = 2131298040;

    public static final int screen = 2131298041;

    public static final int scrollIndicatorDown = 2131298043;

    public static final int scrollIndicatorUp = 2131298044;

    public static final int scrollView = 2131298045;

    /**
     * scrollView (2131298045) and scroll_view (2131298046) are adjacent but distinct; capital V
     * sorts before the underscore.
     */
    public static final int scroll_view = 2131298046;

    public static final int scrollable = 2131298047;

    public static final int seach = 2131298049;

    public static final int search = 2131298056;

    public static final int searchButton = 2131298057;

    public static final int search_badge = 2131298058;

    public static final int search_bar = 2131298059;

    public static final int search_button = 2131298060;

    public static final int search_close_btn = 2131298061;

    public static final int search_edit_frame = 2131298062;

    public static final int search_go_btn = 2131298063;

    public static final int search_mag_icon = 2131298065;

    public static final int search_plate = 2131298066;

    public static final int search_src_text = 2131298067;

    public static final int search_voice_btn = 2131298068;

    public static final int select = 2131298071;

    public static final int selectCheckBox = 2131298072;

    public static final int selectImageView = 2131298073;

    public static final int select_dialog_listview = 2131298075;

    public static final int selected = 2131298076;

    public static final int selected_album = 2131298077;

    public static final int selected_view = 2131298078;

    public static final int send = 2131298080;

    public static final int send_command = 2131298081;

    public static final int setLinearLayout = 2131298084;

    public static final int shader_view = 2131298089;

    public static final int shanchuButton = 2131298092;

    public static final int shanchuImageView = 2131298093;

    public static final int shangjiamingcheng = 2131298095;

    public static final int shangpinmiaoshu = 2131298097;

    public static final int share = 2131298098;

    /**
     * share is 2131298098, and the six share_ fields after it run 2131298100 to 2131298105, so
     * 2131298099 is unnamed.
     */
    public static final int share_f_circle = 2131298100;

    public static final int share_my_circle = 2131298101;

    public static final int share_my_friends = 2131298102;

    public static final int share_qq = 2131298103;

    public static final int share_qq_circle = 2131298104;

    public static final int share_weixin = 2131298105;

    public static final int shenfenzhengEditText = 2131298109;

    public static final int shenfenzhengImg = 2131298110;

    public static final int shenfenzhengsImg = 2131298111;

    public static final int shenqingshijianTextView = 2131298113;

    public static final int shizhongImageView = 2131298117;

    public static final int shopicon = 2131298123;

    public static final int shortcut = 2131298129;

    public static final int shoucang = 2131298130;

    public static final int shoufei = 2131298136;

    public static final int shouhuo = 2131298139;

    public static final int shouzhongEditText = 2131298142;

    public static final int shouzhongLinearLayout = 2131298143;

    public static final int shouzhong_danweiTextView = 2131298144;

    public static final int showCustom = 2131298145;

    public static final int showHome = 2131298146;

    public static final int showTitle = 2131298147;

    public static final int showdiarys = 2131298148;

    public static final int shuoming = 2131298151;

    public static final int shuomingEditText = 2131298152;

    public static final int shuoming_text = 2131298154;

    public static final int size = 2131298157;

    public static final int smallLabel = 2131298167;

    public static final int sms_layout = 2131298171;

    public static final int snackbar_action = 2131298172;

    public static final int snackbar_text = 2131298173;

    public static final int software = 2131298176;

    public static final int spacer = 2131298179;

    public static final int special_effects_controller_view_tag = 2131298182;

    public static final int spinner_color = 2131298183;

    public static final int spinner_name = 2131298184;

    public static final int split_action_bar = 2131298187;

    public static final int spread = 2131298188;

    public static final int spread_inside = 2131298189;

    /**
     * src_atop, src_in and src_over are consecutive, 2131298190 to 2131298192.
     */
    public static final int src_atop = 2131298190;

    public static final int src_in = 2131298191;

    public static final int src_over = 2131298192;

    public static final int start = 2131298198;

    public static final int start_layout = 2131298199;

    public static final int start_upload = 2131298201;

    public static final int start_view = 2131298202;

    public static final int state = 2131298203;

    public static final int state_iv = 2131298204;

    public static final int state_tv = 2131298205;

    public static final int status = 2131298206;

    public static final int status_bar_latest_event_content = 2131298210;

    public static final int status_progressBar = 2131298211;

    public static final int status_view = 2131298212;

    public static final int stretch = 2131298218;

    public static final int strikethrough = 2131298219;

    public static final int submenuarrow = 2131298220;

    public static final int submit = 2131298221;

    public static final int submit_area = 2131298222;

    public static final int subscript = 2131298223;

    public static final int sum = 2131298224;

    public static final int superscript = 2131298226;

    public static final int surfaceView = 2131298227;

    public static final int surface_container = 2131298228;

    public static final int swipe = 2131298229;

    /**
     * tab1 and tab2 are adjacent; tabMode follows at 2131298234 and table at 2131298238, since
     * capital M sorts before lower-case l.
     */
    public static final int tab1 = 2131298231;

    public static final int tab2 = 2131298232;

    public static final int tabMode = 2131298234;

    public static final int table = 2131298238;

    /**
     * The thirteen tag_ fields fill 2131298239 to 2131298251 without a gap, so a value v belongs
     * to the group exactly when 2131298239 ≤ v ≤ 2131298251.
     */
    public static final int tag_accessibility_actions = 2131298239;

    public static final int tag_accessibility_clickable_spans = 2131298240;

    public static final int tag_accessibility_heading = 2131298241;

    public static final int tag_accessibility_pane_title = 2131298242;

    public static final int tag_on_apply_window_listener = 2131298243;

    public static final int tag_on_receive_content_listener = 2131298244;

    public static final int tag_on_receive_content_mime_types = 2131298245;

    public static final int tag_screen_reader_focusable = 2131298246;

    public static final int tag_state_description = 2131298247;

    public static final int tag_transition_group = 2131298248;

    public static final int tag_unhandled_key_event_manager = 2131298249;

    public static final int tag_unhandled_key_listeners = 2131298250;

    public static final int tag_window_insets_animation_callback = 2131298251;

    public static final int text = 2131298260;

    public static final int text2 = 2131298263;

    public static final int textSpacerNoButtons = 2131298268;

    public static final int textSpacerNoTitle = 2131298269;

    public static final int textbg = 2131298284;

    public static final int textinput_counter = 2131298285;

    public static final int textinput_error = 2131298286;

    public static final int textinput_helper_text = 2131298287;

    public static final int textview = 2131298301;

    public static final int thumb = 2131298302;

    public static final int tiaoma = 2131298303;

    public static final int tijiaoButton = 2131298305;

    public static final int time = 2131298307;

    public static final int timeLinearLayout = 2131298308;

    public static final int timeTextView = 2131298309;

    public static final int tips = 2131298312;

    public static final int tishiTextView = 2131298316;

    /**
     * title (2131298320), titleTextView (2131298324), title_bar (2131298327) and tv_title
     * (2131298584) are distinct values. Capitals in titleDividerNoCustom and titleTextView put
     * them before the title_ names.
     */
    public static final int title = 2131298320;

    public static final int titleDividerNoCustom = 2131298322;

    public static final int titleTextView = 2131298324;

    public static final int title_bar = 2131298327;

    public static final int title_bar_no = 2131298328;

    public static final int title_container = 2131298329;

    public static final int title_ll = 2131298330;

    public static final int title_scan = 2131298332;

    public static final int title_template = 2131298333;

    public static final int tl_myfile = 2131298342;

    /**
     * The five toast_ fields are consecutive, 2131298345 to 2131298349. tvtoast, at 2131298608, is
     * unrelated in value.
     */
    public static final int toast_image = 2131298345;

    public static final int toast_img = 2131298346;

    public static final int toast_layout = 2131298347;

    public static final int toast_text = 2131298348;

    public static final int toast_view = 2131298349;

    public static final int toolbar = 2131298354;

    /**
     * toolbar is 2131298354, and the twenty-nine toolbar_ fields from toolbar_align_center to
     * toolbar_view fill 2131298356 to 2131298384 without a gap, leaving 2131298355 unnamed.
     */
    public static final int toolbar_align_center = 2131298356;

    public static final int toolbar_align_left = 2131298357;

    public static final int toolbar_align_right = 2131298358;

    public static final int toolbar_back = 2131298359;

    public static final int toolbar_bgcolor = 2131298360;

    public static final int toolbar_bold = 2131298361;

    public static final int toolbar_bullet = 2131298362;

    public static final int toolbar_clear = 2131298363;

    public static final int toolbar_dec_indent = 2131298364;

    public static final int toolbar_font = 2131298365;

    public static final int toolbar_fontcolor = 2131298366;

    public static final int toolbar_fontsize = 2131298367;

    public static final int toolbar_image = 2131298368;

    public static final int toolbar_image_capture = 2131298369;

    public static final int toolbar_inc_indent = 2131298370;

    public static final int toolbar_italic = 2131298371;

    public static final int toolbar_link = 2131298372;

    public static final int toolbar_number = 2131298373;

    public static final int toolbar_redo = 2131298374;

    public static final int toolbar_right = 2131298375;

    public static final int toolbar_rightPull = 2131298376;

    public static final int toolbar_rightText = 2131298377;

    public static final int toolbar_strikethrough = 2131298378;

    public static final int toolbar_subscript = 2131298379;

    public static final int toolbar_superscript = 2131298380;

    public static final int toolbar_title = 2131298381;

    public static final int toolbar_underline = 2131298382;

    public static final int toolbar_undo = 2131298383;

    public static final int toolbar_view = 2131298384;

    public static final int top = 2131298385;

    public static final int topPanel = 2131298386;

    public static final int top_lin = 2131298394;

    public static final int top_product = 2131298396;

    public static final int top_rg_a = 2131298397;

    public static final int top_rg_b = 2131298398;

    public static final int top_toolbar = 2131298409;

    public static final int top_view = 2131298410;

    public static final int top_view_no = 2131298411;

    public static final int topimgImageView = 2131298414;

    public static final int topround = 2131298415;

    public static final int total = 2131298418;

    public static final int totalmoneyTextView = 2131298420;

    public static final int totalxiaoshu = 2131298421;

    public static final int touch_outside = 2131298422;

    public static final int townTextView = 2131298424;

    /**
     * The five transition_ fields occupy 2131298430 to 2131298434 in a row.
     */
    public static final int transition_current_scene = 2131298430;

    public static final int transition_layout_save = 2131298431;

    public static final int transition_position = 2131298432;

    public static final int transition_scene_layoutid_cache = 2131298433;

    public static final int transition_transform = 2131298434;

    public static final int translucent_view = 2131298435;

    public static final int tuihuoLinearLayout = 2131298438;

    public static final int tuijianNoScrollGridView = 2131298439;

    public static final int tuikuanEditText = 2131298440;

    public static final int tuikuanLinearLayout = 2131298441;

    public static final int tuikuanbianhaoTextView = 2131298442;

    public static final int tuikuanchenggong = 2131298443;

    public static final int tuikuanjineTextView = 2131298444;

    public static final int tuikuanleixingTextView = 2131298445;

    public static final int tuikuanshuomingTextView = 2131298446;

    public static final int tuikuanxianjinTextView = 2131298447;

    public static final int tuikuanyuanyinTextView = 2131298448;

    /**
     * tvAddr, tvDelete and tvGoogle (2131298450 to 2131298452) come before every tv_ name, because
     * capitals sort ahead of the underscore. tvtoast, with a lower-case t, sorts after all of them
     * at 2131298608.
     */
    public static final int tvAddr = 2131298450;

    public static final int tvDelete = 2131298451;

    public static final int tvGoogle = 2131298452;

    public static final int tv_action = 2131298457;

    public static final int tv_all_size = 2131298460;

    public static final int tv_back = 2131298462;

    public static final int tv_brightness = 2131298465;

    public static final int tv_cancel = 2131298468;

    /**
     * tv_code1 to tv_code6 (2131298474 to 2131298479) and tv_guid1 to tv_guid6 (2131298507 to
     * 2131298512) are both unbroken runs, so tv_guidN = tv_codeN + 33 for N from 1 to 6.
     */
    public static final int tv_code1 = 2131298474;

    public static final int tv_code2 = 2131298475;

    public static final int tv_code3 = 2131298476;

    public static final int tv_code4 = 2131298477;

    public static final int tv_code5 = 2131298478;

    public static final int tv_code6 = 2131298479;

    public static final int tv_content = 2131298481;

    public static final int tv_count = 2131298486;

    public static final int tv_current = 2131298488;

    public static final int tv_duration = 2131298495;

    public static final int tv_file_name = 2131298498;

    public static final int tv_file_size = 2131298499;

    public static final int tv_file_time = 2131298500;

    public static final int tv_guid1 = 2131298507;

    public static final int tv_guid2 = 2131298508;

    public static final int tv_guid3 = 2131298509;

    public static final int tv_guid4 = 2131298510;

    public static final int tv_guid5 = 2131298511;

    public static final int tv_guid6 = 2131298512;

    public static final int tv_head = 2131298515;

    public static final int tv_path = 2131298550;

    public static final int tv_preview = 2131298553;

    public static final int tv_prompt = 2131298554;

    public static final int tv_send = 2131298560;

    public static final int tv_size = 2131298568;

    public static final int tv_sure = 2131298573;

    public static final int tv_test_geetest = 2131298577;

    public static final int tv_test_geetest_cof = 2131298578;

    public static final int tv_test_geetest_cord = 2131298579;

    public static final int tv_time = 2131298582;

    public static final int tv_title = 2131298584;

    public static final int tv_title_middle = 2131298585;

    public static final int tv_titlebar_name = 2131298587;

    public static final int tv_volume = 2131298595;

    public static final int tvtoast = 2131298608;

    public static final int type = 2131298610;

    public static final int typeTextView = 2131298613;

    /**
     * Sorts just before underline, at 2131298616. Adjacent values say nothing about related
     * meaning, only about neighbouring spelling.
     */
    public static final int unchecked = 2131298615;

    public static final int underline = 2131298616;

    public static final int uniform = 2131298617;

    public static final int unlabeled = 2131298618;

    public static final int unordered = 2131298619;

    public static final int up = 2131298620;

    public static final int updata_dialog = 2131298621;

    public static final int updata_title = 2131298623;

    public static final int update_info = 2131298625;

    public static final int useLogo = 2131298626;

    public static final int use_limit = 2131298627;

    public static final int username = 2131298637;

    public static final int valueEditText = 2131298641;

    public static final int valuebar = 2131298642;

    public static final int verityCode = 2131298647;

    public static final int video_current_time = 2131298652;

    public static final int video_duration = 2131298653;

    public static final int video_item = 2131298655;

    public static final int video_play_button = 2131298658;

    public static final int video_quality_wrapper_area = 2131298660;

    public static final int view = 2131298662;

    public static final int view2 = 2131298663;

    public static final int viewGroup = 2131298664;

    public static final int view_count = 2131298669;

    public static final int view_offset_helper = 2131298673;

    /**
     * The three view_tree_ fields are consecutive, 2131298678 to 2131298680.
     */
    public static final int view_tree_lifecycle_owner = 2131298678;

    public static final int view_tree_saved_state_registry_owner = 2131298679;

    public static final int view_tree_view_model_store_owner = 2131298680;

    public static final int viewfinderView = 2131298681;

    public static final int viewpage = 2131298682;

    /**
     * viewpage (2131298682) and viewpager (2131298684) differ by one letter and by 2 in value.
     * main_viewpager and vp_myfile hold other values again.
     */
    public static final int viewpager = 2131298684;

    public static final int visible = 2131298685;

    public static final int visible_removing_fragment_view_tag = 2131298686;

    public static final int volume_image_tip = 2131298688;

    public static final int volume_progressbar = 2131298689;

    public static final int vp_myfile = 2131298691;

    public static final int w_time = 2131298692;

    public static final int wancheng = 2131298737;

    public static final int wangzhanfuzeren = 2131298739;

    public static final int web = 2131298742;

    public static final int web_parent_layout_id = 2131298743;

    public static final int webview = 2131298744;

    public static final int withText = 2131298759;

    /**
     * wrap and wrap_content are adjacent at 2131298762 and 2131298763.
     */
    public static final int wrap = 2131298762;

    public static final int wrap_content = 2131298763;

    public static final int wuliuTextView = 2131298764;

    public static final int wuliu_logo = 2131298765;

    public static final int wv_container = 2131298767;

    public static final int xbanner_pointId = 2131298771;

    public static final int xiadanzhanghuTextView = 2131298772;

    public static final int xiajiaButton = 2131298773;

    public static final int xian = 2131298774;

    public static final int xianView = 2131298775;

    public static final int xian_view = 2131298776;

    public static final int xiangji = 2131298777;

    public static final int xianshang = 2131298778;

    public static final int xianshang_lin = 2131298779;

    public static final int xianxia_lin = 2131298780;

    public static final int xieyiTextView = 2131298789;

    public static final int xingmingEditText = 2131298791;

    public static final int xinjian = 2131298794;

    public static final int xufei = 2131298805;

    /**
     * year and yes are adjacent (2131298807 and 2131298808) only because their spellings sort next
     * to each other; yes_view follows at 2131298809.
     */
    public static final int year = 2131298807;

    public static final int yes = 2131298808;

    public static final int yes_view = 2131298809;

    public static final int yingyezhizhaoImg = 2131298810;

    public static final int yingyezhizhaosImg = 2131298811;

    public static final int yishouTextView = 2131298814;

    public static final int yixiajia = 2131298816;

    public static final int youfeiTextView = 2131298817;

    public static final int yuan = 2131298820;

    public static final int yuanyinTextView = 2131298821;

    public static final int yue_lin = 2131298823;

    public static final int yun_city = 2131298828;

    public static final int yunfei = 2131298829;

    public static final int yunfeiTextView = 2131298830;

    public static final int zaixiankefu = 2131298832;

    public static final int zan_num = 2131298834;

    public static final int zengjiaButton = 2131298837;

    public static final int zhishanchuButton = 2131298849;

    public static final int zhuangtaiTextView = 2131298851;

    public static final int zhucehao = 2131298853;

    /**
     * Largest value and last name in the class. The 1130 fields span 2131296259 to 2131298860, a
     * range of 2602 integers, so more than half of the numbers in that range name no field here.
     * Headroom to Integer.MAX_VALUE above this value is 2147483647 − 2131298860 = 16184787.
     */
    public static final int zuijinLinearLayout = 2131298860;
}
