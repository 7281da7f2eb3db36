// Stand-in for the chat module's blacklist, which is not part of this tree: a plain page saying
// that chat is not available here.
package messager.app.im.ui.fragment.setting.item.blacklist;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class BlackListFragment extends UnavailablePageFragment {
    public BlackListFragment() {
        super("黑名单", NO_CHAT);
    }
}
