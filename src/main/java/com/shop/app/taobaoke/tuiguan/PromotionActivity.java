/*
 * Shows promotion income figures and links to the help, order and favourites pages. initViews
 * looks up the views, wires the click handlers and creates a MainRespostory, whose response
 * LiveData is observed with this activity as lifecycle owner. Each onResume calls refreshData,
 * which requests income, and responses tagged "TBK_GET_INCOME" reach showIncome. The help and
 * order handlers open the Web screen on URLs built from HttpMethods.BASE_SITE, carrying the
 * account's access token, or "app" when there is none.
 */
package com.shop.app.taobaoke.tuiguan;

import app.core.AppState;
import app.dialog.SimpleDialog;
import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.app.taobaoke.tbkbasemall.Collectiontbk;
import com.shop.app.taobaoke.tbkbasemall.model.Tuiguangshouyi;
import com.shop.app.taobaoke.viewmodel.MainRespostory;

import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.my.Web;

import java.util.TreeMap;

public class PromotionActivity extends BaseActivity {

    public LinearLayout collectionLayout;
    public TextView getCommissionText,rewardNumText, infoText, countText,
            orderText, collectionText,incomeText, titleText, income2Text;
    public LinearLayout orderLayout;
    public ImageView returnLeftIcon;
    /**
     * refreshData dereferences this, so it must be created in initViews before the first onResume.
     */
    public MainRespostory respostory;

    @Override
    public void initViews() {
        super.initViews();
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.color_FF4C4C));
        collectionLayout = findViewById(ViewIds.shoucangLinearLayouts);
        returnLeftIcon = findViewById(ViewIds.iv_return_left);
        orderLayout = findViewById(ViewIds.lin_dingdan);
        titleText = findViewById(ViewIds.tv_title_s);
        TextView guizeText = findViewById(ViewIds.tv_tg_guize);
        infoText = findViewById(ViewIds.tv_info);
        countText = findViewById(ViewIds.tv_bishu);
        TextView mingxiText = findViewById(ViewIds.tv_mingxi);
        collectionText = findViewById(ViewIds.tv_colection);
        orderText = findViewById(ViewIds.tv_order);
        TextView yugushouru = findViewById(ViewIds.tv_yugushouru);
        incomeText = findViewById(ViewIds.tv_shouru);
        TextView yugushouru1 = findViewById(ViewIds.tv_yugushouru1);
        income2Text = findViewById(ViewIds.tv_shouru2);
        ImageView dayImage = findViewById(ViewIds.iv_dayimage);

        rewardNumText = findViewById(ViewIds.tv_fukuangnum);
        getCommissionText = findViewById(ViewIds.tv_gettongzheng);
        // The two estimated-income labels open different dialogs: tv_yugushouru1 opens the rule
        // dialog and tv_yugushouru opens the help dialog.
        yugushouru1.setOnClickListener(v->{
            showRuleDialog();
        });
        yugushouru.setOnClickListener(v->{
            showHelpDialog();
        });

        // The token goes into the device query parameter. With no account, or an empty token, the
        // literal "app" is sent, e.g. BASE_SITE + "/wap/#/help?device=app".
        guizeText.setOnClickListener(v->{
            Account account = AppState.getInstance().getAccount();
            String accessToken ;
            if (account == null || TextUtils.isEmpty(account.getAccessToken()))
                accessToken = "app";
            else
                accessToken=account.getAccessToken() ;
            Intent intent = new Intent(this, Web.class);
            intent.putExtra("title", getString(StringResIds.tbkmal_string_102));
            intent.putExtra("url",  HttpMethods.BASE_SITE + "/wap/#/help?device=" + accessToken);
            startActivity(intent);

        });

        // Uses the same token fallback as the help link, but opens the order page under its own
        // title string.
        orderLayout.setOnClickListener(v->{
            Account account = AppState.getInstance().getAccount();
            String accessToken ;
            if (account == null || TextUtils.isEmpty(account.getAccessToken()))
                accessToken = "app";
            else
                accessToken=account.getAccessToken() ;
            Intent intent = new Intent(this, Web.class);
            intent.putExtra("title", getString(StringResIds.tbkmal_string_103));
            intent.putExtra("url",  HttpMethods.BASE_SITE + "/wap/#/tbk/order?device=" + accessToken);
            startActivity(intent);
        });

        returnLeftIcon.setOnClickListener(v->{
            finish();
        });
        collectionLayout.setOnClickListener(v->{
            startActivity(new Intent(this, Collectiontbk.class));
        });
        respostory = new MainRespostory();
        // The observer follows this activity's lifecycle, and responses with any other tag are
        // ignored. The payload is cast to Tuiguangshouyi, so this tag must carry that type.
        respostory.getResponse().observe(this, model -> {
            if ("TBK_GET_INCOME".equals(model.tag)) showIncome((Tuiguangshouyi) model.data);
        });

    }

    /**
     * An empty TreeMap is sent, so no parameters come from here. The result comes back through the
     * observer set in initViews, not as a return value.
     */
    public final void refreshData(){
        TreeMap<String, Object> params = new TreeMap<>();
        respostory.getTbkIncome(params);
    }

    /** Favourites, orders (count and amount, today's count) and estimated income (today, this month, last month). */
    public void showIncome(Tuiguangshouyi income){
        collectionText.setText(income.getFav_num());
        countText.setText(income.getAll_orders_num());
        orderText.setText(income.getAll_orders());
        // The field names don't match what they show: rewardNumText holds today's order count, and
        // getCommissionText holds last month's estimated income.
        rewardNumText.setText(income.getToday_orders());
        incomeText.setText(income.getToday_ytc());
        income2Text.setText(income.getMonth_ytc());
        getCommissionText.setText(income.getLast_month_ytc());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayoutAlt(R.layout.activity_promotion);
    }

    /**
     * Refreshing on every resume reloads the figures after returning from the web, order or
     * favourites screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Inflates the rule layout into a SimpleDialog with an empty title; the cancel view dismisses
     * it.
     */
    public void showRuleDialog(){
        View layout_info = LayoutInflater.from(this).inflate(R.layout.tg_shouyi_help_shang, null);
        SimpleDialog dialog = new SimpleDialog(this, layout_info, "");
        dialog.show();
        TextView contentText = layout_info.findViewById(ViewIds.tv_contents);
        layout_info.findViewById(ViewIds.tv_cancle).setOnClickListener(v-> dialog.dismiss());
    }

    /**
     * Works like showRuleDialog, but inflates the help layout instead.
     */
    public void showHelpDialog(){
        View layout_info = LayoutInflater.from(this).inflate(R.layout.tg_shouyi_help, null);
        SimpleDialog dialog = new SimpleDialog(this, layout_info, "");
        dialog.show();
        TextView contentText = layout_info.findViewById(ViewIds.tv_contents);
        layout_info.findViewById(ViewIds.tv_cancle).setOnClickListener(v-> dialog.dismiss());
    }

}
