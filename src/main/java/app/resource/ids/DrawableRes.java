/*
 * Maps drawable names to fixed int identifiers held as public static final fields that other code
 * reads directly; there are no methods and no mutable state. Every value shares the upper 16 bits
 * 0x7f0e, and values rise strictly with the alphabetical declaration order, with gaps where no
 * field takes a number. Fields given a literal are compile-time constants copied into reading
 * classes, so a changed literal reaches those classes only when they are recompiled. The other
 * fields are blank finals set by the static initializer at first initialization and read at run
 * time.
 */
package app.resource.ids;

/**
 * final blocks subclassing, and every declared field is static, so code reads DrawableRes.name
 * with no instance.
 */
public final class DrawableRes {
  public static final int add_acticle_img = 0x7f0e0000;
  public static final int add_article_del_img = 0x7f0e0001;
  public static final int add_idcard_bg = 0x7f0e0002;
  public static final int add_idcard_fan_bg = 0x7f0e0003;
  public static final int add_idcard_xiangji = 0x7f0e0004;
  public static final int add_idcard_zheng_bg = 0x7f0e0005;
  public static final int add_shopcar_btn_bg = 0x7f0e0006;
  public static final int add_shopcar_btn_bg2 = 0x7f0e0007;
  /**
   * Numbering skips 0x7f0e0008 between add_shopcar_btn_bg2 (0x7f0e0007) and add_yunfei, so a value
   * cannot be worked out by counting declarations.
   */
  public static final int add_yunfei = 0x7f0e0009;
  public static final int albumset_preselected = 0x7f0e000a;
  public static final int albumset_selected = 0x7f0e000b;
  public static final int alipay = 0x7f0e000c;
  public static final int allclass = 0x7f0e000d;
  public static final int area_right_down = 0x7f0e000e;
  /**
   * Blank final, assigned 0x7f0e000f in the static block; together with arrow_up_grey at
   * 0x7f0e0011 it brackets 0x7f0e0010, which no field here holds.
   */
  public static final int arrow_down_grey;
  public static final int arrow_up_grey;
  public static final int b_back = 0x7f0e0013;
  public static final int back = 0x7f0e0014;
  public static final int back1 = 0x7f0e0015;
  public static final int back_whit = 0x7f0e0016;
  public static final int backs = 0x7f0e0017;
  /**
   * Blank final set to 0x7f0e001a at initialization, placing it after backs (0x7f0e0017) and
   * before baixiangji (0x7f0e001c) in value order.
   */
  public static final int baisanjiao;
  public static final int baixiangji = 0x7f0e001c;
  public static final int bangdingyinhangka = 0x7f0e001d;
  /**
   * banner_check (0x7f0e001e) and banner_notcheck (0x7f0e0021) are both blank finals, and the
   * literal constants banner_dian and banner_dian2 take 0x7f0e001f and 0x7f0e0020 between them.
   */
  public static final int banner_check;
  public static final int banner_dian = 0x7f0e001f;
  public static final int banner_dian2 = 0x7f0e0020;
  public static final int banner_notcheck;
  public static final int baobiao1 = 0x7f0e0022;
  public static final int baobiao2 = 0x7f0e0023;
  /**
   * Values jump here from baobiao2 at 0x7f0e0023 to 0x7f0e0030, so no field in this class holds
   * 0x7f0e0024 through 0x7f0e002f.
   */
  public static final int bg_shangjiaban = 0x7f0e0030;
  public static final int bg_wallet_top = 0x7f0e0031;
  public static final int bianji = 0x7f0e0032;
  public static final int btn_posts_camera_l = 0x7f0e0033;
  public static final int bug_submit_addimg = 0x7f0e0034;
  public static final int buiness_tel = 0x7f0e0035;
  public static final int business = 0x7f0e0036;
  public static final int business_address = 0x7f0e0037;
  public static final int business_address2 = 0x7f0e0038;
  public static final int business_customer_service_blue = 0x7f0e0039;
  public static final int business_dialog = 0x7f0e003a;
  /**
   * 0x7f0e003b is skipped between business_dialog (0x7f0e003a) and this field.
   */
  public static final int business_join_success = 0x7f0e003c;
  public static final int business_map = 0x7f0e003d;
  public static final int business_offline_logo = 0x7f0e003e;
  public static final int business_online_logo = 0x7f0e003f;
  public static final int business_share = 0x7f0e0040;
  public static final int business_spec_add = 0x7f0e0041;
  /**
   * business_spec_choose (0x7f0e0042), business_spec_unchoose (0x7f0e0045) and businessmark
   * (0x7f0e0047) are blank finals. Unlike the literal fields around them, reads of these fields
   * are not inlined and go through the class, so the first such access runs the static block if it
   * has not already run.
   */
  public static final int business_spec_choose;
  public static final int business_spec_del = 0x7f0e0043;
  public static final int business_spec_edit = 0x7f0e0044;
  public static final int business_spec_unchoose;
  public static final int businessmark;
  public static final int buy_now_btn_bg = 0x7f0e0048;
  public static final int buynow_btn_bg = 0x7f0e0049;
  public static final int check_invoice_false = 0x7f0e004c;
  public static final int check_invoice_true = 0x7f0e004d;
  public static final int choose_industry = 0x7f0e004f;
  public static final int class_allproduct = 0x7f0e0051;
  public static final int class_jingping = 0x7f0e0052;
  public static final int class_new = 0x7f0e0053;
  /**
   * Blank final given 0x7f0e0054 in the static block, between class_new (0x7f0e0053) and
   * close_write (0x7f0e0055).
   */
  public static final int class_new_bg;
  public static final int close_write = 0x7f0e0055;
  /**
   * Both star fields are blank finals with the adjacent values 0x7f0e0056 and 0x7f0e0057, which
   * lead straight into collectionbg at 0x7f0e0058.
   */
  public static final int collection_star;
  public static final int collection_star2;
  public static final int collectionbg = 0x7f0e0058;
  public static final int confirm_order_business_chat = 0x7f0e0059;
  public static final int confirm_order_business_logo = 0x7f0e005a;
  public static final int confrim_order_address_logo = 0x7f0e005b;
  public static final int confrim_order_address_logo_nore = 0x7f0e005c;
  public static final int cp_icon_clear_all = 0x7f0e005d;
  public static final int cp_icon_empty = 0x7f0e005e;
  public static final int d_dianpu = 0x7f0e005f;
  public static final int d_dingwei = 0x7f0e0060;
  public static final int d_xiaoxi = 0x7f0e0061;
  public static final int daifahuo = 0x7f0e0062;
  public static final int daifukuan = 0x7f0e0063;
  public static final int daihijiafahuo = 0x7f0e0064;
  /**
   * Skips become frequent from here on. For example, daihijiafahuo is 0x7f0e0064 and daipingjia is
   * 0x7f0e0066, so a field's value cannot be inferred from its position alone.
   */
  public static final int daipingjia = 0x7f0e0066;
  public static final int daishouhuo = 0x7f0e0068;
  public static final int daishouhuo1 = 0x7f0e0069;
  public static final int daitijiaopingzheng = 0x7f0e006a;
  public static final int default_select = 0x7f0e006c;
  public static final int dianhua1 = 0x7f0e006f;
  public static final int dianpubai = 0x7f0e0071;
  public static final int dingwei = 0x7f0e0074;
  public static final int dingwei11 = 0x7f0e0075;
  public static final int diolog_close = 0x7f0e0076;
  public static final int disanfang_share = 0x7f0e0077;
  public static final int down = 0x7f0e0078;
  public static final int duihao = 0x7f0e0079;
  public static final int elev_reules_bg = 0x7f0e007a;
  public static final int elev_rules_close = 0x7f0e007b;
  /**
   * This is the largest gap in the table: elev_rules_close is 0x7f0e007b and enlarge_video is
   * 0x7f0e03c8, so no field holds any value from 0x7f0e007c to 0x7f0e03c7.
   */
  public static final int enlarge_video = 0x7f0e03c8;
  /**
   * Blank final set to 0x7f0e03c9, directly after enlarge_video and directly before fabuwenzhang
   * (0x7f0e03ca).
   */
  public static final int eve_product_type;
  public static final int fabuwenzhang = 0x7f0e03ca;
  public static final int fangdajing = 0x7f0e03cb;
  public static final int fangzi = 0x7f0e03cc;
  public static final int fensiquanbg = 0x7f0e03cf;
  public static final int fenxiang = 0x7f0e03d7;
  public static final int find_nodata = 0x7f0e03d9;
  /**
   * The find_share fields come in pairs, each plain name followed one value later by its _big
   * name; for example, find_share_qq is 0x7f0e03dc and find_share_qq_big is 0x7f0e03dd.
   */
  public static final int find_share_lxr = 0x7f0e03da;
  public static final int find_share_lxr_big = 0x7f0e03db;
  public static final int find_share_qq = 0x7f0e03dc;
  public static final int find_share_qq_big = 0x7f0e03dd;
  public static final int find_share_qzone = 0x7f0e03de;
  public static final int find_share_qzone_big = 0x7f0e03df;
  public static final int find_share_squ = 0x7f0e03e0;
  public static final int find_share_squ_big = 0x7f0e03e1;
  public static final int find_share_wx = 0x7f0e03e2;
  public static final int find_share_wx_big = 0x7f0e03e3;
  public static final int find_share_wx_pyq = 0x7f0e03e4;
  public static final int find_share_wx_pyq_big = 0x7f0e03e5;
  public static final int gengduo = 0x7f0e03e6;
  public static final int gray_round = 0x7f0e03e7;
  public static final int green_round = 0x7f0e03e8;
  public static final int gt3logogray = 0x7f0e03e9;
  public static final int gt3logogreen = 0x7f0e03ea;
  public static final int gt3logored = 0x7f0e03eb;
  public static final int heidian = 0x7f0e03ec;
  public static final int hotnew = 0x7f0e03ef;
  public static final int huierweima = 0x7f0e03f1;
  /**
   * Blank final assigned 0x7f0e03f2 at initialization, between huierweima (0x7f0e03f1) and
   * ic_back_white (0x7f0e03f3).
   */
  public static final int huiyuan;
  public static final int ic_back_white = 0x7f0e03f3;
  public static final int ic_launcher = 0x7f0e03f4;
  public static final int icon_addpic_unfocused = 0x7f0e03f5;
  public static final int icon_arrow_right = 0x7f0e03f6;
  public static final int icon_arrow_right_grey = 0x7f0e03f7;
  public static final int icon_arrow_right_light = 0x7f0e03f8;
  public static final int icon_detail_dianpu = 0x7f0e03fa;
  public static final int icon_dianpu_nodata = 0x7f0e03fb;
  public static final int icon_dingwei = 0x7f0e03fc;
  public static final int icon_jieshao = 0x7f0e03fd;
  public static final int icon_jilu = 0x7f0e03fe;
  public static final int icon_point = 0x7f0e03ff;
  public static final int icon_point_pre = 0x7f0e0400;
  public static final int img_bga = 0x7f0e0408;
  public static final int img_new = 0x7f0e0409;
  public static final int img_shenheshibai = 0x7f0e040a;
  public static final int img_shenhezhong = 0x7f0e040b;
  public static final int img_top_qiang = 0x7f0e040c;
  public static final int invite_suggest = 0x7f0e040f;
  public static final int invoice_backr = 0x7f0e0410;
  public static final int invoice_desc = 0x7f0e0411;
  /**
   * The jd_ fields are not contiguous: jd_about is 0x7f0e0412, and the next field,
   * jd_arr_right_white, is 0x7f0e0414.
   */
  public static final int jd_about = 0x7f0e0412;
  public static final int jd_arr_right_white = 0x7f0e0414;
  public static final int jd_bank_img = 0x7f0e0415;
  public static final int jd_bind_bank = 0x7f0e0416;
  public static final int jd_clean = 0x7f0e041d;
  public static final int jd_details_buzhou = 0x7f0e041e;
  public static final int jd_eare = 0x7f0e041f;
  public static final int jd_fire = 0x7f0e0420;
  public static final int jd_huikuan = 0x7f0e0421;
  public static final int jd_id = 0x7f0e0424;
  public static final int jd_jd = 0x7f0e0426;
  public static final int jd_logout = 0x7f0e0427;
  public static final int jd_mine_bg = 0x7f0e042b;
  public static final int jd_msg = 0x7f0e042c;
  public static final int jd_next = 0x7f0e042d;
  public static final int jd_next_2 = 0x7f0e042e;
  public static final int jd_next_3 = 0x7f0e042f;
  public static final int jd_next_gray = 0x7f0e0430;
  public static final int jd_notice = 0x7f0e0431;
  public static final int jd_notice_bg = 0x7f0e0432;
  public static final int jd_order = 0x7f0e0433;
  public static final int jd_otc_bg = 0x7f0e0434;
  public static final int jd_password = 0x7f0e0435;
  public static final int jd_phone = 0x7f0e0436;
  public static final int jd_point = 0x7f0e0437;
  public static final int jd_qrcode_bg = 0x7f0e0438;
  public static final int jd_search = 0x7f0e043d;
  public static final int jd_search_bg = 0x7f0e043e;
  public static final int jd_setting = 0x7f0e043f;
  public static final int jd_shopcar_nodata = 0x7f0e0440;
  public static final int jd_tab_1 = 0x7f0e0443;
  public static final int jd_upload = 0x7f0e0447;
  public static final int jd_user = 0x7f0e0448;
  public static final int jd_v = 0x7f0e0449;
  public static final int jd_visa = 0x7f0e044a;
  public static final int jd_weixin = 0x7f0e044c;
  public static final int jd_yinlian = 0x7f0e044d;
  /**
   * jd_zhifubao jumps to 0x7f0e0462 from jd_yinlian at 0x7f0e044d, the widest gap inside the jd_
   * group.
   */
  public static final int jd_zhifubao = 0x7f0e0462;
  public static final int jd_zpzq_arr_left = 0x7f0e0463;
  public static final int jd_zpzq_arr_right = 0x7f0e0464;
  public static final int jdlook = 0x7f0e0467;
  public static final int jia = 0x7f0e0468;
  /**
   * jia_hui (0x7f0e0469) and jian_hui (0x7f0e046b) are blank finals placed right after jia and
   * jian respectively, so the values in each pair differ by one.
   */
  public static final int jia_hui;
  public static final int jian = 0x7f0e046a;
  public static final int jian_hui;
  public static final int jujueshouhuo1 = 0x7f0e046d;
  public static final int kefuchuli = 0x7f0e046f;
  public static final int l_mima = 0x7f0e0471;
  public static final int l_shouhji = 0x7f0e0472;
  public static final int lanjia = 0x7f0e0473;
  /**
   * lansanjiao (0x7f0e0474) and lanyuan (0x7f0e0476) are blank finals interleaved with the literal
   * fields lanjia, lanxin and lianxiren_share at 0x7f0e0473, 0x7f0e0475 and 0x7f0e0477.
   */
  public static final int lansanjiao;
  public static final int lanxin = 0x7f0e0475;
  public static final int lanyuan;
  public static final int lianxiren_share = 0x7f0e0477;
  public static final int liaotian1 = 0x7f0e0478;
  public static final int login_code = 0x7f0e047b;
  public static final int login_email = 0x7f0e047c;
  public static final int login_location = 0x7f0e047d;
  public static final int login_phone = 0x7f0e0480;
  public static final int login_phoneicon = 0x7f0e0481;
  public static final int login_pwd = 0x7f0e0482;
  public static final int login_user_name = 0x7f0e0487;
  public static final int login_user_nickname = 0x7f0e0488;
  public static final int logo_write = 0x7f0e048a;
  public static final int louceng = 0x7f0e048b;
  public static final int louceng_left = 0x7f0e048c;
  public static final int louceng_right = 0x7f0e048d;
  public static final int mall_home_seach = 0x7f0e048f;
  public static final int mall_one_line_notice = 0x7f0e0490;
  public static final int mall_product_all_num = 0x7f0e0491;
  public static final int mall_product_num_bg = 0x7f0e0492;
  public static final int mall_top_saoyisao = 0x7f0e0494;
  public static final int me_gouwuche = 0x7f0e0495;
  public static final int me_kuaisumaidan = 0x7f0e0497;
  /**
   * The me_menu_ fields run without gaps from 0x7f0e0498 to 0x7f0e04ac, 21 values for 21 names.
   */
  public static final int me_menu_baobiao = 0x7f0e0498;
  public static final int me_menu_businessjoin = 0x7f0e0499;
  public static final int me_menu_checkquanma = 0x7f0e049a;
  public static final int me_menu_coupon = 0x7f0e049b;
  public static final int me_menu_dailishang = 0x7f0e049c;
  public static final int me_menu_dizhi = 0x7f0e049d;
  public static final int me_menu_fensiquan = 0x7f0e049e;
  public static final int me_menu_help = 0x7f0e049f;
  public static final int me_menu_jinengjiaohuan = 0x7f0e04a0;
  public static final int me_menu_kefu = 0x7f0e04a1;
  public static final int me_menu_me_jineng = 0x7f0e04a2;
  public static final int me_menu_pintuan = 0x7f0e04a3;
  public static final int me_menu_pintuanorder = 0x7f0e04a4;
  public static final int me_menu_ruanwen = 0x7f0e04a5;
  public static final int me_menu_share = 0x7f0e04a6;
  public static final int me_menu_shouhou = 0x7f0e04a7;
  public static final int me_menu_tgurl = 0x7f0e04a8;
  public static final int me_menu_waimai = 0x7f0e04a9;
  public static final int me_menu_zhanshimianban = 0x7f0e04aa;
  public static final int me_menu_zhibo = 0x7f0e04ab;
  public static final int me_menu_zhongchou = 0x7f0e04ac;
  public static final int me_wallet = 0x7f0e04b3;
  public static final int me_xianxiadingdan = 0x7f0e04b4;
  public static final int menu_top = 0x7f0e04b5;
  public static final int message = 0x7f0e04b6;
  public static final int miaoshu = 0x7f0e04b7;
  public static final int mibao_question = 0x7f0e04b8;
  /**
   * The twelve netload fields hold consecutive values from 0x7f0e04c1 through 0x7f0e04cc, so
   * netload_n equals 0x7f0e04c0 plus n for n from 1 to 12. The two-digit suffixes keep
   * alphabetical and numeric order the same.
   */
  public static final int netload_01 = 0x7f0e04c1;
  public static final int netload_02 = 0x7f0e04c2;
  public static final int netload_03 = 0x7f0e04c3;
  public static final int netload_04 = 0x7f0e04c4;
  public static final int netload_05 = 0x7f0e04c5;
  public static final int netload_06 = 0x7f0e04c6;
  public static final int netload_07 = 0x7f0e04c7;
  public static final int netload_08 = 0x7f0e04c8;
  public static final int netload_09 = 0x7f0e04c9;
  public static final int netload_10 = 0x7f0e04ca;
  public static final int netload_11 = 0x7f0e04cb;
  public static final int netload_12 = 0x7f0e04cc;
  public static final int new_me_top_bg = 0x7f0e04cd;
  /**
   * The four new_ video fields also run without gaps, from 0x7f0e04ce to 0x7f0e04d1.
   */
  public static final int new_pause_video = 0x7f0e04ce;
  public static final int new_pause_video_press = 0x7f0e04cf;
  public static final int new_play_video = 0x7f0e04d0;
  public static final int new_play_video_press = 0x7f0e04d1;
  public static final int nodata = 0x7f0e04e4;
  public static final int notify_img = 0x7f0e04e5;
  public static final int ok_round = 0x7f0e04ed;
  /**
   * Blank final set to 0x7f0e04f2, one below pingfens at 0x7f0e04f3.
   */
  public static final int pingfen;
  public static final int pingfens = 0x7f0e04f3;
  public static final int pingjiahua = 0x7f0e04f4;
  public static final int plugin_camera_no_pictures = 0x7f0e04f5;
  public static final int product_detail_back = 0x7f0e04f6;
  public static final int product_detail_dcode = 0x7f0e04f7;
  public static final int product_detail_gohome = 0x7f0e04f8;
  public static final int product_detail_share = 0x7f0e04f9;
  public static final int product_detail_shoppingcar = 0x7f0e04fa;
  public static final int product_detail_top_more = 0x7f0e04fb;
  /**
   * Both collection fields are blank finals holding 0x7f0e04fc and 0x7f0e04fd; product_sum then
   * skips 0x7f0e04fe and takes 0x7f0e04ff.
   */
  public static final int product_detail_top_more_collection;
  public static final int product_detail_top_more_collectioned;
  public static final int product_sum = 0x7f0e04ff;
  public static final int productlist_chose = 0x7f0e0500;
  public static final int productlist_down = 0x7f0e0501;
  /**
   * productlist_gridview and productlist_listview are blank finals at 0x7f0e0503 and 0x7f0e0504.
   * They follow productlist_down at 0x7f0e0501, and no field here holds 0x7f0e0502.
   */
  public static final int productlist_gridview;
  public static final int productlist_listview;
  public static final int qr_bg = 0x7f0e0505;
  public static final int qr_close = 0x7f0e0506;
  public static final int qubian = 0x7f0e0507;
  public static final int quxian = 0x7f0e0509;
  public static final int register_invite_code = 0x7f0e050d;
  public static final int right_back = 0x7f0e050e;
  public static final int rr = 0x7f0e0513;
  public static final int saoma = 0x7f0e0514;
  public static final int saoyisao = 0x7f0e0515;
  public static final int saoyisao_blue = 0x7f0e0516;
  public static final int seach_null = 0x7f0e0517;
  public static final int seller_msg = 0x7f0e0518;
  public static final int sfzfm = 0x7f0e051a;
  public static final int sfzzm = 0x7f0e051b;
  public static final int shaixuan = 0x7f0e051c;
  public static final int shanchu = 0x7f0e051d;
  public static final int shangjia = 0x7f0e051e;
  public static final int shangpins = 0x7f0e0522;
  /**
   * The share_ fields from share_lxr_new to share_weixin_new fill 0x7f0e0524 to 0x7f0e052b, and
   * then shequnquan_share skips to 0x7f0e052f.
   */
  public static final int share = 0x7f0e0523;
  public static final int share_lxr_new = 0x7f0e0524;
  public static final int share_qq_new = 0x7f0e0525;
  public static final int share_qqzong = 0x7f0e0526;
  public static final int share_qrcode_new = 0x7f0e0527;
  public static final int share_qzone_new = 0x7f0e0528;
  public static final int share_sheq_new = 0x7f0e0529;
  public static final int share_weixin_friend_new = 0x7f0e052a;
  public static final int share_weixin_new = 0x7f0e052b;
  public static final int shequnquan_share = 0x7f0e052f;
  public static final int shili = 0x7f0e0530;
  /**
   * shop_collection (0x7f0e0534) and shop_collectioned (0x7f0e0535) are blank finals, and shopcar
   * continues at 0x7f0e0536.
   */
  public static final int shop_collection;
  public static final int shop_collectioned;
  public static final int shopcar = 0x7f0e0536;
  public static final int shopcar_click = 0x7f0e0537;
  public static final int shopingcar_add = 0x7f0e0538;
  public static final int shopingcar_del = 0x7f0e0539;
  public static final int shopingcar_jian = 0x7f0e053a;
  public static final int shoucang = 0x7f0e053b;
  public static final int shoucanglan = 0x7f0e053c;
  public static final int shouhou = 0x7f0e053d;
  public static final int shouhuoren = 0x7f0e053e;
  public static final int shrink_video = 0x7f0e0540;
  public static final int skill_img_add = 0x7f0e0545;
  public static final int skill_img_remove = 0x7f0e0546;
  /**
   * sort_down (0x7f0e054a) and sort_up (0x7f0e054b) are blank finals followed directly by star at
   * 0x7f0e054c.
   */
  public static final int sort_down;
  public static final int sort_up;
  public static final int star = 0x7f0e054c;
  public static final int star_hui = 0x7f0e054d;
  public static final int star_yellow = 0x7f0e054e;
  public static final int stars = 0x7f0e054f;
  public static final int store_class_all = 0x7f0e0550;
  public static final int store_tochat = 0x7f0e0551;
  /**
   * Blank final given 0x7f0e0552, between store_tochat (0x7f0e0551) and time_out (0x7f0e0553).
   */
  public static final int supply_bg_offline;
  public static final int time_out = 0x7f0e0553;
  public static final int tishi = 0x7f0e0554;
  public static final int todayadd = 0x7f0e0555;
  public static final int top_bg = 0x7f0e0556;
  /**
   * topchanpin (0x7f0e0558) and topdianpu (0x7f0e0559) are blank finals. top_bg is at 0x7f0e0556,
   * so no field here holds 0x7f0e0557.
   */
  public static final int topchanpin;
  public static final int topdianpu;
  public static final int touming = 0x7f0e055a;
  public static final int tuikuan1 = 0x7f0e055e;
  public static final int tuikuanchenggong1 = 0x7f0e0561;
  public static final int tuikuanguanbi1 = 0x7f0e0562;
  public static final int tupian = 0x7f0e0564;
  public static final int unionpay = 0x7f0e0565;
  public static final int update_top_bg = 0x7f0e0566;
  public static final int user_order_more = 0x7f0e056c;
  public static final int video_loading_icon = 0x7f0e056e;
  /**
   * The wallet_ fields occupy 0x7f0e0570 through 0x7f0e057b with no gaps.
   */
  public static final int wallet_coin_buy = 0x7f0e0570;
  public static final int wallet_coin_duihuan = 0x7f0e0571;
  public static final int wallet_coin_in = 0x7f0e0572;
  public static final int wallet_coin_out = 0x7f0e0573;
  public static final int wallet_detail_bg = 0x7f0e0574;
  public static final int wallet_find_bi = 0x7f0e0575;
  public static final int wallet_find_command = 0x7f0e0576;
  public static final int wallet_find_good = 0x7f0e0577;
  public static final int wallet_find_good_big = 0x7f0e0578;
  public static final int wallet_find_nogood = 0x7f0e0579;
  public static final int wallet_find_nogood_big = 0x7f0e057a;
  public static final int wallet_find_share_blue = 0x7f0e057b;
  public static final int weixin = 0x7f0e0581;
  public static final int wodebeijing = 0x7f0e0582;
  public static final int wuliu_add = 0x7f0e0583;
  public static final int wuliu_choose = 0x7f0e0584;
  public static final int wuliu_close = 0x7f0e0585;
  public static final int xahao = 0x7f0e0588;
  public static final int xian = 0x7f0e0589;
  public static final int xiangji = 0x7f0e058a;
  public static final int xiangxidizhi = 0x7f0e058b;
  public static final int xiaosanjiao = 0x7f0e058c;
  public static final int xinhui = 0x7f0e058d;
  public static final int xs_offline_business_repay = 0x7f0e058e;
  public static final int yingyezhizhao_bg = 0x7f0e058f;
  /**
   * The last values skip from yingyezhizhao_bg at 0x7f0e058f to 0x7f0e059c and then to 0x7f0e059e,
   * which makes zhong at 0x7f0e059f the highest value in the class.
   */
  public static final int zgtuijian = 0x7f0e059c;
  public static final int zhiboqiehuan = 0x7f0e059e;
  public static final int zhong = 0x7f0e059f;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each blank final declared above must be assigned exactly once here, or compilation fails.
    // The block runs once during class initialization, and the fields stay fixed while the class
    // remains loaded. The assignments follow declaration order, which also matches their rising
    // values.
    arrow_down_grey = 0x7f0e000f;
    arrow_up_grey = 0x7f0e0011;
    baisanjiao = 0x7f0e001a;
    banner_check = 0x7f0e001e;
    banner_notcheck = 0x7f0e0021;
    business_spec_choose = 0x7f0e0042;
    business_spec_unchoose = 0x7f0e0045;
    businessmark = 0x7f0e0047;
    class_new_bg = 0x7f0e0054;
    collection_star = 0x7f0e0056;
    collection_star2 = 0x7f0e0057;
    eve_product_type = 0x7f0e03c9;
    huiyuan = 0x7f0e03f2;
    jia_hui = 0x7f0e0469;
    jian_hui = 0x7f0e046b;
    lansanjiao = 0x7f0e0474;
    lanyuan = 0x7f0e0476;
    pingfen = 0x7f0e04f2;
    product_detail_top_more_collection = 0x7f0e04fc;
    product_detail_top_more_collectioned = 0x7f0e04fd;
    productlist_gridview = 0x7f0e0503;
    productlist_listview = 0x7f0e0504;
    shop_collection = 0x7f0e0534;
    shop_collectioned = 0x7f0e0535;
    sort_down = 0x7f0e054a;
    sort_up = 0x7f0e054b;
    supply_bg_offline = 0x7f0e0552;
    topchanpin = 0x7f0e0558;
    topdianpu = 0x7f0e0559;
  }
}
