/*
 * Reports a one-key login's outcome: a cancel, a JSON result, or an error message.
 */
package OooO0o.OooO00o.o00Ooo.login;

import org.json.JSONObject;

public interface OneKeyLoginCallback {
   void onCancel();

   void onComplete(JSONObject jsonObject);

   void onError(String string);
}
