/*
 * Holds fixed int identifiers for string resources as public static final fields that other code
 * reads directly.
 */
package app.ui.resources;

public final class ResourceIds {
    // string resources
    public static final int color_picker_exact;
    public static final int color_picker_wheel;

    public static final int abc_action_bar_home_description = 2131820568;
    public static final int abc_action_bar_up_description = 2131820569;
    public static final int abc_action_menu_overflow_description = 2131820570;
    public static final int abc_action_mode_done = 2131820571;
    public static final int abc_activity_chooser_view_see_all = 2131820572;
    public static final int abc_activitychooserview_choose_application = 2131820573;
    public static final int abc_capital_off = 2131820574;
    public static final int abc_capital_on = 2131820575;
    public static final int abc_search_hint = 2131820586;
    public static final int abc_searchview_description_clear = 2131820587;
    public static final int abc_searchview_description_query = 2131820588;
    public static final int abc_searchview_description_search = 2131820589;
    public static final int abc_searchview_description_submit = 2131820590;
    public static final int abc_searchview_description_voice = 2131820591;
    public static final int abc_shareactionprovider_share_with = 2131820592;
    public static final int abc_shareactionprovider_share_with_application = 2131820593;
    public static final int abc_toolbar_collapse_description = 2131820594;
    public static final int status_bar_notification_info_overflow = 2131823055;

    static {
        // These two are blank finals assigned once here, so unlike the initialized fields they are
        // not compile-time constants: readers load them at run time rather than inlining them, and
        // they cannot serve as switch case labels.
        color_picker_exact = 2131821547;
        color_picker_wheel = 2131821548;
    }
}
