// Stand-in for the app's server (the /r/v1/... API): a small HTTP server on loopback that keeps its
// data in memory and answers in BaseResponse form ({success, code, msg, data}). The SMS carrying a
// verification code is stood in for by a line on the console.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every request runs through handle under the object's lock, which first records its headers and
 * request line for lastHeader, lastAuthorization and lastRequest, then routes by exact path and
 * method: an unknown path answers 404, a wrong method 405, and a RuntimeException from reading the
 * body gives a fail answer with code 400. The handlers share the maps, so calls must go in order:
 * sendCode stores a code that one login consumes, login issues a token that replaces the user's
 * previous one, userInfo needs that token, and an id-less editMember creates the member that later
 * edits name.
 */
public final class ApiServer {
    /** The tag lists the member steps choose from, by tagType. */
    private static final Map<String, List<String>> TAGS = Map.of(
            "disease", Arrays.asList("高血压", "糖尿病", "冠心病", "脑卒中", "高血脂", "帕金森病"),
            "condition", Arrays.asList("行动不便", "听力下降", "视力下降", "睡眠障碍", "记忆力减退", "长期卧床"));

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    /** phone -> the last code sent to it, until a login uses it. */
    private final Map<String, String> codes = new HashMap<>();
    /** phone -> user (the LoginInfoBean fields). */
    private final Map<String, Map<String, Object>> usersByPhone = new HashMap<>();
    /** token -> phone of its user; a new login replaces the user's old token. */
    private final Map<String, String> phoneByToken = new HashMap<>();
    /** member id -> its fields ("id" and each column set). */
    private final Map<Integer, Map<String, Object>> members = new HashMap<>();
    private int nextUserId = 1;
    private int nextMemberId = 1;
    private Headers lastHeaders = new Headers();
    private String lastRequest;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer api = new ApiServer(port);
            api.server.start();
            return api;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code sent to phone (as the console showed it), or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** A copy of the stored fields of member id, or null if there is no such member. */
    public synchronized Map<String, Object> member(int id) {
        Map<String, Object> m = members.get(id);
        return m == null ? null : new LinkedHashMap<>(m);
    }

    /** The Authorization header of the last request, or null. */
    public synchronized String lastAuthorization() {
        return lastHeaders.getFirst("Authorization");
    }

    /** A header of the last request (name in any case), or null. */
    public synchronized String lastHeader(String name) {
        return lastHeaders.getFirst(name);
    }

    /** Method, path and query of the last request, e.g. "GET /r/v1/user/info". */
    public synchronized String lastRequest() {
        return lastRequest;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ApiServer listening on " + api.baseUrl());
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        lastHeaders = new Headers();
        lastHeaders.putAll(ex.getRequestHeaders());
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        lastRequest = method + " " + path + (query == null ? "" : "?" + query);
        Map<String, Object> answer;
        int status = 200;
        try {
            switch (path) {
                case "/r/v1/verification/code":
                    answer = "GET".equals(method) ? sendCode(query(query).get("phone")) : null;
                    break;
                case "/r/v1/login":
                    answer = "POST".equals(method) ? login(body(ex)) : null;
                    break;
                case "/r/v1/user/info":
                    answer = "GET".equals(method) ? userInfo(lastHeaders.getFirst("Authorization")) : null;
                    break;
                case "/r/v1/family/member/tags":
                    answer = "GET".equals(method) ? tags(query(query).get("tagType")) : null;
                    break;
                case "/r/v1/family/member/edit":
                    answer = "POST".equals(method) ? editMember(body(ex)) : null;
                    break;
                default:
                    status = 404;
                    answer = fail("404", "接口不存在: " + path);
            }
            if (answer == null) {
                status = 405;
                answer = fail("405", "不支持的请求方法: " + method);
            }
        } catch (RuntimeException e) {
            // Unreadable JSON or a field of the wrong type.
            answer = fail("400", "请求参数错误");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail("400", "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private Map<String, Object> login(JsonObject body) {
        String phone = string(body, "phone");
        String code = string(body, "code");
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return fail("400", "验证码错误");
        }
        codes.remove(phone);
        String now = now();
        Map<String, Object> user = usersByPhone.get(phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("accessToken", "");
            user.put("avatar", "");
            user.put("createTime", now);
            user.put("id", nextUserId++);
            user.put("lastLoginTime", now);
            user.put("nickname", "用户" + phone.substring(phone.length() - 4));
            user.put("openDrug", 0);
            user.put("openMsg", 0);
            user.put("phone", phone);
            user.put("updateTime", now);
            usersByPhone.put(phone, user);
        }
        phoneByToken.remove((String) user.get("accessToken"));
        String token = UUID.randomUUID().toString().replace("-", "");
        phoneByToken.put(token, phone);
        user.put("accessToken", token);
        user.put("lastLoginTime", now);
        return ok(new LinkedHashMap<>(user));
    }

    private Map<String, Object> userInfo(String token) {
        String phone = token == null ? null : phoneByToken.get(token);
        if (phone == null) {
            return fail("401", "登录已失效，请重新登录");
        }
        return ok(new LinkedHashMap<>(usersByPhone.get(phone)));
    }

    private Map<String, Object> tags(String tagType) {
        List<String> list = tagType == null ? null : TAGS.get(tagType);
        return list == null ? fail("400", "未知的标签类型: " + tagType) : ok(list);
    }

    /** No id: a new member (with the column set if one is named); else sets the column on member id. */
    private Map<String, Object> editMember(JsonObject body) {
        JsonElement idElement = body.get("id");
        String column = string(body, "column");
        Map<String, Object> member;
        if (idElement == null || idElement.isJsonNull()) {
            member = new LinkedHashMap<>();
            member.put("id", nextMemberId++);
            members.put((Integer) member.get("id"), member);
        } else {
            member = members.get(idElement.getAsInt());
            if (member == null) {
                return fail("404", "家庭成员不存在");
            }
            if (column == null || column.isEmpty()) {
                return fail("400", "column不能为空");
            }
        }
        if (column != null && !column.isEmpty() && !"id".equals(column)) {
            member.put(column, plain(body.get("value")));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", member.get("id"));
        return ok(data);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("code", "200");
        answer.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", false);
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", null);
        return answer;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static String string(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A JSON value as plain Java: String, Integer (or Double), Boolean, List, Map or null. */
    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            if (p.isNumber()) {
                BigDecimal d = p.getAsBigDecimal();
                try {
                    return d.intValueExact();
                } catch (ArithmeticException notInt) {
                    return d.doubleValue();
                }
            }
            return p.getAsString();
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(plain(x)));
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        e.getAsJsonObject().entrySet().forEach(x -> map.put(x.getKey(), plain(x.getValue())));
        return map;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
