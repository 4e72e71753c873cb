// The stand-in backend: the library (columns, articles and materials, serials, personal library) and its per-class control.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static server.Store.first;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;
import static server.Store.where;

class LibraryRoutes {
    static final int ARTICLES = 100, MATERIALS = 110, PERSONAL = 120, SERIALS = 99;
    static final int CONTROL_COLUMN = 1, CONTROL_SERIAL = 2;

    static void register(StubServer srv) {
        Store st = srv.store;

        srv.on("GET", "/api/v2/collect/([0-9]+)/library/home", r -> {
            JsonObject u = st.user(l(r.g[1]));
            JsonObject o = new JsonObject();
            o.add("articleLibrary", columns(st, u, ARTICLES));
            o.add("materialLibrary", columns(st, u, MATERIALS));
            o.add("personalLibrary", columns(st, u, PERSONAL));
            o.add("tagOutputDTOS", StubServer.array(tags(st, u)));
            return o;
        });
        srv.on("GET", "/api/v2/column/([0-9]+)", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.columns) {
                JsonObject o = new JsonObject();
                o.addProperty("name", s(c, "questionSubTypeName"));
                o.addProperty("articleLevel", i(c, "questionSubType"));
                out.add(o);
            }
            return StubServer.array(out);
        });
        srv.on("GET", "/api/v1/collect/category", r -> StubServer.array(where(st.categories,
                c -> r.i("categoryType") == 0 || i(c, "categoryType") == r.i("categoryType"))));

        // column articles: search and paging by page number
        StubServer.Handler search = r -> StubServer.page(r, st.libraryViews(search(st, r), r.l("userId")), "questionArticleResponseList");
        srv.on("POST", "/api/v3/column/articles", search);
        srv.on("GET", "/api/v3/column/articles", search);
        srv.on("GET", "/api/v1/material/getColumnDatas", search);
        srv.on("GET", "/api/v1/article/recommend", r -> {
            List<JsonObject> l = where(st.library, x -> i(x, "recommendType") > 0);
            return StubServer.page(r, st.libraryViews(l, r.l("userId")), "questionArticleResponseList");
        });
        srv.on("GET", "/api/v1/collect/recent/article", r -> {
            long uid = r.l("userId");
            List<String> ids = Store.newest(where(st.reads, x -> l(x, "userId") == uid), "time").stream()
                    .map(x -> s(x, "articleId")).distinct().collect(Collectors.toList());
            List<JsonObject> l = new ArrayList<>();
            for (String id : ids) {
                JsonObject x = first(st.library, "questionId", id);
                if (x != null) l.add(x);
            }
            return StubServer.page(r, st.libraryViews(l, uid), "questionArticleResponseList");
        });
        // page turning from an item: rangeType 1 >, 2 >=, 3 <, 4 <= the given one; orderType 1 descending
        srv.on("GET", "/api/v4/column/articles", r -> turn(st, r, where(st.library, x -> i(x, "questionUserType") == r.i("questionUserType")
                && i(x, "questionSubType") == r.i("questionSubType")), "questionId", r.s("questionId"), r.l("userId")));
        srv.on("GET", "/api/v1/library/serialize/detail", r -> {
            List<JsonObject> l = where(st.library, x -> s(x, "tagCode").equals(r.s("tagCode")));
            l.sort((a, b) -> i(a, "tagCodeIndex") - i(b, "tagCodeIndex"));
            JsonObject from = first(l, "tagCodeIndex", r.s("tagCodeIndex"));
            return turn(st, r, l, "questionId", from == null ? "" : s(from, "questionId"), 0);
        });

        // the user's own library (items the user created or collected as personal)
        StubServer.Handler mine = r -> {
            long uid = r.l("userId");
            List<JsonObject> l = where(st.library, x -> i(x, "questionUserType") == PERSONAL && l(x, "createUserId") == uid
                    && s(x, "title").contains(r.s("content")));
            return StubServer.page(r, st.libraryViews(l, uid), "questionArticleResponseList");
        };
        srv.on("POST", "/api/v1/user/library", mine);
        srv.on("GET", "/api/v1/user/library", mine);

        srv.on("POST", "/api/v1/material/details", r -> {
            List<JsonObject> l = new ArrayList<>();
            if (r.body != null && r.body.isJsonArray()) {
                for (JsonElement e : r.body.getAsJsonArray()) {
                    JsonObject x = first(st.library, "questionId", e.getAsString());
                    if (x != null) l.add(st.libraryView(x, r.l("userId")));
                }
            }
            JsonObject o = new JsonObject();
            o.add("questionArticleResponseList", StubServer.array(l));
            o.addProperty("totalCount", l.size());
            return o;
        });

        // serials
        srv.on("GET", "/api/v2/collect/([0-9]+)/library/Serial", r -> {
            List<JsonObject> l = tags(st, st.user(l(r.g[1])));
            JsonObject o = new JsonObject();
            o.add("data", StubServer.array(l));
            o.addProperty("totalCount", l.size());
            return o;
        });
        srv.on("GET", "/api/v1/collect/([0-9]+)/library/([^/]+)/tag", r -> {
            List<JsonObject> l = where(st.library, x -> s(x, "tagCode").equals(r.g[2]));
            l.sort((a, b) -> i(a, "tagCodeIndex") - i(b, "tagCodeIndex"));
            return StubServer.page(r, st.libraryViews(l, l(r.g[1])), "questionArticleResponseList");
        });
        srv.on("POST", "/api/v1/collect/library/tag/top", r -> {
            JsonObject u = st.user(r.l("userId"));
            JsonArray order = new JsonArray();
            for (JsonElement e : r.p.getAsJsonArray("tagDTOList")) order.add(s(e.getAsJsonObject(), "tagCode"));
            u.add("tagOrder", order);
            return "";
        });

        // per-class control of columns (type 1) and serials (type 2); everything is open until closed
        srv.on("POST", "/api/v1/library/control", r -> {
            JsonObject o = new JsonObject();
            JsonArray cols = new JsonArray(), sers = new JsonArray();
            for (JsonObject c : st.columns) {
                if (i(c, "librayType") == PERSONAL) continue;
                cols.add(control(s(c, "questionSubType"), s(c, "questionSubTypeName"), open(st, r.s("classId"), CONTROL_COLUMN, s(c, "questionSubType"))));
            }
            for (JsonObject t : st.tags) sers.add(control(s(t, "tagCode"), s(t, "tagName"), open(st, r.s("classId"), CONTROL_SERIAL, s(t, "tagCode"))));
            o.add(String.valueOf(CONTROL_COLUMN), cols);
            o.add(String.valueOf(CONTROL_SERIAL), sers);
            return o;
        });
        srv.on("PUT", "/api/v1/library/control", r -> {
            for (JsonElement e : r.p.getAsJsonArray("controlIds")) {
                st.controls.removeIf(c -> s(c, "classId").equals(r.s("classId")) && i(c, "controlType") == r.i("controlType")
                        && s(c, "controlId").equals(e.getAsString()));
                JsonObject c = new JsonObject();
                c.addProperty("classId", r.s("classId"));
                c.addProperty("controlType", r.i("controlType"));
                c.addProperty("controlId", e.getAsString());
                c.addProperty("openStatus", r.i("openStatus"));
                st.controls.add(c);
            }
            return "";
        });
    }

    private static JsonObject control(String id, String name, boolean open) {
        JsonObject o = new JsonObject();
        o.addProperty("controlId", id);
        o.addProperty("controlName", name);
        o.addProperty("openStatus", open ? 1 : 2);
        return o;
    }

    static boolean open(Store st, String classId, int type, String id) {
        for (JsonObject c : st.controls) {
            if (s(c, "classId").equals(classId) && i(c, "controlType") == type && s(c, "controlId").equals(id)) return i(c, "openStatus") == 1;
        }
        return true;
    }

    /** A student sees only what is open for the class. */
    private static boolean visible(Store st, JsonObject u, int type, String id) {
        return !st.isStudent(u) || open(st, s(u, "classId"), type, id);
    }

    private static JsonArray columns(Store st, JsonObject u, int librayType) {
        JsonArray a = new JsonArray();
        for (JsonObject c : st.columns) {
            if (i(c, "librayType") != librayType || !visible(st, u, CONTROL_COLUMN, s(c, "questionSubType"))) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("count", where(st.library, x -> i(x, "questionUserType") == i(c, "questionUserType")
                    && i(x, "questionSubType") == i(c, "questionSubType")
                    && (librayType != PERSONAL || l(x, "createUserId") == l(u, "userId"))).size());
            a.add(o);
        }
        return a;
    }

    /** Serial tags in the user's saved order, each with its article count. */
    private static List<JsonObject> tags(Store st, JsonObject u) {
        List<String> order = new ArrayList<>();
        if (u.has("tagOrder")) u.getAsJsonArray("tagOrder").forEach(e -> order.add(e.getAsString()));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : st.tags) {
            if (!visible(st, u, CONTROL_SERIAL, s(t, "tagCode"))) continue;
            JsonObject o = t.deepCopy();
            o.addProperty("count", where(st.library, x -> s(x, "tagCode").equals(s(t, "tagCode"))).size());
            l.add(o);
        }
        l.sort((a, b) -> rank(order, a) - rank(order, b));
        for (int k = 0; k < l.size(); k++) l.get(k).addProperty("tagIndex", k);
        return l;
    }

    private static int rank(List<String> order, JsonObject t) {
        int k = order.indexOf(s(t, "tagCode"));
        return k < 0 ? order.size() + i(t, "tagIndex") : k;
    }

    /** searchType (SearchFilterPop, SearchPresenter): 1 标题, 2 内容, 3 录入者, 4 作者; none: title, author or text. */
    private static List<JsonObject> search(Store st, StubServer.Req r) {
        String q = r.s("content");
        int userType = r.i("questionUserType"), sub = r.i("questionSubType"), by = r.i("searchType");
        String field = by == 1 ? "title" : by == 2 ? "stemContent" : by == 3 ? "createUserName" : by == 4 ? "author" : "";
        return where(st.library, x -> (userType == 0 || i(x, "questionUserType") == userType)
                && (sub == 0 || i(x, "questionSubType") == sub)
                && (i(x, "questionUserType") != PERSONAL || l(x, "createUserId") == r.l("userId"))
                && (q.isEmpty() || (field.isEmpty() ? s(x, "title").contains(q) || s(x, "author").contains(q) || s(x, "stemContent").contains(q)
                        : s(x, field).contains(q))));
    }

    private static JsonObject turn(Store st, StubServer.Req r, List<JsonObject> l, String key, String fromId, long uid) {
        int from = -1;
        for (int k = 0; k < l.size(); k++) if (s(l.get(k), key).equals(fromId)) from = k;
        int range = r.i("rangeType");
        List<JsonObject> part = new ArrayList<>();
        for (int k = 0; k < l.size(); k++) {
            boolean in = from < 0 || (range == 1 && k > from) || (range == 2 && k >= from) || (range == 3 && k < from) || (range == 4 && k <= from);
            if (in) part.add(l.get(k));
        }
        boolean desc = r.i("orderType") == 1;
        if (desc) java.util.Collections.reverse(part);
        int size = r.size();
        List<JsonObject> pageItems = part.subList(0, Math.min(size, part.size()));
        JsonObject o = new JsonObject();
        o.add("questionArticleResponseList", StubServer.array(st.libraryViews(pageItems, uid)));
        o.addProperty("totalCount", l.size());
        o.addProperty("totalPage", (l.size() + size - 1) / size);
        return o;
    }
}
