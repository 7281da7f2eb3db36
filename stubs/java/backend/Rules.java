// Stand-in for the app's own server (which can't be had): the calls that need a rule beyond
// generic list/add/update/delete: accounts and SMS codes, product detail, cart and orders,
// paying from the wallet with the pay password, transfer and withdraw, a shop's refunds and vouchers.
package backend;

import static backend.Api.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Rules {
    private static final String[] STATES = {"waitPay", "waitSend", "waitConfirm", "waitRate", "success"};
    private static final String[] STATE_NAMES = {"待付款", "待发货", "待收货", "待评价", "已完成"};
    private static final JsonPrimitive TRUE = new JsonPrimitive(true);
    /** A refund's states (refund_status_en) and their names; RetreatList's groups of them (or of the customer service's cs_status_en). */
    private static final Map<String, String> REFUND_STATES = Map.of("waitAgree", "待处理", "refuseApply", "已拒绝申请", "waitBack", "待买家退货",
            "waitConfirm", "待确认收货", "refuseConfirm", "已拒绝确认收货", "success", "退款成功", "closed", "退款关闭");
    private static final Map<String, String> REFUND_GROUPS = Map.of("waitDeal", "waitAgree,waitConfirm", "waitSend", "waitBack",
            "waitConfirm", "waitConfirm", "refundRefused", "refuseApply", "confirmRefused", "refuseConfirm", "waitSay", "cs_wait_seller_say",
            "waitCs", "cs_wait_judge", "closed", "closed", "success", "success", "completed", "success,closed");
    private final Api api;
    private final Store store;
    private final Random random = new Random();

    Rules(Api api) {
        this.api = api;
        this.store = api.store;
    }

    JsonElement run(String rule, Api.Route r, Map<String, String> p, JsonObject user) {
        switch (rule) {
            case "sendcode": return sendCode(p, user);
            case "checkcode":
                checkCode(any(p, "mobile", "account", "email"), any(p, "verify", "verify_sms", "code"));
                return TRUE;
            case "register": return register(p);
            case "login": {
                JsonObject u = findUser(any(p, "name", "mobile", "email"));
                if (u == null || !str(u, "passwd").equals(p.getOrDefault("passwd", ""))) throw new Api.Fail("账号或密码错误");
                return signIn(u);
            }
            case "smslogin": {
                String mobile = any(p, "name", "mobile");
                checkCode(mobile, any(p, "verify", "verify_sms"));
                dropCodes(mobile);
                return signIn(need(store.first("users", "mobile", mobile), "该手机号未注册"));
            }
            case "autologin": return new JsonPrimitive(p.get("device"));
            case "logout": return logout(p, user, false);
            case "disable": return logout(p, user, true);
            case "editpwd": return editPwd(p, user);
            case "findpwd": return findPwd(p);
            case "checkpwd": {
                // the caller's login password and the code sent to its mobile give the code that setting questions takes
                if (!str(user, "passwd").equals(p.getOrDefault("password", ""))) throw new Api.Fail("登录密码错误");
                checkCode(str(user, "mobile"), any(p, "verify"));
                dropCodes(str(user, "mobile"));
                user.addProperty("question_code", UUID.randomUUID().toString());
                return obj("code", user.get("question_code"));
            }
            case "setquestions":
                JsonParser.parseString(p.getOrDefault("question", "")).getAsJsonArray();
                user.addProperty("questions", p.get("question"));
                user.addProperty("is_set_question", 1);
                return TRUE;
            case "questions": return questions(need(findUser(any(p, "account", "username")), "账号不存在"), null);
            case "answer": return questions(need(findUser(any(p, "username", "account")), "账号不存在"), p.getOrDefault("question", ""));
            case "onekey": throw new Api.Fail("一键登录不可用，请使用其他方式登录");
            case "bind": return bind(p, user);
            case "bindaccount": {
                JsonObject other = findUser(p.getOrDefault("bind_username", ""));
                if (other == null || !str(other, "passwd").equals(p.get("passwd"))) throw new Api.Fail("账号或密码错误");
                if (str(other, "id").equals(str(user, "id"))) throw new Api.Fail("不能关联当前账号");
                for (JsonObject b : store.find("accountbinds", "user_id", str(user, "id"))) {
                    if (str(b, "bind_id").equals(str(other, "id"))) throw new Api.Fail("该账号已关联");
                }
                store.add("accountbinds", obj("user_id", user.get("id"), "bind_id", other.get("id"), "bind_username", other.get("username")));
                return TRUE;
            }
            case "bindlogin":
                for (JsonObject b : store.find("accountbinds", "user_id", str(user, "id"))) {
                    if (str(b, "bind_username").equals(any(p, "bind_username", "username"))) return signIn(store.get("users", str(b, "bind_id")));
                }
                throw new Api.Fail("该账号未关联");
            case "socialinfo": return socialInfo(p);
            case "sociallist": return socialList(user);
            case "socialcheck": {
                for (JsonObject b : store.find("socialbinds", "openid", any(p, "openid", "code"))) {
                    if (str(b, "type").equals(p.getOrDefault("type", ""))) throw new Api.Fail("该账号已绑定");
                }
                return findUser(any(p, "name", "mobile")) == null
                        ? obj("bind_status", "user_new_register", "bind_msg", "该手机号未注册，是否注册新账号并绑定？")
                        : obj("bind_status", "user_bind", "bind_msg", "该手机号已注册，是否绑定到该账号？");
            }
            case "socialbind": return socialBind(p, user);
            case "exists": return new JsonPrimitive(findUser(any(p, "mobile", "account")) != null);
            case "team": return team(p, user);
            case "userinfo": {
                String name = p.getOrDefault("username", "");
                JsonObject u = name.isEmpty() ? user : need(findUser(name), "用户不存在");
                if (u == null) throw new Api.Fail("请重新登录");
                return u == user ? account(u, p.get("device")) : view("user", u.deepCopy());
            }
            case "sign": {
                // one sign-in a day: the record holds the day it was made
                String day = java.time.LocalDate.now().toString();
                if (store.find(r.kind, "user_id", str(user, "id")).stream().anyMatch(s -> day.equals(str(s, "day")))) throw new Api.Fail("今日已签到");
                store.add(r.kind, api.write(r, p, user, obj("day", day)));
                return TRUE;
            }
            case "setinfo":
                for (String f : new String[]{"passwd", "pay_password", "wallet", "id", "uid", "username", "mobile", "disabled"}) {
                    if (p.containsKey(f)) throw new Api.Fail("参数错误");
                }
                api.write(r, p, user, user);
                return TRUE;
            case "approveinfo": {
                // the caller's ID check as the form reads it: the card's sides as a list; status -1 before anything is filed
                JsonObject filed = store.first("approves", "user_id", str(user, "id"));
                if (filed == null) return obj("status", "-1");
                JsonObject v = filed.deepCopy();
                JsonArray sides = new JsonArray();
                for (String side : str(filed, "img_card").split(",")) sides.add(side);
                v.add("img_card", sides);
                return v;
            }
            case "productsum": return productSum();
            case "areatree": return areaTree("0");
            case "detail": return detail(p, user);
            case "productext": {
                // a product (id) as the spec whose values were sent (spec "specId:valueId;..."); a product without specs as itself
                JsonObject product = need(store.get("products", p.getOrDefault("id", "")), "商品不存在");
                if (product.getAsJsonArray("spec").isEmpty()) return product;
                return productByExt(str(need(specOf(str(product, "id"), p.getOrDefault("spec", "")), "该规格不存在"), "product_ext_id"));
            }
            case "shopinfo": return shopInfo(need(store.get("shops", any(p, "supply_id", "id")), "店铺不存在"));
            case "shopindex": return shopIndex(p, user);
            case "filter": {
                // the filter panel of a product list: every brand, and the category's properties (kind "props")
                JsonArray brands = new JsonArray(), props = new JsonArray();
                store.all("brands").forEach(brands::add);
                store.find("props", "cid", p.getOrDefault("cid", "")).forEach(props::add);
                return obj("brand_list", brands, "props", props);
            }
            case "release": return release(r, p, user);
            case "releaseform": return releaseForm(p, user);
            case "addspec": {
                // a spec (spec_name, cid) and its values, sent as one comma list (spec_value_data), each a record of its own as InsertSpecValue adds one
                JsonObject spec = store.add(r.kind, api.write(r, p, user, new JsonObject()));
                for (String value : str(spec, "spec_value_data").split(",")) {
                    store.add("specvalues", obj("user_id", user.get("id"), "spec_id", spec.get("id"), "spec_value_name", value.trim()));
                }
                spec.remove("spec_value_data");
                return TRUE;
            }
            case "fav": return fav(p, user);
            case "favlist": return favList(p, user);
            case "upload": {
                // a file posted to the server itself (a post's video): stored as an upload, answered with its address and
                // a cover's; drawing a frame of the video is a decoder's work, which the stand-in does not do, so the
                // cover, stored as an upload too, is a picture of one plain colour
                JsonObject up = store.add("uploads", api.write(r, p, user, obj("key", uploadKey(user, p.get(p.getOrDefault("formname", "file"))))));
                JsonObject cover = store.add("uploads", api.write(r, Map.of(), user, obj("key", uploadKey(user, "cover.png"), "file", "cover.png", "file_data", plainPng())));
                return obj("video", api.base + "upload/" + str(up, "key"), "image", api.base + "upload/" + str(cover, "key"));
            }
            case "oss": {
                JsonObject data = obj("host", api.base + "upload", "key", uploadKey(user, p.getOrDefault("file_name", "file")));
                for (String f : new String[]{"AWSAccessKeyId", "OSSAccessKeyId", "policy", "signature"}) data.addProperty(f, "");
                return obj("oss_type", "post", "oss_data", data);
            }
            case "zhaipai": {
                JsonArray all = new JsonArray();
                store.all("zhaipai").forEach(all::add);
                long trees = store.find("zhaipaibuys", "user_id", str(user, "id")).stream().filter(b -> "1".equals(str(b, "claim"))).mapToLong(b -> n(b, "num")).sum();
                return obj("tree_num", trees, "tree_claim_val", str(store.first("config", "name", "zhaipai"), "tree_claim_val"),
                        "list", Api.page(all, p).get("data"));
            }
            case "zhaipaicheck": return new JsonPrimitive(n(user, "rank") > 10);
            case "zhaipaibuy": {
                JsonObject tree = need(store.first("zhaipai", "type", p.getOrDefault("type", "")), "档位不存在");
                if (n(tree, "remain_day") != 0) throw new Api.Fail("未到认养时间");
                if (Api.num(p.get("num"), 0) < 1) throw new Api.Fail("请输入数量");
                store.add("zhaipaibuys", obj("user_id", user.get("id"), "type", tree.get("type"), "num", Api.num(p.get("num"), 0), "claim", 0));
                return TRUE;
            }
            case "zhaipaiclaim": {
                if (Api.num(p.get("num"), 0) < 1) throw new Api.Fail("请输入数量");
                checkPayPwd(user, p.getOrDefault("pass2", ""));
                store.add("zhaipaibuys", obj("user_id", user.get("id"), "num", Api.num(p.get("num"), 0), "claim", 1));
                return TRUE;
            }
            case "sales": {
                JsonArray items = new JsonArray();
                for (JsonObject sale : api.select(r, p, user)) {
                    JsonObject v = api.view(r, sale).getAsJsonObject();
                    v.addProperty("current_time", System.currentTimeMillis() / 1000);
                    items.add(v);
                }
                return Api.page(items, p);
            }
            case "scategories": {
                String owner = p.getOrDefault("id", "").isEmpty() ? str(need(user, "请重新登录"), "id")
                        : str(need(store.get("shops", p.get("id")), "店铺不存在"), "user_id");
                JsonArray list = new JsonArray();
                for (JsonObject c : store.find("scategories", "user_id", owner)) {
                    if (p.getOrDefault("parent_id", "").isEmpty() || p.get("parent_id").equals(str(c, "parent_id"))) list.add(c);
                }
                return obj("data", list);
            }
            case "page":
            case "tbkpage":
            case "productpage": {
                JsonArray items = new JsonArray();
                if (rule.equals("tbkpage") && "0".equals(p.get("cid"))) p.remove("cid"); // category "0" is any category
                List<JsonObject> found = api.select(r, p, user);
                if (rule.equals("tbkpage")) tbkOrder(found, p);
                if (rule.equals("productpage")) productOrder(found, p);
                for (JsonObject item : found) items.add(api.view(r, item));
                return rule.equals("productpage") ? Api.page(items, p) : Api.page(items, p).get("data");
            }
            case "tbkdetail": {
                JsonObject item = need(store.first("tbkitems", "num_iid", p.getOrDefault("num_iid", "")), "商品不存在").deepCopy();
                boolean fav = user != null && store.find("tbkfavs", "user_id", str(user, "id")).stream().anyMatch(f -> str(f, "num_iid").equals(str(item, "num_iid")));
                item.addProperty("is_fav", fav ? "1" : "0");
                item.add("feedback_category", new JsonArray());
                return item;
            }
            case "tbkincome": {
                // the caller's favourites and taobaoke orders (pay_price, profit, w_time): counted and summed in all, today, this and last month
                java.time.LocalDate day = java.time.LocalDate.now();
                java.time.ZoneId zone = java.time.ZoneId.systemDefault();
                long today = day.atStartOfDay(zone).toEpochSecond(), month = day.withDayOfMonth(1).atStartOfDay(zone).toEpochSecond();
                long lastMonth = day.withDayOfMonth(1).minusMonths(1).atStartOfDay(zone).toEpochSecond();
                List<JsonObject> orders = api.select(r, p, user);
                BigDecimal all = BigDecimal.ZERO, todayYtc = BigDecimal.ZERO, monthYtc = BigDecimal.ZERO, lastYtc = BigDecimal.ZERO;
                int todayOrders = 0;
                for (JsonObject o : orders) {
                    long t = n(o, "w_time");
                    BigDecimal profit = money(str(o, "profit"));
                    all = all.add(money(str(o, "pay_price")));
                    if (t >= today) {
                        todayOrders++;
                        todayYtc = todayYtc.add(profit);
                    }
                    if (t >= month) monthYtc = monthYtc.add(profit);
                    else if (t >= lastMonth) lastYtc = lastYtc.add(profit);
                }
                return obj("fav_num", store.find("tbkfavs", "user_id", str(user, "id")).size() + "", "all_orders", fmt(all), "all_orders_num", orders.size() + "",
                        "today_orders", todayOrders + "", "today_ytc", fmt(todayYtc), "month_ytc", fmt(monthYtc), "last_month_ytc", fmt(lastYtc));
            }
            case "kouling": {
                JsonObject item = need(store.first("tbkitems", "num_iid", p.getOrDefault("num_iid", "")), "商品不存在");
                JsonObject code = store.add("tbkcodes", obj("user_id", user.get("id"), "num_iid", item.get("num_iid"),
                        "pwd", "￥" + UUID.randomUUID().toString().substring(0, 11) + "￥"));
                return obj("pwd", code.get("pwd"), "pict_url", item.get("pict_url"), "profit_title", "预估佣金：", "profit", item.get("profit"),
                        "my_adzone_id", str(user, "adzone_id"));
            }
            case "article": return article(p, user);
            case "remarklike": {
                // a comment's (type remark) or a reply's (type reply) like, on and off
                String type = "reply".equals(p.get("type")) ? "reply" : "remark";
                String id = str(need(store.get(type.equals("reply") ? "replies" : "remarks", p.getOrDefault("id", "")), "评论不存在"), "id");
                JsonObject like = likeOf(type, id, user);
                if (like == null) store.add("remarklikes", obj("user_id", user.get("id"), "type", type, "remark_id", id));
                else store.remove("remarklikes", like);
                return TRUE;
            }
            case "remarks": {
                JsonArray items = new JsonArray();
                for (JsonObject rec : newest(api.select(r, p, user))) items.add(comment(r.kind, rec, user));
                return Api.page(items, p);
            }
            case "remark": return comment(r.kind, need(store.get(r.kind, p.getOrDefault("id", "")), "评论不存在"), user);
            case "replyreply": {
                // a reply to a reply: under the same comment, naming whom it answers
                JsonObject to = need(store.get("replies", p.getOrDefault("id", "")), "回复不存在");
                return store.add("replies", obj("user_id", user.get("id"), "username", user.get("username"), "remark_id", to.get("remark_id"),
                        "content", p.get("content"), "to_nickname", nameOf(store.get("users", str(to, "user_id"))), "to_content", to.get("content")));
            }
            case "share": {
                // what a share shows: an article's own title, cover and page; a product's page on the site; a TBK item's (pic) page as the app opens it; other targets as sent
                store.add("shares", api.write(r, p, user, new JsonObject()));
                JsonObject article = "article".equals(p.get("type")) ? store.get("articles", p.getOrDefault("target", "")) : null;
                JsonObject tbk = "pic".equals(p.get("type")) ? store.first("tbkitems", "num_iid", p.getOrDefault("target", "")) : null;
                String page = "product".equals(p.get("type")) ? api.base + "wap/#/product/detail/" + p.get("target") : tbk != null ? str(tbk, "coupon_click_url") : null;
                return article == null ? obj("title", p.get("title"), "logo", p.get("pict_url"), "url", page, "data_id", p.get("target"), "data_table", p.get("type"))
                        : obj("title", article.get("title"), "logo", article.get("cover"), "url", pageOf(article), "data_id", p.get("target"), "data_table", p.get("type"));
            }
            case "posts": {
                // circle posts as the caller sees them: which are the caller's own and liked, and the caller's replies
                JsonArray items = new JsonArray();
                for (JsonObject post : newest(api.select(r, p, user))) {
                    if (!mayRead(post, user)) continue;
                    JsonObject v = api.view(r, post).getAsJsonObject();
                    v.addProperty("is_owner", str(post, "user_id").equals(str(user, "id")) ? "1" : "0");
                    v.addProperty("is_thumbs_up", store.find("postlikes", "post_id", str(post, "id")).stream().anyMatch(l -> str(l, "user_id").equals(str(user, "id"))) ? "1" : "0");
                    for (JsonElement reply : v.getAsJsonArray("reply")) {
                        reply.getAsJsonObject().addProperty("is_owner", str(reply.getAsJsonObject(), "from_username").equals(str(user, "username")) ? "1" : "0");
                    }
                    items.add(v);
                }
                return Api.page(items, p).get("data");
            }
            case "notices": {
                // pinned (is_top 1) first, then the newest
                List<JsonObject> found = api.select(r, p, user);
                found.sort(java.util.Comparator.comparingInt((JsonObject x) -> n(x, "is_top")).thenComparingInt(x -> n(x, "w_time")).reversed());
                JsonArray items = new JsonArray();
                for (JsonObject notice : found) items.add(api.view(r, notice));
                return Api.page(items, p);
            }
            case "postreply": {
                // a comment on a post (id), or an answer to a comment (reply_id) under the same post, naming whom it answers
                JsonObject to = store.get("postreplies", p.getOrDefault("reply_id", "")), toUser = to == null ? null : store.get("users", str(to, "user_id"));
                JsonObject post = need(store.get("posts", to == null ? p.getOrDefault("id", "") : str(to, "post_id")), "动态不存在");
                JsonObject reply = postReply(store.add("postreplies", obj("user_id", user.get("id"), "username", user.get("username"), "post_id", post.get("id"),
                        "content", p.get("content"), "to_nickname", toUser == null ? "" : nameOf(toUser), "to_username", str(toUser, "username"))));
                reply.addProperty("is_owner", "1");
                return reply;
            }
            case "exchanges": {
                JsonArray items = new JsonArray();
                for (JsonObject ex : newest(api.select(r, p, user))) items.add(exchange(ex, user));
                return Api.page(items, p);
            }
            case "goodat": {
                // the caller's skills, one record each; a save replaces them all
                for (JsonObject old : store.find("goodat", "user_id", str(user, "id"))) store.remove("goodat", old);
                for (String name : p.getOrDefault("skill_str", "").split(",")) {
                    if (!name.trim().isEmpty()) store.add("goodat", obj("user_id", user.get("id"), "skill_name", name.trim()));
                }
                return TRUE;
            }
            case "cartadd": return cartAdd(p, user);
            case "cartlist": return lines(store.find("cart", "user_id", str(user, "id")), "");
            case "cartedit": return cartEdit(p, user);
            case "cartclasses": {
                // the cart's product types, one tab each (products without a type are type 0)
                JsonArray classes = new JsonArray();
                List<Integer> seen = new ArrayList<>();
                for (JsonObject c : store.find("cart", "user_id", str(user, "id"))) {
                    int type = n(productByExt(str(c, "product_ext_id")), "product_type");
                    if (seen.contains(type)) continue;
                    seen.add(type);
                    classes.add(obj("type", type, "name", "商城商品"));
                }
                return classes;
            }
            case "preview": { // through a flash sale (active second) or a group buy (purchaseType shareOrder): the form, and the order created from it, take its price
                JsonObject addr = address(p, user, "address_id");
                String sale = "second".equals(p.get("active")) ? "second" : "shareOrder".equals(p.get("purchaseType")) ? "group" : "";
                user.addProperty("preview_sale", sale);
                return obj("address_id", addr == null ? null : str(addr, "id"), "is_can_invoice", 1,
                        "list", lines(chosen(p.getOrDefault("ext_ids", ""), p.getOrDefault("nums", "")), sale));
            }
            case "order": return p.containsKey("product_list") ? offlineOrder(p, user) : createOrder(p, user);
            case "close": return closeOrder(r, p, user);
            case "shops": return shops(p);
            case "industries": return industries(p.get("industry"));
            case "orderinfo": {
                // the buyer's own order, or (supply=1) an order of the caller's shop with the couriers to ship it by
                JsonObject o = need(store.get("orders", any(p, "orderId", "order_id", "id")), "订单不存在");
                boolean seller = "1".equals(p.get("supply")) && str(o, "supply_id").equals(str(myShop(user), "id"));
                if (!seller && !str(o, "user_id").equals(str(user, "id"))) throw new Api.Fail("订单不存在");
                JsonArray couriers = new JsonArray();
                for (JsonObject e : store.all("expresses")) couriers.add(obj("id", str(e, "id"), "com_name", e.get("name"), "com_logo", ""));
                return obj("order", o, "order_list", o.get("ext"), "supply", store.get("shops", str(o, "supply_id")), "orderStatus", o.get("statusName"),
                        "logistics", obj("rec_name", o.get("rec_name"), "rec_tel", o.get("rec_tel"), "rec_addr", o.get("rec_address"), "user_id", o.get("user_id")),
                        "log_companies", couriers);
            }
            case "counts": {
                String keys = p.getOrDefault("status", "");
                JsonArray out = new JsonArray();
                for (String key : keys.isEmpty() ? STATES : keys.split(",")) {
                    out.add(store.find("orders", "user_id", str(user, "id")).stream().filter(o -> key.equals(str(o, "state"))).count());
                }
                return out;
            }
            case "quickorder": {
                BigDecimal total = money(p.getOrDefault("pay_total", ""));
                if (total.signum() <= 0) throw new Api.Fail("请输入金额");
                // supply_name names the payee (a receipt link's intro); the payer's records show the payee's name and logo
                JsonObject payee = need(findUser(p.getOrDefault("supply_name", "")), "收款人不存在");
                JsonObject q = store.add("quickorders", obj("user_id", user.get("id"), "supply_name", p.getOrDefault("supply_name", ""),
                        "name", str(payee, "nickname"), "logo", str(payee, "logo"), "tname", "quickorder", "remark", p.getOrDefault("remark", ""),
                        "pay_total", fmt(total), "price_total", fmt(total), "price_discount", "0.00", "price_pay", fmt(total), "status", 0));
                return obj("order_id", q.get("id"), "table_name", "quickorder");
            }
            case "quicklist": {
                // the caller's quick orders (paid ones when pay=1), a page of them and the sum they paid; an offline merchant's: those paid to it
                JsonArray found = new JsonArray();
                BigDecimal sum = BigDecimal.ZERO;
                List<JsonObject> mine = api.select(r, p, user);
                if ("offline".equals(str(account(user, ""), "is_shop"))) {
                    mine = newest(store.all("quickorders"));
                    String pay = p.getOrDefault("pay", "");
                    mine.removeIf(q -> !str(findUser(str(q, "supply_name")), "id").equals(str(user, "id")) || !pay.isEmpty() && !pay.equals(str(q, "status")));
                    mine.replaceAll(q -> { // each of the merchant's rows names its payer
                        JsonObject row = q.deepCopy(), payer = store.get("users", str(q, "user_id"));
                        row.addProperty("name", str(payer, "nickname"));
                        row.addProperty("logo", str(payer, "logo"));
                        return row;
                    });
                }
                for (JsonObject q : mine) {
                    found.add(q);
                    sum = sum.add(money(str(q, "price_pay")));
                }
                return obj("list", Api.page(found, p), "pay_sum", fmt(sum));
            }
            case "wallet": {
                JsonObject conf = new JsonObject();
                for (JsonObject w : store.all("wallets")) conf.add(str(w, "field"), w.get("name"));
                return obj("userWallet", user.get("wallet"), "walletConf", conf, "wallets", walletList(user));
            }
            case "wallets": {
                JsonArray valid = new JsonArray();
                for (JsonObject w : store.all("wallets")) {
                    if ("1".equals(str(w, p.getOrDefault("type", "takecash")))) valid.add(obj("wallet_flag", w.get("field"), "wallet_name", w.get("name")));
                }
                return valid;
            }
            case "moneylist": return moneyList(p, user);
            case "cashlist": {
                // tabs: 0 all, 1 under review (status 0), 2 passed (1), 3 refused (2)
                int tab = Api.num(p.get("status"), 0);
                String wallet = p.getOrDefault("wallet_type", "");
                JsonArray found = new JsonArray();
                for (JsonObject c : newest(store.find("takecash", "user_id", str(user, "id")))) {
                    if ((tab == 0 || str(c, "status").equals(String.valueOf(tab - 1))) && (wallet.isEmpty() || wallet.equals(str(c, "wallet_type")))) found.add(c);
                }
                return obj("list", Api.page(found, p));
            }
            case "remitlist": {
                String status = p.getOrDefault("status", "");
                JsonArray found = new JsonArray();
                for (JsonObject x : newest("1".equals(p.get("type")) && finance(user) ? store.all("remittances") : store.find("remittances", "user_id", str(user, "id")))) {
                    if (status.isEmpty() || status.equals(str(x, "status"))) found.add(x);
                }
                return obj("list", Api.page(found, p));
            }
            case "remitinfo": return remittance(p, user, false);
            case "remitpass": {
                JsonObject x = remittance(p, user, true);
                if (!"0".equals(str(x, "status"))) throw new Api.Fail("该充值已审核");
                String status = p.getOrDefault("status", "");
                if (status.equals("1")) credit(store.get("users", str(x, "user_id")), "money", money(str(x, "money")), "recharge", "线下充值");
                else if (!status.equals("3")) throw new Api.Fail("参数错误");
                x.addProperty("status", status);
                x.addProperty("remark", p.getOrDefault("remark", ""));
                return TRUE;
            }
            case "receiptcode": {
                // a merchant's 不参与优惠金额 (fixed) goes in the link under its own name; the payer's note is the remark alone
                String total = fmt(money(p.getOrDefault("total", ""))), note = p.getOrDefault("remark", ""), fixed = p.getOrDefault("fixed", "");
                String code = payLink(user) + "&total=" + total + "&remark=" + java.net.URLEncoder.encode(note, java.nio.charset.StandardCharsets.UTF_8)
                        + (fixed.isEmpty() ? "" : "&fixed=" + java.net.URLEncoder.encode(fixed, java.nio.charset.StandardCharsets.UTF_8));
                return store.add("qrcodes", obj("user_id", user.get("id"), "total", total, "remark", note, "fixed", fixed, "qrcode", code));
            }
            case "cangdan": {
                BigDecimal held = BigDecimal.ZERO;
                JsonArray list = new JsonArray();
                for (JsonObject c : store.find("cangdan", "user_id", str(user, "id"))) {
                    held = str(c, "type").equals("0") ? held.add(money(str(c, "number"))) : held.subtract(money(str(c, "number")));
                    if (str(c, "type").equals(p.getOrDefault("stype", "0"))) list.add(c);
                }
                return obj("money", obj("remain", fmt(balance(user, "deposit")), "unrelease", fmt(held), "uncal_num", "0.00"),
                        "end_time", 0, "price", "0.00", "list", Api.page(list, p));
            }
            case "evaluate": {
                JsonObject o = store.get("orders", any(p, "orderId", "order_id", "id"));
                if (o == null || !str(o, "user_id").equals(str(user, "id")) || !"waitRate".equals(str(o, "state"))) throw new Api.Fail("该订单不能评价");
                // one evaluation per order line named in "eva" (oeid), with the line's product
                for (JsonElement e : JsonParser.parseString(p.getOrDefault("eva", "[]")).getAsJsonArray()) {
                    JsonObject line = store.get("orderlines", str(e.getAsJsonObject(), "oeid"));
                    if (line == null || !str(line, "order_id").equals(str(o, "id"))) throw new Api.Fail("该订单不能评价");
                    JsonObject ev = e.getAsJsonObject().deepCopy();
                    for (String f : new String[]{"product_id", "product_ext_id", "product_name", "spec_name", "image", "sell_price", "supply_id"}) ev.add(f, line.get(f));
                    ev.add("user_id", user.get("id"));
                    ev.add("username", user.get("username"));
                    ev.add("nickname", user.get("nickname"));
                    ev.add("logo", user.get("logo"));
                    JsonElement img = ev.get("img");
                    ev.addProperty("pic", img != null && img.isJsonArray() ? String.join(",", new com.google.gson.Gson().fromJson(img, String[].class)) : "");
                    ev.addProperty("zhui_img", "");
                    ev.add("order_id", o.get("id"));
                    line.add("eval_id", store.add("evaluations", ev).get("id"));
                    line.addProperty("can_eva_ext", 1);
                }
                state(o, 4);
                o.addProperty("is_eval", 1);
                o.addProperty("can_eva_ext", 1);
                return TRUE;
            }
            case "reevaluate": return reEvaluate(p, user);
            case "headerlast": { // the caller's last invoice title for the form to start from; none yet is no title, not a failure
                List<JsonObject> mine = api.select(r, p, user);
                return mine.isEmpty() ? null : mine.get(0);
            }
            case "invoice": {
                JsonObject o = null;
                for (JsonObject x : store.find("orders", "order_no", p.getOrDefault("order_no", ""))) if (str(x, "user_id").equals(str(user, "id"))) o = x;
                if (o == null || !"0".equals(str(o, "is_open_invoice"))) throw new Api.Fail("该订单不能开发票");
                invoice(o, p);
                return TRUE;
            }
            case "receive": {
                JsonObject o = store.get("orders", any(p, "orderId", "order_id"));
                if (o == null || !str(o, "user_id").equals(str(user, "id")) || !"waitConfirm".equals(str(o, "state"))) throw new Api.Fail("该订单不能确认收货");
                checkPayPwd(user, p.getOrDefault("pay_password", ""));
                state(o, 3);
                o.addProperty("confirm_time", System.currentTimeMillis() / 1000);
                // the order's payment goes to the shop owner's goods-payment wallet (s_money)
                JsonObject owner = store.get("users", str(store.get("shops", str(o, "supply_id")), "user_id"));
                if (owner != null && owner.has("wallet")) credit(owner, "s_money", money(str(o, "pay_total")), "订单收入");
                return TRUE;
            }
            case "express": return express(p, user);
            case "expresscur": return expressCur(user);
            case "evalbytype": {
                JsonArray items = new JsonArray();
                // a product's evaluations (pid), or a shop's (supply_id)
                List<JsonObject> of = p.containsKey("supply_id") ? store.find("evaluations", "supply_id", p.get("supply_id")) : store.find("evaluations", "product_id", p.getOrDefault("pid", ""));
                for (JsonObject e : newest(of)) {
                    if (evalIs(e, p.getOrDefault("type", "all"))) items.add(e);
                }
                return Api.page(items, p);
            }
            case "payconf": return payConf(p, user);
            case "pay": return pay(p, user);
            case "paystatus": {
                JsonObject pay = need(store.first("payments", "pay_no", p.getOrDefault("pay_no", "")), "支付单不存在");
                if (!"1".equals(str(pay, "status"))) throw new Api.Fail("未支付");
                return TRUE;
            }
            case "recharge": {
                // the recharge records show the amount asked (money) and the pay way's name (payment)
                JsonElement out = pending("recharge", "", money(any(p, "number", "money", "amount")), user);
                JsonObject asked = store.first("payments", "pay_no", str(out.getAsJsonObject(), "out_trade_no"));
                asked.add("money", asked.get("number"));
                asked.addProperty("payment", any(p, "payWayName", "type"));
                return out;
            }
            case "transferconf": {
                JsonArray sets = new JsonArray();
                store.all("transfersets").forEach(sets::add);
                return obj("wallet", user.get("wallet"), "need_pwd", 1, "need_audit", 0, "set", sets);
            }
            case "transfer": return transfer(p, user);
            case "cashconf": {
                String field = p.getOrDefault("wallet_type", str(store.all("wallets").get(0), "field"));
                JsonArray cards = new JsonArray();
                store.find("banks", "user_id", str(user, "id")).forEach(c -> cards.add(view("card", c.deepCopy())));
                return obj("wallet", fmt(balance(user, field)), "wallet_type", field, "set", store.first("config", "name", "takecash"), "bank", cards);
            }
            case "bankcard": {
                // the edit form sends its card's id: that card is rewritten; a new card has none
                JsonObject card = store.get("banks", p.getOrDefault("id", ""));
                api.write(r, p, user, card != null && str(card, "user_id").equals(str(user, "id")) ? card : store.add("banks", new JsonObject()));
                return TRUE;
            }
            case "cash": return cash(p, user);
            case "cashrevoke": {
                JsonObject c = store.get("takecash", p.getOrDefault("id", ""));
                if (c == null || !str(c, "user_id").equals(str(user, "id")) || !"0".equals(str(c, "status"))) throw new Api.Fail("该提现不能撤销");
                c.addProperty("status", 3);
                credit(user, str(c, "wallet_type"), money(str(c, "number")), "提现撤销");
                return TRUE;
            }
            case "coinout": {
                // a coin wallet's transfer out to an address: deducted now, recorded pending (kind "vouchers") for the out log
                String coin = p.getOrDefault("coin_symbol", "");
                BigDecimal n = money(p.getOrDefault("amount", ""));
                if (n.signum() <= 0) throw new Api.Fail("转出数量不正确");
                credit(user, coin, n.negate(), "takecash", "转出");
                store.add("vouchers", obj("user_id", user.get("id"), "user_name", user.get("username"), "coin_symbol", coin,
                        "amount", fmt(n), "to", p.getOrDefault("address", ""), "status", 0, "status_name", "待审核"));
                return TRUE;
            }
            case "refundlist": {
                // the shop's refunds in one of RetreatList's groups (empty: all) that match its screen (number, order, buyer, days), newest first
                List<String> in = List.of(REFUND_GROUPS.getOrDefault(p.getOrDefault("_search_status", ""), "").split(","));
                String from = p.getOrDefault("_search_w_time__start_date", ""), to = p.getOrDefault("_search_w_time__end_date", "");
                JsonArray found = new JsonArray();
                for (JsonObject refund : newest(api.select(r, p, user))) {
                    JsonObject v = view("refund", refund.deepCopy()).getAsJsonObject();
                    String day = str(v, "w_time").isEmpty() ? "" : str(v, "w_time").substring(0, 10);
                    if ((in.get(0).isEmpty() || in.contains(str(refund, "refund_status_en")) || in.contains(str(refund, "cs_status_en")))
                            && str(v, "refund_no").contains(p.getOrDefault("_search_refund_no", "")) && str(v, "order_no").contains(p.getOrDefault("_search_order_no", ""))
                            && str(v, "buyer_name").contains(p.getOrDefault("_search_buyer_username", ""))
                            && day.compareTo(from) >= 0 && (to.isEmpty() || day.compareTo(to) <= 0)) found.add(v);
                }
                return obj("list", Api.page(found, p));
            }
            case "refundsum": {
                List<JsonObject> mine = api.select(r, p, user);
                long waiting = mine.stream().filter(refund -> List.of(REFUND_GROUPS.get("waitDeal").split(",")).contains(str(refund, "refund_status_en"))).count();
                JsonObject last = mine.isEmpty() ? null : view("refund", mine.get(mine.size() - 1).deepCopy()).getAsJsonObject();
                return obj("wait_deal_num", String.valueOf(waiting), "last_refund", last == null ? null
                        : obj("refund_no", last.get("refund_no"), "format_time", last.get("w_time"), "refund_type", last.get("refund_type")));
            }
            case "refundstep": return refundStep(r, p, user);
            case "buyrefund": {
                // the buyer asks to refund a paid order not yet received: the refund the seller's refund screens list
                JsonObject o = store.get("orders", any(p, "orderId", "order_id"));
                if (o == null || !str(o, "user_id").equals(str(user, "id")) || !"1".equals(str(o, "is_refund"))) throw new Api.Fail("该订单不能退款");
                o.addProperty("is_refund", 0);
                store.add("refunds", obj("refund_no", "R" + str(o, "order_no"), "order_id", o.get("id"), "line_id", o.getAsJsonArray("ext").get(0).getAsJsonObject().get("id"),
                        "user_id", user.get("id"), "supply_id", o.get("supply_id"), "amount", o.get("pay_total"), "has_goods_return", "0", "refund_status_en", "waitAgree"));
                return TRUE;
            }
            case "ticketinfo": {
                // a voucher of the caller's shop, with its order (and the voucher's line), shop and product
                JsonObject t = need(store.first("tickets", "ticket_no", p.getOrDefault("ticket_no", "")), "券码不存在");
                if (!str(t, "supply_id").equals(str(myShop(user), "id"))) throw new Api.Fail("券码不存在");
                JsonObject o = store.get("orders", str(t, "order_id")), line = store.get("orderlines", str(t, "line_id")), order = o.deepCopy();
                for (String f : new String[]{"product_id", "product_name", "product_num"}) order.add(f, line.get(f));
                JsonObject shop = store.get("shops", str(t, "supply_id"));
                return obj("tname", shop.get("name"), "is_refund", 2, "orderStatus", o.get("statusName"), "ticket", t, "order", order, "supply", shop,
                        "product", store.get("products", str(t, "product_id")));
            }
            case "enterinfo": return enterInfo(user);
            case "enterorder": return enterOrder(user);
            case "report": return report(user);
            default: throw new Api.Fail("暂不支持此操作");
        }
    }

    /**
     * Named record views: "user" hides the secrets, "addr" gives the areas as {code, name} and their names as one (area),
     * "history" names a viewed product's fields as the history list reads them, "tbklike" adds the
     * item* names the TBK recommendation list reads, "card" adds its bank's logo and name (bankconf) as the card's image and name,
     * "sorder" names an order's fields as the merchant's order list reads them,
     * "freight" gives a freight template's rules (sent as JSON text) as a list and names its type, "reason" names a reason
     * as the refusal screen reads it, "refund" and "refundlog" give a refund and its log lines as the refund screens read them,
     * "post" gives a circle post its lists.
     * Merchant views: "pcat" names a category {cid, cname} as the publish form's category search reads it,
     * "myproduct" gives a merchant's product its stock as stock_num, "myshop" names a shop's industry (iname).
     */
    JsonElement view(String name, JsonObject v) {
        if (name.equals("addr")) {
            v.addProperty("area", area(v));
            for (String level : new String[]{"province", "city", "county", "town"}) {
                v.add(level, obj("code", str(v, level + "_code"), "name", str(v, level)));
            }
            return v;
        }
        if (name.equals("tbklike")) {
            for (String[] f : new String[][]{{"itemid", "num_iid"}, {"itemtitle", "title"}, {"itempic", "pict_url"}, {"itemprice", "zk_final_price"},
                    {"itemendprice", "coupon_final_price"}, {"itemsale", "volume"}, {"couponmoney", "coupon"}, {"couponurl", "coupon_click_url"},
                    {"tkmoney", "profit"}, {"discount", "zk_final_price"}}) {
                v.add(f[0], v.get(f[1]));
            }
            return v;
        }
        if (name.equals("card")) {
            JsonObject bank = store.get("bankconf", str(v, "bank_id"));
            v.addProperty("image", str(bank, "logo"));
            v.addProperty("name", str(bank, "name"));
            return v;
        }
        if (name.equals("sorder")) {
            v.add("product_list", v.get("ext"));
            v.add("status_str", v.get("statusName"));
            v.add("store_name", v.get("supply_name"));
            JsonObject refund = store.first("refunds", "order_id", str(v, "id"));
            if (refund != null) v.add("refund_info", obj("is_refund", 1, "refund_no", refund.get("refund_no"),
                    "refund_retype_cn", "1".equals(str(refund, "has_goods_return")) ? "退货退款" : "仅退款"));
            return v;
        }
        if (name.equals("freight")) {
            v.add("ext_list", JsonParser.parseString(str(v, "freight_ext").isEmpty() ? "[]" : str(v, "freight_ext")));
            for (JsonElement t : store.first("config", "name", "freight").getAsJsonArray("freight_type")) {
                if (str(t.getAsJsonObject(), "code").equals(str(v, "freight_type"))) v.add("freight_type_hint", t.getAsJsonObject().get("name"));
            }
            return v;
        }
        if (name.equals("spec")) {
            // a spec as the spec screens read it: its name, and its value records (specvalues) as child
            v.add("name", v.get("spec_name"));
            JsonArray child = new JsonArray();
            for (JsonObject value : store.find("specvalues", "spec_id", str(v, "id"))) child.add(obj("id", value.get("id"), "name", value.get("spec_value_name")));
            v.add("child", child);
            return v;
        }
        if (name.equals("reason")) {
            v.add("item", v.get("name"));
            return v;
        }
        if (name.equals("refund")) {
            // a buyer's refund request (kind "refunds": refund_no, order_id, line_id, user_id, supply_id, amount,
            // has_goods_return, refund_reason_cn, refund_reason_desc, refund_status_en) with its order, line and buyer
            JsonObject o = store.get("orders", str(v, "order_id")), line = store.get("orderlines", str(v, "line_id")), buyer = store.get("users", str(v, "user_id"));
            for (String f : new String[]{"product_id", "product_name", "product_num", "image", "spec_name", "sell_price", "sell_price_total"}) v.add(f, line.get(f));
            boolean goods = "1".equals(str(v, "has_goods_return"));
            v.addProperty("has_goods_return", goods);
            v.addProperty("refund_type", goods ? "退货退款" : "仅退款");
            v.add("order_no", o.get("order_no"));
            v.add("order_status_en", o.get("state"));
            v.add("send_status_cn", o.get("statusName"));
            v.addProperty("goods_status_cn", "waitSend".equals(str(o, "state")) ? "未发货" : "已发货");
            v.addProperty("refund_status_cn", REFUND_STATES.get(str(v, "refund_status_en")));
            v.addProperty("w_time", time(n(v, "w_time")));
            v.addProperty("pay_time", time(n(o, "pay_time")));
            v.add("buyer_id", buyer.get("id"));
            v.add("buyer_name", buyer.get("username"));
            v.add("buyer_tel", buyer.get("mobile"));
            v.add("buyer_avatar", buyer.get("logo"));
            v.addProperty("can_guestbook", "1");
            v.addProperty("format_remain_time", "");
            JsonArray fee = new JsonArray();
            fee.add(obj("wallet_name", "余额", "amount", v.get("amount")));
            v.add("refund_fee", fee);
            return v;
        }
        if (name.equals("refundlog")) {
            v.add("name", v.get("username"));
            v.add("log_str", v.get("remark"));
            v.addProperty("format_time", time(n(v, "w_time")));
            String pics = str(v, "pics");
            v.add("pics", pics.startsWith("[") ? JsonParser.parseString(pics) : new com.google.gson.Gson().toJsonTree(pics.isEmpty() ? new String[0] : pics.split(",")));
            return v;
        }
        if (name.equals("post")) {
            // a circle post: its pictures and video as lists, its author, who liked it and its replies
            JsonArray imgs = new JsonArray();
            for (String img : str(v, "imgs").split(",")) if (!img.isEmpty()) imgs.add(img);
            v.add("imgs", imgs);
            if (imgs.size() == 1) pictureSize(v, imgs.get(0).getAsString());
            JsonArray videos = new JsonArray();
            if (!str(v, "videos").isEmpty()) videos.add(obj("video", v.get("videos"), "img", v.get("videos_img")));
            v.add("videos", videos);
            JsonObject by = store.get("users", str(v, "user_id"));
            v.addProperty("nickname", nameOf(by));
            v.add("avatar", by == null ? null : by.get("logo"));
            v.add("uid", v.get("user_id"));
            v.add("topic_id", v.get("id"));
            JsonArray likes = new JsonArray();
            for (JsonObject like : store.find("postlikes", "post_id", str(v, "id"))) {
                JsonObject liker = store.get("users", str(like, "user_id"));
                likes.add(obj("username", str(liker, "username"), "nikename", nameOf(liker)));
            }
            v.add("thumbs_up_users", likes);
            v.addProperty("thumbs_up_number", likes.size());
            JsonArray replies = new JsonArray();
            for (JsonObject reply : store.find("postreplies", "post_id", str(v, "id"))) replies.add(postReply(reply));
            v.add("reply", replies);
            v.addProperty("reply_number", replies.size());
            return v;
        }
        if (name.equals("pcat")) {
            v.add("cid", v.get("category_id"));
            v.add("cname", v.get("category_name"));
            return v;
        }
        if (name.equals("myshop")) {
            v.addProperty("iname", str(store.get("industries", str(v, "industry_id")), "name"));
            return v;
        }
        if (name.equals("myproduct")) {
            v.add("stock_num", v.get("stock"));
            return v;
        }
        if (name.equals("history")) {
            // w_time is the day of the visit, the heading the list groups rows under
            v.addProperty("w_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(n(v, "w_time") * 1000L)));
            v.add("data_id", v.get("product_id"));
            v.addProperty("type", "0");
            for (String[] f : new String[][]{{"product_price", "sell_price"}, {"product_market_price", "market_price"}, {"product_image", "image"}, {"product_supply_name", "supply_name"}}) {
                v.add(f[0], v.get(f[1]));
            }
            return v;
        }
        for (String secret : new String[]{"passwd", "wallet", "questions", "question_code"}) v.remove(secret);
        v.addProperty("pay_password", str(v, "pay_password").isEmpty() ? "" : "******");
        return v;
    }

    // ---- accounts ----

    private static String str(JsonObject o, String field) {
        return Store.str(o, field);
    }

    static String any(Map<String, String> p, String... keys) {
        for (String k : keys) if (!p.getOrDefault(k, "").isEmpty()) return p.get(k);
        return "";
    }

    private static JsonObject need(JsonObject rec, String info) {
        if (rec == null) throw new Api.Fail(info);
        return rec;
    }

    private JsonObject findUser(String name) {
        for (String f : new String[]{"username", "mobile", "email"}) {
            JsonObject u = name.isEmpty() ? null : store.first("users", f, name);
            if (u != null) return u;
        }
        return null;
    }

    /** A new 6-digit code for the mobile or email (none given: the signed-in user's mobile), kept server-side (kind "codes", one per account). */
    private JsonElement sendCode(Map<String, String> p, JsonObject user) {
        String account = any(p, "mobile", "account", "email");
        if (account.isEmpty() && user != null) account = str(user, "mobile");
        if (account.isEmpty()) throw new Api.Fail("请输入手机号");
        if ("1".equals(p.get("is_new")) && findUser(account) != null) throw new Api.Fail("该账号已注册");
        dropCodes(account);
        store.add("codes", obj("account", account, "code", String.format("%06d", random.nextInt(1000000)), "type", p.getOrDefault("type", "")));
        return TRUE;
    }

    private void checkCode(String account, String code) {
        JsonObject sent = store.first("codes", "account", account);
        if (code.isEmpty() || sent == null || !code.equals(str(sent, "code"))) throw new Api.Fail("验证码错误");
    }

    private void dropCodes(String account) {
        store.all("codes").removeIf(c -> account.equals(str(c, "account")));
    }

    private JsonElement register(Map<String, String> p) {
        String mobile = any(p, "mobile"), username = any(p, "username", "mobile"), pwd = any(p, "passwd_one", "password");
        if (username.isEmpty() || pwd.isEmpty()) throw new Api.Fail("请填写手机号和密码");
        if (findUser(username) != null || findUser(mobile) != null) throw new Api.Fail("该账号已注册");
        if (!mobile.isEmpty()) checkCode(mobile, any(p, "verify", "verify_sms"));
        String intro = any(p, "intro");
        if (!intro.isEmpty() && findUser(intro) == null) throw new Api.Fail("推荐人不存在");
        dropCodes(mobile);
        JsonObject wallet = new JsonObject();
        for (JsonObject w : store.all("wallets")) wallet.addProperty(str(w, "field"), "0.00");
        JsonObject u = obj("username", username, "mobile", mobile, "email", "", "nickname", any(p, "nickname", "username", "mobile"),
                "intro", intro, "passwd", pwd, "pay_password", p.getOrDefault("pay_password", ""), "wallet", wallet);
        // sex and rank are numbers to the app: none or an empty one is 0
        for (String f : new String[]{"truename", "logo", "sex", "birthday", "rank", "province", "city", "county", "town", "address"}) {
            String v = p.getOrDefault(f, "");
            u.addProperty(f, v.isEmpty() && (f.equals("sex") || f.equals("rank")) ? "0" : v);
        }
        store.add("users", u).addProperty("uid", str(u, "id"));
        return obj("id", u.get("id"), "username", u.get("username"));
    }

    /** A new session token (kind "tokens"); the reply is the account with the token as "guid". */
    private JsonObject signIn(JsonObject u) {
        if ("1".equals(str(u, "disabled"))) throw new Api.Fail("账号已禁用");
        JsonObject token = store.add("tokens", obj("guid", UUID.randomUUID().toString().replace("-", ""), "user_id", u.get("id")));
        return account(u, str(token, "guid"));
    }

    /**
     * A user's team (the caller's, or the named member's): the users they introduced as a page under "list", the
     * member's rank, and counts of new members, of the members' delisting buys and of their orders, in all and today.
     */
    private JsonElement team(Map<String, String> p, JsonObject user) {
        JsonObject who = p.getOrDefault("username", "").isEmpty() ? user : need(findUser(p.get("username")), "用户不存在");
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        JsonArray members = new JsonArray();
        int[] all = new int[3], fresh = new int[3];
        for (JsonObject m : store.find("users", "intro", str(who, "username"))) {
            JsonObject member = view("user", m.deepCopy()).getAsJsonObject();
            member.addProperty("rank_name", str(store.first("ranks", "rank", str(m, "rank")), "name"));
            members.add(member);
            List<JsonObject> own = List.of(m);
            String[] kinds = {"zhaipaibuys", "orders"};
            for (int k = 0; k < 3; k++) {
                for (JsonObject rec : k == 0 ? own : store.find(kinds[k - 1], "user_id", str(m, "id"))) {
                    all[k]++;
                    if (n(rec, "w_time") >= today) fresh[k]++;
                }
            }
        }
        return obj("intro_nums_today", fresh[0] + "", "intro_nums_all", all[0] + "", "zhai_nums_today", fresh[1] + "", "zhai_nums_all", all[1] + "",
                "tihuo_today", fresh[2] + "", "tihuo_all", all[2] + "", "rank", n(who, "rank"), "list", Api.page(members, p));
    }

    private JsonObject account(JsonObject u, String token) {
        JsonObject v = view("user", u.deepCopy()).getAsJsonObject();
        v.add("wallet", u.get("wallet"));
        v.addProperty("guid", token);
        v.addProperty("qrcode", payLink(u));
        // the ID check: the back office's approve_user, else the filed check's status, else not filed (-1)
        JsonObject filed = store.first("approves", "user_id", str(u, "id"));
        if (!u.has("approve_user")) v.addProperty("approve_user", filed == null ? -1 : n(filed, "status"));
        // the store, once open (1): "offline" when filed through the 线下门店 form (its licence is business_licence_img), else "online"; none open: "0"
        JsonObject shop = myShop(u);
        v.addProperty("is_shop", !"1".equals(str(shop, "status")) ? "0" : shop.has("business_licence_img") ? "offline" : "online");
        return v;
    }

    private JsonElement logout(Map<String, String> p, JsonObject user, boolean disable) {
        String pwd = p.getOrDefault("passwd", "");
        if ((disable || !pwd.isEmpty()) && !pwd.equals(str(user, "passwd"))) throw new Api.Fail("密码错误");
        if (disable) user.addProperty("disabled", "1");
        store.all("tokens").removeIf(t -> disable ? str(t, "user_id").equals(str(user, "id")) : str(t, "guid").equals(p.get("device")));
        return TRUE;
    }

    private JsonElement editPwd(Map<String, String> p, JsonObject user) {
        String field = "pay".equals(p.get("type")) ? "pay_password" : "passwd";
        String old = str(user, field), fresh = p.getOrDefault("newPwd", "");
        if (!old.isEmpty() && !old.equals(p.getOrDefault("oldPwd", ""))) throw new Api.Fail("原密码错误");
        if (fresh.isEmpty() || !fresh.equals(p.get("rePwd"))) throw new Api.Fail("两次输入的密码不一致");
        if (!p.getOrDefault("verify_sms", "").isEmpty()) checkCode(str(user, "mobile"), p.get("verify_sms"));
        user.addProperty(field, fresh);
        return obj("guid", p.get("device"));
    }

    /** Resets the login password (type "pay" or "2": the pay password) after an SMS/email code (mode 1, 2) or the security-question code (mode 3). */
    private JsonElement findPwd(Map<String, String> p) {
        String account = any(p, "mobile", "account", "email");
        JsonObject u = need(findUser(account), "账号不存在");
        if ("3".equals(p.get("mode"))) {
            if (str(u, "question_code").isEmpty() || !str(u, "question_code").equals(p.get("code"))) throw new Api.Fail("密保验证失败");
            u.remove("question_code");
        } else {
            checkCode(account, any(p, "verify"));
        }
        String pwd = p.getOrDefault("password", "");
        if (pwd.isEmpty() || !pwd.equals(p.getOrDefault("repwd", pwd))) throw new Api.Fail("两次输入的密码不一致");
        u.addProperty("pay".equals(p.get("type")) || "2".equals(p.get("type")) ? "pay_password" : "passwd", pwd);
        dropCodes(account);
        return TRUE;
    }

    /** The user's security questions; with answers given, checks them and issues the code FindPwd mode 3 takes. */
    private JsonElement questions(JsonObject u, String answers) {
        JsonArray set = JsonParser.parseString(str(u, "questions").isEmpty() ? "[]" : str(u, "questions")).getAsJsonArray();
        JsonArray texts = new JsonArray();
        for (JsonElement q : set) texts.add(q.getAsJsonObject().get("question"));
        if (answers == null) return texts;
        if (set.size() == 0 || !set.equals(JsonParser.parseString(answers))) throw new Api.Fail("密保答案错误");
        u.addProperty("question_code", UUID.randomUUID().toString());
        return obj("code", u.get("question_code"));
    }

    /** Binds a new mobile or email (field name as sent) after its code. */
    private JsonElement bind(Map<String, String> p, JsonObject user) {
        String field = p.containsKey("email") ? "email" : "mobile", value = p.getOrDefault(field, "");
        JsonObject other = findUser(value);
        if (other != null && other != user) throw new Api.Fail("该账号已被使用");
        checkCode(value, any(p, "verify"));
        // a new number in place of a bound one: the token is the code that the bound number's unbind check took
        if (field.equals("mobile") && !str(user, "mobile").isEmpty()) checkCode(str(user, "mobile"), any(p, "token"));
        user.addProperty(field, value);
        return TRUE;
    }

    /** Third-party login: the account linked to (type, openid), or data.status 0 when none is, with the openid to bind (a
     *  WeChat auth code stands for its WeChat user here, so it gives the openid and the unionid the app tells WeChat by). */
    private JsonElement socialInfo(Map<String, String> p) {
        String openid = any(p, "openid", "code");
        for (JsonObject b : store.find("socialbinds", "openid", openid)) {
            if (str(b, "type").equals(p.getOrDefault("type", ""))) {
                JsonObject account = signIn(store.get("users", str(b, "user_id")));
                account.addProperty("status", 1);
                account.addProperty("bind_status", 1);
                return account;
            }
        }
        return obj("status", 0, "bind_status", 0, "bind_msg", "该账号未绑定", "openid", openid,
                "unionid", "weixin".equals(p.get("type")) ? openid : "");
    }

    /** The caller's sign-in ways as the linked-accounts screen lists them: mobile and email from the account, weixin and qq
     *  from its links (status 1 bound, target what it is bound to). */
    private JsonElement socialList(JsonObject user) {
        JsonArray rows = new JsonArray();
        String[][] kinds = {{"mobile", "手机"}, {"email", "邮箱"}, {"weixin", "微信"}, {"qq", "QQ"}};
        for (String[] k : kinds) {
            JsonObject link = null;
            for (JsonObject b : store.find("socialbinds", "user_id", str(user, "id"))) if (str(b, "type").equals(k[0])) link = b;
            String target = link != null ? str(link, "name") : str(user, k[0]);
            rows.add(obj("type", k[0], "name", k[1], "target", target, "status", link != null || !target.isEmpty() ? 1 : 0));
        }
        return rows;
    }

    /** Links (type, openid) to the caller, to the account proved by name+passwd or mobile+verify, or to a new one registered
     *  with the request (bind_status user_new_register), and signs that one in. */
    private JsonElement socialBind(Map<String, String> p, JsonObject user) {
        JsonObject u = user;
        if (u == null && "user_new_register".equals(p.get("bind_status"))) {
            u = store.get("users", str(register(p).getAsJsonObject(), "id"));
        } else if (u == null) {
            String name = any(p, "name", "mobile", "username");
            u = need(findUser(name), "账号不存在");
            if (p.containsKey("passwd") ? !str(u, "passwd").equals(p.get("passwd")) : !name.equals(str(u, "mobile"))) throw new Api.Fail("账号或密码错误");
            if (!p.containsKey("passwd")) checkCode(name, any(p, "verify", "verify_sms"));
        }
        store.add("socialbinds", obj("user_id", u.get("id"), "type", p.getOrDefault("type", ""), "openid", any(p, "openid", "code"),
                "name", p.getOrDefault("nickname", ""), "status", 1));
        return user == null ? signIn(u) : TRUE;
    }

    // ---- mall ----

    /** The area table as nested {code, name, pcode, child} levels, the way the app imports its city list. */
    private JsonArray areaTree(String pcode) {
        JsonArray level = new JsonArray();
        for (JsonObject a : store.find("areas", "pcode", pcode)) {
            JsonObject node = a.deepCopy();
            node.add("child", areaTree(str(a, "code")));
            level.add(node);
        }
        return level;
    }

    private JsonElement productSum() {
        JsonArray images = new JsonArray();
        long today = System.currentTimeMillis() / 1000 - 86400, fresh = 0;
        for (JsonObject pr : store.all("products")) {
            if (n(pr, "w_time") > today) fresh++;
            if (images.size() < 3) images.add(pr.get("image"));
        }
        return obj("product_count", obj("product_total", store.all("products").size(), "product_new_total", fresh), "product_images", images);
    }

    /** The product page; a signed-in viewer's visit counts and goes to the history (kind "history"). */
    private JsonElement detail(Map<String, String> p, JsonObject user) {
        JsonObject product = need(store.get("products", p.getOrDefault("id", "")), "商品不存在");
        product.addProperty("look_num", n(product, "look_num") + 1);
        JsonObject shop = need(store.get("shops", str(product, "supply_id")), "店铺不存在");
        String pid = str(product, "id");
        List<JsonObject> evals = store.find("evaluations", "product_id", pid);
        JsonArray latest = new JsonArray();
        for (int i = evals.size() - 1; i >= 0 && latest.size() < 2; i--) latest.add(evals.get(i));
        JsonObject info = product.deepCopy(), stars = new JsonObject();
        info.add("eva", evaSum(pid).get("ms_lev"));
        for (String f : new String[]{"ms_lev", "fw_lev", "wl_lev", "fh_lev"}) {
            stars.add(f, obj("score", store.find("evaluations", "supply_id", str(shop, "id")).stream().mapToInt(e -> n(e, f)).average().orElse(5)));
        }
        JsonObject d = obj("productInfo", info, "supplyInfo", shop, "isFavorite", user != null && favOf(user, "0", pid) != null ? 1 : 0,
                "favNum", store.find("favorites", "favId", pid).stream().filter(f -> "0".equals(str(f, "favType"))).count(),
                "sendAddress", str(shop, "city"), "productEvaluation", latest, "showfield", new JsonArray(), "productEvaSum", evaSum(pid),
                "supplyEvaluation", stars, "productQrcode", api.base + "qrcode?text="
                        + java.net.URLEncoder.encode(api.base + "wap/#/product/detail/" + pid, java.nio.charset.StandardCharsets.UTF_8));
        for (String kind : new String[]{"second", "group"}) {
            JsonObject sale = sale(pid, kind);
            if (sale == null) continue;
            d.add("promotion", obj("products", pid, "promotion", kind, "sell_price", sale.get("sell_price"), "market_price", sale.get("market_price"),
                    "num_groupbuy", n(sale, "num"), "remain", sale.get("remain"), "purchase_limit_max", sale.get("num_limit"),
                    "begin_time", sale.get("begin_time"), "end_time", sale.get("end_time"), "current_time", System.currentTimeMillis() / 1000));
            break;
        }
        for (Map.Entry<String, JsonElement> e : shopInfo(shop).entrySet()) {
            if (e.getKey().startsWith("productNum") || e.getKey().equals("favNumSupply")) d.add(e.getKey(), e.getValue());
        }
        if (user != null) {
            store.all("history").removeIf(h -> str(user, "id").equals(str(h, "user_id")) && pid.equals(str(h, "product_id")));
            store.add("history", obj("user_id", user.get("id"), "product_id", product.get("id")));
        }
        return d;
    }

    /** The product's (its id) running sale of the kind: a flash sale ("second", kind "flashsales") or a group buy ("group", kind "groupbuys"); null when none. */
    private JsonObject sale(String pid, String kind) {
        long now = System.currentTimeMillis() / 1000;
        String records = "second".equals(kind) ? "flashsales" : "group".equals(kind) ? "groupbuys" : null;
        for (JsonObject s : records == null ? List.<JsonObject>of() : store.find(records, "product_id", pid)) {
            if (n(s, "begin_time") <= now && now < n(s, "end_time")) return s;
        }
        return null;
    }

    /** An evaluation's tab on the product page: all, img (with pictures), good (4-5 stars), normal (3), bad (1-2). */
    private static boolean evalIs(JsonObject ev, String type) {
        int stars = n(ev, "ms_lev");
        switch (type) {
            case "img": return !str(ev, "pic").isEmpty();
            case "good": return stars >= 4;
            case "normal": return stars == 3;
            case "bad": return stars <= 2;
            default: return true;
        }
    }

    /** The counts per tab of a product's evaluations and their average description stars. */
    private JsonObject evaSum(String pid) {
        List<JsonObject> all = store.find("evaluations", "product_id", pid);
        JsonObject sum = new JsonObject();
        for (String type : new String[]{"sum", "img", "good", "normal", "bad"}) {
            sum.addProperty(type, all.stream().filter(e -> evalIs(e, type)).count());
        }
        sum.addProperty("ms_lev", all.stream().mapToInt(e -> n(e, "ms_lev")).average().orElse(5));
        return sum;
    }

    /** The shop with its counts: favourites, products, products added this week. */
    private JsonObject shopInfo(JsonObject shop) {
        String sid = str(shop, "id");
        long week = System.currentTimeMillis() / 1000 - 7 * 86400;
        JsonObject v = shop.deepCopy();
        v.addProperty("favNumSupply", store.find("favorites", "favId", sid).stream().filter(f -> "1".equals(str(f, "favType"))).count());
        v.addProperty("productNumAll", store.find("products", "supply_id", sid).size());
        v.addProperty("productNumNew", store.find("products", "supply_id", sid).stream().filter(x -> n(x, "w_time") > week).count());
        return v;
    }

    /** The shop page: the shop (supplyInfo) with its followers and stars, its categories with their products, and whether the caller follows it. */
    private JsonElement shopIndex(Map<String, String> p, JsonObject user) {
        JsonObject shop = need(store.get("shops", p.getOrDefault("uid", "")), "店铺不存在"), info = shopInfo(shop);
        info.add("fav_num", info.get("favNumSupply"));
        info.addProperty("eva", stars(shop));
        if (!info.has("banner_wap")) info.addProperty("banner_wap", "");
        JsonArray groups = new JsonArray();
        for (JsonObject c : store.find("scategories", "user_id", str(shop, "user_id"))) {
            JsonArray products = new JsonArray();
            store.find("products", "category_supply_id", str(c, "id")).stream().filter(x -> "1".equals(str(x, "is_show")) && "1".equals(str(x, "status"))).forEach(products::add);
            groups.add(obj("id", c.get("id"), "name", c.get("category_name"), "product_arr", products));
        }
        return obj("supplyInfo", info, "supplyProduct", groups, "supplyAdvert", new JsonArray(),
                "is_fav", user != null && favOf(user, "1", str(shop, "id")) != null ? 1 : 0);
    }

    /** A shop's stars, a whole number: its buyers' average description stars, else its listed rating, else 5. */
    private int stars(JsonObject shop) {
        double listed = str(shop, "eva").isEmpty() ? 5 : money(str(shop, "eva")).doubleValue();
        return (int) Math.round(store.find("evaluations", "supply_id", str(shop, "id")).stream().mapToInt(e -> n(e, "ms_lev")).average().orElse(listed));
    }

    /** A follow-up to the caller's evaluations (eval_id, zhui_content, zhui_img; several as eva_exts [{...}]); each line takes one. */
    private JsonElement reEvaluate(Map<String, String> p, JsonObject user) {
        JsonArray items = p.containsKey("eva_exts") ? JsonParser.parseString(p.get("eva_exts")).getAsJsonArray() : new JsonArray();
        if (items.size() == 0) items.add(obj("eval_id", p.get("eval_id"), "zhui_content", p.get("zhui_content"), "zhui_img", p.get("zhui_img")));
        for (JsonElement e : items) {
            JsonObject x = e.getAsJsonObject(), ev = store.get("evaluations", str(x, "eval_id"));
            JsonObject line = ev == null ? null : store.get("orderlines", str(ev, "oeid"));
            if (line == null || !str(ev, "user_id").equals(str(user, "id")) || !"1".equals(str(line, "can_eva_ext"))) throw new Api.Fail("该评价不能追加");
            ev.addProperty("zhui_content", str(x, "zhui_content"));
            ev.addProperty("zhui_img", str(x, "zhui_img"));
            ev.addProperty("zhui_time", System.currentTimeMillis() / 1000);
            line.addProperty("can_eva_ext", 0);
            if (store.find("orderlines", "order_id", str(line, "order_id")).stream().noneMatch(l -> "1".equals(str(l, "can_eva_ext")))) {
                store.get("orders", str(line, "order_id")).addProperty("can_eva_ext", 0);
            }
        }
        return TRUE;
    }

    /**
     * A merchant's product in the merchant's own shop, new or edited (id): the form's images (a JSON list) give its
     * image and image_list, its specs (spec_price) the lowest price (with that spec's names and product_ext_id) and the whole
     * stock; a spec row with values is a spec of its own (see {@link #variant}), whose values the product lists (spec), and a
     * product without such rows has a product_ext_id of its own. A new product is on the shelf (is_show 1), may go in the
     * cart, and waits for the platform's review (status 0).
     */
    private JsonElement release(Api.Route r, Map<String, String> p, JsonObject user) {
        JsonObject shop = need(store.first("shops", "user_id", str(user, "id")), "请先申请开店");
        JsonObject product = p.getOrDefault("id", "").isEmpty()
                ? obj("is_show", "1", "status", "0", "can_add_cart", 1, "spec", new JsonArray()) : myProduct(p.get("id"), user);
        api.write(r, p, user, product);
        product.add("user_id", user.get("id"));
        product.add("supply_id", shop.get("id"));
        product.add("supply_name", shop.get("name"));
        List<String> images = new ArrayList<>();
        for (JsonElement i : JsonParser.parseString(p.getOrDefault("image", "[]")).getAsJsonArray()) images.add(i.getAsString());
        product.addProperty("image", images.isEmpty() ? "" : images.get(0));
        product.add("image_thumb", product.get("image"));
        product.addProperty("image_list", String.join(",", images));
        if (!product.has("id") && !store.add("products", product).has("product_ext_id")) product.addProperty("product_ext_id", nextExt());
        BigDecimal low = null;
        int stock = 0;
        Map<String, JsonObject> specs = new LinkedHashMap<>();
        for (JsonElement e : specsOf(product)) {
            JsonObject spec = e.getAsJsonObject(), ext = variant(product, spec, specs);
            stock += Api.num(str(spec, "stock"), 0);
            if (low == null || money(str(spec, "sell_price")).compareTo(low) < 0) {
                low = money(str(spec, "sell_price"));
                product.addProperty("sell_price", fmt(low));
                product.add("market_price", spec.get("market_price"));
                product.add("spec_name", spec.get("spec_group_name"));
                product.add("spec_value", spec.get("spec_group"));
                if (ext != null) product.add("product_ext_id", ext.get("product_ext_id"));
            }
        }
        product.add("spec", new JsonArray());
        specs.values().forEach(product.getAsJsonArray("spec")::add);
        if (specs.isEmpty() && store.first("productexts", "product_ext_id", str(product, "product_ext_id")) != null) product.addProperty("product_ext_id", nextExt());
        product.addProperty("stock", stock);
        product.addProperty("stock_virtual", stock);
        for (String f : new String[]{"sell_num", "look_num"}) if (!product.has(f)) product.addProperty(f, 0);
        return TRUE;
    }

    /**
     * The product's spec (kind "productexts") of a spec_price row that names values (spec_group "specId:valueId;...", their
     * names in spec_group_name), else null: the row's price, stock and names under a product_ext_id of its own, the same spec
     * again on an edit. Its values join the product's spec list (specs by spec_id) as the spec pop-up reads it.
     */
    private JsonObject variant(JsonObject product, JsonObject row, Map<String, JsonObject> specs) {
        String group = str(row, "spec_group");
        if (group.isEmpty()) return null;
        JsonObject ext = specOf(str(product, "id"), group);
        if (ext == null) ext = store.add("productexts", obj("product_id", product.get("id"), "product_ext_id", nextExt(), "spec_value", group, "sell_num", 0));
        ext.add("spec_name", row.get("spec_group_name"));
        ext.addProperty("sell_price", fmt(money(str(row, "sell_price"))));
        ext.add("market_price", row.get("market_price"));
        ext.addProperty("stock", Api.num(str(row, "stock"), 0));
        ext.add("stock_virtual", ext.get("stock"));
        String[] pairs = group.split(";"), names = str(row, "spec_group_name").split(",");
        for (int i = 0; i < pairs.length; i++) {
            String[] ids = pairs[i].split(":");
            JsonObject spec = specs.computeIfAbsent(ids[0], id -> obj("spec_id", id, "spec_name", str(store.get("specs", id), "spec_name"), "spec_value", new JsonArray()));
            JsonArray values = spec.getAsJsonArray("spec_value");
            if (values.asList().stream().noneMatch(v -> ids[1].equals(str(v.getAsJsonObject(), "spec_value_id")))) {
                values.add(obj("spec_value_id", ids[1], "spec_value_name", i < names.length ? names[i] : "", "ext_id", ext.get("product_ext_id")));
            }
        }
        return ext;
    }

    /** The product's spec (kind "productexts") whose values are {@code values} ("specId:valueId;..."), else null. */
    private JsonObject specOf(String productId, String values) {
        for (JsonObject x : store.find("productexts", "product_id", productId)) if (values.equals(str(x, "spec_value"))) return x;
        return null;
    }

    /** A product_ext_id that no product or spec has yet. */
    private String nextExt() {
        int last = 0;
        for (String kind : new String[]{"products", "productexts"}) for (JsonObject x : store.all(kind)) last = Math.max(last, n(x, "product_ext_id"));
        return String.valueOf(last + 1);
    }

    private JsonObject myProduct(String id, JsonObject user) {
        JsonObject product = store.get("products", id);
        if (product == null || !str(product, "user_id").equals(str(user, "id"))) throw new Api.Fail("商品不存在");
        return product;
    }

    private static JsonArray specsOf(JsonObject product) {
        return JsonParser.parseString(str(product, "spec_price").isEmpty() ? "[]" : str(product, "spec_price")).getAsJsonArray();
    }

    /**
     * The publish form's choices (config "release"); with the id of one of the caller's products also its saved values
     * (the description as desc) and its specs keyed by position, each naming its values (spec_group) as spec_value, as the
     * form reads them back to edit it.
     */
    private JsonElement releaseForm(Map<String, String> p, JsonObject user) {
        JsonObject v = store.first("config", "name", "release").deepCopy(), specs = new JsonObject();
        JsonObject product = p.getOrDefault("id", "").isEmpty() ? new JsonObject() : myProduct(p.get("id"), user).deepCopy();
        product.add("desc", product.get("content"));
        JsonArray list = specsOf(product);
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            row.add("spec_value", row.get("spec_group"));
            specs.add(String.valueOf(i), row);
        }
        v.add("product", product);
        if (list.size() > 0) v.addProperty("edit_spec_price", specs.toString());
        return v;
    }

    private JsonObject favOf(JsonObject user, String type, String id) {
        for (JsonObject f : store.find("favorites", "user_id", str(user, "id"))) {
            if (type.equals(str(f, "favType")) && id.equals(str(f, "favId"))) return f;
        }
        return null;
    }

    /** favType 0 = products, 1 = shops; favId may be a comma list, for products of product ids or of spec ids (product_ext_id, as the cart sends). */
    private JsonElement fav(Map<String, String> p, JsonObject user) {
        String type = p.getOrDefault("favType", "0");
        for (String given : p.getOrDefault("favId", "").split(",")) {
            if (given.isEmpty()) continue;
            JsonObject of = store.get(type.equals("1") ? "shops" : "products", given);
            if (of == null && !type.equals("1")) of = productByExt(given);
            String id = str(need(of, "数据不存在"), "id");
            if (favOf(user, type, id) != null) continue;
            store.add("favorites", obj("user_id", user.get("id"), "favType", type, "favId", id));
        }
        return TRUE;
    }

    private JsonElement favList(Map<String, String> p, JsonObject user) {
        String type = p.getOrDefault("favType", "0");
        JsonArray items = new JsonArray();
        for (JsonObject f : newest(store.find("favorites", "user_id", str(user, "id")))) {
            JsonObject of = store.get(type.equals("1") ? "shops" : "products", str(f, "favId"));
            if (!type.equals(str(f, "favType")) || of == null) continue;
            JsonObject item = of.deepCopy();
            item.add("fav_id", f.get("id"));
            if (type.equals("1")) {
                // a followed shop as the collection reads it: keyed by user_id (the id it was followed by), with whole stars
                item.add("user_id", f.get("favId"));
                item.addProperty("eva", String.valueOf(stars(of)));
            }
            items.add(item);
        }
        return Api.page(items, p);
    }

    /** An article with its author (the poster, for one posted in the app), comment count, up and down votes and the caller's own vote (is_updown: 0 none, 1 up, 2 down). */
    private JsonElement article(Map<String, String> p, JsonObject user) {
        JsonObject a = need(store.get("articles", p.getOrDefault("id", "")), "文章不存在").deepCopy();
        JsonObject by = store.get("users", str(a, "user_id"));
        if (by != null) {
            a.addProperty("author", nameOf(by));
            a.addProperty("avatar", str(by, "logo"));
        }
        a.addProperty("remark_num", store.find("remarks", "article_id", str(a, "id")).size());
        int mine = 0;
        for (int type = 1; type <= 2; type++) {
            int votes = 0;
            for (JsonObject op : store.find("articleops", "article_id", str(a, "id"))) {
                if (!String.valueOf(type).equals(str(op, "type")) || !"1".equals(str(op, "operate"))) continue;
                votes++;
                if (user != null && str(user, "id").equals(str(op, "user_id"))) mine = type;
            }
            a.addProperty(type == 1 ? "up_num" : "down_num", votes);
        }
        a.addProperty("is_updown", mine);
        return a;
    }

    /** An article's page address: its own, or the site's page of it (an article posted in the app has none stored). */
    private String pageOf(JsonObject article) {
        return str(article, "url").isEmpty() ? api.base + "wap/#/article/" + str(article, "id") : str(article, "url");
    }

    /** A post's reply as the post's comment list reads it: its author's name and avatar, and whom it answers (name and username, "" for none). */
    private JsonObject postReply(JsonObject reply) {
        JsonObject from = store.get("users", str(reply, "user_id"));
        return obj("id", reply.get("id"), "reply_id", reply.get("id"), "content", reply.get("content"), "w_time", str(reply, "w_time"),
                "from_nickname", nameOf(from), "from_username", str(from, "username"), "logo", str(from, "logo"),
                "to_nickname", str(reply, "to_nickname"), "to_username", str(reply, "to_username"));
    }

    private static String nameOf(JsonObject user) {
        return str(user, "nickname").isEmpty() ? str(user, "username") : str(user, "nickname");
    }

    /**
     * A skill exchange as the skill centre reads it: the comma lists as lists, the poster's name
     * and avatar, who likes it now (each user's last thumb-up flag counts) and its comments and
     * their replies not deleted since.
     */
    private JsonObject exchange(JsonObject ex, JsonObject user) {
        JsonObject v = ex.deepCopy();
        JsonObject by = store.get("users", str(ex, "user_id"));
        v.addProperty("nickname", nameOf(by));
        v.add("avatar", by == null ? null : by.get("logo"));
        for (String[] f : new String[][]{{"skill_goodat", "skill_goodat_str"}, {"skill_want", "skill_want_str"}, {"image", "img_str"}}) {
            JsonArray list = new JsonArray();
            for (String item : str(ex, f[1]).split(",")) if (!item.isEmpty()) list.add(item);
            v.add(f[0], list);
        }
        Map<String, Boolean> thumbs = new LinkedHashMap<>();
        // comments and their replies deleted since (flag 0 names the comment_id or reply_id)
        List<String> deletedComments = deletedOps("comment", "comment_id"), deletedReplies = deletedOps("reply", "reply_id");
        JsonArray comments = new JsonArray();
        for (JsonObject op : store.find("exchangeops", "skill_exchange_id", str(ex, "id"))) {
            if ("thumbup".equals(str(op, "op"))) thumbs.put(str(op, "user_id"), "1".equals(str(op, "flag")));
        }
        for (JsonObject op : store.find("exchangeops", "skill_exchange_id", str(ex, "id"))) {
            if (!"comment".equals(str(op, "op")) || !"1".equals(str(op, "flag")) || deletedComments.contains(str(op, "id"))) continue;
            String author = nameOf(store.get("users", str(op, "user_id")));
            comments.add(obj("comment_id", op.get("id"), "user_id", op.get("user_id"), "nickname", author, "content", op.get("content"), "type", 1));
            // its replies (type 2), those not deleted since
            for (JsonObject reply : store.find("exchangeops", "comment_id", str(op, "id"))) {
                if (!"reply".equals(str(reply, "op")) || !"1".equals(str(reply, "flag")) || deletedReplies.contains(str(reply, "id"))) continue;
                comments.add(obj("comment_id", reply.get("id"), "user_id", reply.get("user_id"), "nickname", nameOf(store.get("users", str(reply, "user_id"))),
                        "to_nickanme", author, "content", reply.get("content"), "type", 2));
            }
        }
        JsonArray thumbsup = new JsonArray();
        thumbs.forEach((uid, on) -> { if (on) thumbsup.add(nameOf(store.get("users", uid))); });
        v.add("thumbsup", thumbsup);
        v.addProperty("is_thumbs_up", user != null && Boolean.TRUE.equals(thumbs.get(str(user, "id"))) ? 1 : 0);
        v.add("comment", comments);
        return v;
    }

    private List<String> deletedOps(String op, String idField) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : store.find("exchangeops", "op", op)) if ("0".equals(str(o, "flag"))) ids.add(str(o, idField));
        return ids;
    }

    private JsonObject likeOf(String type, String remarkId, JsonObject user) {
        for (JsonObject like : likes(type, remarkId)) {
            if (user != null && str(user, "id").equals(str(like, "user_id"))) return like;
        }
        return null;
    }

    private List<JsonObject> likes(String type, String remarkId) {
        List<JsonObject> likes = store.find("remarklikes", "remark_id", remarkId);
        likes.removeIf(like -> !type.equals(str(like, "type")));
        return likes;
    }

    /** An article's comment (kind remarks) or a reply to one (kind replies), with its author, likes, replies and whether it is the caller's. */
    private JsonObject comment(String kind, JsonObject rec, JsonObject user) {
        String type = kind.equals("replies") ? "reply" : "remark";
        JsonObject v = rec.deepCopy();
        JsonObject by = store.get("users", str(rec, "user_id"));
        v.addProperty("nickname", nameOf(by));
        v.add("logo", by == null ? null : by.get("logo"));
        v.addProperty("like_num", likes(type, str(rec, "id")).size());
        v.addProperty("is_ilike", likeOf(type, str(rec, "id"), user) == null ? 0 : 1);
        if (type.equals("remark")) v.addProperty("reply_num", store.find("replies", "remark_id", str(rec, "id")).size());
        v.addProperty("is_i", user != null && str(user, "id").equals(str(rec, "user_id")) ? 1 : 0);
        return v;
    }

    /** Whether a post's permit (as the publish screen sends it) lets the caller read it: its author always; 1 no one else,
     *  2 only the members in uid_str, 3 all but them; else everyone. */
    private static boolean mayRead(JsonObject post, JsonObject user) {
        String me = str(user, "id");
        if (str(post, "user_id").equals(me)) return true;
        boolean listed = !me.isEmpty() && java.util.Arrays.asList(str(post, "uid_str").split(",")).contains(me);
        switch (str(post, "permit")) {
            case "1": return false;
            case "2": return listed;
            case "3": return !listed;
            default: return true;
        }
    }

    /** A one-picture post carries the picture's own width and height, read from the file uploaded to that address. */
    private void pictureSize(JsonObject post, String img) {
        JsonObject up = store.first("uploads", "key", img.substring(img.indexOf("upload/") + 7));
        try {
            java.awt.image.BufferedImage pic = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(str(up, "file_data"))));
            if (pic == null) return;
            post.addProperty("width", String.valueOf(pic.getWidth()));
            post.addProperty("height", String.valueOf(pic.getHeight()));
        } catch (java.io.IOException e) {
            // an unreadable file: no size
        }
    }

    /** A 320x180 PNG of one grey, Base64 as an upload keeps its file. */
    private static String plainPng() {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, 0x606060);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** Where a file the caller uploads is kept: under the caller's folder, named by the time and its own name. */
    private static String uploadKey(JsonObject user, String name) {
        return "uploads/" + str(user, "id") + "/" + System.currentTimeMillis() + "_" + name;
    }

    /** The records, newest first. */
    private static List<JsonObject> newest(List<JsonObject> records) {
        List<JsonObject> reversed = new ArrayList<>(records);
        Collections.reverse(reversed);
        return reversed;
    }

    private static int n(JsonObject o, String field) {
        return Api.num(str(o, field), 0);
    }

    /**
     * A TBK list in the order it asks for: the search list names order_type (tk_rate, total_sales, price: the price after
     * coupon) and order (asc, des); the keyword list a sort code: 1 price up, 2 price down, 3 newest, 4 sales down, 5
     * commission down. Any other field or code keeps the stored order.
     */
    private static void tbkOrder(List<JsonObject> items, Map<String, String> p) {
        String[] asked = Map.of("1", "price asc", "2", "price des", "3", "id des", "4", "total_sales des", "5", "profit des")
                .getOrDefault(p.getOrDefault("sort", ""), p.getOrDefault("order_type", "") + " " + p.getOrDefault("order", "asc")).split(" ", -1);
        String field = Map.of("price", "coupon_final_price", "total_sales", "volume").getOrDefault(asked[0], asked[0]);
        java.util.Comparator<JsonObject> up = java.util.Comparator.comparing(x -> money(str(x, field)));
        items.sort(asked[1].startsWith("des") ? up.reversed() : up);
    }

    /** The product list in the order it asks for: _order names the field (look_num, sell_num, sell_price), _sort "1" lowest first, else highest first; no _order keeps the stored order. */
    private static void productOrder(List<JsonObject> items, Map<String, String> p) {
        String field = p.getOrDefault("_order", "");
        if (field.isEmpty()) return;
        java.util.Comparator<JsonObject> up = java.util.Comparator.comparing(x -> money(str(x, field)));
        items.sort("1".equals(p.get("_sort")) ? up : up.reversed());
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String fmt(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The product a product_ext_id names; for one of a product's specs (productexts), the product as that spec (its price, stock, names and id). */
    private JsonObject productByExt(String ext) {
        JsonObject variant = store.first("productexts", "product_ext_id", ext);
        if (variant != null) {
            JsonObject v = store.get("products", str(variant, "product_id")).deepCopy();
            variant.entrySet().stream().filter(f -> !List.of("id", "w_time").contains(f.getKey())).forEach(f -> v.add(f.getKey(), f.getValue()));
            return v;
        }
        JsonObject pr = store.first("products", "product_ext_id", ext);
        return need(pr == null ? store.get("products", ext) : pr, "商品不存在");
    }

    /** Cart lines (kind "cart") are keyed by product_ext_id; adding again raises the number. */
    private JsonElement cartAdd(Map<String, String> p, JsonObject user) {
        JsonObject product = productByExt(any(p, "ext_id", "product_ext_id", "pid", "product_id", "id"));
        String ext = str(product, "product_ext_id");
        int num = Api.num(p.get("num"), 1);
        JsonObject line = null;
        for (JsonObject c : store.find("cart", "user_id", str(user, "id"))) if (ext.equals(str(c, "product_ext_id"))) line = c;
        int total = num + n(line, "num");
        if (num < 1 || total > n(product, "stock")) throw new Api.Fail("库存不足");
        if (line == null) line = store.add("cart", obj("user_id", user.get("id"), "product_ext_id", ext, "product_id", product.get("product_id")));
        line.addProperty("num", total);
        return TRUE;
    }

    /** Sets a cart line's number (id = its product_ext_id), or moves it to another spec (new_peid); the reply is the line's new price. */
    private JsonElement cartEdit(Map<String, String> p, JsonObject user) {
        JsonObject line = null;
        for (JsonObject c : store.find("cart", "user_id", str(user, "id"))) if (str(c, "product_ext_id").equals(p.get("id"))) line = c;
        need(line, "购物车中没有该商品");
        JsonObject product = productByExt(any(p, "new_peid", "id"));
        int num = Api.num(p.get("num"), 0);
        if (num < 1 || num > n(product, "stock")) throw new Api.Fail("库存不足");
        line.add("product_ext_id", product.get("product_ext_id"));
        line.add("product_id", product.get("product_id"));
        line.addProperty("num", num);
        JsonArray out = new JsonArray();
        out.add(obj("product_ext_id", product.get("product_ext_id"), "sell_price", product.get("sell_price"), "num", num));
        return out;
    }

    /** A refund's return shipment, as express gives an order's: the courier and number the buyer sent it back with (logistics) and that sending (goods_return_time) as its step. */
    private JsonElement returned(JsonObject refund) {
        JsonObject back = refund.getAsJsonObject("logistics"), line = store.get("orderlines", str(refund, "line_id")), trace = new JsonObject();
        step(trace, n(refund, "goods_return_time"), "买家已退货，运单号 " + str(back, "logistics_no"));
        return obj("company", str(back, "logistics_com"), "tel", str(back, "com_tel"), "no", str(back, "logistics_no"), "status", REFUND_STATES.get(str(refund, "refund_status_en")),
                "express", trace, "product_info", obj("number_total", line.get("product_num"), "image", line.get("image")));
    }

    /** The shipment of an order to its buyer or its shop (or, for a refund_no of the caller's shop, its return): courier (kind "expresses"), tracking number and the order's own steps by day, newest first. */
    private JsonElement express(Map<String, String> p, JsonObject user) {
        JsonObject refund = store.first("refunds", "refund_no", any(p, "orderId", "order_id"));
        if (refund != null && str(refund, "supply_id").equals(str(myShop(user), "id"))) return returned(refund);
        JsonObject o = store.get("orders", any(p, "orderId", "order_id"));
        if (o == null || !str(o, "user_id").equals(str(user, "id")) && !str(o, "supply_id").equals(str(myShop(user), "id"))) throw new Api.Fail("订单不存在");
        JsonObject company = store.get("expresses", str(o, "company_id"));
        JsonObject trace = new JsonObject();
        String[][] steps = {{"confirm_time", "买家已确认收货"}, {"transmit_time", "商家已发货，运单号 " + str(o, "com_no")}, {"pay_time", "订单已付款，等待商家发货"}};
        for (String[] step : steps) step(trace, n(o, step[0]), step[1]);
        JsonArray ext = o.getAsJsonArray("ext");
        return obj("company", str(company, "name"), "tel", str(company, "tel"), "no", str(o, "com_no"), "status", o.get("statusName"), "express", trace,
                "product_info", obj("number_total", o.get("number_total"), "image", ext.size() == 0 ? "" : str(ext.get(0).getAsJsonObject(), "image")));
    }

    /** A shipment step at t (seconds; none where unset) under its day in a trace, as express and returned give them. */
    private static void step(JsonObject trace, long t, String context) {
        if (t <= 0) return;
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(t * 1000));
        if (!trace.has(day)) trace.add(day, new JsonArray());
        trace.getAsJsonArray(day).add(obj("time", t, "context", context));
    }

    /** The caller's orders in 待收货, each with its trace's latest step (express: newest first) and its first line's picture: the Me tab's shipment ticker. */
    private JsonElement expressCur(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : store.find("orders", "user_id", str(user, "id"))) {
            if (!"waitConfirm".equals(str(o, "state"))) continue;
            JsonObject trace = express(Map.of("orderId", str(o, "id")), user).getAsJsonObject(), days = trace.getAsJsonObject("express");
            JsonObject step = days.getAsJsonArray(days.keySet().iterator().next()).get(0).getAsJsonObject();
            out.add(obj("order_id", o.get("id"), "order_no", o.get("order_no"), "logistics_info", step.get("context"), "logistics_time", step.get("time"),
                    "product_image", trace.getAsJsonObject("product_info").get("image")));
        }
        return out;
    }

    /** Lines grouped by shop, with totals: the shape of the cart list and of the order preview; a product in a running sale of the kind ("second", "group") takes its price. */
    private JsonObject lines(List<JsonObject> cart, String sale) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        BigDecimal sellAll = BigDecimal.ZERO, marketAll = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject c : cart) {
            JsonObject product = productByExt(str(c, "product_ext_id")), line = product.deepCopy(), running = sale(str(product, "product_id"), sale);
            if (running != null) line.add("sell_price", running.get("sell_price"));
            int num = n(c, "num");
            JsonObject g = groups.computeIfAbsent(str(product, "supply_id"), this::group);
            BigDecimal sell = money(str(line, "sell_price")).multiply(BigDecimal.valueOf(num));
            BigDecimal market = money(str(product, "market_price")).multiply(BigDecimal.valueOf(num));
            line.addProperty("total_num", String.valueOf(num));
            line.addProperty("total_sell_price", fmt(sell));
            line.addProperty("total_market_price", fmt(market));
            line.add("sup_name", g.get("sup_name"));
            g.getAsJsonArray("delivery_list").get(0).getAsJsonObject().getAsJsonArray("product_list").add(line);
            g.addProperty("total_num", String.valueOf(n(g, "total_num") + num));
            g.addProperty("total_sell_price", fmt(money(str(g, "total_sell_price")).add(sell)));
            g.addProperty("total_market_price", fmt(money(str(g, "total_market_price")).add(market)));
            sellAll = sellAll.add(sell);
            marketAll = marketAll.add(market);
            count += num;
        }
        JsonArray products = new JsonArray();
        groups.values().forEach(products::add);
        return obj("num_total", String.valueOf(count), "sell_price_total", fmt(sellAll), "market_price_total", fmt(marketAll),
                "yunfei_total", "0.00", "products", products);
    }

    private JsonObject group(String sid) {
        JsonObject shop = store.get("shops", sid);
        JsonArray types = new JsonArray(), deliveries = new JsonArray();
        types.add(obj("logis_id", "1", "logis_name", "快递"));
        if (!store.find("pickups", "supply_id", sid).isEmpty()) types.add(obj("logis_id", "2", "logis_name", "自提点自提"));
        deliveries.add(obj("uid", sid, "name", str(shop, "name"), "yunfei_total", "0.00", "product_list", new JsonArray(), "logis_type", types));
        return obj("supply_id", sid, "sup_name", str(shop, "name"), "sup_uname", str(shop, "username"), "yunfei_total", "0.00", "delivery_list", deliveries);
    }

    /** The lines named by comma lists of product_ext_ids and numbers. */
    private List<JsonObject> chosen(String exts, String nums) {
        List<JsonObject> out = new ArrayList<>();
        String[] e = exts.split(","), n = nums.split(",");
        for (int i = 0; i < e.length; i++) {
            if (!e[i].isEmpty()) out.add(obj("product_ext_id", e[i], "num", Math.max(1, Api.num(i < n.length ? n[i] : "1", 1))));
        }
        if (out.isEmpty()) throw new Api.Fail("请选择商品");
        return out;
    }

    /** An address's or a pick-up point's area: its province, city, county and town names. */
    private static String area(JsonObject a) {
        return str(a, "province") + str(a, "city") + str(a, "county") + str(a, "town");
    }

    /** The caller's address named by the field, or the default one when the field is empty. */
    private JsonObject address(Map<String, String> p, JsonObject user, String field) {
        String id = p.getOrDefault(field, "");
        for (JsonObject a : store.find("addresses", "user_id", str(user, "id"))) {
            if (id.isEmpty() ? "1".equals(str(a, "is_default")) : id.equals(str(a, "id"))) return a;
        }
        return null;
    }

    /**
     * One unpaid order per shop from the chosen lines (op_ids, num); they leave the cart and the stock. Per shop, desc
     * {shop: note} names the note, and the {shop: {delivery: value}} maps the logistics type (logtype; 2 a pick-up point)
     * and the pick-up point's user_id (logtype_duid). The caller's coupon (deduction_coupon_user_id) comes off the first
     * order it fits (its shop's, or any for supply_id 0) and is used up; is_invoice 1 files the invoice. A product in the sale that the
     * caller's order form was for takes the sale's price and comes off its remain. The reply is the order ids.
     */
    private JsonElement createOrder(Map<String, String> p, JsonObject user) {
        JsonObject addr = need(address(p, user, "address_id"), "请选择收货地址");
        List<JsonObject> chosen = chosen(p.getOrDefault("op_ids", ""), p.getOrDefault("num", ""));
        JsonObject notes = jsonObject(p, "desc"), logistics = jsonObject(p, "logtype"), pickups = jsonObject(p, "logtype_duid");
        String couponId = p.getOrDefault("deduction_coupon_user_id", "");
        JsonObject coupon = couponId.isEmpty() ? null : store.get("coupons", couponId);
        if (!couponId.isEmpty() && (coupon == null || !str(coupon, "user_id").equals(str(user, "id")) || !"0".equals(str(coupon, "status")))) {
            throw new Api.Fail("优惠券不可用");
        }
        for (JsonObject c : chosen) {
            if (n(c, "num") > n(productByExt(str(c, "product_ext_id")), "stock")) throw new Api.Fail("库存不足");
        }
        List<String> ids = new ArrayList<>();
        String sale = str(user, "preview_sale");
        JsonArray groups = lines(chosen, sale).getAsJsonArray("products");
        String couponShop = null;
        for (JsonElement ge : groups) {
            String sid = str(ge.getAsJsonObject(), "supply_id");
            if (coupon != null && couponShop == null && (n(coupon, "supply_id") == 0 || sid.equals(str(coupon, "supply_id")))
                    && money(str(coupon, "limit_amount")).compareTo(money(str(ge.getAsJsonObject(), "total_sell_price"))) <= 0) couponShop = sid;
        }
        if (coupon != null && couponShop == null) throw new Api.Fail("优惠券不可用");
        for (JsonElement ge : groups) {
            JsonObject g = ge.getAsJsonObject();
            String sid = str(g, "supply_id");
            JsonArray ext = new JsonArray();
            JsonObject o = obj("user_id", user.get("id"), "username", user.get("username"), "order_no", System.currentTimeMillis() + "" + (store.all("orders").size() + 1),
                    "supply_id", sid, "supply_name", g.get("sup_name"), "address_id", addr.get("id"), "rec_name", addr.get("name"), "rec_tel", addr.get("mobile"),
                    "rec_address", area(addr) + str(addr, "detail"),
                    "desc", notes.has(sid) ? notes.get(sid).getAsString() : "", "ext", ext, "number_total", g.get("total_num"),
                    "sell_price_total", g.get("total_sell_price"), "market_price_total", g.get("total_market_price"), "score_total", "0.00", "yunfei", "0.00",
                    "pay_total", g.get("total_sell_price"));
            if (sid.equals(couponShop)) {
                BigDecimal pay = money(str(g, "total_sell_price")), off = money(str(coupon, "amount")).min(pay);
                o.addProperty("pay_total", fmt(pay.subtract(off)));
                o.addProperty("coupon_total", fmt(off));
                o.add("deduction_coupon_user_id", coupon.get("id"));
                coupon.addProperty("status", 1);
            }
            String logis = first(logistics, sid, "1"), pickup = first(pickups, sid, "");
            o.addProperty("logistics_type", logis);
            if (logis.equals("2")) {
                JsonObject point = null;
                for (JsonObject x : store.find("pickups", "supply_id", sid)) if (str(x, "user_id").equals(pickup)) point = x;
                need(point, "请选择自提点");
                o.addProperty("rec_address", str(point, "name") + " " + area(point) + str(point, "address"));
                o.add("pickup_id", point.get("id"));
            }
            state(o, 0);
            ids.add(str(store.add("orders", o), "id"));
            if ("1".equals(p.get("is_invoice"))) invoice(o, p);
            else o.addProperty("is_open_invoice", 0);
            for (JsonElement le : g.getAsJsonArray("delivery_list").get(0).getAsJsonObject().getAsJsonArray("product_list")) {
                JsonObject line = le.getAsJsonObject();
                // an order line (kind "orderlines"): its id is what evaluations name
                JsonObject item = obj("order_id", o.get("id"), "user_id", user.get("id"), "product_num", line.get("total_num"), "supply_id", sid,
                        "sell_price_total", line.get("total_sell_price"), "market_price_total", line.get("total_market_price"), "score", "0", "score_total", "0.00", "logistics_type", logis);
                for (String f : new String[]{"product_id", "product_ext_id", "product_name", "image", "spec_name", "sell_price", "market_price"}) item.add(f, line.get(f));
                ext.add(store.add("orderlines", item));
                sell(str(line, "product_ext_id"), n(line, "total_num"));
                JsonObject running = sale(str(line, "product_id"), sale);
                if (running != null) { // the sale's own stock and count
                    running.addProperty("remain", n(running, "remain") - n(line, "total_num"));
                    running.addProperty("num", n(running, "num") + n(line, "total_num"));
                }
                store.all("cart").removeIf(c -> str(c, "user_id").equals(str(user, "id")) && str(c, "product_ext_id").equals(str(line, "product_ext_id")));
            }
        }
        user.remove("preview_sale");
        return new JsonPrimitive(String.join(",", ids));
    }

    /** Closes the orders the row names, as the row's upd would; their lines give their numbers back to the stock and off sell_num. */
    private JsonElement closeOrder(Api.Route r, Map<String, String> p, JsonObject user) {
        for (JsonObject o : api.targets(r, p, user, p.getOrDefault(r.idField, ""))) {
            api.write(r, p, user, o);
            for (JsonElement le : o.getAsJsonArray("ext")) {
                JsonObject line = le.getAsJsonObject();
                sell(str(line, "product_ext_id"), -n(line, "product_num"));
            }
        }
        return TRUE;
    }

    /** Moves {@code num} of the product (product_ext_id) from its stock to its sales, for a spec of a product both (a negative number moves them back). */
    private void sell(String ext, int num) {
        JsonObject variant = store.first("productexts", "product_ext_id", ext);
        for (JsonObject x : variant == null ? List.of(productByExt(ext)) : List.of(store.get("products", str(variant, "product_id")), variant)) {
            x.addProperty("stock", n(x, "stock") - num);
            x.addProperty("stock_virtual", n(x, "stock"));
            x.addProperty("sell_num", n(x, "sell_num") + num);
        }
    }

    /** A request field holding a JSON object (empty when absent or not an object). */
    private static JsonObject jsonObject(Map<String, String> p, String field) {
        try {
            return JsonParser.parseString(p.getOrDefault(field, "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The first value of the {key: {any: value}} map's entry for the key, else the default. */
    private static String first(JsonObject map, String key, String dflt) {
        JsonElement e = map.get(key);
        return e != null && e.isJsonObject() && !e.getAsJsonObject().isEmpty() ? e.getAsJsonObject().entrySet().iterator().next().getValue().getAsString() : dflt;
    }

    /** The invoice asked for an order (kind "invoices"): type, title and tax fields as sent, for the order's amount; the order then shows it. */
    private void invoice(JsonObject o, Map<String, String> p) {
        JsonObject inv = obj("user_id", o.get("user_id"), "order_id", o.get("id"), "order_no", o.get("order_no"), "order_amount", o.get("pay_total"));
        for (String f : new String[]{"type", "header", "tax_no", "bank_name", "bank_account", "license_address", "company_phone"}) inv.addProperty(f, p.getOrDefault(f, ""));
        store.add("invoices", inv);
        o.addProperty("is_open_invoice", 1);
    }

    /** An order placed in an offline shop (supply_id) from product_list [{product_id, num}], no address; paid as "order". */
    private JsonElement offlineOrder(Map<String, String> p, JsonObject user) {
        JsonObject shop = need(store.get("shops", p.getOrDefault("supply_id", "")), "店铺不存在");
        JsonArray lines = JsonParser.parseString(p.get("product_list")).getAsJsonArray(), ext = new JsonArray();
        if (lines.size() == 0) throw new Api.Fail("请选择商品");
        JsonObject o = store.add("orders", obj("user_id", user.get("id"), "username", user.get("username"), "order_no", System.currentTimeMillis() + "" + (store.all("orders").size() + 1),
                "supply_id", shop.get("id"), "supply_name", shop.get("name"), "order_type", p.get("order_type"), "ext", ext, "score_total", "0.00", "yunfei", "0.00"));
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (JsonElement le : lines) {
            JsonObject product = need(store.get("products", str(le.getAsJsonObject(), "product_id")), "商品不存在");
            int num = n(le.getAsJsonObject(), "num");
            if (!str(product, "supply_id").equals(str(shop, "id")) || num < 1) throw new Api.Fail("商品不存在");
            if (num > n(product, "stock")) throw new Api.Fail("库存不足");
            BigDecimal line = money(str(product, "sell_price")).multiply(BigDecimal.valueOf(num));
            JsonObject item = obj("order_id", o.get("id"), "user_id", user.get("id"), "product_num", num, "supply_id", shop.get("id"), "sell_price_total", fmt(line));
            for (String f : new String[]{"product_id", "product_ext_id", "product_name", "image", "spec_name", "sell_price", "market_price"}) item.add(f, product.get(f));
            ext.add(store.add("orderlines", item));
            product.addProperty("stock", n(product, "stock") - num);
            product.addProperty("sell_num", n(product, "sell_num") + num);
            total = total.add(line);
            count += num;
        }
        o.addProperty("number_total", count);
        o.addProperty("sell_price_total", fmt(total));
        o.addProperty("pay_total", fmt(total));
        state(o, 0);
        return obj("ids", str(o, "id"), "tname", "order");
    }

    /**
     * Shops for the shop lists and the shop map: keyword (name), industry, city, and the filter
     * {category:{id}, area:{value: area code, first_name: its parent's name, second_name: the area's name or km around user_position}, sorter:{type: 1 or distance nearest, 2 or eva best rated}}.
     */
    private JsonElement shops(Map<String, String> p) {
        String name = any(p, "keyword", "name", "supplyName"), industry = p.getOrDefault("industry", ""), city = p.getOrDefault("city", "");
        JsonObject filter = JsonParser.parseString(p.getOrDefault("filter", "{}")).getAsJsonObject(), area = filter.getAsJsonObject("area");
        String category = str(filter.getAsJsonObject("category"), "id"), code = str(area, "value"), parent = str(area, "first_name"), km = str(area, "second_name"), sort = str(filter.getAsJsonObject("sorter"), "type");
        JsonElement at = JsonParser.parseString(p.getOrDefault("user_position", "null"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : store.all("shops")) {
            if (!str(s, "name").contains(name) || !str(s, "city").contains(city) || !inArea(s, code, parent, km.matches("\\d+(\\.\\d+)?") ? "" : km)) continue;
            if (!industry.isEmpty() && !industry.equals(str(s, "industry_id")) || !category.isEmpty() && !category.equals(str(s, "category_id"))) continue;
            if (km.matches("\\d+(\\.\\d+)?") && (!at.isJsonObject() || metres(at.getAsJsonObject(), s) > Double.parseDouble(km) * 1000)) continue;
            found.add(s);
        }
        if (("1".equals(sort) || "distance".equals(sort)) && at.isJsonObject()) found.sort((a, b) -> Double.compare(metres(at.getAsJsonObject(), a), metres(at.getAsJsonObject(), b)));
        if ("2".equals(sort) || "eva".equals(sort)) found.sort((a, b) -> money(str(b, "eva")).compareTo(money(str(a, "eva"))));
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return obj("list", Api.page(all, p));
    }

    /** Whether the shop lies in the area: its code (of the area table, or a start of the shop's town code) and names of any level. */
    private boolean inArea(JsonObject shop, String code, String... names) {
        List<String> levels = java.util.Arrays.asList(str(shop, "province"), str(shop, "city"), str(shop, "county"), str(shop, "town"));
        String named = str(store.first("areas", "code", code), "name");
        if (!code.isEmpty() && !str(shop, "town_code").startsWith(code) && (named.isEmpty() || !levels.contains(named))) return false;
        for (String n : names) if (!n.isEmpty() && !levels.contains(n)) return false;
        return true;
    }

    /** Great-circle metres between {latitude, longitude} and a shop's coordinates. */
    private static double metres(JsonObject from, JsonObject shop) {
        double la1 = Math.toRadians(money(str(from, "latitude")).doubleValue()), la2 = Math.toRadians(money(str(shop, "latitude")).doubleValue());
        double dLng = Math.toRadians(money(str(shop, "longitude")).doubleValue() - money(str(from, "longitude")).doubleValue());
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Offline industries with their categories (category_list); asked for one industry (empty: all), the categories alone. */
    private JsonElement industries(String industry) {
        JsonArray out = new JsonArray();
        for (JsonObject i : store.all("industries")) {
            JsonArray categories = new JsonArray();
            store.find("industrycats", "industry_id", str(i, "id")).forEach(categories::add);
            if (industry == null) {
                JsonObject v = i.deepCopy();
                v.add("category_list", categories);
                out.add(v);
            } else if (industry.isEmpty() || industry.equals(str(i, "id"))) {
                out.addAll(categories);
            }
        }
        return out;
    }

    private static void state(JsonObject o, int status) {
        o.addProperty("status", status);
        o.addProperty("state", STATES[status]);
        o.addProperty("statusName", STATE_NAMES[status]);
        o.addProperty("is_refund", status == 1 || status == 2 ? 1 : 0);
    }

    // ---- money ----

    private BigDecimal balance(JsonObject user, String field) {
        return money(str(user.getAsJsonObject("wallet"), field));
    }

    /** As below, with the trade type whose name is the remark. */
    private void credit(JsonObject user, String field, BigDecimal amount, String remark) {
        credit(user, field, amount, str(store.first("tradetypes", "name", remark), "key"), remark);
    }

    /** Changes one wallet of the user (user.wallet[field]) and writes the wallet entry (kind "money") of trade type {@code type}. */
    private void credit(JsonObject user, String field, BigDecimal amount, String type, String remark) {
        BigDecimal after = balance(user, field).add(amount);
        if (after.signum() < 0) throw new Api.Fail("余额不足");
        user.getAsJsonObject("wallet").addProperty(field, fmt(after));
        store.add("money", obj("user_id", user.get("id"), "username", user.get("username"), "wallet_type", field, "type", type, "number", fmt(amount),
                "remain", fmt(after), "remark", remark, "typname", remark, "type_name", remark));
    }

    /** One wallet's entries of the caller, newest first, filtered by trade types (leixing) and direction (numtype ru/out), with the totals. */
    private JsonElement moneyList(Map<String, String> p, JsonObject user) {
        String field = p.getOrDefault("wallet_type", "");
        JsonObject w = store.first("wallets", "field", field);
        List<String> types = List.of(p.getOrDefault("leixing", "").split(","));
        String dir = p.getOrDefault("numtype", "");
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO, listed = BigDecimal.ZERO;
        JsonArray items = new JsonArray();
        for (JsonObject m : newest(store.find("money", "user_id", str(user, "id")))) {
            BigDecimal n = money(str(m, "number"));
            if (!field.equals(str(m, "wallet_type"))) continue;
            if (n.signum() > 0) in = in.add(n);
            else out = out.add(n.negate());
            if (!types.get(0).isEmpty() && !types.contains(str(m, "type"))) continue;
            if (dir.equals("ru") && n.signum() < 0 || dir.equals("out") && n.signum() > 0) continue;
            if (n.signum() > 0) listed = listed.add(n);
            items.add(m);
        }
        JsonObject names = new JsonObject();
        for (JsonObject t : store.all("tradetypes")) names.add(str(t, "key"), t.get("name"));
        return obj("total_remain", fmt(balance(user, field)), "totalMoney", fmt(balance(user, field)), "total_in", fmt(in), "total_out", fmt(out), "recharge_open", w == null ? "0" : str(w, "recharge"),
                "takecash_open", w == null ? "0" : str(w, "takecash"), "uncal_num", "0.00", "month_total", fmt(listed), "trade_type", names, "list", Api.page(items, p));
    }

    /** A user's receipt link: whoever opens it pays that user. */
    private String payLink(JsonObject user) {
        return api.base + "wap/#/user/receivables/pay?intro=" + str(user, "username");
    }

    /** Finance staff (is_cw) review the offline recharges of every user. */
    private static boolean finance(JsonObject user) {
        return "1".equals(str(user, "is_cw"));
    }

    /** The offline recharge named by id: the caller's own, or anyone's for finance staff ({@code review}: finance staff only). */
    private JsonObject remittance(Map<String, String> p, JsonObject user, boolean review) {
        JsonObject x = need(store.get("remittances", p.getOrDefault("id", "")), "数据不存在");
        if (review ? !finance(user) : !finance(user) && !str(x, "user_id").equals(str(user, "id"))) throw new Api.Fail(review ? "没有审核权限" : "数据不存在");
        return x;
    }

    private void checkPayPwd(JsonObject user, String pwd) {
        if (str(user, "pay_password").isEmpty()) throw new Api.Fail("请先设置支付密码");
        if (!str(user, "pay_password").equals(pwd)) throw new Api.Fail("支付密码错误");
    }

    private JsonArray walletList(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject w : store.all("wallets")) {
            JsonObject item = w.deepCopy();
            item.addProperty("balance", fmt(balance(user, str(w, "field"))));
            list.add(item);
        }
        return list;
    }

    private static String kindOf(String tname) {
        return "quickorder".equals(tname) ? "quickorders" : "enter".equals(tname) ? "enterorders" : "orders";
    }

    /** The caller's unpaid records named by tname (order when empty) and a comma list of ids. */
    private List<JsonObject> payables(String tname, String ids, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject o = store.get(kindOf(tname), id);
            if (o == null || !str(o, "user_id").equals(str(user, "id"))) throw new Api.Fail("订单不存在");
            if (!"0".equals(str(o, "status"))) throw new Api.Fail("订单已支付");
            out.add(o);
        }
        return out;
    }

    private static BigDecimal total(List<JsonObject> records) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : records) sum = sum.add(money(str(o, "pay_total")));
        return sum;
    }

    /** The pay rule: one rule (id 1) whose wallets are the seed's wallets meant for paying (pay 1) with the caller's balances. */
    private JsonElement payConf(Map<String, String> p, JsonObject user) {
        String tname = any(p, "tname", "payname"), ids = any(p, "ids", "payids");
        String total = fmt(total(payables(tname, ids, user)));
        JsonArray details = new JsonArray(), confs = new JsonArray();
        for (JsonObject w : store.all("wallets")) {
            if (!"1".equals(str(w, "pay"))) continue;
            details.add(obj("wallet_en", w.get("field"), "wallet_cn", w.get("name"), "logo", w.get("logo"), "balance", fmt(balance(user, str(w, "field"))),
                    "limit_min", "0", "limit_max", total, "ratio", "1", "status", w.get("pay_status"), "is_edit", 0));
        }
        confs.add(obj("rule_id", "1", "name", "钱包支付", "title", "钱包支付", "number", total, "conf_detail", details));
        return obj("tname", tname.isEmpty() ? "order" : tname, "ids", ids, "number_all", total, "auto_recive_day", "7", "online_only", 0,
                "conf_all", confs, "pay_method", new JsonArray());
    }

    /** Pays the records from the chosen wallets meant for paying (wallet_check_R or wallet_T_check_R = T; wallet_T_luru_R caps the amount) after the pay password; a wallet's entry only for a share above zero. */
    private JsonElement pay(Map<String, String> p, JsonObject user) {
        String tname = any(p, "payname", "tname");
        List<JsonObject> records = payables(tname, any(p, "payids", "ids"), user);
        checkPayPwd(user, p.getOrDefault("pay_pwd_set", ""));
        BigDecimal due = total(records);
        Map<String, BigDecimal> plan = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey();
            if (!k.startsWith("wallet_") || !k.contains("check_") || due.signum() <= 0) continue;
            if (!"1".equals(str(store.first("wallets", "field", e.getValue()), "pay"))) continue;
            String typed = p.get("wallet_" + e.getValue() + "_luru_" + k.substring(k.lastIndexOf('_') + 1));
            BigDecimal use = due.min(balance(user, e.getValue())).min(typed == null ? due : money(typed));
            if (use.signum() > 0) plan.put(e.getValue(), use);
            due = due.subtract(use);
        }
        if (due.signum() > 0 && p.containsKey("pay_check")) return pending(tname, p.get("payids"), due, user);
        if (due.signum() > 0) throw new Api.Fail("余额不足");
        for (Map.Entry<String, BigDecimal> e : plan.entrySet()) credit(user, e.getKey(), e.getValue().negate(), "订单支付");
        for (JsonObject o : records) {
            if (kindOf(tname).equals("orders")) issueTickets(o);
            else o.addProperty("status", 1);
            // a receipt code's payment goes to the balance of the user it names
            if (kindOf(tname).equals("quickorders")) credit(findUser(str(o, "supply_name")), "money", money(str(o, "price_pay")), "收款");
            o.addProperty("pay_time", System.currentTimeMillis() / 1000);
        }
        return obj("ids", records.size() == 1 ? str(records.get(0), "id") : ""); // one order's id for its result page; several paid together, none (the app opens the order list)
    }

    /**
     * A seller's step on a refund of the caller's shop (refund_id names its refund_no): from one of the states the row
     * allows (c:, a list split by |) to its state (s:), with the request's fields (return address, reason...) and a line in
     * the refund's log; a refund that succeeds pays the amount back to the buyer's balance.
     */
    private JsonElement refundStep(Api.Route r, Map<String, String> p, JsonObject user) {
        JsonObject refund = need(store.first("refunds", "refund_no", p.getOrDefault("refund_id", "")), "数据不存在");
        if (!str(refund, "supply_id").equals(str(myShop(user), "id"))) throw new Api.Fail("数据不存在");
        if (!List.of(r.guard.get("refund_status_en").split("\\|")).contains(str(refund, "refund_status_en"))) throw new Api.Fail("数据不存在或状态不允许此操作");
        Map<String, String> fields = new LinkedHashMap<>(p);
        fields.remove("remark");
        fields.remove("refund_id");
        api.write(r, fields, user, refund);
        String state = str(refund, "refund_status_en"), remark = p.getOrDefault("remark", "");
        store.add("refundlogs", obj("refund_id", refund.get("refund_no"), "user_id", user.get("id"), "username", user.get("username"),
                "remark", "卖家操作：" + REFUND_STATES.get(state) + (remark.isEmpty() ? "" : "，" + remark), "pics", p.getOrDefault("pics", "")));
        if (!state.equals("success")) return TRUE;
        credit(store.get("users", str(refund, "user_id")), "money", money(str(refund, "amount")), "退款");
        JsonObject o = store.get("orders", str(refund, "order_id"));
        if (List.of("waitSend", "waitConfirm").contains(str(o, "state"))) {
            o.addProperty("status", -1);
            o.addProperty("state", "closed");
            o.addProperty("statusName", "已关闭");
            o.addProperty("is_refund", 0);
        }
        return TRUE;
    }

    /** A time in seconds as the screens show it. */
    private static String time(long seconds) {
        return seconds <= 0 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(seconds * 1000));
    }

    /** Marks the order paid and issues its pick-up vouchers (kind "tickets", status 1 unused): one per line of a product collected in the shop (logistics_type 2). */
    private void issueTickets(JsonObject o) {
        state(o, 1);
        for (JsonElement le : o.getAsJsonArray("ext")) {
            JsonObject line = le.getAsJsonObject();
            if (!"2".equals(str(store.get("products", str(line, "product_id")), "logistics_type"))) continue;
            store.add("tickets", obj("ticket_no", String.valueOf(100000000000L + (long) (random.nextDouble() * 900000000000L)), "status", 1,
                    "order_id", o.get("id"), "line_id", line.get("id"), "product_id", line.get("product_id"), "supply_id", o.get("supply_id"),
                    "user_id", o.get("user_id"), "expire_time", System.currentTimeMillis() / 1000 + 30 * 86400, "use_time", 0, "url", ""));
        }
    }

    /** A payment left to an outside channel: recorded unpaid (kind "payments"); no channel here pays it. */
    private JsonElement pending(String tname, String ids, BigDecimal amount, JsonObject user) {
        JsonObject pay = store.add("payments", obj("user_id", user.get("id"), "tname", tname, "ids", ids, "number", fmt(amount),
                "pay_no", "P" + System.currentTimeMillis() + store.all("payments").size(), "status", 0));
        return obj("out_trade_no", pay.get("pay_no"));
    }

    private JsonElement transfer(Map<String, String> p, JsonObject user) {
        JsonObject set = need(store.get("transfersets", p.getOrDefault("transfer_set", "")), "请选择转账类型");
        // transfer_to 1: to the caller's own other wallet (an exchange), 2: to the user named by new_userid
        boolean self = "1".equals(p.get("transfer_to"));
        if (!"1".equals(str(set, self ? "tome" : "toyou"))) throw new Api.Fail("不支持此转账方式");
        JsonObject to = self ? user : need(findUser(p.getOrDefault("new_userid", "")), "收款人不存在");
        if (!self && to == user) throw new Api.Fail("不能转账给自己");
        BigDecimal n = money(p.getOrDefault("number", ""));
        if (n.signum() <= 0 || n.compareTo(money(str(set, "minnum"))) < 0 || n.compareTo(money(str(set, "maxnum"))) > 0) throw new Api.Fail("转账金额不正确");
        checkPayPwd(user, p.getOrDefault("pass2", ""));
        if (balance(user, str(set, "bank")).compareTo(n) < 0) throw new Api.Fail("余额不足");
        credit(user, str(set, "bank"), n.negate(), "transfer", self ? str(set, "text") : "转账给" + str(to, "username"));
        credit(to, str(set, "tobank"), n, "transfer", self ? str(set, "text") : "收到" + str(user, "username") + "的转账");
        store.add("transfers", obj("user_id", user.get("id"), "username", user.get("username"), "to_username", to.get("username"), "number", fmt(n),
                "to_number", fmt(n), "poundage", "0.00", "bank", set.get("bankName"), "to_bank", set.get("tobankName"),
                "wallet_type", set.get("bank"), "to_wallet_type", set.get("tobank"), "remark", p.getOrDefault("remark", ""), "status", 1));
        return TRUE;
    }

    /** Withdraw to one of the caller's cards: deducted now, recorded as pending (status 0) in kind "takecash". */
    private JsonElement cash(Map<String, String> p, JsonObject user) {
        JsonObject card = store.get("banks", p.getOrDefault("bankcardid", ""));
        if (card == null || !str(card, "user_id").equals(str(user, "id"))) throw new Api.Fail("请选择银行卡");
        JsonObject set = store.first("config", "name", "takecash");
        BigDecimal n = money(p.getOrDefault("number", ""));
        if (n.signum() <= 0 || n.compareTo(money(str(set, "minnum"))) < 0) throw new Api.Fail("提现金额不正确");
        checkPayPwd(user, p.getOrDefault("pass2", ""));
        String field = p.getOrDefault("wallet_type", str(store.all("wallets").get(0), "field"));
        credit(user, field, n.negate(), "提现");
        BigDecimal fee = n.multiply(money(str(set, "tax"))).divide(BigDecimal.valueOf(100));
        JsonObject c = obj("user_id", user.get("id"), "username", user.get("username"), "wallet_type", field, "number", fmt(n),
                "poundage", fmt(fee), "receive", fmt(n.subtract(fee)), "remark", p.getOrDefault("remark", ""), "status", 0);
        for (String f : new String[]{"bankname", "bankcard", "bankuser", "bankaddress"}) c.add(f, card.get(f));
        // the record row reads the card's bank (as view("card") names it) and the wallet's own name; the goods payment (s_money) is no configured wallet
        c.addProperty("name", str(store.get("bankconf", str(card, "bank_id")), "name"));
        JsonObject w = store.first("wallets", "field", field);
        c.addProperty("wallet_name", w != null ? str(w, "name") : "s_money".equals(field) ? "货款" : field);
        store.add("takecash", c);
        return TRUE;
    }

    // ---- merchant ----

    private JsonObject myShop(JsonObject user) {
        return store.first("shops", "user_id", str(user, "id"));
    }

    /** The caller's store application (one per user, online or offline): approve_supply and offline_approve_supply -2 before applying, else the shop's status (0 review, 1 open, 2 refused); the entry fee is due until an enter order is paid; its detailed address (either form's field) is the shop's address. */
    private JsonElement enterInfo(JsonObject user) {
        JsonObject shop = myShop(user), v = shop == null ? new JsonObject() : shop.deepCopy();
        String fee = str(store.first("config", "name", "enter"), "enter_pay_number");
        boolean paid = store.find("enterorders", "user_id", str(user, "id")).stream().anyMatch(o -> "1".equals(str(o, "status")));
        v.addProperty("approve_supply", shop == null ? "-2" : str(shop, "status"));
        v.add("offline_approve_supply", v.get("approve_supply"));
        v.addProperty("is_enter_pay", String.valueOf(money(fee).signum() > 0 && !paid));
        v.addProperty("enter_pay_number", fmt(money(fee)));
        v.addProperty("username", str(user, "username"));
        v.addProperty("nickname", shop == null ? str(user, "nickname") : str(shop, "name"));
        v.addProperty("sname", str(shop, "name"));
        for (String f : new String[]{"address_detail", "detail"}) v.addProperty(f, str(shop, "address"));
        v.addProperty("disabled", "1".equals(str(user, "disabled")) ? "1" : "0");
        JsonArray cards = new JsonArray(), industry = new JsonArray();
        for (String c : str(shop, "img_card").split(",")) if (!c.isEmpty()) cards.add(c);
        v.add("img_card", cards);
        for (JsonObject i : store.all("industries")) industry.add(obj("iid", str(i, "id"), "iname", i.get("name")));
        v.add("industry", industry);
        return v;
    }

    /**
     * The caller's shop's figures from its orders: today's orders, those waiting for payment or shipping, and the
     * income of paid orders by the day they were paid (today, yesterday, and the last seven days by date); and from
     * today's records of its products and itself: views (history), the viewers among them, favourites and cart lines.
     */
    private JsonElement report(JsonObject user) {
        JsonObject shop = need(myShop(user), "请先申请开店");
        long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        BigDecimal[] income = new BigDecimal[7];
        java.util.Arrays.fill(income, BigDecimal.ZERO);
        int orders = 0, waitPay = 0, waitSend = 0;
        for (JsonObject o : store.find("orders", "supply_id", str(shop, "id"))) {
            if (n(o, "w_time") >= today) orders++;
            if ("waitPay".equals(str(o, "state"))) waitPay++;
            if ("waitSend".equals(str(o, "state"))) waitSend++;
            long paid = n(o, "pay_time"), ago = paid >= today ? 0 : (today - paid + 86399) / 86400;
            if (paid > 0 && ago < 7) income[(int) ago] = income[(int) ago].add(money(str(o, "pay_total")));
        }
        JsonObject week = new JsonObject();
        for (int i = 6; i >= 0; i--) week.addProperty(java.time.LocalDate.now().minusDays(i).toString(), fmt(income[i]));
        List<String> mine = store.find("products", "supply_id", str(shop, "id")).stream().map(x -> str(x, "id")).toList();
        List<JsonObject> views = store.all("history").stream().filter(h -> n(h, "w_time") >= today && mine.contains(str(h, "product_id"))).toList();
        long favs = store.all("favorites").stream().filter(f -> n(f, "w_time") >= today
                && ("1".equals(str(f, "favType")) ? str(shop, "id").equals(str(f, "favId")) : mine.contains(str(f, "favId")))).count();
        long carts = store.all("cart").stream().filter(c -> n(c, "w_time") >= today && mine.contains(str(c, "product_id"))).count();
        return obj("order_today", orders, "wait_pay", waitPay, "wait_send", waitSend, "income_today", fmt(income[0]),
                "income_yestoday", fmt(income[1]), "income_week", week, "browse_product_today", views.size(),
                "browse_supply_today", views.stream().map(h -> str(h, "user_id")).distinct().count(), "favorite_today", favs, "cart_today", carts);
    }

    /** The order for the entry fee of the caller's application (kind "enterorders", paid as tname "enter"). */
    private JsonElement enterOrder(JsonObject user) {
        JsonObject shop = need(myShop(user), "请先提交入驻申请");
        BigDecimal fee = money(str(store.first("config", "name", "enter"), "enter_pay_number"));
        if (!"true".equals(str(enterInfo(user).getAsJsonObject(), "is_enter_pay"))) throw new Api.Fail("无需缴纳入驻费用");
        JsonObject o = null;
        for (JsonObject e : store.find("enterorders", "user_id", str(user, "id"))) if ("0".equals(str(e, "status"))) o = e;
        if (o == null) o = store.add("enterorders", obj("user_id", user.get("id"), "username", user.get("username"), "supply_id", shop.get("id"), "status", 0));
        o.addProperty("pay_total", fmt(fee));
        return obj("order_id", str(o, "id"), "table_name", "enter");
    }
}
