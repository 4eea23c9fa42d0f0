// Stands in for the app's server: the data it keeps (in memory) and what each endpoint of the
// /jiadao, /jiadaoadmin and /jdcommonservice APIs and of the live server's interface.php does with
// it. Reference data comes from data.json; everything else is what earlier calls stored.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

final class Store {
    static final int PAGE_SIZE = 10;
    static final long ACCESS_TTL = 2 * 3600_000L, REFRESH_TTL = 30 * 86400_000L, CODE_TTL = 5 * 60_000L;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A business failure: answered with HTTP 200 and this code and message in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    record Token(String login, long expiresAt) {
    }

    record StoredFile(String type, byte[] bytes) {
    }

    String baseUrl = "";
    final JsonObject data;
    private final Consumer<String> log;
    final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, Set<String>> praises = new HashMap<>();
    private final Map<String, Set<String>> reservations = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, Long> uploadTokens = new HashMap<>();
    private final Map<String, JsonObject> pushers = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> groupMembers = new HashMap<>();
    private JsonObject appVersion;
    private long nextId = 1000;

    Store(JsonObject data, Consumer<String> log) {
        this.data = data;
        this.log = log;
        seedFiles(data);
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject user = newUser(s(u, "login"), s(u, "phoneNumber"), "");
            u.entrySet().forEach(m -> user.add(m.getKey(), m.getValue()));
            insert("user", user);
        }
        for (JsonElement e : data.getAsJsonArray("consultants")) insert("consultant", e.getAsJsonObject().deepCopy());
        for (String kind : new String[]{"classroom", "question", "answer"}) {
            for (JsonElement e : data.getAsJsonArray(kind + "s")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("createdAt", startedAt - l(row, "minutesAgo") * 60_000L);
                if (row.has("startMinutes")) row.addProperty("advTimestamp", startedAt + l(row, "startMinutes") * 60_000L);
                else row.addProperty("advTimestamp", l(row, "createdAt"));
                insert(kind, row);
            }
        }
        for (JsonObject c : rows("consultant", c -> true)) {
            String area = s(c, "localAreaId");
            if (area != null) c.addProperty("localArea", city(area));
        }
        publishVersion(data.getAsJsonObject("appVersion").deepCopy());
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v != null) r.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return r;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? "" : v.trim();
    }

    static long l(JsonObject o, String k) {
        try {
            return (long) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int n(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static List<String> list(JsonObject o, String k) {
        List<String> r = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) r.add(x.getAsString());
        return r;
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    Map<String, JsonObject> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    JsonObject insert(String kind, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId++));
        if (!row.has("createdAt")) row.addProperty("createdAt", now());
        table(kind).put(s(row, "id"), row);
        return row;
    }

    JsonObject row(String kind, String id) {
        return id == null ? null : table(kind).get(id);
    }

    /** The rows of a kind that pass the test, newest first. */
    List<JsonObject> rows(String kind, Predicate<JsonObject> test) {
        List<JsonObject> r = new ArrayList<>(table(kind).values());
        Collections.reverse(r);
        r.removeIf(test.negate());
        r.sort(Comparator.comparingLong((JsonObject x) -> l(x, "createdAt")).reversed());
        return r;
    }

    static <T> List<T> page(List<T> all, String page) {
        int p;
        try {
            p = Math.max(0, Integer.parseInt(page == null ? "0" : page.trim()));
        } catch (NumberFormatException e) {
            p = 0;
        }
        int from = p * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder r = new StringBuilder();
        for (byte x : b) r.append(String.format("%02x", x));
        return r.toString();
    }

    /** An absolute URL for a stored file key; URLs pass through, empty stays empty. */
    String url(String key) {
        if (key == null || key.isEmpty()) return "";
        return key.startsWith("http://") || key.startsWith("https://") ? key : baseUrl + "/files/" + key;
    }

    private List<String> urls(List<String> keys) {
        return keys.stream().map(this::url).collect(Collectors.toList());
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String showTime(long ms) {
        long d = Math.max(0, now() - ms) / 1000;
        if (d < 60) return "刚刚";
        if (d < 3600) return d / 60 + "分钟前";
        if (d < 86400) return d / 3600 + "小时前";
        if (d < 30 * 86400) return d / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String mask(String v, int head, int tail) {
        if (v == null || v.length() <= head + tail) return v;
        return v.substring(0, head) + "*".repeat(v.length() - head - tail) + v.substring(v.length() - tail);
    }

    private static String phone(String v) {
        if (v == null || !v.trim().matches("1\\d{10}")) throw new Fail(100001, "请输入正确的手机号");
        return v.trim();
    }

    // ---------------------------------------------------------------- reference data

    List<JsonObject> dictionaryItems(String code) {
        JsonElement e = data.getAsJsonObject("dictionaries").get(code);
        if (e == null) return null;
        List<JsonObject> r = new ArrayList<>();
        e.getAsJsonArray().forEach(x -> r.add(x.getAsJsonObject()));
        return r;
    }

    JsonObject dictionaryItem(String code, String field, String value) {
        return dictionaryItems(code).stream().filter(i -> str(i, field).equals(value)).findFirst().orElse(null);
    }

    private JsonObject topic(String id) {
        for (JsonElement e : data.getAsJsonArray("topics")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject topicView(JsonObject t) {
        return o("id", s(t, "id"), "title", s(t, "title"), "logo", url(s(t, "logo")));
    }

    List<JsonObject> topics(List<String> ids) {
        List<JsonObject> r = new ArrayList<>();
        for (String id : ids) if (topic(id) != null) r.add(topicView(topic(id)));
        return r;
    }

    private List<String> checkTopics(List<String> ids) {
        for (String id : ids) if (topic(id) == null) throw new Fail(200101, "话题不存在");
        return ids;
    }

    String city(String id) {
        return str(data.getAsJsonObject("cities"), id);
    }

    private JsonObject company(String id) {
        for (JsonElement e : data.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id)) return o("id", id, "shortName", s(c, "shortName"), "customerPhone", s(c, "customerPhone"), "icon", url(s(c, "icon")));
        }
        return null;
    }

    /** A plain picture for each image key the reference data names, so the screens show something. */
    private void seedFiles(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(m -> seedFiles(m.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::seedFiles);
        else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w-]+(/[\\w.-]+)+\\.png")) {
            BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((e.getAsString().hashCode() & 0xff) / 255f, 0.45f, 0.9f));
            g.fillRect(0, 0, 160, 160);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException x) {
                throw new IllegalStateException(x);
            }
            files.put(e.getAsString(), new StoredFile("image/png", out.toByteArray()));
        } else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w-]+(/[\\w.-]+)+\\.(mp3|mp4|flv)")) {
            String key = e.getAsString(), ext = key.substring(key.lastIndexOf('.') + 1);
            String type = ext.equals("mp3") ? "audio/mpeg" : ext.equals("mp4") ? "video/mp4" : "video/x-flv";
            files.put(key, new StoredFile(type, ("stand-in " + type + " " + key).getBytes(StandardCharsets.UTF_8)));
        }
    }

    // ---------------------------------------------------------------- users and sign-in

    private JsonObject newUser(String login, String phone, String channel) {
        return o("id", login, "login", login, "phoneNumber", phone, "nickName", "", "avatar", "", "intro", "", "gender", 0,
                "fullName", "", "role", "-1", "consultantAuthStatus", "0", "familyScore", 0, "channel", channel, "devices", new JsonArray());
    }

    JsonObject user(String login) {
        JsonObject u = row("user", login);
        if (u == null) throw new Fail(100404, "用户不存在");
        return u;
    }

    private JsonObject userByPhone(String phone) {
        return rows("user", u -> str(u, "phoneNumber").equals(phone)).stream().findFirst().orElse(null);
    }

    private JsonObject userByPhoneOrCreate(String phone, String channel) {
        JsonObject u = userByPhone(phone);
        if (u != null) return u;
        String login = String.valueOf(nextId++);
        log.accept("new user " + login + " for " + phone);
        return insert("user", newUser(login, phone, channel));
    }

    /** The short form lists use for an author ("createUser"). */
    JsonObject userSummary(String login) {
        JsonObject u = row("user", login);
        if (u == null) return o("login", login, "nickName", "已注销用户", "avatar", "", "phoneNumber", "", "consultantAuthStatus", "0", "intro", "");
        return o("login", login, "nickName", str(u, "nickName"), "avatar", url(s(u, "avatar")), "phoneNumber", str(u, "phoneNumber"),
                "consultantAuthStatus", str(u, "consultantAuthStatus"), "intro", str(u, "intro"));
    }

    String loginForAccess(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        return t != null && t.expiresAt() > now() && row("user", t.login()) != null ? t.login() : null;
    }

    private JsonObject issue(String login) {
        String access = token(), refresh = token();
        accessTokens.put(access, new Token(login, now() + ACCESS_TTL));
        refreshTokens.put(refresh, new Token(login, now() + REFRESH_TTL));
        return o("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", ACCESS_TTL / 1000);
    }

    private void checkCode(String phone, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null) throw new Fail(100002, "请先获取验证码");
        if (Long.parseLong(sent[1]) < now()) throw new Fail(100003, "验证码已过期，请重新获取");
        if (!sent[0].equals(code == null ? "" : code.trim())) throw new Fail(100004, "验证码错误");
        smsCodes.remove(phone);
    }

    Object sendCode(JsonObject b) {
        String phone = phone(s(b, "mobilePhone"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(now() + CODE_TTL)});
        log.accept("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    Object codeLogin(JsonObject b) {
        String phone = phone(s(b, "mobilePhone"));
        checkCode(phone, s(b, "verifyCode"));
        return issue(s(userByPhoneOrCreate(phone, str(b, "channel")), "login"));
    }

    Object refresh(String refreshToken) {
        Token t = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (t == null || t.expiresAt() < now() || row("user", t.login()) == null) throw new Fail(400401, "登录已过期，请重新登录");
        return issue(t.login());
    }

    Object thirdUserLogin(JsonObject b) {
        String openId = str(b, "openId"), party = str(b, "thirdparty").isEmpty() ? "WECHAT" : str(b, "thirdparty");
        if (openId.isEmpty()) throw new Fail(100005, "授权失败，请重试");
        JsonObject t = rows("thirdUser", x -> str(x, "openId").equals(openId) && str(x, "thirdparty").equals(party)).stream()
                .findFirst().orElseGet(() -> insert("thirdUser", o("openId", openId, "thirdparty", party)));
        for (String k : new String[]{"nickname", "avatar", "sex", "country", "province", "city"}) if (b.has(k)) t.add(k, b.get(k));
        String login = s(t, "login");
        if (login != null && row("user", login) != null) {
            return o("resCode", 0, "thirdInfoId", s(t, "id"), "mobile", str(user(login), "phoneNumber"), "token", issue(login));
        }
        return o("resCode", 2, "thirdInfoId", s(t, "id"));
    }

    Object thirdUserRelation(JsonObject b) {
        JsonObject t = row("thirdUser", s(b, "thirdInfoId"));
        if (t == null) throw new Fail(100006, "授权信息已失效，请重新授权");
        String phone = phone(s(b, "mobile"));
        checkCode(phone, s(b, "verifyCode"));
        JsonObject u = userByPhoneOrCreate(phone, str(b, "channel"));
        String login = s(u, "login");
        boolean taken = !rows("thirdUser", x -> login.equals(s(x, "login")) && str(x, "thirdparty").equals(str(t, "thirdparty"))
                && !str(x, "id").equals(str(t, "id"))).isEmpty();
        if (taken) throw new Fail(100007, "该手机号已绑定其他微信账号");
        t.addProperty("login", login);
        if (str(u, "nickName").isEmpty()) u.addProperty("nickName", str(t, "nickname"));
        if (str(u, "avatar").isEmpty()) u.addProperty("avatar", str(t, "avatar"));
        if (n(u, "gender") == 0 && (n(t, "sex") == 1 || n(t, "sex") == 2)) u.addProperty("gender", n(t, "sex"));
        return issue(login);
    }

    Object userInfo(String phoneOrLogin) {
        JsonObject u = userByPhone(phoneOrLogin);
        if (u == null) u = user(phoneOrLogin);
        String login = s(u, "login");
        JsonObject c = consultantOf(login, false);
        List<JsonObject> asked = rows("meet", m -> login.equals(s(m, "toLogin")));
        List<JsonObject> consulted = rows("consultation", m -> login.equals(s(m, "toLogin")));
        Set<String> customers = new LinkedHashSet<>();
        asked.forEach(m -> customers.add(s(m, "fromLogin")));
        consulted.forEach(m -> customers.add(s(m, "fromLogin")));
        int answers = answersBy(login).size();
        return o("login", login, "nickName", str(u, "nickName"), "avatar", url(s(u, "avatar")), "phoneNumber", str(u, "phoneNumber"),
                "intro", str(u, "intro"), "gender", n(u, "gender"), "fullName", str(u, "fullName"), "familyScore", n(u, "familyScore"),
                "myPolicyAmt", policiesOf(login).size(), "myAnswerAmt", String.valueOf(answers),
                "myQuestionAmt", String.valueOf(rows("question", q -> login.equals(s(q, "createUser"))).size()),
                "role", str(u, "role"), "consultantAuthStatus", str(u, "consultantAuthStatus"),
                "failReason", "5".equals(s(u, "consultantAuthStatus")) && c != null ? str(c, "msg") : "",
                "customCount", customers.size(), "consultantCount", consulted.size(), "appointmentCount", asked.size(), "answerCount", answers);
    }

    Object changeNickName(String login, JsonObject b) {
        String v = str(b, "nickName");
        if (v.isEmpty()) throw new Fail(100010, "昵称不能为空");
        if (v.length() > 16) throw new Fail(100011, "昵称不能超过16个字");
        user(login).addProperty("nickName", v);
        return "修改成功";
    }

    Object changeAvatar(String login, JsonObject b) {
        String v = str(b, "avatar");
        if (v.isEmpty()) throw new Fail(100012, "请选择头像");
        user(login).addProperty("avatar", v);
        return url(v);
    }

    Object changeIntro(String login, JsonObject b) {
        String v = str(b, "intro");
        if (v.length() > 200) throw new Fail(100013, "简介不能超过200个字");
        user(login).addProperty("intro", v);
        return "修改成功";
    }

    Object changeGender(String login, JsonObject b) {
        int v = n(b, "gender");
        if (v < 0 || v > 2) throw new Fail(100014, "性别不正确");
        user(login).addProperty("gender", v);
        return "修改成功";
    }

    Object device(String login, JsonObject b) {
        String id = str(b, "deviceId"), status = str(b, "status");
        if (id.isEmpty()) throw new Fail(100015, "设备号不能为空");
        if (!status.equals("login") && !status.equals("logout")) throw new Fail(100016, "设备状态不正确");
        JsonArray devices = user(login).getAsJsonArray("devices");
        JsonObject d = null;
        for (JsonElement e : devices) if (str(e.getAsJsonObject(), "deviceId").equals(id)) d = e.getAsJsonObject();
        if (d == null) devices.add(d = o("deviceId", id));
        for (String k : new String[]{"alias", "status", "type", "version"}) if (b.has(k)) d.add(k, b.get(k));
        d.addProperty("updatedAt", time(now()));
        return "ok";
    }

    Object imSig(String login, String forLogin) {
        if (!login.equals(forLogin)) throw new Fail(100020, "无权获取该用户的签名");
        JsonObject u = user(login);
        if (!u.has("userSig")) u.addProperty("userSig", "standin-" + token());
        return o("usersig", s(u, "userSig"));
    }

    /** The IM service's profiles of these users (unknown ones left out): the name the app shows for each, a consultant's real name, and the avatar. */
    Object imProfiles(List<String> logins) {
        return logins.stream().map(l -> row("user", l)).filter(u -> u != null).map(u -> o("identifier", s(u, "login"),
                "nickName", consultantName(u, consultantOf(s(u, "login"), false)), "faceUrl", url(s(u, "avatar")))).collect(Collectors.toList());
    }

    Object feedback(String login, JsonObject b) {
        String content = str(b, "content");
        if (content.isEmpty()) throw new Fail(100030, "请输入反馈内容");
        if (content.length() > 500) throw new Fail(100031, "反馈内容不能超过500个字");
        insert("feedback", o("login", login, "contact", str(b, "contact"), "content", content, "images", list(b, "images")));
        log.accept("feedback from " + (login == null ? "guest" : login) + ": " + content + (list(b, "images").isEmpty() ? "" : " images " + list(b, "images")));
        return "感谢您的反馈";
    }

    Object appVersion() {
        return o("versionCode", n(appVersion, "versionCode"), "versionName", s(appVersion, "versionName"),
                "downloadUrl", url("app/" + s(appVersion, "apkName")), "apkName", s(appVersion, "apkName"),
                "content", s(appVersion, "content"), "forceUpdate", n(appVersion, "forceUpdate"), "title", s(appVersion, "title"));
    }

    // ---------------------------------------------------------------- questions and answers

    JsonObject questionView(JsonObject q) {
        String id = s(q, "id");
        return o("id", id, "title", str(q, "title"), "describe", str(q, "describe"), "showTimestamp", o("showTime", showTime(l(q, "createdAt"))),
                "topicIds", list(q, "topicIds"), "topics", topics(list(q, "topicIds")), "answersAmt", answersOf(id).size(),
                "createUser", userSummary(s(q, "createUser")), "askTypeId", s(q, "askTypeId"), "createTime", time(l(q, "createdAt")));
    }

    JsonObject answerView(JsonObject a) {
        String id = s(a, "id");
        JsonObject q = row("question", s(a, "quesId"));
        return o("id", id, "quesId", s(a, "quesId"), "quesTitle", str(q, "title"), "quesDescribe", str(q, "describe"),
                "content", str(a, "content"), "contentHtml", str(a, "contentHtml"), "showTimestamp", o("showTime", showTime(l(a, "createdAt"))),
                "topStatus", n(a, "topStatus"), "recommendStatus", n(a, "recommendStatus"), "createUser", userSummary(s(a, "createUser")),
                "imgUrls", urls(list(a, "imgUrls")), "topicIds", list(a, "topicIds"), "topics", topics(list(a, "topicIds")),
                "commentCount", commentsOf("ANSWER", id).size(), "praiseCount", o("count", praiseCount("ANSWER", id)));
    }

    private JsonObject question(String id, boolean mustExist) {
        JsonObject q = row("question", id);
        if (q == null && mustExist) throw new Fail(200201, "该问题已被删除");
        return q;
    }

    List<JsonObject> answersOf(String questionId) {
        List<JsonObject> r = rows("answer", a -> str(a, "quesId").equals(questionId));
        r.sort(Comparator.comparingInt((JsonObject a) -> -n(a, "topStatus")));
        return r;
    }

    List<JsonObject> answersBy(String login) {
        return rows("answer", a -> login.equals(s(a, "createUser")));
    }

    static boolean hasTopic(JsonObject row, String topicId) {
        return topicId == null || topicId.isEmpty() || list(row, "topicIds").contains(topicId);
    }

    Object topics(String page) {
        List<JsonObject> all = new ArrayList<>();
        data.getAsJsonArray("topics").forEach(e -> all.add(topicView(e.getAsJsonObject())));
        return page(all, page);
    }

    Object recentQuestions(String page, String topicId) {
        return page(rows("question", q -> hasTopic(q, topicId)), page).stream().map(this::questionView).collect(Collectors.toList());
    }

    Object demandCenter(String page, String askTypeId, String topicId) {
        return page(rows("question", q -> hasTopic(q, topicId) && (askTypeId == null || askTypeId.isEmpty() || askTypeId.equals(s(q, "askTypeId")))), page)
                .stream().map(this::questionView).collect(Collectors.toList());
    }

    Object question(String id) {
        return questionView(question(id, true));
    }

    Object myQuestions(String login, String page) {
        return page(rows("question", q -> login.equals(s(q, "createUser"))), page).stream().map(this::questionView).collect(Collectors.toList());
    }

    Object addQuestion(String login, JsonObject b) {
        String title = str(b, "title");
        if (title.isEmpty()) throw new Fail(200110, "请输入问题");
        if (title.length() > 100) throw new Fail(200111, "问题不能超过100个字");
        JsonObject q = insert("question", o("title", title, "describe", str(b, "describe"), "topicIds", checkTopics(list(b, "topicIds")),
                "recommendStatus", n(b, "recommendStatus"), "createUser", login));
        return s(q, "id");
    }

    private JsonObject askType(String id) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("askTypes").entrySet())
            if (str(e.getValue().getAsJsonObject(), "id").equals(id)) return e.getValue().getAsJsonObject();
        throw new Fail(200120, "提问类型不存在");
    }

    Object askTypes() {
        JsonObject t = data.getAsJsonObject("askTypes");
        return o("bought", s(t.getAsJsonObject("bought"), "id"), "want", s(t.getAsJsonObject("want"), "id"));
    }

    Object askSteps(String typeId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : askType(typeId).getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject().deepCopy();
            if ("TOPIC".equals(s(step, "itemSource"))) {
                JsonArray items = new JsonArray();
                data.getAsJsonArray("topics").forEach(t -> items.add(topicView(t.getAsJsonObject())));
                obj(step, "stepItems").add("topicItems", items);
            } else if (step.has("stepItems")) {
                for (JsonElement opt : step.getAsJsonObject("stepItems").getAsJsonArray("askStepOptions")) {
                    JsonObject op = opt.getAsJsonObject();
                    op.addProperty("icon", url(s(op, "icon")));
                    if (op.has("childOption")) op.getAsJsonArray("childOption").forEach(c -> c.getAsJsonObject().addProperty("icon", url(s(c.getAsJsonObject(), "icon"))));
                }
            }
            r.add(step);
        }
        return r;
    }

    /** The name of a chosen option (or topic) of a step; adds chosen topics (and an option's topicId) to topicIds. */
    private String optionName(JsonObject step, String val, String childVal, List<String> topicIds) {
        if ("TOPIC".equals(s(step, "itemSource"))) {
            JsonObject t = topic(val);
            if (t == null) throw new Fail(200122, "选项不存在");
            if (!topicIds.contains(val)) topicIds.add(val);
            return str(t, "title");
        }
        for (JsonElement e : step.getAsJsonObject("stepItems").getAsJsonArray("askStepOptions")) {
            JsonObject op = e.getAsJsonObject();
            if (!str(op, "id").equals(val)) continue;
            if (op.has("topicId") && !topicIds.contains(s(op, "topicId"))) topicIds.add(s(op, "topicId"));
            if (childVal != null && op.has("childOption")) {
                for (JsonElement c : op.getAsJsonArray("childOption"))
                    if (str(c.getAsJsonObject(), "id").equals(childVal)) return str(op, "optionName") + "（" + str(c.getAsJsonObject(), "optionName") + "）";
                throw new Fail(200122, "选项不存在");
            }
            return str(op, "optionName");
        }
        throw new Fail(200122, "选项不存在");
    }

    Object generateQuestion(String login, JsonObject b) {
        JsonObject type = askType(str(b, "askTypeId"));
        List<String> parts = new ArrayList<>(), texts = new ArrayList<>(), topicIds = new ArrayList<>();
        JsonArray params = b.has("params") && b.get("params").isJsonArray() ? b.getAsJsonArray("params") : new JsonArray();
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            JsonObject step = null;
            for (JsonElement x : type.getAsJsonArray("steps")) if (str(x.getAsJsonObject(), "id").equals(str(p, "stepId"))) step = x.getAsJsonObject();
            if (step == null) throw new Fail(200121, "提问步骤不存在");
            if (!str(p, "textVal").isEmpty()) texts.add(str(p, "textVal"));
            if (p.has("radioVal") && p.get("radioVal").isJsonObject()) {
                JsonObject radio = p.getAsJsonObject("radioVal");
                JsonObject child = radio.has("childVal") && radio.get("childVal").isJsonObject() ? radio.getAsJsonObject("childVal") : null;
                parts.add(optionName(step, str(radio, "val"), child == null ? null : str(child, "val"), topicIds));
            }
            List<String> checked = new ArrayList<>();
            for (String v : list(p, "checkVal")) checked.add(optionName(step, v, null, topicIds));
            if (!checked.isEmpty()) parts.add(String.join("、", checked));
        }
        if (parts.isEmpty()) throw new Fail(200123, "请完成提问步骤");
        String describe = str(b, "describe").isEmpty() ? String.join("；", texts) : str(b, "describe");
        JsonObject q = insert("question", o("title", str(type, "name") + "：" + String.join("，", parts), "describe", describe,
                "topicIds", topicIds, "askTypeId", s(type, "id"), "params", params, "createUser", login, "recommendStatus", 0));
        JsonObject classroom = rows("classroom", c -> list(c, "topicIds").stream().anyMatch(topicIds::contains)).stream().findFirst().orElse(null);
        return o("question", questionView(q), "classroom", classroom == null ? null : classroomView(classroom, login));
    }

    Object feed(String page, String topicId, String viewer) {
        List<JsonObject> items = new ArrayList<>();
        for (String kind : new String[]{"answer", "question", "classroom"}) items.addAll(rows(kind, r -> hasTopic(r, topicId)));
        items.sort(Comparator.comparingLong((JsonObject x) -> l(x, "createdAt")).reversed());
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject x : page(items, page)) {
            if (table("answer").get(s(x, "id")) == x) r.add(o("dataType", "JDANSWER", "answer", answerView(x)));
            else if (table("question").get(s(x, "id")) == x) r.add(o("dataType", "JDQUESTION", "question", questionView(x)));
            else r.add(o("dataType", "JDCLASSROOM", "classroom", classroomView(x, viewer)));
        }
        return r;
    }

    Object addAnswer(String login, JsonObject b) {
        JsonObject q = question(s(b, "quesId"), true);
        String content = str(b, "content");
        if (content.isEmpty()) throw new Fail(200112, "请输入回答内容");
        if (content.length() > 2000) throw new Fail(200113, "回答不能超过2000个字");
        List<String> topicIds = list(b, "topicIds").isEmpty() ? list(q, "topicIds") : checkTopics(list(b, "topicIds"));
        JsonObject a = insert("answer", o("quesId", s(q, "id"), "content", content, "imgUrls", list(b, "imgUrls"), "topicIds", topicIds,
                "recommendStatus", n(b, "recommendStatus"), "topStatus", 0, "createUser", login));
        if (!login.equals(s(q, "createUser"))) notice(s(q, "createUser"), "JDANSWER", o("answerId", s(a, "id")));
        award(login, "AnswerQuestion", s(q, "id"), o("questionId", s(q, "id"), "answerId", s(a, "id")));
        return s(a, "id");
    }

    Object answer(String id) {
        JsonObject a = row("answer", id);
        if (a == null) throw new Fail(200202, "该回答已被删除");
        return answerView(a);
    }

    Object answersOf(String questionId, String page) {
        question(questionId, true);
        return page(answersOf(questionId), page).stream().map(this::answerView).collect(Collectors.toList());
    }

    Object answersBy(String login, String page) {
        return page(answersBy(login), page).stream().map(this::answerView).collect(Collectors.toList());
    }

    Object deleteAnswer(String login, String id) {
        JsonObject a = row("answer", id);
        if (a == null) throw new Fail(200202, "该回答已被删除");
        if (!login.equals(s(a, "createUser"))) throw new Fail(200114, "只能删除自己的回答");
        table("answer").remove(id);
        return "删除成功";
    }

    // ---------------------------------------------------------------- comments and praise

    List<JsonObject> commentsOf(String type, String id) {
        return rows("comment", c -> type.equals(s(c, "subjectType")) && id.equals(s(c, "subjectId")));
    }

    private void checkSubject(String type, String id) {
        if ("ANSWER".equals(type)) answer(id);
        else if ("CLASSROOM".equals(type)) classroom(id);
        else throw new Fail(200130, "评论对象类型不正确");
    }

    Object comments(String page, String subjectId, String subjectType) {
        checkSubject(subjectType, subjectId);
        List<JsonObject> all = commentsOf(subjectType, subjectId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : page(all, page)) {
            JsonObject u = userSummary(s(c, "user"));
            list.add(o("id", s(c, "id"), "content", str(c, "content"), "partakeTtime", showTime(l(c, "createdAt")),
                    "user", o("userLogin", s(c, "user"), "nickname", s(u, "nickName"), "avatar", s(u, "avatar"), "consultantAuthStatus", s(u, "consultantAuthStatus")),
                    "praiseCount", o("count", praiseCount("COMMENT", s(c, "id")))));
        }
        long people = all.stream().map(c -> s(c, "user")).distinct().count();
        return o("list", list, "partakeCount", people, "tips", all.isEmpty() ? "还没有人跟帖，快来抢沙发吧" : "");
    }

    Object addComment(String login, JsonObject b) {
        String type = str(b, "subjectType"), id = str(b, "subjectId"), content = str(b, "content");
        checkSubject(type, id);
        if (content.isEmpty()) throw new Fail(200131, "请输入评论内容");
        if (content.length() > 500) throw new Fail(200132, "评论不能超过500个字");
        insert("comment", o("subjectType", type, "subjectId", id, "content", content, "user", login));
        return "评论成功";
    }

    int praiseCount(String type, String id) {
        return praises.getOrDefault(type + ":" + id, Set.of()).size();
    }

    Object praise(String login, JsonObject b) {
        String type = str(b, "bizType"), id = str(b, "bizId");
        if (!"PRAISE".equals(str(b, "type"))) throw new Fail(200133, "不支持的操作");
        JsonObject target = row(type.toLowerCase(), id);
        if (!List.of("ANSWER", "COMMENT", "CLASSROOM").contains(type) || target == null) throw new Fail(200134, "内容不存在");
        boolean counted = praises.computeIfAbsent(type + ":" + id, k -> new LinkedHashSet<>()).add(login);
        return o("count", praiseCount(type, id), "partake", true, "counted", counted);
    }

    // ---------------------------------------------------------------- classrooms and live

    private JsonObject classroom(String id) {
        JsonObject c = row("classroom", id);
        if (c == null) throw new Fail(200203, "该课程已被删除");
        return c;
    }

    static boolean isLive(JsonObject c) {
        return "3".equals(s(c, "classroomStatus"));
    }

    private static int liveStatus(JsonObject c) {
        if (!isLive(c)) return n(c, "liveStatus");
        if (c.has("endedAt")) return 4;
        return now() < l(c, "advTimestamp") ? 2 : 1;
    }

    JsonObject classroomView(JsonObject c, String viewer) {
        String id = s(c, "id");
        Set<String> booked = reservations.getOrDefault(id, Set.of());
        return o("id", id, "title", str(c, "title"), "description", str(c, "description"), "coverImages", url(s(c, "coverImages")),
                "videoUrl", url(s(c, "videoUrl")), "liveUrl", url(s(c, "liveUrl")), "classroomStatus", str(c, "classroomStatus"),
                "liveStatus", liveStatus(c), "advTimestamp", l(c, "advTimestamp"), "topicInfos", topics(list(c, "topicIds")),
                "topics", list(c, "topicIds"), "createUserId", s(c, "createUserId"), "createUser", userSummary(s(c, "createUserId")),
                "commentCount", commentsOf("CLASSROOM", id).size(), "praiseCount", o("count", praiseCount("CLASSROOM", id)),
                "reservationNum", booked.size(), "appointment", viewer != null && booked.contains(viewer),
                "livePraiseCount", l(c, "livePraiseCount"), "liveViewerCount", l(c, "liveViewerCount"));
    }

    Object classrooms(String page, String viewer) {
        return page(rows("classroom", c -> true), page).stream().map(c -> classroomView(c, viewer)).collect(Collectors.toList());
    }

    Object classroom(String id, String viewer) {
        return classroomView(classroom(id), viewer);
    }

    Object voiceTop(String viewer) {
        JsonObject c = rows("classroom", x -> "2".equals(s(x, "classroomStatus"))).stream().findFirst().orElseThrow(() -> new Fail(200204, "暂无语音课程"));
        return classroomView(c, viewer);
    }

    /** The live class now on air, else the next one, else the last one that ended. */
    JsonObject featuredLive() {
        List<JsonObject> lives = rows("classroom", Store::isLive);
        Comparator<JsonObject> byStart = Comparator.comparingLong(c -> l(c, "advTimestamp"));
        return lives.stream().filter(c -> liveStatus(c) == 1).max(byStart)
                .or(() -> lives.stream().filter(c -> liveStatus(c) == 2).min(byStart))
                .orElse(lives.stream().max(byStart).orElse(null));
    }

    /** The user's own live class now on air or the next one scheduled, or null. */
    JsonObject ownLive(String login) {
        return rows("classroom", x -> isLive(x) && login.equals(s(x, "createUserId")) && liveStatus(x) <= 2).stream()
                .min(Comparator.comparingLong(x -> l(x, "advTimestamp"))).orElse(null);
    }

    /** The user's own live class if they host one, else the featured one. */
    Object liveIndex(String userId, String viewer) {
        JsonObject own = userId == null || userId.isEmpty() ? null : ownLive(userId);
        JsonObject c = own == null ? featuredLive() : own;
        if (c == null) throw new Fail(200205, "暂无直播");
        return classroomView(c, userId == null || userId.isEmpty() ? viewer : userId);
    }

    Object reserve(String login, String id) {
        JsonObject c = classroom(id);
        if (!isLive(c)) throw new Fail(200206, "该课程无需预约");
        if (c.has("endedAt")) throw new Fail(200207, "直播已结束");
        reservations.computeIfAbsent(id, k -> new LinkedHashSet<>()).add(login);
        return o("intervalLiveSeconds", Math.max(0, (l(c, "advTimestamp") - now()) / 1000));
    }

    Object endLive(String login, String id, JsonObject b) {
        JsonObject c = classroom(id);
        if (!isLive(c)) throw new Fail(200206, "该课程不是直播课程");
        if (!login.equals(s(c, "createUserId"))) throw new Fail(200208, "只有主讲人可以结束直播");
        if (c.has("endedAt")) throw new Fail(200207, "直播已结束");
        c.addProperty("endedAt", now());
        c.addProperty("livePraiseCount", l(b, "livePraiseCount"));
        c.addProperty("liveViewerCount", l(b, "liveViewerCount"));
        pushers.remove(login);
        return "直播已结束";
    }

    private static JsonObject liveReply(int code, String msg, JsonObject data) {
        return o("returnValue", code, "returnMsg", msg, "returnData", data);
    }

    /** The live server's interface.php: pushers, their counters and group members. */
    Object live(JsonObject b) {
        String userid = str(b, "userid");
        switch (str(b, "action")) {
            case "RequestLVBAddr": {
                if (userid.isEmpty()) return liveReply(1, "userid is empty", null);
                JsonObject info = b.has("userinfo") && b.get("userinfo").isJsonObject() ? b.getAsJsonObject("userinfo") : new JsonObject();
                JsonObject own = ownLive(userid);
                if (own == null) return liveReply(1, "no live class scheduled", null);
                pushers.put(userid, o("userid", userid, "groupid", str(b, "groupid"), "title", str(b, "title"), "userinfo", info, "type", 0,
                        "playurl", url(s(own, "liveUrl")), "hls_play_url", url(s(own, "liveUrl")),
                        "likecount", 0, "viewercount", 0, "fileid", "", "timestamp", now() / 1000, "status", 1));
                return liveReply(0, "success", o("pushurl", "rtmp://127.0.0.1/live/" + userid, "timestamp", now() / 1000));
            }
            case "FetchList": {
                for (JsonObject c : rows("classroom", x -> isLive(x) && liveStatus(x) == 1)) {
                    JsonObject host = userSummary(s(c, "createUserId"));
                    pushers.computeIfAbsent(s(c, "createUserId"), k -> o("userid", k, "groupid", "classroom_" + s(c, "id"), "title", str(c, "title"),
                            "userinfo", o("nickname", s(host, "nickName"), "headpic", s(host, "avatar"), "frontcover", url(s(c, "coverImages"))),
                            "type", 0, "playurl", url(s(c, "liveUrl")), "hls_play_url", url(s(c, "liveUrl")), "likecount", 0, "viewercount", 0,
                            "fileid", "", "timestamp", l(c, "advTimestamp") / 1000, "status", 1));
                }
                List<JsonObject> all = pushers.values().stream().filter(p -> n(p, "status") != 0).collect(Collectors.toList());
                int size = n(b, "pagesize") > 0 ? n(b, "pagesize") : 20, from = Math.max(0, n(b, "pageno") - 1) * size;
                List<JsonObject> list = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
                return liveReply(0, "success", o("totalcount", all.size(), "pusherlist", list));
            }
            case "ChangeCount": {
                JsonObject p = pushers.get(userid);
                if (p == null) return liveReply(1, "live not found", null);
                String field = n(b, "type") == 1 ? "likecount" : "viewercount";
                p.addProperty(field, Math.max(0, n(p, field) + (n(b, "optype") == 1 ? -1 : 1)));
                return liveReply(0, "success", null);
            }
            case "EnterGroup":
            case "QuitGroup": {
                Map<String, JsonObject> members = groupMembers.computeIfAbsent(str(b, "liveuserid") + "|" + str(b, "groupid"), k -> new LinkedHashMap<>());
                if (str(b, "action").equals("EnterGroup")) members.put(userid, o("userid", userid, "nickname", str(b, "nickname"), "headpic", str(b, "headpic")));
                else members.remove(userid);
                JsonObject p = pushers.get(str(b, "liveuserid"));
                if (p != null) p.addProperty("viewercount", members.size());
                return liveReply(0, "success", null);
            }
            case "FetchGroupMemberList": {
                List<JsonObject> all = new ArrayList<>(groupMembers.getOrDefault(str(b, "liveuserid") + "|" + str(b, "groupid"), Map.of()).values());
                return liveReply(0, "success", o("totalcount", all.size(), "memberlist", all));
            }
            case "ChangeStatus": {
                JsonObject p = pushers.get(userid);
                if (p == null) return liveReply(1, "live not found", null);
                p.addProperty("status", n(b, "status"));
                return liveReply(0, "success", null);
            }
            default:
                return liveReply(1, "unknown action", null);
        }
    }

    // ---------------------------------------------------------------- consultants

    JsonObject consultantOf(String login, boolean create) {
        JsonObject c = rows("consultant", x -> login.equals(s(x, "userId"))).stream().findFirst().orElse(null);
        if (c == null && create) c = insert("consultant", o("userId", login, "goodAt", new JsonArray(), "licenses", new JsonObject()));
        return c;
    }

    String consultantName(JsonObject u, JsonObject c) {
        return str(c, "realName").isEmpty() ? str(u, "nickName") : str(c, "realName");
    }

    private String introduce(JsonObject c) {
        JsonObject p = c.has("profile") ? c.getAsJsonObject("profile") : null;
        if (p == null || str(p, "otherInfo").isEmpty()) return "";
        JsonObject exp = dictionaryItem("jiadao_consultant_introduce", "id", str(p, "experience"));
        JsonObject cus = dictionaryItem("jiadao_consultant_consumers", "id", str(p, "serviceCustomer"));
        return "从业" + str(exp, "name") + "，主要服务" + str(cus, "name") + "，就职于" + str(p, "inauguralCompany") + "。" + str(p, "otherInfo");
    }

    List<JsonObject> goodAt(JsonObject c) {
        List<JsonObject> r = new ArrayList<>();
        for (String v : list(c, "goodAt")) {
            JsonObject item = dictionaryItem("jiadao_good_at", "value", v);
            if (item != null) r.add(o("id", v, "title", s(item, "name"), "logo", ""));
        }
        return r;
    }

    private JsonObject licenseView(String login, JsonObject c, String type) {
        JsonObject lic = obj(c, "licenses").getAsJsonObject(type);
        if (lic == null) return null;
        return o("id", s(lic, "id"), "userId", login, "authType", type, "authenticationImage", url(s(lic, "image")),
                "authenticationImageNo", str(lic, "no"), "mRNAuthenticationStatus", str(lic, "status"), "msg", str(lic, "msg"));
    }

    JsonObject consultantMainView(JsonObject c) {
        String login = s(c, "userId");
        JsonObject u = user(login);
        int useful = answersBy(login).stream().mapToInt(a -> praiseCount("ANSWER", s(a, "id"))).sum();
        JsonObject live = ownLive(login);
        return o("id", s(c, "id"), "userId", login, "consultantName", consultantName(u, c), "consultantHead", url(s(u, "avatar")),
                "consultantHeadImg", url(s(u, "avatar")), "introduce", introduce(c), "localArea", str(c, "localArea"),
                "consultantAuthStatus", str(u, "consultantAuthStatus"), "answerCount", answersBy(login).size(), "usefulCount", useful,
                "onlineStatus", live != null ? 2 : 3, "onlineStartTime", live != null ? l(live, "advTimestamp") : 0,
                "goodAtDirections", goodAt(c));
    }

    /** Fails unless the user may change the certification dossier now. */
    private void editable(JsonObject u) {
        String st = str(u, "consultantAuthStatus");
        if (st.equals("0")) throw new Fail(200304, "请先完成实名认证");
        if (st.equals("2")) throw new Fail(200305, "资料审核中，暂不能修改");
    }

    Object consultantHome(String login) {
        JsonObject u = user(login), c = consultantOf(login, true);
        return o("id", s(c, "id"), "userId", login, "consultantName", consultantName(u, c), "consultantHead", url(s(u, "avatar")),
                "idNo", mask(s(c, "idNo"), 4, 4), "bankAddCardNo", mask(s(c, "bankCardNo"), 4, 4), "bankAuthResult", c.has("bankCardNo") ? "1" : "0",
                "introduce", introduce(c).isEmpty() ? null : introduce(c), "localArea", s(c, "localArea"), "localAreaId", s(c, "localAreaId"),
                "consultantAuthStatus", str(u, "consultantAuthStatus"), "msg", str(c, "msg"), "goodAtDirections", goodAt(c),
                "businessCard", licenseView(login, c, "0"), "practisingLicense", licenseView(login, c, "1"));
    }

    Object updateArea(String login, String areaId) {
        editable(user(login));
        if (city(areaId).isEmpty()) throw new Fail(200303, "暂不支持该城市");
        JsonObject c = consultantOf(login, true);
        c.addProperty("localAreaId", areaId);
        c.addProperty("localArea", city(areaId));
        return "保存成功";
    }

    Object updateGoodAt(String login, JsonArray values) {
        editable(user(login));
        List<String> v = new ArrayList<>();
        values.forEach(e -> v.add(e.getAsString()));
        if (v.isEmpty()) throw new Fail(200307, "请选择擅长方向");
        for (String x : v) if (dictionaryItem("jiadao_good_at", "value", x) == null) throw new Fail(200306, "擅长方向不存在");
        consultantOf(login, true).add("goodAt", GSON.toJsonTree(v));
        return "保存成功";
    }

    Object consultantProfile(String login) {
        JsonObject p = obj(consultantOf(login, true), "profile");
        JsonObject exp = dictionaryItem("jiadao_consultant_introduce", "id", str(p, "experience"));
        JsonObject cus = dictionaryItem("jiadao_consultant_consumers", "id", str(p, "serviceCustomer"));
        return o("experience", s(exp, "name"), "experienceId", s(p, "experience"), "serviceCustomer", s(cus, "name"),
                "serviceCustomerId", s(p, "serviceCustomer"), "inauguralCompany", s(p, "inauguralCompany"), "inauguralCompanyId", "",
                "otherInfo", s(p, "otherInfo"), "otherInfoId", "");
    }

    Object updateConsultantProfile(String login, JsonObject b) {
        if (dictionaryItem("jiadao_consultant_introduce", "id", str(b, "experience")) == null) throw new Fail(200311, "请选择从业经历");
        if (dictionaryItem("jiadao_consultant_consumers", "id", str(b, "serviceCustomer")) == null) throw new Fail(200312, "请选择服务客户");
        if (str(b, "inauguralCompany").isEmpty()) throw new Fail(200313, "请选择任职公司");
        if (str(b, "otherInfo").length() < 2) throw new Fail(200314, "请填写个人简介");
        consultantOf(login, true).add("profile", o("experience", str(b, "experience"), "serviceCustomer", str(b, "serviceCustomer"),
                "inauguralCompany", str(b, "inauguralCompany"), "otherInfo", str(b, "otherInfo")));
        return "保存成功";
    }

    Object dictionary(String code) {
        List<JsonObject> items = dictionaryItems(code);
        if (items == null) throw new Fail(200404, "字典不存在");
        return o("code", code, "childItems", items);
    }

    private static boolean validIdNo(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    Object authority(String login, JsonObject b) {
        JsonObject u = user(login);
        String name = str(b, "realName"), idNo = str(b, "idNo").toUpperCase(), card = str(b, "bankCardNo").replace(" ", "");
        if (str(u, "consultantAuthStatus").equals("2")) throw new Fail(200305, "资料审核中，暂不能修改");
        String problem = name.length() < 2 || name.matches(".*\\d.*") ? "请填写真实姓名"
                : !validIdNo(idNo) ? "身份证号码不正确" : !card.matches("\\d{16,19}") ? "银行卡号不正确" : null;
        if (problem != null) return o("authResult", 0, "responseHead", "认证失败", "responseBody", problem);
        JsonObject c = consultantOf(login, true);
        c.addProperty("realName", name);
        c.addProperty("idNo", idNo);
        c.addProperty("bankCardNo", card);
        u.addProperty("fullName", name);
        if (str(u, "consultantAuthStatus").equals("0")) u.addProperty("consultantAuthStatus", "1");
        return o("authResult", 1, "responseHead", "认证成功", "responseBody", "实名认证已通过，请继续完善顾问资料");
    }

    Object uploadLicense(String login, JsonObject b) {
        editable(user(login));
        String type = str(b, "authType"), image = str(b, "authenticationImage"), no = str(b, "authenticationNo");
        if (!type.equals("0") && !type.equals("1")) throw new Fail(200308, "证件类型不正确");
        JsonObject licenses = obj(consultantOf(login, true), "licenses");
        if (image.isEmpty()) {
            licenses.remove(type);
            return o("code", "0", "msg", "已删除");
        }
        if (type.equals("1") && no.isEmpty()) throw new Fail(200309, "请填写执业证编号");
        JsonObject old = licenses.getAsJsonObject(type);
        licenses.add(type, o("id", old == null ? String.valueOf(nextId++) : s(old, "id"), "image", image, "no", no, "status", "0", "msg", ""));
        return o("code", "0", "msg", type.equals("0") ? "名片提交成功" : "执业证提交成功");
    }

    Object submitForReview(String login) {
        JsonObject u = user(login), c = consultantOf(login, true);
        String st = str(u, "consultantAuthStatus");
        if (st.equals("0")) throw new Fail(200304, "请先完成实名认证");
        if (st.equals("2")) throw new Fail(200305, "资料审核中，请耐心等待");
        if (st.equals("4")) throw new Fail(200315, "您已是认证顾问");
        String missing = str(u, "avatar").isEmpty() ? "请上传职业头像" : obj(c, "licenses").size() == 0 ? "请上传保险销售执业证或工作名片"
                : list(c, "goodAt").isEmpty() ? "请选择擅长方向" : str(c, "localAreaId").isEmpty() ? "请选择所在地" : introduce(c).isEmpty() ? "请完善我的简介" : null;
        if (missing != null) throw new Fail(200316, missing);
        u.addProperty("consultantAuthStatus", "2");
        c.addProperty("msg", "");
        obj(c, "licenses").entrySet().forEach(e -> e.getValue().getAsJsonObject().addProperty("status", "1"));
        log.accept("consultant " + login + " submitted for review");
        return o("code", "0", "msg", "资料已提交，我们将在3个工作日内完成审核");
    }

    Object consultantMainPage(String login) {
        JsonObject c = consultantOf(login, false);
        if (c == null) throw new Fail(200301, "您还不是顾问");
        return consultantMainView(c);
    }

    Object consultantMainOf(String login) {
        JsonObject c = consultantOf(login, false);
        if (c == null || row("user", login) == null || !"4".equals(s(user(login), "consultantAuthStatus"))) throw new Fail(200302, "该顾问不存在");
        return consultantMainView(c);
    }

    Object sameCity(String areaId, String page) {
        List<JsonObject> all = rows("consultant", c -> row("user", s(c, "userId")) != null && "4".equals(s(user(s(c, "userId")), "consultantAuthStatus"))
                && ("all".equals(areaId) || str(c, "localAreaId").equals(areaId)));
        return page(all, page).stream().map(this::consultantMainView).collect(Collectors.toList());
    }

    /** The PublicBean for a request aimed at a consultant that cannot go ahead, else null. */
    private JsonObject refuse(String login, JsonObject c) {
        if (c == null || row("user", s(c, "userId")) == null) return o("code", "3", "msg", "该顾问不存在");
        if (login.equals(s(c, "userId"))) return o("code", "1", "msg", "不能向自己发起请求");
        if (!"4".equals(s(user(s(c, "userId")), "consultantAuthStatus"))) return o("code", "2", "msg", "该顾问尚未通过认证");
        return null;
    }

    Object consult(String login, String consultantId) {
        JsonObject c = row("consultant", consultantId), no = refuse(login, c);
        if (no != null) return no;
        insert("consultation", o("fromLogin", login, "toLogin", s(c, "userId"), "consultantId", consultantId));
        return o("code", "0", "msg", "已发起咨询");
    }

    Object meet(String login, String consultantLogin) {
        JsonObject c = consultantLogin == null ? null : consultantOf(consultantLogin, false), no = refuse(login, c);
        if (no != null) return no;
        boolean recent = !rows("meet", m -> login.equals(s(m, "fromLogin")) && consultantLogin.equals(s(m, "toLogin"))
                && now() - l(m, "createdAt") < 86400_000L).isEmpty();
        if (recent) return o("code", "4", "msg", "您今天已约见过该顾问，请耐心等待回复");
        JsonObject m = insert("meet", o("fromLogin", login, "toLogin", consultantLogin));
        notice(consultantLogin, "NOTIFYCONSULT", o("meetId", s(m, "id")));
        return o("code", "0", "msg", "约见成功，顾问将尽快与您联系");
    }

    /** Admin: the result of the review of a submitted dossier. */
    Object review(String who, boolean approve, String msg) {
        JsonObject u = userByPhone(who) != null ? userByPhone(who) : user(who);
        if (!"2".equals(s(u, "consultantAuthStatus"))) throw new Fail(200317, "该用户没有待审核的资料");
        JsonObject c = consultantOf(s(u, "login"), true);
        u.addProperty("consultantAuthStatus", approve ? "4" : "5");
        c.addProperty("msg", approve ? "" : (msg == null || msg.isEmpty() ? "资料不完整" : msg));
        obj(c, "licenses").entrySet().forEach(e -> e.getValue().getAsJsonObject().addProperty("status", approve ? "2" : "0"));
        return approve ? "已通过" : "已驳回";
    }

    /** A signed-up user made a reviewed consultant of a city and field at once, without the dossier steps. */
    Object makeConsultant(String phone, String cityId, String goodAt) {
        JsonObject u = userByPhone(phone);
        if (u == null) throw new Fail(200318, "用户不存在");
        JsonObject c = consultantOf(s(u, "login"), true);
        u.addProperty("consultantAuthStatus", "4");
        c.addProperty("localAreaId", cityId);
        c.addProperty("localArea", city(cityId));
        c.add("goodAt", GSON.toJsonTree(List.of(goodAt)));
        return "已通过";
    }

    // ---------------------------------------------------------------- evaluation

    Object evaluationQuestions() {
        return data.getAsJsonArray("evaluation");
    }

    Object submitEvaluation(String login, JsonArray answers) {
        Map<String, String> chosen = new HashMap<>();
        for (JsonElement e : answers) chosen.put(str(e.getAsJsonObject(), "questionId"), str(e.getAsJsonObject(), "optionId"));
        int score = 0;
        JsonArray questions = data.getAsJsonArray("evaluation");
        if (chosen.size() != questions.size()) throw new Fail(200401, "请完成全部测评题目");
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject(), option = null;
            for (JsonElement x : q.getAsJsonArray("options")) if (str(x.getAsJsonObject(), "id").equals(chosen.get(str(q, "id")))) option = x.getAsJsonObject();
            if (option == null) throw new Fail(200402, chosen.containsKey(str(q, "id")) ? "测评选项不存在" : "请完成全部测评题目");
            score += n(option, "score");
        }
        table("evaluation").put(login, o("id", login, "score", score, "answers", answers, "createdAt", now()));
        user(login).addProperty("familyScore", score);
        return "提交成功";
    }

    Object evaluationScore(String login) {
        JsonObject mine = row("evaluation", login);
        if (mine == null) throw new Fail(200403, "您还没有完成测评");
        List<JsonObject> all = rows("evaluation", e -> true);
        long notAbove = all.stream().filter(e -> n(e, "score") <= n(mine, "score")).count();
        return o("score", String.valueOf(n(mine, "score")), "rank", String.valueOf(Math.round(100.0 * notAbove / all.size())));
    }

    // ---------------------------------------------------------------- coins, tips, invites, notices

    private int coins(String login) {
        return rows("coinflow", f -> login.equals(s(f, "login"))).stream().mapToInt(f -> n(f, "symbol") * n(f, "coins")).sum();
    }

    private boolean rewarded(String login, String code, String key) {
        return !rows("coinflow", f -> login.equals(s(f, "login")) && code.equals(s(f, "rewardCode")) && key.equals(s(f, "rewardKey"))).isEmpty();
    }

    private JsonObject rewardItem(String code) {
        JsonElement e = data.getAsJsonObject("rewardItems").get(code);
        if (e == null) throw new Fail(200501, "奖励项目不存在");
        return e.getAsJsonObject();
    }

    /** Pays a reward item once per key; the flow gets a JDCOINFLOW notice. */
    private JsonObject award(String login, String code, String key, JsonObject about) {
        if (rewarded(login, code, key)) return null;
        JsonObject item = rewardItem(code);
        JsonObject f = insert("coinflow", o("login", login, "symbol", 1, "coins", n(item, "coins"), "describe", str(item, "describe"),
                "rewardCode", code, "rewardKey", key));
        about.addProperty("flowId", s(f, "id"));
        notice(login, "JDCOINFLOW", about);
        return f;
    }

    Object checkReward(String login, JsonObject b) {
        String code = str(b, "rewardItemCode");
        JsonObject item = rewardItem(code);
        String key = "";
        if (!str(b, "json").isEmpty()) {
            JsonElement j = JsonParser.parseString(str(b, "json"));
            if (j.isJsonObject()) key = str(j.getAsJsonObject(), "questionId");
        }
        return o("effective", !rewarded(login, code, key), "rewardCoins", n(item, "coins"));
    }

    Object selfCoins(String login) {
        return o("coins", coins(login));
    }

    Object coinFlows(String login, String page) {
        return page(rows("coinflow", f -> login.equals(s(f, "login"))), page).stream().map(f -> o("id", s(f, "id"), "symbol", n(f, "symbol"),
                "coins", n(f, "coins"), "describe", str(f, "describe"), "createTime", time(l(f, "createdAt")))).collect(Collectors.toList());
    }

    JsonObject tipView(String code) {
        JsonElement e = data.getAsJsonObject("tips").get(code);
        if (e == null) return o("code", code, "type", 0);
        JsonObject t = e.getAsJsonObject().deepCopy();
        t.addProperty("code", code);
        t.addProperty("icon", url(s(t, "icon")));
        if (str(t, "jumpToUrl").startsWith("/")) t.addProperty("jumpToUrl", baseUrl + str(t, "jumpToUrl"));
        return t;
    }

    Object tip(String code) {
        return tipView(code);
    }

    Object tips(List<String> codes) {
        return codes.stream().filter(c -> data.getAsJsonObject("tips").has(c)).map(this::tipView).collect(Collectors.toList());
    }

    Object inviteCount(String login) {
        List<JsonObject> mine = rows("invite", i -> login.equals(s(i, "inviterLogin")));
        return o("inviteeCount", mine.size(), "rewardedCoins", mine.stream().mapToInt(i -> n(i, "rewardedCoins")).sum());
    }

    Object inviteRecords(String login, String page) {
        return page(rows("invite", i -> login.equals(s(i, "inviterLogin"))), page).stream()
                .map(i -> o("createTime", time(l(i, "createdAt")), "inviteeMobile", mask(s(i, "inviteeMobile"), 3, 4))).collect(Collectors.toList());
    }

    /** Admin: records that a friend signed up through an inviter's link, and pays the inviter. */
    Object invite(String inviter, String mobile) {
        JsonObject u = userByPhone(inviter) != null ? userByPhone(inviter) : user(inviter);
        String phone = phone(mobile), login = s(u, "login");
        if (phone.equals(s(u, "phoneNumber"))) throw new Fail(200502, "不能邀请自己");
        if (!rows("invite", i -> phone.equals(s(i, "inviteeMobile"))).isEmpty()) throw new Fail(200503, "该手机号已被邀请");
        JsonObject f = award(login, "InviteFriend", phone, o("inviteeMobile", phone));
        insert("invite", o("inviterLogin", login, "inviteeMobile", phone, "rewardedCoins", f == null ? 0 : n(f, "coins")));
        return "邀请已记录";
    }

    void notice(String login, String type, JsonObject about) {
        if (login == null || row("user", login) == null) return;
        about.addProperty("login", login);
        about.addProperty("dataType", type);
        about.addProperty("read", false);
        insert("notice", about);
    }

    private JsonObject noticeView(JsonObject m) {
        String type = str(m, "dataType"), created = time(l(m, "createdAt"));
        JsonObject r = o("id", s(m, "id"), "dataType", type, "read", m.get("read"), "createTime", created);
        switch (type) {
            case "JDANSWER": {
                JsonObject a = row("answer", s(m, "answerId"));
                if (a == null) r.addProperty("dataType", "EMPTY");
                else r.add("jdAnswerDTO", answerView(a));
                break;
            }
            case "JDCOINFLOW": {
                JsonObject f = row("coinflow", s(m, "flowId"));
                JsonObject q = row("question", s(m, "questionId"));
                r.add("noticeCoinFlow", o("questionId", s(m, "questionId"), "answerId", s(m, "answerId"), "quesTitle", q == null ? null : str(q, "title"),
                        "createTime", created, "jdCoinFlowDTO", o("coins", n(f, "coins"), "symbol", n(f, "symbol"), "describe", str(f, "describe"))));
                break;
            }
            case "NOTIFYCONSULT": {
                JsonObject from = userSummary(s(row("meet", s(m, "meetId")), "fromLogin"));
                r.add("noticeConsult", o("createTime", created, "customerPhone", s(from, "phoneNumber"), "customerNickName", s(from, "nickName")));
                break;
            }
            case "REPORT":
                r.add("noticeReport", o("contentType", str(m, "contentType"), "content", str(m, "content"), "createTime", created));
                break;
            default:
                break;
        }
        return r;
    }

    Object notices(String login, String page) {
        return page(rows("notice", m -> login.equals(s(m, "login"))), page).stream().map(this::noticeView).collect(Collectors.toList());
    }

    Object markAllRead(String login) {
        rows("notice", m -> login.equals(s(m, "login"))).forEach(m -> m.addProperty("read", true));
        return "已全部标记为已读";
    }

    Object unread(String login) {
        int unread = rows("notice", m -> login.equals(s(m, "login")) && !m.get("read").getAsBoolean()).size();
        return o("unreadAmt", unread, "myCoins", coins(login));
    }

    // ---------------------------------------------------------------- reports and banners

    Object report(String login, JsonObject b) {
        String type = str(b, "contentType"), id = str(b, "contentId"), reason = str(b, "tipOffReason");
        String kind = Map.of("question", "question", "answer", "answer", "class_comment", "comment", "answer_comment", "comment").get(type);
        if (kind == null) throw new Fail(200601, "举报类型不正确");
        JsonObject target = row(kind, id);
        if (target == null) throw new Fail(200602, "举报内容不存在");
        if (dictionaryItem("jiadao_tip_off", "name", reason) == null && dictionaryItem("jiadao_tip_off", "value", reason) == null)
            throw new Fail(200603, "请选择举报原因");
        String author = kind.equals("comment") ? s(target, "user") : s(target, "createUser");
        if (login.equals(author)) return o("status", 1, "msg", "不能举报自己的内容");
        if (!rows("report", r -> login.equals(s(r, "reporter")) && kind.equals(s(r, "kind")) && id.equals(s(r, "contentId"))).isEmpty())
            return o("status", 1, "msg", "您已举报过该内容，请勿重复举报");
        insert("report", o("reporter", login, "kind", kind, "contentType", type, "contentId", id, "tipOffReason", reason, "tipOffedUserId", str(b, "tipOffedUserId")));
        String text = kind.equals("question") ? str(target, "title") : str(target, "content");
        notice(login, "REPORT", o("contentType", type, "content", text));
        return o("status", 0, "msg", "举报成功，我们会尽快处理");
    }

    Object banners() {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("advImage", url(s(b, "advImage")));
            if (str(b, "linkUrl").startsWith("/")) b.addProperty("linkUrl", baseUrl + str(b, "linkUrl"));
            r.add(b);
        }
        return r;
    }

    // ---------------------------------------------------------------- policies

    private static LocalDate date(String v) {
        try {
            return v == null || v.length() < 10 ? null : LocalDate.parse(v.substring(0, 10).replace('/', '-').replace('.', '-'));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String policyStatus(JsonObject p) {
        LocalDate start = date(s(p, "startDate")), end = date(s(p, "endDate")), today = LocalDate.now();
        if (end != null && end.isBefore(today)) return "3";
        if (start != null && start.isAfter(today)) return "4";
        if (end != null && ChronoUnit.DAYS.between(today, end) <= 30) return "2";
        return "1";
    }

    private JsonObject shareOf(String policyId) {
        return rows("share", x -> policyId.equals(s(x, "policyId"))).stream().findFirst().orElse(null);
    }

    private boolean visible(JsonObject p, String login) {
        if (login.equals(s(p, "owner"))) return true;
        JsonObject share = shareOf(s(p, "id"));
        return share != null && str(share, "sharedToPhoneNumber").equals(str(user(login), "phoneNumber"));
    }

    private List<JsonObject> policiesOf(String login) {
        return rows("policy", p -> visible(p, login));
    }

    private JsonObject policy(String login, String id) {
        JsonObject p = row("policy", id);
        if (p == null || !visible(p, login)) throw new Fail(200701, "保单不存在");
        return p;
    }

    private String typeName(String value) {
        return str(data.getAsJsonObject("insuranceTypes"), value);
    }

    private JsonObject policyView(JsonObject p, String viewer) {
        String id = s(p, "id"), st = policyStatus(p), type = str(p, "insuranceTypeValue").isEmpty() ? "0" : str(p, "insuranceTypeValue");
        JsonObject share = shareOf(id);
        return o("id", id, "startDate", str(p, "startDate"), "endDate", str(p, "endDate"), "plateNo", str(p, "plateNo"),
                "photoUrls", urls(list(p, "photoUrls")), "insureCosts", str(p, "insureCosts"), "insuredHumanName", str(p, "fullName"),
                "sharePolicy", !viewer.equals(s(p, "owner")),
                "insureAttribute", o("order", "0".equals(s(p, "insuranceAttributeValue")) ? 0 : 1, "value", str(p, "insuranceAttributeValue")),
                "policyStatus", o("value", st, "name", new String[]{"", "保障中", "即将到期", "已过期", "未生效"}[Integer.parseInt(st)]),
                "insureType", o("value", type, "name", typeName(type)), "insureCompany", company(str(p, "insureCompanyId")),
                "policyShareStatus", o("value", share == null ? "0" : "1"),
                "shareToRecord", share == null ? null : o("id", s(share, "id"), "sharedToUserName", s(share, "sharedToUserName"),
                        "sharedToPhoneNumber", s(share, "sharedToPhoneNumber"), "createUser", userSummary(s(p, "owner"))));
    }

    Object savePolicy(String login, JsonObject b) {
        String id = str(b, "id");
        JsonObject p = id.isEmpty() ? new JsonObject() : row("policy", id);
        if (p == null || (!id.isEmpty() && !login.equals(s(p, "owner")))) throw new Fail(200701, "保单不存在");
        String attr = str(b, "insuranceAttributeValue"), type = str(b, "insuranceTypeValue"), company = str(b, "insureCompanyId");
        LocalDate start = date(s(b, "startDate")), end = date(s(b, "endDate"));
        if (attr.equals("0") && list(b, "photoUrls").isEmpty()) throw new Fail(200702, "请上传保单照片");
        if (!type.isEmpty() && typeName(type).isEmpty()) throw new Fail(200703, "请选择险种");
        if (!attr.equals("0") && (start == null || end == null)) throw new Fail(200704, "请填写保险期间");
        if (start != null && end != null && end.isBefore(start)) throw new Fail(200705, "结束日期不能早于起始日期");
        if (!company.isEmpty() && company(company) == null) throw new Fail(200706, "保险公司不存在");
        for (String k : new String[]{"startDate", "endDate", "insureCompanyId", "insuranceTypeValue", "insureCosts", "insuranceAttributeValue",
                "insuredNo", "fullName", "identityNo", "plateNo", "photoUrls"}) {
            if (b.has(k)) p.add(k, b.get(k));
        }
        p.addProperty("owner", login);
        if (id.isEmpty()) insert("policy", p);
        return policyView(p, login);
    }

    Object policies(String login, String page) {
        return page(policiesOf(login), page).stream().map(p -> policyView(p, login)).collect(Collectors.toList());
    }

    Object policyDetail(String login, String id) {
        JsonObject p = policy(login, id), company = company(str(p, "insureCompanyId"));
        String idNo = str(p, "identityNo"), type = str(p, "insuranceTypeValue");
        boolean fullId = idNo.length() == 18;
        return o("id", id, "startDate", str(p, "startDate"), "endDate", str(p, "endDate"), "fullName", str(p, "fullName"),
                "gender", fullId ? ((idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女") : "",
                "birthDay", fullId ? idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14) : "",
                "identityCardTypeName", idNo.isEmpty() ? "" : "身份证", "identityNo", idNo, "insuranceTypeValue", type.isEmpty() ? 0 : Integer.parseInt(type),
                "insureCompanyId", str(p, "insureCompanyId"), "insureCompanyShortName", company == null ? "" : s(company, "shortName"),
                "insureCompanyLogoImage", company == null ? "" : s(company, "icon"), "insureCompanyPhone", company == null ? "" : s(company, "customerPhone"),
                "insureCosts", str(p, "insureCosts"), "insuredHumanName", str(p, "fullName"), "insuredNo", str(p, "insuredNo"),
                "plateNo", str(p, "plateNo"), "policyStatusValue", policyStatus(p), "photoUrls", urls(list(p, "photoUrls")));
    }

    /** The owner deletes the policy; someone it was shared with only stops seeing it. */
    Object deletePolicy(String login, String id) {
        JsonObject p = policy(login, id), share = shareOf(id);
        if (login.equals(s(p, "owner"))) table("policy").remove(id);
        if (share != null) table("share").remove(s(share, "id"));
        return "删除成功";
    }

    private JsonObject shareView(JsonObject x) {
        return o("id", s(x, "id"), "policyId", s(x, "policyId"), "sharedByUserId", s(x, "sharedByUserId"),
                "sharedToPhoneNumber", s(x, "sharedToPhoneNumber"), "sharedToUserName", s(x, "sharedToUserName"));
    }

    private void fillShare(String login, JsonObject share, JsonObject b) {
        String phone = phone(s(b, "sharedToPhoneNumber")), name = str(b, "sharedToUserName");
        if (name.isEmpty()) throw new Fail(200711, "请填写家人姓名");
        if (phone.equals(s(user(login), "phoneNumber"))) throw new Fail(200710, "不能共享给自己");
        share.addProperty("sharedToPhoneNumber", phone);
        share.addProperty("sharedToUserName", name);
    }

    Object sharePolicy(String login, JsonObject b) {
        JsonObject p = policy(login, str(b, "policyId"));
        if (!login.equals(s(p, "owner"))) throw new Fail(200701, "保单不存在");
        if (shareOf(s(p, "id")) != null) throw new Fail(200712, "该保单已共享，请修改共享信息");
        JsonObject share = o("policyId", s(p, "id"), "sharedByUserId", login);
        fillShare(login, share, b);
        return shareView(insert("share", share));
    }

    Object updateShare(String login, JsonObject b) {
        JsonObject share = row("share", str(b, "id"));
        if (share == null || !login.equals(s(share, "sharedByUserId"))) throw new Fail(200713, "共享记录不存在");
        fillShare(login, share, b);
        return shareView(share);
    }

    Object shareOfPolicy(String login, String policyId) {
        policy(login, policyId);
        JsonObject share = shareOf(policyId);
        if (share == null) throw new Fail(200714, "该保单尚未共享");
        return shareView(share);
    }

    // ---------------------------------------------------------------- uploads, files, versions

    Object uploadToken(JsonObject b) {
        String bucket = str(b, "bucketName").isEmpty() ? "standin" : str(b, "bucketName");
        long deadline = now() / 1000 + 3600;
        Base64.Encoder b64 = Base64.getUrlEncoder();
        // Qiniu upload tokens consist of an access key, an HMAC-SHA1 signature of the encoded put
        // policy, and the policy itself. Here a random hex string takes the place of the
        // signature. upload checks only that the token was issued here and that its deadline has
        // not passed. It never checks the scope in the policy, unlike Qiniu, which verifies both
        // the signature and the bucket.
        String token = "standin:" + token() + ":" + b64.encodeToString(GSON.toJson(o("scope", bucket, "deadline", deadline)).getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, deadline * 1000);
        return token;
    }

    /**
     * Stores an uploaded file under its key (a hash of the bytes when none is given). It needs an
     * upload token from uploadToken, or a signed-in caller (the upyun path has no token call).
     */
    JsonObject upload(String key, String token, String type, byte[] bytes, String login) {
        Long deadline = token == null ? null : uploadTokens.get(token);
        if (login == null && (deadline == null || deadline < now())) throw new Fail(401, "invalid upload token");
        String hash;
        try {
            // One SHA-1 is taken over the whole body, whatever its size. For a file over 4 MB,
            // Qiniu instead builds the hash from the SHA-1 of each 4 MB block. So a large upload
            // gets a hash here that Qiniu would not give it.
            byte[] sha = MessageDigest.getInstance("SHA-1").digest(bytes);
            byte[] tagged = new byte[sha.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha, 0, tagged, 1, sha.length);
            hash = Base64.getUrlEncoder().encodeToString(tagged);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String k = key == null || key.isEmpty() ? hash : key.startsWith("/") ? key.substring(1) : key;
        files.put(k, new StoredFile(type == null || type.isEmpty() ? "application/octet-stream" : type, bytes));
        log.accept("stored file " + k + " (" + bytes.length + " bytes)");
        return o("key", k, "hash", hash);
    }

    StoredFile file(String key) {
        return files.get(key);
    }

    /** The keys and types of the audio and video files held. */
    Map<String, String> media() {
        Map<String, String> r = new HashMap<>();
        files.forEach((k, f) -> {
            if (f.type().startsWith("audio/") || f.type().startsWith("video/")) r.put(k, f.type());
        });
        return r;
    }

    /** Makes a version the current one; its APK is served from /files/app/<apkName>. */
    Object publishVersion(JsonObject v) {
        if (n(v, "versionCode") <= 0 || str(v, "versionName").isEmpty()) throw new Fail(400, "versionCode and versionName are required");
        if (str(v, "apkName").isEmpty()) v.addProperty("apkName", "bxjd-" + str(v, "versionName") + ".apk");
        appVersion = v;
        files.put("app/" + str(v, "apkName"), new StoredFile("application/vnd.android.package-archive",
                ("stand-in APK " + str(v, "versionName") + " (" + n(v, "versionCode") + ")").getBytes(StandardCharsets.UTF_8)));
        return "当前版本 " + str(v, "versionName");
    }

    /** Admin: makes access (or also refresh) tokens of everyone expire at once. */
    Object expireTokens(boolean refreshToo) {
        accessTokens.replaceAll((k, t) -> new Token(t.login(), 0));
        if (refreshToo) refreshTokens.replaceAll((k, t) -> new Token(t.login(), 0));
        return refreshToo ? "access and refresh tokens expired" : "access tokens expired";
    }

    static JsonObject parse(String json) {
        if (json == null || json.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(json);
        if (!e.isJsonObject()) throw new Fail(400, "请求格式错误");
        return e.getAsJsonObject();
    }
}
