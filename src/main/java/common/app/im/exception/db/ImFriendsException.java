/*
 * DbException subtype that adds nothing beyond its message.
 */
package common.app.im.exception.db;

import common.app.im.exception.DbException;

public class ImFriendsException extends DbException {
    public ImFriendsException(String message) {
        super(message);
    }
}
