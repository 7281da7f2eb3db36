/*
 * Reports an auth flow's outcome: a cancel, a string result, or an error message.
 */
package OooO0o.OooO00o.o00Ooo.login;

public interface AuthCallback {
   void onCancel();

   void onComplete(String string);

   void onError(String string);
}
