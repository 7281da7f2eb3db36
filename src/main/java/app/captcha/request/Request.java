package app.captcha.request;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP call of the captcha layer. The url comes from the caller; query parameters and headers
 * are added before RequestQueue runs it.
 */
public class Request {

    public static final OkHttpClient CLIENT = new OkHttpClient();

    public final String method;
    public final String url;
    public final int timeoutMillis;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String method, String url, ConfigBean config) {
        this.method = method;
        this.url = url;
        this.timeoutMillis = config.getTimeout();
    }

    /**
     * A url that is not absolute is taken relative to baseUrl.
     */
    public static String resolve(String baseUrl, String url) {
        return url.startsWith("http") || baseUrl == null ? url : baseUrl + url;
    }

    public Request params(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
        return this;
    }

    public Request headers(Map<String, String> values) {
        if (values != null) {
            headers.putAll(values);
        }
        return this;
    }

    /**
     * Runs the call on the current thread and returns the body; a bad url or a non-2xx answer
     * throws.
     */
    public String execute() throws IOException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build())
                .method(method, "POST".equals(method) ? RequestBody.create(null, new byte[0]) : null);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        OkHttpClient client = CLIENT.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(builder.build()).execute()) {
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + body);
            }
            return body;
        }
    }
}
