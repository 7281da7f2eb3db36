/*
 * Callback delivering a request code, a result code and a string result.
 */
package app.listener;

public interface OnResultListener {
    void onResult(int requestCode, int resultCode, String resultStr);
}
