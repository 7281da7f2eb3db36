package feature.mine.ui.skill;

import app.ui.base.LoadCallback;

import com.app.my.skill.ExChangeSkillActivity;

import java.util.List;

/**
 * Permission-check callback for the skill exchange screen's photos. BaseActivity.checkPermissions
 * calls onFailure when nothing is denied, which opens the photo picker popup; onSuccess, which
 * gets the denied permissions, does nothing.
 */
public class PhotoPermissionCallback implements LoadCallback {
    public final ExChangeSkillActivity activity;

    public PhotoPermissionCallback(ExChangeSkillActivity activity) {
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
