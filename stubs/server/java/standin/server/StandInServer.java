// Stands in for the app's server on 127.0.0.1: HTTP, routing, the {code, msg, result} envelope and
// the access-token check of the /jiadao, /jiadaoadmin and /jdcommonservice APIs, plus the live
// server's /interface.php, the upload host (/upload, /files/<key>), the IM service's profiles
// (/im/profiles) and plain pages for the H5 paths.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Each request is handled as follows: handle merges repeated slashes, drops a trailing slash and
 * builds a Call, and dispatch then does the rest while holding the store's lock, so requests never
 * run handlers at the same time. Under that lock, dispatch resolves the login from a Bearer header
 * and refuses non-public app paths without one, then takes the first route registered in
 * defineRoutes whose method and segment count fit; there, {} captures one segment and a trailing
 * ** captures the rest. A handler's result is wrapped as {code 0, msg, result} unless it is
 * already a Reply. A Store.Fail or a malformed body becomes an error code inside that envelope
 * with HTTP status 200, while any other exception becomes a 500. An unmatched GET outside the API
 * roots gets a titled HTML page.
 */
public final class StandInServer {
    /** A reply sent as it is, without the envelope. */
    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, JsonElement e) {
            return new Reply(status, "application/json;charset=UTF-8", Store.GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Object handle(Call c);
    }

    record Route(String method, String[] parts, Handler handler) {
    }

    /** One request: path variables, query, body, form fields and the signed-in user. */
    static final class Call {
        final String method, path;
        final List<String> vars = new ArrayList<>();
        final Map<String, List<String>> query;
        final byte[] body;
        final Headers headers;
        String login;

        Call(String method, String path, String rawQuery, byte[] body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = decodeForm(rawQuery);
            this.body = body;
            this.headers = headers;
        }

        String var(int k) {
            return vars.get(k);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A form field (urlencoded body) or, failing that, a query parameter. */
        String param(String name) {
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                List<String> v = decodeForm(text()).get(name);
                if (v != null && !v.isEmpty()) return v.get(0);
            }
            return q(name);
        }

        JsonObject json() {
            return Store.parse(text());
        }

        JsonArray array() {
            JsonElement e = text().isBlank() ? new JsonArray() : JsonParser.parseString(text());
            if (!e.isJsonArray()) throw new Store.Fail(400, "请求格式错误");
            return e.getAsJsonArray();
        }
    }

    private static final String[][] PAGES = {
            {"/myHome", "我的家庭"}, {"/home", "商城"}, {"/familyAssure", "家庭保障"}, {"/nesting/shellfish", "贝壳商城"},
            {"/nesting/rightsInterests", "会员权益"}, {"/rules/shellfish", "贝壳规则"}, {"/reg_agree", "用户协议"},
            {"/evaluateresult", "测评结果"}, {"/evaluateNone", "保障测评"}, {"/evaluate", "保障测评"}, {"/invite", "邀请好友"},
            {"/liveStream", "直播分享"}, {"/adviser/card", "顾问名片"}, {"/question", "问题详情"}, {"/reply", "回答详情"},
            {"/classroom", "保险课堂"}, {"/headlineDetails", "头条详情"}, {"/cardOrderList", "卡券订单"}, {"/cardChangeIndex", "卡券兑换"},
            {"/questionnaire", "问卷"}, {"/customDetails", "定制详情"}, {"/planDetails", "方案详情"},
            {"/promotion/productDetails", "产品详情"}, {"/policyshare", "保单分享"}};

    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            if (in == null) throw new IOException("data.json is not on the class path");
            store = new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(), this::log);
        }
        store.baseUrl = url();
        defineRoutes();
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        log("stand-in server at " + url());
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The URL and content type of each audio and video file the server serves. */
    public Map<String, String> mediaUrls() {
        Map<String, String> r = new HashMap<>();
        synchronized (store) {
            store.media().forEach((k, type) -> r.put(store.url(k), type));
        }
        return r;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** What the server logged (SMS codes, uploads, requests), oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    private void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void get(String pattern, Handler h) {
        routes.add(new Route("GET", pattern.substring(1).split("/"), h));
    }

    private void post(String pattern, Handler h) {
        routes.add(new Route("POST", pattern.substring(1).split("/"), h));
    }

    private void put(String pattern, Handler h) {
        routes.add(new Route("PUT", pattern.substring(1).split("/"), h));
    }

    private void delete(String pattern, Handler h) {
        routes.add(new Route("DELETE", pattern.substring(1).split("/"), h));
    }

    private void defineRoutes() {
        Store s = store;
        String a = "/jiadao/api/", p = "/jiadao/api/public/";
        // user, sign-in, device, version, feedback
        post(p + "sendLoginVerifyCode", c -> s.sendCode(c.json()));
        post(p + "verifyCodeLogin", c -> s.codeLogin(c.json()));
        post(p + "refreshToken", c -> s.refresh(c.param("refreshToken")));
        post(p + "thirdUserLogin", c -> s.thirdUserLogin(c.json()));
        post(p + "thirdUserRelation", c -> s.thirdUserRelation(c.json()));
        get(a + "user/personal_info/{}", c -> s.userInfo(c.var(0)));
        put(a + "user/change_username", c -> s.changeNickName(c.login, c.json()));
        put(a + "user/change_avatar", c -> s.changeAvatar(c.login, c.json()));
        put(a + "user/change_intro", c -> s.changeIntro(c.login, c.json()));
        put(a + "user/change_gender", c -> s.changeGender(c.login, c.json()));
        get(a + "answer/myAnswers", c -> s.answersBy(c.login, c.q("page")));
        get(a + "question/myQuestions", c -> s.myQuestions(c.login, c.q("page")));
        post(a + "user/device", c -> s.device(c.login, c.json()));
        get(a + "userIMInitInfo/{}", c -> s.imSig(c.login, c.var(0)));
        get("/im/profiles", c -> s.imProfiles(c.qs("id")));
        get(p + "appVersion/android/{}", c -> s.appVersion());
        post(p + "feedback/add", c -> s.feedback(c.login, c.json()));
        // questions and topics
        get(p + "question/recently", c -> s.recentQuestions(c.q("page"), c.q("topicId")));
        get(p + "demand/center", c -> s.demandCenter(c.q("page"), c.q("askTypeId"), c.q("topicId")));
        get(p + "question/{}", c -> s.question(c.var(0)));
        post(a + "question/add", c -> s.addQuestion(c.login, c.json()));
        get(a + "question/express/allAskType", c -> s.askTypes());
        get(a + "question/express/askType/{}", c -> s.askSteps(c.var(0)));
        post(a + "question/express/generate", c -> s.generateQuestion(c.login, c.json()));
        get(p + "topic/all", c -> s.topics(c.q("page")));
        // answers, comments, praise
        get(p + "qanda/index", c -> s.feed(c.q("page"), c.q("topicId"), c.login));
        post(a + "answer/add", c -> s.addAnswer(c.login, c.json()));
        get(p + "answer/{}", c -> s.answer(c.var(0)));
        get(p + "answers/{}", c -> s.answersOf(c.var(0), c.q("page")));
        get(p + "myAnswers/{}", c -> s.answersBy(c.var(0), c.q("page")));
        delete(a + "answer/{}", c -> s.deleteAnswer(c.login, c.var(0)));
        get(p + "comment/list", c -> s.comments(c.q("page"), c.q("subjectId"), c.q("subjectType")));
        post(a + "comment/add", c -> s.addComment(c.login, c.json()));
        post(a + "statistics/count/{}", c -> s.praise(c.login, c.json()));
        // classrooms and live
        get(p + "classroom", c -> s.classrooms(c.q("page"), c.login));
        get(p + "classroom/voice/top", c -> s.voiceTop(c.login));
        get(p + "classroom/live/index", c -> s.liveIndex(c.q("userId"), c.login));
        get(p + "classroom/{}", c -> s.classroom(c.var(0), c.login));
        post(a + "classroom/appointment/{}", c -> s.reserve(c.login, c.var(0)));
        post(a + "classroom/endLiveClass/{}", c -> s.endLive(c.login, c.var(0), c.json()));
        post("/interface.php", c -> Reply.json(200, (JsonElement) s.live(c.json())));
        // consultants
        post(a + "consultation", c -> s.consult(c.login, c.param("receiveUserID")));
        post(a + "notification", c -> s.meet(c.login, c.param("receiveUserID")));
        put(a + "consultant/good_at", c -> s.updateGoodAt(c.login, c.array()));
        put(a + "consultant/area/{}", c -> s.updateArea(c.login, c.var(0)));
        put(a + "consultant/introduce", c -> s.updateConsultantProfile(c.login, c.json()));
        get(a + "consultant/introduce", c -> s.consultantProfile(c.login));
        get(a + "consultant/show", c -> s.consultantHome(c.login));
        get(a + "consultant/main_page", c -> s.consultantMainPage(c.login));
        get(p + "consultant/main_page/other/{}", c -> s.consultantMainOf(c.var(0)));
        get(a + "same_city/{}", c -> s.sameCity(c.var(0), c.q("page")));
        post(a + "brn/rn_authority", c -> s.authority(c.login, c.json()));
        get(a + "dictionary/{}", c -> s.dictionary(c.var(0)));
        post(a + "license", c -> s.uploadLicense(c.login, c.json()));
        put(a + "consultant/license", c -> s.submitForReview(c.login));
        // evaluation, coins, tips, invites, notices
        get(p + "evalu/question", c -> s.evaluationQuestions());
        post(a + "evalu/submit", c -> s.submitEvaluation(c.login, c.array()));
        get(a + "evalu/score", c -> s.evaluationScore(c.login));
        post(a + "coin/rewardItem/check", c -> s.checkReward(c.login, c.json()));
        get(a + "insCoin/selfCoins", c -> s.selfCoins(c.login));
        get(a + "insCoin/flowList", c -> s.coinFlows(c.login, c.q("page")));
        get(p + "tip/{}", c -> s.tip(c.var(0)));
        get(p + "tips", c -> s.tips(c.qs("codes")));
        get(a + "invite/count", c -> s.inviteCount(c.login));
        get(a + "invite/records", c -> s.inviteRecords(c.login, c.q("page")));
        get(a + "notice/myNoticeList", c -> s.notices(c.login, c.q("page")));
        put(a + "answer/notify/total_mark_as_read", c -> s.markAllRead(c.login));
        get(a + "answer/notify/amt", c -> s.unread(c.login));
        // policies and sharing
        post(a + "policyController/savePolicy", c -> s.savePolicy(c.login, c.json()));
        get(a + "jdPolicy", c -> s.policies(c.login, c.q("page")));
        delete(a + "jdPolicy/{}", c -> s.deletePolicy(c.login, c.var(0)));
        get(a + "policyController/myJdPolicyDetail/{}", c -> s.policyDetail(c.login, c.var(0)));
        post(a + "sharedJdPolicy", c -> s.sharePolicy(c.login, c.json()));
        put(a + "sharedJdPolicy", c -> s.updateShare(c.login, c.json()));
        get(a + "sharedJdPolicy/{}", c -> s.shareOfPolicy(c.login, c.var(0)));
        // reports, banners, uploads
        post(a + "tipOffHistory", c -> s.report(c.login, c.json()));
        get("/jiadaoadmin/api/public/advertisement", c -> s.banners());
        post("/jdcommonservice/api/qiniuUpToken", c -> new Reply(200, "text/plain;charset=UTF-8",
                ((String) s.uploadToken(c.json())).getBytes(StandardCharsets.UTF_8)));
        post("/upload", this::upload);
        get("/files/**", c -> {
            Store.StoredFile f = s.file(c.var(0));
            return f == null ? Reply.json(404, Store.o("error", "no such file")) : new Reply(200, f.type(), f.bytes());
        });
        // customisation, schemes, consultant products and design plans (CustomStore)
        CustomStore cs = new CustomStore(s);
        get(a + "custom/quota", c -> cs.quota(c.login));
        get(a + "custom/unread", c -> cs.unread(c.login));
        post(a + "custom/submit", c -> cs.submit(c.login, c.array()));
        get(p + "custom/list", c -> cs.customList(c.q("page")));
        get(a + "custom/mine", c -> cs.myCustoms(c.login, c.q("page")));
        get(a + "custom/guaranteeTypes", c -> cs.guaranteeTypes(c.q("cityId")));
        post(a + "custom/cityList", c -> cs.customsOfCity(c.json()));
        get(p + "custom/{}/schemes", c -> cs.schemesOfCustom(c.var(0), c.q("page"), c.login));
        get(p + "custom/{}", c -> cs.customDetail(c.var(0)));
        get(p + "scheme/total", c -> cs.schemeTotal());
        get(p + "scheme/{}", c -> cs.schemeDetail(c.var(0), c.login));
        get(a + "scheme/mine", c -> cs.mySchemes(c.login, c.q("page")));
        put(a + "scheme/{}/accept", c -> cs.accept(c.login, c.var(0)));
        post(a + "scheme/put", c -> cs.putScheme(c.login, c.json()));
        post(a + "scheme/detail", c -> cs.planDetail(c.login, c.json()));
        post(a + "scheme/save", c -> cs.savePlan(c.login, c.json()));
        get(a + "user/phone/{}", c -> cs.phone(c.login, c.var(0)));
        get(p + "city/recommend", c -> cs.recommendCities());
        get(p + "product/insureTypes", c -> cs.insureTypes());
        get(a + "product/list", c -> cs.products(c.login, c.q("page")));
        post(a + "product/save", c -> cs.saveProduct(c.login, c.json()));
        delete(a + "product/{}", c -> cs.deleteProduct(c.login, c.var(0)));
        // later screens: home, headlines, terms, message centre, consultation, counselors, workbench (LaterStore)
        LaterStore ls = new LaterStore(s);
        get(p + "index", c -> ls.home(c.login));
        get(a + "index/familyScore", c -> ls.familyScore(c.login));
        get(a + "index/myCustom", c -> ls.myCustoms(c.login));
        get(p + "headline", c -> ls.headlines(c.q("page")));
        get(p + "noun", c -> ls.nouns(c.q("type"), c.q("page"), c.q("size"), c.q("keyword")));
        get(p + "article/{}", c -> ls.article(c.var(0)));
        get("/jiadaoadmin/api/public/image/{}", c -> ls.image(c.var(0)));
        get(p + "oneToOne", c -> ls.oneToOne());
        put(a + "user/userType", c -> ls.userType(c.login, c.param("userType")));
        get(p + "answer/topic/list", c -> ls.answers(c.q("topicId"), c.q("page")));
        get(p + "classroom/type/list", c -> ls.classrooms(c.q("classroomStatus"), c.q("page"), c.q("topicId"), c.login));
        get(a + "message/list", c -> ls.messages(c.login, c.q("type"), c.q("page")));
        get(a + "im/history", c -> ls.imHistory(c.login, c.q("userId"), c.q("page")));
        get(p + "counselor/types", c -> ls.counselorTypes(c.q("cityId")));
        post(p + "counselor/list", c -> ls.counselors(c.json()));
        get(p + "counselor/recommend", c -> ls.recommendCounselors());
        get(p + "counselor/cities", c -> ls.counselorCities());
        get(p + "consultant/search/{}", c -> ls.searchConsultants(c.var(0), c.q("page"), c.q("goodAt"), c.q("experience")));
        get(a + "consult/content/{}", c -> ls.consultContent(c.login, c.var(0)));
        get(a + "workbench/consultantInfo", c -> ls.consultantInfo(c.login));
        get(a + "workbench/data", c -> ls.workBench(c.login));
        get(a + "workbench/indexInfo", c -> ls.myIndexInfo(c.login));
        get(a + "workbench/productCase", c -> ls.productCase(c.login));
        get(a + "workbench/products", c -> ls.productList(c.login, c.q("page")));
        get(a + "workbench/cases", c -> ls.caseList(c.login, c.q("page")));
        get(a + "workbench/customer/count", c -> ls.myCustomer(c.login));
        get(a + "workbench/customer/list", c -> ls.customerList(c.login, c.q("type"), c.q("page")));
        // my attention: the people one follows and one's fans (FollowStore)
        FollowStore fs = new FollowStore(s);
        get(a + "follow/attentions", c -> fs.attentions(c.login, c.q("page")));
        get(a + "follow/fans", c -> fs.fans(c.login, c.q("page")));
        // admin hooks for what the app offers no way to do
        post("/admin/consultant/review", c -> s.review(c.param("user"), !"false".equals(c.param("approve")), c.param("msg")));
        post("/admin/consultant/make", c -> s.makeConsultant(c.param("user"), c.param("city"), c.param("goodAt")));
        post("/admin/invite", c -> s.invite(c.param("inviter"), c.param("mobile")));
        post("/admin/expire", c -> s.expireTokens("all".equals(c.param("what"))));
        post("/admin/version", c -> s.publishVersion(c.json()));
    }

    /**
     * Qiniu-style form upload (multipart token/key/file) or a raw body with key and token in the
     * query; the token may be left out by a caller that sends its access token instead.
     */
    private Object upload(Call c) {
        String type = c.headers.getFirst("Content-Type");
        String key = c.q("key"), token = c.q("token");
        byte[] bytes = c.body;
        String fileType = type;
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            bytes = null;
            for (Map.Entry<String, String[]> part : multipart(c.body, boundary).entrySet()) {
                String[] v = part.getValue();
                if (v[1] != null) {
                    bytes = v[2].getBytes(StandardCharsets.ISO_8859_1);
                    fileType = v[0];
                } else if (part.getKey().equals("key")) {
                    key = new String(v[2].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                } else if (part.getKey().equals("token")) {
                    token = v[2];
                }
            }
            if (bytes == null) return Reply.json(400, Store.o("error", "file is missing"));
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            fileType = "application/octet-stream";
        }
        try {
            return new Reply(200, "application/json;charset=UTF-8", Store.GSON.toJson(store.upload(key, token, fileType, bytes, c.login))
                    .getBytes(StandardCharsets.UTF_8));
        } catch (Store.Fail f) {
            return Reply.json(401, Store.o("error", f.getMessage()));
        }
    }

    /** Splits a multipart body into name -> {content type, file name, content as ISO-8859-1 text}. */
    private static Map<String, String[]> multipart(byte[] body, String boundary) {
        Map<String, String[]> parts = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split), content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            String file = head.matches("(?s).*\\bfilename=\".*") ? head.replaceAll("(?s).*\\bfilename=\"([^\"]*)\".*", "$1") : null;
            String type = head.matches("(?is).*content-type:.*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null;
            parts.put(name, new String[]{type, file, content});
        }
        return parts;
    }

    // ---------------------------------------------------------------- dispatch

    static Map<String, List<String>> decodeForm(String raw) {
        Map<String, List<String>> r = new HashMap<>();
        if (raw == null || raw.isEmpty()) return r;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return r;
    }

    private static boolean isApi(String path) {
        for (String root : new String[]{"/jiadao/", "/jiadaoadmin/", "/jdcommonservice/", "/admin/", "/files/"})
            if (path.startsWith(root)) return true;
        return path.equals("/upload") || path.equals("/interface.php");
    }

    private Route match(Call c) {
        String[] parts = c.path.substring(1).split("/");
        for (Route r : routes) {
            if (!r.method().equals(c.method)) continue;
            String[] want = r.parts();
            boolean rest = want[want.length - 1].equals("**");
            if (rest ? parts.length < want.length : parts.length != want.length) continue;
            List<String> vars = new ArrayList<>();
            boolean ok = true;
            for (int k = 0; k < want.length && ok; k++) {
                if (want[k].equals("**")) vars.add(String.join("/", List.of(parts).subList(k, parts.length)));
                else if (want[k].equals("{}")) vars.add(parts[k]);
                else ok = want[k].equals(parts[k]);
            }
            if (ok) {
                c.vars.addAll(vars);
                return r;
            }
        }
        return null;
    }

    private static String bearer(Headers h) {
        String v = h.getFirst("Authorization");
        if (v == null) return null;
        v = v.trim();
        return v.regionMatches(true, 0, "bearer ", 0, 7) ? v.substring(7).trim() : null;
    }

    private void handle(HttpExchange ex) {
        Reply reply;
        String path = "/";
        try {
            path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Call c = new Call(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestBody().readAllBytes(), ex.getRequestHeaders());
            reply = dispatch(c);
        } catch (Exception e) {
            log("error on " + path + ": " + e);
            reply = Reply.json(500, Store.o("code", 500, "msg", "服务器错误：" + e.getMessage()));
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status());
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            if (ex.getRequestURI().getPath().equals("/upload")) ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        } catch (IOException e) {
            log("could not answer " + path + ": " + e);
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Call c) {
        boolean app = c.path.startsWith("/jiadao/") || c.path.startsWith("/jiadaoadmin/") || c.path.startsWith("/jdcommonservice/");
        synchronized (store) {
            c.login = store.loginForAccess(bearer(c.headers));
            if (app && !c.path.contains("/api/public/") && c.login == null) {
                return Reply.json(401, Store.o("code", 401, "msg", "未登录或登录已过期"));
            }
            Route r = match(c);
            if (r == null) {
                if (isApi(c.path) || !c.method.equals("GET")) return Reply.json(404, Store.o("code", 404, "msg", "接口不存在"));
                return page(c.path);
            }
            Object result;
            try {
                result = r.handler().handle(c);
            } catch (Store.Fail f) {
                return Reply.json(200, Store.o("code", f.code, "msg", f.getMessage()));
            } catch (JsonParseException | IllegalStateException | ClassCastException e) {
                return Reply.json(200, Store.o("code", 400, "msg", "请求格式错误"));
            }
            if (result instanceof Reply) return (Reply) result;
            JsonObject envelope = Store.o("code", 0, "msg", "ok");
            envelope.add("result", Store.GSON.toJsonTree(result));
            return Reply.json(200, envelope);
        }
    }

    /** A plain page for a path the app opens in a WebView or shares. */
    private static Reply page(String path) {
        String title = "页面";
        String bare = path.endsWith(".html") ? path.substring(0, path.length() - 5) : path;
        for (String[] p : PAGES) if (bare.equals(p[0]) || bare.startsWith(p[0] + "/")) title = p[1];
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>Stand-in page for " + path.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
        return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
