/*
 * Maps names to int identifiers for lookup by name. The entries through wrap_content are
 * compile-time constants listed in ascending value order. The last five, geetest_view to
 * tv_test_geetest_cord, are left blank and assigned in the static block. They are therefore read
 * at run time rather than inlined, reading any of them first initializes the class, and none of
 * them can be a case label in a switch.
 */
package app.captcha.request;

public final class ViewIds {
    /**
     * Values ascend with gaps: for example, action_context_bar is 2131296334 and action_divider is
     * 2131296336. Nothing in this class relies on values being consecutive.
     */
    public static final int action0 = 2131296325;
    public static final int action_bar = 2131296326;
    public static final int action_bar_activity_content = 2131296327;
    public static final int action_bar_container = 2131296328;
    public static final int action_bar_root = 2131296329;
    public static final int action_bar_spinner = 2131296330;
    public static final int action_bar_subtitle = 2131296331;
    public static final int action_bar_title = 2131296332;
    public static final int action_container = 2131296333;
    public static final int action_context_bar = 2131296334;
    public static final int action_divider = 2131296336;
    public static final int action_image = 2131296337;
    public static final int action_menu_divider = 2131296338;
    public static final int action_menu_presenter = 2131296339;
    public static final int action_mode_bar = 2131296340;
    public static final int action_mode_bar_stub = 2131296341;
    public static final int action_mode_close_button = 2131296342;
    public static final int action_text = 2131296344;
    public static final int actions = 2131296345;
    public static final int activity_chooser_view_content = 2131296349;
    public static final int add = 2131296359;
    public static final int alertTitle = 2131296392;
    public static final int always = 2131296424;
    public static final int beginning = 2131296506;
    public static final int bottom = 2131296544;
    public static final int buttonPanel = 2131296640;
    public static final int cancel_action = 2131296668;
    public static final int checkbox = 2131296713;
    public static final int chronometer = 2131296736;
    public static final int collapseActionView = 2131296765;
    public static final int contentPanel = 2131296812;
    public static final int custom = 2131296847;
    public static final int customPanel = 2131296848;
    public static final int decor_content_parent = 2131296868;
    public static final int default_activity_button = 2131296869;
    public static final int disableHome = 2131296913;
    public static final int edit_query = 2131296950;
    public static final int end = 2131296965;
    public static final int end_padder = 2131296966;
    public static final int expand_activities_button = 2131296997;
    public static final int expanded_menu = 2131296998;
    /**
     * The gt3_ot_, gt3_success_ and gt3_wait_ groups form one run of fifteen consecutive values,
     * 2131297103 through 2131297117, five names per group in that order.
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
    public static final int home = 2131297167;
    public static final int homeAsUp = 2131297168;
    public static final int icon = 2131297184;
    public static final int icon_group = 2131297186;
    public static final int ifRoom = 2131297188;
    public static final int image = 2131297192;
    public static final int info = 2131297228;
    public static final int lay_re = 2131297348;
    public static final int line1 = 2131297394;
    public static final int line3 = 2131297395;
    public static final int listMode = 2131297410;
    public static final int list_item = 2131297415;
    public static final int ll = 2131297430;
    public static final int media_actions = 2131297518;
    public static final int middle = 2131297537;
    public static final int multiply = 2131297583;
    public static final int never = 2131297601;
    public static final int none = 2131297624;
    public static final int normal = 2131297625;
    /**
     * notification_background, notification_main_column and notification_main_column_container are
     * consecutive, 2131297632 to 2131297634.
     */
    public static final int notification_background = 2131297632;
    public static final int notification_main_column = 2131297633;
    public static final int notification_main_column_container = 2131297634;
    public static final int parentPanel = 2131297698;
    public static final int progress_circular = 2131297837;
    public static final int progress_horizontal = 2131297838;
    public static final int radio = 2131297885;
    public static final int right_icon = 2131297973;
    public static final int right_side = 2131297975;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView are consecutive, 2131298043 to
     * 2131298045. The search_ entries run from 2131298058 to 2131298068 but skip 2131298064,
     * between search_go_btn and search_mag_icon.
     */
    public static final int screen = 2131298041;
    public static final int scrollIndicatorDown = 2131298043;
    public static final int scrollIndicatorUp = 2131298044;
    public static final int scrollView = 2131298045;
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
    public static final int select_dialog_listview = 2131298075;
    public static final int shortcut = 2131298129;
    public static final int showCustom = 2131298145;
    public static final int showHome = 2131298146;
    public static final int showTitle = 2131298147;
    public static final int spacer = 2131298179;
    public static final int split_action_bar = 2131298187;
    /**
     * src_atop, src_in and src_over are consecutive, 2131298190 to 2131298192.
     */
    public static final int src_atop = 2131298190;
    public static final int src_in = 2131298191;
    public static final int src_over = 2131298192;
    public static final int status_bar_latest_event_content = 2131298210;
    public static final int submenuarrow = 2131298220;
    public static final int submit_area = 2131298222;
    public static final int tabMode = 2131298234;
    public static final int text = 2131298260;
    public static final int text2 = 2131298263;
    public static final int textSpacerNoButtons = 2131298268;
    public static final int textSpacerNoTitle = 2131298269;
    public static final int time = 2131298307;
    public static final int title = 2131298320;
    public static final int titleDividerNoCustom = 2131298322;
    public static final int title_template = 2131298333;
    public static final int top = 2131298385;
    public static final int topPanel = 2131298386;
    public static final int tvtoast = 2131298608;
    public static final int up = 2131298620;
    public static final int useLogo = 2131298626;
    public static final int withText = 2131298759;
    public static final int wrap_content = 2131298763;
    /**
     * Declared without an initializer. A blank static final must be assigned exactly once, which
     * the static block below does, and the compiler rejects the class if one is left unassigned or
     * assigned twice.
     */
    public static final int geetest_view;
    public static final int iv_geetest_logo;
    public static final int tv_test_geetest;
    public static final int tv_test_geetest_cof;
    public static final int tv_test_geetest_cord;

    static {
        geetest_view = 2131297057;
        iv_geetest_logo = 2131297292;
        tv_test_geetest = 2131298577;
        tv_test_geetest_cof = 2131298578;
        tv_test_geetest_cord = 2131298579;
    }
}
