/*
 * Shows the user's bank cards in a list and lets them open, add, delete or mark a card as default,
 * and opens a separate authentication screen. Every server call goes through the BankViewModel.
 * Results come back on one observed LiveData stream as TaggedValue events, and afterInit
 * dispatches them by tag to update the shared cards list and refresh the adapter. On start, user
 * info is requested first; its success reply calls exitEditMode, which then requests the card
 * list. Edit mode is held in the editable field and toggled from the title bar's right button.
 */
package com.app.my;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.ui.picker.PopupItem;
import app.dialog.MessageDialog;
import app.listener.CommodityActionListener;
import app.update.util.ToastUtil;
import app.pay.password2.LoadingDialog;
import app.event.core.TaggedValue;
import app.ui.adapter2.BankCardAdapter;

import com.app.my.wallet.viewmodel.BankViewModel;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.pojo.BankCard;
import common.app.ui.view.TitleBarView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BindBank extends BaseActivity<BankViewModel> implements View.OnClickListener{

    public TitleBarView titleBar;
    public ListView listView;
    public View footView;
    public BankCardAdapter adapter;
    /**
     * Backing list shared with BankCardAdapter; it is changed in place (clear, addAll, remove) and
     * not reassigned in this class, so the adapter sees each change after notifyDataSetChanged.
     */
    public List<BankCard.Card> cards= new ArrayList<>();


    // 实名认证
    public View authenLayout;
    public Button authenButton;
    public TextView approveDetail;
    public TextView approveSuggest;


    /**
     * True means the next title-bar press enters edit mode; setEditMode sets it to the opposite of
     * the branch it takes.
     */
    public boolean editable = true;

    public Intent intent;

    @Override
    public void initView(View view) {
        super.initView(view);

        titleBar = findViewById(R.id.title_bar);
        findViewById(R.id.shimingrenzheng).setOnClickListener(this);

        approveSuggest = (TextView) findViewById(R.id.approve_suggest);
        approveDetail = (TextView) findViewById(R.id.approve_detail);
        authenButton = (Button) findViewById(R.id.shimingrenzheng);
        authenLayout = findViewById(R.id.ll_authen);


        listView = findViewById(R.id.listview);
        footView = LayoutInflater.from(this).inflate(R.layout.bindbank_foot, null);
        footView.findViewById(R.id.bankcard).setOnClickListener(this);


        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Passing the current flag makes the button a toggle: a press while the flag is
                // true enters edit mode, and the next press leaves it.
                setEditMode(editable);
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue event) {
                // Code 1 marks success; any other code only shows the event's message as a toast
                // and changes no state.
                if (event.code == 1) {
                    switch (event.tag) {
                        case "delBankCard":
                            // The reply's priority is used as the list index, so the cards list
                            // must not be reloaded or reordered while the request is pending.
                            cards.remove(event.priority);
                            adapter.notifyDataSetChanged();
                            // Once the last card is gone, edit mode is turned off.
                            if (cards != null && cards.size() == 0) {
                                setEditMode(false);
                            }
                            break;
                        case "setDefaultBankCard":
                            // Only one card stays marked: every flag is reset to "0" before the
                            // card at priority gets "1".
                            clearDefaultFlags();
                            cards.get(event.priority).setIs_default("1");
                            adapter.notifyDataSetChanged();
                            ToastUtil.showStringRes(R.string.caozuo_success);
                            break;
                        case "getBankCardList":
                            List<BankCard.Card> list = ((BankCard)event.value).getList();
                            // A null or empty list leaves the cards already shown in place instead
                            // of clearing them.
                            if (list != null && list.size() > 0) {
                                cards.clear();
                                cards.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case "getUserInfo":
                            UserInfo userInfo = (UserInfo) event.value;
                            String myName = userInfo.getTruename();

                            Account account = AppState.getInstance().getAccount();
                            // The stored account's name is filled from the reply only when the
                            // account has no name yet and the reply has one, so an existing name
                            // is never overwritten.
                            if (account != null && TextUtils.isEmpty(account.getName()) && !TextUtils.isEmpty(myName)) {
                                account.setName(myName);
                            }

                            exitEditMode();
                            break;
                    }
                } else {
                    showToastMessage(event.message);
                }
            }
        });
        new LoadingDialog(this,getResources().getString(R.string.hold_on));
        loadUserInfo();


        // The footer is added before setAdapter, as ListView on older Android versions requires.
        // Its row comes after the last card, so its position equals cards.size().
        listView.addFooterView(footView);
        adapter = new BankCardAdapter(this, cards);

        // The adapter reports row actions here: onScrollStep makes that row's card the default,
        // onScrollEnd asks before deleting it, and onScrollStart does nothing.
        adapter.setListener(new CommodityActionListener() {
            @Override
            public void onScrollStart(int position) {
            }

            @Override
            public void onScrollStep(int position) {
                setDefaultCard(cards.get(position).getId(), position);
            }

            @Override
            public void onScrollEnd(int position) {
                showDeleteDialog(cards.get(position).getId(), position);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, l) -> {
            if (cards == null) {
                return;
            }
            if (cards.size() == 0) {
                return;
            }

            // Positions at or past cards.size() belong to the footer; for example, with 3 cards,
            // position 3 is the footer and starts nothing here.
            if (position < cards.size()) {
                intent = new Intent(BindBank.this, AddBankCard.class);
                Bundle bundle = new Bundle();
                // The tapped card is put under the key "card"; the footer button in onClick starts
                // the same activity without it.
                bundle.putParcelable("card", cards.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }

    @Override
    public void onEventReceived(Object object) {
        // PopupItem code 1 reloads the card list; code 4 reloads user info, whose reply reloads
        // the cards as well. Other codes are ignored.
        if (object instanceof PopupItem) {
            PopupItem item = (PopupItem) object;
            if (item.code == 1) {
                loadBankCards();
            }
            if (item.code == 4) {
                loadUserInfo();
            }
        }
    }

    public final void clearDefaultFlags() {
        int size = cards.size();
        for (int i = 0; i < size; i++) {
            cards.get(i).setIs_default("0");
        }
    }

    public final void setEditMode(boolean editable) {
        if (editable) {
            titleBar.setRightText(getString(R.string.bank_complete));
            titleBar.setRightTextColor(getResources().getColor(R.color.default_titlebar_right_color));
            // Both branches hand the field, not the parameter, to the adapter before flipping it.
            // From the title bar the two are equal, so the adapter gets true on entering and false
            // on leaving.
            adapter.setEditMode(this.editable);
            this.editable = false;
        } else {
            titleBar.setRightText(getString(R.string.bank_edit));
            titleBar.setRightTextColor(getResources().getColor(R.color.default_text_color));
            adapter.setEditMode(this.editable);
            this.editable = true;
        }
    }

    /**
     * The card is deleted only after the user confirms; cardId and position are captured by the
     * listener and passed unchanged to deleteCard.
     */
    public final void showDeleteDialog(String cardId, int position) {
        MessageDialog dialog = new MessageDialog(this, getString(R.string.card_del_dialog_msg));
        dialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                dialog.dismiss();
                deleteCard(cardId, position);
            }

            @Override
            public void onNo() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bindbank2;
    }

    /**
     * Resets the button text and shows the list, then requests a fresh card list; the editable
     * flag and the adapter's mode are left as they are.
     */
    public final void exitEditMode() {
        titleBar.setRightText(getString(R.string.bank_edit));
        listView.setVisibility(View.VISIBLE);
        loadBankCards();
    }

    public final void deleteCard(String cardId, int position) {
        getViewModel().delBankCard(cardId, position, true);
    }

    public final void loadBankCards() {
        getViewModel().getBankCardList(true);
    }

    public final void setDefaultCard(String cardId, int position) {
        getViewModel().setDefaultBankCard(cardId, position, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shimingrenzheng:
                // The authentication screen is started by class name through ActivityRouter, so
                // this class has no compile-time link to it.
                ActivityRouter.startActivity(this, "com.app.my.authentication.AuthenticationMVVM");
                break;
            case R.id.bankcard:
                intent = new Intent(this,AddBankCard.class);
                startActivity(intent);
                break;

        }
    }


    public final void loadUserInfo() {
        getViewModel().getUserInfo(true);
    }
}
