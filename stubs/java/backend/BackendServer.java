// Stand-in for the app's own server (which can't be had): a small working replacement on
// 127.0.0.1. Every call is a form POST (or GET) to baseUrl + path; the reply is JSON
// {"status":1|0,"info":"...","data":...}. Start it with BackendServer.start() and store
// baseUrl() as the app's "host" preference; tests read what the app wrote through store().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private Store store = Store.seeded();
    private Api api = new Api(store);

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        api.base = baseUrl();
    }

    /** Starts a server with a fresh seeded store on a free port. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/", with the trailing slash the app's host preference keeps. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized Store store() {
        return store;
    }

    /** Puts the store back to the seed, as a freshly started server has it. */
    public synchronized void reset() {
        store = Store.seeded();
        api = new Api(store);
        api.base = baseUrl();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        if (upload(ex)) return;
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (QrCodes.serve(ex, params)) return;
        JsonObject reply;
        synchronized (this) {
            reply = api.call(ex.getRequestURI().getPath(), params);
        }
        byte[] out = GSON.toJson(reply == null ? Api.fail("接口不存在") : reply).getBytes(StandardCharsets.UTF_8);
        send(ex, reply == null ? 404 : 200, "application/json;charset=utf-8", out);
    }

    /** Answers the exchange with {@code out}, typed {@code type}. */
    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A GET of an upload's address (base + "upload/" + its key) answers the file stored with it. */
    private boolean upload(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        JsonObject up;
        synchronized (this) {
            up = "GET".equals(ex.getRequestMethod()) && path.toLowerCase().startsWith("upload/") ? store.first("uploads", "key", path.substring(7)) : null;
        }
        if (up == null) return false;
        byte[] out = java.util.Base64.getDecoder().decode(Store.str(up, "file_data"));
        String type = java.net.URLConnection.guessContentTypeFromName(Store.str(up, "file"));
        send(ex, 200, type == null ? "application/octet-stream" : type, out);
        return true;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; a file part's field holds its file name, and field_data its content (Base64). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            int file = part.indexOf("filename=\"");
            String value = file >= 0 && file < split ? part.substring(file + 10, part.indexOf('"', file + 10))
                    : part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            params.put(key, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (file >= 0 && file < split) params.put(key + "_data", java.util.Base64.getEncoder().encodeToString(part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1)));
        }
    }
}
