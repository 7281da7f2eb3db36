/*
 * Gives each view name a fixed int identifier, so other code can refer to a view by a readable
 * name instead of a bare number. Every member is a public static final int set from a literal.
 * There are no methods, no instance state and no call order to keep. Each value is a compile-time
 * constant, so the Java compiler copies the literal into every class that reads it, and a changed
 * value reaches only callers that are recompiled. Values rise as names advance in character-code
 * order, so capitals come first and numbered names sort as text.
 */
package app.resource.ids;

/**
 * The class is final and has only static fields, so it cannot be extended, and an instance made
 * through the implicit no-argument constructor holds no data. The members are plain ints, not an
 * enum, so the compiler accepts any int where one of them is expected; passing a quantity or a
 * price instead of an identifier still compiles. Because they are compile-time constants, they can
 * also serve as case labels in a switch over an int.
 */
public final class ViewIds {
  /**
   * Uppercase names sort before every lowercase one in character-code order, so BOTTOM is listed
   * first, at 2131296259. It is a separate field from bottom, which holds 2131296544. Java names
   * are case sensitive, so picking the wrong one compiles without complaint and gives an
   * identifier 285 away.
   */
  public static final int BOTTOM = 2131296259;

  /**
   * Backward follows BOTTOM because capital O (code 79) sorts before lowercase a (97). Its value,
   * 2131296262, is three above BOTTOM, so no field here holds 2131296260 or 2131296261. Numbers
   * are skipped wherever a name is missing from this class.
   */
  public static final int Backward = 2131296262;

  /**
   * The four BaseQuickAdapter fields hold 2131296263 to 2131296266 with no gap, ordered by the
   * word after the underscore: databinding, dragging, swiping, viewholder.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296263;

  public static final int BaseQuickAdapter_dragging_support = 2131296264;

  public static final int BaseQuickAdapter_swiping_support = 2131296265;

  public static final int BaseQuickAdapter_viewholder_support = 2131296266;

  /**
   * CENTER (2131296267) and lowercase center (2131296687) are different constants, 420 apart.
   */
  public static final int CENTER = 2131296267;

  /**
   * Forward and Backward are not neighbouring numbers. Backward is 2131296262 and Forward is
   * 2131296272. Adding 1 to Backward gives 2131296263, which is
   * BaseQuickAdapter_databinding_support, not Forward.
   */
  public static final int Forward = 2131296272;

  /**
   * The case split repeats for the other edges. LEFT 2131296273 and left 2131297351 are 1078
   * apart, RIGHT 2131296278 and right 2131297972 are 1694 apart, and TOP 2131296283 and top
   * 2131298385 are 2102 apart.
   */
  public static final int LEFT = 2131296273;

  public static final int RIGHT = 2131296278;

  public static final int TOP = 2131296283;

  /**
   * This is the first lowercase name. It sorts ahead of the accessibility_ fields because the
   * underscore (95) precedes c (99). Its value, 2131296289, is far from back_img_in (2131296473),
   * since the leading a_ puts it in another part of the order.
   */
  public static final int a_back_img_out = 2131296289;

  public static final int accessibility_action_clickable_span = 2131296291;

  /**
   * The 32 accessibility_custom_action fields, suffixes 0 to 31, take the consecutive values
   * 2131296292 to 2131296323, but in the text order of the suffix: 0, 1, 10 to 19, 2, 20 to 29, 3,
   * 30, 31, 4 to 9. An index therefore cannot be added to the _0 value to get an identifier. For
   * example, 2131296292 + 2 = 2131296294 is _10, while _2 is 2131296304.
   */
  public static final int accessibility_custom_action_0 = 2131296292;

  public static final int accessibility_custom_action_1 = 2131296293;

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
   * _2 comes after _0, _1 and the ten names _10 to _19, which makes it the thirteenth in the run:
   * 2131296292 + 12 = 2131296304.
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

  public static final int accessibility_custom_action_30 = 2131296316;

  public static final int accessibility_custom_action_31 = 2131296317;

  /**
   * Only from _4 onward do the suffix and the offset move together. _4 sits at offset 26
   * (2131296318), and each step up to _9 adds exactly 1.
   */
  public static final int accessibility_custom_action_4 = 2131296318;

  public static final int accessibility_custom_action_5 = 2131296319;

  public static final int accessibility_custom_action_6 = 2131296320;

  public static final int accessibility_custom_action_7 = 2131296321;

  public static final int accessibility_custom_action_8 = 2131296322;

  /**
   * _9 closes the run at 2131296323, which is 2131296292 + 31, so the run covers all 32 slots with
   * no hole.
   */
  public static final int accessibility_custom_action_9 = 2131296323;

  /**
   * action0 sorts before action_bar because the digit 0 (code 48) precedes the underscore (95).
   * Its value, 2131296325, leaves 2131296324 held by no field, just after
   * accessibility_custom_action_9.
   */
  public static final int action0 = 2131296325;

  /**
   * The seven action_bar fields, up to action_bar_title, hold 2131296326 to 2131296332 with no
   * gap.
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
   * action_divider is 2131296336, two above action_context_bar (2131296334), so 2131296335 is held
   * by no field here.
   */
  public static final int action_divider = 2131296336;

  public static final int action_image = 2131296337;

  public static final int action_menu_divider = 2131296338;

  public static final int action_menu_presenter = 2131296339;

  public static final int action_mode_bar = 2131296340;

  public static final int action_mode_bar_stub = 2131296341;

  public static final int action_mode_close_button = 2131296342;

  /**
   * action_text (2131296344) leaves 2131296343 unused after action_mode_close_button. The name
   * actions follows it because the underscore sorts before s.
   */
  public static final int action_text = 2131296344;

  public static final int actions = 2131296345;

  public static final int active_img = 2131296346;

  public static final int active_products_rv = 2131296347;

  public static final int active_progress = 2131296348;

  public static final int activity_chooser_view_content = 2131296349;

  /**
   * The seven activity_ fields, from activity_huaxian to activity_sdcard, fill 2131296350 to
   * 2131296356 in a row.
   */
  public static final int activity_huaxian = 2131296350;

  public static final int activity_lin = 2131296351;

  public static final int activity_main = 2131296352;

  public static final int activity_my_file = 2131296353;

  public static final int activity_product_look = 2131296354;

  public static final int activity_product_price = 2131296355;

  public static final int activity_sdcard = 2131296356;

  public static final int ad_rl = 2131296357;

  public static final int adapter_text = 2131296358;

  /**
   * add is 2131296359 and addgouwuche is 2131296368, so the eight values 2131296360 to 2131296367
   * belong to no field here.
   */
  public static final int add = 2131296359;

  public static final int addgouwuche = 2131296368;

  public static final int address_lin = 2131296373;

  public static final int address_user = 2131296376;

  public static final int adv_body = 2131296379;

  public static final int adv_title = 2131296380;

  public static final int advbto = 2131296381;

  public static final int advt = 2131296382;

  public static final int advtop = 2131296383;

  /**
   * agentweb_webview_id (2131296384), baseweb_webview (2131296503) and webview (2131298744) are
   * three different values, so one cannot stand in for another where a view is matched by
   * identifier.
   */
  public static final int agentweb_webview_id = 2131296384;

  public static final int album_cover = 2131296389;

  public static final int album_media_count = 2131296390;

  public static final int album_name = 2131296391;

  public static final int alertTitle = 2131296392;

  /**
   * all (2131296412) sits 20 above alertTitle (2131296392), leaving the 19 values in between
   * unassigned.
   */
  public static final int all = 2131296412;

  public static final int allPayLayout = 2131296413;

  public static final int allmoney = 2131296417;

  public static final int allon = 2131296418;

  public static final int allpayBtn = 2131296419;

  public static final int allpinglun = 2131296420;

  public static final int always = 2131296424;

  public static final int animation_view = 2131296426;

  public static final int app_logout = 2131296427;

  public static final int app_shouhuo_layout = 2131296428;

  public static final int app_shouhuotime = 2131296429;

  public static final int app_time = 2131296430;

  public static final int app_time_layout = 2131296431;

  public static final int area = 2131296439;

  public static final int article_adv = 2131296440;

  public static final int article_content = 2131296441;

  public static final int article_lists = 2131296442;

  public static final int article_logo = 2131296443;

  public static final int article_logo_rel = 2131296444;

  public static final int article_title = 2131296445;

  public static final int async = 2131296449;

  /**
   * The fourteen authsdk_ fields, from authsdk_back_btn to authsdk_webview, hold 2131296451 to
   * 2131296464 with no gap.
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

  public static final int auto = 2131296465;

  public static final int auto_focus = 2131296466;

  public static final int automatic = 2131296467;

  public static final int avatar = 2131296468;

  /**
   * back is 2131296469 and backColor is 2131296470, with backColor before back_img because capital
   * C precedes the underscore. back_img is 2131296472, which leaves 2131296471 unused.
   */
  public static final int back = 2131296469;

  public static final int backColor = 2131296470;

  public static final int back_img = 2131296472;

  public static final int back_img_in = 2131296473;

  public static final int back_tiny = 2131296474;

  public static final int baifenbi = 2131296475;

  /**
   * banner_view (2131296500) comes 25 after baifenbi (2131296475), so 24 values in between hold no
   * name.
   */
  public static final int banner_view = 2131296500;

  public static final int bar_layout = 2131296501;

  public static final int baseweb_webview = 2131296503;

  public static final int battery_level = 2131296504;

  public static final int battery_time_layout = 2131296505;

  public static final int beginning = 2131296506;

  public static final int beizhu = 2131296507;

  public static final int bg = 2131296508;

  public static final int biaozhi = 2131296513;

  /**
   * big_img is listed before bigLabel, yet its value, 2131296515, is one above bigLabel's
   * 2131296514. In character codes L (76) precedes the underscore (95), and the values follow that
   * order, not the listing. A binary search over the fields in listing order would put this pair
   * the wrong way round.
   */
  public static final int big_img = 2131296515;

  public static final int bigLabel = 2131296514;

  /**
   * The six bigfind_share_ fields, 2131296516 to 2131296521, have the same suffixes in the same
   * order as the six find_share_ fields, and each pair is exactly 512 apart.
   */
  public static final int bigfind_share_lxr = 2131296516;

  public static final int bigfind_share_qq = 2131296517;

  public static final int bigfind_share_qzone = 2131296518;

  public static final int bigfind_share_squ = 2131296519;

  public static final int bigfind_share_wx = 2131296520;

  public static final int bigfind_share_wx_pyq = 2131296521;

  public static final int blance_count = 2131296537;

  public static final int blockCode = 2131296538;

  public static final int blockQuote = 2131296539;

  public static final int blocking = 2131296540;

  public static final int body = 2131296541;

  public static final int bold = 2131296543;

  /**
   * The eleven bottom fields, from bottom to bottom_view, run without a gap from 2131296544 to
   * 2131296554. bottom_sheet_title (551) is followed directly by bottom_sheet_title_image (552),
   * because a name that is a prefix of another sorts first.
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

  public static final int brand_lin = 2131296555;

  public static final int brand_logo = 2131296556;

  public static final int brightness_progressbar = 2131296557;

  public static final int bs_list_image = 2131296559;

  public static final int bs_list_title = 2131296560;

  public static final int bs_main = 2131296561;

  public static final int bs_more = 2131296562;

  /**
   * bt is 2131296563. btChongZhi (565) and btWanCheng (572) come before bt_update (574) because
   * capitals sort ahead of the underscore. btm (575) follows bt_update because the underscore
   * precedes m.
   */
  public static final int bt = 2131296563;

  public static final int btChongZhi = 2131296565;

  public static final int btWanCheng = 2131296572;

  public static final int bt_update = 2131296574;

  public static final int btm = 2131296575;

  /**
   * btn1 to btn3 are 2131296576 to 2131296578, so btn(n) is 2131296575 + n. Note that 2131296575
   * itself is btm, not a btn field.
   */
  public static final int btn1 = 2131296576;

  public static final int btn2 = 2131296577;

  public static final int btn3 = 2131296578;

  /**
   * btnCancel (2131296579) and btn_cancel (2131296582) are 3 apart. cancel (2131296664), cancle
   * (2131296672), cp_cancel (2131296826) and tv_cancel (2131298468) are further distinct values
   * with similar names.
   */
  public static final int btnCancel = 2131296579;

  public static final int btnSubmit = 2131296580;

  public static final int btn_back = 2131296581;

  public static final int btn_cancel = 2131296582;

  public static final int btn_close = 2131296583;

  public static final int btn_ok = 2131296586;

  public static final int btn_right = 2131296590;

  public static final int btn_sub = 2131296592;

  public static final int btn_titlebar_left = 2131296594;

  public static final int btn_titlebar_right = 2131296595;

  public static final int btn_titlebar_rights = 2131296596;

  /**
   * buiness_type (2131296601) sorts ahead of the businee_ and business_ names because i precedes
   * s.
   */
  public static final int buiness_type = 2131296601;

  /**
   * businee_ names sort before business_ names because e precedes s. So businee_distance
   * (2131296603) and business_distance (2131296619) are distinct fields, 16 apart.
   */
  public static final int businee_collection_num = 2131296602;

  public static final int businee_distance = 2131296603;

  public static final int businee_product_count = 2131296604;

  public static final int businee_product_count_lin = 2131296605;

  public static final int businee_product_new = 2131296606;

  public static final int businee_product_new_lin = 2131296607;

  /**
   * The 31 business_ fields, from business_ad to business_stars, fill 2131296608 to 2131296638
   * with no gap. businesslogo (639) comes straight after, because the underscore sorts before l.
   */
  public static final int business_ad = 2131296608;

  public static final int business_address = 2131296609;

  public static final int business_adver = 2131296610;

  public static final int business_code = 2131296611;

  public static final int business_collection = 2131296612;

  public static final int business_command_num = 2131296613;

  public static final int business_content = 2131296614;

  public static final int business_conversation = 2131296615;

  public static final int business_detail_buy = 2131296616;

  public static final int business_detail_parent = 2131296617;

  public static final int business_detail_share = 2131296618;

  public static final int business_distance = 2131296619;

  public static final int business_img = 2131296620;

  public static final int business_logo = 2131296621;

  public static final int business_map = 2131296622;

  public static final int business_menu = 2131296623;

  public static final int business_name = 2131296624;

  public static final int business_news = 2131296625;

  public static final int business_product_more = 2131296626;

  public static final int business_qr = 2131296627;

  public static final int business_respond = 2131296628;

  public static final int business_respond_rel = 2131296629;

  public static final int business_score = 2131296630;

  public static final int business_score_logistics = 2131296631;

  public static final int business_score_product = 2131296632;

  public static final int business_score_service = 2131296633;

  public static final int business_score_speed = 2131296634;

  public static final int business_sell_count = 2131296635;

  public static final int business_setting = 2131296636;

  public static final int business_share = 2131296637;

  public static final int business_stars = 2131296638;

  public static final int businesslogo = 2131296639;

  public static final int buttonPanel = 2131296640;

  public static final int button_apply = 2131296641;

  public static final int button_back = 2131296642;

  public static final int button_preview = 2131296645;

  public static final int buyRules = 2131296646;

  /**
   * Each buy_ name is directly followed by its 2 variant, because a name sorts right before its
   * own extension. So buy_price2 is buy_price + 1 = 2131296650, and the same holds for num, time
   * and username.
   */
  public static final int buy_num = 2131296647;

  public static final int buy_num2 = 2131296648;

  public static final int buy_price = 2131296649;

  public static final int buy_price2 = 2131296650;

  public static final int buy_time = 2131296651;

  public static final int buy_time2 = 2131296652;

  public static final int buy_username = 2131296653;

  public static final int buy_username2 = 2131296654;

  public static final int caigou_lin2 = 2131296657;

  public static final int caigou_prices = 2131296658;

  public static final int caigou_titlelin = 2131296659;

  public static final int call_phone = 2131296661;

  public static final int cancel = 2131296664;

  public static final int cancel_action = 2131296668;

  public static final int cancel_order_btn = 2131296671;

  public static final int cancle = 2131296672;

  /**
   * categore_logo (676) and categore_name (677) sort ahead of the category_ run (678 to 682)
   * because e precedes y.
   */
  public static final int categore_logo = 2131296676;

  public static final int categore_name = 2131296677;

  public static final int category_img = 2131296678;

  public static final int category_lin = 2131296679;

  public static final int category_list = 2131296680;

  public static final int category_name = 2131296681;

  public static final int category_tab = 2131296682;

  /**
   * cbCheck (684) comes before cb_file (686) because capital C precedes the underscore. 2131296685
   * is held by no field.
   */
  public static final int cbCheck = 2131296684;

  public static final int cb_file = 2131296686;

  public static final int center = 2131296687;

  public static final int center_img = 2131296689;

  public static final int change_address = 2131296692;

  public static final int change_article = 2131296693;

  public static final int change_list = 2131296695;

  /**
   * chanpin, chanpin1 and chanpin2 hold 2131296696, 697 and 698, so chanpin + n gives chanpin(n)
   * for n of 1 or 2.
   */
  public static final int chanpin = 2131296696;

  public static final int chanpin1 = 2131296697;

  public static final int chanpin2 = 2131296698;

  public static final int chat = 2131296699;

  public static final int chat_shop = 2131296701;

  public static final int check_all = 2131296706;

  public static final int check_all_txt = 2131296707;

  public static final int check_box_pinpai = 2131296708;

  public static final int check_view = 2131296712;

  public static final int checkbox = 2131296713;

  public static final int checked = 2131296715;

  public static final int checkpay = 2131296716;

  public static final int chip_pacemaker = 2131296727;

  public static final int choose_img = 2131296732;

  public static final int choose_letter = 2131296733;

  public static final int choose_letter_lin = 2131296734;

  public static final int chronometer = 2131296736;

  public static final int circle = 2131296738;

  public static final int city_list = 2131296740;

  public static final int city_user = 2131296741;

  public static final int clarity = 2131296746;

  public static final int class_jingpin = 2131296747;

  public static final int class_list = 2131296748;

  public static final int class_title = 2131296749;

  public static final int clean_history = 2131296752;

  public static final int close = 2131296756;

  public static final int close_adv = 2131296757;

  public static final int close_btn = 2131296758;

  public static final int close_dialog = 2131296759;

  public static final int close_never = 2131296760;

  public static final int code = 2131296761;

  public static final int codeView = 2131296762;

  public static final int colection = 2131296764;

  public static final int collapseActionView = 2131296765;

  public static final int collection_img = 2131296766;

  public static final int collection_lin = 2131296767;

  public static final int column = 2131296768;

  /**
   * The eleven command fields, 2131296776 to 2131296786, are consecutive. commandzhui_imgs is last
   * because the underscore in command_ sorts before z.
   */
  public static final int command = 2131296776;

  public static final int command_content = 2131296777;

  public static final int command_del = 2131296778;

  public static final int command_detail = 2131296779;

  public static final int command_imgs = 2131296780;

  public static final int command_list = 2131296781;

  public static final int command_reply = 2131296782;

  public static final int command_sum = 2131296783;

  public static final int command_time = 2131296784;

  public static final int command_username = 2131296785;

  public static final int commandzhui_imgs = 2131296786;

  /**
   * common_top_bar_ (792 to 794) precedes common_topbar_parnt (795) because the underscore sorts
   * before b. The three common_type_item_ fields follow at 796 to 798.
   */
  public static final int common_top_bar_left_tv = 2131296792;

  public static final int common_top_bar_middle_tv = 2131296793;

  public static final int common_top_bar_righter_tv = 2131296794;

  public static final int common_topbar_parnt = 2131296795;

  public static final int common_type_item_iv = 2131296796;

  public static final int common_type_item_parent = 2131296797;

  public static final int common_type_item_tv = 2131296798;

  public static final int company = 2131296800;

  public static final int contact_seller = 2131296808;

  public static final int contact_seller_btn = 2131296809;

  public static final int container = 2131296810;

  public static final int content = 2131296811;

  public static final int contentPanel = 2131296812;

  public static final int content_container = 2131296814;

  public static final int content_view = 2131296816;

  public static final int context = 2131296817;

  public static final int context_time = 2131296818;

  public static final int coordinator = 2131296819;

  public static final int copy_error = 2131296820;

  public static final int copy_text = 2131296822;

  public static final int coupon_name = 2131296823;

  public static final int coupon_name2 = 2131296824;

  public static final int cover = 2131296825;

  /**
   * The sixteen cp_ fields, from cp_cancel to cp_side_index_bar, hold 2131296826 to 2131296841 in
   * a row. cp_gird_item_name sorts before cp_grid_item_layout because i precedes r.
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

  public static final int crowd_advt = 2131296843;

  public static final int current = 2131296844;

  public static final int current_city = 2131296845;

  public static final int cursor = 2131296846;

  public static final int custom = 2131296847;

  public static final int customPanel = 2131296848;

  /**
   * data (2131296863) comes 15 after customPanel (2131296848), leaving 14 values unassigned.
   */
  public static final int data = 2131296863;

  public static final int data_view = 2131296865;

  public static final int day = 2131296867;

  public static final int decor_content_parent = 2131296868;

  public static final int default_activity_button = 2131296869;

  public static final int default_adrr = 2131296870;

  public static final int del_article = 2131296871;

  public static final int del_img = 2131296872;

  public static final int delete = 2131296874;

  public static final int deleteImageView = 2131296876;

  public static final int desc = 2131296880;

  public static final int descTextView = 2131296882;

  public static final int design_bottom_sheet = 2131296884;

  public static final int design_menu_item_action_area = 2131296885;

  public static final int design_menu_item_action_area_stub = 2131296886;

  public static final int design_menu_item_text = 2131296887;

  public static final int design_navigation_view = 2131296888;

  public static final int dialog_button = 2131296891;

  public static final int dialog_close = 2131296892;

  public static final int dialog_content = 2131296893;

  public static final int dialog_status_edittext = 2131296894;

  public static final int dialog_sure_btn = 2131296895;

  /**
   * dialog_tilte (2131296896) and dialog_title (2131296897) differ by one letter and by one in
   * value, and they are separate constants.
   */
  public static final int dialog_tilte = 2131296896;

  public static final int dialog_title = 2131296897;

  public static final int dianpu = 2131296900;

  public static final int dianzan = 2131296901;

  public static final int dianzan_lin = 2131296902;

  public static final int diff_price_btn = 2131296904;

  public static final int dingwei = 2131296910;

  public static final int disableHome = 2131296913;

  public static final int div_view = 2131296915;

  public static final int dizhi = 2131296916;

  public static final int dizhiTextView = 2131296918;

  public static final int dizhionclick = 2131296919;

  public static final int down_img = 2131296921;

  public static final int down_view = 2131296922;

  public static final int drawer_layout = 2131296923;

  public static final int duration_image_tip = 2131296926;

  public static final int duration_progressbar = 2131296927;

  /**
   * The ten dzth_ fields, from dzth_all_num to dzth_yestorday_num, fill 2131296928 to 2131296937.
   */
  public static final int dzth_all_num = 2131296928;

  public static final int dzth_balance = 2131296929;

  public static final int dzth_give_num = 2131296930;

  public static final int dzth_layout = 2131296931;

  public static final int dzth_more = 2131296932;

  public static final int dzth_num = 2131296933;

  public static final int dzth_records_layout = 2131296934;

  public static final int dzth_rules = 2131296935;

  public static final int dzth_vf = 2131296936;

  public static final int dzth_yestorday_num = 2131296937;

  public static final int ed_search = 2131296942;

  /**
   * The edit_ and text_ fields with matching suffixes are not a fixed distance apart. text_dh
   * minus edit_dh is 1327, text_tt minus edit_tt is 1328 and text_zh minus edit_zh is 1329,
   * because different unrelated names fall between them.
   */
  public static final int edit_dh = 2131296947;

  public static final int edit_dz = 2131296948;

  public static final int edit_kh = 2131296949;

  public static final int edit_query = 2131296950;

  public static final int edit_sh = 2131296951;

  public static final int edit_time = 2131296952;

  public static final int edit_tt = 2131296953;

  public static final int edit_zh = 2131296954;

  public static final int email = 2131296956;

  public static final int email_code = 2131296957;

  public static final int email_code_layout = 2131296958;

  public static final int email_layout = 2131296961;

  public static final int empty_view = 2131296963;

  public static final int empty_view_content = 2131296964;

  public static final int end = 2131296965;

  public static final int end_padder = 2131296966;

  public static final int end_price = 2131296967;

  public static final int enter = 2131296968;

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

  public static final int evaluatebtn = 2131296988;

  public static final int evluate_btn = 2131296989;

  /**
   * exactA, exactB, exactG and exactR are 2131296990 to 2131296993 in letter order, not in the
   * order R, G, B, A.
   */
  public static final int exactA = 2131296990;

  public static final int exactB = 2131296991;

  public static final int exactG = 2131296992;

  public static final int exactR = 2131296993;

  public static final int expand_activities_button = 2131296997;

  public static final int expanded_menu = 2131296998;

  public static final int fabiaohuifu = 2131297001;

  public static final int family = 2131297007;

  public static final int fengexian = 2131297012;

  public static final int fenleiListview = 2131297015;

  public static final int fill = 2131297021;

  public static final int filled = 2131297024;

  public static final int find_command_list = 2131297025;

  public static final int find_logo = 2131297026;

  public static final int find_pwd = 2131297027;

  /**
   * find_share_qq is bigfind_share_qq + 512: 2131296517 + 512 = 2131297029.
   */
  public static final int find_share_lxr = 2131297028;

  public static final int find_share_qq = 2131297029;

  public static final int find_share_qzone = 2131297030;

  public static final int find_share_squ = 2131297031;

  public static final int find_share_wx = 2131297032;

  public static final int find_share_wx_pyq = 2131297033;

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

  public static final int fuwu = 2131297051;

  public static final int fuwurexian = 2131297052;

  public static final int gallery01 = 2131297055;

  public static final int ganshoutext = 2131297056;

  public static final int geetest_view = 2131297057;

  /**
   * getCode (060), getCodeView (061) and get_code (062), all in the 2131297 range, differ only in
   * case or underscore and are three separate values.
   */
  public static final int getCode = 2131297060;

  public static final int getCodeView = 2131297061;

  public static final int get_code = 2131297062;

  public static final int get_confirm_btn = 2131297063;

  public static final int get_email_code = 2131297064;

  public static final int ghost_view = 2131297065;

  public static final int gif = 2131297067;

  public static final int glide_custom_view_target_tag = 2131297068;

  public static final int go = 2131297069;

  public static final int goImageView = 2131297073;

  public static final int go_shop = 2131297076;

  public static final int gone = 2131297077;

  public static final int gotop = 2131297081;

  public static final int gotopay = 2131297082;

  public static final int goumai = 2131297083;

  public static final int gouwuche = 2131297084;

  public static final int gouwuche_number = 2131297086;

  public static final int gouwuquan = 2131297087;

  public static final int gouwuquanlin = 2131297088;

  public static final int grid = 2131297089;

  public static final int grid_view = 2131297092;

  public static final int gridview = 2131297093;

  public static final int gridviewdata = 2131297094;

  public static final int gridviewdata1 = 2131297095;

  public static final int gridviewimg = 2131297096;

  public static final int groupCheckBox = 2131297098;

  public static final int group_divider = 2131297100;

  public static final int group_search_parent = 2131297101;

  /**
   * The three gt3 runs of five fields each, ot, success and wait, fill 2131297103 to 2131297117 in
   * order, and each run's members sort alike as iv, l*, tv*, tvvv, view*. So the nth success field
   * is the nth ot field + 5, for example gt3_success_iv = 2131297108, and the nth wait field is
   * the nth ot field + 10.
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

  public static final int guangguang = 2131297119;

  public static final int guanxi = 2131297121;

  public static final int guanyu = 2131297122;

  public static final int guide_lin = 2131297127;

  public static final int guige = 2131297130;

  public static final int guiges = 2131297132;

  public static final int guize = 2131297133;

  public static final int gv_content = 2131297136;

  /**
   * h1 to h6 are 2131297137 to 2131297142, so h(n) is 2131297136 + n for single-digit n. Used
   * together as case labels they cannot clash, because their values differ.
   */
  public static final int h1 = 2131297137;

  public static final int h2 = 2131297138;

  public static final int h3 = 2131297139;

  public static final int h4 = 2131297140;

  public static final int h5 = 2131297141;

  public static final int h6 = 2131297142;

  public static final int hardware = 2131297145;

  public static final int head_view = 2131297149;

  public static final int header = 2131297150;

  public static final int headerlayout = 2131297151;

  public static final int heardview = 2131297153;

  public static final int hejijine = 2131297155;

  public static final int help_pay_money = 2131297156;

  public static final int help_pay_name = 2131297157;

  public static final int hint = 2131297159;

  /**
   * hint is 2131297159 and home is 2131297167, leaving seven values unused. homeAsUp (168) follows
   * home because a prefix sorts first.
   */
  public static final int home = 2131297167;

  public static final int homeAsUp = 2131297168;

  public static final int hot_city_list = 2131297169;

  public static final int hour = 2131297172;

  public static final int hsv_action_bar = 2131297173;

  public static final int huanjing = 2131297174;

  public static final int huanyizhanTextView = 2131297175;

  public static final int huaxian = 2131297176;

  public static final int huaxian1 = 2131297177;

  public static final int icon = 2131297184;

  public static final int icon_group = 2131297186;

  public static final int id_main_switcher_lin = 2131297187;

  public static final int ifRoom = 2131297188;

  /**
   * imageView (2131297193) and image_view (2131297202) are 9 apart. imageView1 to imageView3 take
   * 194 to 196, so imageView + n gives them. 2131297197 is unused.
   */
  public static final int image = 2131297192;

  public static final int imageView = 2131297193;

  public static final int imageView1 = 2131297194;

  public static final int imageView2 = 2131297195;

  public static final int imageView3 = 2131297196;

  public static final int image_iv = 2131297198;

  public static final int image_pinpai = 2131297200;

  public static final int image_view = 2131297202;

  public static final int img = 2131297203;

  /**
   * img is 2131297203 and img1 to img5 are 204 to 208, so img + n gives img(n) for n from 1 to 5.
   * imgBack (209) follows because digits sort before capitals.
   */
  public static final int img1 = 2131297204;

  public static final int img2 = 2131297205;

  public static final int img3 = 2131297206;

  public static final int img4 = 2131297207;

  public static final int img5 = 2131297208;

  public static final int imgBack = 2131297209;

  public static final int img_action = 2131297212;

  public static final int img_back = 2131297213;

  public static final int img_btn = 2131297215;

  public static final int img_gv = 2131297216;

  public static final int img_map = 2131297218;

  public static final int imgtop = 2131297222;

  public static final int indent = 2131297226;

  public static final int info = 2131297228;

  public static final int inout = 2131297234;

  public static final int input = 2131297235;

  public static final int input_text = 2131297241;

  public static final int invisible = 2131297245;

  public static final int invoice_btn = 2131297248;

  public static final int invoice_rel = 2131297249;

  public static final int invoice_type = 2131297250;

  public static final int is_private = 2131297252;

  public static final int italic = 2131297253;

  public static final int item = 2131297254;

  public static final int itemLinearLayout = 2131297255;

  public static final int item_body = 2131297262;

  public static final int item_edittext = 2131297263;

  public static final int item_grida_image = 2131297264;

  /**
   * item_password_iv1 to iv6 are 2131297265 to 2131297270, so iv(n) is 2131297264 + n. The base,
   * 2131297264, belongs to item_grida_image, not to a password field.
   */
  public static final int item_password_iv1 = 2131297265;

  public static final int item_password_iv2 = 2131297266;

  public static final int item_password_iv3 = 2131297267;

  public static final int item_password_iv4 = 2131297268;

  public static final int item_password_iv5 = 2131297269;

  public static final int item_password_iv6 = 2131297270;

  public static final int item_touch_helper_previous_elevation = 2131297271;

  public static final int itemlistview = 2131297272;

  /**
   * iv (273) and ivFlash (274) leave 2131297275 unused before iv_action (276).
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

  public static final int iv_addresslogo = 2131297284;

  public static final int iv_back = 2131297286;

  public static final int iv_chat = 2131297287;

  public static final int iv_cover = 2131297288;

  public static final int iv_file = 2131297291;

  public static final int iv_geetest_logo = 2131297292;

  public static final int iv_logo = 2131297296;

  public static final int iv_title_back = 2131297305;

  public static final int jcvideoplayer = 2131297307;

  public static final int jia = 2131297309;

  public static final int jiage = 2131297310;

  public static final int jian = 2131297311;

  public static final int jiange = 2131297312;

  public static final int jindian = 2131297318;

  public static final int join_money = 2131297320;

  public static final int join_money_check = 2131297321;

  /**
   * The four justify fields run Center, Full, Left, Right at 2131297323 to 2131297326.
   */
  public static final int justifyCenter = 2131297323;

  public static final int justifyFull = 2131297324;

  public static final int justifyLeft = 2131297325;

  public static final int justifyRight = 2131297326;

  /**
   * The kuaidi fields sort as text: one (335), three (336), two (337). So kuaidi_two is kuaidi_one
   * + 2, not + 1.
   */
  public static final int kuaidi_one = 2131297335;

  public static final int kuaidi_three = 2131297336;

  public static final int kuaidi_two = 2131297337;

  public static final int kucun = 2131297340;

  public static final int lGoogle = 2131297342;

  public static final int labeled = 2131297344;

  public static final int language = 2131297345;

  public static final int largeLabel = 2131297346;

  public static final int lay_re = 2131297348;

  public static final int layout_bottom = 2131297349;

  public static final int layout_top = 2131297350;

  public static final int left = 2131297351;

  public static final int left_radio = 2131297352;

  public static final int left_view = 2131297353;

  public static final int leftimg = 2131297354;

  public static final int lefttext = 2131297355;

  public static final int letter_list = 2131297359;

  public static final int like_goods_body = 2131297364;

  public static final int like_goodslin = 2131297365;

  public static final int limit_count = 2131297366;

  public static final int lin_dh = 2131297374;

  public static final int lin_dw = 2131297377;

  public static final int lin_dz = 2131297378;

  public static final int lin_monren = 2131297380;

  public static final int lin_payway = 2131297381;

  public static final int lin_sh = 2131297385;

  public static final int lin_yh = 2131297389;

  public static final int lin_zh = 2131297390;

  public static final int line = 2131297393;

  /**
   * There is no line2 here, so line3 (2131297395) directly follows line1 (2131297394). Adding 2 to
   * line1 gives lineHeight (2131297396).
   */
  public static final int line1 = 2131297394;

  public static final int line3 = 2131297395;

  public static final int lineHeight = 2131297396;

  public static final int linearLayout = 2131297400;

  public static final int linear_wheel = 2131297401;

  public static final int linear_zhuiping = 2131297402;

  public static final int link = 2131297404;

  public static final int linkText = 2131297405;

  public static final int linkURL = 2131297406;

  public static final int listMode = 2131297410;

  public static final int listView = 2131297412;

  public static final int list_address_user = 2131297413;

  public static final int list_change_address = 2131297414;

  public static final int list_item = 2131297415;

  public static final int list_refresh_address = 2131297416;

  /**
   * The nine list_textpop fields (2131297417 to 425) and the nine textpop fields (2131298291 to
   * 299) sort identically, digits before the underscore. Each pair is 874 apart, for example
   * textpop_mark 2131298299 and list_textpop_mark 2131297425.
   */
  public static final int list_textpop = 2131297417;

  public static final int list_textpop1 = 2131297418;

  public static final int list_textpop1_lin = 2131297419;

  public static final int list_textpop1_mark = 2131297420;

  public static final int list_textpop2 = 2131297421;

  public static final int list_textpop2_lin = 2131297422;

  public static final int list_textpop2_mark = 2131297423;

  public static final int list_textpop_lin = 2131297424;

  public static final int list_textpop_mark = 2131297425;

  /**
   * listView (412), list_view (426) and listview (427) are three different fields. Capital V sorts
   * before the underscore, and the underscore before v, which separates them.
   */
  public static final int list_view = 2131297426;

  public static final int listview = 2131297427;

  public static final int liuyan = 2131297429;

  public static final int ll = 2131297430;

  public static final int ll_action_bar_container = 2131297431;

  public static final int ll_color_container = 2131297435;

  public static final int ll_input = 2131297438;

  public static final int ll_pinpai_all = 2131297441;

  public static final int ll_pinpai_title = 2131297442;

  public static final int ll_product_list = 2131297443;

  public static final int ll_top = 2131297446;

  public static final int ll_wallet = 2131297448;

  public static final int ll_wallet_list = 2131297449;

  public static final int llt_title = 2131297450;

  /**
   * The load_more_ fields (451 to 453) sort before loading (454) because the underscore precedes
   * i.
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

  public static final int logoMobile = 2131297473;

  public static final int look_email_btn = 2131297474;

  public static final int look_more_command = 2131297475;

  public static final int look_more_img = 2131297476;

  public static final int lottie_layer_name = 2131297477;

  public static final int louceng_num = 2131297478;

  public static final int louceng_sum = 2131297479;

  public static final int louceng_title = 2131297480;

  /**
   * mTitle (2131297481) comes before main_bdmap (2131297484) because capital T precedes a. The
   * values 482 and 483 are unused.
   */
  public static final int mTitle = 2131297481;

  public static final int main_bdmap = 2131297484;

  public static final int main_pois = 2131297485;

  public static final int main_search_address = 2131297486;

  public static final int main_search_pois = 2131297487;

  public static final int main_tab = 2131297488;

  public static final int main_top_RL = 2131297489;

  public static final int main_top_rg = 2131297490;

  public static final int main_viewpager = 2131297491;

  public static final int mainframe_error_container_id = 2131297492;

  public static final int mainframe_error_viewsub_id = 2131297493;

  public static final int mall_all_num = 2131297494;

  public static final int mall_menu_viewpage = 2131297495;

  public static final int mall_new_num = 2131297496;

  public static final int mall_new_products = 2131297497;

  public static final int mall_title = 2131297498;

  /**
   * mallitem_type_name (499) and marquee_view (507) have seven unused values between them.
   */
  public static final int mallitem_type_name = 2131297499;

  public static final int marquee_view = 2131297507;

  public static final int masked = 2131297508;

  public static final int media_actions = 2131297518;

  public static final int media_thumbnail = 2131297519;

  public static final int menu_body = 2131297521;

  public static final int menu_content = 2131297522;

  public static final int menu_list = 2131297523;

  public static final int menu_logo = 2131297524;

  public static final int menu_name = 2131297525;

  public static final int menu_view = 2131297526;

  public static final int message = 2131297527;

  public static final int miao_sha_time_down = 2131297528;

  public static final int middle = 2131297537;

  public static final int mini = 2131297538;

  public static final int minute = 2131297539;

  /**
   * The six mlkit_camera_ fields fill 2131297540 to 2131297545. mobile (546) follows directly.
   */
  public static final int mlkit_camera_auto_focus = 2131297540;

  public static final int mlkit_camera_ha_quit = 2131297541;

  public static final int mlkit_camera_picture_ha_begin = 2131297542;

  public static final int mlkit_camera_picture_ha_end = 2131297543;

  public static final int mlkit_camera_preview_ha_begin = 2131297544;

  public static final int mlkit_camera_preview_ha_end = 2131297545;

  public static final int mobile = 2131297546;

  public static final int mobileTextView = 2131297547;

  public static final int money = 2131297548;

  public static final int month = 2131297550;

  public static final int more = 2131297557;

  public static final int more_active_score = 2131297558;

  public static final int more_videos = 2131297559;

  public static final int msg = 2131297561;

  public static final int mtrl_child_content_container = 2131297571;

  public static final int mtrl_internal_children_alpha_tag = 2131297572;

  public static final int multiply = 2131297583;

  public static final int must_look_bottem = 2131297584;

  public static final int must_look_left = 2131297585;

  public static final int must_look_right = 2131297586;

  public static final int must_look_right2 = 2131297587;

  public static final int name = 2131297591;

  public static final int nameTextView = 2131297593;

  public static final int name_phone_layout = 2131297594;

  public static final int navigation_header_container = 2131297597;

  public static final int needpay_money = 2131297598;

  public static final int negative_btn = 2131297599;

  public static final int never = 2131297601;

  public static final int newmoney = 2131297605;

  public static final int newproduct_list = 2131297606;

  public static final int news_goods_more = 2131297607;

  public static final int news_goodslin = 2131297608;

  public static final int news_goodslist = 2131297609;

  public static final int nickname = 2131297613;

  /**
   * no (615), noDataView (616) and no_data_view (618) are distinct, with 617 unused. no_view (619)
   * and nodata (620) come next.
   */
  public static final int no = 2131297615;

  public static final int noDataView = 2131297616;

  public static final int no_data_view = 2131297618;

  public static final int no_view = 2131297619;

  public static final int nodata = 2131297620;

  public static final int nodatatxt = 2131297621;

  public static final int nojoin = 2131297623;

  public static final int none = 2131297624;

  public static final int normal = 2131297625;

  public static final int not_join_money = 2131297627;

  public static final int not_join_money_lin = 2131297628;

  public static final int notice_send_btn = 2131297631;

  public static final int notification_background = 2131297632;

  public static final int notification_main_column = 2131297633;

  public static final int notification_main_column_container = 2131297634;

  public static final int notify = 2131297635;

  public static final int notify2 = 2131297636;

  public static final int number = 2131297640;

  public static final int off = 2131297641;

  public static final int offline_shop_command = 2131297642;

  public static final int ok = 2131297643;

  public static final int oldmoney = 2131297648;

  public static final int on = 2131297649;

  /**
   * one is 2131297650 and two is 2131298609, 959 apart, because each sits at its own place in name
   * order.
   */
  public static final int one = 2131297650;

  public static final int opacitybar = 2131297654;

  /**
   * operation2 (664) is not operation1 (662) + 1, because operation1_view (663) sorts between
   * them. operation3 (666) likewise follows operation2_lin.
   */
  public static final int operation1 = 2131297662;

  public static final int operation1_view = 2131297663;

  public static final int operation2 = 2131297664;

  public static final int operation2_lin = 2131297665;

  public static final int operation3 = 2131297666;

  public static final int options1 = 2131297667;

  public static final int optionspicker = 2131297668;

  public static final int order2 = 2131297669;

  public static final int order_no = 2131297673;

  public static final int order_no_copy = 2131297675;

  public static final int order_remark = 2131297676;

  public static final int order_status = 2131297677;

  public static final int order_time = 2131297678;

  public static final int order_view = 2131297680;

  public static final int ordered = 2131297682;

  public static final int original = 2131297685;

  public static final int originalLayout = 2131297686;

  public static final int other_buy_count = 2131297688;

  public static final int outdent = 2131297689;

  public static final int outline = 2131297690;

  public static final int outmost_container = 2131297691;

  public static final int packed = 2131297692;

  public static final int pager = 2131297693;

  public static final int pager_banner = 2131297694;

  public static final int pager_dian = 2131297695;

  public static final int parallax = 2131297696;

  public static final int parent = 2131297697;

  public static final int parentPanel = 2131297698;

  public static final int parent_matrix = 2131297699;

  public static final int parentview = 2131297700;

  public static final int pay = 2131297702;

  public static final int payPwd = 2131297703;

  /**
   * pay (702) and payPwd (703) come first. pay_ali starts at 705, leaving 704 unused.
   * pay_alipay_ico (706) and pay_weichat_ico (720) are 14 apart.
   */
  public static final int pay_ali = 2131297705;

  public static final int pay_alipay_ico = 2131297706;

  public static final int pay_btn = 2131297707;

  public static final int pay_dialog_ailipay = 2131297708;

  public static final int pay_dialog_cancel = 2131297709;

  public static final int pay_dialog_close = 2131297710;

  public static final int pay_dialog_weichat = 2131297711;

  public static final int pay_price = 2131297712;

  public static final int pay_time = 2131297715;

  public static final int pay_time_layout = 2131297716;

  public static final int pay_title = 2131297717;

  public static final int pay_weichat = 2131297719;

  public static final int pay_weichat_ico = 2131297720;

  public static final int peisongfangshi = 2131297725;

  public static final int percent = 2131297726;

  public static final int phone = 2131297729;

  public static final int phone_layout = 2131297733;

  public static final int phone_num = 2131297735;

  public static final int picker = 2131297736;

  public static final int picker_exact = 2131297737;

  public static final int pin = 2131297740;

  public static final int pingjia = 2131297741;

  public static final int pingjiaList = 2131297742;

  public static final int pinglun = 2131297743;

  public static final int pinglun1 = 2131297744;

  public static final int pinglun2 = 2131297745;

  public static final int pinglun3 = 2131297746;

  public static final int pinpai_arrow = 2131297748;

  public static final int pinpai_gv = 2131297749;

  public static final int play_btn = 2131297750;

  public static final int player_list_video = 2131297751;

  public static final int pns_nav_return = 2131297752;

  public static final int pns_nav_title = 2131297753;

  public static final int pns_optional_layer_container = 2131297754;

  public static final int pns_protocol_checkbox = 2131297755;

  public static final int pns_protocol_textview = 2131297756;

  public static final int poisearch_address = 2131297757;

  public static final int poisearch_distance = 2131297758;

  public static final int poisearch_name = 2131297759;

  public static final int pop_layout = 2131297761;

  public static final int pop_list_view = 2131297762;

  public static final int popuplayout = 2131297763;

  public static final int positive_btn = 2131297765;

  public static final int post_article = 2131297766;

  public static final int poster = 2131297767;

  public static final int preview_image = 2131297770;

  public static final int preview_pager = 2131297771;

  public static final int price = 2131297772;

  public static final int price_title = 2131297774;

  public static final int price_unit = 2131297775;

  public static final int price_unit1 = 2131297776;

  public static final int pricelin = 2131297777;

  /**
   * The 53 product_ fields, from product_attr_list to product_zuanshi, fill 2131297780 to
   * 2131297832 with no gap. products_list (833) and products_pager (834) follow, because the
   * underscore sorts before s.
   */
  public static final int product_attr_list = 2131297780;

  public static final int product_attr_listone = 2131297781;

  public static final int product_attr_listtwo = 2131297782;

  public static final int product_attri = 2131297783;

  public static final int product_attrname = 2131297784;

  public static final int product_choice = 2131297785;

  public static final int product_choose = 2131297786;

  public static final int product_class_name = 2131297787;

  public static final int product_class_num = 2131297788;

  public static final int product_class_price = 2131297789;

  public static final int product_collection = 2131297790;

  public static final int product_collection1 = 2131297791;

  public static final int product_collection_img = 2131297792;

  public static final int product_colse = 2131297793;

  public static final int product_data = 2131297794;

  public static final int product_email_info = 2131297795;

  public static final int product_freight = 2131297796;

  public static final int product_go_shop = 2131297797;

  public static final int product_gohome = 2131297798;

  public static final int product_goto_chat = 2131297799;

  public static final int product_img = 2131297800;

  public static final int product_img1 = 2131297801;

  public static final int product_jifen = 2131297802;

  public static final int product_lable = 2131297803;

  public static final int product_lable1 = 2131297804;

  public static final int product_layout = 2131297805;

  public static final int product_lin = 2131297806;

  public static final int product_list = 2131297807;

  public static final int product_logo = 2131297808;

  public static final int product_look = 2131297809;

  public static final int product_louceng = 2131297810;

  public static final int product_name = 2131297811;

  public static final int product_name1 = 2131297812;

  public static final int product_num = 2131297813;

  public static final int product_num_info = 2131297814;

  public static final int product_price = 2131297815;

  public static final int product_price1 = 2131297816;

  public static final int product_price_info = 2131297817;

  public static final int product_qr_code = 2131297818;

  public static final int product_share = 2131297819;

  public static final int product_shop = 2131297820;

  public static final int product_shop1 = 2131297821;

  public static final int product_spec_list = 2131297822;

  public static final int product_spec_list_view = 2131297823;

  public static final int product_stock = 2131297824;

  public static final int product_sum = 2131297825;

  public static final int product_sum_num = 2131297826;

  public static final int product_sum_price = 2131297827;

  public static final int product_surplus_num = 2131297828;

  public static final int product_suuper_name = 2131297829;

  public static final int product_tackwith_business = 2131297830;

  public static final int product_type = 2131297831;

  public static final int product_zuanshi = 2131297832;

  public static final int products_list = 2131297833;

  public static final int products_pager = 2131297834;

  /**
   * progress (835) and progress_circular (837) leave 836 unused. progress_text2 (842) is
   * progress_text1 + 2, because progress_text1_lin sits between them.
   */
  public static final int progress = 2131297835;

  public static final int progress_circular = 2131297837;

  public static final int progress_horizontal = 2131297838;

  public static final int progress_messagess = 2131297839;

  public static final int progress_text1 = 2131297840;

  public static final int progress_text1_lin = 2131297841;

  public static final int progress_text2 = 2131297842;

  public static final int progress_text3 = 2131297843;

  public static final int progress_text4 = 2131297844;

  public static final int progress_view = 2131297845;

  public static final int publish_time = 2131297852;

  public static final int pull_icon = 2131297854;

  public static final int pullup_icon = 2131297855;

  public static final int pwdlayout = 2131297856;

  public static final int qiehuan = 2131297858;

  public static final int qq_loading_iv = 2131297862;

  public static final int qq_loading_parent = 2131297863;

  public static final int qq_loading_tv = 2131297864;

  public static final int qr_result = 2131297867;

  public static final int qrcode = 2131297869;

  public static final int qrcode_back = 2131297871;

  public static final int qrcode_container = 2131297872;

  public static final int qrcode_dialog = 2131297873;

  public static final int qrcode_flash = 2131297874;

  public static final int qrcode_pic = 2131297875;

  public static final int quxiao = 2131297881;

  /**
   * The six radio fields, from radio to radio_group, take 2131297885 to 2131297890. radioButton
   * precedes radio_btn because capital B precedes the underscore.
   */
  public static final int radio = 2131297885;

  public static final int radioButton = 2131297886;

  public static final int radio_btn = 2131297887;

  public static final int radio_dw = 2131297888;

  public static final int radio_gr = 2131297889;

  public static final int radio_group = 2131297890;

  public static final int rate_btn = 2131297899;

  public static final int re_evluate_btn = 2131297903;

  public static final int read_count = 2131297904;

  public static final int reason = 2131297906;

  public static final int rec_addr = 2131297907;

  public static final int rec_mobile = 2131297908;

  public static final int rec_name = 2131297909;

  public static final int receipt_history = 2131297911;

  public static final int receipt_jieshao = 2131297912;

  public static final int rect = 2131297918;

  public static final int recyclerview = 2131297919;

  public static final int refresh_address = 2131297922;

  public static final int refresh_list_view = 2131297923;

  public static final int refresh_view = 2131297924;

  public static final int refresh_views = 2131297925;

  public static final int refreshing_icon = 2131297927;

  public static final int refund_btn = 2131297928;

  /**
   * refund_btn (928) and remark (942) have 13 unused values between them. remarks (943) is remark
   * + 1.
   */
  public static final int remark = 2131297942;

  public static final int remarks = 2131297943;

  public static final int remone = 2131297944;

  public static final int remove_btn = 2131297945;

  public static final int replay_text = 2131297947;

  public static final int resent_cancel = 2131297949;

  public static final int restart = 2131297957;

  public static final int retry_btn = 2131297966;

  public static final int retry_layout = 2131297967;

  public static final int return_goods_btn = 2131297968;

  public static final int return_time = 2131297969;

  public static final int return_time_layout = 2131297970;

  public static final int reverse = 2131297971;

  public static final int right = 2131297972;

  public static final int right_icon = 2131297973;

  public static final int right_radio = 2131297974;

  public static final int right_side = 2131297975;

  public static final int rightimg = 2131297976;

  public static final int righttext = 2131297977;

  public static final int rim = 2131297978;

  public static final int rlQuan = 2131297979;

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
   * round is 2131298003 and round_1 to round_4 are 004 to 007, so round + n gives round_n for n
   * from 1 to 4.
   */
  public static final int round_1 = 2131298004;

  public static final int round_2 = 2131298005;

  public static final int round_3 = 2131298006;

  public static final int round_4 = 2131298007;

  public static final int rte_toolbar = 2131298010;

  public static final int rte_toolbar_character = 2131298011;

  public static final int rte_toolbar_paragraph = 2131298012;

  public static final int rtlayout_article = 2131298013;

  public static final int rule_name = 2131298015;

  public static final int rule_num = 2131298016;

  public static final int rules_txt = 2131298017;

  public static final int rv_container = 2131298018;

  public static final int sales_volume = 2131298019;

  public static final int sanjiao = 2131298020;

  public static final int saomagou = 2131298022;

  public static final int saoyisao = 2131298023;

  public static final int saturationbar = 2131298025;

  public static final int save = 2131298026;

  public static final int save_non_transition_alpha = 2131298028;

  public static final int save_qrcode = 2131298030;

  public static final int scan_title = 2131298033;

  /**
   * The seven scankit_ fields, from scankit_decode to scankit_return_scan_result, fill 2131298034
   * to 2131298040.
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

  /**
   * scrollView (045), scroll_view (046) and scrollview (048) are three separate values. scrollable
   * (047) sits between the last two because a precedes v.
   */
  public static final int scrollView = 2131298045;

  public static final int scroll_view = 2131298046;

  public static final int scrollable = 2131298047;

  public static final int scrollview = 2131298048;

  /**
   * The seach_ fields (050 to 054) and seact_type (055) come before search (056) because h and t
   * sort before r. So seach_edit and search_edit_frame (062) are unrelated values.
   */
  public static final int seach_edit = 2131298050;

  public static final int seach_history_list = 2131298051;

  public static final int seach_img = 2131298053;

  public static final int seach_text = 2131298054;

  public static final int seact_type = 2131298055;

  public static final int search = 2131298056;

  public static final int search_badge = 2131298058;

  public static final int search_bar = 2131298059;

  public static final int search_button = 2131298060;

  public static final int search_close_btn = 2131298061;

  public static final int search_edit_frame = 2131298062;

  public static final int search_go_btn = 2131298063;

  public static final int search_lin = 2131298064;

  public static final int search_mag_icon = 2131298065;

  public static final int search_plate = 2131298066;

  public static final int search_src_text = 2131298067;

  public static final int search_voice_btn = 2131298068;

  public static final int select = 2131298071;

  public static final int select_dialog_listview = 2131298075;

  public static final int selected = 2131298076;

  public static final int selected_album = 2131298077;

  public static final int selected_view = 2131298078;

  public static final int send = 2131298080;

  public static final int send_command = 2131298081;

  public static final int settlement = 2131298086;

  public static final int shader_view = 2131298089;

  public static final int shaixuan = 2131298090;

  public static final int shaixuan_check_box = 2131298091;

  public static final int shangjia = 2131298094;

  public static final int shangpin = 2131298096;

  public static final int share = 2131298098;

  public static final int share_f_circle = 2131298100;

  public static final int share_my_circle = 2131298101;

  public static final int share_my_friends = 2131298102;

  public static final int share_qq = 2131298103;

  public static final int share_qq_circle = 2131298104;

  public static final int share_weixin = 2131298105;

  /**
   * shitu (116) is 11 above share_weixin (105), with ten unused values in between.
   */
  public static final int shitu = 2131298116;

  public static final int shop_ad = 2131298118;

  public static final int shop_detail_bottom = 2131298119;

  public static final int shop_product_list = 2131298121;

  public static final int shopaddress = 2131298122;

  public static final int shoping_car = 2131298124;

  public static final int shoping_car_del = 2131298125;

  public static final int shoplistpop_item_name = 2131298126;

  public static final int shopname = 2131298127;

  public static final int shoppingcar = 2131298128;

  public static final int shortcut = 2131298129;

  public static final int shoucang = 2131298130;

  public static final int shoukuan = 2131298141;

  public static final int showCustom = 2131298145;

  public static final int showHome = 2131298146;

  public static final int showTitle = 2131298147;

  public static final int showfileds = 2131298149;

  public static final int shuoming = 2131298151;

  public static final int shuoming_text = 2131298154;

  public static final int shuxing = 2131298155;

  public static final int size = 2131298157;

  public static final int smallLabel = 2131298167;

  public static final int small_img = 2131298168;

  public static final int small_img_lin = 2131298169;

  public static final int sms_layout = 2131298171;

  public static final int snackbar_action = 2131298172;

  public static final int snackbar_text = 2131298173;

  public static final int software = 2131298176;

  public static final int sousuo = 2131298178;

  public static final int spacer = 2131298179;

  public static final int spec_1 = 2131298180;

  public static final int spec_2 = 2131298181;

  public static final int special_effects_controller_view_tag = 2131298182;

  public static final int spinner_color = 2131298183;

  public static final int spinner_name = 2131298184;

  public static final int split_action_bar = 2131298187;

  public static final int spread = 2131298188;

  public static final int spread_inside = 2131298189;

  public static final int src_atop = 2131298190;

  public static final int src_in = 2131298191;

  public static final int src_over = 2131298192;

  /**
   * stars1 to stars4 are 2131298194 to 2131298197, so stars(n) is 2131298193 + n. No field holds
   * 2131298193.
   */
  public static final int stars1 = 2131298194;

  public static final int stars2 = 2131298195;

  public static final int stars3 = 2131298196;

  public static final int stars4 = 2131298197;

  public static final int start = 2131298198;

  public static final int start_layout = 2131298199;

  public static final int start_price = 2131298200;

  public static final int start_upload = 2131298201;

  public static final int start_view = 2131298202;

  public static final int state_iv = 2131298204;

  public static final int state_tv = 2131298205;

  public static final int status = 2131298206;

  public static final int status_bar_latest_event_content = 2131298210;

  public static final int status_progressBar = 2131298211;

  public static final int status_view = 2131298212;

  public static final int store_all_class = 2131298214;

  public static final int store_all_class_lin = 2131298215;

  public static final int store_all_product = 2131298216;

  public static final int store_class_new = 2131298217;

  public static final int stretch = 2131298218;

  public static final int strikethrough = 2131298219;

  public static final int submenuarrow = 2131298220;

  public static final int submit_area = 2131298222;

  public static final int subscript = 2131298223;

  public static final int sum = 2131298224;

  public static final int superscript = 2131298226;

  public static final int surfaceView = 2131298227;

  public static final int surface_container = 2131298228;

  public static final int swipe = 2131298229;

  /**
   * tab1 (231), tab2 (232), tabMode (234), tab_number (236) and table (238) leave 233, 235 and 237
   * unused. Their order shows digits, then capitals, then the underscore, then lowercase.
   */
  public static final int tab1 = 2131298231;

  public static final int tab2 = 2131298232;

  public static final int tabMode = 2131298234;

  public static final int tab_number = 2131298236;

  public static final int table = 2131298238;

  /**
   * The thirteen tag_ fields, from tag_accessibility_actions to
   * tag_window_insets_animation_callback, fill 2131298239 to 2131298251.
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

  /**
   * tel is 2131298255 and text is 2131298260, four unused values apart. text2 (263) is three above
   * text.
   */
  public static final int tel = 2131298255;

  public static final int text = 2131298260;

  public static final int text2 = 2131298263;

  public static final int textSpacerNoButtons = 2131298268;

  public static final int textSpacerNoTitle = 2131298269;

  public static final int text_dh = 2131298274;

  public static final int text_dz = 2131298275;

  public static final int text_kh = 2131298278;

  public static final int text_orderno = 2131298279;

  public static final int text_sh = 2131298280;

  public static final int text_tt = 2131298281;

  public static final int text_type = 2131298282;

  public static final int text_zh = 2131298283;

  public static final int textbg = 2131298284;

  public static final int textinput_counter = 2131298285;

  public static final int textinput_error = 2131298286;

  public static final int textinput_helper_text = 2131298287;

  /**
   * textpop2 (295) is textpop1 + 3, because textpop1_lin and textpop1_mark sort between them.
   */
  public static final int textpop = 2131298291;

  public static final int textpop1 = 2131298292;

  public static final int textpop1_lin = 2131298293;

  public static final int textpop1_mark = 2131298294;

  public static final int textpop2 = 2131298295;

  public static final int textpop2_lin = 2131298296;

  public static final int textpop2_mark = 2131298297;

  public static final int textpop_lin = 2131298298;

  public static final int textpop_mark = 2131298299;

  public static final int textview = 2131298301;

  public static final int thumb = 2131298302;

  public static final int time = 2131298307;

  public static final int time_layou = 2131298310;

  public static final int tip = 2131298311;

  public static final int title = 2131298320;

  public static final int titleDividerNoCustom = 2131298322;

  public static final int titleLinearLayout = 2131298323;

  public static final int titleTextView = 2131298324;

  public static final int title_arrow = 2131298326;

  public static final int title_bar = 2131298327;

  public static final int title_container = 2131298329;

  public static final int title_ll = 2131298330;

  public static final int title_saoyisao_2 = 2131298331;

  public static final int title_scan = 2131298332;

  public static final int title_template = 2131298333;

  public static final int title_text = 2131298334;

  public static final int titlelistview = 2131298335;

  public static final int tl_myfile = 2131298342;

  public static final int toast_image = 2131298345;

  public static final int toast_img = 2131298346;

  public static final int toast_layout = 2131298347;

  public static final int toast_text = 2131298348;

  public static final int toast_view = 2131298349;

  public static final int tochat_business = 2131298350;

  public static final int today_add = 2131298351;

  /**
   * toolbar is 2131298354, and 355 is unused. The 29 toolbar_ fields from toolbar_align_center to
   * toolbar_view then fill 356 to 384 with no gap. toolbar_right, toolbar_rightPull and
   * toolbar_rightText come in that order because a prefix sorts first and P precedes T.
   */
  public static final int toolbar = 2131298354;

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

  public static final int top_address = 2131298387;

  public static final int top_img = 2131298389;

  public static final int top_img1 = 2131298390;

  public static final int top_img2 = 2131298391;

  public static final int top_img3 = 2131298392;

  public static final int top_lin = 2131298394;

  public static final int top_rg_a = 2131298397;

  public static final int top_rg_b = 2131298398;

  public static final int top_shaixun_main = 2131298399;

  /**
   * top_text3 (404) is top_text2 + 1, because there is no top_text2_lin. top_text_lin (408) leaves
   * 406 and 407 unused.
   */
  public static final int top_text = 2131298400;

  public static final int top_text1 = 2131298401;

  public static final int top_text1_lin = 2131298402;

  public static final int top_text2 = 2131298403;

  public static final int top_text3 = 2131298404;

  public static final int top_text3_lin = 2131298405;

  public static final int top_text_lin = 2131298408;

  public static final int top_toolbar = 2131298409;

  public static final int topimg = 2131298413;

  public static final int topround = 2131298415;

  public static final int topview = 2131298416;

  public static final int total = 2131298418;

  public static final int total_num = 2131298419;

  public static final int touch_outside = 2131298422;

  public static final int trans_time = 2131298426;

  public static final int trans_time_layout = 2131298427;

  public static final int transition_current_scene = 2131298430;

  public static final int transition_layout_save = 2131298431;

  public static final int transition_position = 2131298432;

  public static final int transition_scene_layoutid_cache = 2131298433;

  public static final int transition_transform = 2131298434;

  public static final int translucent_view = 2131298435;

  public static final int tuangou = 2131298437;

  /**
   * tvAddr (450) is 13 above tuangou (437). The tv names with capitals come before tv_action (457)
   * because capitals sort ahead of the underscore.
   */
  public static final int tvAddr = 2131298450;

  public static final int tvDelete = 2131298451;

  public static final int tvGoogle = 2131298452;

  public static final int tvName = 2131298454;

  public static final int tvQuanName = 2131298455;

  public static final int tvTitle = 2131298456;

  public static final int tv_action = 2131298457;

  public static final int tv_all_size = 2131298460;

  public static final int tv_allmoney = 2131298461;

  public static final int tv_back = 2131298462;

  public static final int tv_baozhang = 2131298463;

  public static final int tv_brightness = 2131298465;

  public static final int tv_cancel = 2131298468;

  /**
   * tv_code1 to tv_code6 are 2131298474 to 2131298479, so tv_code(n) is 2131298473 + n. No field
   * holds that base.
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

  public static final int tv_feemoney = 2131298497;

  public static final int tv_file_name = 2131298498;

  public static final int tv_file_size = 2131298499;

  public static final int tv_file_time = 2131298500;

  /**
   * tv_guid1 to tv_guid7 fill 2131298507 to 2131298513, so tv_guid(n) is 2131298506 + n.
   */
  public static final int tv_guid1 = 2131298507;

  public static final int tv_guid2 = 2131298508;

  public static final int tv_guid3 = 2131298509;

  public static final int tv_guid4 = 2131298510;

  public static final int tv_guid5 = 2131298511;

  public static final int tv_guid6 = 2131298512;

  public static final int tv_guid7 = 2131298513;

  public static final int tv_head = 2131298515;

  /**
   * tv_path (550) is 35 above tv_head (515), so the 34 values between them belong to no field
   * here.
   */
  public static final int tv_path = 2131298550;

  public static final int tv_payway = 2131298551;

  public static final int tv_preview = 2131298553;

  public static final int tv_prompt = 2131298554;

  public static final int tv_sarch = 2131298558;

  public static final int tv_send = 2131298560;

  public static final int tv_size = 2131298568;

  public static final int tv_status = 2131298570;

  public static final int tv_status_info = 2131298571;

  public static final int tv_sure = 2131298573;

  public static final int tv_test_geetest = 2131298577;

  public static final int tv_test_geetest_cof = 2131298578;

  public static final int tv_test_geetest_cord = 2131298579;

  public static final int tv_time = 2131298582;

  public static final int tv_title = 2131298584;

  public static final int tv_title_middle = 2131298585;

  public static final int tv_titlebar_name = 2131298587;

  public static final int tv_truemoney = 2131298589;

  public static final int tv_tuikuan = 2131298590;

  public static final int tv_tukuang = 2131298591;

  public static final int tv_twotitle = 2131298592;

  public static final int tv_volume = 2131298595;

  public static final int tv_wuliu = 2131298596;

  public static final int tv_xianzai = 2131298597;

  public static final int tv_xiaosfahuo = 2131298598;

  public static final int tv_xiugai = 2131298600;

  public static final int tv_zhiding = 2131298605;

  public static final int tv_zhuitime = 2131298607;

  public static final int tvtoast = 2131298608;

  /**
   * two (2131298609) and type (2131298610) are neighbours because w precedes y.
   */
  public static final int two = 2131298609;

  public static final int type = 2131298610;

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

  public static final int user_logo = 2131298629;

  public static final int user_name = 2131298630;

  public static final int user_setting = 2131298631;

  public static final int user_tel = 2131298632;

  public static final int username = 2131298637;

  public static final int value = 2131298640;

  public static final int valuebar = 2131298642;

  public static final int verityCode = 2131298647;

  public static final int video_current_time = 2131298652;

  public static final int video_duration = 2131298653;

  public static final int video_img = 2131298654;

  public static final int video_item = 2131298655;

  public static final int video_name = 2131298656;

  public static final int video_play = 2131298657;

  public static final int video_play_button = 2131298658;

  public static final int video_quality_wrapper_area = 2131298660;

  public static final int videos_rv = 2131298661;

  public static final int view = 2131298662;

  public static final int view2 = 2131298663;

  public static final int viewGroup = 2131298664;

  /**
   * view (662), view2 (663) and viewGroup (664) come before view_1 (666) and view_2 (667), leaving
   * 665 unused. So view_1 is not view + 1.
   */
  public static final int view_1 = 2131298666;

  public static final int view_2 = 2131298667;

  public static final int view_count = 2131298669;

  public static final int view_offset_helper = 2131298673;

  public static final int view_pager = 2131298674;

  public static final int view_pager_no = 2131298675;

  public static final int view_tree_lifecycle_owner = 2131298678;

  public static final int view_tree_saved_state_registry_owner = 2131298679;

  public static final int view_tree_view_model_store_owner = 2131298680;

  public static final int viewfinderView = 2131298681;

  public static final int viewpage = 2131298682;

  public static final int viewpage_product_list = 2131298683;

  /**
   * viewpage (682) and viewpager (684) are 2 apart, because viewpage_product_list sorts between
   * them. view_pager (674) is a separate value.
   */
  public static final int viewpager = 2131298684;

  public static final int visible = 2131298685;

  public static final int visible_removing_fragment_view_tag = 2131298686;

  public static final int volume_image_tip = 2131298688;

  public static final int volume_progressbar = 2131298689;

  public static final int vp_myfile = 2131298691;

  public static final int w_time = 2131298692;

  /**
   * wallet_info (708) comes 16 after w_time (692), and web (742) comes 34 after wallet_info,
   * leaving 15 and 33 unused values.
   */
  public static final int wallet_info = 2131298708;

  public static final int web = 2131298742;

  public static final int web_parent_layout_id = 2131298743;

  public static final int webview = 2131298744;

  public static final int withText = 2131298759;

  /**
   * wrap (762) and wrap_content (763) are neighbours, and wv_container (767) follows after three
   * unused values.
   */
  public static final int wrap = 2131298762;

  public static final int wrap_content = 2131298763;

  public static final int wv_container = 2131298767;

  public static final int xbanner_pointId = 2131298771;

  public static final int xian = 2131298774;

  public static final int xianView = 2131298775;

  public static final int xian_view = 2131298776;

  public static final int xiaofei_price = 2131298782;

  public static final int xiaofei_price2 = 2131298783;

  public static final int xiaoshu = 2131298787;

  public static final int xinzeng = 2131298796;

  public static final int xuan_right_ico = 2131298798;

  public static final int xuanfu = 2131298799;

  public static final int xuanfukuang = 2131298800;

  public static final int xuanze = 2131298802;

  public static final int xuanzeguige = 2131298803;

  public static final int yanzheng = 2131298806;

  public static final int year = 2131298807;

  public static final int yes = 2131298808;

  public static final int yes_view = 2131298809;

  public static final int youlike_product_list = 2131298818;

  public static final int youxuan = 2131298819;

  public static final int yuan = 2131298820;

  public static final int yunfei = 2131298829;

  public static final int zaixiankefu = 2131298832;

  public static final int zan_num = 2131298834;

  public static final int zgtuijian = 2131298839;

  public static final int zhuipin = 2131298854;

  /**
   * The last field holds 2131298859, which is 2600 above BOTTOM. That span has 2601 slots and 1466
   * fields, so 1135 values go unused. The int limit, 2147483647, is 16184788 above this value, so
   * adding more than that to it wraps to a negative number.
   */
  public static final int zitiLinearLayout = 2131298859;
}
