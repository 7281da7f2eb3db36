// Stand-in for the chat module's conversation with a user (handed a Chat, or a GoodsSend from a web
// page), which is not part of this tree: a plain page saying that chat is not available here.
package messager.app.im.ui.fragment.conversion;

import messager.app.im.ui.fragment.UnavailablePageFragment;

public class ConversionFragment extends UnavailablePageFragment {
    public ConversionFragment() {
        super("聊天", NO_CHAT);
    }
}
