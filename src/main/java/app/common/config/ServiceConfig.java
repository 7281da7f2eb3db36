package app.common.config;

import mtopsdk.mtop.domain.EnvModeEnum;

/**
 * Service environment and the key pair the calls are signed with.
 */
public class ServiceConfig {
    public EnvModeEnum envMode;
    public String appKey;
    public String secret;
}
