/*
 * Connects a StepProgressView.ViewHolder to its eight child views, four step labels and four round
 * icons, found by id under a given root view. The constructor fills the holder's fields, and
 * unbind clears them and drops its reference to the holder.
 */
package common.app.ui.view;

import app.core.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StepProgressView$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; it is null afterwards, which is how a second unbind is
     * detected and rejected with an exception.
     */
    public StepProgressView.ViewHolder target;

    public StepProgressView$ViewHolder_ViewBinding(StepProgressView.ViewHolder target, View source) {
        this.target = target;
        // Butter Knife's required lookup throws, naming the field in the message, when no view
        // with the id exists or it has another type, so a layout lacking any of these ids fails
        // here.
        target.progress_text1 = Utils.findRequiredViewAsType(source , ViewIds.progress_text1 , "field 'progress_text1'" , TextView.class);
        target.progress_text2 = Utils.findRequiredViewAsType(source , ViewIds.progress_text2 , "field 'progress_text2'" , TextView.class);
        target.progress_text3 = Utils.findRequiredViewAsType(source , ViewIds.progress_text3 , "field 'progress_text3'" , TextView.class);
        target.progress_text4 = Utils.findRequiredViewAsType(source , ViewIds.progress_text4 , "field 'progress_text4'" , TextView.class);
        target.round_1 = Utils.findRequiredViewAsType(source, ViewIds.round_1, "field 'round_1'", ImageView.class);
        target.round_2 = Utils.findRequiredViewAsType(source, ViewIds.round_2, "field 'round_2'", ImageView.class);
        target.round_3 = Utils.findRequiredViewAsType(source, ViewIds.round_3, "field 'round_3'", ImageView.class);
        target.round_4 = Utils.findRequiredViewAsType(source, ViewIds.round_4, "field 'round_4'", ImageView.class);
    }

    @Override
    public void unbind() {
        StepProgressView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing every field releases the holder's references to the views.
        target.progress_text1 = null;
        target.progress_text2 = null;
        target.progress_text3 = null;
        target.progress_text4 = null;
        target.round_1 = null;
        target.round_2 = null;
        target.round_3 = null;
        target.round_4 = null;
    }
}
