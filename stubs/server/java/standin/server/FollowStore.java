// Stands in for the app's server: the follow lists of "my attention" (the people one follows and
// one's fans). The follow pairs live in Store's tables under "follow", seeded from data.json's
// "follows"; each person is listed in the consultant list's shape.
package standin.server;

import static standin.server.Store.l;
import static standin.server.Store.o;
import static standin.server.Store.s;
import static standin.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.stream.Collectors;

final class FollowStore {
    private final Store s;

    FollowStore(Store store) {
        this.s = store;
        for (JsonElement e : store.data.getAsJsonArray("follows")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("createdAt", store.startedAt - l(row, "minutesAgo") * 60_000L);
            store.insert("follow", row);
        }
    }

    /** The people the user follows, latest first. */
    Object attentions(String login, String page) {
        return Store.page(s.rows("follow", f -> login.equals(s(f, "follower"))), page).stream()
                .map(f -> person(s(f, "followee"))).collect(Collectors.toList());
    }

    /** The people who follow the user, latest first. */
    Object fans(String login, String page) {
        return Store.page(s.rows("follow", f -> login.equals(s(f, "followee"))), page).stream()
                .map(f -> person(s(f, "follower"))).collect(Collectors.toList());
    }

    /** A consultant as the consultant list shows one; anyone else by name, avatar and answers. */
    private JsonObject person(String login) {
        JsonObject c = s.consultantOf(login, false);
        if (c != null && s.row("user", login) != null) return s.consultantMainView(c);
        JsonObject u = s.userSummary(login);
        String name = str(u, "nickName").isEmpty() ? str(u, "phoneNumber").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") : str(u, "nickName");
        int useful = s.answersBy(login).stream().mapToInt(a -> s.praiseCount("ANSWER", s(a, "id"))).sum();
        return o("id", login, "userId", login, "consultantName", name, "consultantHead", str(u, "avatar"), "consultantHeadImg", str(u, "avatar"),
                "introduce", str(u, "intro"), "localArea", "", "consultantAuthStatus", str(u, "consultantAuthStatus"),
                "answerCount", s.answersBy(login).size(), "usefulCount", useful, "onlineStatus", 1, "onlineStartTime", 0,
                "goodAtDirections", new JsonArray());
    }
}
