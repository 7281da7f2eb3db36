/*
 * Callback that receives a request code, a result code and a string result.
 */
package app.ui.callback;

public interface ResultCallback {
	public void onResult(int requestCode, int resultCode, String results);
}
