/*
 * Shows a list of banks as rows, each with a name and a radio button. A row is ticked only when
 * its bank id equals the selectedId given at construction. Tapping either the name or the radio
 * button ticks that row's button and reports its position through listener.onScrollStart. The tick
 * from a tap is set only on that view; any later bind takes the check state from selectedId again.
 */
package app.ui.adapter2;

import app.listener.CommodityActionListener;
import app.common.util.DebugLog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.pojo.Bank;
import com.calberel.app.R;

import java.util.List;

public class BankAdapter extends BaseAdapter {
    public Context context;
    public List<Bank> banks=null;
    /**
     * Compared with each bank's id string to decide which row shows as ticked; an empty or null
     * value ticks no row.
     */
    public String selectedId;
    public CommodityActionListener listener;
    public class BankViewHolder{
        public TextView nameView;
        public RadioButton radioButton;
    }
    public BankAdapter(Context context, List<Bank> banks,String selectedId) {
        this.banks = banks;
        this.context = context;
        this.selectedId=selectedId;
    }

    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }

    /**
     * Remembers the radio button and position from the bind it was created in, so each click
     * reports the row that was shown at that time.
     */
    public class BankItemClickListener implements View.OnClickListener{

        public RadioButton radioButton;

        public int position;

        public BankItemClickListener(RadioButton radioButton,int position) {
            this.radioButton = radioButton;
            this.position=position;
        }

        @Override
        public void onClick(View v) {
          radioButton.setChecked(true);
          // The listener is called without a null check, so setListener must be called before any
          // row can be tapped.
          listener.onScrollStart(position);
        }
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder viewHolder;
        if(convertView==null){
            viewHolder= new BankViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.yinhangkaall_item,parent,false);
            viewHolder.nameView=(TextView)convertView.findViewById(R.id.check);
            viewHolder.radioButton=(RadioButton)convertView.findViewById(R.id.radioButton);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(BankViewHolder) convertView.getTag();
        }
        // A new listener is attached on every bind, so a recycled row reports its current position
        // and not the one it had before.
        viewHolder.nameView.setOnClickListener(new BankItemClickListener(viewHolder.radioButton,position));
        viewHolder.nameView.setText(banks.get(position).getName());
        // With no selected id every row is shown unchecked, so a recycled row does not keep the
        // tick of the bank it showed before.
        if (!TextUtils.isEmpty(selectedId)){
           DebugLog.logDebug("log","positon"+banks.get(position).getId()+",bankid="+selectedId);
           // Both branches set the state explicitly, because a recycled view would otherwise keep
           // the tick of the bank it showed before.
           if(banks.get(position).getId().equals(selectedId)) viewHolder.radioButton.setChecked(true);
           else viewHolder.radioButton.setChecked(false);

        } else {
            viewHolder.radioButton.setChecked(false);
        }
        viewHolder.radioButton.setOnClickListener(new BankItemClickListener(viewHolder.radioButton,position));
        return convertView;
    }

}
