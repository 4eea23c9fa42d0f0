// Stands in for the app's server: the endpoints of the later screens (new home, headlines,
// insurance terms, message centre, one-to-one consultation, find a counselor, the consultant
// workbench and customers). Kept in Store's tables (users, consultants, questions, answers,
// classrooms, consultations, meets, notices) and CustomStore's (customs, schemes, products);
// reference data comes from data.json under "later".
package standin.server;

import static standin.server.Store.l;
import static standin.server.Store.list;
import static standin.server.Store.n;
import static standin.server.Store.o;
import static standin.server.Store.s;
import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Each public method answers one endpoint and reads the server's state through the shared Store,
 * so rows it changes are the ones the other stores see. Errors are thrown as Store.Fail with a
 * status and a Chinese message; a few consultation outcomes are instead returned as a code in the
 * reply body.
 */
final class LaterStore {
    private final Store s;

    LaterStore(Store store) {
        this.s = store;
    }

    /**
     * All fixed reference data of these screens sits under the "later" key of data.json; a missing
     * key there gives null and the callers below then fail on it.
     */
    private JsonObject ref() {
        return s.data.getAsJsonObject("later");
    }

    /**
     * The returned list holds the reference objects themselves, so callers that add fields
     * deep-copy first, as bannerView and headlines do, to keep data.json's entries unchanged
     * between requests.
     */
    private List<JsonObject> refList(String key) {
        List<JsonObject> r = new ArrayList<>();
        ref().getAsJsonArray(key).forEach(e -> r.add(e.getAsJsonObject()));
        return r;
    }

    /**
     * A null, blank or non-numeric value gives the fallback; surrounding spaces are trimmed first,
     * so " 2 " reads as 2.
     */
    private static int number(String v, int fallback) {
        try {
            return Integer.parseInt(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A page of any size (page is zero-based). */
    private static <T> List<T> page(List<T> all, String page, String size) {
        // A negative page reads as page 0 and a size below 1 as 1. Example: 10 items, page "3",
        // size "3" gives from 9 and one item; page "4" gives from 12, past the end, so an empty
        // list. The slice is copied, so a caller may change the result without touching the source
        // list.
        int p = Math.max(0, number(page, 0)), n = Math.max(1, number(size, Store.PAGE_SIZE));
        int from = p * n;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    private String absolute(String link) {
        // Only site-relative links such as "/h5/x" get the server's base URL in front; absolute
        // links, empty strings and null pass through unchanged.
        return link != null && link.startsWith("/") ? s.baseUrl + link : link;
    }

    private JsonObject bannerView(JsonObject b) {
        // The copy keeps the reference banner in data.json unchanged while the image and link are
        // rewritten to full URLs.
        JsonObject v = b.deepCopy();
        v.addProperty("advImage", s.url(s(b, "advImage")));
        v.addProperty("linkUrl", absolute(str(b, "linkUrl")));
        return v;
    }

    private JsonObject tipView(String code) {
        // Codes not listed under "later.tips" fall back to Store's own tips, so a tip list may mix
        // both sources.
        JsonElement e = ref().getAsJsonObject("tips").get(code);
        if (e == null) return s.tipView(code);
        JsonObject t = e.getAsJsonObject().deepCopy();
        t.addProperty("code", code);
        t.addProperty("icon", s.url(s(t, "icon")));
        t.addProperty("jumpToUrl", absolute(str(t, "jumpToUrl")));
        return t;
    }

    private JsonObject user(String login) {
        // Every endpoint that calls this rejects an anonymous request with 401 before doing
        // anything else.
        if (login == null) throw new Store.Fail(401, "请先登录");
        return s.user(login);
    }

    // ---------------------------------------------------------------- consultants

    /** The consultants who passed review, in the order they were added. */
    private List<JsonObject> approved() {
        // A consultant row counts only when its user still exists and that user's
        // consultantAuthStatus is "4"; the user check comes first so s.user is not asked for a
        // missing login.
        return s.rows("consultant", c -> s.row("user", s(c, "userId")) != null && "4".equals(str(s.user(s(c, "userId")), "consultantAuthStatus")));
    }

    private JsonObject consultant(String login) {
        JsonObject u = user(login);
        // Workbench endpoints all pass through here, so a user without status "4" gets 200310 even
        // if a consultant row exists for them.
        if (!"4".equals(str(u, "consultantAuthStatus"))) throw new Store.Fail(200310, "您还不是认证顾问");
        return s.consultantOf(login, true);
    }

    private int useful(String login) {
        // The usefulCount shown everywhere: the sum of praises over all the user's answers, so one
        // answer praised by three users adds 3.
        return s.answersBy(login).stream().mapToInt(a -> s.praiseCount("ANSWER", s(a, "id"))).sum();
    }

    /**
     * Rows of the given table ("consultation" or "meet") addressed to this user; their count is
     * how many consultations or appointments the consultant received.
     */
    private List<JsonObject> toMe(String kind, String login) {
        return s.rows(kind, m -> login.equals(s(m, "toLogin")));
    }

    private List<JsonObject> schemesBy(String login) {
        return s.rows("scheme", m -> login.equals(s(m, "consultant")));
    }

    /**
     * A consultant without a profile yields an empty object, so the experience, otherInfo and
     * company lookups read from it instead of from null.
     */
    private JsonObject profile(JsonObject c) {
        return c.has("profile") ? c.getAsJsonObject("profile") : new JsonObject();
    }

    private String dictionaryName(String code, String id) {
        List<JsonObject> items = s.dictionaryItems(code);
        // Gives "" when the dictionary is unknown or no item has that id, so a profile with an
        // unset experience shows blank rather than failing.
        return items == null ? "" : items.stream().filter(i -> str(i, "id").equals(id)).map(i -> str(i, "name")).findFirst().orElse("");
    }

    private JsonObject counselorView(JsonObject c) {
        String login = s(c, "userId");
        JsonObject u = s.user(login), p = profile(c);
        JsonArray good = new JsonArray();
        // The direction's id is sent both as id and as tag.
        for (JsonObject g : s.goodAt(c)) good.add(o("id", s(g, "id"), "title", s(g, "title"), "logo", s(g, "logo"), "tag", s(g, "id")));
        int useful = useful(login);
        // youzhi is 1 as soon as any of the consultant's answers has a praise.
        return o("userId", login, "consultantName", s.consultantName(u, c), "consultantHeadImg", s.url(s(u, "avatar")),
                "cityName", str(c, "localArea"), "answerCount", s.answersBy(login).size(),
                "experience", dictionaryName("jiadao_consultant_introduce", str(p, "experience")), "otherInfo", str(p, "otherInfo"),
                "cosultationNum", toMe("consultation", login).size(), "meetedNum", toMe("meet", login).size(),
                "schemeNum", schemesBy(login).size(), "usefulCount", useful, "exist", 1, "youzhi", useful > 0 ? 1 : 0,
                "goodAtDirections", good);
    }

    private static boolean inCity(JsonObject c, String cityId) {
        // A null, empty or "all" city matches every consultant; otherwise the consultant's
        // localAreaId must equal it exactly.
        return cityId == null || cityId.isEmpty() || "all".equals(cityId) || str(c, "localAreaId").equals(cityId);
    }

    Object counselorTypes(String cityId) {
        List<JsonObject> here = approved().stream().filter(c -> inCity(c, cityId)).collect(Collectors.toList());
        JsonArray types = new JsonArray();
        // Directions follow the dictionary's order and are kept only when at least one consultant
        // in the city lists the item's value in goodAt, so a city with consultants only in one
        // field shows just that field.
        for (JsonObject item : s.dictionaryItems("jiadao_good_at")) {
            String value = str(item, "value");
            if (here.stream().anyMatch(c -> list(c, "goodAt").contains(value))) {
                JsonObject icon = ref().getAsJsonObject("goodAtIcons");
                // The same icon, looked up by the direction's value, serves as both icon and
                // iconLogo; a value without an entry in goodAtIcons gives whatever s.url makes of
                // the missing string.
                types.add(o("id", value, "name", str(item, "name"), "icon", s.url(str(icon, value)), "iconLogo", s.url(str(icon, value))));
            }
        }
        // exist is the string "0" when the city has no reviewed consultant at all, even though
        // types is then empty too.
        return o("exist", here.isEmpty() ? "0" : "1", "goodAtDirections", types);
    }

    /** Filters by city and field; distance needs a position the request doesn't carry, so it filters nothing. */
    Object counselors(JsonObject b) {
        // insuranceId is matched against the goodAt values directly; an empty id keeps every
        // field.
        String insurance = str(b, "insuranceId");
        List<JsonObject> all = approved().stream().filter(c -> inCity(c, str(b, "cityId")))
                .filter(c -> insurance.isEmpty() || list(c, "goodAt").contains(insurance))
                .map(this::counselorView).collect(Collectors.toList());
        String sort = str(b, "sortType");
        // Each comparator negates its key to sort descending. List.sort is stable, so equal keys
        // keep approved()'s order. Sort "1" reads the profile's experience through l(), so it
        // orders by the stored experience id, not by the dictionary name shown; any other or
        // missing sortType sorts by usefulCount.
        Comparator<JsonObject> order = switch (sort) {
            case "1" -> Comparator.comparingLong(v -> -l(profile(s.consultantOf(s(v, "userId"), false)), "experience"));
            case "2" -> Comparator.comparingInt(v -> -n(v, "schemeNum"));
            case "3" -> Comparator.comparingInt(v -> -n(v, "cosultationNum"));
            case "4" -> Comparator.comparingInt(v -> -n(v, "meetedNum"));
            default -> Comparator.comparingInt(v -> -n(v, "usefulCount"));
        };
        all.sort(order);
        // Paged with the request's own page and size, zero-based, rather than Store's fixed page
        // size.
        return page(all, s(b, "page"), s(b, "size"));
    }

    List<JsonObject> recommendCounselors() {
        List<JsonObject> all = approved().stream().map(this::counselorView).collect(Collectors.toList());
        all.sort(Comparator.comparingInt(v -> -n(v, "usefulCount")));
        // At most six consultants, most praised first; home shows the first four of them.
        return page(all, "0", "6");
    }

    /** The cities that have a reviewed consultant. */
    Object counselorCities() {
        // A linked set keeps each city once, in the order its first consultant appears;
        // consultants without a localAreaId are skipped.
        Set<String> ids = new LinkedHashSet<>();
        approved().forEach(c -> {
            if (!str(c, "localAreaId").isEmpty()) ids.add(str(c, "localAreaId"));
        });
        return ids.stream().map(id -> o("cityId", id, "cityName", s.city(id))).collect(Collectors.toList());
    }

    /** goodAt is a field's dictionary id or value; experience a "jiadao_consultant_introduce" id. */
    Object searchConsultants(String areaId, String page, String goodAt, String experience) {
        // A goodAt that matches a dictionary item's id or value is turned into that item's value,
        // which is what consultants store; an unmatched string is kept as given and simply matches
        // no one.
        String field = goodAt == null || goodAt.isEmpty() ? "" : s.dictionaryItems("jiadao_good_at").stream()
                .filter(i -> str(i, "id").equals(goodAt) || str(i, "value").equals(goodAt)).map(i -> str(i, "value")).findFirst().orElse(goodAt);
        List<JsonObject> all = approved().stream().filter(c -> inCity(c, areaId))
                .filter(c -> field.isEmpty() || list(c, "goodAt").contains(field))
                .filter(c -> experience == null || experience.isEmpty() || str(profile(c), "experience").equals(experience))
                .collect(Collectors.toList());
        // Unlike counselors, this pages with Store's fixed page size and returns the main-list
        // shape.
        return Store.page(all, page).stream().map(s::consultantMainView).collect(Collectors.toList());
    }

    /** Starts an online consultation; the reply carries the first message the app sends to the consultant. */
    Object consultContent(String login, String consultantLogin) {
        // user(login) runs first, so an anonymous request fails with 401 before the consultant is
        // checked.
        JsonObject u = user(login), c = s.consultantOf(consultantLogin, false);
        // Checks run in this order: consultant missing (code "3"), asking oneself ("1"),
        // consultant not reviewed ("2"); only when all pass is the consultation stored and code
        // "0" returned.
        if (c == null || s.row("user", consultantLogin) == null) return o("code", "3", "msg", "该顾问不存在");
        if (login.equals(consultantLogin)) return o("code", "1", "msg", "不能向自己发起咨询");
        if (!"4".equals(str(s.user(consultantLogin), "consultantAuthStatus"))) return o("code", "2", "msg", "该顾问尚未通过认证");
        s.insert("consultation", o("fromLogin", login, "toLogin", consultantLogin, "consultantId", s(c, "id"), "online", true));
        // The suggested first message names the first question rows() returns for this user;
        // without any question a generic greeting is used.
        JsonObject latest = s.rows("question", q -> login.equals(s(q, "createUser"))).stream().findFirst().orElse(null);
        // A user without a nickname is called "用户" followed by their login.
        String name = str(u, "nickName").isEmpty() ? "用户" + str(u, "login") : str(u, "nickName");
        String content = latest == null ? "您好，我是" + name + "，想向您咨询保险问题。"
                : "您好，我是" + name + "，想向您咨询：" + str(latest, "title");
        // The consultant also gets a personal message-centre entry (type "1", bizType "online")
        // whose bizId is the asking user's login.
        message(consultantLogin, "1", "online", login, login, name + "向您发起了在线咨询");
        return o("code", "0", "msg", "已发起咨询", "content", content);
    }

    // ---------------------------------------------------------------- workbench and customers

    Object consultantInfo(String login) {
        // consultant() both checks status "4" and supplies the row; the counts are computed afresh
        // on each call.
        JsonObject c = consultant(login), u = s.user(login);
        return o("id", s(c, "id"), "userId", login, "consultantName", s.consultantName(u, c), "avatar", s.url(s(u, "avatar")),
                "localArea", str(c, "localArea"), "description", str(u, "intro"), "schemeCount", schemesBy(login).size(),
                "consultCount", toMe("consultation", login).size(), "appointmentCount", toMe("meet", login).size(), "usefulCount", useful(login));
    }

    /** Customers in all, new appointments (last 24 hours), questions nobody answered yet, appointments, own answers. */
    Object workBench(String login) {
        // Called only for its check; the reply is built from counts below.
        consultant(login);
        // The window is the last 24 hours in milliseconds (86,400,000), measured against each
        // meet's createdAt.
        long dayAgo = System.currentTimeMillis() - 86400_000L;
        // noReplyCount counts every question in the store with no answer, not only questions
        // addressed to this consultant; customCount counts distinct users, so someone who both
        // booked and consulted counts once.
        return o("customCount", customers(login).size(), "unContactCount", toMe("meet", login).stream().filter(m -> l(m, "createdAt") > dayAgo).count(),
                "noReplyCount", s.rows("question", q -> s.answersOf(s(q, "id")).isEmpty()).size(),
                "meetingCount", toMe("meet", login).size(), "answerCount", s.answersBy(login).size());
    }

    Object myIndexInfo(String login) {
        JsonObject c = consultant(login), p = profile(c), main = s.consultantMainView(c);
        // Direction titles are joined with "、", e.g. "车险、寿险" for two directions.
        String goodAt = s.goodAt(c).stream().map(g -> str(g, "title")).collect(Collectors.joining("、"));
        return o("id", s(c, "id"), "userId", login, "experience", dictionaryName("jiadao_consultant_introduce", str(p, "experience")),
                "goodAtDirection", goodAt, "inauguralCompany", str(p, "inauguralCompany"),
                "serviceCustomer", dictionaryName("jiadao_consultant_consumers", str(p, "serviceCustomer")), "otherInfo", str(p, "otherInfo"),
                "onlineStartTime", l(main, "onlineStartTime"), "onlineStatus", n(main, "onlineStatus"));
    }

    private JsonObject productItem(JsonObject p, String login) {
        String id = s(p, "id");
        // schemeNum counts this consultant's schemes whose productIds include the product; other
        // consultants' schemes are not counted.
        long used = schemesBy(login).stream().filter(m -> list(m, "productIds").contains(id)).count();
        // insureType is translated through data.json's insuranceTypes map; a code not in the map
        // gives what str returns for a missing key.
        return o("id", id, "productName", str(p, "productName"), "companyName", str(p, "companyName"),
                "insureType", str(s.data.getAsJsonObject("insuranceTypes"), str(p, "insureType")), "schemeNum", used);
    }

    private List<JsonObject> products(String login) {
        return s.rows("product", p -> login.equals(s(p, "owner"))).stream().map(p -> productItem(p, login)).collect(Collectors.toList());
    }

    Object productList(String login, String page) {
        consultant(login);
        return Store.page(products(login), page);
    }

    /** A case is one of the consultant's recommended answers. */
    private List<JsonObject> cases(String login) {
        // readCount here is the answer's praise count; answers with recommendStatus other than 1
        // are left out.
        return s.answersBy(login).stream().filter(a -> n(a, "recommendStatus") == 1)
                .map(a -> o("id", s(a, "id"), "title", str(s.row("question", s(a, "quesId")), "title"), "readCount", s.praiseCount("ANSWER", s(a, "id"))))
                .collect(Collectors.toList());
    }

    Object caseList(String login, String page) {
        consultant(login);
        return Store.page(cases(login), page);
    }

    /** The first three products and cases. */
    Object productCase(String login) {
        consultant(login);
        List<JsonObject> products = products(login);
        List<JsonObject> cases = cases(login);
        // Example: 5 products and 2 cases give 3 products with productsMore 1, and both cases with
        // casesMore 0.
        return o("products", page(products, "0", "3"), "cases", page(cases, "0", "3"),
                "productsMore", products.size() > 3 ? 1 : 0, "casesMore", cases.size() > 3 ? 1 : 0);
    }

    /** Users whose customisation got one of my schemes accepted ("scheme"), who booked me ("meet"), who found my answers useful ("useful"). */
    private List<JsonObject> customerRows(String login, String type) {
        List<JsonObject> r = new ArrayList<>();
        // A null type becomes "" and so falls to the 400 branch, like any unknown type.
        switch (type == null ? "" : type) {
            // Only schemes marked isUsed 1 count, and a scheme whose customisation row has gone is
            // skipped.
            case "scheme" -> schemesBy(login).stream().filter(m -> n(m, "isUsed") == 1).forEach(m -> {
                JsonObject c = s.row("custom", s(m, "customId"));
                if (c != null) r.add(o("who", s(c, "userId"), "customId", s(c, "id"), "about", str(c, "iIdentityStr"), "at", l(m, "createdAt")));
            });
            case "meet" -> toMe("meet", login).forEach(m -> r.add(o("who", s(m, "fromLogin"), "at", l(m, "createdAt"))));
            // One row per praising user per answer, dated by the answer's creation, so a user who
            // praised two answers gives two rows here but is still one customer in customers().
            case "useful" -> s.answersBy(login).forEach(a -> s.praises.getOrDefault("ANSWER:" + s(a, "id"), Set.of()).forEach(who ->
                    r.add(o("who", who, "answerId", s(a, "id"), "about", str(s.row("question", s(a, "quesId")), "title"), "at", l(a, "createdAt")))));
            default -> throw new Store.Fail(400, "客户类型错误");
        }
        return r;
    }

    private Set<String> customers(String login) {
        Set<String> all = new LinkedHashSet<>();
        // Union of the three row types plus everyone who opened a consultation with the
        // consultant; the linked set drops repeats and keeps first-seen order.
        for (String type : new String[]{"scheme", "meet", "useful"}) customerRows(login, type).forEach(r -> all.add(s(r, "who")));
        toMe("consultation", login).forEach(m -> all.add(s(m, "fromLogin")));
        return all;
    }

    Object myCustomer(String login) {
        JsonObject c = consultant(login), u = s.user(login);
        // The three type counts are row counts and may hold one user several times, while allCount
        // is distinct users, so allCount can be smaller than their sum.
        return o("userId", login, "consultantName", s.consultantName(u, c), "consultantHeadImg", s.url(s(u, "avatar")),
                "applyCount", customerRows(login, "scheme").size(), "meetCount", customerRows(login, "meet").size(),
                "usefulCount", customerRows(login, "useful").size(), "allCount", customers(login).size());
    }

    Object customerList(String login, String type, String page) {
        consultant(login);
        List<JsonObject> rows = customerRows(login, type);
        // Newest first by the row's "at" time before paging.
        rows.sort(Comparator.comparingLong(r -> -l(r, "at")));
        return Store.page(rows, page).stream().map(r -> {
            JsonObject who = s.userSummary(s(r, "who"));
            String when = Store.time(l(r, "at"));
            // The id joins the user with the customisation or answer id, so one user with two
            // accepted schemes or two praised answers still gets distinct ids per row.
            return o("id", s(r, "who") + ":" + str(r, "customId") + str(r, "answerId"), "customId", s(r, "customId"), "answerId", s(r, "answerId"),
                    "quesDescribe", str(r, "about"), "applyTime", when, "createTime", when,
                    "createUserId", s(r, "who"), "createUserName", str(who, "nickName"), "createUserAvatar", s(who, "avatar"),
                    "userId", s(r, "who"), "userName", str(who, "nickName"), "userAvatar", s(who, "avatar"), "userPhone", str(who, "phoneNumber"));
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- home

    Object home(String viewer) {
        JsonArray banner = new JsonArray();
        // Banners are copied and their image and link made absolute by bannerView.
        refList("homeBanners").forEach(b -> banner.add(bannerView(b)));
        JsonObject live = s.featuredLive();
        // online holds the featured live classroom or is empty; classroom lists up to four
        // classrooms that are not live, so the two never repeat one another.
        List<JsonObject> online = live == null ? List.of() : List.of(s.classroomView(live, viewer));
        List<JsonObject> classrooms = s.rows("classroom", c -> !Store.isLive(c)).stream().limit(4).map(c -> s.classroomView(c, viewer)).collect(Collectors.toList());
        List<JsonObject> counselors = recommendCounselors();
        JsonObject family = null;
        int unread = 0;
        // An anonymous viewer gets family as null and a messageCount of 0.
        if (viewer != null) {
            int score = n(s.user(viewer), "familyScore");
            family = o("score", score, "evaluFlag", s.row("evaluation", viewer) != null);
            // Only notices with read set to false are counted; stored messages in the "message"
            // table are not included.
            unread = s.rows("notice", m -> viewer.equals(s(m, "login")) && !m.get("read").getAsBoolean()).size();
        }
        return o("banner", banner, "online", online, "classroom", classrooms, "consultant", counselors.stream().limit(4).collect(Collectors.toList()),
                "headlines", page(headlines(), "0", "3"), "family", family, "messageCount", unread);
    }

    Object familyScore(String login) {
        JsonObject u = user(login);
        // The score is sent as a string under the key "sore".
        return o("familyName", str(u, "fullName"), "sore", String.valueOf(n(u, "familyScore")), "avatar", s.url(s(u, "avatar")));
    }

    /** My customisations with the count and the consultants' pictures of the schemes they got. */
    Object myCustoms(String login) {
        user(login);
        return s.rows("custom", c -> login.equals(s(c, "userId"))).stream().map(c -> {
            // Every scheme made for this customisation counts, accepted or not; consultants'
            // avatars are deduplicated, so two schemes from one consultant show one picture.
            List<JsonObject> schemes = s.rows("scheme", m -> s(c, "id").equals(s(m, "customId")));
            List<String> images = schemes.stream().map(m -> s(s.userSummary(s(m, "consultant")), "avatar")).distinct().collect(Collectors.toList());
            return o("customerId", s(c, "id"), "schemeCount", String.valueOf(schemes.size()), "identity", str(c, "iIdentityStr"),
                    "consultantImages", images, "insureType", list(c, "insureTypeStr"));
        }).collect(Collectors.toList());
    }

    private List<JsonObject> headlines() {
        // Each headline is copied and its image and link made absolute, so callers get
        // ready-to-use URLs.
        return refList("headlines").stream().map(h -> {
            JsonObject v = h.deepCopy();
            v.addProperty("imgUrl", s.url(s(h, "imgUrl")));
            v.addProperty("linkUrl", absolute(str(h, "linkUrl")));
            return v;
        }).collect(Collectors.toList());
    }

    Object headlines(String page) {
        return Store.page(headlines(), page);
    }

    /** Type 1: the terms grouped by category, size categories a page ({keys, data}); else the terms matching keyword. */
    Object nouns(String type, String page, String size, String keyword) {
        List<JsonObject> all = refList("nouns");
        if ("1".equals(type)) {
            // Categories are numbered in the order they first appear among the terms. Example:
            // categories A, B, C with size "2", page "0" give keys [A, B] and data holding all
            // terms of A and of B, however many.
            List<String> keys = all.stream().map(x -> str(x, "category")).distinct().collect(Collectors.toList());
            List<String> shown = page(keys, page, size);
            JsonObject data = new JsonObject();
            for (String k : shown) data.add(k, Store.GSON.toJsonTree(all.stream().filter(x -> str(x, "category").equals(k)).collect(Collectors.toList())));
            return o("keys", shown, "data", data);
        }
        // Other types search: Chinese name or keyword by plain containment, English name
        // case-insensitively; a null or blank keyword fails with 200501.
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) throw new Store.Fail(200501, "请输入要搜索的名词");
        return page(all.stream().filter(x -> str(x, "cnName").contains(k) || str(x, "enName").toLowerCase().contains(k.toLowerCase())
                || str(x, "keyword").contains(k)).collect(Collectors.toList()), page, size);
    }

    /** The share text of an H5 page: its own entry, else the headline the page shows. */
    Object article(String pageName) {
        JsonElement e = ref().getAsJsonObject("articles").get(pageName);
        if (e != null) {
            // An entry under "later.articles" wins; its thumbnail is made absolute on a copy.
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("thumbnailUrl", s.url(s(a, "thumbnailUrl")));
            return a;
        }
        JsonObject h = headlines().stream().filter(x -> str(x, "id").equals(pageName)).findFirst()
                .orElseThrow(() -> new Store.Fail(200502, "没有该页面的分享信息"));
        // The headline's imgUrl has already been made absolute by headlines(), so it is not passed
        // through s.url again.
        return o("title", str(h, "title"), "description", str(h, "content"), "thumbnailUrl", s(h, "imgUrl"));
    }

    Object image(String code) {
        JsonElement e = ref().getAsJsonObject("images").get(code);
        // An unknown code fails with 200503 rather than returning an empty icon.
        if (e == null) throw new Store.Fail(200503, "图片不存在");
        return o("icon", s.url(e.getAsString()));
    }

    Object oneToOne() {
        JsonObject r = ref().getAsJsonObject("oneToOne");
        JsonArray tips = new JsonArray();
        // Tips are looked up by code through tipView, so codes missing from "later.tips" come from
        // Store's tips.
        list(r, "tips").forEach(code -> tips.add(tipView(code)));
        JsonArray consultant = new JsonArray(), safeguard = new JsonArray();
        r.getAsJsonArray("consultant").forEach(b -> consultant.add(bannerView(b.getAsJsonObject())));
        r.getAsJsonArray("safeguard").forEach(b -> safeguard.add(bannerView(b.getAsJsonObject())));
        return o("tips", tips, "consultant", consultant, "safeguard", safeguard);
    }

    Object userType(String login, String type) {
        // Only "A", "B" or "C" are accepted, and the check comes before login, so a bad type fails
        // with 100410 even for an anonymous request.
        if (!List.of("A", "B", "C").contains(type)) throw new Store.Fail(100410, "请选择身份");
        // The type is set on the object s.user returns for the login.
        user(login).addProperty("userType", type);
        return "设置成功";
    }

    Object answers(String topicId, String page) {
        // Answers are paged with Store's fixed page size before being turned into views.
        return Store.page(s.rows("answer", a -> Store.hasTopic(a, topicId)), page).stream().map(s::answerView).collect(Collectors.toList());
    }

    Object classrooms(String status, String page, String topicId, String viewer) {
        // A null or empty status keeps classrooms of every status; the topic filter is applied
        // either way.
        return Store.page(s.rows("classroom", c -> (status == null || status.isEmpty() || str(c, "classroomStatus").equals(status))
                && Store.hasTopic(c, topicId)), page).stream().map(c -> s.classroomView(c, viewer)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- message centre

    private void message(String to, String type, String bizType, String bizId, String from, String content) {
        // The sender's nickname is copied into extras when the message is stored, so a later
        // nickname change is not reflected there.
        JsonObject sender = s.userSummary(from);
        s.insert("message", o("login", to, "type", type, "bizType", bizType, "bizId", bizId, "content", content,
                "sendUserId", from, "extras", o("userName", str(sender, "nickName"))));
    }

    /** A notice of the question-and-answer part as a message-centre item (type 1 personal, 0 system). */
    private JsonObject fromNotice(JsonObject m) {
        String type = str(m, "dataType");
        // Types not handled here yield null, as does an answer notice whose answer row is gone;
        // messages() drops those.
        return switch (type) {
            case "JDANSWER" -> {
                JsonObject a = s.row("answer", s(m, "answerId"));
                if (a == null) yield null;
                JsonObject by = s.userSummary(s(a, "createUser"));
                yield o("type", "1", "bizType", "answer", "bizId", s(a, "id"), "sendUserId", s(by, "login"),
                        "content", str(by, "nickName") + "回答了您的问题：" + str(s.row("question", s(a, "quesId")), "title"), "createdAt", l(m, "createdAt"));
            }
            case "NOTIFYCONSULT" -> {
                // For an appointment the bizId is the booker's phone number, so the app can call
                // them.
                JsonObject from = s.userSummary(s(s.row("meet", s(m, "meetId")), "fromLogin"));
                yield o("type", "1", "bizType", "appointmemt", "bizId", str(from, "phoneNumber"), "sendUserId", s(from, "login"),
                        "content", str(from, "nickName") + "约见了您，请尽快电话联系", "createdAt", l(m, "createdAt"));
            }
            case "JDCOINFLOW" -> {
                JsonObject f = s.row("coinflow", s(m, "flowId"));
                // Coin notices are system items (type "0") and carry no sender.
                yield o("type", "0", "bizType", "coins", "bizId", s(m, "questionId"),
                        "content", str(f, "describe") + "，获得" + n(f, "coins") + "保币", "createdAt", l(m, "createdAt"));
            }
            case "REPORT" -> o("type", "0", "bizType", "report", "bizId", s(m, "contentId"), "content", "您的举报已受理：" + str(m, "content"),
                    "createdAt", l(m, "createdAt"));
            default -> null;
        };
    }

    Object messages(String login, String type, String page) {
        user(login);
        // Messages stored by message() and notices turned into items are merged into one list
        // before filtering, so both sources page together.
        List<JsonObject> all = new ArrayList<>(s.rows("message", m -> login.equals(s(m, "login"))));
        for (JsonObject m : s.rows("notice", x -> login.equals(s(x, "login")))) {
            JsonObject v = fromNotice(m);
            if (v != null) all.add(v);
        }
        // A null type shows personal items ("1"); "0" shows system items.
        all.removeIf(m -> !str(m, "type").equals(type == null ? "1" : type));
        all.sort(Comparator.comparingLong(m -> -l(m, "createdAt")));
        return Store.page(all, page).stream().map(m -> {
            // System items have no sendUserId, so their avatar and sender name come out empty.
            JsonObject from = m.has("sendUserId") ? s.userSummary(s(m, "sendUserId")) : null;
            return o("bizType", s(m, "bizType"), "bizId", s(m, "bizId"), "content", str(m, "content"), "createTime", Store.time(l(m, "createdAt")),
                    "sendUserId", s(m, "sendUserId"), "sendUserImg", from == null ? "" : s(from, "avatar"),
                    "extras", o("userName", from == null ? "" : str(from, "nickName")));
        }).collect(Collectors.toList());
    }

    /** The user's consultations, asked or received, newest first. */
    Object imHistory(String login, String userId, String page) {
        // An empty or missing userId means the caller's own history; any other user fails with
        // 403.
        String who = userId == null || userId.isEmpty() ? login : userId;
        if (!who.equals(login)) throw new Store.Fail(403, "只能查看自己的咨询记录");
        // Consultations the user opened and those addressed to them are both listed.
        List<JsonObject> all = s.rows("consultation", m -> who.equals(s(m, "fromLogin")) || who.equals(s(m, "toLogin")));
        return Store.page(all, page).stream().map(m -> o("id", s(m, "id"), "fromUser", s.userSummary(s(m, "fromLogin")),
                "toUser", s.userSummary(s(m, "toLogin")), "createTime", Store.time(l(m, "createdAt")))).collect(Collectors.toList());
    }
}
