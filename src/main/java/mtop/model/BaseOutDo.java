/*
 * Abstract base for API output objects, holding the API name, the version and an array of return
 * codes.
 */
package mtop.model;

import java.util.Arrays;

/**
 * 所有Mtop输出对象的基类
 *
 *
 */
public abstract class BaseOutDo implements OutputMarker {
    /**
     * api的名称
     */
    public String api;


    /**
     * api的版本
     */
    public String version;

    /**
     * api返回码
     */
    public String[] ret;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        // Arrays.toString prints ret element by element, or prints null when the array is null.
        sb.append("BaseOutDo [api=").append(this.api)
                .append(", v=").append(this.version)
                .append(", ret=").append(Arrays.toString(ret))
                .append("]");
        return sb.toString();
    }
}
