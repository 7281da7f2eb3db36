/*
 * Checked exception with a message; extends Exception directly, not DbException.
 */
package common.app.im.exception.db;

public class ImGroupMemberException extends Exception {
    public ImGroupMemberException(String message) {
        super(message);
    }
}
