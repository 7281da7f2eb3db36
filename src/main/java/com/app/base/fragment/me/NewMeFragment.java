/*
 * Fills the profile tab from several sources. BuyerViewModel events feed the user header, the five
 * order counts and the parcel marquee, and its walletInfo feeds the wallet grid. Three
 * StickyEventLiveData holders receive the totals for favourites, followed shops and history from
 * MallRepository. initView builds both grids, initData attaches the observers, and
 * onFragmentVisible starts every load each time the page shows while a user is logged in.
 * applyConfig rebuilds the menu from two hide flags, taps route by code or view id to other
 * screens, and as a Laziable page it joins a pager only when first needed.
 */
package com.app.base.fragment.me;

import androidx.lifecycle.Observer;

import app.base.mvvm.BaseFragment;
import app.buyer.data.BuyerViewModel;
import app.common.util.ImageLoadUtils;
import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;
import app.core.AppState;
import app.media.picker.ImageLoadHelper;
import app.ui.picker.adapter.BaseFragmentPagerAdapter;
import app.update.util.ToastUtil;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.model.ModelRepository;
import com.app.my.beans.MeLogisticsBean;
import com.app.my.beans.MeMenuBean;
import com.app.pojo.WalletInfo;
import com.shop.app.my.beans.Collection1Bean_list;
import com.shop.app.my.beans.Collection2Bean_list;
import com.shop.app.my.beans.HistoryproductsBean;
import com.shop.app.my.beans.HistoryproductsBean_list;
import com.calberel.app.R;
import com.shop.app.mall.GongGaoListActivity;
import com.shop.app.mall.shoppingcart.ShoppingCartFragment;
import com.shop.app.my.Collection;

import common.app.ActivityRouter;
import common.app.base.model.EventData;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.my.view.CircularImage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 个人中心: the user's header, order counts, the parcel on its way, wallets and the menu of the
 * user's screens.
 */
public class NewMeFragment extends BaseFragment<BuyerViewModel> implements BaseFragmentPagerAdapter.Laziable {
    public ImageView topView;
    public CircularImage imgHeadLogo;
    public TextView name;
    public TextView rankTextView;
    public TextView bianhao;
    public TextView soucangnumTextView;
    public TextView guanzhunumTextView;
    public TextView zujinumTextView;
    /**
     * These are badges over the order tabs; showOrderCounts sets them and hides any whose count is
     * zero.
     */
    public TextView mWaitPayCount;
    public TextView mWaitSendCount;
    public TextView mWaitGetCount;
    public TextView mWaitRateCount;
    public TextView mShouhouCount;
    /**
     * Shows one line per parcel in logistics; openLogistics maps its displayed child back to that
     * list.
     */
    public ViewFlipper marqueeView;
    public RecyclerView meMenu;
    public RecyclerView meWallet;
    public ImageView signbtn;
    public TextView tv_fugotime;
    public TextView tv_phone;

    public MeMenuGridAdapter menuAdapter;
    public MeWalletGridAdapter walletAdapter;
    /**
     * Holds the same parcels as the marquee's children, in the same order, so a child index picks
     * the matching parcel.
     */
    public List<MeLogisticsBean> logistics = new ArrayList<>();
    // Set from the shop config, which may arrive before the views exist.
    public boolean signHidden = false;
    /**
     * When this is true, applyConfig leaves the offline-store entry out of the menu.
     */
    public boolean offlineSupplyHidden = false;
    public int liveVideo;
    // The first pages of the lists that 收藏, 关注 and 足迹 open; each answers its total.
    public final StickyEventLiveData<EventData> favourites = new StickyEventLiveData<>();
    public final StickyEventLiveData<EventData> followedShops = new StickyEventLiveData<>();
    public final StickyEventLiveData<EventData> viewed = new StickyEventLiveData<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_me;
    }

    @Override
    public void initView(View view) {
        // The menu grid has four columns, and a tap passes the tapped item to openMenu.
        menuAdapter = new MeMenuGridAdapter(getHostContext());
        menuAdapter.setOnItemClickListener(this::openMenu);
        meMenu.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        meMenu.setAdapter(menuAdapter);

        walletAdapter = new MeWalletGridAdapter(getHostContext());
        // Each wallet tile opens its detail screen with the wallet's field, name and type as
        // extras.
        walletAdapter.setOnItemClickListener(wallet -> {
            Intent intent = ActivityRouter.getIntent(getHostContext(), "com.app.my.wallet.walletdetail.WalletDetailActivity");
            intent.putExtra("wallet_type", wallet.getField());
            intent.putExtra("wallet_title", wallet.getName());
            intent.putExtra("type", wallet.getType());
            startActivity(intent);
        });
        meWallet.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        meWallet.setAdapter(walletAdapter);
        // applyConfig returns early while menuAdapter is null, so this call fills the menu for the
        // first time, using any flag set before now.
        applyConfig();
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment is the owner, so updates stop reaching it once it is destroyed.
        getViewModel().getBuyerEvents().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData data) {
                // An event with any status other than 1 is dropped, and the screen stays as it
                // was.
                if (data.status != 1) {
                    return;
                }
                // The tag tells which load answered. The casts assume the view model puts a
                // UserInfo, a List of Number or a List of MeLogisticsBean under the matching tag.
                if ("userinfo".equals(data.tag)) {
                    showUserInfo((UserInfo) data.data);
                } else if ("orderinfo".equals(data.tag)) {
                    showOrderCounts((List<Number>) data.data);
                } else if ("logistics".equals(data.tag)) {
                    showLogistics((List<MeLogisticsBean>) data.data);
                }
            }
        });
        getViewModel().walletInfo.observe(this, new Observer<WalletInfo>() {
            @Override
            public void onChanged(WalletInfo walletInfo) {
                // A null reply, or one without wallets, keeps the tiles already shown.
                if (walletInfo != null && walletInfo.getWallets() != null) {
                    walletAdapter.setWalletItems(walletInfo.getWallets());
                    walletAdapter.notifyDataSetChanged();
                }
            }
        });
        // Each holder writes to its own counter; showCount works out the reply's list type.
        favourites.observe(this, data -> showCount(soucangnumTextView, data));
        followedShops.observe(this, data -> showCount(guanzhunumTextView, data));
        viewed.observe(this, data -> showCount(zujinumTextView, data));
    }

    /**
     * Reloads everything each time the tab shows, so it reflects what was done elsewhere.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // When no user is logged in, nothing is loaded and the last values stay on screen.
        if (!isLoggedIn()) {
            return;
        }
        getViewModel().loadUserInfo();
        getViewModel().loadStatusCount("");
        getViewModel().loadCurrentExpress();
        getViewModel().loadWalletInfo();
        // These replies arrive in the three holders observed in initData, not as return values.
        MallRepository.getInstance().getCollectedGoodsList("1", "0", favourites);
        MallRepository.getInstance().getCollectedShopsList("1", "1", followedShops);
        MallRepository.getInstance().getHistoryList("1", viewed);
    }

    public boolean isLoggedIn() {
        // This uses the same test as BaseFragment2.isLogined: an account with a non-empty user
        // name.
        Account account = AppState.getInstance().getAccount();
        return account != null && !TextUtils.isEmpty(account.userName);
    }

    public final void showUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        // The nickname is shown, with the user name as the fallback when the nickname is empty or
        // null.
        name.setText(TextUtils.isEmpty(info.getNickname()) ? info.getUsername() : info.getNickname());
        rankTextView.setText("用户等级：" + info.getRank());
        bianhao.setText("编号：" + info.getUsername());
        tv_phone.setText(info.getMobile());
        ImageLoadHelper.loadHeadImage(getHostContext(), info.getLogo(), imgHeadLogo);
    }

    /**
     * A list's total in its count; a failed or empty reply leaves the count as it was.
     */
    public final void showCount(TextView count, EventData data) {
        Object list = data.status == 1 ? data.data : null;
        // History replies wrap their list one level deeper, so it is unwrapped before the type
        // checks.
        if (list instanceof HistoryproductsBean) {
            list = ((HistoryproductsBean) list).list;
        }
        // The list's type alone decides which total field is read; any other type leaves the text
        // unchanged.
        if (list instanceof Collection1Bean_list) {
            count.setText(String.valueOf(((Collection1Bean_list) list).total));
        } else if (list instanceof Collection2Bean_list) {
            count.setText(String.valueOf(((Collection2Bean_list) list).total));
        } else if (list instanceof HistoryproductsBean_list) {
            count.setText(String.valueOf(((HistoryproductsBean_list) list).total));
        }
    }

    /**
     * The counts come in tab order: awaiting payment, shipment, receipt, review, after-sales.
     */
    public final void showOrderCounts(List<Number> counts) {
        // The array order must match the order of the counts, since index i of one feeds index i
        // of the other.
        TextView[] views = {mWaitPayCount, mWaitSendCount, mWaitGetCount, mWaitRateCount, mShouhouCount};
        for (int i = 0; i < views.length; i++) {
            // For counts [2, 0, null], the first badge shows 2. The second and third read 0 and
            // are hidden, and the last two are missing, so they also read 0 and are hidden.
            int count = counts != null && i < counts.size() && counts.get(i) != null ? counts.get(i).intValue() : 0;
            views[i].setText(String.valueOf(count));
            views[i].setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public final void showLogistics(List<MeLogisticsBean> list) {
        // Both the list and the flipper are emptied first, so a reload replaces the parcels
        // instead of adding to them.
        logistics.clear();
        marqueeView.removeAllViews();
        if (list != null) {
            // A null list shows as no parcels.
            logistics.addAll(list);
        }
        for (MeLogisticsBean bean : logistics) {
            TextView text = new TextView(getHostContext());
            text.setSingleLine(true);
            text.setText(bean.getOrder_no() + " " + bean.logistics_info);
            marqueeView.addView(text);
        }
        marqueeView.setVisibility(logistics.isEmpty() ? View.GONE : View.VISIBLE);
        // The marquee flips only with two or more lines, because a single line has nothing to flip
        // to.
        if (logistics.size() > 1) {
            marqueeView.startFlipping();
        } else {
            marqueeView.stopFlipping();
        }
    }

    public void hideSign() {
        // This works before or after the views exist, since applyConfig checks for them; the flag
        // also holds for later rebuilds.
        signHidden = true;
        applyConfig();
    }

    public void hideOfflineSupply() {
        offlineSupplyHidden = true;
        applyConfig();
    }

    public void setLiveVideo(int liveVideo) {
        this.liveVideo = liveVideo;
    }

    public final void applyConfig() {
        // The null checks let this run before the views and the adapter exist; initView calls it
        // again once they do.
        if (signbtn != null) {
            signbtn.setVisibility(signHidden ? View.GONE : View.VISIBLE);
        }
        if (menuAdapter == null) {
            return;
        }
        // The list is rebuilt from scratch on every call, so hiding an entry means not adding it.
        // The code strings are the keys that openMenu switches on.
        List<MeMenuBean> items = new ArrayList<>();
        items.add(new MeMenuBean(R.drawable.me_menu_team, R.string.me_menu_team, "team"));
        items.add(new MeMenuBean(R.drawable.me_menu_yue, R.string.me_menu_yue, "yue"));
        items.add(new MeMenuBean(R.drawable.me_menu_baozhengjin, R.string.me_menu_baozhengjin, "baozhengjin"));
        items.add(new MeMenuBean(R.drawable.me_menu_cangdan, R.string.me_menu_cangdan, "cangdan"));
        items.add(new MeMenuBean(R.drawable.me_menu_tihuodan, R.string.me_menu_tihuodan, "tihuodan"));
        items.add(new MeMenuBean(R.drawable.me_menu_shouru, R.string.me_menu_shouru, "shouru"));
        items.add(new MeMenuBean(R.drawable.me_menu_receipt, R.string.me_menu_receipt, "receipt"));
        items.add(new MeMenuBean(R.drawable.me_menu_address, R.string.me_menu_address, "address"));
        items.add(new MeMenuBean(R.drawable.me_menu_business, R.string.me_menu_business, "business"));
        // Without this entry the grid holds ten items, and with it eleven.
        if (!offlineSupplyHidden) {
            items.add(new MeMenuBean(R.drawable.me_menu_offline, R.string.me_menu_offline, "offline"));
        }
        items.add(new MeMenuBean(R.drawable.me_menu_fankui, R.string.me_menu_fankui, "fankui"));
        menuAdapter.setMenuItems(items);
        menuAdapter.notifyDataSetChanged();
    }

    public final void openMenu(MeMenuBean bean) {
        String target;
        // Each code maps to an activity class name, which the shared start at the end opens
        // through ActivityRouter.
        switch (bean.getCode()) {
            case "team":
                target = "com.cyrevel.myteam.MyTeamActivity";
                break;
            case "yue":
                target = "com.cyrevel.yue.YuEDetailActivity";
                break;
            case "baozhengjin":
                target = "com.cyrevel.baozhengjin.BaozhenjinActivity";
                break;
            case "cangdan":
                target = "com.cyrevel.suocang.CangDanDetailActivity";
                break;
            case "tihuodan":
                target = "com.cyrevel.tihuodan.TihuoDanActivity";
                break;
            case "shouru":
                // This case builds its own intent with the type and title extras and returns,
                // skipping the shared start.
                Intent income = ActivityRouter.getIntent(getHostContext(), "com.cyrevel.shourumingxi.ShourumingxiDetailActivity");
                income.putExtra("type", "shouru");
                income.putExtra("title", getString(R.string.me_menu_shouru));
                startActivity(income);
                return;
            case "receipt":
                target = "com.shop.app.mall.ReceiptCodeActivity";
                break;
            case "address":
                target = "com.app.my.Address";
                break;
            case "business":
                target = "com.shop.app.merchants.merchants.ui.home.BusinessActivity";
                break;
            case "offline":
                target = "com.shop.app.merchants.merchants.ui.RequestOffLineStoreActivity";
                break;
            // Any code not listed above, fankui among them, falls through to this screen.
            default:
                target = "com.cyrevel.fankuilist.FankuiListActivity";
        }
        ActivityRouter.startActivity(getHostContext(), target);
    }

    public final void openOrders(int tab) {
        // The tab index goes in the pd extra, from 0 for all orders through 5, as onViewClicked
        // passes them.
        Intent intent = ActivityRouter.getIntent(getHostContext(), "com.shop.app.my.Orders");
        intent.putExtra("pd", tab);
        startActivity(intent);
    }

    public final void openCollection(int tab) {
        // Tab 0 or 1 comes from the two collection rows in onViewClicked.
        Intent intent = new Intent(getHostContext(), Collection.class);
        intent.putExtra("tab", tab);
        startActivity(intent);
    }

    public void onViewClicked(View v) {
        // Clicks are dispatched by view id, and some ids share a target, such as the two settings
        // views and the two message views.
        switch (v.getId()) {
            case R.id.user_setting:
            case R.id.tv_setting:
                ActivityRouter.startActivity(getHostContext(), "com.app.my.setting.MySettingActivity");
                break;
            case R.id.userinfo_lin:
                ActivityRouter.startActivity(getHostContext(), "com.app.my.personal_info.PersonalInfoActivity");
                break;
            case R.id.shoucangLinearLayout:
                openCollection(0);
                break;
            case R.id.shoucangLinearLayout1:
                openCollection(1);
                break;
            case R.id.zujiLinearLayout:
                ActivityRouter.startActivity(getHostContext(), "com.shop.app.my.history.History");
                break;
            case R.id.all_order:
                openOrders(0);
                break;
            case R.id.daifukuan:
                openOrders(1);
                break;
            case R.id.daifahuo:
                openOrders(2);
                break;
            case R.id.daishouhuo:
                openOrders(3);
                break;
            case R.id.daipingjia:
                openOrders(4);
                break;
            case R.id.shouhou:
                openOrders(5);
                break;
            case R.id.wallet:
                ActivityRouter.startActivity(getHostContext(), "com.app.my.wallet.NewWalletActivity");
                break;
            case R.id.gouwuche:
                startActivity(ShoppingCartFragment.getIntent(getHostContext()));
                break;
            case R.id.tv_haoyou:
                ActivityRouter.startActivity(getHostContext(), "com.cyrevel.myteam.MyTeamActivity");
                break;
            case R.id.tv_share:
                ActivityRouter.startActivity(getHostContext(), "com.app.my.MyQR");
                break;
            case R.id.user_xiaoxi:
            case R.id.tv_xiaoxi:
                startActivity(new Intent(getHostContext(), GongGaoListActivity.class));
                break;
            case R.id.kuaisumaidan:
                ActivityRouter.startEmptyContentActivity(getHostContext(), "common.app.im.ui.fragment.qrcode.QRCodeFragment");
                break;
            case R.id.xianxiadingdan:
                ActivityRouter.startActivity(getHostContext(), "com.app.my.quickpayrecord.QuikPayRecordActivity");
                break;
            case R.id.marquee_view:
                // A tap on the marquee opens the parcel that is displayed at that moment.
                openLogistics();
                break;
            case R.id.signbtn:
                sign();
                break;
        }
    }

    public final void openLogistics() {
        // There is nothing to open while no parcel is listed.
        if (logistics.isEmpty()) {
            return;
        }
        // The children were added in logistics order, so the displayed child's index picks its
        // parcel; the modulo bounds the index to the list size.
        MeLogisticsBean bean = logistics.get(marqueeView.getDisplayedChild() % logistics.size());
        Intent intent = ActivityRouter.getIntent(getHostContext(), "com.shop.app.my.Logistics");
        intent.putExtra("orderId", String.valueOf(bean.getOrder_id()));
        // The product image path gets the base URL prepended before it is passed on.
        intent.putExtra("productImg", ImageLoadUtils.prependBaseUrl(bean.getProduct_image()));
        startActivity(intent);
    }

    /**
     * 签到: the server's answer is shown as it comes.
     */
    public final void sign() {
        // An empty TreeMap is sent as the parameters. The reply's info is shown on the main
        // thread, and errors go to failure.
        addSubscription(ModelRepository.getInstance().doSign(new TreeMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> ToastUtil.showDebounced(result.getInfo()), this::failure));
    }
}
