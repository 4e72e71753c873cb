// The stand-in backend: writing and reading tasks, their assignment to students, submissions and bubbles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.Store.first;
import static server.Store.i;
import static server.Store.l;
import static server.Store.now;
import static server.Store.s;
import static server.Store.where;

/**
 * A task is one original (library item) given to a set of students; each student gets a work row.
 * Work taskStatus: 1 new, 2 submitted, 3 corrected, 4 sent back; taskType 1 appreciation, 2 essay, 3 composition, 4 reading.
 */
class TaskRoutes {
    static final int NEW = 1, SUBMITTED = 2, CORRECTED = 3, SENT_BACK = 4, TYPE_READING = 4;

    static void register(StubServer srv) {
        Store st = srv.store;

        srv.on("POST", "/api/v1/task/assign", r -> {
            List<JsonObject> students = students(st, r.p.getAsJsonArray("students"), r.s("classId"));
            JsonArray originals = r.p.getAsJsonArray("originals");
            if (originals == null || originals.size() == 0) throw new StubServer.Fail("请选择文章");
            for (JsonElement e : originals) {
                JsonObject t = task(st, r.p, students);
                Store.copy(e.getAsJsonObject(), t, "originalId", "originalName", "originalType", "costTime");
                long interval = r.l("handOverTimeInterval");
                t.addProperty("handOverTime", interval > 0 ? l(t, "openTime") + interval * ClassRoutes.DAY : 0);
                assign(st, t, students);
            }
            return "";
        });
        srv.on("POST", "/api/v1/task/save", r -> {
            List<JsonObject> students = students(st, r.p.getAsJsonArray("list"), "");
            JsonObject t = task(st, r.p, students);
            Store.copy(r.p, t, "originalId", "originalName", "originalType");
            // handOverTime comes as the day offset picked in SetTimeActivity (0 today, 1 tomorrow, ...): due at 22:00 of that day, as getWeek shows it
            t.addProperty("handOverTime", Store.day(r.i("handOverTime"), 22));
            assign(st, t, students);
            return "";
        });

        // ---- teacher side ----
        srv.on("GET", "/api/v2/([0-9]+)/task/list", r -> {
            long uid = l(r.g[1]);
            JsonObject u = st.user(uid);
            List<JsonObject> data;
            if (st.isStudent(u)) {
                int sub = r.i("submitStatus");
                data = where(works(st, uid), w -> sub == 0 || i(w, "submitStatus") == sub);
            } else {
                data = new ArrayList<>();
                for (JsonObject t : Store.newest(where(st.tasks, t -> l(t, "teacherId") == uid && i(t, "taskType") != TYPE_READING), "createTime"))
                    data.add(taskView(st, t));
            }
            JsonObject o = StubServer.page(r, data);
            o.addProperty("modifyNum", where(works(st, uid), w -> i(w, "taskStatus") == SENT_BACK).size());
            o.addProperty("bubbleNum", where(works(st, uid), w -> i(w, "taskStatus") == NEW).size());
            return o;
        });
        srv.on("PATCH", "/api/v1/task/([^/]+)/user/([^/]+)/type/([0-9]+)", r -> {
            JsonObject t = task(st, r.g[1]);
            boolean delete = l(r.g[3]) == 2;
            t.addProperty("status", delete ? 4 : 1);
            t.addProperty("deleteStatus", delete ? 1 : 0);
            return "";
        });
        srv.on("PATCH", "/api/v1/task/([^/]+)/open", r -> {
            task(st, r.g[1]).addProperty("openTime", now());
            return "";
        });
        srv.on("GET", "/api/v1/task/([^/]+)/class", r -> {
            JsonObject t = task(st, r.g[1]);
            List<JsonObject> out = new ArrayList<>();
            for (String cid : classIds(st, t)) {
                JsonObject c = new JsonObject();
                c.addProperty("classId", cid);
                c.addProperty("clazzId", cid);
                c.addProperty("className", st.className(cid));
                c.addProperty("type", 1);
                List<JsonObject> ws = where(st.works, w -> s(w, "taskId").equals(s(t, "taskId")) && s(w, "classId").equals(cid));
                c.addProperty("bubbleNum", where(ws, w -> i(w, "taskStatus") == SUBMITTED).size());
                c.addProperty("modifyNum", where(ws, w -> i(w, "taskStatus") == SENT_BACK).size());
                out.add(c);
            }
            return StubServer.array(out);
        });
        srv.on("GET", "/api/v3/([^/]+)/task/detail", r -> {
            List<JsonObject> ws = where(st.works, w -> s(w, "taskId").equals(r.g[1])
                    && inClass(r, w));
            List<JsonObject> arts = new ArrayList<>();
            for (JsonObject w : ws) {
                JsonObject a = first(st.articles, "id", s(w, "articleId"));
                // correctState asked as an article holds it: 1 未批 (NoBatchTaskListPresenter), 2 已批 (TaskListPresenter)
                if (a != null && i(a, "releaseStatus") == 1 && (!r.p.has("correctState") || (i(a, "correctState") == 2) == (r.i("correctState") == 2))) arts.add(a);
            }
            JsonObject o = StubServer.page(r, st.articleViews(Store.newest(arts, "publishedTime"), 0));
            o.addProperty("notSubmitted", where(ws, w -> i(w, "submitStatus") != 2).size());
            return o;
        });
        srv.on("GET", "/api/v1/([^/]+)/notsubmitted/students", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : where(st.works, w -> s(w, "taskId").equals(r.g[1]) && i(w, "submitStatus") != 2
                    && inClass(r, w))) {
                JsonObject u = st.user(l(w, "userId"));
                JsonObject o = new JsonObject();
                Store.copy(w, o, "userId", "userName", "classId", "taskId");
                long left = l(u, "forbidUntil") - now();
                o.addProperty("isBanned", left > 0 ? 1 : 0);
                o.addProperty("bannedDay", i(u, "forbidDay"));
                o.addProperty("surplusDay", left > 0 ? (int) (left / ClassRoutes.DAY) + 1 : 0);
                out.add(o);
            }
            return StubServer.array(out);
        });
        srv.on("GET", "/api/v1/([^/]+)/objects", r -> StubServer.array(where(st.works, w -> s(w, "taskId").equals(r.g[1])
                && inClass(r, w))));
        srv.on("GET", "/api/v1/([^/]+)/modify/students", r -> {
            List<String> cids = Arrays.asList(r.s("classId").split(","));
            JsonArray done = new JsonArray(), modify = new JsonArray();
            for (JsonObject w : where(st.works, w -> s(w, "taskId").equals(r.g[1]) && (inClass(r, w) || cids.contains(s(w, "classId"))))) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", l(w, "userId"));
                o.addProperty("studentName", s(w, "userName"));
                if (i(w, "taskStatus") == SENT_BACK) modify.add(o);
                else if (i(w, "taskStatus") >= SUBMITTED) done.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("completeStudentList", done);
            o.add("modifyStudentList", modify);
            return o;
        });
        srv.on("POST", "/api/v1/task/modify/message", r -> {
            List<JsonObject> back = where(st.works, w -> s(w, "taskId").equals(r.s("taskId")) && i(w, "taskStatus") == SENT_BACK);
            for (JsonObject w : back) st.message(l(w, "userId"), "修改提醒", "请修改《" + s(w, "originalName") + "》后重新提交", "");
            return StubServer.page(r, back);
        });

        // ---- student side ----
        srv.on("GET", "/api/v1/taskAssignment/([^/]+)", r -> {
            JsonObject w = first(st.works, "id", r.g[1]);
            if (w != null) return w;
            return taskView(st, task(st, r.g[1]));
        });
        srv.on("GET", "/api/v1/task/stu/new/list", r -> {
            int want = r.i("userType") == 2 ? SENT_BACK : NEW;
            List<JsonObject> l = where(works(st, r.l("userId")), w -> i(w, "taskStatus") == want && l(w, "openTime") <= now());
            return StubServer.page(r, l).getAsJsonArray("data");
        });
        srv.on("GET", "/api/v1/task/stu/completed/list", r -> {
            // Handed-in work as ArticleEntity rows with the task's type and hand-in time; reading tasks have no article.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : works(st, r.l("userId"))) {
                if (i(w, "taskStatus") < SUBMITTED || i(w, "taskStatus") == SENT_BACK) continue;
                JsonObject a = first(st.articles, "id", s(w, "articleId"));
                JsonObject o = a == null ? w.deepCopy() : st.articleView(a, r.l("userId"));
                Store.copy(w, o, "taskType", "uploadTime", "originalName");
                o.addProperty("articleStatus", a == null ? 1 : i(a, "status"));
                out.add(o);
            }
            return StubServer.page(r, out).getAsJsonArray("data");
        });
        srv.on("GET", "/api/v1/([0-9]+)/completed/task", r -> {
            long uid = l(r.g[1]);
            JsonObject o = StubServer.page(r, st.articleViews(submitted(st, uid), uid));
            o.addProperty("modifyNum", where(works(st, uid), w -> i(w, "taskStatus") == SENT_BACK).size());
            return o;
        });
        srv.on("GET", "/api/v1/task/stu/bubbles/count", r -> {
            List<JsonObject> ws = works(st, r.l("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("modifyNum", where(ws, w -> i(w, "taskStatus") == SENT_BACK).size());
            o.addProperty("bubbleNum", where(ws, w -> i(w, "taskStatus") == NEW).size());
            o.addProperty("newJobNum", where(ws, w -> i(w, "taskStatus") == NEW && i(w, "taskType") != TYPE_READING).size());
            return o;
        });
        srv.on("GET", "/api/v1/article/([^/]+)/whetherExistence", r -> {
            JsonObject a = first(where(st.articles, x -> l(x, "userId") == r.l("userId")), "taskId", r.g[1]);
            return a == null ? null : st.articleView(a, r.l("userId"));
        });
        srv.on("GET", "/api/v1/task/article/local", r -> {
            String no = ArticleRoutes.noSelfPractice(st, r.l("userId"));
            return StubServer.check(no == null, no == null ? "" : no);
        });
        srv.on("GET", "/api/v1/article/([^/]+)/relevance/task", r -> {
            JsonObject a = st.article(r.g[1]);
            a.addProperty("taskId", r.s("taskId"));
            a.addProperty("correctState", 1);
            workOf(st, a, SUBMITTED);
            return "";
        });

        // ---- reading tasks ----
        srv.on("GET", "/api/v1/task/read/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.newest(where(st.tasks, t -> l(t, "teacherId") == r.l("userId") && i(t, "taskType") == TYPE_READING), "createTime")) {
                JsonObject o = taskView(st, t);
                JsonArray objs = new JsonArray();
                for (String cid : classIds(st, t)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("classId", cid);
                    c.addProperty("className", st.className(cid));
                    c.addProperty("classType", i(st.clazz(cid), "classType"));
                    objs.add(c);
                }
                o.add("taskObject", objs);
                out.add(o);
            }
            return StubServer.page(r, out).getAsJsonArray("data");
        });
        srv.on("GET", "/api/v1/task/read/tea/detail", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject w : where(st.works, w -> s(w, "taskId").equals(r.s("taskId"))
                    && inClass(r, w))) {
                JsonObject o = new JsonObject();
                Store.copy(w, o, "classId", "className", "cumulativeTime", "taskId", "uploadTime");
                o.addProperty("readStatus", i(w, "submitStatus") == 2 ? 1 : 0);
                o.addProperty("studentId", l(w, "userId"));
                o.addProperty("studentName", s(w, "userName"));
                a.add(o);
            }
            return a;
        });
        srv.on("POST", "/api/v1/task/read/submit", r -> {
            JsonObject w = first(works(st, r.l("userId")), "taskId", r.s("taskId"));
            if (w == null) throw new StubServer.Fail("任务不存在");
            w.addProperty("cumulativeTime", l(w, "cumulativeTime") + r.l("cumulativeTime"));
            w.addProperty("uploadTime", now());
            w.addProperty("taskStatus", SUBMITTED);
            w.addProperty("submitStatus", 2);
            return "";
        });
    }

    /** No classId, or "0" (all classes, as TaskListPresenter asks), or the work's class. */
    private static boolean inClass(StubServer.Req r, JsonObject w) {
        String c = r.s("classId");
        return c.isEmpty() || c.equals("0") || s(w, "classId").equals(c);
    }

    static JsonObject task(Store st, String taskId) {
        JsonObject t = first(st.tasks, "taskId", taskId);
        if (t == null) throw new StubServer.Fail(404, 105004404L, "任务不存在");
        return t;
    }

    private static JsonObject task(Store st, JsonObject p, List<JsonObject> students) {
        if (students.isEmpty()) throw new StubServer.Fail("请选择学生");
        JsonObject t = new JsonObject();
        t.addProperty("taskId", st.id());
        Store.copy(p, t, "teacherId", "teacherName", "taskType", "taskDescribe", "minWords", "maxWords", "wordsCountRequest", "schoolId");
        long open = p.has("openTime") && Store.l(p, "openTime") > 0 ? Store.l(p, "openTime") : now();
        t.addProperty("openTime", open);
        t.addProperty("createTime", now());
        t.addProperty("status", 1);
        t.addProperty("deleteStatus", 0);
        st.tasks.add(t);
        return t;
    }

    /** Students named in the request (userId), or all students of the given classes. */
    private static List<JsonObject> students(Store st, JsonArray chosen, String classIds) {
        List<JsonObject> l = new ArrayList<>();
        if (chosen != null) for (JsonElement e : chosen) {
            JsonObject u = first(st.users, "userId", s(e.getAsJsonObject(), "userId"));
            if (u != null && !l.contains(u)) l.add(u);
        }
        if (l.isEmpty() && !classIds.isEmpty()) for (String c : classIds.split(",")) l.addAll(st.students(c));
        return l;
    }

    private static void assign(Store st, JsonObject t, List<JsonObject> students) {
        for (JsonObject u : students) {
            JsonObject w = new JsonObject();
            w.addProperty("id", st.id());
            w.addProperty("taskId", s(t, "taskId"));
            w.addProperty("userId", l(u, "userId"));
            w.addProperty("userName", s(u, "userName"));
            w.addProperty("classId", s(u, "classId"));
            w.addProperty("className", st.className(s(u, "classId")));
            Store.copy(t, w, "taskType", "originalId", "originalName", "originalType", "taskDescribe", "minWords", "maxWords",
                    "wordsCountRequest", "handOverTime", "openTime", "createTime", "costTime", "teacherName");
            w.addProperty("articleType", i(t, "taskType"));
            w.addProperty("title", s(t, "originalName"));
            w.addProperty("taskStatus", NEW);
            w.addProperty("submitStatus", 1);
            st.works.add(w);
            st.message(l(u, "userId"), "新作业", s(t, "teacherName") + "布置了《" + s(t, "originalName") + "》", "");
        }
    }

    private static List<String> classIds(Store st, JsonObject t) {
        List<String> l = new ArrayList<>();
        for (JsonObject w : st.works) if (s(w, "taskId").equals(s(t, "taskId")) && !l.contains(s(w, "classId"))) l.add(s(w, "classId"));
        return l;
    }

    /** A task as the teacher's list shows it (StudentWorkEntity / ListOutputDTO shape). */
    private static JsonObject taskView(Store st, JsonObject t) {
        JsonObject o = t.deepCopy();
        List<JsonObject> ws = where(st.works, w -> s(w, "taskId").equals(s(t, "taskId")));
        o.addProperty("id", s(t, "taskId"));
        o.addProperty("title", s(t, "originalName"));
        o.addProperty("articleType", i(t, "taskType"));
        o.addProperty("totalNum", ws.size());
        o.addProperty("handInNum", where(ws, w -> i(w, "submitStatus") == 2).size());
        JsonArray objs = new JsonArray();
        for (String cid : classIds(st, t)) {
            JsonObject c = new JsonObject();
            c.addProperty("taskId", s(t, "taskId"));
            c.addProperty("classId", cid);
            c.addProperty("className", st.className(cid));
            objs.add(c);
        }
        o.add("assignmentObject", objs);
        return o;
    }

    private static List<JsonObject> works(Store st, long userId) {
        return Store.newest(where(st.works, w -> l(w, "userId") == userId && i(task(st, s(w, "taskId")), "status") == 1), "createTime");
    }

    private static List<JsonObject> submitted(Store st, long userId) {
        List<JsonObject> arts = new ArrayList<>();
        for (JsonObject w : works(st, userId)) {
            JsonObject a = first(st.articles, "id", s(w, "articleId"));
            if (a != null && i(w, "taskStatus") >= SUBMITTED && i(w, "taskStatus") != SENT_BACK) arts.add(a);
        }
        return arts;
    }

    /** Moves the work of the article's task and author to the given state. */
    static void workOf(Store st, JsonObject a, int state) {
        for (JsonObject w : st.works) {
            if (!s(w, "taskId").equals(s(a, "taskId")) || l(w, "userId") != l(a, "userId")) continue;
            w.addProperty("articleId", s(a, "id"));
            w.addProperty("taskStatus", state);
            w.addProperty("submitStatus", state == SENT_BACK ? 1 : 2);
            if (state == SUBMITTED) {
                w.addProperty("uploadTime", now());
                w.addProperty("publishedTime", now());
                w.addProperty("content", s(a, "content"));
                w.addProperty("writingTime", l(a, "writingTime"));
            }
        }
    }
}
