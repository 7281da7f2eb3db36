// Stand-in for the app's own server (which can't be had): the route table. One row per path:
//   path kind op [flags]
// op: list (a page), all (an array), info (one record), me (the caller's user record), add, upd,
//   del, def (make the one named record the default), save (update the first match or add),
//   group (records grouped by a field), tree (categories with "subdata"), execall, @rule (Rules).
// flags: L login + the caller's own records (user_id); S login + the records of the caller's
//   shop (supply_id); U login only; f:req=field filters on equal
//   values (a comma list: any of them); q:req=field filters on contained text; k:field=value fixed filter; id:req=field the
//   record(s) an info/upd/del names (comma lists allowed); c:field=value only records in that
//   state; m:req=field renames on write; s:field=value set on write (now: the time in seconds; uid: the caller's id);
//   ge:req=field, le:req=field keep records whose number is at least / at most the value;
//   w:key wraps the reply as {key: ...}; j:kind=field merges the record that field names;
//   v:view a named view (Rules.view); r:rec|id reply with the record or its id (else true);
//   p:field one column only.
package backend;

/**
 * Holds the whole route table as one text-block constant, one route per row, with lines starting
 * with '#' heading groups of related paths; the class has no methods, so nothing in it reads,
 * parses or checks the rows.
 */
final class Routes {
    static final String TABLE = """
        # start and config
        execAll none execall
        basic/version/GetVersion versions info f:type
        basic/config/GetShopConfig config info k:name=shop
        basic/config/GetXsyConfig config info k:name=site
        public/index config info k:name=shop
        basic/atvert/Lists adverts group f:flag_str=flag
        basic/nav/Lists navs all f:type
        basic/product/ProductSum products @productsum
        basic/notice/Lists notices @notices f:show_type
        basic/notice/Info notices info
        basic/category/Lists categories all f:category_id=parent_id
        basic/category/Listss categories tree id:category_id
        basic/product/IndexTwo categories all k:parent_id=0 w:list_category
        basic/geetest/GetConfig config info k:name=geetest
        user/user/GetAgreement config info f:type=type k:name=agreement p:content
        user/phonenumber/GetAuthInfo config info k:name=phoneauth
        user/user/Myservice services all
        app/report/Report reports add
        user/oss/GetOssUploadConf uploads @oss U
        user/oss/GetAliOssStsInfo config info k:name=alioss
        user/register/CaptchaSrc config info k:name=captcha p:src
        # areas
        basic/area/GetChildArea areas all f:code=pcode
        basic/area/GetHotArea areas all k:hot=1
        basic/area/GetAllArea areas @areatree
        cyrevel/area/Apply areaapplies save L r:id
        cyrevel/area/Myarea areaapplies info L
        user/phonenumber/Login none @onekey
        # account: register, log in, codes, passwords
        user/verify/GetMobileVerify codes @sendcode
        user/verify/GetEmailVerify codes @sendcode
        user/verify/CheckMobileVerify codes @checkcode
        user/verify/CheckSmsVerifyValid codes @checkcode
        user/verify/CheckEmailVerify codes @checkcode
        user/register/RegisterCheck codes @checkcode
        user/register/GetRegisterInfo config info k:name=register
        user/register/RegisterApp users @register
        user/register/Register users @register
        user/user/GetIntroducer users all f:province,city,county,town p:username
        user/user/CheckMobileExist users @exists
        user/login/Login users @login
        user/login/LoginBySms users @smslogin
        user/login/AutoLogin users @autologin U
        user/login/Logout users @logout U
        user/login/DisabledUser users @disable U
        user/password/editPwd users @editpwd U
        user/password/FindPwd users @findpwd
        user/password/ResetPwdByEmail users @findpwd
        user/password/CheckPwd users @checkpwd U
        user/password/CheckSet questions all p:question
        user/password/GetPwdQuestionDefault users @setquestions U
        user/password/GetPwdQuestion users @questions
        basic/atvert/GetActive users @answer
        user/password/CheckPwdQuestion users @answer
        user/login/GetSocialBindList socialbinds @sociallist U
        user/login/UnbindUser socialbinds del L id:type=type
        user/login/GetBindOrSocialInfo socialbinds @socialinfo
        user/login/BindUserBySocialPreCheck socialbinds @socialcheck
        user/login/BindUserBySocial socialbinds @socialbind U
        user/login/BindUserBySocialDoBind socialbinds @socialbind
        user/login/EmailBind users @bind U
        user/login/MobileBind users @bind U
        cyrevel/user/BindUserLists accountbinds all L j:users=bind_id v:user
        cyrevel/user/BindUser accountbinds @bindaccount U
        cyrevel/user/BindRelieve accountbinds del L id:bind_username=bind_username
        cyrevel/user/BindLogin accountbinds @bindlogin U
        # me: profile, settings
        user/user/getUserInfo users @userinfo
        user/user/GetOtherInfo users @userinfo
        user/user/SetUserInfo users @setinfo U m:avatar=logo,gender=sex
        user/robot/Name users @setinfo U
        user/fandom/EditFandomInfo users @setinfo U
        user/user/UserApprove approves save L s:status=0
        user/approve/GetApproveInfo approves @approveinfo U
        user/sign/Sign signs @sign L
        user/feedback/Add feedback add L m:file=image s:reply_status=0,create_time=now
        basic/feedback/Add feedback add L s:reply_status=0,create_time=now
        user/feedback/Lists feedback list L
        user/feedback/FeedBackInfo feedback info L
        user/history/getHistoryList history list L j:products=product_id v:history w:list
        user/history/DelHistory history del L id:ids
        user/favorite/SetFavorite favorites @fav U
        user/favorite/Delete favorites del L id:favId=favId f:favType
        user/favorite/GetFavoriteList favorites @favlist U
        # addresses
        user/address/lists addresses all L v:addr
        user/address/Info addresses info L
        user/address/DefaultAddress addresses info L k:is_default=1
        user/address/insert addresses add L m:contact=name,tel=mobile,address=detail
        user/address/update addresses upd L m:contact=name,tel=mobile,address=detail
        user/address/delete addresses del L
        user/address/setDefault addresses def L
        # products and shops
        basic/product/Listss products @productpage f:category_id,cid=category_id,recommend=recommend_type,uid=supply_id,brand_id,scateId=category_supply_id q:keyword=product_name k:is_show=1,status=1 ge:priceStart=sell_price le:priceEnd=sell_price
        basic/product/GetCategoryPropertySearchConditions brands @filter
        basic/product_ext/Info products @productext
        basic/product/Desc products info id:product_id p:content
        basic/brand/Lists brands list q:keyword=brand_name
        supply/product/GetProductDetail products @detail
        supply/product/GetSupplyProductInfo shops @shopinfo
        supply/supply/GetSupplyIndex shops @shopindex
        supply/supply/Lists shops @shops
        supply/supply/GetScreen config info k:name=screen
        basic/industry/AllLists industries @industries
        user/promotion/Info promotions info f:product_id
        buyer/evaluate/GetEvaluationByType evaluations @evalbytype
        buyer/groupbuy/Lists flashsales @sales j:products=product_id
        supply/shareorder/Lists groupbuys @sales j:products=product_id
        basic/industry/Lists industries list
        # cart and orders
        buyer/cart/Add cart @cartadd U
        buyer/cart/lists cart @cartlist U
        buyer/cart/Edit cart @cartedit U
        buyer/cart/Delete cart del L id:id=product_ext_id
        buyer/cart/GetNums cart @cartclasses U
        buyer/order/Preview orders @preview U
        buyer/order/GetValidDelivery pickups all f:suid=supply_id
        user/deductioncoupon/GetValidDeductionCouponList coupons all L k:status=0
        buyer/order/Create orders @order U
        buyer/order/GetStatusCount orders @counts U
        buyer/order/ExpressCur orders @expresscur U
        buyer/quickorder/CreateQuickOrder quickorders @quickorder U
        user/quickorder/GetQuickOrderList quickorders @quicklist L f:pay=status
        user/quickorder/CreateQrcode qrcodes @receiptcode U
        supply/quickorder/CreateQrcode qrcodes @receiptcode U
        user/invoice/InvoiceApplyView invoices info L id:order_no=order_no
        user/invoice/InvoiceApply invoices @invoice U
        user/invoice/HeaderLast invoices @headerlast L
        # wallet
        user/money/Wallet users @wallet U
        user/money/GetValidWallet users @wallets U
        user/money/Lists money @moneylist U
        user/money/GetTradeType tradetypes all
        user/transfer/Add users @transferconf U
        user/transfer/Insert transfers @transfer U
        user/transfer/Lists transfers list L f:wallet_type=wallet_type,to_bank=to_wallet_type w:list
        user/takecash/Add takecash @cashconf U
        user/takecash/Insert takecash @cash U
        user/takecash/Lists takecash @cashlist U
        user/takecash/Revoke takecash @cashrevoke U
        user/recharge/Add config info k:name=recharge
        user/recharge/Insert payments @recharge U
        user/recharge/Lists payments list L k:tname=recharge w:list
        user/bank/GetBankConf bankconf all
        user/bank/Lists banks all L w:list v:card
        user/bank/Insert banks @bankcard L m:truename=bankuser
        user/bank/Delete banks del L
        user/bank/SetDefault banks def L
        user/password/SetPwdQuestion coins info f:coin_symbol=symbol
        supply/supply/GetSupplyInfo shops info L v:myshop
        user/electvoucher/UserGetRechargeInfo config info k:name=voucher
        user/electvoucher/UserWithDraw vouchers @coinout U
        user/electvoucher/UserOutLogs vouchers list L f:symbol=coin_symbol w:list
        supply/electvoucher/GetSupplyOrderList vouchers list f:uid=supply_id w:list
        supply/electvoucher/GetSupplyBonusInfo vouchers list f:uid=supply_id w:list
        # offline recharge (OTC)
        user/financeuser/GetBankConf bankconf all
        user/financeuser/Lists remitcards list L w:list
        user/financeuser/Add remitcards info L
        user/financeuser/Insert remitcards save L
        user/remittance/Add config info k:name=remittance
        user/remittance/Insert remittances add L s:status=0
        user/remittance/Lists remittances @remitlist U
        user/remittance/Details remittances @remitinfo U
        user/remittance/Approve remittances @remitpass U
        # team, pick-up and delisting zones
        cyrevel/user/Index users @team U
        cyrevel/zhaipai/DLists zhaipai @zhaipai U
        cyrevel/zhaipai/Buy zhaipaibuys @zhaipaibuy U
        cyrevel/zhaipai/Claim zhaipaibuys @zhaipaiclaim U
        cyrevel/zhaipai/CheckBuy zhaipaibuys @zhaipaicheck U
        cyrevel/cangdan/Lists cangdan @cangdan U
        cyrevel/cangdan/Buy cangdan add L s:type=0,type_name=买入
        cyrevel/cangdan/Sell cangdan add L s:type=1,type_name=卖出
        # articles
        basic/article/Info articles @article
        user/article/Info articles info L
        user/article/Lists articles list L
        user/article/Add articles add L s:u_time=now
        user/article/Edit articles upd L s:u_time=now
        user/article/Del articles del L
        user/grouparticle/Add articles add L
        user/grouparticle/Edit articles upd L
        user/grouparticle/ListsMy articles list L f:group_id
        basic/article/ArticleOperate articleops save L f:article_id,type
        basic/article/ArticleLike remarklikes @remarklike U
        basic/article/ArticleRemarkLists remarks @remarks f:id=article_id
        basic/article/ArticleRemarkInfo remarks @remark
        basic/article/ArticleRemark remarks add L m:id=article_id r:rec
        basic/article/ArticleRemarkDelete remarks del L
        basic/article/ArticleReplyLists replies @remarks f:id=remark_id
        basic/article/ArticleReply replies add L m:id=remark_id r:rec
        basic/article/ArticleReplyReply replies @replyreply L
        basic/article/ArticleReplyDelete replies del L
        user/share/GetShareData shares @share L
        app/friend/getShareData shares add L r:rec
        # social: posts, skills, fans, groups
        user/fandom/Lists posts @posts f:uid=user_id v:post
        user/fandom/Insert posts add L
        user/fandom/Delete posts del L
        user/fandom/Reply postreplies @postreply L
        user/fandom/DeleteReply postreplies del L
        user/fandom/ThumbsUp postlikes save L f:id=post_id m:id=post_id
        user/fandom/DeleteThumbsUp postlikes del L id:id=post_id
        user/skill/ExchangeLists exchanges @exchanges q:keywords=remark
        user/skill/ExchangeAdd exchanges add L
        user/skill/ExchangeDelete exchanges del L id:skill_exchange_id
        user/skill/ExchangeThumbup exchangeops add L s:op=thumbup
        user/skill/ExchangeComment exchangeops add L s:op=comment r:id
        user/skill/ExchangeReply exchangeops add L s:op=reply r:id
        user/skill/SkillLists skills all
        user/skill/SkillListsGoodAt goodat all L
        user/skill/SkillSetGoodAt goodat @goodat L
        user/skill/SkillAdd skills add U
        user/fans/Follow fans save L f:username=target
        app/fans/follow fans save L f:username=target
        app/fans/cancel fans del L id:username=target
        app/fans/followLists fans all L
        app/fans/lists fans all f:username=target
        app/fans/find users all q:keyword=nickname v:user
        app/user/search users all q:keyword=username v:user
        app/user/fetch users info id:username=username v:user
        app/friend/lists fans all L
        app/groupchat/lists groupchats all L
        app/groupchat/fetch groupchats info
        app/groupchat/add groupchats add L r:rec
        app/groupchat/update groupchats upd L
        app/groupchat/delete groupchats del L
        group/chkUserInGroup groupchats info
        # merchant: store, products, categories, specs, freight, orders, refunds, vouchers
        user/register/Enter shops save L s:status=0 s:id=uid m:address_detail=address,detail=address
        user/register/EnterInfo shops @enterinfo U
        user/register/CreateEnterOrder enterorders @enterorder U
        supply/supply/SetSupplyInfo shops save L m:shop_name=name,logo_img=logo,mobileshophome_images=banner_wap
        supply/report/GetSupplyReport orders @report U
        supply/product/Lists products list L f:is_show,status v:myproduct
        supply/product/Add products @releaseform U
        supply/product/Insert products @release U m:desc=content
        supply/product/Update products @release U m:desc=content
        supply/product/OnOff products upd L id:id_str
        supply/product/UpdateScategory products upd L id:id_str m:scategory_id=category_supply_id
        supply/product/Delete products del L
        supply/product/GetCategoryLower categories all q:cname=category_name v:pcat
        supply/product/GetPriceField config info k:name=pricefield
        supply/product/GetSpecByCategory specs all f:category_id=cid v:spec
        supply/product/GetSpecBySupply specs all L v:spec
        supply/product/InsertSpecAndSpecValue specs @addspec L
        supply/product/UpdateSpecName specs upd L id:spec_id
        supply/product/InsertSpecValue specvalues add L
        supply/product/DeleteSpecValue specvalues del L id:spec_value_id
        supply/product/DeleteSpecAndSpecValue specs del L id:spec_id
        supply/category/Lists scategories @scategories
        supply/category/Insert scategories add L
        supply/category/Update scategories upd L
        supply/category/Delete scategories del L
        supply/freight/FreightList freights list L v:freight
        supply/freight/FreightInfo freights info L v:freight
        supply/freight/FreightInsert freights add L
        supply/freight/FreightUpdate freights upd L
        supply/freight/FreightDelete freights del L
        supply/freight/Delete freights del L id:freightExtId
        supply/freight/FreightConfig config info k:name=freight
        supply/freight/FreightRegion areas @areatree
        supply/sorder/Lists orders list S f:_search_aal_status=status w:list v:sorder
        buyer/order/view orders @orderinfo U
        supply/sorder/Send orders upd S id:order_id c:state=waitSend s:status=2,state=waitConfirm,statusName=待收货,transmit_time=now
        supply/sorder/CloseOrder orders @close S c:state=waitPay s:status=-1,state=closed,statusName=已关闭
        supply/order/GetTicketInfo tickets @ticketinfo U
        supply/order/UseTicket tickets upd S id:ticket_no=ticket_no c:status=1 s:status=2,use_time=now
        basic/refund/Lists refunds @refundlist S
        basic/refund/View refunds info S id:refund_id=refund_no v:refund
        basic/refund/Logs refundlogs all f:refund_id v:refundlog
        supply/refund/Info refunds @refundsum S
        supply/refund/SellerSay refundlogs add L
        supply/refund/Guestbook refundlogs add L m:refund_no=refund_id
        supply/refund/AgreeReturnRefund refunds @refundstep S c:refund_status_en=waitAgree|refuseApply s:refund_status_en=waitBack
        supply/refund/AgreeOnlyRefund refunds @refundstep S c:refund_status_en=waitAgree|refuseApply|refuseConfirm s:refund_status_en=success
        supply/refund/Confirm refunds @refundstep S c:refund_status_en=waitBack|waitConfirm|refuseConfirm s:refund_status_en=success
        supply/refund/RefuseRefund refunds @refundstep S c:refund_status_en=waitAgree s:refund_status_en=refuseApply
        supply/refund/RefuseConfirm refunds @refundstep S c:refund_status_en=waitConfirm s:refund_status_en=refuseConfirm
        supply/refund/GetRefuseReason reasons all v:reason
        # taobaoke
        api_module/taobaoke/buyer/tbk/TaobaoAll tbkitems @tbkpage f:cid=category_id,brand_id q:keyword=title
        api_module/taobaoke/buyer/tbk/TaobaoLikes tbkitems @tbkpage f:cid=category_id q:keyword=title v:tbklike
        api_module/taobaoke/buyer/tbk/TaobaoPwd tbkcodes @kouling U
        api_module/taobaoke/buyer/tbk/GetInviteUrl config info k:name=invite p:url
        buyer/tbk/TaobaoDetail tbkitems @tbkdetail
        buyer/tbk/TaobaoItem tbkitems info id:num_iid=num_iid
        buyer/tbk/TaobaoAddFav tbkfavs save L f:num_iid
        buyer/tbk/TaobaoDelFav tbkfavs del L f:num_iid
        buyer/tbk/TaobaoFavList tbkfavs list L
        buyer/tbk/TaobaoIncome tbkorders @tbkincome L
        # own names: calls whose path is not in the tree (their sender classes are missing)
        upload uploads add
        user/upload/Upload uploads @upload U
        user/log/CheckLogUpload config info k:name=logupload
        user/verify/GetSmsCode codes @sendcode
        buyer/order/Lists orders list L f:status=state q:keyword=order_no w:list
        buyer/order/Info orders @orderinfo U
        buyer/order/GetOrderNum orders @counts U
        buyer/order/Close orders @close L id:orderId c:state=waitPay s:status=-1,state=closed,statusName=已关闭
        buyer/order/Confirm orders @receive U
        buyer/order/Remind orders upd L id:orderId c:state=waitSend s:is_remind=1
        buyer/order/EditAddress orders upd L id:orderId c:state=waitPay m:addressId=address_id
        buyer/order/Express orders @express U
        buyer/order/Refund refunds @buyrefund U
        buyer/order/Reject refunds add L m:orderId=order_id s:status=0
        buyer/order/RejectReasons reasons all
        buyer/evaluate/Add evaluations @evaluate U
        buyer/evaluate/Lists evaluations all L f:orderId=order_id
        buyer/evaluate/ReAdd evaluations @reevaluate U
        user/invoice/Inquire invoices info L id:order_id=order_id
        user/pay/GetPayConf orders @payconf U
        user/pay/Pay orders @pay U
        user/pay/GetPayStatus payments @paystatus U
        user/im/CheckImReg users me U v:user
        """;
}
