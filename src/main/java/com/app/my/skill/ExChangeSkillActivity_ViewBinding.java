/*
 * Binds the views of the skill-exchange screen onto fields of ExChangeSkillActivity and clears
 * them again. The constructor looks up each view by id in the given root view and assigns it to
 * the matching activity field. unbind() hands back a target only once and nulls those same fields,
 * so it must follow the constructor and run at most once.
 */
package com.app.my.skill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public class ExChangeSkillActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
     */
    public ExChangeSkillActivity target;

    /**
     * Every lookup is required: ButterKnife throws if an id is absent from source or the view is
     * not of the requested class, and the quoted field name appears in that error.
     */
    public ExChangeSkillActivity_ViewBinding(ExChangeSkillActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mSkillsCanGv = Utils.findRequiredViewAsType(source, R.id.skills_can_gv, "field 'mSkillsCanGv'", NoScrollGridView.class);
        target.mInputCanSkillEtv = Utils.findRequiredViewAsType(source, R.id.input_can_skill_etv, "field 'mInputCanSkillEtv'", EditText.class);
        target.mAddCanSkillBtn = Utils.findRequiredViewAsType(source, R.id.add_can_skill_btn, "field 'mAddCanSkillBtn'", Button.class);
        target.mAddCanLy = Utils.findRequiredViewAsType(source, R.id.add_can_ly, "field 'mAddCanLy'", LinearLayout.class);
        target.mSkillsWantGv = Utils.findRequiredViewAsType(source, R.id.skills_want_gv, "field 'mSkillsWantGv'", NoScrollGridView.class);
        target.mInputWantSkillEtv = Utils.findRequiredViewAsType(source, R.id.input_want_skill_etv, "field 'mInputWantSkillEtv'", EditText.class);
        target.mAddWantSkillBtn = Utils.findRequiredViewAsType(source, R.id.add_want_skill_btn, "field 'mAddWantSkillBtn'", Button.class);
        target.mAddWantLy = Utils.findRequiredViewAsType(source, R.id.add_want_ly, "field 'mAddWantLy'", LinearLayout.class);
        target.mNoteEv = Utils.findRequiredViewAsType(source, R.id.note_ev, "field 'mNoteEv'", EditText.class);
        target.mNoteNumTv = Utils.findRequiredViewAsType(source, R.id.note_num_tv, "field 'mNoteNumTv'", TextView.class);
        // The three grid fields (skills can, skills want, images) all take the same
        // NoScrollGridView type, so only the id tells them apart.
        target.mSkillsImgGv = Utils.findRequiredViewAsType(source, R.id.skills_img_gv, "field 'mSkillsImgGv'", NoScrollGridView.class);
        target.mPublishBtn = Utils.findRequiredViewAsType(source, R.id.publish_btn, "field 'mPublishBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ExChangeSkillActivity target = this.target;
        // A second unbind() fails here instead of silently nulling fields on a target that may
        // already be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so the instance no longer references the
        // activity once unbinding starts.
        this.target = null;

        // Nulls exactly the thirteen fields set in the constructor; any field added there needs a
        // matching line here.
        target.mTitleBar = null;
        target.mSkillsCanGv = null;
        target.mInputCanSkillEtv = null;
        target.mAddCanSkillBtn = null;
        target.mAddCanLy = null;
        target.mSkillsWantGv = null;
        target.mInputWantSkillEtv = null;
        target.mAddWantSkillBtn = null;
        target.mAddWantLy = null;
        target.mNoteEv = null;
        target.mNoteNumTv = null;
        target.mSkillsImgGv = null;
        target.mPublishBtn = null;
    }
}
