/*
 * A LinearLayout that fills itself from the common_type_item layout and exposes its image and text
 * views as public fields for callers to fill in.
 */
package com.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calberel.app.R;


/**
 * <p>
 * 分类item布局
 * </p>
 */

public class TypeItem extends LinearLayout {
    public TextView textView;
    public ImageView imageView;


    public TypeItem(Context context) {
        super(context);
        initView(context);
    }

    public TypeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TypeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public final void initView(Context context) {
        // Inflating with this as the root attaches the layout's contents to this view, so the
        // lookups below search inside it. All three constructors run this method, so both fields
        // are set however the view is built.
        View view = View.inflate(context, R.layout.common_type_item, this);
        imageView = (ImageView) view.findViewById(R.id.common_type_item_iv);
        textView = (TextView) view.findViewById(R.id.common_type_item_tv);
    }


}
