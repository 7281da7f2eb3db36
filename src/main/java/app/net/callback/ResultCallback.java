/*
 * Receives an operation's outcome, either success or failure, each with a description string.
 */
package app.net.callback;

public interface ResultCallback {
    public void onSuccess(String desc);
    public void onFail(String desc);
}
