/*
 * DbException subtype that adds nothing beyond its message.
 */
package common.app.im.exception.db;

import common.app.im.exception.DbException;

public class ImGroupException extends DbException {
    public ImGroupException(String message) {
        super(message);
    }
}
