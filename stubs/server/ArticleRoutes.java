// The stand-in backend: articles, comments, collections, praise, reports, quotes, corrections and marks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Store.first;
import static server.Store.i;
import static server.Store.l;
import static server.Store.now;
import static server.Store.s;
import static server.Store.where;

/**
 * Registers route handlers on the given StubServer that read the request's parameters and path
 * groups, then read and change the in-memory JsonObject lists held by the server's Store:
 * articles, comments, reports, praises, collections, reads and marks. List routes filter with
 * Store.where, sort with Store.newest and wrap the result in StubServer.page. Article views and
 * comment copies add the watching user's collect status. Saving, publishing, correcting and
 * sending back set an article's releaseStatus, correctState and whetherModify. Correcting and
 * sending back also update the task work through TaskRoutes.workOf and post a message to the
 * author.
 */
class ArticleRoutes {
    private static final String[] INPUT = {"originalId", "originalName", "taskId", "articleType", "title", "content",
            "schoolId", "schoolName", "userId", "userType", "userName", "classId", "writingTime", "displayRange"};

    static void register(StubServer srv) {
        Store st = srv.store;

        // ---- articles ----
        srv.on("POST", "/api/v1/article/save", r -> idOf(save(st, r, false)));
        srv.on("POST", "/api/v1/article/save/publish", r -> idOf(save(st, r, true)));
        srv.on("PUT", "/api/v1/article/save/cloudMailbox", r -> {
            JsonObject a = st.article(r.s("articleId"));
            Store.copy(r.p, a, "title", "content", "writingTime");
            a.addProperty("updateTime", now());
            return "";
        });
        srv.on("DELETE", "/api/v1/article/([^/]+)/user/([^/]+)", r -> {
            JsonObject a = st.article(r.g[1]);
            if (!s(a, "userId").equals(r.g[2])) throw new StubServer.Fail(403, 105004403L, "只能删除自己的文章");
            st.articles.remove(a);
            return "";
        });
        srv.on("GET", "/api/v1/article/([^/]+)/detail", r -> {
            JsonObject a = st.article(r.g[1]);
            return st.articleView(a, r.l("userId"));
        });
        srv.on("GET", "/api/v1/article/([^/]+)/publish", r -> {
            JsonObject a = st.article(r.g[1]);
            Store.copy(r.p, a, "whetherComment", "whetherPublic", "displayRange");
            publish(a);
            return "";
        });
        srv.on("GET", "/api/v1/article/([^/]+)/repeal", r -> {
            st.article(r.g[1]).addProperty("releaseStatus", 0);
            return "";
        });
        srv.on("GET", "/api/v1/user/([^/]+)/essay", r -> StubServer.page(r, st.articleViews(Store.newest(
                where(st.articles, a -> s(a, "userId").equals(r.g[1]) && i(a, "articleType") == 2), "createTime"), l(r.g[1]))));
        srv.on("GET", "/api/v1/student/whether/essay", r -> {
            String no = noSelfPractice(st, r.l("userId"));
            return StubServer.check(no == null, no == null ? "" : no);
        });
        srv.on("GET", "/api/v1/article/user/status", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("collectStatus", st.collected(r.l("userId"), r.s("articleId")) ? 1 : 2);
            o.addProperty("reportStatus", first(where(st.reports, x -> l(x, "userId") == r.l("userId")), "articleId", r.s("articleId")) != null ? 1 : 0);
            return o;
        });
        srv.on("POST", "/api/v1/article/([^/]+)/praise", r -> {
            JsonObject p = first(where(st.praises, x -> l(x, "userId") == r.l("userId")), "articleId", r.g[1]);
            if (p != null) st.praises.remove(p);
            else {
                p = new JsonObject();
                p.addProperty("articleId", r.g[1]);
                p.addProperty("userId", r.l("userId"));
                st.praises.add(p);
            }
            return "";
        });
        srv.on("GET", "/api/v1/article/([^/]+)/selected", r -> {
            st.article(r.g[1]).addProperty("articleLevel", r.i("level"));
            return "";
        });
        srv.on("POST", "/api/v1/article/([^/]+)/shield", r -> {
            JsonObject a = st.article(r.g[1]);
            boolean shield = r.i("actionType") != 2;
            a.addProperty("status", shield ? 2 : 1);
            a.addProperty("shieldTime", shield ? now() : 0);
            return "";
        });
        srv.on("POST", "/api/v1/article/search", r -> {
            String q = r.s("searchContent");
            return StubServer.page(r, st.articleViews(Store.newest(where(published(st),
                    a -> s(a, "title").contains(q) || s(a, "content").contains(q) || s(a, "userName").contains(q)), "publishedTime"), r.l("userId")));
        });
        srv.on("POST", "/api/v1/article/excellent", r -> {
            List<JsonObject> l = where(published(st), a -> i(a, "articleType") == r.i("articleType")
                    && (r.l("startTime") == 0 || l(a, "publishedTime") >= r.l("startTime"))
                    && (r.l("endTime") == 0 || l(a, "publishedTime") <= r.l("endTime")));
            l = Store.newest(l, "publishedTime");
            l.sort((x, y) -> i(y, "articleLevel") - i(x, "articleLevel"));
            return StubServer.page(r, st.articleViews(l, r.l("userId")));
        });
        srv.on("POST", "/api/v1/article/count", r -> {
            JsonObject x = new JsonObject();
            Store.copy(r.p, x, "articleId", "userId", "userType", "classId", "articleSource");
            x.addProperty("time", now());
            st.reads.add(x);
            return "";
        });
        srv.on("POST", "/api/v1/article/quote", r -> StubServer.page(r, st.articleViews(Store.newest(where(published(st),
                a -> s(a, "originalId").equals(r.s("originalId")) && (r.i("articleType") == 0 || i(a, "articleType") == r.i("articleType"))),
                "publishedTime"), r.l("userId"))));
        srv.on("GET", "/api/v1/article/([^/]+)/submit", r -> {
            JsonObject mine = first(where(st.articles, a -> l(a, "userId") == r.l("userId") && i(a, "releaseStatus") == 1), "originalId", r.g[1]);
            return StubServer.check(mine != null, mine != null ? "" : "提交后才能查看全部引用");
        });
        srv.on("GET", "/api/v1/article/([^/]+)/whetherAppreciate", r -> {
            JsonObject mine = first(where(st.articles, a -> l(a, "userId") == r.l("userId") && i(a, "articleType") == 1
                    && (r.s("taskId").isEmpty() || s(a, "taskId").equals(r.s("taskId")))), "originalId", r.g[1]);
            return StubServer.check(mine == null, mine != null ? "已赏析" : "");
        });

        // ---- comments and reports ----
        srv.on("POST", "/api/v1/([0-9]+)/comment", r -> {
            JsonObject u = st.user(l(r.g[1]));
            if (l(u, "forbidUntil") > now()) throw new StubServer.Fail("你已被禁言，暂不能评论");
            JsonObject c = r.p.deepCopy();
            c.addProperty("id", st.id());
            c.addProperty("createTime", now());
            c.addProperty("updateTime", now());
            c.addProperty("status", 0); // 未批阅 (CommentBean) until reviewed in 评论管理
            c.addProperty("commentStar", 0);
            st.comments.add(c);
            return "";
        });
        srv.on("POST", "/api/v1/comment/whethercomment", r -> {
            JsonObject u = st.user(r.l("userId"));
            boolean muted = l(u, "forbidUntil") > now();
            return StubServer.check(!muted, muted ? "你已被禁言" : "");
        });
        srv.on("GET", "/api/v2/([^/]+)/comment/list", r -> StubServer.page(r, comments(st, where(st.comments,
                c -> s(c, "articleId").equals(r.g[1]) && i(c, "status") != 2), r.l("userId"))));
        srv.on("GET", "/api/v1/([0-9]+)/manage/comment", r -> {
            boolean reviewed = r.i("commentScope") == 1; // the tab (CommentManagePresenter): 0 待审核, 1 已审核
            long from = r.i("dateScope") > 0 ? now() - r.i("dateScope") * ClassRoutes.DAY : 0;
            return StubServer.page(r, comments(st, where(st.comments, c -> s(c, "schoolId").equals(r.s("schoolId"))
                    && l(c, "createTime") >= from && (i(c, "status") != 0) == reviewed), l(r.g[1])));
        });
        srv.on("POST", "/api/v2/comment/([^/]+)/shield", r -> {
            JsonObject c = comment(st, r.g[1]);
            if (r.p.has("commentStar")) c.addProperty("commentStar", r.i("commentStar"));
            // actionType as CommentManagePageModel maps the taps: 3 通过, 4 不通过, 1 屏蔽, 0 取消屏蔽 (back to 待审核);
            // stored as the status the list shows: 1 通过, 5 不通过 (CommentManageAdapter), 2 屏蔽, 0 未批阅 (CommentBean)
            int a = r.i("actionType");
            c.addProperty("status", a == 3 ? 1 : a == 4 ? 5 : a == 1 ? 2 : 0);
            c.addProperty("retrial", 0);
            c.addProperty("updateTime", now());
            return "";
        });
        srv.on("POST", "/api/v1/comment/([^/]+)/shield", r -> {
            JsonObject c = comment(st, r.g[1]);
            c.addProperty("status", r.i("actionType") == 2 ? 1 : 2);
            c.addProperty("retrial", r.i("actionType") == 2 ? 1 : 0);
            return "";
        });
        srv.on("POST", "/api/v1/comment/article/report", r -> {
            JsonObject x = r.p.deepCopy();
            x.addProperty("id", st.id());
            x.addProperty("createTime", now());
            x.addProperty("status", 0);
            x.addProperty("reportResult", 0);
            st.reports.add(x);
            return "";
        });
        srv.on("GET", "/api/v1/comment/article/report", r -> {
            JsonObject o = StubServer.page(r, Store.newest(where(st.reports, x -> l(x, "userId") == r.l("userId")), "createTime"));
            o.addProperty("reportTrueIntegral", where(st.reports, x -> l(x, "userId") == r.l("userId") && i(x, "reportResult") == 1).size());
            o.addProperty("reportFalseIntegral", where(st.reports, x -> l(x, "userId") == r.l("userId") && i(x, "reportResult") == 2).size());
            return o;
        });

        // ---- collections ----
        srv.on("GET", "/api/v1/collect/([0-9]+)", r -> {
            String rid = r.s("resourceId").isEmpty() ? r.s("articleId") : r.s("resourceId");
            collect(st, r.l("userId"), l(r.g[1]), rid);
            return "";
        });
        srv.on("POST", "/api/v1/collect/([0-9]+)/list", r -> {
            for (JsonElement e : r.p.getAsJsonArray("articleIdList")) collect(st, r.l("userId"), l(r.g[1]), e.getAsString());
            return "";
        });
        srv.on("GET", "/api/v1/collect/([^/]+)/delete", r -> {
            st.collects.removeIf(c -> l(c, "userId") == r.l("userId") && s(c, "resourceId").equals(r.g[1]));
            return "";
        });
        srv.on("GET", "/api/v1/article/([^/]+)/collect", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("collectStatus", st.collected(r.l("userId"), r.g[1]) ? 1 : 2);
            return o;
        });
        srv.on("GET", "/api/v1/collect/([0-9]+)/library/materials", r -> collectedLibrary(st, r, l(r.g[1]), true));
        srv.on("GET", "/api/v1/collect/([0-9]+)/library/articles", r -> collectedLibrary(st, r, l(r.g[1]), false));
        srv.on("GET", "/api/v1/collect/([0-9]+)/noteAndIdea/list", r -> collectedArticles(st, r, l(r.g[1]), 1));
        srv.on("GET", "/api/v1/collect/([0-9]+)/compositions", r -> collectedArticles(st, r, l(r.g[1]), 3));
        srv.on("GET", "/api/v1/collect/([0-9]+)/comments", r -> {
            long uid = l(r.g[1]);
            return StubServer.page(r, comments(st, where(st.comments, c -> st.collected(uid, s(c, "id"))), uid));
        });

        // ---- returned (shielded) work ----
        srv.on("GET", "/api/v2/article/([0-9]+)/returned", r -> StubServer.page(r, st.articleViews(where(st.articles,
                a -> s(a, "userId").equals(r.g[1]) && i(a, "status") == 2), l(r.g[1]))));
        srv.on("GET", "/api/v2/comment/([0-9]+)/returned", r -> StubServer.page(r, comments(st, where(st.comments,
                c -> s(c, "userId").equals(r.g[1]) && i(c, "status") == 2), l(r.g[1]))));

        // ---- correction ----
        srv.on("GET", "/api/v1/article/notes", r -> {
            JsonObject a = st.article(r.s("articleId"));
            JsonObject o = new JsonObject();
            o.addProperty("inputBoxTimes", i(a, "inputBoxTimes"));
            o.addProperty("notesVersion", i(a, "notesVersion"));
            o.addProperty("notes", s(a, "notes"));
            return o;
        });
        srv.on("POST", "/api/v1/article/correct", r -> {
            JsonObject a = st.article(r.s("articleId"));
            Store.copy(r.p, a, "score", "notes", "notesVersion", "inputBoxTimes", "displayRange", "correctorId");
            a.addProperty("correctState", 2);
            a.addProperty("whetherModify", 0);
            // the rating is the score's band (1 已阅 below 80, 2 良好, 3 优秀 from 90), as ArticleDetailTwoActivity labels scores
            a.addProperty("articleRating", r.p.has("articleRating") ? r.i("articleRating") : r.i("score") >= 90 ? 3 : r.i("score") >= 80 ? 2 : 1);
            TaskRoutes.workOf(st, a, 3);
            st.message(l(a, "userId"), "作文已批改", "《" + s(a, "title") + "》得分 " + r.i("score"), "");
            return "";
        });
        srv.on("POST", "/api/v2/article/correct/return", r -> {
            JsonObject a = st.article(r.s("articleId"));
            Store.copy(r.p, a, "notes", "notesVersion", "inputBoxTimes");
            sendBack(st, a);
            return "";
        });
        srv.on("POST", "/api/v1/article/correct/return/list", r -> {
            for (JsonElement e : r.p.getAsJsonArray("articleId")) sendBack(st, st.article(e.getAsString()));
            return "";
        });
        srv.on("POST", "/api/v1/article/modify", r -> {
            JsonObject a = st.article(r.s("articleId"));
            a.addProperty("whetherModify", 1);
            a.addProperty("correctState", 1);
            return "";
        });
        srv.on("GET", "/api/v1/article/modify/list", r -> StubServer.page(r, st.articleViews(Store.newest(where(st.articles,
                a -> l(a, "userId") == r.l("userId") && i(a, "whetherModify") == 1), "createTime"), r.l("userId"))));
        srv.on("POST", "/api/v1/article/corrected", r -> {
            JsonObject reviewer = st.user(r.l("userId"));
            if (!st.isStudent(reviewer)) {
                // a teacher's self-practice review: 1 待批 (its classes' uncorrected articles), 2 已批 (corrected by it, by rating)
                List<String> cids = new ArrayList<>();
                for (JsonObject c : st.classesOf(reviewer)) cids.add(s(c, "classId"));
                boolean done = r.i("correctState") == 2;
                List<JsonObject> l = where(st.articles, a -> i(a, "releaseStatus") == 1 && s(a, "taskId").isEmpty()
                        && (r.i("articleType") == 0 || i(a, "articleType") == r.i("articleType"))
                        && (done ? l(a, "correctorId") == r.l("userId") && (r.i("articleRating") == 0 || i(a, "articleRating") == r.i("articleRating"))
                                 : i(a, "correctState") == 1 && i(a, "whetherModify") != 1 && cids.contains(s(a, "classId"))));
                return StubServer.page(r, st.articleViews(Store.newest(l, "publishedTime"), r.l("userId")));
            }
            List<JsonObject> l = where(st.articles, a -> l(a, "userId") == r.l("userId") && i(a, "correctState") == (r.i("correctState") == 2 ? 2 : 1)
                    && (r.i("articleType") == 0 || i(a, "articleType") == r.i("articleType")));
            JsonObject o = StubServer.page(r, st.articleViews(Store.newest(l, "publishedTime"), r.l("userId")));
            o.addProperty("modifyNum", where(st.articles, a -> l(a, "userId") == r.l("userId") && i(a, "whetherModify") == 1).size());
            return o;
        });

        // ---- marks ----
        srv.on("POST", "/api/v2/mark", r -> {
            JsonObject m = r.p.deepCopy();
            m.addProperty("id", st.id());
            if (l(m, "createTime") == 0) m.addProperty("createTime", now());
            st.marks.add(m);
            return "";
        });
        srv.on("DELETE", "/api/v2/mark", r -> {
            st.marks.removeIf(m -> s(m, "id").equals(r.s("id")));
            return "";
        });
        srv.on("GET", "/api/v1/([0-9]+)/mark", r -> StubServer.page(r, Store.newest(where(st.marks, m -> l(m, "createUserId") == r.l("watcherId")
                && (r.i("actionType") == 0 || i(m, "markStyle") == r.i("actionType"))), "createTime")));
    }

    /**
     * Why the student may not write a self-practice article now, or null when it may: muted, or its self-practice
     * articles of today (no task; 随笔 or 作文) have reached the daily count the teacher set in 学生管理 (none set: no limit).
     * A count of 0 answers "", so that the app shows its own notice (你已被限制了自练写作).
     */
    static String noSelfPractice(Store st, long userId) {
        JsonObject u = st.user(userId);
        if (l(u, "forbidUntil") > now()) return "你已被禁言";
        if (!u.has("selfTrainingTimes")) return null;
        long times = l(u, "selfTrainingTimes"), today = Store.day(0, 0);
        int written = where(st.articles, a -> l(a, "userId") == userId && s(a, "taskId").isEmpty() && i(a, "articleType") != 1
                && l(a, "createTime") >= today).size();
        return written < times ? null : times == 0 ? "" : "你今日已自练写作" + written + "篇，明日再写吧";
    }

    private static List<JsonObject> published(Store st) {
        return where(st.articles, a -> i(a, "releaseStatus") == 1 && i(a, "status") != 2);
    }

    /** Save (draft) or save and publish; a new article takes a fresh id. */
    private static JsonObject save(Store st, StubServer.Req r, boolean publish) {
        JsonObject a = r.s("articleId").isEmpty() ? null : first(st.articles, "id", r.s("articleId"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", st.id());
            a.addProperty("createTime", now());
            a.addProperty("releaseStatus", 0);
            a.addProperty("status", 1);
            a.addProperty("correctState", 1);
            a.addProperty("articleLevel", 0);
            st.articles.add(a);
        }
        if (r.l("userId") == 0 && r.session != 0) author(st, r);
        Store.copy(r.p, a, INPUT);
        if (s(a, "className").isEmpty()) a.addProperty("className", st.className(s(a, "classId").split(",")[0]));
        a.addProperty("updateTime", now());
        if (publish) {
            publish(a);
            if (!s(a, "taskId").isEmpty()) TaskRoutes.workOf(st, a, 2);
        }
        return a;
    }

    /** A request that names no author is written by the signed-in user (the real backend knows it from the session). */
    private static void author(Store st, StubServer.Req r) {
        JsonObject u = st.user(r.session);
        Store.copy(u, r.p, "userId", "userType", "userName", "classId");
        r.p.addProperty("schoolId", i(st.school, "schoolId"));
        r.p.addProperty("schoolName", s(st.school, "schoolName"));
    }

    private static void publish(JsonObject a) {
        a.addProperty("releaseStatus", 1);
        a.addProperty("publishedTime", now());
        a.addProperty("whetherModify", 0);
        a.addProperty("correctState", 1);
    }

    private static JsonObject idOf(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(a, "id"));
        return o;
    }

    /** Sent back to the student for revision. */
    private static void sendBack(Store st, JsonObject a) {
        a.addProperty("whetherModify", 1);
        a.addProperty("correctState", 1);
        TaskRoutes.workOf(st, a, 4);
        st.message(l(a, "userId"), "作文被打回", "《" + s(a, "title") + "》需要修改后重新提交", "");
    }

    private static JsonObject comment(Store st, String id) {
        JsonObject c = first(st.comments, "id", id);
        if (c == null) throw new StubServer.Fail(404, 105004404L, "评论不存在");
        return c;
    }

    private static List<JsonObject> comments(Store st, List<JsonObject> l, long watcherId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newest(l, "createTime")) {
            JsonObject o = c.deepCopy();
            o.addProperty("collectStatus", st.collected(watcherId, s(c, "id")) ? 1 : 2);
            out.add(o);
        }
        return out;
    }

    private static void collect(Store st, long userId, long type, String rid) {
        if (rid.isEmpty() || st.collected(userId, rid)) return;
        JsonObject c = new JsonObject();
        c.addProperty("userId", userId);
        c.addProperty("resourceType", type);
        c.addProperty("resourceId", rid);
        c.addProperty("createTime", now());
        st.collects.add(c);
    }

    private static JsonObject collectedLibrary(Store st, StubServer.Req r, long uid, boolean materials) {
        List<JsonObject> l = where(st.library, x -> st.collected(uid, s(x, "questionId"))
                && (i(x, "questionUserType") == LibraryRoutes.MATERIALS) == materials
                && (r.i("questionSubType") == 0 || i(x, "questionSubType") == r.i("questionSubType")));
        return StubServer.page(r, st.libraryViews(l, uid), "questionArticleResponseList");
    }

    private static JsonObject collectedArticles(Store st, StubServer.Req r, long uid, int defType) {
        int type = r.i("articleType") > 0 ? r.i("articleType") : defType;
        List<JsonObject> l = where(st.articles, a -> st.collected(uid, s(a, "id"))
                && (type == 1 ? i(a, "articleType") == 1 : i(a, "articleType") != 1));
        return StubServer.page(r, st.articleViews(l, uid));
    }
}
