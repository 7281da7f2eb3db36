/*
 * Callback interface that receives one JSON object as a result.
 */
package app.login.account;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject obj);
}
