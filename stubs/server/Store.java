// The stand-in backend: its in-memory store, loaded from the seed stubs/server/seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Rows are JSON objects named as the app's beans name them; each list is one table. */
class Store {
    JsonObject school;
    List<JsonObject> users, classes, columns, library, tags, categories, articles, tasks, works, comments, collects,
            marks, praises, reports, groups, messages, controls, reads, readTimes;
    private long seq = 100000;

    static Store load() {
        Path p = Paths.get(System.getProperty("xh.server.seed", "stubs/server/seed.json"));
        try {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)).getAsJsonObject();
            Store s = new Store();
            s.school = seed.getAsJsonObject("school");
            s.users = list(seed, "users");
            s.classes = list(seed, "classes");
            s.columns = list(seed, "columns");
            s.library = list(seed, "library");
            s.tags = list(seed, "tags");
            s.categories = list(seed, "categories");
            s.articles = list(seed, "articles");
            s.tasks = new ArrayList<>(); s.works = new ArrayList<>(); s.comments = new ArrayList<>();
            s.collects = new ArrayList<>(); s.marks = new ArrayList<>(); s.praises = new ArrayList<>();
            s.reports = new ArrayList<>(); s.groups = new ArrayList<>(); s.messages = new ArrayList<>();
            s.controls = new ArrayList<>(); s.reads = new ArrayList<>(); s.readTimes = new ArrayList<>();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("seed not found: " + p.toAbsolutePath(), e);
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    String id() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** The given hour of the day that lies the given number of days after today (local time). */
    static long day(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now());
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- tolerant field access (query values arrive as strings) ----
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        return l(s(o, k));
    }

    static long l(String v) {
        try {
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        return l.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject first(List<JsonObject> l, String k, String v) {
        for (JsonObject o : l) if (s(o, k).equals(v)) return o;
        return null;
    }

    static List<JsonObject> newest(List<JsonObject> l, String timeKey) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparingLong((JsonObject o) -> l(o, timeKey)).reversed());
        return c;
    }

    JsonObject user(long userId) {
        JsonObject u = first(users, "userId", String.valueOf(userId));
        if (u == null) throw new StubServer.Fail(404, 105004404L, "用户不存在");
        return u;
    }

    JsonObject clazz(String classId) {
        return first(classes, "classId", classId);
    }

    boolean isStudent(JsonObject u) {
        return i(u, "userType") == 1;
    }

    List<JsonObject> students(String classId) {
        return where(users, u -> isStudent(u) && s(u, "classId").equals(classId));
    }

    /** Classes a teacher teaches, or a student's own class. */
    List<JsonObject> classesOf(JsonObject u) {
        if (isStudent(u)) return where(classes, c -> s(c, "classId").equals(s(u, "classId")));
        List<String> ids = new ArrayList<>();
        JsonArray a = u.getAsJsonArray("classIds");
        if (a != null) a.forEach(e -> ids.add(e.getAsString()));
        return where(classes, c -> ids.contains(s(c, "classId")));
    }

    String className(String classId) {
        return s(clazz(classId), "className");
    }

    /** The CPVDUser of the platform for the seed's teacher or first student. */
    JsonObject platformUser(String role) {
        int type = "teacher".equals(role) ? 2 : 1;
        JsonObject u = where(users, x -> i(x, "userType") == type).get(0);
        JsonObject c = new JsonObject();
        c.addProperty("userId", l(u, "userId"));
        c.addProperty("userType", type);
        c.addProperty("schoolId", i(school, "schoolId"));
        c.addProperty("schoolName", s(school, "schoolName"));
        c.addProperty("username", s(u, "userName"));
        c.addProperty("roles", type == 1 ? "student" : "teacher");
        c.addProperty("loginStatus", 1);
        c.addProperty("dynamicCodeLogin", false);
        c.addProperty("deviceNum", "stub-device-" + l(u, "userId"));
        c.addProperty("environment", 1);
        c.addProperty("accountName", s(u, "accountName"));
        return c;
    }

    boolean collected(long userId, String resourceId) {
        for (JsonObject c : collects) if (l(c, "userId") == userId && s(c, "resourceId").equals(resourceId)) return true;
        return false;
    }

    /** A library item as the app's ColumnArticleEntity, with the counters of this watcher. */
    JsonObject libraryView(JsonObject item, long watcherId) {
        JsonObject o = item.deepCopy();
        String qid = s(item, "questionId");
        o.addProperty("collectStatus", collected(watcherId, qid) ? 1 : 2);
        if (!o.has("materialUrlList")) o.add("materialUrlList", new JsonArray()); // the reader lists a material's pictures
        o.addProperty("readCount", where(reads, r -> s(r, "articleId").equals(qid)).size());
        o.addProperty("quoteCount", where(articles, a -> s(a, "originalId").equals(qid) && i(a, "releaseStatus") == 1).size());
        o.addProperty("arrangeTimes", where(tasks, t -> s(t, "originalId").equals(qid)).size());
        o.addProperty("totalArrangeNum", o.get("arrangeTimes").getAsInt());
        return o;
    }

    List<JsonObject> libraryViews(List<JsonObject> items, long watcherId) {
        return items.stream().map(x -> libraryView(x, watcherId)).collect(Collectors.toList());
    }

    /** An article as the app's ArticleEntity, with the counters of this watcher. */
    JsonObject articleView(JsonObject a, long watcherId) {
        JsonObject o = a.deepCopy();
        String id = s(a, "id");
        o.addProperty("articleId", id);
        o.addProperty("collectStatus", collected(watcherId, id) ? 1 : 2);
        o.addProperty("praiseStatus", first(where(praises, p -> l(p, "userId") == watcherId), "articleId", id) != null ? 1 : 2);
        o.addProperty("praiseCount", where(praises, p -> s(p, "articleId").equals(id)).size());
        o.addProperty("readCount", where(reads, r -> s(r, "articleId").equals(id)).size());
        o.addProperty("commentCount", where(comments, c -> s(c, "articleId").equals(id) && i(c, "status") != 2).size());
        return o;
    }

    List<JsonObject> articleViews(List<JsonObject> l, long watcherId) {
        return l.stream().map(x -> articleView(x, watcherId)).collect(Collectors.toList());
    }

    JsonObject article(String id) {
        JsonObject a = first(articles, "id", id);
        if (a == null) throw new StubServer.Fail(404, 105004404L, "文章不存在");
        return a;
    }

    /** Copies the listed keys from the request parameters onto a row. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k));
    }

    void message(long userId, String title, String content, String bannedMessage) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", id());
        m.addProperty("userId", userId);
        m.addProperty("readStatus", 0);
        m.addProperty("messageTitle", title);
        m.addProperty("content", content);
        m.addProperty("bannedMessage", bannedMessage);
        m.addProperty("sendTime", now());
        messages.add(m);
    }
}
