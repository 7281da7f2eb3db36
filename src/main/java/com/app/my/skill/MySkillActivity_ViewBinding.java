/*
 * Binds MySkillActivity's title bar, skill grid, input field, add button and add row from a root
 * view, and nulls them on unbind. The constructor fills the fields, and unbind() releases the
 * target once, failing on any repeat call.
 */
package com.app.my.skill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.TitleBarView;

public class MySkillActivity_ViewBinding implements Unbinder {
    public MySkillActivity target;

    /**
     * Each lookup throws if its id is absent from source or the view has a different class.
     */
    public MySkillActivity_ViewBinding(MySkillActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mSkillsGv = Utils.findRequiredViewAsType(source, R.id.skills_gv, "field 'mSkillsGv'", NoScrollGridView.class);
        target.mInputSkillEtv = Utils.findRequiredViewAsType(source, R.id.input_skill_etv, "field 'mInputSkillEtv'", EditText.class);
        target.mAddSkillBtn = Utils.findRequiredViewAsType(source, R.id.add_skill_btn, "field 'mAddSkillBtn'", Button.class);
        target.mAddLy = Utils.findRequiredViewAsType(source, R.id.add_ly, "field 'mAddLy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MySkillActivity target = this.target;
        // A repeated unbind() throws rather than touching a target that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields nulled here are exactly the five assigned in the constructor.
        target.mTitleBar = null;
        target.mSkillsGv = null;
        target.mInputSkillEtv = null;
        target.mAddSkillBtn = null;
        target.mAddLy = null;
    }
}
