// The stand-in backend: users, classes and custom groups, student management (mutes, delegates, limits), messages, reading time and rank lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static server.Store.first;
import static server.Store.i;
import static server.Store.l;
import static server.Store.now;
import static server.Store.s;
import static server.Store.where;

class ClassRoutes {
    static final long DAY = 86400000L;

    static void register(StubServer srv) {
        Store st = srv.store;

        // ---- user and start-up ----
        srv.on("GET", "/api/v4/user/([0-9]+)/info", r -> userInfo(st, st.user(l(r.g[1]))));
        srv.on("GET", "/api/v1/user/([0-9]+)/forbid", r -> userInfo(st, st.user(l(r.g[1]))));
        srv.on("GET", "/api/v2/student/whether/login", r -> {
            JsonObject u = st.user(r.l("userId"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", l(u, "userId"));
            o.addProperty("currentTime", now());
            o.addProperty("startTime", 0);
            o.addProperty("endTime", 0);
            o.addProperty("status", 1); // 批改状态 1: normal; reading time is the read-time call's answer
            o.addProperty("unFinishTaskNum", where(st.works, w -> l(w, "userId") == l(u, "userId") && i(w, "taskStatus") == TaskRoutes.NEW).size());
            List<JsonObject> cs = where(st.comments, c -> l(c, "userId") == l(u, "userId"));
            o.addProperty("totalCommentNum", cs.size());
            o.addProperty("excellentCommentNum", where(cs, c -> i(c, "commentStar") >= 3).size());
            o.addProperty("improperCommentNum", where(cs, c -> i(c, "status") == 2).size());
            return o;
        });
        srv.on("GET", "/api/v1/school/whetherCharacter", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", 200);
            o.addProperty("msg", "");
            o.addProperty("body", s(st.school, "schoolId").equals(r.s("schoolId")) && i(st.school, "character") == 1 ? 1 : 2);
            return o;
        });
        srv.on("POST", "/api/v1/users/time", r -> {
            JsonObject u = st.user(r.l("userId"));
            long used = r.l("useTime") + r.l("usedTime");
            if (used > 0) {
                JsonObject t = new JsonObject();
                t.addProperty("userId", l(u, "userId"));
                t.addProperty("day", Store.day(0, 0));
                t.addProperty("used", used);
                st.readTimes.add(t);
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", l(u, "userId"));
            o.addProperty("totalTime", totalTime(u));
            o.addProperty("remainTime", remain(st, u));
            o.addProperty("endTime", Store.day(0, 0) + DAY);
            return o;
        });

        // ---- classes and custom groups ----
        StubServer.Handler teaching = r -> {
            JsonObject u = st.user(l(r.g[1]));
            boolean withStudents = "true".equals(r.s("needStudents"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.classesOf(u)) {
                JsonObject o = new JsonObject();
                String cid = s(c, "classId");
                o.addProperty("classId", cid);
                o.addProperty("clazzId", cid);
                o.addProperty("clazzName", s(c, "className"));
                o.addProperty("clazzType", i(c, "classType"));
                o.addProperty("type", 1);
                o.addProperty("requestGrade", i(c, "stageType"));
                List<JsonObject> sts = st.students(cid);
                o.addProperty("memberCount", sts.size());
                o.addProperty("membersCount", sts.size());
                if (withStudents) o.add("members", members(st, sts));
                out.add(o);
            }
            return StubServer.array(out);
        };
        srv.on("GET", "/api/v1/user/([0-9]+)/classes/teaching", teaching);
        srv.on("GET", "/api/v2/user/([0-9]+)/classes/teaching", teaching);
        srv.on("GET", "/api/v1/users/classes/details", r -> details(st, st.students(r.s("classId")), r.session));
        srv.on("GET", "/api/v1/user/([0-9]+)/customclazz", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : where(st.groups, g -> s(g, "userId").equals(r.g[1]))) out.add(groupView(g));
            return StubServer.array(out);
        });
        srv.on("POST", "/api/v1/user/([0-9]+)/customclazz", r -> {
            if (r.s("name").isEmpty()) throw new StubServer.Fail("请输入分组名称");
            if (first(where(st.groups, g -> s(g, "userId").equals(r.g[1])), "name", r.s("name")) != null)
                throw new StubServer.Fail("分组名称已存在");
            JsonObject g = new JsonObject();
            g.addProperty("id", Integer.parseInt(st.id()));
            g.addProperty("userId", l(r.g[1]));
            g.addProperty("name", r.s("name"));
            g.addProperty("schoolId", r.s("schoolId"));
            g.add("members", new JsonArray());
            st.groups.add(g);
            addMembers(st, g, r.p.getAsJsonArray("members"));
            JsonObject o = new JsonObject();
            o.addProperty("id", i(g, "id"));
            return o;
        });
        srv.on("POST", "/api/v1/users/customClasses/details", r -> details(st, groupStudents(st, group(st, r.s("customClassId"))), r.session));
        srv.on("GET", "/api/v1/users/[0-9]+/customclazz/([0-9]+)/members", r -> details(st, groupStudents(st, group(st, r.g[1])), r.session));
        srv.on("PATCH", "/api/v1/users/[0-9]+/custom_classes/([0-9]+)", r -> {
            if (r.s("name").isEmpty()) throw new StubServer.Fail("请输入分组名称");
            JsonObject g = group(st, r.g[1]);
            g.addProperty("name", r.s("name"));
            for (JsonElement m : g.getAsJsonArray("members")) m.getAsJsonObject().addProperty("customClazzName", r.s("name"));
            return "";
        });
        srv.on("DELETE", "/api/v1/user/[0-9]+/customclazz/([0-9]+)", r -> {
            st.groups.remove(group(st, r.g[1]));
            return "";
        });
        srv.on("POST", "/api/v1/user/[0-9]+/customclazz/([0-9]+)/members", r -> {
            addMembers(st, group(st, r.g[1]), r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : null);
            return "";
        });
        srv.on("DELETE", "/api/v1/user/[0-9]+/customclazz/([0-9]+)/members", r -> {
            List<String> ids = Arrays.asList(r.s("memberIds").replaceAll("[\\[\\]\" ]", "").split(","));
            JsonArray kept = new JsonArray();
            for (JsonElement e : group(st, r.g[1]).getAsJsonArray("members"))
                if (!ids.contains(s(e.getAsJsonObject(), "userId"))) kept.add(e);
            group(st, r.g[1]).add("members", kept);
            return "";
        });
        srv.on("GET", "/api/v1/users/([0-9]+)/custom_classes/members/?", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject g : where(st.groups, g -> s(g, "userId").equals(r.g[1]))) g.getAsJsonArray("members").forEach(a::add);
            return a;
        });

        // ---- student management ----
        srv.on("POST", "/api/v2/manage/students", r -> {
            List<JsonObject> sts = new ArrayList<>();
            JsonArray members = r.p.has("members") && r.p.get("members").isJsonArray() ? r.p.getAsJsonArray("members") : null;
            if (members != null && members.size() > 0) {
                for (JsonElement e : members) {
                    String id = e.isJsonObject() ? (s(e.getAsJsonObject(), "userId").isEmpty() ? s(e.getAsJsonObject(), "studentId") : s(e.getAsJsonObject(), "userId")) : e.getAsString();
                    JsonObject u = first(st.users, "userId", id);
                    if (u != null) sts.add(u);
                }
            } else {
                for (JsonObject c : st.classesOf(st.user(r.l("teacherId")))) sts.addAll(st.students(s(c, "classId")));
            }
            JsonArray body = new JsonArray();
            for (JsonObject u : sts) {
                JsonObject o = new JsonObject();
                o.addProperty("studentId", l(u, "userId"));
                o.addProperty("studentName", s(u, "userName"));
                o.addProperty("classId", s(u, "classId"));
                o.addProperty("className", st.className(s(u, "classId")));
                o.addProperty("character", s(u, "character").isEmpty() ? "0" : s(u, "character"));
                o.addProperty("liftBan", liftBan(u));
                o.addProperty("selfTrainingTimes", l(u, "selfTrainingTimes"));
                o.addProperty("totalTime", totalTime(u));
                body.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("body", body);
            o.addProperty("code", 200);
            o.addProperty("msg", "");
            return o;
        });
        srv.on("GET", "/api/v1/([0-9]+)/students", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject c : st.classesOf(st.user(l(r.g[1])))) for (JsonObject u : st.students(s(c, "classId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("studentId", l(u, "userId"));
                o.addProperty("banDays", i(u, "forbidDay"));
                o.addProperty("liftBan", liftBan(u));
                o.addProperty("status", liftBan(u) != 0 ? 1 : 0);
                a.add(o);
            }
            return a;
        });
        srv.on("POST", "/api/v1/mute", r -> {
            long days = r.l("forbidDay");
            for (JsonObject u : listed(st, r.p)) {
                u.addProperty("forbidDay", days);
                u.addProperty("forbidUntil", days < 0 ? Long.MAX_VALUE : days == 0 ? 0 : now() + days * DAY);
                st.message(l(u, "userId"), "禁言通知", "", days == 0 ? "" : r.s("teacherName") + "已将你禁言" + (days < 0 ? "" : days + "天"));
            }
            return "";
        });
        srv.on("GET", "/api/v1/([0-9]+)/canclemute", r -> {
            JsonObject u = st.user(l(r.g[1]));
            u.addProperty("forbidDay", 0);
            u.addProperty("forbidUntil", 0);
            return "";
        });
        srv.on("POST", "/api/v1/self/traning", r -> {
            for (JsonObject u : listed(st, r.p)) u.addProperty("selfTrainingTimes", r.l("selfTrainingTimes"));
            return "";
        });
        srv.on("POST", "/api/v1/user/limits/power", r -> {
            // totalTime is the dialog's signed minutes (+15 adds, -15 takes away); flag is its day picker (0-7)
            for (JsonObject u : listed(st, r.p)) u.addProperty("totalTime", Math.max(0, totalTime(u) + r.l("totalTime")));
            return "";
        });
        srv.on("POST", "/api/v1/excellent/reviewer", r -> {
            st.user(r.l("studentId")).addProperty("character", r.s("character"));
            return "";
        });
        srv.on("GET", "/api/v1/student/([0-9]+)/details", r -> {
            long uid = l(r.g[1]);
            List<JsonObject> arts = where(st.articles, a -> l(a, "userId") == uid && i(a, "releaseStatus") == 1
                    && (r.i("articleType") == 0 || i(a, "articleType") == r.i("articleType")));
            JsonObject o = StubServer.page(r, st.articleViews(Store.newest(arts, "publishedTime"), uid));
            o.addProperty("allworks", where(st.articles, a -> l(a, "userId") == uid && i(a, "releaseStatus") == 1).size());
            o.addProperty("integral", integral(st, uid, span(0)));
            return o;
        });
        srv.on("GET", "/api/v1/user/articles/([0-9]+)", r -> {
            long uid = l(r.g[1]);
            List<JsonObject> arts = where(st.articles, a -> l(a, "userId") == uid && i(a, "releaseStatus") == 1
                    && (r.i("articleType") == 0 || i(a, "articleType") == r.i("articleType"))
                    && (r.i("articleLevel") == 0 || i(a, "articleLevel") == r.i("articleLevel")));
            return StubServer.page(r, st.articleViews(Store.newest(arts, "publishedTime"), uid));
        });

        // ---- messages ----
        srv.on("GET", "/api/v1/user/([0-9]+)/message", r -> StubServer.array(Store.newest(where(st.messages,
                m -> s(m, "userId").equals(r.g[1]) && l(m, "sendTime") > r.l("sendTime")), "sendTime")));

        // ---- rank lists (type 1 week, 2 month) ----
        srv.on("GET", "/api/v1/([0-9]+)/leaderboard", r -> String.valueOf(integral(st, l(r.g[1]), span(0))));
        srv.on("GET", "/api/v1/ranks", r -> {
            JsonObject o = new JsonObject();
            o.add("fictionExcellentRankDTO", excellentRank(st, r));
            o.add("fictionIntegralRankDTO", studentRank(st, r, true));
            o.add("fictionReadRankDTO", studentRank(st, r, false));
            return o;
        });
        srv.on("GET", "/api/v1/leaderboard/excellentRank", r -> excellentRank(st, r));
        srv.on("GET", "/api/v1/leaderboard/integralRank", r -> studentRank(st, r, true));
        srv.on("GET", "/api/v1/leaderboard/readRank", r -> studentRank(st, r, false));
        srv.on("GET", "/api/v1/leaderboard/readRankDetail", r -> {
            JsonObject u = st.user(r.l("studentId"));
            long[] p = span(r.i("type"));
            List<JsonObject> mates = st.students(s(u, "classId"));
            JsonObject o = new JsonObject();
            o.addProperty("studentId", l(u, "userId"));
            o.addProperty("studentName", s(u, "userName"));
            o.addProperty("schoolId", i(st.school, "schoolId"));
            o.addProperty("schoolName", s(st.school, "schoolName"));
            o.addProperty("classNames", st.className(s(u, "classId")));
            o.addProperty("publishCount", published(st, l(u, "userId"), p).size());
            o.addProperty("readCount", reads(st, l(u, "userId"), p));
            o.addProperty("commentCount", commentsBy(st, l(u, "userId"), p));
            o.addProperty("integral", integral(st, l(u, "userId"), p));
            int pub = 0, read = 0, com = 0, integ = 0;
            for (JsonObject m : mates) {
                pub += published(st, l(m, "userId"), p).size();
                read += reads(st, l(m, "userId"), p);
                com += commentsBy(st, l(m, "userId"), p);
                integ += integral(st, l(m, "userId"), p);
            }
            o.addProperty("publishCountTotal", String.valueOf(pub));
            o.addProperty("readCountTotal", read);
            o.addProperty("commentCountTotal", com);
            o.addProperty("integralTotal", integ);
            int rank = 1;
            for (JsonObject m : mates) if (reads(st, l(m, "userId"), p) > reads(st, l(u, "userId"), p)) rank++;
            o.addProperty("rank", rank);
            return o;
        });
        srv.on("GET", "/api/v1/integral/article/list", r -> {
            long uid = r.l("studentId");
            JsonObject o = StubServer.page(r, st.articleViews(Store.newest(published(st, uid, span(r.i("type"))), "publishedTime"), uid));
            o.addProperty("modifyNum", 0);
            o.addProperty("notSubmitted", 0);
            return o;
        });
        srv.on("GET", "/api/v1/integral/comment/list", r -> {
            long uid = r.l("studentId");
            long[] p = span(r.i("type"));
            return StubServer.page(r, Store.newest(where(st.comments, c -> l(c, "userId") == uid && in(p, l(c, "createTime"))), "createTime"));
        });
        // 统计表: mode 1 本周, 2 上周, 3 本月, 4 上一月 (StatisticTablePresenter); classId: ids joined by ","
        srv.on("GET", "/api/v1/([0-9]+)/grade/leaderboards", r -> {
            long[] p = period(r.i("mode"));
            List<String> cids = Arrays.asList(r.s("classId").split(","));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : where(st.users, u -> st.isStudent(u) && (r.s("classId").isEmpty() || cids.contains(s(u, "classId"))))) {
                long uid = l(u, "userId");
                List<JsonObject> arts = published(st, uid, p);
                JsonObject o = new JsonObject();
                o.addProperty("userId", uid);
                o.addProperty("userName", s(u, "userName"));
                o.addProperty("stuNumber", s(u, "accountName"));
                o.addProperty("classId", s(u, "classId"));
                o.addProperty("className", st.className(s(u, "classId")));
                o.addProperty("schoolId", i(st.school, "schoolId"));
                o.addProperty("schoolName", s(st.school, "schoolName"));
                o.addProperty("appreciate", where(arts, a -> i(a, "articleType") == 1).size());
                o.addProperty("essary", where(arts, a -> i(a, "articleType") == 2).size());
                o.addProperty("topicGiven", where(arts, a -> i(a, "articleType") == 3).size());
                o.addProperty("totalArticles", arts.size());
                o.addProperty("comment", commentsBy(st, uid, p));
                o.addProperty("integral", integral(st, uid, p));
                out.add(o);
            }
            out.sort((a, b) -> i(b, "integral") - i(a, "integral"));
            for (int k = 0; k < out.size(); k++) out.get(k).addProperty("rankId", k + 1);
            return StubServer.array(out);
        });
    }

    /** UserInfo: role, school, classes, and the comment ban, report and delegate fields. */
    private static JsonObject userInfo(Store st, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", l(u, "userId"));
        o.addProperty("userType", i(u, "userType"));
        o.addProperty("userName", s(u, "userName"));
        o.addProperty("schoolId", s(st.school, "schoolId"));
        o.addProperty("schoolName", s(st.school, "schoolName"));
        o.addProperty("schoolFabricated", i(st.school, "selfVersion") == 1);
        JsonArray cs = new JsonArray();
        int stage = 0;
        for (JsonObject c : st.classesOf(u)) {
            JsonObject ci = new JsonObject();
            ci.addProperty("classId", s(c, "classId"));
            ci.addProperty("className", s(c, "className"));
            ci.addProperty("classType", i(c, "classType"));
            cs.add(ci);
            stage = i(c, "stageType");
        }
        o.add("clazzInfoDTOLists", cs);
        o.addProperty("stageType", stage);
        o.addProperty("character", s(u, "character").isEmpty() ? "0" : s(u, "character"));
        long ban = liftBan(u);
        o.addProperty("whetherCommentStatus", ban != 0 ? 1 : 0);
        o.addProperty("relieveCommentDay", ban);
        o.addProperty("totalBanCommentDay", i(u, "forbidDay"));
        o.addProperty("reportStatus", where(st.reports, x -> l(x, "userId") == l(u, "userId")).isEmpty() ? 0 : 1);
        return o;
    }

    /** Days left of a comment ban: 0 none, -1 for ever. */
    private static long liftBan(JsonObject u) {
        long until = l(u, "forbidUntil");
        if (until == Long.MAX_VALUE) return -1;
        return until > now() ? (until - now()) / DAY + 1 : 0;
    }

    private static List<JsonObject> listed(Store st, JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (String k : new String[]{"studentList", "members", "students"}) {
            if (!p.has(k) || !p.get(k).isJsonArray()) continue;
            for (JsonElement e : p.getAsJsonArray(k)) {
                JsonObject x = e.isJsonObject() ? e.getAsJsonObject() : null;
                String id = x == null ? e.getAsString() : !s(x, "studentId").isEmpty() ? s(x, "studentId") : s(x, "userId");
                JsonObject u = first(st.users, "userId", id);
                if (u != null) l.add(u);
            }
        }
        if (p.has("studentId")) l.add(st.user(Store.l(p, "studentId")));
        return l;
    }

    private static long totalTime(JsonObject u) {
        return u.has("totalTime") ? l(u, "totalTime") : 60;
    }

    private static long remain(Store st, JsonObject u) {
        long used = 0;
        for (JsonObject t : st.readTimes) if (l(t, "userId") == l(u, "userId") && l(t, "day") == Store.day(0, 0)) used += l(t, "used");
        return Math.max(0, totalTime(u) - used);
    }

    private static JsonArray members(Store st, List<JsonObject> sts) {
        JsonArray a = new JsonArray();
        for (JsonObject u : sts) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", l(u, "userId"));
            m.addProperty("userName", s(u, "userName"));
            m.addProperty("name", s(u, "userName"));
            m.addProperty("classId", s(u, "classId"));
            m.addProperty("clazzId", s(u, "classId"));
            m.addProperty("className", st.className(s(u, "classId")));
            m.addProperty("clazzName", st.className(s(u, "classId")));
            m.addProperty("schoolId", i(st.school, "schoolId"));
            m.addProperty("schoolName", s(st.school, "schoolName"));
            a.add(m);
        }
        return a;
    }

    /** ClazzDetailOutputDTO rows: one per student, with the asking teacher's custom groups the student is in. */
    private static JsonArray details(Store st, List<JsonObject> sts, long teacherId) {
        JsonArray a = new JsonArray();
        for (JsonObject u : sts) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", l(u, "userId"));
            o.addProperty("userName", s(u, "userName"));
            o.addProperty("name", s(u, "userName"));
            JsonArray cs = new JsonArray();
            for (JsonObject g : where(st.groups, g -> l(g, "userId") == teacherId && groupStudents(st, g).contains(u))) {
                JsonObject c = new JsonObject();
                c.addProperty("customClazzId", i(g, "id"));
                c.addProperty("customClazzName", s(g, "name"));
                cs.add(c);
            }
            o.add("clazzes", cs);
            a.add(o);
        }
        return a;
    }

    private static JsonObject group(Store st, String id) {
        JsonObject g = first(st.groups, "id", id);
        if (g == null) throw new StubServer.Fail(404, 105004404L, "分组不存在");
        return g;
    }

    private static JsonObject groupView(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i(g, "id"));
        o.addProperty("clazzId", s(g, "id"));
        o.addProperty("name", s(g, "name"));
        o.addProperty("clazzName", s(g, "name"));
        o.addProperty("clazzType", 2);
        o.add("members", g.getAsJsonArray("members"));
        o.addProperty("membersCount", g.getAsJsonArray("members").size());
        return o;
    }

    private static List<JsonObject> groupStudents(Store st, JsonObject g) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject u = first(st.users, "userId", s(e.getAsJsonObject(), "userId"));
            if (u != null) l.add(u);
        }
        return l;
    }

    /** Members given as CustomClazzMemberEntity rows, user ids, or {userId} objects. */
    private static void addMembers(Store st, JsonObject g, JsonArray given) {
        if (given == null) return;
        JsonArray ms = g.getAsJsonArray("members");
        for (JsonElement e : given) {
            String id = e.isJsonObject() ? s(e.getAsJsonObject(), "userId") : e.getAsString();
            JsonObject u = first(st.users, "userId", id);
            boolean there = false;
            for (JsonElement m : ms) there |= s(m.getAsJsonObject(), "userId").equals(id);
            if (u == null || there) continue;
            JsonObject m = new JsonObject();
            m.addProperty("userId", l(u, "userId"));
            m.addProperty("userName", s(u, "userName"));
            m.addProperty("name", s(u, "userName"));
            m.addProperty("fromClazzId", s(u, "classId"));
            m.addProperty("fromClazzName", st.className(s(u, "classId")));
            m.addProperty("fromSchoolId", i(st.school, "schoolId"));
            m.addProperty("fromSchoolName", s(st.school, "schoolName"));
            m.addProperty("customClazzId", i(g, "id"));
            m.addProperty("customClazzName", s(g, "name"));
            ms.add(m);
        }
    }

    // ---- rank helpers ----
    /** [from, to) of a rank list type as the app labels it: 1 the last whole week, 2 the last whole month, else all time. */
    private static long[] span(int type) {
        return period(type == 1 ? 2 : type == 2 ? 4 : 0);
    }

    /** [from, to) of a 统计表 mode: weeks from Monday, months from the 1st; any other mode is all time. */
    private static long[] period(int mode) {
        if (mode < 1 || mode > 4) return new long[]{0, Long.MAX_VALUE};
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Store.day(0, 0));
        int unit = mode <= 2 ? Calendar.WEEK_OF_YEAR : Calendar.MONTH;
        if (mode <= 2) c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        else c.set(Calendar.DAY_OF_MONTH, 1);
        if (mode % 2 == 0) c.add(unit, -1);
        long from = c.getTimeInMillis();
        c.add(unit, 1);
        return new long[]{from, c.getTimeInMillis()};
    }

    private static boolean in(long[] p, long time) {
        return time >= p[0] && time < p[1];
    }

    private static List<JsonObject> published(Store st, long uid, long[] p) {
        return where(st.articles, a -> l(a, "userId") == uid && i(a, "releaseStatus") == 1 && in(p, l(a, "publishedTime")));
    }

    private static int reads(Store st, long uid, long[] p) {
        return where(st.reads, x -> l(x, "userId") == uid && in(p, l(x, "time"))).size();
    }

    private static int commentsBy(Store st, long uid, long[] p) {
        return where(st.comments, c -> l(c, "userId") == uid && in(p, l(c, "createTime")) && i(c, "status") != 2).size();
    }

    /** Points: 5 a published article, 1 a comment, 1 a praise received. */
    private static int integral(Store st, long uid, long[] p) {
        int n = 0;
        for (JsonObject a : published(st, uid, p)) n += 5 + where(st.praises, x -> s(x, "articleId").equals(s(a, "id"))).size();
        return n + commentsBy(st, uid, p);
    }

    private static JsonObject rankRow(Store st, JsonObject u, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("studentId", s(u, "userId"));
        o.addProperty("studentName", s(u, "userName"));
        o.addProperty("schoolId", i(st.school, "schoolId"));
        o.addProperty("schoolName", s(st.school, "schoolName"));
        o.addProperty("classIds", s(u, "classId"));
        o.addProperty("classNames", st.className(s(u, "classId")));
        o.addProperty("rank", rank);
        return o;
    }

    private static JsonArray studentRank(Store st, StubServer.Req r, boolean byIntegral) {
        long[] p = span(r.i("type"));
        List<JsonObject> sts = new ArrayList<>(where(st.users, st::isStudent));
        sts.sort((a, b) -> score(st, b, p, byIntegral) - score(st, a, p, byIntegral));
        JsonArray out = new JsonArray();
        int limit = r.i("limit") > 0 ? r.i("limit") : sts.size();
        for (int k = 0; k < Math.min(limit, sts.size()); k++) {
            JsonObject o = rankRow(st, sts.get(k), k + 1);
            o.addProperty(byIntegral ? "integral" : "readCount", score(st, sts.get(k), p, byIntegral));
            out.add(o);
        }
        return out;
    }

    private static int score(Store st, JsonObject u, long[] p, boolean byIntegral) {
        return byIntegral ? integral(st, l(u, "userId"), p) : reads(st, l(u, "userId"), p);
    }

    private static JsonArray excellentRank(Store st, StubServer.Req r) {
        long[] p = span(r.i("type"));
        List<JsonObject> arts = where(st.articles, a -> i(a, "releaseStatus") == 1 && i(a, "status") != 2);
        arts.sort((a, b) -> browse(st, b, p) - browse(st, a, p));
        JsonArray out = new JsonArray();
        int limit = r.i("limit") > 0 ? r.i("limit") : arts.size();
        for (int k = 0; k < Math.min(limit, arts.size()); k++) {
            JsonObject a = arts.get(k);
            JsonObject u = first(st.users, "userId", s(a, "userId"));
            if (u == null) continue;
            JsonObject o = rankRow(st, u, k + 1);
            o.addProperty("articleId", s(a, "id"));
            o.addProperty("articleName", s(a, "title"));
            o.addProperty("browseCount", browse(st, a, p));
            out.add(o);
        }
        return out;
    }

    private static int browse(Store st, JsonObject a, long[] p) {
        return where(st.reads, x -> s(x, "articleId").equals(s(a, "id")) && in(p, l(x, "time"))).size();
    }
}
