/*
 * Holds the ServiceConfig and environment mode for concrete config handlers, which still supply
 * buildUrl and mergeParams. setConfig fills both fields; the final getters derive an environment
 * code, app key and secret, returning 0 or an empty string when nothing is set.
 */
package app.env;

import app.common.config.ServiceConfig;
import mtopsdk.mtop.domain.EnvModeEnum;

public abstract class AbstractEnvConfig implements ConfigHandler {

    public ServiceConfig config = null;
    public EnvModeEnum envMode = null;

    public AbstractEnvConfig() {
    }

    @Override
    public void setConfig(ServiceConfig serviceConfig) {
        this.config = serviceConfig;
        // A null argument clears config but keeps the old envMode, so getEnvCode still reports the
        // earlier mode.
        if (serviceConfig != null) {
            this.envMode = serviceConfig.envMode;
        }
    }

    // 1 for PREPARE, 2 for TEST and TEST_SANDBOX, 0 for any other or unset mode.
    public final int getEnvCode() {
        EnvModeEnum mode = this.envMode;
        if (mode == null) {
            return 0;
        }
        switch (mode) {
            case PREPARE:
                return 1;
            case TEST:
            case TEST_SANDBOX:
                return 2;
            default:
                return 0;
        }
    }

    public final String getAppKey() {
        ServiceConfig serviceConfig = this.config;
        return serviceConfig != null ? serviceConfig.appKey : "";
    }

    public final String getSecret() {
        ServiceConfig serviceConfig = this.config;
        return serviceConfig != null ? serviceConfig.secret : "";
    }
}
