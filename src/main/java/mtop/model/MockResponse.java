/*
 * Plain holder for a mocked API reply: its status code, a map from header name to a list of
 * values, and the raw body bytes.
 */
package mtop.model;

import java.util.List;
import java.util.Map;

/**
 * for mock api
 *
 *
 */
public final class MockResponse {
    public String api;

    public int statusCode;

    public Map<String, List<String>> headers;

    public byte[] byteData;

    @Override
    public final String toString() {
        return "MockResponse{" +
                "api='" + api + '\'' +
                ", statusCode=" + statusCode +
                ", headers=" + headers +
                ", byteData=" + new String(byteData) +
                '}';
    }
}
