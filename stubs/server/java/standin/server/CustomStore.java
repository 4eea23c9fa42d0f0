// Stands in for the app's server: the insurance customisation endpoints (questionnaire, my
// customisations, the schemes consultants write for them, accepting one) and the consultant's
// products and design plans. Kept in Store's tables ("custom", "scheme", "product") next to its
// users, consultants, cities, insurance types and questionnaire steps.
package standin.server;

import static standin.server.Store.list;
import static standin.server.Store.n;
import static standin.server.Store.o;
import static standin.server.Store.s;
import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers each endpoint from JSON rows kept in Store and builds the view objects the app reads; a
 * broken rule throws Store.Fail with a numeric code and a message. Listing a customisation's
 * schemes as its owner marks them read, which the unread count depends on and which saving a plan
 * undoes.
 */
final class CustomStore {
    static final int DAILY_CUSTOMS = 3;
    private final Store s;

    CustomStore(Store store) {
        this.s = store;
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject custom(String id) {
        JsonObject c = s.row("custom", id);
        if (c == null) throw new Store.Fail(300404, "定制不存在");
        return c;
    }

    private JsonObject scheme(String id) {
        JsonObject m = s.row("scheme", id);
        if (m == null) throw new Store.Fail(300405, "方案不存在");
        return m;
    }

    private void mustBeConsultant(String login) {
        if (!"4".equals(s(s.user(login), "consultantAuthStatus"))) throw new Store.Fail(300040, "通过顾问认证后才能出方案");
    }

    private String typeName(String code) {
        return str(s.data.getAsJsonObject("insuranceTypes"), code);
    }

    private static boolean today(long ms) {
        return LocalDate.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).equals(LocalDate.now());
    }

    private List<JsonObject> schemesOf(String customId) {
        return s.rows("scheme", m -> customId.equals(s(m, "customId")));
    }

    private static int money(String v, String what) {
        try {
            int r = Integer.parseInt(v == null ? "" : v.trim());
            if (r >= 0) return r;
        } catch (NumberFormatException ignored) {
        }
        throw new Store.Fail(300041, "请输入整数的" + what);
    }

    private JsonObject listView(JsonObject c) {
        JsonObject u = s.userSummary(s(c, "userId"));
        // A customer without a nickname is still named: the consultants' list tells its rows from its header by the name.
        return o("id", s(c, "id"), "userName", str(u, "nickName").isEmpty() ? "用户" + s(c, "userId") : str(u, "nickName"), "userAvatar", s(u, "avatar"),
                "iIdentityStr", str(c, "iIdentityStr"), "schemeNum", schemesOf(s(c, "id")).size());
    }

    private JsonObject detailView(JsonObject c) {
        JsonObject v = listView(c);
        for (String k : new String[]{"budget", "hCredit", "hIncome", "iAge", "genderStr", "iSocialSecurityStr", "score"}) v.addProperty(k, str(c, k));
        v.add("insureTypeStr", Store.GSON.toJsonTree(list(c, "insureTypeStr")));
        v.addProperty("createTime", Store.time(Store.l(c, "createdAt")));
        v.addProperty("userId", s(c, "userId"));
        return v;
    }

    private JsonObject schemeView(JsonObject m, String viewer) {
        JsonObject c = s.row("custom", s(m, "customId"));
        if (c != null && s(c, "userId").equals(viewer)) m.addProperty("read", true);
        JsonObject consultant = s.userSummary(s(m, "consultant"));
        return o("id", s(m, "id"), "customId", s(m, "customId"),
                "customUserName", c == null ? "" : str(s.userSummary(s(c, "userId")), "nickName"),
                "consultantUserId", s(m, "consultant"), "consultantUserName", str(consultant, "nickName"),
                "consultAvatar", s(consultant, "avatar"), "description", str(m, "description"), "fee", str(m, "fee"),
                "isUsed", n(m, "isUsed"));
    }

    private JsonObject productView(JsonObject p) {
        return o("productId", s(p, "id"), "productName", str(p, "productName"), "productPremium", str(p, "productPremium"),
                "guaranteeTypeName", typeName(str(p, "insureType")), "companyName", str(p, "companyName"));
    }

    // ---------------------------------------------------------------- the customer's side

    Object quota(String login) {
        return String.valueOf(s.rows("custom", c -> login.equals(s(c, "userId")) && today(Store.l(c, "createdAt"))).size());
    }

    Object unread(String login) {
        int unread = 0;
        for (JsonObject c : s.rows("custom", c -> login.equals(s(c, "userId"))))
            for (JsonObject m : schemesOf(s(c, "id"))) if (!m.has("read")) unread++;
        return String.valueOf(unread);
    }

    /** The step of any ask type with this id, or null. */
    private JsonObject step(String id) {
        for (Map.Entry<String, JsonElement> t : s.data.getAsJsonObject("askTypes").entrySet())
            for (JsonElement e : t.getValue().getAsJsonObject().getAsJsonArray("steps"))
                if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private String optionName(JsonObject step, String val) {
        if ("TOPIC".equals(s(step, "itemSource"))) {
            for (JsonElement t : s.data.getAsJsonArray("topics"))
                if (str(t.getAsJsonObject(), "id").equals(val)) return str(t.getAsJsonObject(), "title");
        } else if (step.has("stepItems")) {
            for (JsonElement e : step.getAsJsonObject("stepItems").getAsJsonArray("askStepOptions")) {
                JsonObject op = e.getAsJsonObject();
                if (str(op, "id").equals(val)) return str(op, "optionName");
                if (op.has("childOption"))
                    for (JsonElement c : op.getAsJsonArray("childOption"))
                        if (str(c.getAsJsonObject(), "id").equals(val)) return str(c.getAsJsonObject(), "optionName");
            }
        }
        throw new Store.Fail(300032, "选项不存在");
    }

    /** Stores the answered questionnaire as a customisation, each answer under the field its step asks for. */
    Object submit(String login, JsonArray params) {
        if (Integer.parseInt((String) quota(login)) >= DAILY_CUSTOMS) throw new Store.Fail(300035, "定制次数已用完，请明天再来");
        JsonObject c = o("userId", login, "answers", new JsonArray());
        List<String> types = new ArrayList<>();
        // The later steps' titles name the person chosen in the first (%s), as the questionnaire screens fill them.
        String person = "";
        for (JsonElement e : params) {
            JsonObject p = e.getAsJsonObject();
            JsonObject step = step(str(p, "stepId"));
            if (step == null) throw new Store.Fail(300031, "问卷步骤不存在");
            List<String> values = new ArrayList<>();
            if (!str(p, "textVal").isEmpty()) values.add(str(p, "textVal"));
            if (p.has("radioVal") && p.get("radioVal").isJsonObject()) {
                JsonObject radio = p.getAsJsonObject("radioVal");
                String name = optionName(step, str(radio, "val"));
                if (c.getAsJsonArray("answers").isEmpty()) person = name;
                JsonObject child = radio.has("childVal") && radio.get("childVal").isJsonObject() ? radio.getAsJsonObject("childVal") : null;
                values.add(child == null ? name : name + "（" + optionName(step, str(child, "val")) + "）");
            }
            for (String v : list(p, "checkVal")) values.add(optionName(step, v));
            if (values.isEmpty()) continue;
            String title = str(step, "stepTitle").replace("%s", person), value = String.join("、", values);
            c.getAsJsonArray("answers").add(o("title", title, "value", value));
            if (title.contains("为谁")) c.addProperty("iIdentityStr", value);
            else if (title.contains("年龄") || title.contains("多大")) c.addProperty("iAge", value);
            else if (title.contains("性别")) c.addProperty("genderStr", value);
            else if (title.contains("收入")) c.addProperty("hIncome", value);
            else if (title.contains("负债") || title.contains("贷款")) c.addProperty("hCredit", value);
            else if (title.contains("社保")) c.addProperty("iSocialSecurityStr", value);
            else if (title.contains("预算") || title.contains("保费")) c.addProperty("budget", value);
            else types.addAll(values);
        }
        if (c.getAsJsonArray("answers").isEmpty()) throw new Store.Fail(300030, "请完成定制问卷");
        c.add("insureTypeStr", Store.GSON.toJsonTree(types));
        int score = n(s.user(login), "familyScore");
        c.addProperty("score", score > 0 ? String.valueOf(score) : "");
        s.insert("custom", c);
        return o("code", "0", "msg", "定制已提交，顾问会尽快为您出方案", "content", s(c, "id"));
    }

    Object customList(String page) {
        return Store.page(s.rows("custom", c -> true), page).stream().map(this::listView).toList();
    }

    Object myCustoms(String login, String page) {
        return Store.page(s.rows("custom", c -> login.equals(s(c, "userId"))), page).stream().map(this::listView).toList();
    }

    Object customDetail(String id) {
        return detailView(custom(id));
    }

    Object schemesOfCustom(String customId, String page, String viewer) {
        custom(customId);
        return Store.page(schemesOf(customId), page).stream().map(m -> schemeView(m, viewer)).toList();
    }

    Object schemeDetail(String id, String viewer) {
        return schemeView(scheme(id), viewer);
    }

    Object accept(String login, String id) {
        JsonObject m = scheme(id);
        if (!login.equals(s(custom(s(m, "customId")), "userId"))) throw new Store.Fail(300042, "只能采纳自己定制的方案");
        if (schemesOf(s(m, "customId")).stream().anyMatch(x -> n(x, "isUsed") == 1)) throw new Store.Fail(300043, "您已采纳过方案");
        m.addProperty("isUsed", 1);
        return s(m, "id");
    }

    /** The phone of the other side of a scheme: a customer and a consultant who wrote a scheme for them. */
    Object phone(String login, String userId) {
        boolean linked = s.rows("scheme", m -> {
            JsonObject c = s.row("custom", s(m, "customId"));
            String owner = c == null ? null : s(c, "userId");
            return login.equals(owner) && userId.equals(s(m, "consultant")) || userId.equals(owner) && login.equals(s(m, "consultant"));
        }).size() > 0;
        if (!linked) throw new Store.Fail(300050, "无法获取对方的联系电话");
        return o("phoneNumber", str(s.user(userId), "phoneNumber"));
    }

    // ---------------------------------------------------------------- the consultant's side

    Object schemeTotal() {
        return String.valueOf(s.rows("scheme", m -> true).size());
    }

    Object recommendCities() {
        List<JsonObject> r = new ArrayList<>();
        s.data.getAsJsonObject("cities").entrySet().forEach(e -> r.add(o("cityId", e.getKey(), "cityName", e.getValue().getAsString())));
        return r;
    }

    private boolean inCity(JsonObject c, String cityId) {
        String own = s(s.user(s(c, "userId")), "cityId");
        return own == null || cityId == null || cityId.isEmpty() || own.equals(cityId);
    }

    /** "全部" (id "0", as the app asks for it) first, then each other insurance type some customisation of the city asks for. */
    Object guaranteeTypes(String cityId) {
        List<JsonObject> r = new ArrayList<>();
        r.add(o("guaranteeTypeId", "0", "guaranteeTypeName", "全部", "iconUrl", s.url(str(s.data.getAsJsonObject("custom"), "allTypesIcon"))));
        List<JsonObject> customs = s.rows("custom", c -> inCity(c, cityId));
        for (Map.Entry<String, JsonElement> t : s.data.getAsJsonObject("insuranceTypes").entrySet()) {
            String name = t.getValue().getAsString();
            if (!"0".equals(t.getKey()) && customs.stream().anyMatch(c -> list(c, "insureTypeStr").stream().anyMatch(x -> x.contains(name) || name.contains(x))))
                r.add(o("guaranteeTypeId", t.getKey(), "guaranteeTypeName", name,
                        "iconUrl", s.url(str(s.data.getAsJsonObject("custom").getAsJsonObject("typeIcons"), t.getKey()))));
        }
        return r;
    }

    Object customsOfCity(JsonObject b) {
        String typeId = str(b, "guaranteeTypeId"), name = typeId.isEmpty() || "0".equals(typeId) ? null : typeName(typeId);
        List<JsonObject> all = s.rows("custom", c -> inCity(c, s(b, "cityId"))
                && (name == null || list(c, "insureTypeStr").stream().anyMatch(x -> x.contains(name) || name.contains(x))));
        return Store.page(all, str(b, "page")).stream().map(c -> {
            JsonObject v = listView(c);
            v.remove("schemeNum");
            return v;
        }).toList();
    }

    Object mySchemes(String login, String page) {
        return Store.page(s.rows("scheme", m -> login.equals(s(m, "consultant"))), page).stream().map(m -> schemeView(m, login)).toList();
    }

    Object putScheme(String login, JsonObject b) {
        mustBeConsultant(login);
        custom(str(b, "customId"));
        if (str(b, "description").trim().length() < 30) throw new Store.Fail(300044, "请输入30字以上的套餐描述");
        int fee = money(str(b, "fee"), "套餐总费用");
        return s(s.insert("scheme", o("customId", str(b, "customId"), "consultant", login, "description", str(b, "description").trim(),
                "fee", String.valueOf(fee), "isUsed", 0, "productIds", new JsonArray())), "id");
    }

    // ---------------------------------------------------------------- products and design plans

    Object insureTypes() {
        List<JsonObject> r = new ArrayList<>();
        s.data.getAsJsonObject("insuranceTypes").entrySet().forEach(e -> r.add(o("insureTypeCode", e.getKey(), "insureTypeName", e.getValue().getAsString())));
        return r;
    }

    Object products(String login, String page) {
        return Store.page(s.rows("product", p -> login.equals(s(p, "owner"))), page).stream().map(this::productView).toList();
    }

    private JsonObject product(String login, String id) {
        JsonObject p = s.row("product", id);
        if (p == null || !login.equals(s(p, "owner"))) throw new Store.Fail(300406, "产品不存在");
        return p;
    }

    /** With an id: that product's premium; without: a new product. */
    Object saveProduct(String login, JsonObject b) {
        mustBeConsultant(login);
        if (!str(b, "id").isEmpty()) {
            JsonObject p = product(login, str(b, "id"));
            p.addProperty("productPremium", String.valueOf(money(str(b, "insuranceFee"), "保费")));
            return o("productId", s(p, "id"));
        }
        if (str(b, "productName").trim().isEmpty()) throw new Store.Fail(300045, "请输入产品名称");
        if (typeName(str(b, "insureType")).isEmpty()) throw new Store.Fail(300046, "请选择保障类型");
        if (str(b, "introduction").trim().length() < 10) throw new Store.Fail(300047, "请详细的描述产品的特色和保额");
        JsonObject p = s.insert("product", o("owner", login, "productName", str(b, "productName").trim(), "companyId", str(b, "companyId"),
                "companyName", str(b, "companyName"), "insureType", str(b, "insureType"), "introduction", str(b, "introduction").trim(),
                "purchaseLink", str(b, "purchaseLink"), "productPremium", str(b, "insuranceFee")));
        return o("productId", s(p, "id"));
    }

    Object deleteProduct(String login, String id) {
        product(login, id);
        s.table("product").remove(id);
        return id;
    }

    /** What a consultant designing a plan sees: the customisation, and the plan saved before if any. */
    Object planDetail(String login, JsonObject b) {
        mustBeConsultant(login);
        JsonObject c = custom(str(b, "customId"));
        JsonObject u = s.userSummary(s(c, "userId"));
        int score = n(s.user(s(c, "userId")), "familyScore");
        String cityId = s(s.user(s(c, "userId")), "cityId");
        JsonObject r = o("customizeAvatar", s(u, "avatar"), "customizeUserName", str(u, "nickName"), "whoCustomize", str(c, "iIdentityStr"),
                "customizeCityId", cityId, "customizeCityName", cityId == null ? "" : s.city(cityId),
                "familyIncome", str(c, "hIncome"), "familyDebt", str(c, "hCredit"),
                "familyExponent", score > 0 ? String.valueOf(score) : "", "riskDegree", score == 0 ? "" : score < 60 ? "风险较高" : score < 80 ? "风险中等" : "风险较低",
                "insuredFullInfo", String.join("，", List.of(str(c, "iIdentityStr"), str(c, "genderStr"), str(c, "iAge"), str(c, "iSocialSecurityStr")).stream().filter(x -> !x.isEmpty()).toList()),
                "gender", str(c, "genderStr"), "age", str(c, "iAge"), "iSocialSecurity", str(c, "iSocialSecurityStr"),
                "premiumBudget", str(c, "budget"), "guaranteeTypes", list(c, "insureTypeStr"), "products", new JsonArray());
        String schemeId = str(b, "schemeId");
        if (!schemeId.isEmpty()) {
            JsonObject m = scheme(schemeId);
            if (!login.equals(s(m, "consultant"))) throw new Store.Fail(300405, "方案不存在");
            r.addProperty("description", str(m, "description"));
            JsonArray products = new JsonArray();
            for (String id : list(m, "productIds")) if (s.row("product", id) != null) products.add(productView(s.row("product", id)));
            r.add("products", products);
        }
        return r;
    }

    /** Saves the plan (the chosen products, their premiums summed as its fee) and answers its id. */
    Object savePlan(String login, JsonObject b) {
        mustBeConsultant(login);
        String customId = str(b, "customId");
        custom(customId);
        List<String> ids = list(b, "productIds");
        if (ids.isEmpty()) throw new Store.Fail(300048, "请选择产品");
        if (str(b, "description").trim().length() < 30) throw new Store.Fail(300049, "请输入30字以上的专业建议");
        int fee = 0;
        for (String id : ids) {
            String premium = str(product(login, id), "productPremium");
            if (!premium.isEmpty()) fee += money(premium, "保费");
        }
        JsonObject m = str(b, "schemeId").isEmpty()
                ? schemesOf(customId).stream().filter(x -> login.equals(s(x, "consultant"))).findFirst().orElse(null)
                : scheme(str(b, "schemeId"));
        if (m != null && (!login.equals(s(m, "consultant")) || !customId.equals(s(m, "customId")))) throw new Store.Fail(300405, "方案不存在");
        if (m == null) m = s.insert("scheme", o("customId", customId, "consultant", login, "isUsed", 0));
        m.addProperty("description", str(b, "description").trim());
        m.addProperty("fee", String.valueOf(fee));
        m.add("productIds", Store.GSON.toJsonTree(ids));
        m.remove("read");
        return s(m, "id");
    }
}
