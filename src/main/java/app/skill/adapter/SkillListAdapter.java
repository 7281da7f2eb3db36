/*
 * Lists skills as labelled tiles followed by one extra tile that serves as an add button. getCount
 * reports one more row than the list holds, and getView treats the position equal to the list size
 * as that add tile. Every other position shows the skill's name, with the highlighted or plain
 * style chosen by isHas.
 */
package app.skill.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.my.skill.bean.SkillBean;
import com.calberel.app.R;

import java.util.List;

public class SkillListAdapter extends BaseAdapter {
    public Context context;
    public List<SkillBean> skills;

    public SkillListAdapter(Context context,List<SkillBean> list) {
        this.context=context;
        skills=list;
    }


    @Override
    public int getCount() {
        // 最后一项为添加按钮
        return skills.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed for any row. Callers index skills themselves and must check
        // for the add position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Rows are recycled without a holder, so the text view is looked up again on each
            // bind.
            convertView= LayoutInflater.from(context).inflate(R.layout.skill_item, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.skill_name_tv);

        // With three skills, positions 0 to 2 are skills and position 3 is the add tile.
        if(position==skills.size()){
            nameTv.setText("");
            nameTv.setBackgroundResource(R.mipmap.add_skill_bg);
        }else{

            SkillBean skill=skills.get(position);
            if(skill!=null&&!TextUtils.isEmpty(skill.name)){
                nameTv.setText(skill.name);
                // Only an isHas of 1 selects the highlighted background and stress text colour.
                // Any other value gets the plain style.
                if(skill.isHas == 1){
                    nameTv.setBackgroundResource(R.mipmap.skill_has_bg);
                    nameTv.setTextColor(context.getResources().getColor(R.color.default_stress_color));
                }else{
                    nameTv.setBackgroundResource(R.mipmap.skill_has_no_bg);
                    nameTv.setTextColor(context.getResources().getColor(R.color.default_text_color));
                }
            }
        }


        return convertView;
    }
}
