/*
 * Holds the app-wide network setup: one OkHttpClient with its cookie jar, timeouts and logging; a
 * Retrofit per server, built lazily; and the common form fields. getInstance creates the single
 * instance on first call. Each Retrofit getter builds its instance on first use from the current
 * static base URL and keeps it, so a URL changed later never reaches an instance already built.
 * getRequest and the convertToMap methods turn caller parameters into a key-sorted map and add the
 * device token and a timestamp in seconds. SessionCookieJar keeps cookies in memory only, so they
 * last as long as the process.
 */
package common.app.base.model.http.config;

import app.common.util.ApiPreferences;
import app.common.util.LocaleUtils;
import app.core.AppState;
import app.net.cookie.CookieWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import common.app.base.model.http.bean.Request;
import common.app.base.pojo.BaseBean;
import common.app.lg4e.entity.Account;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络配置：服务器地址只取自 ApiPreferences 的 host（带结尾斜杠），各 Retrofit 实例、请求公共参数与 Cookie 都由此提供。
 */
public class HttpMethods {

    /**
     * Read once when the class loads. The three base fields start out equal, so the main, second
     * and site servers are the same host unless BASE_URL or BASE_URL2 is reassigned before its
     * Retrofit is first built.
     */
    public static String BASE_SITE = ApiPreferences.getHost();
    public static String BASE_URL = BASE_SITE;
    public static String BASE_URL2 = BASE_SITE;
    /**
     * Read only in the constructor, so it must be set before getInstance first runs for full
     * bodies to be logged.
     */
    public static boolean DEBUG = false;

    public static HttpMethods instance;

    public Gson gson = new Gson();
    public SessionCookieJar cookieJar = new SessionCookieJar();
    public OkHttpClient client;
    public Retrofit retrofit, secondServerRetrofit, siteRetrofit, imRetrofit, articleRetrofit;

    /**
     * synchronized makes threads that race on first use all receive the same instance.
     */
    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public HttpMethods() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs the headers and bodies of every request and response; NONE logs nothing.
        logging.setLevel(DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Every Retrofit built below shares this client, so all servers get the same timeouts,
        // cookies and logging. Connect and read time out after 30 seconds, writes after 60.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .addInterceptor(logging)
                .build();
    }

    public Retrofit build(String baseUrl) {
        // Retrofit rejects a base URL without a trailing slash, so one is added: a host ending in
        // /api becomes /api/.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public synchronized Retrofit getRetrofit() {
        // Built on the first call only. Later calls return the cached instance even if BASE_URL
        // has changed since.
        if (retrofit == null) retrofit = build(BASE_URL);
        return retrofit;
    }

    /** 第二服务器（入驻、券码等） */
    public synchronized Retrofit getSecondServerRetrofit() {
        if (secondServerRetrofit == null) secondServerRetrofit = build(BASE_URL2);
        return secondServerRetrofit;
    }

    public synchronized Retrofit getSiteRetrofit() {
        // siteRetrofit and articleRetrofit start from the same base but are separate instances,
        // each cached on its own.
        if (siteRetrofit == null) siteRetrofit = build(BASE_SITE);
        return siteRetrofit;
    }

    public synchronized Retrofit getIMRetrofit() {
        // The IM host is read when it is first needed, not at class load, and build adds its
        // trailing slash.
        if (imRetrofit == null) imRetrofit = build(ApiPreferences.getImhost());
        return imRetrofit;
    }

    public synchronized Retrofit getArticleRetrofit() {
        if (articleRetrofit == null) articleRetrofit = build(BASE_SITE);
        return articleRetrofit;
    }

    public Gson getGson() {
        return gson;
    }

    public SessionCookieJar getCookieJar() {
        return cookieJar;
    }

    public static String getNowSettingLanguage() {
        Locale locale = LocaleUtils.getCurrentLocale(AppState.getContext());
        // Falls back to zh when LocaleUtils gives no locale. Otherwise returns the locale's
        // language code, such as en.
        return locale == null ? "zh" : locale.getLanguage();
    }

    /**
     * 请求参数加上公共字段：device 为当前登录账号的令牌（登录返回的 guid），未登录为空串；TIMESTAMP 为秒。
     */
    public Request getRequest(Map params) {
        // The TreeMap keeps the fields sorted by key. A null value becomes the empty string, so
        // the form never carries null.
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                map.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : e.getValue());
            }
        }
        Account account = AppState.getInstance().getAccount();
        // A missing account or a missing token leaves device as an empty string rather than
        // leaving it out.
        String token = account == null ? null : account.getAccessToken();
        map.put("device", token == null ? "" : token);
        // Whole seconds: 1700000000999 ms gives "1700000000". device and TIMESTAMP are put last,
        // so they overwrite caller keys with the same name.
        map.put("TIMESTAMP", String.valueOf(System.currentTimeMillis() / 1000));
        return new Request(map);
    }

    public Request getRequest(String[] keys, String[] values) {
        return getRequest(convertToMap(keys, values));
    }

    public Request getRequest(BaseBean bean) {
        // A null bean still gives a request carrying just device and TIMESTAMP.
        return getRequest(bean == null ? null : convertToMap(bean));
    }

    public Request getArticleRequest(Map params) {
        return getRequest(params);
    }

    /** 键值数组按位置配对 */
    public Map convertToMap(String[] keys, String[] values) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                // Pairs by index: keys a and b with values {"1"} give a=1 and b="". Extra values
                // are ignored, and a repeated key keeps its last value.
                map.put(keys[i], values == null || i >= values.length || values[i] == null ? "" : values[i]);
            }
        }
        return map;
    }

    /** 对象转为按键排序的参数表，对象和数组类型的值转为 JSON 字符串 */
    public Map convertToMap(Object bean) {
        TreeMap<String, Object> map = new TreeMap<>();
        // Gson's tree of the object decides the keys, so fields appear under their serialized
        // names. Anything that is not a JSON object, such as null or a list, gives an empty map.
        JsonElement tree = gson.toJsonTree(bean);
        if (tree != null && tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                // Nested objects and arrays are sent as JSON text, and primitives as their text
                // form, so 2.5 becomes "2.5" and true becomes "true".
                map.put(entry.getKey(), value.isJsonObject() || value.isJsonArray() ? gson.toJson(value) : value.getAsString());
            }
        }
        return map;
    }

    /** 内存中的 Cookie 存储：clear 清空全部，clearSession 只清会话 Cookie */
    public static class SessionCookieJar implements CookieJar {
        /**
         * Every method of the jar is synchronized, so the set is touched by one thread at a time
         * even though OkHttp calls in from its worker threads.
         */
        public final Set<CookieWrapper> cookies = new HashSet<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (CookieWrapper wrapper : CookieWrapper.wrap(list)) {
                // Removing first lets a new cookie replace an equal one already stored, because
                // HashSet.add alone would keep the old element.
                cookies.remove(wrapper);
                cookies.add(wrapper);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            Iterator<CookieWrapper> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next().getCookie();
                // Expired cookies are dropped through the iterator during the scan, which avoids a
                // ConcurrentModificationException. Only unexpired cookies that match the url are
                // sent.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }

        public synchronized void clear() {
            cookies.clear();
        }

        public synchronized void clearSession() {
            Iterator<CookieWrapper> it = cookies.iterator();
            while (it.hasNext()) {
                // Only cookies that OkHttp marks non-persistent, those without their own expiry,
                // are removed here; persistent ones stay until they expire or clear runs.
                if (!it.next().getCookie().persistent()) {
                    it.remove();
                }
            }
        }
    }
}
