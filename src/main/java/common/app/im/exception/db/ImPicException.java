/*
 * Checked exception with a message; extends Exception directly, not DbException.
 */
package common.app.im.exception.db;

public class ImPicException extends Exception {
    public ImPicException(String message) {
        super(message);
    }
}
