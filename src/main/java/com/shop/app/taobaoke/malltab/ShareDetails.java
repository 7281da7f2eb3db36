/*
 * Android screen for sharing one product. initViewAndData reads the product fields from the
 * launching Intent, closes the screen when the id is blank, and copies the fields into
 * yunDuodetailsBean. It then runs initViews, which binds the views and click handlers, and then
 * initGridView, which attaches the image grid and fills the text. The server request and reply
 * path goes through the view model's repository, and every reply comes back to onResponse under a
 * string tag. isSelect and dataList together record which picture the share button sends: the main
 * image or one grid image.
 */
package com.shop.app.taobaoke.malltab;

import app.ui.base.PermissionResultCallback;
import app.core.base.share.ShareHelper;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import app.dialog.MessageDialog;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.res.ids.DrawableIds;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;
import app.shop.tbk.share.ShareDetailsAdapter;
import ui.page.PermissionDialog;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.malltab.bean.KouLingBean;
import com.shop.app.taobaoke.malltab.bean.ShareDetailsBean;
import com.shop.app.taobaoke.malltab.bean.Small_images;
import com.shop.app.taobaoke.malltab.bean.YunDuodetailsBean;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.ActivityRouter;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ShareDetails extends BaseActivity<MainViewModle> implements View.OnClickListener {


    public Intent intent;
    public TitleBarView titleBarView;
    /**
     * Storage write permission that the share button asks for before it builds the shared picture.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     *  商品id
     **/
    public String numIid;
    /**
     *  优惠卷
     **/
    public String couponClickUrl;
    /**
     *  价格
     **/
    public String couponFinalPrice;
    /**
     *  预估价格
     **/
    public String profit;
    /**
     * 主图地址
     * **/
    public String pictUrl;
    /**
     * 折扣价
     * **/
    public String zkFinalPrice;
    /**
     * 商品图片列表
     * **/
    public Small_images small_images;

    public KouLingBean kouLingBean;
    public YunDuodetailsBean yunDuodetailsBean;

    /**
     * 第一张图
     * */
    public ImageView oneimg;
    public TextView titleTextView;
    public TextView yuguTextView;
    public TextView zaishoujiaTextView;
    public TextView quanhoujiaTextView;
    public TextView koulingTextView;
    public TextView kaitongTextView;
    public PermissionDialog openDialog;
    public String title;
    public String shareUrl;
    public NoScrollGridView gridView;

    /**
     * True means the main image is the chosen share picture; false means a grid item marked in
     * dataList is chosen.
     */
    public boolean isSelect =true;

    /**
     * Backing list owned by this screen and shared with adapter; each change to it is followed by
     * notifyDataSetChanged so the grid redraws.
     */
    public List<ShareDetailsBean> dataList = new ArrayList<>();
    public ShareDetailsAdapter adapter;
    public ImageView selectImageView;
    public LinearLayout guizeLinearLayout;



    @Override
    public int getLayoutId( Bundle savedInstanceState) {//初始化布局
        return R.layout.activity_sharedetails_tbk;
    }

    @Override
    public void initViewAndData( Bundle savedInstanceState) {//初始化数据和页面
        intent = getIntent();

        // Only num_iid is validated; every other extra may be null and is passed on as it is.
        numIid = intent.getStringExtra("num_iid");
        couponClickUrl = intent.getStringExtra("coupon_click_url");
        couponFinalPrice = intent.getStringExtra("coupon_final_price");
        intent.getStringExtra("coupon");
        profit = intent.getStringExtra("profit");
        pictUrl = intent.getStringExtra("pict_url");
        zkFinalPrice = intent.getStringExtra("zk_final_price");
        small_images = (Small_images) intent.getSerializableExtra("small_images");
        intent.getStringExtra("volume");
        title = intent.getStringExtra("title");
        intent.getStringExtra("type");

        // A null or whitespace-only id shows a toast, closes the screen and returns, so no views
        // or handlers are set up.
        if (null==numIid || numIid.trim().length()<1){
            Toast.makeText(this, getString(StringResIds.tbkmal_string_74), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // This bean is the source for most of the values in requestKouLing; a later product detail
        // reply replaces it as a whole.
        yunDuodetailsBean = new YunDuodetailsBean();
        yunDuodetailsBean.setNum_iid(numIid);
        yunDuodetailsBean.setCoupon_click_url(couponClickUrl);
        yunDuodetailsBean.setCoupon_final_price(couponFinalPrice);
        yunDuodetailsBean.setProfit(profit);
        yunDuodetailsBean.setZk_final_price(zkFinalPrice);
        yunDuodetailsBean.setTitle(title);
        yunDuodetailsBean.setPict_url(pictUrl);

        // The Intent's image list is wrapped in the bean's own nested type so the request can read
        // it in the same shape as a server detail.
        if (small_images!=null){
            YunDuodetailsBean.SmallImages smallImages = new YunDuodetailsBean.SmallImages();
            smallImages.setString(small_images.getString());
            yunDuodetailsBean.setSmall_images(smallImages);
        }



        // initViews must run first: initGridView uses gridView, guizeLinearLayout and
        // selectImageView, which are bound there.
        initViews();
        initGridView();


    }

    public void initGridView() {

        guizeLinearLayout.setVisibility(View.VISIBLE);
        adapter = new ShareDetailsAdapter(this, dataList);
        gridView.setAdapter(adapter);
        // Tapping a grid image makes it the only marked item, switches the main image's tick to
        // the unchosen icon and sets isSelect to false, so sharing uses that image.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int size = dataList.size();

                for (int i =0 ;i<size;i++){
                    dataList.get(i).setSelect(false);
                }

                dataList.get(position).setSelect(true);
                adapter.notifyDataSetChanged();
                selectImageView.setImageResource(DrawableIds.business_spec_unchoose);
                isSelect = false;


            }
        });


        // Called only after adapter exists, because fillProductInfo ends with
        // adapter.notifyDataSetChanged.
        fillProductInfo();
    }


    /**
     * Builds parallel key and value arrays, paired by index, and sends them as the request whose
     * reply arrives under TBK_GET_KOULING. It shows the loading indicator before the call.
     */
    public final void requestKouLing(){

        String small_imagesStr = "";
        if (yunDuodetailsBean.getSmall_images()!=null){
            small_imagesStr = yunDuodetailsBean.getSmall_images().getString().toString();
        }
        // The first and last characters of the list text are removed, so a bracketed text like [a,
        // b] is sent as a, b.
        if (!TextUtils.isEmpty(small_imagesStr)){
            small_imagesStr = small_imagesStr.substring(1, small_imagesStr.length() - 1);
        }
        // numIid and profit come from the Intent fields, while the other values come from
        // yunDuodetailsBean, which a detail reply may already have replaced.
        String keys[] = new String[]{"num_iid","coupon_click_url","profit","zk_final_price","coupon_final_price","title","pict_url","small_images"};
        String values[] = new String[]{numIid,yunDuodetailsBean.getCoupon_click_url(),
                profit,yunDuodetailsBean.getZk_final_price(),
                yunDuodetailsBean.getCoupon_final_price(),yunDuodetailsBean.getTitle(),
                yunDuodetailsBean.getPict_url(),small_imagesStr};
        showLoading();
        getViewModel().getRepository().tbkGetKouLing(keys,values);

    }
    /**
     * Its reply arrives under TBK_GET_URL and fills shareUrl.
     */
    public final void requestShareUrl(){
        getViewModel().getRepository().getUrl(null,null);
    }


    public void initViews() {

        /**
         * 状态栏和标题栏
         * **/
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));

        titleBarView  = (TitleBarView) findViewById(ViewIds.title_bar);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        gridView=  findViewById(ViewIds.gridview);


        /**
         * 复制淘口令
         * **/
        findViewById(ViewIds.koulingTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the title, both price lines and the code line, each on its
                // own line, followed by a fixed closing line.
                cm.setPrimaryClip(ClipData.newPlainText("Label", titleTextView.getText().toString() + "\n"+ zaishoujiaTextView.getText().toString() + "\n" +
                        quanhoujiaTextView.getText().toString() + "\n" + koulingTextView.getText().toString()+ "\n打开【手机淘宝】即可查看"));
                ToastUtil.showDebounced(getString(StringResIds.tbkmal_string_75));

            }
        });

        /**
         * 立即分享
         * **/
        findViewById(ViewIds.fenxiangTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share only proceeds when all permissions are granted; a denial does nothing.
                requestPermissions(permissions, new PermissionResultCallback() {

                    @Override
                    public void onDenied(List<String> permissionsNotGranted) {

                    }

                    @Override
                    public void onAllGranted() {
                        String img="";
                        // When the main image is chosen, it uses the picture from the code reply,
                        // and stays empty if that reply has not arrived yet.
                        if (isSelect){
                            if (kouLingBean != null) {
                                img = kouLingBean.getPict_url();
                            }
                        }else {
                            int size = dataList.size();
                            // This loop keeps the image of the last marked item; if no item is
                            // marked, img is left empty.
                            for (int i =0 ;i<size;i++){
                                if (dataList.get(i).isSelect()){
                                    img = dataList.get(i).getImg();
                                }
                            }

                        }
                        ShareHelper helper = new ShareHelper(ShareDetails.this);
                        helper.setTitleAndImage(title,img);
                        helper.shareBySystem("pic", numIid, null);
                    }
                });
            }
        });

        /**
         * 佣金规则
         * **/
        findViewById(ViewIds.guizeTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog dialog = new MessageDialog(ShareDetails.this, getString(StringResIds.tbkmal_string_76));
                dialog.setDescription("此处显示的佣金为卖家设置的佣金，最终以实际成交价格计算结果为准");
                dialog.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onYes() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        titleTextView = (TextView) findViewById(ViewIds.titleTextView);
        yuguTextView = (TextView) findViewById(ViewIds.yuguTextView);
        zaishoujiaTextView = (TextView) findViewById(ViewIds.zaishoujiaTextView);
        quanhoujiaTextView = (TextView) findViewById(ViewIds.quanhoujiaTextView);
        koulingTextView = (TextView) findViewById(ViewIds.koulingTextView1);
        kaitongTextView = (TextView) findViewById(ViewIds.kaitongTextView);
        oneimg = (ImageView) findViewById(ViewIds.oneimg);

        // Same toggle as the tick icon below: it clears every grid mark and flips isSelect,
        // showing c1_tbk when the main image is chosen and c2_tbk when it is not.
        oneimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int size = dataList.size();

                for (int i =0 ;i<size;i++){
                    dataList.get(i).setSelect(false);
                }

                adapter.notifyDataSetChanged();

                isSelect = !isSelect;
                selectImageView.setImageResource(isSelect?DrawableIds.c1_tbk:DrawableIds.c2_tbk);
            }
        });

        selectImageView = (ImageView) findViewById(ViewIds.selectImageView);
        selectImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int size = dataList.size();

                for (int i =0 ;i<size;i++){
                    dataList.get(i).setSelect(false);
                }

                adapter.notifyDataSetChanged();
                isSelect = !isSelect;
                selectImageView.setImageResource(isSelect?DrawableIds.c1_tbk:DrawableIds.c2_tbk);

            }
        });
        // The dialog is created on the first tap and reused on later taps.
        kaitongTextView.setOnClickListener((View clickedView) -> {
            if (openDialog != null) {
                openDialog.dismiss();
                openDialog.show();
            } else {
                // With no share URL yet, the confirm only requests one, and the page opens on a
                // later tap after the TBK_GET_URL reply has set shareUrl.
                openDialog = new PermissionDialog(ShareDetails.this, clickedView1 -> {
                    openDialog.dismiss();
                    if (TextUtils.isEmpty(shareUrl)){
                        requestShareUrl();
                    }else {
                        // Opens the Web screen through the router by class name, passing the share
                        // URL and a title.
                        Intent intent = ActivityRouter.getIntent(this, "common.app.my.Web");
                        intent.putExtra("url", shareUrl);
                        intent.putExtra("title", getString(StringResIds.tbkmal_string_77));
                        startActivity(intent);
                    }
                });
                openDialog.show();
            }
        });


        guizeLinearLayout  = (LinearLayout) findViewById(ViewIds.guizeLinearLayout);





    }

    @Override
    public void onResponse(String type, Object object) {
        // A non-null detail replaces the bean, asks for a new code built from it and redraws the
        // text and images from it.
        if (type.equals("GET_TBK_PRODUCT_DETAIL")){//获取详情
            YunDuodetailsBean detail = (YunDuodetailsBean) object;
            if (null !=detail){
                yunDuodetailsBean = detail;
                requestKouLing();
                fillProductDetail(yunDuodetailsBean);
            }
        }else if (type.equals("TBK_GET_KOULING")){//获取淘口令
            // The reply is used without a null check; it sets the main image, the code line and
            // then the commission and activation state.
            KouLingBean bean  = (KouLingBean) object;
            kouLingBean = bean;

            ImageLoadUtils.loadImageWithSharedOptions(this, bean.getPict_url(),oneimg);

            // The code line is the prefix string, then the code from getPwd, then a trailing
            // comma.
            koulingTextView.setText(getString(StringResIds.tbkmal_string_84)+bean.getPwd()+"，");

            showKouLingInfo();

        }else if (type.equals("TBK_GET_URL")){//生成分享链接
            // An empty reply leaves any earlier shareUrl in place.
            if (!TextUtils.isEmpty(object.toString())){
                shareUrl = object.toString();
            }
        }

    }

    /**
     * 显示淘口令的佣金信息，未开通时请求分享链接
     * */
    public final void showKouLingInfo() {
        // The commission line is replaced only when both its title and its value are non-empty;
        // otherwise the text set earlier stays.
        if (null !=kouLingBean) {
            if (!TextUtils.isEmpty(kouLingBean.getProfit_title()) && !TextUtils.isEmpty(kouLingBean.getProfit())) {
                yuguTextView.setText(kouLingBean.getProfit_title() + kouLingBean.getProfit());
            }
            // An ad zone id that is non-empty and not "0" counts as activated and hides the
            // activation button. Otherwise the button shows and a share URL is requested for the
            // activation dialog.
            if (!TextUtils.isEmpty(kouLingBean.getMy_adzone_id()) && !"0".equals(kouLingBean.getMy_adzone_id())){
                kaitongTextView.setVisibility(View.GONE);
            }else {
                kaitongTextView.setVisibility(View.VISIBLE);
                /**
                 * 请求分享链接
                 * */
                requestShareUrl();
            }
        }
    }

    @Override
    public boolean handleError(String err, String tag) {//处理错误信息
        return false;
    }

    @Override
    public void onClick( View v) { //点击事件
        if (kouLingBean==null || yunDuodetailsBean==null){
            return;
        }
        v.getId();
    }

    /**
     *  赋值
     * **/
    public final void fillProductInfo() {
        // Texts come from the Intent fields; fillProductDetail later overwrites them with server
        // values using different resource strings.
        titleTextView.setText(title);
        yuguTextView.setText(getString(StringResIds.tbkmal_string_78)+profit);
        zaishoujiaTextView.setText("【在售价】"+zkFinalPrice+getString(StringResIds.tbkmal_string_79));
        quanhoujiaTextView.setText("【券后价】"+couponFinalPrice+getString(StringResIds.tbkmal_string_80));

        // Images are added only for a non-null, non-empty list, and they are appended after
        // whatever dataList already holds.
        if (null!=small_images && small_images.getString()!=null && small_images.getString().size()>0){
            int size = small_images.getString().size();

            for (int i=0;i<size;i++){
                ShareDetailsBean shareDetailsBean = new ShareDetailsBean();
                shareDetailsBean.setImg(small_images.getString().get(i));
                dataList.add(shareDetailsBean);
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Shows the server detail in the same four text views as fillProductInfo.
     */
    public final void fillProductDetail(YunDuodetailsBean bean) {
        titleTextView.setText(bean.getTitle());
        yuguTextView.setText(getString(StringResIds.tbkmal_string_81) + bean.getProfit());
        zaishoujiaTextView.setText("【在售价】"+bean.getZk_final_price()+getString(StringResIds.tbkmal_string_82));
        quanhoujiaTextView.setText("【券后价】"+bean.getCoupon_final_price()+getString(StringResIds.tbkmal_string_83));

        // Images are added only when the detail carries an image list. Items are appended to
        // dataList, and entries added earlier by fillProductInfo stay.
        if (bean.getSmall_images() != null) {
            int size = bean.getSmall_images().getString().size();
            for (int i=0;i<size;i++){
                ShareDetailsBean shareDetailsBean = new ShareDetailsBean();
                shareDetailsBean.setImg(bean.getSmall_images().getString().get(i));
                dataList.add(shareDetailsBean);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        super.onResume();
        // This condition is the reverse of the activated case in showKouLingInfo, so each resume
        // requests the code again until a reply carries an ad zone id other than "0".
        if (null == kouLingBean || TextUtils.isEmpty(kouLingBean.getMy_adzone_id()) || "0".equals(kouLingBean.getMy_adzone_id())){
            requestKouLing();
        }
    }
}
