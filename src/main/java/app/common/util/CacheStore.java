/*
 * Stores text under string keys as files in one cache directory. Each key maps to a file named by
 * its hash code. Every factory method returns the same instance, built once from the application
 * context, so all callers share that directory. put writes UTF-8 bytes or deletes the file when
 * given null. The readers turn a missing file or a read error into null, and the JSON helpers sit
 * on top of put and getAsString.
 */
package app.common.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the last server replies (JSON text) as files in the cache directory, one file per key,
 * so that screens can show them before the fresh reply arrives.
 */
public class CacheStore {

    /**
     * Created lazily under the class lock in get(Context); never replaced afterwards.
     */
    private static CacheStore instance;

    private final File dir;

    /**
     * mkdirs here means put can open files without creating the directory first; it returns
     * quietly when the directory already exists.
     */
    private CacheStore(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * The application context is used so the shared instance does not hold on to the activity that
     * first asked for it.
     */
    public static synchronized CacheStore get(Context context) {
        if (instance == null) {
            instance = new CacheStore(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return instance;
    }

    public static CacheStore getInstance(Context context) {
        return get(context);
    }

    public static CacheStore from(Context context) {
        return get(context);
    }

    public static CacheStore init(Context context) {
        return get(context);
    }

    /**
     * The same key always gives the same file name, for example the hashCode of "home_ads" as
     * decimal text. A null key throws a NullPointerException.
     */
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * A null value removes the entry, so a later getAsString returns null rather than stale text.
     */
    public void put(String key, String value) {
        File file = file(key);
        if (value == null) {
            file.delete();
            return;
        }
        // On an IOException the trace is printed and the call returns normally; a file cut short
        // by the failure may stay behind.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /**
     * The text stored under the key, or null when nothing is stored.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length and filled in a loop, because one read call
            // may return fewer bytes than asked. If the stream ends early, only the bytes read are
            // decoded.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public String get(String key) {
        return getAsString(key);
    }

    public String getString(String key) {
        return getAsString(key);
    }

    /**
     * A null array goes through put as null, which deletes the entry.
     */
    public void putJSONArray(String key, JSONArray value) {
        put(key, value == null ? null : value.toString());
    }

    /**
     * The array stored under the key, or null when nothing (or no array) is stored.
     */
    public JSONArray getJSONArray(String key) {
        String text = getAsString(key);
        if (text == null) {
            return null;
        }
        // Text that is not a JSON array, such as a stored object, gives null instead of throwing.
        try {
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * listFiles returns null when the directory is missing or cannot be listed; then nothing is
     * deleted.
     */
    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
