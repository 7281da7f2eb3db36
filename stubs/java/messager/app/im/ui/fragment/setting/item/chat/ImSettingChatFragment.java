// Stand-in for the chat module's chat settings, which is not part of this tree: a plain page saying
// that chat is not available here.
package messager.app.im.ui.fragment.setting.item.chat;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class ImSettingChatFragment extends UnavailablePageFragment {
    public ImSettingChatFragment() {
        super("聊天设置", NO_CHAT);
    }
}
