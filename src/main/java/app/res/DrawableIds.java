/*
 * Holds int identifiers for drawable resources as static final fields, one per name, with no
 * methods. Most fields get a literal in their declaration, which makes them constant expressions
 * that Java copies into every piece of code that uses them. The remaining blank finals are
 * assigned in the static initializer at the end, so their values are read from this class at run
 * time after it has been initialized. Across all fields the values rise strictly in declaration
 * order, and that order follows the names by character code, so no two names share a value.
 */
package app.res;

/**
 * Final, so no subclass can add or shadow an ID; every member is a static int read as DrawableIds
 * plus the field name.
 */
public final class DrawableIds {
  /**
   * First and lowest value, 2131623936; each later field holds a larger number, as in
   * add_article_del_img one step up at 2131623937.
   */
  public static final int add_acticle_img = 2131623936;

  public static final int add_article_del_img = 2131623937;

  public static final int add_idcard_bg = 2131623938;

  public static final int add_idcard_fan_bg = 2131623939;

  public static final int add_idcard_xiangji = 2131623940;

  public static final int add_idcard_zheng_bg = 2131623941;

  public static final int add_shopcar_btn_bg = 2131623942;

  public static final int add_shopcar_btn_bg2 = 2131623943;

  /**
   * Skips 2131623944: add_shopcar_btn_bg2 holds 2131623943 and this field 2131623945, so the
   * values are not contiguous and a neighbour plus one is not guaranteed to be any field's ID.
   */
  public static final int add_yunfei = 2131623945;

  public static final int albumset_preselected = 2131623946;

  public static final int albumset_selected = 2131623947;

  public static final int alipay = 2131623948;

  public static final int at_map_ico = 2131623954;

  public static final int b_back = 2131623955;

  public static final int back = 2131623956;

  public static final int back1 = 2131623957;

  public static final int back_whit = 2131623958;

  public static final int backs = 2131623959;

  public static final int baierweima = 2131623960;

  public static final int baifenlei = 2131623961;

  public static final int baisanjiao = 2131623962;

  public static final int baitianjia = 2131623963;

  public static final int baixiangji = 2131623964;

  public static final int bangdingyinhangka = 2131623965;

  public static final int banner_check = 2131623966;

  public static final int banner_dian = 2131623967;

  public static final int banner_dian2 = 2131623968;

  public static final int banner_notcheck = 2131623969;

  public static final int baobiao1 = 2131623970;

  public static final int baobiao2 = 2131623971;

  public static final int bg_shangjiaban = 2131623984;

  public static final int bg_wallet_top = 2131623985;

  public static final int bianji = 2131623986;

  public static final int btn_posts_camera_l = 2131623987;

  public static final int bug_submit_addimg = 2131623988;

  public static final int buiness_tel = 2131623989;

  public static final int business_address = 2131623991;

  public static final int business_customer_service_blue = 2131623993;

  public static final int business_fenlei = 2131623995;

  public static final int business_join_success = 2131623996;

  public static final int business_offline_logo = 2131623998;

  public static final int business_online_logo = 2131623999;

  public static final int business_spec_add = 2131624001;

  /**
   * Declared with no initializer, this blank final must be assigned exactly once in the static
   * initializer or the class does not compile; its value, 2131624002, falls between
   * business_spec_add's 2131624001 and business_spec_del's 2131624003.
   */
  public static final int business_spec_choose;

  public static final int business_spec_del = 2131624003;

  public static final int business_spec_edit = 2131624004;

  /**
   * Set to 2131624005 in the static initializer; since it is not a constant expression it cannot
   * be a switch case label or an annotation element value, unlike its literal neighbours.
   */
  public static final int business_spec_unchoose;

  public static final int business_tianjia = 2131624006;

  public static final int buy_now_btn_bg = 2131624008;

  /**
   * buy_now_btn_bg (2131624008) sorts ahead of this field (2131624009) because '_' has a lower
   * character code than 'n'; the same rule puts back1 and back_whit ahead of backs.
   */
  public static final int buynow_btn_bg = 2131624009;

  public static final int choose_industry = 2131624015;

  public static final int close_write = 2131624021;

  public static final int collectionbg = 2131624024;

  public static final int confirm_order_business_chat = 2131624025;

  public static final int confrim_order_address_logo = 2131624027;

  public static final int cp_icon_clear_all = 2131624029;

  public static final int cp_icon_empty = 2131624030;

  public static final int d_dingwei = 2131624032;

  public static final int daifahuo = 2131624034;

  public static final int daifukuan = 2131624035;

  public static final int daihijiafahuo = 2131624036;

  /**
   * Assigned 2131624037 in the initializer, directly after daihijiafahuo's 2131624036 and before
   * daipingjia's 2131624038, so the ascending order holds whether a value is written here or
   * below.
   */
  public static final int daikuantixian;

  public static final int daipingjia = 2131624038;

  public static final int daiquanqianbao;

  public static final int daishouhuo = 2131624040;

  public static final int daishouhuo1 = 2131624041;

  public static final int daitijiaopingzheng = 2131624042;

  public static final int def_choose;

  public static final int default_select = 2131624044;

  public static final int delbai = 2131624045;

  public static final int dianhua1 = 2131624047;

  public static final int dianpu1;

  public static final int dianpubai = 2131624049;

  public static final int dingdanguanli;

  public static final int dingwei = 2131624052;

  public static final int dingwei11 = 2131624053;

  public static final int diolog_close = 2131624054;

  public static final int disanfang_share = 2131624055;

  public static final int duihao = 2131624057;

  public static final int elev_rules_close = 2131624059;

  /**
   * Jumps from elev_rules_close's 2131624059 to 2131624904, a step of 845 and the widest gap
   * between neighbouring fields.
   */
  public static final int enlarge_video = 2131624904;

  public static final int fabuwenzhang = 2131624906;

  public static final int fangdajing = 2131624907;

  public static final int fangzi = 2131624908;

  public static final int fensiquanbg = 2131624911;

  public static final int fenxiangs = 2131624920;

  public static final int find_nodata = 2131624921;

  public static final int find_share_lxr = 2131624922;

  public static final int find_share_lxr_big = 2131624923;

  public static final int find_share_qq = 2131624924;

  public static final int find_share_qq_big = 2131624925;

  public static final int find_share_qzone = 2131624926;

  public static final int find_share_qzone_big = 2131624927;

  public static final int find_share_squ = 2131624928;

  public static final int find_share_squ_big = 2131624929;

  public static final int find_share_wx = 2131624930;

  public static final int find_share_wx_big = 2131624931;

  public static final int find_share_wx_pyq = 2131624932;

  public static final int find_share_wx_pyq_big = 2131624933;

  public static final int gray_round = 2131624935;

  public static final int green_round = 2131624936;

  public static final int gt3logogray = 2131624937;

  public static final int gt3logogreen = 2131624938;

  public static final int gt3logored = 2131624939;

  public static final int heidian = 2131624940;

  public static final int hongwenhao = 2131624942;

  public static final int huierweima = 2131624945;

  public static final int huiyuan = 2131624946;

  public static final int ic_back_white = 2131624947;

  public static final int ic_launcher = 2131624948;

  /**
   * Assigned 2131624949, between ic_launcher's 2131624948 and icon_arrow_right's 2131624950;
   * reading it from another class first triggers this class's initialization, so callers see the
   * assigned value rather than the default 0.
   */
  public static final int icon_addpic_unfocused;

  public static final int icon_arrow_right = 2131624950;

  public static final int icon_arrow_right_grey = 2131624951;

  public static final int icon_detail_dianpu = 2131624954;

  public static final int icon_dianpu_nodata;

  public static final int icon_dingwei = 2131624956;

  public static final int icon_jieshao = 2131624957;

  public static final int icon_jilu = 2131624958;

  public static final int icon_point = 2131624959;

  public static final int icon_point_pre = 2131624960;

  public static final int img_shenheshibai;

  public static final int img_shenhezhong;

  public static final int industry = 2131624973;

  public static final int invite_suggest = 2131624975;

  public static final int jd_about = 2131624978;

  public static final int jd_arr_right_white = 2131624980;

  public static final int jd_bank_img = 2131624981;

  public static final int jd_bind_bank = 2131624982;

  public static final int jd_clean = 2131624989;

  public static final int jd_details_buzhou = 2131624990;

  public static final int jd_eare = 2131624991;

  public static final int jd_fire = 2131624992;

  public static final int jd_huikuan = 2131624993;

  public static final int jd_id = 2131624996;

  public static final int jd_jd = 2131624998;

  public static final int jd_logout = 2131624999;

  public static final int jd_mine_bg = 2131625003;

  public static final int jd_msg = 2131625004;

  public static final int jd_next = 2131625005;

  public static final int jd_next_2 = 2131625006;

  public static final int jd_next_3 = 2131625007;

  public static final int jd_next_gray = 2131625008;

  public static final int jd_notice = 2131625009;

  public static final int jd_notice_bg = 2131625010;

  public static final int jd_order = 2131625011;

  public static final int jd_otc_bg = 2131625012;

  public static final int jd_password = 2131625013;

  public static final int jd_phone = 2131625014;

  public static final int jd_point = 2131625015;

  public static final int jd_qrcode_bg = 2131625016;

  public static final int jd_search = 2131625021;

  public static final int jd_search_bg = 2131625022;

  public static final int jd_setting = 2131625023;

  public static final int jd_shopcar_nodata = 2131625024;

  public static final int jd_tab_1 = 2131625027;

  public static final int jd_upload = 2131625031;

  public static final int jd_user = 2131625032;

  public static final int jd_v = 2131625033;

  public static final int jd_visa = 2131625034;

  public static final int jd_weixin = 2131625036;

  public static final int jd_yinlian = 2131625037;

  /**
   * Steps from jd_yinlian's 2131625037 straight to 2131625058, another span where the numbers
   * between belong to no field here.
   */
  public static final int jd_zhifubao = 2131625058;

  public static final int jd_zpzq_arr_left = 2131625059;

  public static final int jd_zpzq_arr_right = 2131625060;

  public static final int jianbianbeijing = 2131625068;

  public static final int jujueshouhuo1 = 2131625069;

  public static final int kefuchuli = 2131625071;

  public static final int l_mima = 2131625073;

  public static final int l_shouhji = 2131625074;

  public static final int lanjia = 2131625075;

  public static final int lianxiren_share = 2131625079;

  public static final int liaotian1 = 2131625080;

  public static final int login_code = 2131625083;

  public static final int login_email = 2131625084;

  public static final int login_location = 2131625085;

  public static final int login_phone = 2131625088;

  public static final int login_phoneicon = 2131625089;

  public static final int login_pwd = 2131625090;

  public static final int login_user_name = 2131625095;

  public static final int login_user_nickname = 2131625096;

  public static final int me_gouwuche = 2131625109;

  public static final int me_kuaisumaidan = 2131625111;

  public static final int me_menu_baobiao = 2131625112;

  public static final int me_menu_businessjoin = 2131625113;

  public static final int me_menu_checkquanma = 2131625114;

  public static final int me_menu_coupon = 2131625115;

  public static final int me_menu_dailishang = 2131625116;

  public static final int me_menu_dizhi = 2131625117;

  public static final int me_menu_fensiquan = 2131625118;

  public static final int me_menu_help = 2131625119;

  public static final int me_menu_jinengjiaohuan = 2131625120;

  public static final int me_menu_kefu = 2131625121;

  public static final int me_menu_me_jineng = 2131625122;

  public static final int me_menu_pintuan = 2131625123;

  public static final int me_menu_pintuanorder = 2131625124;

  public static final int me_menu_ruanwen = 2131625125;

  public static final int me_menu_share = 2131625126;

  public static final int me_menu_shouhou = 2131625127;

  public static final int me_menu_tgurl = 2131625128;

  public static final int me_menu_waimai = 2131625129;

  public static final int me_menu_zhanshimianban = 2131625130;

  public static final int me_menu_zhibo = 2131625131;

  public static final int me_menu_zhongchou = 2131625132;

  public static final int me_wallet = 2131625139;

  public static final int me_xianxiadingdan = 2131625140;

  public static final int menu_top = 2131625141;

  public static final int mibao_question = 2131625144;

  public static final int more_business_join = 2131625146;

  public static final int morentouxaing = 2131625147;

  /**
   * netload_01 to netload_12 hold twelve consecutive values, 2131625153 through 2131625164, so
   * netload_01 plus 11 equals netload_12; any code stepping through them by arithmetic relies on
   * these literals staying adjacent.
   */
  public static final int netload_01 = 2131625153;

  public static final int netload_02 = 2131625154;

  public static final int netload_03 = 2131625155;

  public static final int netload_04 = 2131625156;

  public static final int netload_05 = 2131625157;

  public static final int netload_06 = 2131625158;

  public static final int netload_07 = 2131625159;

  public static final int netload_08 = 2131625160;

  public static final int netload_09 = 2131625161;

  public static final int netload_10 = 2131625162;

  public static final int netload_11 = 2131625163;

  public static final int netload_12 = 2131625164;

  public static final int new_me_top_bg = 2131625165;

  public static final int new_pause_video = 2131625166;

  public static final int new_pause_video_press = 2131625167;

  public static final int new_play_video = 2131625168;

  public static final int new_play_video_press = 2131625169;

  public static final int nodata = 2131625188;

  public static final int ok_round = 2131625197;

  public static final int plugin_camera_no_pictures = 2131625205;

  public static final int product_detail_back = 2131625206;

  public static final int product_detail_gohome = 2131625208;

  public static final int productlist_down = 2131625217;

  public static final int qr_bg = 2131625221;

  public static final int qr_close = 2131625222;

  public static final int qubian = 2131625223;

  /**
   * Literal fields such as qubian are copied into the code that uses them, while this blank final
   * (2131625224) is fetched from this class, so after a literal here changes, users built earlier
   * keep the old number until they are rebuilt.
   */
  public static final int quhuopingzheng;

  public static final int quxian = 2131625225;

  public static final int register_invite_code = 2131625229;

  public static final int rr = 2131625235;

  public static final int saoma = 2131625236;

  public static final int saoyisao = 2131625237;

  public static final int saoyisao_blue = 2131625238;

  public static final int seach_null = 2131625239;

  public static final int seller_msg = 2131625240;

  public static final int sfzfm = 2131625242;

  public static final int sfzzm = 2131625243;

  public static final int shaixuan = 2131625244;

  public static final int shanchu = 2131625245;

  /**
   * Holds 2131625246 while shangjiashezhi is assigned 2131625248, so 2131625247 is unused between
   * them.
   */
  public static final int shangjia = 2131625246;

  public static final int shangjiashezhi;

  public static final int shangpinguanli;

  public static final int shangpins = 2131625250;

  public static final int share_lxr_new = 2131625252;

  public static final int share_qq_new = 2131625253;

  public static final int share_qqzong = 2131625254;

  public static final int share_qrcode_new = 2131625255;

  public static final int share_qzone_new = 2131625256;

  public static final int share_sheq_new = 2131625257;

  public static final int share_weixin_friend_new = 2131625258;

  public static final int share_weixin_new = 2131625259;

  public static final int shequnquan_share = 2131625263;

  public static final int shizhong = 2131625266;

  public static final int shizhong1 = 2131625267;

  public static final int shoucang = 2131625275;

  public static final int shoucanglan = 2131625276;

  public static final int shouhou = 2131625277;

  public static final int shouhuoren = 2131625278;

  public static final int shrink_video = 2131625280;

  public static final int skill_img_add = 2131625285;

  public static final int skill_img_remove = 2131625286;

  /**
   * sort_down and sort_up are adjacent blank finals, 2131625290 and 2131625291, sitting just below
   * star's 2131625292.
   */
  public static final int sort_down;

  public static final int sort_up;

  public static final int star = 2131625292;

  public static final int stars = 2131625295;

  public static final int tishi = 2131625300;

  public static final int top_bg = 2131625302;

  public static final int touming = 2131625306;

  public static final int tuihuo_dialog_top_logo = 2131625308;

  /**
   * tuikuan, tuikuan1 and tuikuan_success take 2131625309, 2131625310 and 2131625311; '1' sorts
   * before '_' by character code, and the values follow that same order.
   */
  public static final int tuikuan;

  public static final int tuikuan1 = 2131625310;

  public static final int tuikuan_success;

  public static final int tuikuan_tochat = 2131625312;

  public static final int tuikuanchenggong1 = 2131625313;

  public static final int tuikuanguanbi1 = 2131625314;

  public static final int tuntingbaobiaoxianbgs = 2131625315;

  public static final int unionpay = 2131625317;

  public static final int update_top_bg = 2131625318;

  public static final int user_live_manage_store = 2131625322;

  public static final int user_live_store = 2131625323;

  public static final int user_order_more = 2131625324;

  public static final int video_loading_icon = 2131625326;

  public static final int wallet_coin_buy = 2131625328;

  public static final int wallet_coin_duihuan = 2131625329;

  public static final int wallet_coin_in = 2131625330;

  public static final int wallet_coin_out = 2131625331;

  public static final int wallet_detail_bg = 2131625332;

  public static final int wallet_find_bi = 2131625333;

  public static final int wallet_find_command = 2131625334;

  public static final int wallet_find_good = 2131625335;

  public static final int wallet_find_good_big = 2131625336;

  public static final int wallet_find_nogood = 2131625337;

  public static final int wallet_find_nogood_big = 2131625338;

  public static final int wallet_find_share_blue = 2131625339;

  public static final int weixin = 2131625345;

  public static final int wodebeijing = 2131625346;

  public static final int wuliu_add = 2131625347;

  /**
   * wuliu_choose (2131625348) and wuliu_unchoose (2131625350) are blank finals separated by the
   * literal wuliu_close at 2131625349, showing both kinds of field interleaved in one sequence.
   */
  public static final int wuliu_choose;

  public static final int wuliu_close = 2131625349;

  public static final int wuliu_unchoose;

  public static final int wuliufei;

  public static final int xiangji = 2131625354;

  public static final int xiangxidizhi = 2131625355;

  public static final int xiaosanjiao = 2131625356;

  public static final int xinhui = 2131625357;

  public static final int xs_offline_business_repay = 2131625358;

  public static final int yingyezhizhao_bg = 2131625359;

  public static final int yuantong = 2131625361;

  /**
   * yunyingbaobiao and its numbered variants are all blank finals holding 2131625362 to
   * 2131625369; with no yunyingbaobiao4, yunyingbaobiao3 (2131625365) and yunyingbaobiao5
   * (2131625366) are adjacent, so a name's suffix is not an offset from yunyingbaobiao.
   */
  public static final int yunyingbaobiao;

  public static final int yunyingbaobiao1;

  public static final int yunyingbaobiao2;

  public static final int yunyingbaobiao3;

  public static final int yunyingbaobiao5;

  public static final int yunyingbaobiao6;

  public static final int yunyingbaobiao7;

  public static final int yunyingbaobiao8;

  /**
   * First literal after that run of blank finals, 2131625370, one above yunyingbaobiao8's
   * 2131625369.
   */
  public static final int yunyingbaobiaotopbg = 2131625370;

  public static final int yunyingbaobiaoxianbg = 2131625371;

  /**
   * Last and highest value, 2131625374; keeping the ascending order means a field sorting after
   * this name needs a larger number.
   */
  public static final int zhiboqiehuan = 2131625374;

  static {
    // Runs once, when the class is initialized, and assigns every blank final declared above
    // exactly once, in the same name order as the declarations; each value fits between its
    // literal neighbours, as this one does between 2131624001 and 2131624003.
    business_spec_choose = 2131624002;
    business_spec_unchoose = 2131624005;
    daikuantixian = 2131624037;
    daiquanqianbao = 2131624039;
    def_choose = 2131624043;
    dianpu1 = 2131624048;
    dingdanguanli = 2131624051;
    icon_addpic_unfocused = 2131624949;
    icon_dianpu_nodata = 2131624955;
    img_shenheshibai = 2131624970;
    img_shenhezhong = 2131624971;
    quhuopingzheng = 2131625224;
    // shangjiashezhi and shangpinguanli take the adjacent values 2131625248 and 2131625249, just
    // below the literal shangpins at 2131625250.
    shangjiashezhi = 2131625248;
    shangpinguanli = 2131625249;
    sort_down = 2131625290;
    sort_up = 2131625291;
    tuikuan = 2131625309;
    tuikuan_success = 2131625311;
    wuliu_choose = 2131625348;
    wuliu_unchoose = 2131625350;
    wuliufei = 2131625351;
    yunyingbaobiao = 2131625362;
    yunyingbaobiao1 = 2131625363;
    yunyingbaobiao2 = 2131625364;
    yunyingbaobiao3 = 2131625365;
    yunyingbaobiao5 = 2131625366;
    yunyingbaobiao6 = 2131625367;
    yunyingbaobiao7 = 2131625368;
    // Last of 29 assignments, matching the 29 blank finals declared above; dropping any one leaves
    // that field unassigned and the class no longer compiles.
    yunyingbaobiao8 = 2131625369;
  }
}
