/*
 * Holds shared int settings in mutable static fields. The instance getters read those statics, so
 * every instance reports the same values, and an assignment such as DefaultConfig.retryCount = 3
 * changes what all instances return.
 */
package app.captcha.request;

public class DefaultConfig {
    public static int retryCount = 6;
    public static int maxLength = 15;
    public static int codeLength = 12;
    public static int threadCount = 2;
    public static int pageSize = 8;
    public static int timeoutSeconds = 12;
    public static int bufferSize = 12;
    public static int columnCount = 4;

    public int getBufferSize() {
        return bufferSize;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getCodeLength() {
        return codeLength;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getPageSize() {
        return pageSize;
    }
}
