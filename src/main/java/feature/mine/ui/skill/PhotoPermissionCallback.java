package feature.mine.ui.skill;

import app.ui.base.PermissionResultCallback;

import com.app.my.skill.ExChangeSkillActivity;

import java.util.List;

/**
 * Permission callback for the skill exchange screen. All granted opens the photo picker popup,
 * and a denial does nothing.
 */
public class PhotoPermissionCallback implements PermissionResultCallback {
    public final ExChangeSkillActivity activity;

    public PhotoPermissionCallback(ExChangeSkillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {

    }

    @Override
    public void onAllGranted() {
        activity.openPhotoPopup();
    }
}
