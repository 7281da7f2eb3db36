/*
 * Signs a user in through the Tencent SDK and returns their profile as JSON. login stores the
 * caller's callback and then does one of two things: it reuses a valid session, or it starts the
 * SDK login with the shared authListener. The host passes the login's result Intent to
 * handleLoginResult, which feeds that same listener. On success the listener stores the openid and
 * access token on the Tencent instance, and fetchUserInfo then requests the profile with that
 * token, adds the openid and hands it to the callback. Every step shares the callback, tencent and
 * context fields, so login must run before any result arrives.
 */
package OooO0o.OooO00o.o00Ooo.login.qq;

import OooO0o.OooO00o.o00Ooo.login.OneKeyLoginCallback;
import app.common.util.DebugLog;

import app.core.AppState;
import app.core.StringIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginHelper {
   /**
    * Used only to resolve localized error strings; it stays null when the constructor got a null
    * Activity or Fragment.
    */
   public Context context;
   public Activity activity;
   public Fragment fragment;
   public Tencent tencent;
   public OneKeyLoginCallback callback;
   /**
    * One listener instance serves both the direct SDK login and handleLoginResult, so both routes
    * end in the same callback.
    */
   public QqAuthListener authListener = new QqAuthListener();

   public OneKeyLoginHelper(Activity act) {
      this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppState.getInstance().getApplicationContext());
      this.activity = act;
      if (this.activity != null) {
         this.context = act;
      }

   }

   public OneKeyLoginHelper(Fragment fragment) {
      this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", AppState.getInstance().getApplicationContext());
      this.fragment = fragment;
      if (this.fragment != null) {
         // getContext() is null when the fragment is not attached; the application context is used
         // instead.
         this.context = fragment.getContext() != null ? fragment.getContext() : AppState.getInstance().getApplicationContext();
      }

   }

   public static OneKeyLoginHelper fromFragment(Fragment fragment) {
      return new OneKeyLoginHelper(fragment);
   }

   public static OneKeyLoginHelper fromActivity(Activity activity) {
      return new OneKeyLoginHelper(activity);
   }

   /**
    * Does nothing when callback is null. It fails at once when there is no Tencent instance or
    * neither an Activity nor a Fragment. With a valid session it skips the SDK login and goes
    * straight to the profile request.
    */
   public void login(OneKeyLoginCallback callback) {
      if (callback != null) {
         this.callback = callback;
         if (this.tencent != null && (this.activity != null || this.fragment != null)) {
            if (!this.tencent.isSessionValid()) {
               if (this.activity != null) {
                  // The scope string asks for both user-info permissions; the Activity is used
                  // whenever one is set.
                  this.tencent.login(this.activity, "get_user_info,get_simple_userinfo", this.authListener);
               } else {
                  this.tencent.login(this.fragment, "get_user_info,get_simple_userinfo", this.authListener);
               }
            } else {
               DebugLog.logDebug("QqLogin", "Session valid.. openId:" + this.tencent.getOpenId());
               this.fetchUserInfo();
            }

         } else {
            callback.onError("unkown error");
         }
      }
   }

   public final void fetchUserInfo() {
      // The profile request takes its token from the Tencent instance, which holds either the
      // existing session or the values QqAuthListener stored just before this call.
      UserInfo info = this.activity != null ? new UserInfo(this.activity, this.tencent.getQQToken()) : new UserInfo(this.fragment.getContext(), this.tencent.getQQToken());
      info.getUserInfo(new IUiListener() {
         public void onComplete(Object response) {
            if (response instanceof JSONObject) {
               JSONObject jsonResponse = (JSONObject)response;
               int ret = 0;

               try {
                  ret = jsonResponse.getInt("ret");
                  // The openid is added to the profile so the caller gets identity and profile in
                  // one object.
                  if (ret == 0) {
                     String openId = OneKeyLoginHelper.this.tencent.getOpenId();
                     jsonResponse.put("openid", openId);
                  }
               } catch (JSONException e) {
                  e.printStackTrace();
               }

               // A non-zero ret from the profile request is reported with a localized message
               // rather than the SDK's text.
               if (ret == 0) {
                  OneKeyLoginHelper.this.callback.onComplete(jsonResponse);
               } else {
                  OneKeyLoginHelper.this.callback.onError(OneKeyLoginHelper.this.context.getString(StringIds.get_wx_info_error));
               }
            }

         }

         public void onError(UiError uiError) {
            if (uiError != null) {
               DebugLog.logDebug("QqLogin", "onError:code:" + uiError.errorCode + ", msg:" + uiError.errorMessage + ", detail:" + uiError.errorDetail);
            }

            // A null UiError still produces an error callback, with a fixed fallback message.
            OneKeyLoginHelper.this.callback.onError(uiError != null ? uiError.errorMessage : "unknow error");
         }

         public void onCancel() {
            OneKeyLoginHelper.this.callback.onCancel();
         }
      });
   }

   /**
    * Pass the result Intent of the SDK login screen here; the SDK parses it and reports through
    * authListener.
    */
   public void handleLoginResult(Intent intent) {
      Tencent.handleResultData(intent, this.authListener);
   }

   public class QqAuthListener implements IUiListener {
      public QqAuthListener() {
      }

      public void onComplete(Object response) {
         if (response instanceof JSONObject) {
            JSONObject jsonResponse = (JSONObject)response;
            if (jsonResponse != null) {
               DebugLog.logDebug("QqLogin", "qq login, openId:" + jsonResponse.optString("openid"));
            }

            // All four keys are required, and a missing one throws JSONException and ends in the
            // generic error. The openid and token are stored before ret is checked, so
            // fetchUserInfo can build its token from them.
            try {
               String openId = jsonResponse.getString("openid");
               String accessToken = jsonResponse.getString("access_token");
               String expires = jsonResponse.getString("expires_in");
               int ret = jsonResponse.getInt("ret");
               OneKeyLoginHelper.this.tencent.setOpenId(openId);
               OneKeyLoginHelper.this.tencent.setAccessToken(accessToken, expires);
               if (ret == 0) {
                  OneKeyLoginHelper.this.fetchUserInfo();
               } else {
                  OneKeyLoginHelper.this.callback.onError(OneKeyLoginHelper.this.context.getString(StringIds.get_wx_info_error));
               }
            } catch (JSONException e) {
               e.printStackTrace();
               OneKeyLoginHelper.this.callback.onError("unknow error");
            }
         } else {
            OneKeyLoginHelper.this.callback.onError("unknow error");
         }

      }

      public void onError(UiError uiError) {
         if (uiError != null) {
            DebugLog.logDebug("QqLogin", "onError:code:" + uiError.errorCode + ", msg:" + uiError.errorMessage + ", detail:" + uiError.errorDetail);
         }

         OneKeyLoginHelper.this.callback.onError(uiError != null ? uiError.errorMessage : "unknow error");
      }

      public void onCancel() {
         OneKeyLoginHelper.this.callback.onCancel();
      }
   }
}
