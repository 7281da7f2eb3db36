/*
 * Supplies rows for a list of saved login accounts: each row shows the account's loginUser text
 * and avatar image and has a delete icon. getView inflates the account layout only when no row is
 * recycled and caches its three child views in an AccountViewHolder stored as the view's tag, so
 * later binds skip findViewById. A tap on the delete icon hands that row's Account to the
 * LoginPresenter given at construction.
 */
package app.account.adapter;

import app.common.util.DebugLog;
import app.login.account.LoginPresenter;
import app.media.picker.ImageLoadHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.base.view.RoundImageView;
import common.app.lg4e.entity.Account;

import java.util.List;

public class AccountAdapter extends BaseAdapter {

    public List<Account> accounts;

    public Context context;

    public LayoutInflater inflater;

    public LoginPresenter deleteListener;

    public AccountAdapter(List<Account> accounts, Context context, LoginPresenter deleteListener) {
        this.accounts = accounts;
        this.context = context;
        this.deleteListener = deleteListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing.
        return accounts == null ? 0 : accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an account's id shifts when rows before it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountViewHolder holder;
        View view;
        // A null convertView means no row is available for reuse; otherwise the recycled view
        // already carries its holder in its tag.
        if (convertView == null) {
            holder = new AccountViewHolder();
            view = inflater.inflate(R.layout.account, null);

            holder.accountName = (TextView) view.findViewById(R.id.wx_account_list_item_account);
            holder.avatar = (RoundImageView) view.findViewById(R.id.wx_account_list_item_ico);
            holder.deleteButton = (ImageView) view
                    .findViewById(R.id.wx_account_list_item_account_del);

            view.setTag(holder);
        }else{
            view = convertView;
            holder = (AccountViewHolder) view.getTag();
        }
        DebugLog.logError("AccountAdapter","==============");

        final Account item = (Account) getItem(position);

        // The listener is set again on every bind because a recycled row may have shown a
        // different account; the captured item is the one at this position.
        holder.deleteButton.setOnClickListener(v -> {
            DebugLog.logError("AccountAdapter","==============");
            // Deletion is reported through deleteAccount with the row's account.
            deleteListener.deleteAccount(item);
        });
        holder.accountName.setText(item.loginUser);
        ImageLoadHelper.loadHeadImage(context,item.ico,holder.avatar);
        return view;
    }

    public static class AccountViewHolder {

        /**
         * 账号
         */
        public TextView accountName;

        /**
         * 头像
         */
        public RoundImageView avatar;

        /**
         * 删除按钮
         */
        public ImageView deleteButton;
    }

}
