/*
 * Binds a list of field beans to editable text rows and writes every edit back into the bean at
 * the row's position. The row position is stored as the EditText's tag and read by a TextWatcher,
 * so both typing and any setText during binding update the bean. Each field gets a hint built from
 * its name and its require flag. The field whose name matches one string resource is prefilled,
 * when autoFill is false and it has no value, with a timestamp followed by a random four-digit
 * number.
 */
package app.merchants.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.shop.app.merchants.merchants.beans.SpecificationsFieldBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SpecificationsFieldAdapter extends BaseAdapter {

    private Context mContext;
    private SpecificationsFieldViewHolder mHolder;
    private List<SpecificationsFieldBean> mSpecificationsFieldList;
    /**
     * When true, the matching field only gets a hint; when false, a value is generated for it.
     */
    private boolean autoFill;

    public SpecificationsFieldAdapter(Context mContext, List<SpecificationsFieldBean> mSpecificationsFieldList, boolean autoFill) {
        this.mSpecificationsFieldList=mSpecificationsFieldList;
        this.autoFill = autoFill;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mSpecificationsFieldList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSpecificationsFieldList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView==null)
        {
            mHolder = new SpecificationsFieldViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.specificationsedit_item_item,parent,false);
            mHolder.setEditText((EditText) view.findViewById(ResourceIds.editEditText));
            // The watcher is attached once per inflated EditText and reads the position from the
            // tag at each change, so the tag must match the row being bound.
            mHolder.getEditText().setTag(position);
            mHolder.getEditText().addTextChangedListener(new FieldTextWatcher(mHolder));
            view.setTag(mHolder);
        }
        else
        {
            mHolder = (SpecificationsFieldViewHolder) convertView.getTag();
            // Retagging must come before any setText below. setText fires the watcher, which would
            // otherwise write this row's text into the bean of the row the view showed before.
            mHolder.getEditText().setTag(position);
            view = convertView;
        }

        String hint = "";
        // Only a require value of "1" selects the required hint; any other value, including null,
        // selects the optional one.
        if("1".equals(mSpecificationsFieldList.get(position).getRequire())){
            hint = mContext.getString(ResourceIds2.must_input_hint);
        }else{
            hint = mContext.getString(ResourceIds2.kexuan_input_hint);
        }
        if(mContext.getString(ResourceIds2.merchants_string_0).equals(mSpecificationsFieldList.get(position).getName())){
            String currentTime;
            int uuid;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            // The pattern yields a fourteen-digit stamp from year down to second, with HH giving
            // the 24-hour hour.
            currentTime = formatter.format(Long.valueOf(new Date().getTime()));
            // Math.random is in [0,1), so the factor is in [1,10) and the result is in 1000..9999.
            // A draw of 0.5 gives 5.5 × 1000 = 5500.
            uuid = (int)((Math.random() * 9 + 1) * 1000);

            if(!autoFill){
                if(TextUtils.isEmpty(mSpecificationsFieldList.get(position).getValue())){
                    // This setText fires the watcher, which stores the generated text in the bean.
                    // The value check further down then sees a non-empty value and keeps it
                    // instead of clearing the field.
                    mHolder.getEditText().setText(currentTime+uuid);
                }
            }else{
                if(TextUtils.isEmpty(mSpecificationsFieldList.get(position).getValue())){
                    mHolder.getEditText().setHint(mSpecificationsFieldList.get(position).getName()+hint);
                }
            }
        }else{
            mHolder.getEditText().setHint(mSpecificationsFieldList.get(position).getName()+hint);
        }

        // Every bind sets the text, even to empty, because a recycled EditText still holds the
        // previous row's text. Setting it also fires the watcher, which copies the same text back
        // into the bean.
        if(!TextUtils.isEmpty(mSpecificationsFieldList.get(position).getValue())){
            mHolder.getEditText().setText(mSpecificationsFieldList.get(position).getValue());
        }else{
            mHolder.getEditText().setText("");
        }

        return view;
    }

    /*字段绑定器*/
    private class FieldTextWatcher implements TextWatcher
    {
        private SpecificationsFieldViewHolder holder;

        public FieldTextWatcher(SpecificationsFieldViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The position is read at change time rather than captured, since the holder and its
            // EditText are reused for other rows.
            int Position = (int) holder.getEditText().getTag();
            mSpecificationsFieldList.get(Position).setValue(s.toString());
        }
    }

    class SpecificationsFieldViewHolder
    {
        private EditText editText;

        public EditText getEditText() {
            return editText;
        }

        public void setEditText(EditText editText) {
            this.editText = editText;
        }
    }

}
