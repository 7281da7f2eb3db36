/*
 * Callback for a click on a chat record, passing its position and expand state.
 */
package app.listener;

import common.app.my.beans.FriendCircleChatBean;

public interface ChatActionListener {
    void onChatClick(int commentPosition, boolean areaActionExpand, FriendCircleChatBean clickChatRecordBean);
}
