/*
 * DbException subtype that adds nothing beyond its message.
 */
package common.app.im.exception.db;

import common.app.im.exception.DbException;

public class LoginException extends DbException {
    public LoginException(String message) {
        super(message);
    }
}
