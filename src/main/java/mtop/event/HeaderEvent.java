/*
 * Carries a response status code and a header map, with each header name mapped to a list of
 * values; seqNo is a public field that callers fill in.
 */
package mtop.event;

import java.util.List;
import java.util.Map;

public class HeaderEvent extends MtopEvent {
    /**
     * 请求标识
     */
    public String seqNo;

    /**
     * 应答码
     */
    public int code;


    /**
     * 应答header
     */
    public Map<String, List<String>> headers;

    /**
     * seqNo is not set here and stays null until it is assigned directly.
     */
    public HeaderEvent(int code, Map<String, List<String>> headers) {
        this.code = code;
        this.headers = headers;
    }



    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("MtopHeaderEvent [seqNo=").append(seqNo).append(", code=").append(code)
                .append(", headers=").append(headers).append("]");
        return sb.toString();
    }
}
