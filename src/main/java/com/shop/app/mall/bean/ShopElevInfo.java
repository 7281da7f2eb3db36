package com.shop.app.mall.bean;

//收入：0.00元	 昨日收入：0.00元	日累计收入：0.00元
//进货券：0张  进货券：0张  已使用：0张
//总积分：2017180.70分	总评分：6.77分
public class ShopElevInfo {
    /**
     * All values are strings, though the sample sends voucher totals as numbers; Gson turns those
     * numbers into text.
     */
    public String income;
    public String bonus_yesterday_total;//昨日
    public String bonus_day;//日累计
    public String bonus_total;//总积分

    public String voucher_total;//总数量
    public String voucher_remain_total;//剩余
    public String rules;

    /*{
	"code": 1,
	"data": {
		"income": "0.00",//收入
		"voucher_total": 0,//总数量
		"bonus_day": "0.00",//日累计
		"bonus_yesterday_total": "0.00",//昨日
		"bonus_total": "2022180.70",//总评分
		"voucher_remain_total": 0,//剩余
		"rules": "小提示长按识别时强制关掉菜单，可以先按home键退出程序再识别"
	},
	"message": 1560170018,
	"info": "获取成功"
    }
*/

}
