// Stand-in for the chat module's new-message notice settings, which is not part of this tree: a
// plain page saying that chat is not available here.
package messager.app.im.ui.fragment.setting.item.notice;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class ImSettingNoticeFragment extends UnavailablePageFragment {
    public ImSettingNoticeFragment() {
        super("新消息通知", NO_CHAT);
    }
}
