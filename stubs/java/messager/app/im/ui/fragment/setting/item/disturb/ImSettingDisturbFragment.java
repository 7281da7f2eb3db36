// Stand-in for the chat module's do-not-disturb settings, which is not part of this tree: a plain
// page saying that chat is not available here.
package messager.app.im.ui.fragment.setting.item.disturb;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class ImSettingDisturbFragment extends UnavailablePageFragment {
    public ImSettingDisturbFragment() {
        super("勿扰模式", NO_CHAT);
    }
}
