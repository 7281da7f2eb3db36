// Stand-in for Alibaba mtopsdk's EnvModeEnum: the server environment an mtop client talks to.
package mtopsdk.mtop.domain;

public enum EnvModeEnum {
    PREPARE, TEST, TEST_SANDBOX
}
