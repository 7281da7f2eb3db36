/*
 * Shows a list of fans, each row with an avatar, a nickname and a check box that mirrors the
 * entry's selected flag. Rows follow the same pattern as the other adapters here: inflate once,
 * cache the child views in a FansHolder set as the view's tag, then rebind from the bean at the
 * position on every call. The check box state is read from isSelect() on each bind, and the
 * adapter sets no listener on the box.
 */
package app.ui.adapter2;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.my.beans.MyFansBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝适配器
 */
public class FansAdapter extends BaseAdapter{

    /**
     * The empty list created here is always replaced by the constructor argument.
     */
    public List<MyFansBean> fans = new ArrayList<>();
    public Context context;

    public FansAdapter(Context context, List<MyFansBean> fans) {
        this.fans = fans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return fans.size();
    }

    @Override
    public Object getItem(int position) {
        return fans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansHolder h = null;
        // Only a null convertView triggers inflation and the four view lookups; otherwise the
        // holder cached in the reused row's tag is used.
        if (convertView == null) {
            h = new FansHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.frienddata_item,parent,false);
            h.setNameView((TextView)convertView.findViewById(R.id.name));
            h.setAvatarView((ImageView)convertView.findViewById(R.id.img));
            h.setRelationView((TextView)convertView.findViewById(R.id.guanxi));
            h.setSelectBox((CheckBox)convertView.findViewById(R.id.select));
            convertView.setTag(h);
        }else {
            h = (FansHolder)convertView.getTag();
        }
        // The bean is fetched once and used for every field below.
        MyFansBean myFansBean = fans.get(position);
        // The checked state is set explicitly on every bind, whether true or false, so a reused
        // row does not keep the previous fan's check mark.
        h.getSelectBox().setChecked(myFansBean.isSelect());
        ImageLoadUtils.loadImage(context,myFansBean.getAvatar(),h.getAvatarView());
        h.getNameView().setText(myFansBean.getNickname());
        return convertView;
    }

    /**
     * Caches the row's views; its getters return the views stored at inflation time.
     */
    public class FansHolder{
        public TextView nameView; //昵称
        public TextView relationView;
        public ImageView avatarView; //头像
        public CheckBox selectBox; //选择复选框

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public void setAvatarView(ImageView avatarView) {
            this.avatarView = avatarView;
        }

        public CheckBox getSelectBox() {
            return selectBox;
        }

        public void setSelectBox(CheckBox selectBox) {
            this.selectBox = selectBox;
        }

        public TextView getRelationView() {
            return relationView;
        }

        public void setRelationView(TextView relationView) {
            this.relationView = relationView;
        }
    }

}
