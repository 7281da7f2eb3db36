// Stand-in for the app's own server (which can't be had): the router. A path is looked up
// (case-insensitively, without a leading "api/" or trailing blanks) in the route table
// (Routes.TABLE) and served by a generic handler over the store, or by a named rule (Rules).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Api {
    /** Common fields every request may carry; never stored. */
    static final Set<String> COMMON = new HashSet<>(Arrays.asList("device", "TIMESTAMP", "sign", "guid", "APPAUTH", "page", "pagesize", "limit"));

    /** A failed call: its message becomes the reply's info. */
    static final class Fail extends RuntimeException {
        Fail(String info) {
            super(info);
        }
    }

    /** One row of the route table: path kind op [flags]. */
    static final class Route {
        String kind, op, idField = "id", idKey = "id", wrap, join, view, reply, pluck;
        boolean login, owned, shop;
        final Map<String, String> filters = new LinkedHashMap<>(), like = new LinkedHashMap<>(), rename = new HashMap<>(),
                fixed = new LinkedHashMap<>(), keep = new LinkedHashMap<>(), guard = new LinkedHashMap<>(), least = new LinkedHashMap<>(),
                most = new LinkedHashMap<>();
    }

    final Store store;
    final Rules rules;
    /** The server's base URL, for replies that name the server itself (upload host). */
    String base = "";
    private final Map<String, Route> routes = new HashMap<>();

    Api(Store store) {
        this.store = store;
        this.rules = new Rules(this);
        for (String line : Routes.TABLE.split("\n")) {
            String[] w = line.trim().split("\\s+");
            if (w.length < 3 || w[0].startsWith("#")) continue;
            Route r = new Route();
            r.kind = w[1];
            r.op = w[2];
            for (int i = 3; i < w.length; i++) {
                String f = w[i], v = f.substring(f.indexOf(':') + 1);
                if (f.equals("L")) r.login = r.owned = true;
                else if (f.equals("U")) r.login = true;
                else if (f.equals("S")) r.login = r.shop = true;
                else if (f.startsWith("f:")) pairs(v, r.filters);
                else if (f.startsWith("q:")) pairs(v, r.like);
                else if (f.startsWith("m:")) pairs(v, r.rename);
                else if (f.startsWith("s:")) pairs(v, r.fixed);
                else if (f.startsWith("k:")) pairs(v, r.keep);
                else if (f.startsWith("c:")) pairs(v, r.guard);
                else if (f.startsWith("ge:")) pairs(v, r.least);
                else if (f.startsWith("le:")) pairs(v, r.most);
                else if (f.startsWith("id:")) {
                    r.idField = v.split("=")[0];
                    r.idKey = v.contains("=") ? v.split("=")[1] : "id";
                }
                else if (f.startsWith("w:")) r.wrap = v;
                else if (f.startsWith("j:")) r.join = v;
                else if (f.startsWith("v:")) r.view = v;
                else if (f.startsWith("r:")) r.reply = v;
                else if (f.startsWith("p:")) r.pluck = v;
            }
            routes.put(norm(w[0]), r);
        }
    }

    private static void pairs(String spec, Map<String, String> into) {
        for (String p : spec.split(",")) {
            int eq = p.indexOf('=');
            into.put(eq < 0 ? p : p.substring(0, eq), eq < 0 ? p : p.substring(eq + 1));
        }
    }

    static String norm(String path) {
        String p = path.trim().toLowerCase();
        while (p.startsWith("/")) p = p.substring(1);
        if (p.startsWith("api/")) p = p.substring(4);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.trim();
    }

    /** A JSON object from key, value pairs (values: JSON, text, numbers, booleans). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject ok(JsonElement data) {
        return obj("status", 1, "info", "操作成功", "data", data);
    }

    static JsonObject fail(String info) {
        return obj("status", 0, "info", info, "data", null);
    }

    /** The reply for one call, or null when no route has the path. */
    JsonObject call(String path, Map<String, String> p) {
        Route r = routes.get(norm(path));
        if (r == null) return null;
        JsonObject token = store.first("tokens", "guid", p.getOrDefault("device", ""));
        JsonObject user = token == null ? null : store.get("users", Store.str(token, "user_id"));
        if (user != null && "1".equals(Store.str(user, "disabled"))) user = null;
        if (r.login && user == null) return fail("请重新登录");
        try {
            if (r.op.equals("execall")) return ok(execAll(p));
            if (r.op.startsWith("@")) return ok(rules.run(r.op.substring(1), r, p, user));
            return ok(generic(r, p, user));
        } catch (Fail f) {
            return fail(f.getMessage());
        } catch (RuntimeException e) {
            return fail("参数错误");
        }
    }

    /** Home batch: payload = {key: {api, param}}; data = {key: that sub-call's whole reply}. */
    private JsonObject execAll(Map<String, String> p) {
        JsonObject data = new JsonObject();
        JsonObject payload = JsonParser.parseString(p.getOrDefault("payload", "{}")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : payload.entrySet()) {
            JsonObject sub = e.getValue().getAsJsonObject();
            Map<String, String> params = new LinkedHashMap<>(p);
            params.remove("payload");
            if (sub.has("param") && sub.get("param").isJsonObject()) {
                for (Map.Entry<String, JsonElement> q : sub.getAsJsonObject("param").entrySet()) {
                    params.put(q.getKey(), q.getValue().isJsonPrimitive() ? q.getValue().getAsString() : q.getValue().toString());
                }
            }
            JsonObject reply = call(Store.str(sub, "api"), params);
            data.add(e.getKey(), reply == null ? fail("接口不存在") : reply);
        }
        return data;
    }

    private JsonElement generic(Route r, Map<String, String> p, JsonObject user) {
        String id = p.getOrDefault(r.idField, "");
        switch (r.op) {
            case "list":
                return wrap(r, page(views(r, select(r, p, user)), p));
            case "all":
                return wrap(r, views(r, select(r, p, user)));
            case "info": {
                List<JsonObject> found = select(r, p, user);
                if (!id.isEmpty()) found.removeIf(x -> !id.equals(Store.str(x, r.idKey)));
                else if (r.filters.isEmpty() && r.keep.isEmpty() && !r.owned) throw new Fail("参数错误");
                if (found.isEmpty()) throw new Fail("数据不存在");
                return view(r, found.get(0));
            }
            case "me":
                return view(r, user);
            case "group": {
                JsonObject groups = new JsonObject();
                Map.Entry<String, String> g = r.filters.entrySet().iterator().next();
                for (String key : p.getOrDefault(g.getKey(), "").split(",")) {
                    if (!key.isEmpty()) groups.add(key, views(r, store.find(r.kind, g.getValue(), key)));
                }
                return groups;
            }
            case "tree":
                return tree(r, p.getOrDefault(r.idField, "0"));
            case "add": {
                JsonObject rec = write(r, p, user, new JsonObject());
                store.add(r.kind, rec);
                return reply(r, rec);
            }
            case "save": {
                List<JsonObject> found = select(r, p, user);
                JsonObject rec = found.isEmpty() ? store.add(r.kind, write(r, p, user, new JsonObject())) : write(r, p, user, found.get(0));
                return reply(r, rec);
            }
            case "upd":
            case "del":
            case "def": {
                List<JsonObject> targets = targets(r, p, user, id);
                for (JsonObject rec : targets) {
                    if (r.op.equals("del")) store.remove(r.kind, rec);
                    else if (r.op.equals("upd")) write(r, p, user, rec);
                    else for (JsonObject o : r.owned ? store.find(r.kind, "user_id", Store.str(user, "id")) : store.all(r.kind)) {
                        o.addProperty("is_default", o == rec ? "1" : "0");
                    }
                }
                return reply(r, targets.isEmpty() ? null : targets.get(0));
            }
            default:
                throw new Fail("暂不支持此操作");
        }
    }

    /** The records an update or delete acts on: by id (a comma list allowed), else by the filters. */
    List<JsonObject> targets(Route r, Map<String, String> p, JsonObject user, String id) {
        List<JsonObject> found = select(r, p, user);
        if (!id.isEmpty()) {
            List<String> ids = Arrays.asList(id.split(","));
            found.removeIf(x -> !ids.contains(Store.str(x, r.idKey)));
        } else if (r.filters.isEmpty()) {
            found.clear();
        }
        for (Map.Entry<String, String> g : r.guard.entrySet()) {
            found.removeIf(x -> !g.getValue().equals(Store.str(x, g.getKey())));
        }
        if (found.isEmpty()) throw new Fail("数据不存在或状态不允许此操作");
        return found;
    }

    /** The kind's records in the caller's scope that match the row's filters (newest first when owned). */
    List<JsonObject> select(Route r, Map<String, String> p, JsonObject user) {
        List<JsonObject> found = new ArrayList<>(r.owned ? store.find(r.kind, "user_id", Store.str(user, "id")) : store.all(r.kind));
        if (r.shop) found = store.find(r.kind, "supply_id", Store.str(store.first("shops", "user_id", Store.str(user, "id")), "id"));
        for (Map.Entry<String, String> k : r.keep.entrySet()) found.removeIf(x -> !k.getValue().equals(Store.str(x, k.getKey())));
        for (Map.Entry<String, String> f : r.filters.entrySet()) {
            String v = p.getOrDefault(f.getKey(), "");
            if (!v.isEmpty()) found.removeIf(x -> !Arrays.asList(v.split(",")).contains(Store.str(x, f.getValue())));
        }
        for (Map.Entry<String, String> g : r.least.entrySet()) {
            String v = p.getOrDefault(g.getKey(), "");
            if (!v.isEmpty()) found.removeIf(x -> Double.parseDouble("0" + Store.str(x, g.getValue())) < Double.parseDouble(v));
        }
        for (Map.Entry<String, String> l : r.most.entrySet()) {
            String v = p.getOrDefault(l.getKey(), "");
            if (!v.isEmpty()) found.removeIf(x -> Double.parseDouble("0" + Store.str(x, l.getValue())) > Double.parseDouble(v));
        }
        for (Map.Entry<String, String> q : r.like.entrySet()) {
            String v = p.getOrDefault(q.getKey(), "");
            if (!v.isEmpty()) found.removeIf(x -> !Store.str(x, q.getValue()).contains(v));
        }
        if (r.owned) Collections.reverse(found);
        return found;
    }

    /** Copies the request's own fields (renamed as the row says; the id only when renamed) and the row's fixed values into the record. */
    JsonObject write(Route r, Map<String, String> p, JsonObject user, JsonObject rec) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!COMMON.contains(e.getKey()) && (!e.getKey().equals(r.idField) || r.rename.containsKey(e.getKey()))) {
                rec.addProperty(r.rename.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
        }
        for (Map.Entry<String, String> e : r.fixed.entrySet()) {
            if (e.getValue().equals("uid")) rec.add(e.getKey(), user.get("id"));
            else rec.addProperty(e.getKey(), e.getValue().equals("now") ? String.valueOf(System.currentTimeMillis() / 1000) : e.getValue());
        }
        if (r.owned && !rec.has("user_id")) {
            rec.add("user_id", user.get("id"));
            rec.add("username", user.get("username"));
        }
        return rec;
    }

    private JsonElement reply(Route r, JsonObject rec) {
        if ("rec".equals(r.reply)) return view(r, rec);
        if ("id".equals(r.reply)) return rec.get("id");
        return new JsonPrimitive(true);
    }

    private JsonElement tree(Route r, String parent) {
        JsonArray level = new JsonArray();
        for (JsonObject c : store.find(r.kind, "parent_id", parent)) {
            JsonObject node = c.deepCopy();
            node.add("subdata", tree(r, Store.str(c, "id")));
            level.add(node);
        }
        return level;
    }

    static JsonObject page(JsonArray items, Map<String, String> p) {
        int page = Math.max(1, num(p.get("page"), 1));
        int per = Math.max(1, num(p.getOrDefault("pagesize", p.get("limit")), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) data.add(items.get(i));
        return obj("data", data, "total", items.size(), "current_page", page, "per_page", per, "last_page", Math.max(1, (items.size() + per - 1) / per));
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private JsonElement wrap(Route r, JsonElement data) {
        return r.wrap == null ? data : obj(r.wrap, data);
    }

    private JsonArray views(Route r, List<JsonObject> recs) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : recs) out.add(view(r, rec));
        return out;
    }

    /** What a record looks like on the wire for this row: joined, reshaped by a named view, or one column. */
    JsonElement view(Route r, JsonObject rec) {
        if (r.pluck != null) return rec.get(r.pluck);
        JsonObject v = rec.deepCopy();
        if (r.join != null) {
            String[] j = r.join.split("=");
            JsonObject other = store.get(j[0], Store.str(rec, j[1]));
            if (other != null) for (String k : other.keySet()) if (!v.has(k)) v.add(k, other.get(k));
        }
        return r.view == null ? v : rules.view(r.view, v);
    }
}
