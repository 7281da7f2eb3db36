/*
 * Contract for an environment handler: it takes a ServiceConfig, builds a URL from a StatusResult,
 * and merges base and per-action parameter maps.
 */
package app.env;

import app.common.config.ServiceConfig;
import java.util.HashMap;

public interface ConfigHandler {

    String buildUrl(StatusResult status);

    HashMap<String, String> mergeParams(HashMap<String, String> base,
                                        HashMap<String, String> param, String actionId,
                                        String channelAppIdKey, boolean notEffect);

    void setConfig(ServiceConfig serviceConfig);

    /**
     * Mutable pair of a numeric code and message that is given to buildUrl.
     */
    public static final class StatusResult {
        public int code;
        public String message;

        public StatusResult(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
