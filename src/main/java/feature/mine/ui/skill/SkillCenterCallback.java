package feature.mine.ui.skill;

import app.ui.base.LoadCallback;

import com.app.my.skill.ExChangeSkillActivity;

import java.util.List;

/**
 * Image loading callback for the skill exchange screen. A failure reopens the photo picker popup,
 * and success does nothing.
 */
public class SkillCenterCallback implements LoadCallback {
    public final ExChangeSkillActivity activity;

    public SkillCenterCallback(ExChangeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<String> path) {

    }

    @Override
    public void onFailure() {
        activity.openPhotoPopup();
    }
}
