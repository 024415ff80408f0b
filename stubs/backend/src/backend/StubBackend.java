/*
 * StubBackend: a stand-in for the app's PHP backend (hosts app.example, api.example,
 * backend.example ... all mapped to 127.0.0.1 by stubs/backend/hosts), used by the tests
 * and the start command. Answers /index.php/<route> on any Host header from an in-memory
 * store seeded from stubs/backend/data.json, and serves a tiny PNG for /img/*.png.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubBackend {
    /** The in-memory store; tests may read and modify these (lock on StubBackend.class). */
    public static List<Map<String, Object>> products, halls, cart, users;
    /** default addresses, pay orders (out_trade_no, uid, paid ...) */
    public static List<Map<String, Object>> shouhuoAddresses, payOrders;
    /** the tokens appPay refused as unknown */
    public static List<String> refusedAppPays = new ArrayList<>();
    /** the users' deposit records (uid + the row keys) */
    public static List<Map<String, Object>> deposits;
    /** the users' bids, transactions (type zhichu / shouru) and won lots */
    public static List<Map<String, Object>> bids, transactions, won;
    /** the users' bank cards, the bank types */
    public static List<Map<String, Object>> cards, bankTypes;
    /** the search categories and the shops */
    private static List<Map<String, Object>> sousuoNavs, shops;
    /** token -> user id */
    public static Map<String, String> tokens = new HashMap<>();
    /** uploaded pictures: "uid/file name" -> bytes, served at /uploads/uid/file name */
    public static Map<String, byte[]> uploads = new HashMap<>();

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] PRODUCT_KEYS = {"id", "uid", "title", "nav", "price",
            "shichang_price", "thumbnail", "shoucang_count", "is_shoucang", "add_time"};
    private static final String[] CART_KEYS = {"id", "uid", "product_id", "who_sell_uid",
            "product_title", "product_price", "product_thumbnail", "is_shenhe", "is_paimai",
            "is_shouchu", "is_xiajia", "is_delete", "dianpu_id", "dianpu_title", "time"};
    private static final String[] USER_KEYS = {"uid", "uname", "uname_S", "money", "shoucang_product_count",
            "disnpu_state", "dianpu_id", "is_set_idcode_pic", "face", "nickname", "sex", "xingming", "idcode_S"};
    private static final String[] DEPOSIT_KEYS = {"bzj_state", "product_title", "product_thumbnail",
            "pm_start_time", "pm_end_time"};
    private static final String[] BID_KEYS = {"product_id", "product_title", "product_thumbnail",
            "product_paimai_price", "jingpai_who_buy_uid", "jingpai_money", "jingpai_who_buy_uname",
            "my_height_hanjia", "pm_index_id", "pm_is_over", "pm_start_time", "pm_end_time"};
    private static final String[] JIAOYI_KEYS = {"id", "money", "title", "time"};
    private static final String[] WON_KEYS = {"id", "title", "thumbnail", "jingpai_who_buy_uid", "jingpai_money",
            "jingpai_is_pay", "jingpai_pay_end_time", "pm_is_over", "pm_start_time", "pm_end_time"};
    private static final Map<String, Function<Map<String, String>, String>> ROUTES = new HashMap<>();
    private static final byte[] PNG = png(8, 8, 0x33, 0x99, 0xff);
    private static HttpServer server;

    static {
        ROUTES.put("product/getList_total", p -> String.valueOf(pages(filterNav(p).size(), perNum(p))));
        ROUTES.put("product/getList", p -> list(page(filterNav(p), p), PRODUCT_KEYS));
        ROUTES.put("AppLogin/login", StubBackend::login);
        ROUTES.put("AppLogin/check_uname_token", p -> uidOf(p) == null ? "" : "1");
        ROUTES.put("paimai_product/huichang", p -> hallList());
        ROUTES.put("User_ShopCart", p -> list(ownedBy(cart, uidOf(p)), CART_KEYS));
        ROUTES.put("User_ShopCart/delete", p -> deleteOwned(cart, p, "cart_id"));
        ROUTES.put("index_ucenter/getUserInfo", p -> user(p, USER_KEYS));
        ROUTES.put("User_MyBuyProduct/get_order_num", p -> user(p, "df", "ds", "dp", "tk"));
        ROUTES.put("User_sixin/get_nread_SixinNnum", p -> user(p, "res_code", "nread_num"));
        // payment (default address, product checks, appPay, the payment provider's
        // unified order and notify call, the notify poll)
        ROUTES.put("User_shouhuo_address/getDefault_shouhuo", StubBackend::defaultAddress);
        ROUTES.put("User_ShopCart_Jiesuan/app_check_product_is_ok", StubBackend::checkCartProducts);
        ROUTES.put("UserOrder/app_jingPai_check_product_is_ok", StubBackend::checkWonLot);
        ROUTES.put("UserAppPay/appPay", StubBackend::appPay);
        ROUTES.put("pay/unifiedorder", StubBackend::unifiedOrder);
        ROUTES.put("ab_app_weixin_pay/example/notify.php", StubBackend::payNotify);
        ROUTES.put("zwelcome/is_nitify_pay", StubBackend::isNotifyPay);
        // avatar and ID-card photo upload (multipart: uname_token, info, file)
        ROUTES.put("User_upload/upload_pic", StubBackend::uploadPic);
        // shop search (the categories; the shops whose name holds q)
        ROUTES.put("SouSuo", p -> list(sousuoNavs, new String[]{"nav", "title", "pic"}));
        ROUTES.put("SouSuo/search", StubBackend::searchShops);
        // deposit records, ty a (all), y (returned), w (not returned), m (confiscated)
        ROUTES.put("User_myBaozhengjin/getList_total", p -> total(deposits, p, StubBackend::depositTy));
        ROUTES.put("User_myBaozhengjin/getList", p -> userPage(deposits, p, StubBackend::depositTy, DEPOSIT_KEYS));
        // bank cards of the token's user, bank types
        ROUTES.put("User_myCard", StubBackend::cardList);
        ROUTES.put("User_myCard/delete", p -> deleteOwned(cards, p, "card_id"));
        ROUTES.put("User_myCard/true_addCard", StubBackend::addCard);
        ROUTES.put("ZWelcome/get_bank_type", p -> bankTypeList());
        // bids, transactions (type all, zhichu, shouru), won lots
        ROUTES.put("User_myCanPai/getList_total", p -> total(bids, p, (r, q) -> true));
        ROUTES.put("User_myCanPai/getList", p -> userPage(bids, p, (r, q) -> true, BID_KEYS));
        ROUTES.put("UserJiaoyi_jilu/getList_total", p -> total(transactions, p, StubBackend::jiaoyiType));
        ROUTES.put("UserJiaoyi_jilu/getList", p -> userPage(transactions, p, StubBackend::jiaoyiType, JIAOYI_KEYS));
        ROUTES.put("User_myPaimaiProduct/getList_total", p -> total(won, p, (r, q) -> true));
        ROUTES.put("User_myPaimaiProduct/getList", p -> userPage(won, p, (r, q) -> true, WON_KEYS));
    }

    public static synchronized void start() {
        if (server != null) return;
        if (products == null) reset();
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1",
                    Integer.getInteger("backend.port", 80)), 0);
            s.createContext("/", StubBackend::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-backend");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub backend", e);
        }
    }

    public static synchronized void reset() {
        String path = System.getProperty("backend.data", "stubs/backend/data.json");
        Map<String, List<Map<String, Object>>> d;
        try {
            d = GSON.fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        products = rows(d.get("products"));
        halls = rows(d.get("halls"));
        cart = rows(d.get("cart"));
        users = rows(d.get("users"));
        sousuoNavs = rows(d.get("sousuo_navs"));
        shops = rows(d.get("shops"));
        shouhuoAddresses = rows(d.get("shouhuo_addresses"));
        payOrders = new ArrayList<>();
        refusedAppPays.clear();
        deposits = rows(d.get("deposits"));
        cards = rows(d.get("cards"));
        bankTypes = rows(d.get("bank_types"));
        bids = rows(d.get("bids"));
        transactions = rows(d.get("transactions"));
        won = rows(d.get("won"));
        tokens.clear();
        uploads.clear();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("StubBackend listening on 127.0.0.1:" + server.getAddress().getPort());
        Thread.currentThread().join();
    }

    private static List<Map<String, Object>> rows(List<Map<String, Object>> in) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (in != null) for (Map<String, Object> r : in) out.add(new LinkedHashMap<>(r));
        return out;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                reply(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("/uploads/")) {
                byte[] f = uploads.get(path.substring(9));
                reply(ex, f == null ? 404 : 200, "image/jpeg", f == null ? new byte[0] : f);
                return;
            }
            int i = path.indexOf("/index.php/");
            String route = i < 0 ? path.substring(1) : path.substring(i + 11).replaceAll("/+$", "");
            Function<Map<String, String>, String> f = ROUTES.get(route);
            if (f == null) {
                reply(ex, 404, "text/html; charset=utf-8", new byte[0]);
                return;
            }
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String raw = body(ex, p);
            if (raw.startsWith("<xml>")) xmlFields(raw, p); else parse(raw, p);
            String body;
            synchronized (StubBackend.class) {
                body = f.apply(p);
            }
            reply(ex, 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException ignored) { /* malformed escape: skip */ }
        }
    }

    // ---- helpers ----

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Number) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return String.valueOf(o);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int perNum(Map<String, String> p) {
        int n = num(p.get("per_num"), 10);
        return n > 0 ? n : 10;
    }

    private static int pages(int rows, int per) {
        return (rows + per - 1) / per;
    }

    private static List<Map<String, Object>> filterNav(Map<String, String> p) {
        String nav = p.getOrDefault("nav", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : products)
            if (nav.isEmpty() || nav.equals("0") || nav.equals(str(r.get("nav")))) out.add(r);
        return out;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int per = perNum(p), from = Math.max(0, (num(p.get("page_now"), 1) - 1) * per);
        return from >= rows.size() ? List.of() : rows.subList(from, Math.min(rows.size(), from + per));
    }

    private static String list(List<Map<String, Object>> rows, String[] keys) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : keys) m.put(k, str(r.get(k)));
            out.add(m);
        }
        return ok(Map.of("newslist", out));
    }

    private static String ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", 1);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static String result(String code, String info, String... extra) {
        Map<String, String> d = new LinkedHashMap<>();
        d.put("res_code", code);
        d.put("res_info", info);
        for (int i = 0; i + 1 < extra.length; i += 2) d.put(extra[i], extra[i + 1]);
        return ok(d);
    }

    private static String uidOf(Map<String, String> p) {
        String t = p.get("uname_token");
        return t == null || t.isEmpty() ? null : tokens.get(t);
    }

    private static String login(Map<String, String> p) {
        String n = p.getOrDefault("uname", ""), w = p.getOrDefault("upwd", "");
        for (Map<String, Object> u : users)
            if (!n.isEmpty() && n.equals(str(u.get("uname"))) && w.equals(str(u.get("upwd")))) {
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, str(u.get("uid")));
                return result("1", "登录成功", "uname_token", t);
            }
        return result("0", "用户名或密码错误", "uname_token", "");
    }

    /** The token's user's fields as data; state 0 for an unknown token. */
    private static String user(Map<String, String> p, String... keys) {
        String uid = uidOf(p);
        for (Map<String, Object> u : users)
            if (uid != null && uid.equals(str(u.get("uid")))) {
                Map<String, String> d = new LinkedHashMap<>();
                for (String k : keys) d.put(k, k.equals("res_code") ? "1" : str(u.get(k)));
                return ok(d);
            }
        return "{\"state\":0}";
    }

    /** The rows of user uid; none for an unknown token's null uid. */
    private static List<Map<String, Object>> ownedBy(List<Map<String, Object>> rows, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (uid != null) for (Map<String, Object> r : rows) if (uid.equals(str(r.get("uid")))) out.add(r);
        return out;
    }

    /** Deletes the token user's row whose id is the idKey parameter. */
    private static String deleteOwned(List<Map<String, Object>> rows, Map<String, String> p, String idKey) {
        String id = p.getOrDefault(idKey, "");
        for (Map<String, Object> r : ownedBy(rows, uidOf(p)))
            if (id.equals(str(r.get("id")))) {
                rows.remove(r);
                return result("1", "删除成功");
            }
        return result("0", "删除失败");
    }

    private static String hallList() {
        long now = System.currentTimeMillis();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, Object> h : halls) {
            Map<String, String> m = new LinkedHashMap<>();
            for (String k : new String[]{"huichang_id", "huichang_title", "huichang_thumbnail"}) m.put(k, str(h.get(k)));
            m.put("pm_start_time", f.format(new Date(now + minutes(h.get("start_minutes")))));
            m.put("pm_end_time", f.format(new Date(now + minutes(h.get("end_minutes")))));
            m.put("ts_now_time", f.format(new Date(now)));
            out.add(m);
        }
        return ok(Map.of("newslist", out));
    }

    private static long minutes(Object o) {
        double d = o instanceof Number ? ((Number) o).doubleValue() : num(str(o), 0);
        return Math.round(d * 60000);
    }

    // the user centre's paged lists

    /** The token's user's rows that pass the filter; null for an unknown token. */
    private static List<Map<String, Object>> mine(List<Map<String, Object>> rows, Map<String, String> p,
                                                  BiPredicate<Map<String, Object>, Map<String, String>> keep) {
        String uid = uidOf(p);
        if (uid == null) return null;
        List<Map<String, Object>> out = ownedBy(rows, uid);
        out.removeIf(r -> !keep.test(r, p));
        return out;
    }

    /** Pages of per_num as bare digits; 令牌错误! for an unknown token. */
    private static String total(List<Map<String, Object>> rows, Map<String, String> p,
                                BiPredicate<Map<String, Object>, Map<String, String>> keep) {
        List<Map<String, Object>> m = mine(rows, p, keep);
        return m == null ? "令牌错误!" : String.valueOf(pages(m.size(), perNum(p)));
    }

    /** The rows of page page_now; state 0 for an unknown token. */
    private static String userPage(List<Map<String, Object>> rows, Map<String, String> p,
                                   BiPredicate<Map<String, Object>, Map<String, String>> keep, String[] keys) {
        List<Map<String, Object>> m = mine(rows, p, keep);
        return m == null ? "{\"state\":0}" : list(page(m, p), keys);
    }

    private static boolean depositTy(Map<String, Object> r, Map<String, String> p) {
        String state = Map.of("y", "1", "w", "0", "m", "2").get(p.getOrDefault("ty", "a"));
        return state == null || state.equals(str(r.get("bzj_state")));
    }

    private static boolean jiaoyiType(Map<String, Object> r, Map<String, String> p) {
        String type = p.getOrDefault("type", "all");
        return type.equals("all") || type.equals(str(r.get("type")));
    }

    /** A solid-colour RGB PNG built by hand (signature, IHDR, IDAT, IEND). */
    private static byte[] png(int w, int h, int r, int g, int b) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) { raw[i++] = (byte) r; raw[i++] = (byte) g; raw[i++] = (byte) b; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zn = d.deflate(z);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0}, 13);
        chunk(out, "IDAT", z, zn);
        chunk(out, "IEND", new byte[0], 0);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data, int n) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 c = new CRC32();
        c.update(t);
        c.update(data, 0, n);
        putInt(out, n);
        out.writeBytes(t);
        out.write(data, 0, n);
        putInt(out, (int) c.getValue());
    }

    private static void putInt(ByteArrayOutputStream out, int v) {
        for (int s = 24; s >= 0; s -= 8) out.write(v >>> s);
    }

    // ---- payment ----

    private static String defaultAddress(Map<String, String> p) {
        String uid = uidOf(p);
        for (Map<String, Object> a : shouhuoAddresses)
            if (uid != null && uid.equals(str(a.get("uid"))) && "1".equals(str(a.get("is_default")))) {
                Map<String, String> d = new LinkedHashMap<>();
                for (String k : new String[]{"uid", "xingming", "tel", "shengshixian", "details"}) d.put(k, str(a.get(k)));
                return ok(d);
            }
        return "{\"state\":0}";
    }

    private static Map<String, Object> product(String id) {
        for (Map<String, Object> r : products) if (str(r.get("id")).equals(id)) return r;
        return null;
    }

    /** The user's unpaid won lot with that id, or null. */
    private static Map<String, Object> wonLot(String uid, String id) {
        for (Map<String, Object> l : won)
            if (uid != null && uid.equals(str(l.get("uid"))) && str(l.get("id")).equals(id)
                    && !"1".equals(str(l.get("jingpai_is_pay")))) return l;
        return null;
    }

    private static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        for (String id : (s == null ? "" : s).split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    /** Every product exists and is not sold. */
    private static String checkCartProducts(Map<String, String> p) {
        if (uidOf(p) == null) return result("0", "请先登录");
        List<String> ids = ids(p.get("select_product_ids"));
        if (ids.isEmpty()) return result("0", "没有选择商品");
        for (String id : ids) {
            Map<String, Object> r = product(id);
            if (r == null || "1".equals(str(r.get("is_shouchu")))) return result("0", "商品" + id + "已售出或不存在");
        }
        return result("1", "可以支付");
    }

    private static String checkWonLot(Map<String, String> p) {
        if (uidOf(p) == null) return result("0", "请先登录");
        return wonLot(uidOf(p), p.getOrDefault("product_id", "")) == null
                ? result("0", "该拍品不可支付") : result("1", "可以支付");
    }

    /** A new order for the user's cart products or won lot; "error" for an unknown token or bad ids. */
    private static String appPay(Map<String, String> p) {
        String uid = uidOf(p);
        if (uid == null) {
            refusedAppPays.add(p.getOrDefault("uname_token", ""));
            return "error";
        }
        Map<String, Object> o = new LinkedHashMap<>();
        double total = 0;
        if ("payshopcart".equals(p.get("type"))) {
            List<String> ids = ids(p.get("product_ids"));
            for (String id : ids) {
                Map<String, Object> row = null;
                for (Map<String, Object> r : ownedBy(cart, uid)) if (str(r.get("product_id")).equals(id)) row = r;
                if (row == null) return "error";
                total += Double.parseDouble(str(row.get("product_price")));
            }
            if (ids.isEmpty()) return "error";
            o.put("product_ids", ids);
        } else {
            Map<String, Object> lot = wonLot(uid, p.getOrDefault("product_id", ""));
            if (lot == null) return "error";
            total = Double.parseDouble(str(lot.get("jingpai_money")));
            o.put("lot_id", str(lot.get("id")));
        }
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (payOrders.size() + 1000);
        o.put("out_trade_no", no);
        o.put("uid", uid);
        o.put("total", String.format(Locale.ROOT, "%.2f", total));
        o.put("address", p.getOrDefault("", ""));
        o.put("paid", "0");
        payOrders.add(o);
        return ok(Map.of("out_trade_no", no));
    }

    private static Map<String, Object> order(String outTradeNo) {
        for (Map<String, Object> o : payOrders) if (str(o.get("out_trade_no")).equals(outTradeNo)) return o;
        return new HashMap<>();
    }

    /** The payment provider's unified order: a prepay_id for a known unpaid order. */
    private static String unifiedOrder(Map<String, String> p) {
        // The stub reads only out_trade_no and total_fee, ignores any sign field and issues a
        // fresh prepay_id for every unpaid order, even one that already has one. The payment
        // provider's real unified-order call instead refuses a request whose signature does not
        // match.
        Map<String, Object> o = order(p.get("out_trade_no"));
        if (o.isEmpty() || "1".equals(o.get("paid")))
            return "<xml><return_code>FAIL</return_code><return_msg>ORDERNOTEXIST</return_msg></xml>";
        o.put("total_fee", p.getOrDefault("total_fee", ""));
        o.put("prepay_id", "wx" + UUID.randomUUID().toString().replace("-", ""));
        return "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><prepay_id>"
                + o.get("prepay_id") + "</prepay_id><trade_type>APP</trade_type></xml>";
    }

    /** The provider's paid notification: the order is paid, its cart rows go, its products or lot are sold. */
    private static String payNotify(Map<String, String> p) {
        Map<String, Object> o = order(p.get("out_trade_no"));
        if (o.isEmpty() || !"SUCCESS".equals(p.get("result_code")))
            return "<xml><return_code>FAIL</return_code></xml>";
        o.put("paid", "1");
        if (o.get("product_ids") != null) {
            for (Object id : (List<?>) o.get("product_ids")) {
                cart.removeIf(r -> str(r.get("uid")).equals(o.get("uid")) && str(r.get("product_id")).equals(id));
                if (product(str(id)) != null) product(str(id)).put("is_shouchu", "1");
            }
        }
        for (Map<String, Object> l : won) if (str(l.get("id")).equals(o.get("lot_id"))) l.put("jingpai_is_pay", "1");
        return "<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg></xml>";
    }

    /** "1" once the provider notified the order paid, else "0"; counts the polls in the order. */
    private static String isNotifyPay(Map<String, String> p) {
        Map<String, Object> o = order(p.get("out_trade_no"));
        o.merge("polls", 1, (n, one) -> (Integer) n + 1);
        return "1".equals(o.get("paid")) ? "1" : "0";
    }

    /** The fields of a flat XML body (<xml><k>v</k>...</xml>, values maybe in CDATA). */
    private static void xmlFields(String xml, Map<String, String> into) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("<(\\w+)>(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</\\1>", java.util.regex.Pattern.DOTALL).matcher(xml.replaceFirst("^<xml>", ""));
        while (m.find()) if (!m.group(1).equals("xml")) into.put(m.group(1), m.group(2));
    }

    // multipart bodies and the upload route

    /**
     * The request body as text; a multipart body instead puts its parts into p (a file part as
     * its bytes in ISO-8859-1 under its name, its file name under name + "_name") and gives "".
     */
    private static String body(HttpExchange ex, Map<String, String> p) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null || !type.startsWith("multipart/form-data") ? -1 : type.indexOf("boundary=");
        if (b < 0) return new String(raw, StandardCharsets.UTF_8);
        String boundary = "--" + type.substring(b + 9), all = new String(raw, StandardCharsets.ISO_8859_1);
        for (int at = all.indexOf(boundary), next; at >= 0; at = next) {
            next = all.indexOf(boundary, at + boundary.length());
            String part = all.substring(at + boundary.length(), next < 0 ? all.length() : next);
            int h = part.indexOf("\r\n\r\n");
            String head = h < 0 ? "" : part.substring(0, h), name = attr(head, "name"), file = attr(head, "filename");
            if (name == null) continue;
            String value = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            if (file != null) p.put(name + "_name", file);
            p.put(name, file != null ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return "";
    }

    /** The value of key="..." in a part's headers, or null. */
    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 3, head.indexOf('"', i + key.length() + 3));
    }

    /** Stores the uploaded file for the token's user; an avatar (sent with no info) becomes the face getUserInfo names. */
    private static String uploadPic(Map<String, String> p) {
        String uid = uidOf(p), name = p.getOrDefault("file_name", "");
        if (uid == null || name.isEmpty()) return result("0", "上传失败");
        uploads.put(uid + "/" + name, p.get("file").getBytes(StandardCharsets.ISO_8859_1));
        for (Map<String, Object> u : users)
            if (uid.equals(str(u.get("uid"))) && p.getOrDefault("info", "").isEmpty())
                u.put("face", "http://backend.example/uploads/" + uid + "/" + name);
        return result("1", "上传成功");
    }

    // ---- shop search ----

    /** search_type 商铺: the shops whose title holds q; other types find nothing here. */
    private static String searchShops(Map<String, String> p) {
        String q = p.getOrDefault("q", "");
        List<Map<String, Object>> out = new ArrayList<>();
        if ("商铺".equals(p.get("search_type")))
            for (Map<String, Object> shop : shops) if (str(shop.get("title")).contains(q)) out.add(shop);
        return list(out, new String[]{"id", "uid", "face", "title", "info"});
    }

    // bank cards

    private static String cardList(Map<String, String> p) {
        return list(page(ownedBy(cards, uidOf(p)), p), new String[]{"id", "kahao_S", "ka_title", "ka_logo"});
    }

    private static String bankTypeList() {
        return list(bankTypes, new String[]{"nav", "ka_type", "ka_logo"});
    }

    /** Adds the card number under the bank type nav for the token's user. */
    private static String addCard(Map<String, String> p) {
        String uid = uidOf(p), nav = p.getOrDefault("nav", ""), kahao = p.getOrDefault("kahao", "");
        for (Map<String, Object> b : bankTypes)
            if (uid != null && kahao.length() >= 4 && nav.equals(str(b.get("nav")))) {
                int id = 0;
                for (Map<String, Object> r : cards) id = Math.max(id, num(str(r.get("id")), 0));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", String.valueOf(id + 1));
                c.put("uid", uid);
                c.put("nav", nav);
                c.put("kahao", kahao);
                c.put("kahao_S", "**** **** **** " + kahao.substring(kahao.length() - 4));
                c.put("ka_title", b.get("ka_type"));
                c.put("ka_logo", b.get("ka_logo"));
                cards.add(c);
                return result("1", "添加成功");
            }
        return result("0", "添加失败");
    }
}
