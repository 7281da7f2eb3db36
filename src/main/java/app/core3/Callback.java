/*
 * Single-method listener that receives two strings and an integer error code.
 */
package app.core3;

public interface Callback {
    void onResult(String cors, String msg, int errCode);
}
