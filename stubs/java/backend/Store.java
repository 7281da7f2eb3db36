// Stand-in for the app's own server (which can't be had): the record store. One list of JSON
// records per kind, each record with an auto id under "id" (and under the kind's key name too,
// e.g. "product_id", as the seed's "_keys" says). Seeded from /backend/seed.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    private final Map<String, List<JsonObject>> kinds = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    private final Map<String, String> keys = new HashMap<>();

    /** A store filled from the class path's /backend/seed.json. */
    public static Store seeded() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("_keys").entrySet()) {
                store.keys.put(e.getKey(), e.getValue().getAsString());
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().startsWith("_")) continue;
                for (JsonElement r : e.getValue().getAsJsonArray()) store.add(e.getKey(), r.getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        return store;
    }

    /** The live list of a kind (empty list when none); callers hold the store's lock. */
    public synchronized List<JsonObject> all(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Adds the record, giving it the next id and a write time unless it has them. */
    public synchronized JsonObject add(String kind, JsonObject record) {
        int id = record.has("id") ? record.get("id").getAsInt() : lastIds.getOrDefault(kind, 0) + 1;
        lastIds.put(kind, Math.max(id, lastIds.getOrDefault(kind, 0)));
        record.addProperty("id", id);
        if (keys.containsKey(kind) && !record.has(keys.get(kind))) record.addProperty(keys.get(kind), id);
        if (!record.has("w_time")) record.addProperty("w_time", System.currentTimeMillis() / 1000);
        all(kind).add(record);
        return record;
    }

    public synchronized JsonObject get(String kind, String id) {
        return first(kind, "id", id);
    }

    /** The first record whose field, read as text, equals the value. */
    public synchronized JsonObject first(String kind, String field, String value) {
        List<JsonObject> found = find(kind, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized List<JsonObject> find(String kind, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : all(kind)) {
            if (value != null && value.equals(str(r, field))) found.add(r);
        }
        return found;
    }

    public synchronized boolean remove(String kind, JsonObject record) {
        return all(kind).remove(record);
    }

    /** The field as text ("" when absent or null). */
    public static String str(JsonObject r, String field) {
        JsonElement e = r == null ? null : r.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
