/*
 * Binds a list of Address objects to rows showing name, mobile, area with the detail in brackets,
 * and a default checkbox. Each row's edit, delete and checkbox controls read the row position from
 * their view tag and act on the address at that index. A delete is confirmed in a dialog, sent to
 * DataRepository with a loading dialog showing, and on success removed from the shared list,
 * followed by an optional listener call. Setting a default works the same way, and on success the
 * flag is moved so that only one address carries it.
 */
package app.ui.adapter2;

import io.reactivex.functions.Consumer;

import app.dialog.MessageDialog;
import app.pay.password2.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.model.DataRepository;
import com.app.my.NewAddress;
import com.calberel.app.R;

import common.app.base.model.http.bean.Result;
import common.app.pojo.Address;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference and changed in place: deleteAddress removes entries and setDefaultAddress
     * rewrites their is_default flags, so the caller's list changes too.
     */
    public List<Address> addresses = null;
    /**
     * Created once per adapter; only the delete path shows it, and its result callback dismisses
     * it.
     */
    public LoadingDialog progressDialog;
    /**
     * Optional; when null, a successful delete only refreshes the list and shows the toast.
     */
    public OnAddressDeletedListener deleteListener;

    public AddressAdapter(Context context, List<Address> addresses) {
        this.addresses = addresses;
        this.context = context;
        progressDialog = new LoadingDialog(context, context.getString(R.string.hold_on));
    }

    public class AddressViewHolder {
        public TextView nameView;
        public TextView mobileView;
        public TextView editView;
        public TextView deleteView;
        public TextView areaView;
        public CheckBox defaultCheckBox;

    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so after a delete every later row's id shifts down by one.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder mViewHolder;
        // Views are looked up only when a row is first inflated; a recycled row gets its holder
        // back from the tag, which keeps scrolling cheap.
        if (convertView == null) {
            mViewHolder = new AddressViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
            mViewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            mViewHolder.mobileView = (TextView) convertView.findViewById(R.id.mobile);
            mViewHolder.areaView = (TextView) convertView.findViewById(R.id.area);
            mViewHolder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.default_adrr);
            mViewHolder.deleteView = (TextView) convertView.findViewById(R.id.delete);
            mViewHolder.editView = (TextView) convertView.findViewById(R.id.edit);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (AddressViewHolder) convertView.getTag();
        }
        Address address = addresses.get(position);

        mViewHolder.nameView.setText(address.getName());
        mViewHolder.mobileView.setText(address.getMobile());
        mViewHolder.areaView.setText(address.getArea() + "(" + address.getDetail() + ")");
        mViewHolder.defaultCheckBox.setChecked(address.getIs_default() == 1 ? true : false);
        // The tag is rewritten on every bind, so a recycled row's click reads the position it now
        // shows, not the one it was created for.
        mViewHolder.editView.setTag(position);
        mViewHolder.editView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos=(Integer) v.getTag();
                editAddress(addresses.get(pos));
            }
        });
        mViewHolder.deleteView.setTag(position);
        mViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos=(Integer) v.getTag();
                confirmDelete(addresses.get(pos));
            }
        });
        mViewHolder.defaultCheckBox.setTag(position);
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // made while binding never start a request.
        mViewHolder.defaultCheckBox.setOnClickListener(v -> {
             if(v instanceof CompoundButton){
                 CompoundButton buttonView= (CompoundButton) v;
                 int pos= (int) v.getTag();
                 Address adr=addresses.get(pos);
                 boolean checked=buttonView.isChecked();
                // Only a real change acts: ticking a non-default row asks the server to make it
                // the default, and unticking the current default is undone at once, so the list
                // never loses its default by a tap.
                if(checked&&adr.getIs_default()!=1){
                    /**
                     * 设置为默认地址
                     */
                    setDefaultAddress(addresses.get(pos));

                }else if(!checked&&adr.getIs_default()==1){
                    /**
                     * 不可取消默认
                     */
                    buttonView.setChecked(true);
                }
             }
        });
        return convertView;
    }

    public final void deleteAddress(final Address address) {
        Consumer consumer=new Consumer<Result>() {
            @Override
            public void accept(Result result) {
                // Dismissed before the result is inspected, so the dialog closes on success,
                // failure and a null result alike.
                progressDialog.dismissDialog();
                // A null result removes nothing and shows no message.
                if(result!=null) {
                    if(result.isSuccess()){
                        // The entry is removed from the list before the refresh, so getCount and
                        // the row positions stored in the tags agree afterwards.
                        addresses.remove(address);
                        notifyDataSetChanged();
                        showToast(context.getString(R.string.addr_del_success));
                        if(deleteListener!=null){
                            deleteListener.onDeleted();
                        }
                    }else {
                        showToast(result.getInfo());
                    }
                }
            }
        };
        progressDialog.showDialog();
        // The request is keyed by the address id; the consumer above runs when the result arrives.
        DataRepository.getInstance().delAddr(address.getId(),consumer);
    }

    /**
     * Only the yes button goes on to deleteAddress; both buttons close the dialog first.
     */
    public final void confirmDelete(final Address address) {
       final MessageDialog dialog=new MessageDialog(context,context.getString(R.string.addr_del_dialog_msg));
       dialog.setListener(new MessageDialog.MessageListener() {
           @Override
           public void onYes() {
               dialog.dismiss();
               deleteAddress(address);
           }

           @Override
           public void onNo() {
               dialog.dismiss();
           }
       });
       dialog.show();
    }

    /**
     * Opens the NewAddress screen with the address as a Parcelable under the key "addr"; this
     * adapter does not refresh itself when that screen returns.
     */
    public final void editAddress(Address address) {
        Intent intent = new Intent(context, NewAddress.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("addr", address);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Unlike the delete path, no loading dialog is shown while this request runs.
     */
    public final void setDefaultAddress(final Address address){
        Consumer consumer=new Consumer<Result>() {
            @Override
            public void accept(Result result) {
              if(result!=null){
                  if (result.isSuccess()){
                      // All flags are cleared before the chosen one is set. For example, with
                      // three addresses where the first is the default, choosing the third leaves
                      // only the third at 1, and the refresh re-ticks only that row.
                      for (Address addr:addresses){
                          addr.setIs_default(0);
                      }
                      address.setIs_default(1);
                      notifyDataSetChanged();
                      showToast(context.getString(R.string.addr_set_default_success));
                  }else {
                      showToast(result.getInfo());
                  }
              }
            }
        };
        DataRepository.getInstance().setDeafultAddr(address.getId(),consumer);
    }

    public void setDeleteListener(OnAddressDeletedListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    public interface OnAddressDeletedListener{
        void onDeleted();
    }

    public final void showToast(String text){
        Toast.makeText(context,text,Toast.LENGTH_SHORT).show();
    }
}
