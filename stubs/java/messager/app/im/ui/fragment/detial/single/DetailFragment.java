// Stand-in for the chat module's member profile (handed a Chat), which is not part of this tree: a
// plain page saying that chat is not available here.
package messager.app.im.ui.fragment.detial.single;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class DetailFragment extends UnavailablePageFragment {
    public DetailFragment() {
        super("详细资料", NO_CHAT);
    }
}
