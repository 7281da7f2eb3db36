/*
 * DbException subtype that adds nothing beyond its message.
 */
package common.app.im.exception.db;

import common.app.im.exception.DbException;

public class ImBlackUserException extends DbException {
    public ImBlackUserException(String message) {
        super(message);
    }
}
