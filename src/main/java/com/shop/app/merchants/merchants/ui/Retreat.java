/*
 * Merchant refund dashboard screen. Each time the screen resumes it posts a refund-summary request
 * under request code 1. OnMessageResponse parses the reply into a Retreatbean and fills in the
 * pending count and the latest-refund row. Each status tile, and the pending count, opens
 * RetreatList with a title and a status filter. The time label opens Auditing, and the title-bar
 * back button closes the screen. The okHttps instance is created in initData and is used by both
 * the request method and the response parser.
 */
package com.shop.app.merchants.merchants.ui;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import com.google.gson.reflect.TypeToken;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.merchants.supply.api.ApiUrls;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.Retreatbean;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;

public class Retreat extends BaseActivity implements View.OnClickListener,BusinessResponse {

    /**
     * This one field is reassigned on every tile click, so it only ever holds the intent most
     * recently launched.
     */
    public Intent intent;
    /**
     * Built in initData. getRefundByType needs it to send the request, and OnMessageResponse needs
     * its Gson to parse the reply.
     */
    public OkHttps okHttps;

    public TextView numText;
    public TextView timeText;
    public TextView typeText;
    /**
     * The latest-refund row. It is made visible only when the reply carries a refund number, and
     * the code shown here never hides it again.
     */
    public LinearLayout zuiJinLinearLayout;

    @Override
    public void OnMessageResponse(int what, String json) {
       // Code 1 matches the last argument that getRefundByType passes to httppost. Any other code
       // is ignored.
       switch (what){
           case 1:
               // An empty body skips parsing entirely and leaves every view as it was.
               if(!TextUtils.isEmpty(json)){
                   try {
                       Retreatbean retreat = okHttps.getGson().fromJson(json, new TypeToken<Retreatbean>() {}.getType());
                       numText.setText(retreat.getWait_deal_num());
                       // the latest refund row is only shown when there is one
                       if(retreat.getLast_refund()!=null&&!TextUtils.isEmpty(retreat.getLast_refund().getRefund_no())){
                           zuiJinLinearLayout.setVisibility(View.VISIBLE);
                           // The visible text is a fixed resource string with the formatted time
                           // appended to it.
                           timeText.setText(getString(ResourceIds2.app_string_351)+retreat.getLast_refund().getFormat_time());
                           typeText.setText(retreat.getLast_refund().getRefund_type());
                       }
                   }catch (Exception e){
                       // If parsing or filling the views throws, the count falls back to "0". The
                       // latest-refund row keeps whatever state it had before.
                       numText.setText("0");
                   }
               }
               break;
       }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every tile below routes to onClick. numText and timeText are given the same listener
        // further down, so they act as tiles too.
        findViewById(ResourceIds.fahuo).setOnClickListener(this);
        findViewById(ResourceIds.btn_titlebar_left).setOnClickListener(this);
        findViewById(ResourceIds.shouhuo).setOnClickListener(this);
        findViewById(ResourceIds.jujuetuikuan).setOnClickListener(this);
        findViewById(ResourceIds.daishouhuo).setOnClickListener(this);
        findViewById(ResourceIds.pingzheng).setOnClickListener(this);
        findViewById(ResourceIds.guanbi).setOnClickListener(this);
        findViewById(ResourceIds.kefu).setOnClickListener(this);
        findViewById(ResourceIds.quanbu).setOnClickListener(this);
        findViewById(ResourceIds.wancheng).setOnClickListener(this);
        findViewById(ResourceIds.tuikuanchenggong).setOnClickListener(this);
        numText = (TextView) findViewById(ResourceIds.numTextView);
        numText.setOnClickListener(this);
        timeText = (TextView) findViewById(ResourceIds.timeTextView);
        timeText.setOnClickListener(this);
        typeText = (TextView) findViewById(ResourceIds.typeTextView);
        zuiJinLinearLayout = (LinearLayout) findViewById(ResourceIds.zuijinLinearLayout);
    }

    @Override
    public void initData() {
        super.initData();
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to a fixed status string, sent as the "status" extra along with a
        // title. RetreatList finishes at once when "status" is null, which is why the "all" tile
        // passes an empty string instead.
        int id = v.getId();
        if(id == ResourceIds.fahuo){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_340));
            intent.putExtra("status","waitSend");
            startActivity(intent);
        }else if(id == ResourceIds.btn_titlebar_left){
            finish();
        }else if(id == ResourceIds.shouhuo){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_341));
            intent.putExtra("status","confirmRefused");
            startActivity(intent);
        }else if(id == ResourceIds.jujuetuikuan){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_342));
            intent.putExtra("status","refundRefused");
            startActivity(intent);
        }else if(id == ResourceIds.daishouhuo){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_343));
            intent.putExtra("status","waitConfirm");
            startActivity(intent);
        }else if(id == ResourceIds.pingzheng){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_344));
            intent.putExtra("status","waitSay");
            startActivity(intent);
        }else if(id == ResourceIds.guanbi){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_345));
            intent.putExtra("status","closed");
            startActivity(intent);
        }else if(id == ResourceIds.tuikuanchenggong){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_346));
            intent.putExtra("status","success");
            startActivity(intent);
        }else if(id == ResourceIds.kefu){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_347));
            intent.putExtra("status","waitCs");
            startActivity(intent);
        }else if(id == ResourceIds.numTextView){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_348));
            intent.putExtra("status","waitDeal");
            startActivity(intent);
        }else if(id == ResourceIds.quanbu){
            intent = new Intent(this, RetreatList.class);
            // An empty status string means no status filter, yet it is still non-null, so
            // RetreatList accepts it.
            intent.putExtra("title", getString(ResourceIds2.me_corder_all));
            intent.putExtra("status","");
            startActivity(intent);
        }else if(id == ResourceIds.wancheng){
            intent = new Intent(this, RetreatList.class);
            intent.putExtra("title", getString(ResourceIds2.app_string_350));
            intent.putExtra("status","completed");
            startActivity(intent);
        }else if(id == ResourceIds.timeTextView){
            // Opens Auditing with no extras at all, unlike RetreatList.openAuditing, which passes
            // the refund number.
            intent = new Intent(this, Auditing.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayoutAlt(R.layout.activity_retreat);
        // Tints the status bar with the app's default button colour once the layout is in place.
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.default_button_color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume means the count and the latest row refresh after coming back
        // from any list or audit screen.
        getRefundByType();
    }

    public final void getRefundByType() {
        // The request sends the default parameter set with no extra keys. Request code 1 routes
        // the reply to OnMessageResponse.
        okHttps.httppost(ApiUrls.refundInfoUrl,okHttps.getCanshuPaixu(),false,1);
    }
}
