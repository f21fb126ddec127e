// Stand-in for the app's back end (no back end exists in the tree): a small HTTP server on this machine (JDK only,
// com.sun.net.httpserver) that answers the nine calls of repository.DataRepository as ApiResponse JSON
// ({"code":0,"msg":"success","data":...}; code 0 is success). Free count, app info and the price list come from data.json
// beside this file; members are created on WeChat/QQ login and are never VIP; orders are recorded unpaid, and the
// order query answers "unpaid" (code 1005) until a test's own call POST /test/markPaid?orderId=... marks the order
// paid; only then does the query extend the member's VIP. Everything is kept in memory.
//
// Run:   java stubs/server/Server.java [port] [data file]     (port 0 picks a free one; default 18765)
// From a test (compiled with this file): HttpServer s = server.Server.start(port, dataFile); ... s.stop(0);
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Server {
    public static final int DEFAULT_PORT = 18765;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path dataFile = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        HttpServer server = start(port, dataFile);
        System.out.println("Back-end stand-in listening on http://127.0.0.1:" + server.getAddress().getPort() + "/"
                + " (data: " + dataFile + ")");
        System.out.flush();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port; read it from getAddress()). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        Backend backend = new Backend(Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    /** data.json beside this file (source launch), else stubs/server/data.json under the working directory. */
    private static Path defaultDataFile() {
        try {
            Path self = Paths.get(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path beside = (Files.isDirectory(self) ? self.resolve("server") : self.getParent()).resolve("data.json");
            if (Files.isRegularFile(beside)) {
                return beside;
            }
        } catch (Exception ignored) {
        }
        return Paths.get("stubs", "server", "data.json");
    }

    /** The back end's state and its answers. */
    static final class Backend {
        private final Map<String, Object> data;
        private final Map<String, Map<String, Object>> members = new LinkedHashMap<>();   // memberId -> member
        private final Map<String, Map<String, Object>> memberByOpenId = new LinkedHashMap<>();
        private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();    // order_no -> order
        private final byte[] avatarPng;
        private int nextMemberId = 10001;
        private int nextOrder = 1;

        @SuppressWarnings("unchecked")
        Backend(Object data) throws IOException {
            this.data = (Map<String, Object>) data;
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x4A90E2));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            this.avatarPng = png.toByteArray();
        }

        void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path.equals("/avatar.png")) {
                    send(exchange, 200, "image/png", avatarPng);
                    return;
                }
                Map<String, String> params = params(exchange);
                Map<String, Object> answer = answer(path, params, exchange.getRequestHeaders().getFirst("Host"));
                if (answer == null) {
                    send(exchange, 404, "application/json; charset=utf-8",
                            Json.write(error(404, "no such call: " + path)).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                System.out.println(exchange.getRequestMethod() + " " + path + " " + params + " -> " + answer.get("code"));
                send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "application/json; charset=utf-8",
                        Json.write(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> answer(String path, Map<String, String> p, String host) {
            switch (path) {
                case "/api/app/freeCount":
                    return ok(data.get("freeCount"));
                case "/api/app/info":
                    return ok(data.get("appInfo"));
                case "/api/price/list":
                    return ok(data.get("prices"));
                case "/api/member/info": {
                    Map<String, Object> member = members.get(p.get("memberId"));
                    if (member == null) {
                        return error(1001, "用户不存在");
                    }
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("isVIP", member.get("isVIP"));
                    user.put("v_t", member.get("v_t"));
                    return ok(user);
                }
                case "/api/login/wx": {
                    String code = p.get("code");
                    if (blank(code)) {
                        return error(1002, "code无效");
                    }
                    // No WeChat here: the code stands for the WeChat user, so the same code is the same member.
                    return ok(loginBean(member("wx-" + code, "微信用户", "", host)));
                }
                case "/api/login/qq": {
                    String openId = p.get("openId");
                    if (blank(openId) || blank(p.get("token"))) {
                        return error(1002, "openId或token无效");
                    }
                    String nickname = blank(p.get("nickname")) ? "QQ用户" : p.get("nickname");
                    return ok(loginBean(member("qq-" + openId, nickname, p.get("figureurl"), host)));
                }
                case "/api/order/ali":
                case "/api/order/wx": {
                    Map<String, Object> member = members.get(p.get("memberId"));
                    if (member == null) {
                        return error(1001, "用户不存在");
                    }
                    Map<String, Object> price = price(p.get("priceId"));
                    if (price == null) {
                        return error(1003, "价格不存在");
                    }
                    boolean ali = path.endsWith("/ali");
                    String orderNo = (ali ? "ALI" : "WX") + System.currentTimeMillis() + String.format("%04d", nextOrder++);
                    Map<String, Object> order = new LinkedHashMap<>();
                    order.put("memberId", member.get("memberId"));
                    order.put("days", price.get("days"));
                    order.put("paid", false);
                    order.put("granted", false);
                    orders.put(orderNo, order);
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("order_no", orderNo);
                    answer.put("order_info", ali ? aliOrderInfo(orderNo, price) : wxOrderInfo(orderNo));
                    return ok(answer);
                }
                case "/api/order/query": {
                    Map<String, Object> order = orders.get(p.get("orderId"));
                    if (order == null || !order.get("memberId").equals(p.get("memberId"))) {
                        return error(1004, "订单不存在");
                    }
                    if (!Boolean.TRUE.equals(order.get("paid"))) {
                        return error(1005, "订单未支付");
                    }
                    Map<String, Object> member = members.get(p.get("memberId"));
                    if (!Boolean.TRUE.equals(order.get("granted"))) {
                        long days = ((Number) order.get("days")).longValue();
                        long from = Math.max(System.currentTimeMillis(), ((Number) member.get("v_t")).longValue());
                        member.put("isVIP", true);
                        member.put("v_t", from + days * DAY_MILLIS);
                        order.put("granted", true);
                    }
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("m_id", member.get("memberId"));
                    result.put("v_t", String.valueOf(member.get("v_t")));
                    return ok(result);
                }
                case "/test/markPaid": {
                    Map<String, Object> order = orders.get(p.get("orderId"));
                    if (order == null) {
                        return error(1004, "订单不存在");
                    }
                    order.put("paid", true);
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("order_no", p.get("orderId"));
                    return ok(result);
                }
                default:
                    return null;
            }
        }

        /** The member for an openid, created on first login (not VIP, no expiry). */
        private Map<String, Object> member(String openId, String nickname, String headimgurl, String host) {
            Map<String, Object> member = memberByOpenId.get(openId);
            if (member == null) {
                member = new LinkedHashMap<>();
                String memberId = String.valueOf(nextMemberId++);
                member.put("memberId", memberId);
                member.put("openId", openId);
                member.put("isVIP", false);
                member.put("v_t", 0L);
                members.put(memberId, member);
                memberByOpenId.put(openId, member);
            }
            member.put("nickname", nickname);
            member.put("headimgurl", blank(headimgurl) ? "http://" + host + "/avatar.png" : headimgurl);
            return member;
        }

        private static Map<String, Object> loginBean(Map<String, Object> member) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("nickname", member.get("nickname"));
            wx.put("headimgurl", member.get("headimgurl"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("isVIP", member.get("isVIP"));
            bean.put("memberId", member.get("memberId"));
            bean.put("openId", member.get("openId"));
            bean.put("wx", wx);
            bean.put("v_t", member.get("v_t"));
            return bean;
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> price(String priceId) {
            for (Object item : (List<Object>) data.get("prices")) {
                Map<String, Object> price = (Map<String, Object>) item;
                if (String.valueOf(((Number) price.get("id")).longValue()).equals(priceId)) {
                    return price;
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private String aliOrderInfo(String orderNo, Map<String, Object> price) {
            Map<String, Object> aliPay = (Map<String, Object>) data.get("aliPay");
            Map<String, Object> biz = new LinkedHashMap<>();
            biz.put("out_trade_no", orderNo);
            biz.put("total_amount", String.format("%.2f", ((Number) price.get("amount")).longValue() / 100.0));
            biz.put("subject", price.get("name"));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            // The sign parameter is a random UUID, not the RSA2 signature over the other fields
            // that sign_type names, so Alipay itself would refuse this order string.
            return "app_id=" + aliPay.get("app_id") + "&biz_content=" + urlEncode(Json.write(biz))
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + urlEncode(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()))
                    + "&version=1.0&sign=" + urlEncode(UUID.randomUUID().toString());
        }

        @SuppressWarnings("unchecked")
        private Map<String, Object> wxOrderInfo(String orderNo) {
            Map<String, Object> wxPay = (Map<String, Object>) data.get("wxPay");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("appid", wxPay.get("appid"));
            info.put("partnerid", wxPay.get("partnerid"));
            // The prepay id here is built from the order number, whereas WeChat Pay issues prepay
            // ids from its own order call, so WeChat does not know this one.
            info.put("prepayid", "wx" + orderNo);
            info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.put("package", "Sign=WXPay");
            // The sign is random upper-case hex rather than WeChat Pay's signature over these
            // fields, so WeChat would reject a payment started with it.
            info.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            return info;
        }

        private static Map<String, Object> ok(Object value) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 0);
            answer.put("msg", "success");
            answer.put("data", value);
            return answer;
        }

        private static Map<String, Object> error(int code, String msg) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", code);
            answer.put("msg", msg);
            answer.put("data", null);
            return answer;
        }

        private static boolean blank(String s) {
            return s == null || s.trim().isEmpty();
        }

        /** Query parameters, plus form parameters of a POST body. */
        private static Map<String, String> params(HttpExchange exchange) throws IOException {
            Map<String, String> params = new LinkedHashMap<>();
            URI uri = exchange.getRequestURI();
            parseForm(uri.getRawQuery(), params);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            }
            return params;
        }

        private static void parseForm(String form, Map<String, String> into) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static String urlEncode(String s) {
            return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
        }

        private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A small JSON reader (objects to LinkedHashMap, arrays to ArrayList, numbers to Long/Double) and writer. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.space();
            if (json.i != text.length()) {
                throw json.fail("trailing text");
            }
            return value;
        }

        private Object value() {
            space();
            if (i >= s.length()) {
                throw fail("unexpected end");
            }
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> map = new LinkedHashMap<>();
                    space();
                    if (peek('}')) {
                        return map;
                    }
                    do {
                        space();
                        String key = string();
                        space();
                        expect(':');
                        map.put(key, value());
                        space();
                    } while (peek(','));
                    expect('}');
                    return map;
                }
                case '[': {
                    i++;
                    List<Object> list = new ArrayList<>();
                    space();
                    if (peek(']')) {
                        return list;
                    }
                    do {
                        list.add(value());
                        space();
                    } while (peek(','));
                    expect(']');
                    return list;
                }
                case '"':
                    return string();
                default:
                    if (s.startsWith("true", i)) {
                        i += 4;
                        return Boolean.TRUE;
                    }
                    if (s.startsWith("false", i)) {
                        i += 5;
                        return Boolean.FALSE;
                    }
                    if (s.startsWith("null", i)) {
                        i += 4;
                        return null;
                    }
                    return number();
            }
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                if (i >= s.length()) {
                    throw fail("unterminated string");
                }
                char c = s.charAt(i++);
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: out.append(e);
                }
            }
        }

        private Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw fail("unexpected character");
            }
            return n.contains(".") || n.contains("e") || n.contains("E") ? (Object) Double.valueOf(n) : (Object) Long.valueOf(n);
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private boolean peek(char c) {
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw fail("expected '" + c + "'");
            }
        }

        private IllegalArgumentException fail(String why) {
            return new IllegalArgumentException("data file: " + why + " at " + i);
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object value, StringBuilder out) {
            if (value == null) {
                out.append("null");
            } else if (value instanceof String) {
                out.append('"');
                for (char c : ((String) value).toCharArray()) {
                    switch (c) {
                        case '"': out.append("\\\""); break;
                        case '\\': out.append("\\\\"); break;
                        case '\n': out.append("\\n"); break;
                        case '\r': out.append("\\r"); break;
                        case '\t': out.append("\\t"); break;
                        default:
                            if (c < 0x20) {
                                out.append(String.format("\\u%04x", (int) c));
                            } else {
                                out.append(c);
                            }
                    }
                }
                out.append('"');
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(entry.getKey(), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<Object>) value) {
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else {
                out.append(value);
            }
        }
    }
}
