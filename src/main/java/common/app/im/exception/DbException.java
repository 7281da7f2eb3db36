/*
 * Checked exception with a message; several exceptions in the db package extend it.
 */
package common.app.im.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }
}
