// Stand-in for the chat module's forward of a share to a chat (handed a Share2Con, its JSON, or an
// image path), which is not part of this tree: a plain page saying that chat is not available here.
package messager.app.im.ui.fragment.conversion.forward;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class ForwardFragment extends UnavailablePageFragment {
    public ForwardFragment() {
        super("发送给好友", NO_CHAT);
    }
}
