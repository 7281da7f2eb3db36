/*
 * Maps names to fixed int identifiers, declared in ascending value order. Most are compile-time
 * constants that the compiler copies into any class using them. The eight left blank here and
 * assigned in the static block are not, so reading one initializes this class, and they cannot
 * serve as switch case labels.
 */
package app.captcha.request;

public final class ResourceIds {
    /**
     * The abc_ values are not contiguous: 2131820575 is followed by 2131820586, and app_name sits
     * apart at 2131820775.
     */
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
    public static final int app_name = 2131820775;
    public static final int gt3_geetest_again = 2131821889;
    public static final int gt3_geetest_click;
    public static final int gt3_geetest_click_again = 2131821891;
    public static final int gt3_geetest_close;
    public static final int gt3_geetest_closed_try_again = 2131821893;
    public static final int gt3_geetest_cof = 2131821894;
    public static final int gt3_geetest_http_error;
    public static final int gt3_geetest_http_timeout;
    public static final int gt3_geetest_jiance;
    public static final int gt3_geetest_success;
    public static final int gt3_geetest_tong_guo = 2131821899;
    public static final int gt3_geetest_wait;
    public static final int gt3_geetest_zhi_chi = 2131821901;
    public static final int gt3_geetest_zhi_neng = 2131821902;
    public static final int gt3_request_data_error = 2131821903;
    public static final int gt3_request_net_erroe;
    public static final int search_menu_title = 2131822833;
    public static final int status_bar_notification_info_overflow = 2131823055;

    static {
        gt3_geetest_click = 2131821890;
        gt3_geetest_close = 2131821892;
        gt3_geetest_http_error = 2131821895;
        gt3_geetest_http_timeout = 2131821896;
        gt3_geetest_jiance = 2131821897;
        gt3_geetest_success = 2131821898;
        gt3_geetest_wait = 2131821900;
        gt3_request_net_erroe = 2131821904;
    }
}
