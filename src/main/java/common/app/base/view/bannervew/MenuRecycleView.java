/*
 * Inflates a layout holding a RecyclerView and an indicator LinearLayout and exposes them as
 * fields, together with a preset 15×3dp LayoutParams with zero margins; it sets no adapter or
 * layout manager itself.
 */
package common.app.base.view.bannervew;

import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MenuRecycleView extends LinearLayout
{
    public Context context;
    public RecyclerView recyclerView;

    /**
     * This constructor inflates nothing, so recyclerView and indicatorGroup stay null, and
     * layoutParams does too.
     */
    public MenuRecycleView(Context context)
    {
        super(context);
    }

    public LinearLayout indicatorGroup;

    public MenuRecycleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_menu_recycler, this);
        recyclerView = (RecyclerView)findViewById(ViewIds.menu_view);
        indicatorGroup = (LinearLayout)findViewById(ViewIds.viewGroup);
        // The field initializer below runs before this constructor body, so this assignment
        // replaces its null and is kept.
        layoutParams = new LinearLayout.LayoutParams(TimeFormatter.dip2px(this.context, 15),
                TimeFormatter.dip2px(this.context, 3));
        layoutParams.setMargins(0, 0, 0, 0);
    }

    public LinearLayout.LayoutParams layoutParams = null;
}
