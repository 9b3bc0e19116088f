// State and rules of the stand-in for the school's marking server: users, exams, papers, marks, in memory.
package examserver;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Marking {

    /** A refused call: the reply's success code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // 数据文件的结构
    static class Data {
        School school;
        String appEdition, aicustomer = "0", guest, splash;
        Map<String, String> update, policies = new HashMap<>();
        List<String> banners = new ArrayList<>();
        List<User> users;
        List<Exam> exams;
    }

    static class School {
        String id, name;
    }

    static class User {
        String userCode, password, userName, role, roleId, menuflag = "2", grade = "", classes = "";
        int userType = 1;
        transient String token;
    }

    static class Exam {
        int id;
        String guid, itemName, type, gradename, startDate, endDate, dbServer, dbName, picstoreflag = "1", storeSign = "1";
        boolean finished;
        List<String> students;
        List<Subject> subjects;
    }

    static class Subject {
        int id;
        String subName;
        List<String> incomplete = new ArrayList<>();
        List<Question> questions;
        transient Exam exam;
    }

    static class Question {
        int id, quota, pieces = 1;
        String teaCode, teaName, teaType, teaDetail, topicflag = "0";
        float threshold;
        List<String> markers = new ArrayList<>(), arbiters = new ArrayList<>(), leaders = new ArrayList<>();
        List<List<String>> marks = new ArrayList<>();
        transient Subject sub;
        transient List<Paper> papers = new ArrayList<>();
    }

    // 槽位：1、2 一评二评，3 三评，4 仲裁，5 异常处理，6 复查
    static class Paper {
        int id, holdSlot;
        Question q;
        String examcode, holder, error, errorTime;
        Mark[] marks = new Mark[7];
    }

    static class Mark {
        String user, score, detail, time, pantS;
        List<byte[]> layers;
    }

    private static final String FORCED = "您的账号在其它设备登录，请确认账号安全！";
    private static final int NORMAL = 0, THIRD = 3, ARBITRATE = 4, TROUBLE = 5;

    final Data d;
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<Integer, Paper> papers = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();

    Marking(String file) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            d = new Gson().fromJson(r, Data.class);
        }
        int id = 1000;
        for (Exam e : d.exams) {
            for (Subject s : e.subjects) {
                s.exam = e;
                for (Question q : s.questions) {
                    q.sub = s;
                    for (String c : e.students) {
                        Paper p = new Paper();
                        p.id = ++id;
                        p.q = q;
                        p.examcode = c;
                        q.papers.add(p);
                        papers.put(p.id, p);
                    }
                    // 预置的评分：[考号, 老师, 小题分, 槽位(可省)]
                    for (List<String> m : q.marks) {
                        Paper p = paperOf(q, m.get(0));
                        int slot = m.size() > 3 ? Integer.parseInt(m.get(3)) : p.marks[1] == null ? 1 : 2;
                        store(p, slot, m.get(1), fmt(sum(m.get(2))), m.get(2), e.endDate + " 12:00:00", "1.0", null);
                    }
                }
            }
        }
    }

    /** Answers an API call (route = last path segment, lower case); null for an unknown one. */
    synchronized Object call(String r, Map<String, String> p, List<byte[]> files, String base) {
        switch (r) {
            case "userlogin": {
                User u = user(p.get("user"));
                if (u == null) return ok(new ArrayList<>());
                if (!u.password.equals(p.get("pass"))) throw new Fail("0", "密码错误");
                return ok(list(login(u)));
            }
            case "touristlogin":
                return ok(list(login(user(d.guest))));
            case "getaicustomerflag":
                return ok(d.aicustomer);
            case "getholidaypiclist":
                return ok(list(map("picImage", base + "/img/" + d.splash + ".png")));
            case "getpiclist": {
                List<Object> l = new ArrayList<>();
                for (String b : d.banners) l.add(map("apkurl", base + "/img/" + b + ".png", "picImage", base + "/img/" + b + ".png"));
                return ok(l);
            }
            case "getappedition": {
                if (!older(s(p, "appEdition"), d.appEdition)) return ok(new ArrayList<>());
                return ok(list(map("apkurl", base + "/update/yunyue-" + d.appEdition + ".apk",
                        "content", d.update.get("content"), "type", d.update.get("type"))));
            }
            case "safeexit": {
                Paper x = papers.get(num(p.get("Id")));
                boolean held = x != null && s(p, "userCode").equals(x.holder);
                if (held) x.holder = null;
                return ok(held ? "已释放" : "无占用试卷");
            }
            case "queryitemlist": return queryItemList(auth(p), p);
            case "getteacherrolen": {
                User u = auth(p);
                return ok(list(map("teacherRole", u.role, "teacherRoleId", u.roleId)));
            }
            case "sublist": return subList(auth(p), p, base);
            case "markingteatypelist": return typeList(auth(p), p);
            case "markingtealist": return taskList(auth(p), p);
            case "getteauserlist": return quality(auth(p), p);
            case "getreportitemlist": return reportList(auth(p));
            case "postuserpass": {
                User u = auth(p);
                if (!u.password.equals(p.get("oldPass"))) throw new Fail("0", "原密码错误");
                u.password = s(p, "newPass");
                return ok("修改成功");
            }
            case "postusersugg": {
                User u = auth(p);
                feedback.add(new String[]{u.userCode, s(p, "userName"), s(p, "remarks"), now()});
                return map("success", "1", "msg", "感谢您的反馈");
            }
            case "getuseritemlist":
            case "getusernews": return mineInfo(auth(p));
            case "teachroleterm": {
                User u = auth(p);
                Question q = question(p);
                int read = 0;
                for (Paper x : q.papers) if (markedBy(x, u.userCode, 1, 2)) read++;
                return ok(map("readAmount", "" + read, "paperCount", "" + q.quota, "totalAmount", "" + q.papers.size()));
            }
            case "teadetailedlist": return detail(auth(p), p);
            case "gettestpaper": {
                User u = auth(p);
                int mode = mode(p.get("getMode"));
                return ok(paperReply(take(u, question(p), mode), base));
            }
            case "gettestsanpaper": {
                User u = auth(p);
                return ok(paperReply(take(u, question(p), THIRD), base));
            }
            case "getimageflueall":
            case "getimageallflue":
            case "getfuchaimglist": return pictures(auth(p), p, base);
            case "reviewlist": return history(auth(p), p, 1, 2);
            case "threereviewlist": return history(auth(p), p, 3, 3);
            case "arbitrationreviewlist": return history(auth(p), p, 4, 4);
            case "putrating": return rate(auth(p), p, files, base, mode(p.get("getMode")));
            case "putsanrating": return rate(auth(p), p, files, base, THIRD);
            case "puterrorpaper": {
                User u = auth(p);
                Paper x = paper(p);
                if (x.error == null) {
                    x.error = u.userCode;
                    x.errorTime = now();
                }
                if (u.userCode.equals(x.holder)) x.holder = null;
                return ok("试卷" + x.examcode + "已提交异常");
            }
            case "getteacherlist": {
                auth(p);
                List<Object> l = new ArrayList<>();
                for (String c : question(p).markers) l.add(map("teaName", user(c).userName, "teachCode", c));
                return ok(l);
            }
            case "getfuchaslist": return recheckList(auth(p), p);
            case "putfucharating": {
                User u = auth(p);
                Paper x = paper(p);
                float f = score(x.q, p.get("scores"));
                store(x, 6, u.userCode, fmt(f), s(p, "detailScore"), now(), "1.0", null);
                return ok("复查成功");
            }
            case "getarbitrationlist":
            case "gettreelist": {
                auth(p);
                int n = 0;
                for (Paper x : question(p).papers) if (r.equals("gettreelist") ? waitThird(x) : waitArbitration(x)) n++;
                return ok("" + n);
            }
            default:
                return null;
        }
    }

    // ---- 登录与用户 ----

    private User user(String code) {
        for (User u : d.users) if (u.userCode.equals(code)) return u;
        return null;
    }

    private Map<String, Object> login(User u) {
        tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
        return map("userCode", u.userCode, "userName", u.userName, "token", u.token, "xkSchId", d.school.id,
                "lkSchId", "", "userType", u.userType, "userRole", u.role, "userRoleId", u.roleId,
                "lkuserRole", "", "lkuserRoleId", "", "itemTeachRoleId", u.roleId, "menuflag", u.menuflag);
    }

    private User auth(Map<String, String> p) {
        User u = tokens.get(s(p, "token"));
        if (u == null) throw new Fail("-2", FORCED);
        return u;
    }

    private Object mineInfo(User u) {
        List<String> subs = new ArrayList<>();
        for (Exam e : d.exams)
            for (Subject s : e.subjects)
                if (involved(s, u) && !subs.contains(s.subName)) subs.add(s.subName);
        return ok(list(map("majorTeachRole", u.role, "majorTeachSchool", d.school.name, "majorTeachGradeN", u.grade,
                "majorTeachClassN", u.classes, "majorTeachSubN", String.join(",", subs))));
    }

    // ---- 考试、科目、任务 ----

    private boolean involved(Subject s, User u) {
        for (Question q : s.questions)
            if (q.markers.contains(u.userCode) || q.arbiters.contains(u.userCode) || q.leaders.contains(u.userCode))
                return true;
        return false;
    }

    private boolean involved(Exam e, User u) {
        for (Subject s : e.subjects) if (involved(s, u)) return true;
        return false;
    }

    private Map<String, Object> examRow(Exam e) {
        List<String> subs = new ArrayList<>();
        for (Subject s : e.subjects) subs.add(s.subName);
        String flag = e.finished ? "1" : "0";
        return map("type", e.type, "id", e.id, "itemName", e.itemName, "gradename", e.gradename,
                "startDate", e.startDate, "endDate", e.endDate, "guid", e.guid, "dbServer", e.dbServer,
                "dbName", e.dbName, "createTime", e.startDate + " 08:00:00", "itemType", e.type, "examType", e.type,
                "itemflag", flag, "storeSign", e.storeSign, "examflag", flag, "picstoreflag", e.picstoreflag,
                "sublist", String.join(",", subs));
    }

    private Object queryItemList(User u, Map<String, String> p) {
        String tf = s(p, "typeflag");
        List<Object> rows = new ArrayList<>();
        int finished = 0, marks = 0;
        for (Exam e : d.exams) {
            if (e.finished) finished++;
            if (involved(e, u) && (tf.isEmpty() || tf.equals(e.finished ? "2" : "1"))) rows.add(examRow(e));
        }
        for (Paper x : papers.values()) for (Mark m : x.marks) if (m != null && m.user.equals(u.userCode)) marks++;
        int size = Math.max(1, num(p.get("pageSize"), 10)), page = Math.max(1, num(p.get("pageNum"), 1));
        List<Object> data = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return ok(map("Parnum", "" + page, "Parcount", "" + rows.size(),
                "num", "" + ("1".equals(u.menuflag) ? finished : marks), "data", data, "bzdata", new ArrayList<>()));
    }

    private Exam exam(Map<String, String> p) {
        for (Exam e : d.exams) if (e.guid.equals(p.get("guId"))) return e;
        throw new Fail("0", "考试不存在");
    }

    private Subject subject(Map<String, String> p) {
        int id = num(p.get("subId"));
        for (Exam e : d.exams) for (Subject s : e.subjects) if (s.id == id) return s;
        throw new Fail("0", "科目不存在");
    }

    private Question question(Map<String, String> p) {
        Subject s = subject(p);
        for (Question q : s.questions) if (q.teaCode.equals(p.get("teaCode")) || q.teaCode.equals(p.get("picName"))) return q;
        throw new Fail("0", "题目不存在");
    }

    private Paper paper(Map<String, String> p) {
        Paper x = papers.get(num(p.get("Id")));
        if (x == null) throw new Fail("0", "试卷不存在");
        return x;
    }

    private static Paper paperOf(Question q, String examcode) {
        for (Paper x : q.papers) if (x.examcode.equals(examcode)) return x;
        throw new Fail("0", "无此考号的试卷");
    }

    private Object subList(User u, Map<String, String> p, String base) {
        Exam e = exam(p);
        List<Object> l = new ArrayList<>();
        for (Subject s : e.subjects) {
            if (!involved(s, u)) continue;
            l.add(map("id", s.id, "subName", s.subName, "subState", e.finished ? "已完成" : "阅卷中",
                    "subStateflag", e.finished ? 1 : 0, "fileServer", base, "filePath", "paper/" + s.id,
                    "DbServer", e.dbServer, "dbName", e.dbName, "dbfileServer", base, "redisIp", "127.0.0.1"));
        }
        return ok(l);
    }

    // 六种任务：阅卷、质量监控、仲裁、复查、三评、异常处理；flag 值在 MarkingTeaList 中以 teaflag 回传
    private static final String[] KINDS = {"normal", "quality", "arbitration", "Review", "threeCom", "trouble"};

    private boolean inKind(int kind, Question q, User u) {
        switch (kind) {
            case 0: return q.markers.contains(u.userCode);
            case 2: return q.arbiters.contains(u.userCode) && !"单评".equals(q.teaType);
            case 4: return q.arbiters.contains(u.userCode) && "三评".equals(q.teaType);
            default: return q.leaders.contains(u.userCode);
        }
    }

    private Object typeList(User u, Map<String, String> p) {
        Subject s = subject(p);
        Map<String, Object> c = new LinkedHashMap<>();
        for (int k = 0; k < KINDS.length; k++) {
            boolean has = false;
            for (Question q : s.questions) has |= inKind(k, q, u);
            c.put(KINDS[k] + "flag", "" + (k + 1));
            c.put(KINDS[k], has ? "1" : "0");
        }
        return ok(c);
    }

    private Object taskList(User u, Map<String, String> p) {
        Subject s = subject(p);
        int kind = num(p.get("teaflag")) - 1;
        List<Object> l = new ArrayList<>();
        for (Question q : s.questions) {
            if (kind < 0 || kind >= KINDS.length || !inKind(kind, q, u)) continue;
            int all = q.papers.size(), done = 0, errors = 0;
            String last = "";
            for (Paper x : q.papers) {
                if (kind == 0 || kind == 1) done += normalMarks(x);
                else if (kind == 2) done += waitArbitration(x) ? 0 : 1;
                else if (kind == 4) done += waitThird(x) ? 0 : 1;
                else if (kind == 3) done += x.marks[6] != null ? 1 : 0;
                if (pendingError(x)) {
                    errors++;
                    if (x.errorTime.compareTo(last) > 0) last = x.errorTime;
                }
            }
            if (kind == 0 || kind == 1) all *= need(q);
            if (kind == 5) {
                if (errors > 0) l.add(map("teaName", q.teaName, "num", "" + errors, "teaTime", last,
                        "teaCode", q.teaCode, "teaScore", fmt(full(q)), "choiceName", ""));
                continue;
            }
            l.add(map("id", q.id, "subId", s.id, "teaCode", q.teaCode, "teaName", q.teaName, "topicflag", q.topicflag,
                    "teaType", q.teaType, "teaScore", fmt(full(q)), "ifChoice", "0", "qualityflag", kind == 1 ? "1" : "0",
                    "choiceName", "", "Allnum", "" + all, "Ynum", "" + done));
        }
        return ok(l);
    }

    private Object detail(User u, Map<String, String> p) {
        Question q = question(p);
        String thr = fmt(q.threshold), dbl = need(q) == 2 ? "1" : "0";
        return ok(list(map("teaDetail", q.teaDetail, "teacherGroup", "G" + q.id, "picName", q.teaCode,
                "teaFaZhi", thr, "teaFaZhi2", thr, "roleflag", "0", "teadoubleflag", dbl, "ifChoice", "",
                "childSub", "", "taskFlag", "", "posType", "2", "teaScopart", fmt(full(q)), "roleEdition", "1",
                "topicflag", q.topicflag)));
    }

    // ---- 试卷状态 ----

    private static int need(Question q) {
        return "单评".equals(q.teaType) ? 1 : 2;
    }

    private static int normalMarks(Paper x) {
        int n = 0;
        for (int i = 1; i <= need(x.q); i++) if (x.marks[i] != null) n++;
        return n;
    }

    private static float val(Mark m) {
        return Float.parseFloat(m.score);
    }

    private static boolean disagree(Paper x) {
        return need(x.q) == 2 && normalMarks(x) == 2 && Math.abs(val(x.marks[1]) - val(x.marks[2])) > x.q.threshold;
    }

    private static boolean pendingError(Paper x) {
        return x.error != null && x.marks[5] == null;
    }

    // 双评超阈值，或三评的第三评与前两评都超阈值，交仲裁
    private static boolean waitArbitration(Paper x) {
        return !pendingError(x) && x.marks[4] == null && ("双评".equals(x.q.teaType) ? disagree(x)
                : x.marks[3] != null && apart(x, 1) && apart(x, 2));
    }

    private static boolean apart(Paper x, int i) {
        return Math.abs(val(x.marks[3]) - val(x.marks[i])) > x.q.threshold;
    }

    private static boolean waitThird(Paper x) {
        return !pendingError(x) && disagree(x) && "三评".equals(x.q.teaType) && x.marks[3] == null;
    }

    /** The paper's final score: the last decider's mark, else the agreed normal marks; null while open. */
    private static Float fin(Paper x) {
        return fin(x, 6);
    }

    /** The final score from the slots up to top: 5 gives the score a paper had before its re-check. */
    private static Float fin(Paper x, int top) {
        for (int i = top; i >= 4; i--) if (x.marks[i] != null) return val(x.marks[i]);
        if (x.marks[3] != null && !waitArbitration(x)) return val(x.marks[3]);
        if (pendingError(x) || normalMarks(x) < need(x.q) || disagree(x)) return null;
        return need(x.q) == 1 ? val(x.marks[1]) : (val(x.marks[1]) + val(x.marks[2])) / 2;
    }

    private static boolean markedBy(Paper x, String user, int from, int to) {
        for (int i = from; i <= to; i++) if (x.marks[i] != null && x.marks[i].user.equals(user)) return true;
        return false;
    }

    /** The slot this user may fill on the paper in the given mode, 0 if none. */
    private static int slotFor(Paper x, String user, int mode) {
        switch (mode) {
            case NORMAL:
                if (pendingError(x) || markedBy(x, user, 1, 2)) return 0;
                for (int i = 1; i <= need(x.q); i++) if (x.marks[i] == null) return i;
                return 0;
            case THIRD: return waitThird(x) && !markedBy(x, user, 1, 2) ? THIRD : 0;
            case ARBITRATE: return waitArbitration(x) ? ARBITRATE : 0;
            default: return pendingError(x) ? TROUBLE : 0;
        }
    }

    private static int mode(String getMode) {
        return "4".equals(getMode) ? ARBITRATE : "5".equals(getMode) ? TROUBLE : NORMAL;
    }

    /** The paper this user holds in this mode, else the next free one, now held; null when none is left. */
    private Paper take(User u, Question q, int mode) {
        List<String> allowed = mode == NORMAL ? q.markers : mode == TROUBLE ? q.leaders : q.arbiters;
        if (!allowed.contains(u.userCode)) throw new Fail("0", "您没有该题的此项阅卷任务");
        for (Paper x : q.papers)
            if (u.userCode.equals(x.holder) && (mode == NORMAL ? x.holdSlot <= 2 : x.holdSlot == mode)) return x;
        for (Paper x : q.papers) {
            int slot = x.holder == null ? slotFor(x, u.userCode, mode) : 0;
            if (slot > 0) {
                x.holder = u.userCode;
                x.holdSlot = slot;
                return x;
            }
        }
        return null;
    }

    private static Map<String, Object> status(String id) {
        return map("Id", id, "teapos", "0", "examcode", "", "doubleflag", "1", "imgcut", "", "dt", new ArrayList<>());
    }

    private Map<String, Object> paperReply(Paper x, String base) {
        if (x == null) return status("-2000");
        int errors = 0;
        for (Paper o : x.q.papers) if (pendingError(o)) errors++;
        Map<String, Object> dt = map("filePath", "paper/" + x.q.sub.id, "fileServer", base, "Num", "" + x.id,
                "imagePath", "img/p/" + x.id, "ErrorNum", "" + errors);
        for (int i = 1; i <= 3; i++) {
            dt.put("teaCode" + i, x.marks[i] == null ? "" : x.marks[i].user);
            dt.put("teaScores" + i, x.marks[i] == null ? "" : x.marks[i].score);
        }
        return map("Id", "" + x.id, "teapos", "" + x.holdSlot, "examcode", x.examcode,
                "doubleflag", need(x.q) == 2 ? "1" : "0", "imgcut", "", "dt", list(dt));
    }

    private static float full(Question q) {
        float f = 0;
        for (String part : q.teaDetail.split(";")) if (part.contains(":")) f += Float.parseFloat(part.split(":")[1]);
        return f;
    }

    private static float sum(String detail) {
        float f = 0;
        for (String v : detail.split(",")) if (!v.trim().isEmpty()) f += Float.parseFloat(v.trim());
        return f;
    }

    private static float score(Question q, String s) {
        try {
            float f = Float.parseFloat(s);
            if (f >= 0 && f <= full(q)) return f;
        } catch (RuntimeException ignored) {
        }
        throw new Fail("0", "分数无效");
    }

    private static void store(Paper x, int slot, String user, String score, String detail, String time,
                              String pantS, List<byte[]> layers) {
        Mark m = new Mark();
        Mark old = x.marks[slot];
        m.user = user;
        m.score = score;
        m.detail = detail;
        m.time = time;
        m.pantS = pantS;
        m.layers = layers != null && !layers.isEmpty() ? layers : old != null ? old.layers : new ArrayList<byte[]>();
        x.marks[slot] = m;
    }

    // ---- 评分 ----

    private Object rate(User u, Map<String, String> p, List<byte[]> files, String base, int mode) {
        Paper x = papers.get(num(p.get("Id")));
        if (x == null) return ok(status("-1000"));
        float f;
        try {
            f = score(x.q, p.get("scores"));
        } catch (Fail e) {
            return ok(status("-1000"));
        }
        int slot = mode == NORMAL ? num(p.get("teapos")) : mode;
        String pantS = p.get("pantS") == null ? "1.0" : p.get("pantS");
        if ("1".equals(p.get("huipFlag"))) {
            // 回评：替换本人原有的评分
            Mark m = slot > 0 && slot < 7 ? x.marks[slot] : null;
            if (m == null || !m.user.equals(u.userCode)) return ok(status("-1000"));
            if (slot < 4 && x.marks[4] != null || slot < 3 && x.marks[3] != null) return ok(status("-5000"));
            store(x, slot, u.userCode, fmt(f), s(p, "detailScore"), now(), pantS, files);
            Map<String, Object> c = paperReply(x, base);
            c.put("teapos", "" + slot);
            return ok(c);
        }
        if (mode == TROUBLE) {
            if (pendingError(x)) store(x, TROUBLE, u.userCode, fmt(f), s(p, "detailScore"), now(), pantS, files);
        } else {
            if (slot < 1 || slot > (mode == NORMAL ? need(x.q) : mode)) return ok(status("-1000"));
            if (x.marks[slot] != null || mode == ARBITRATE && !waitArbitration(x))
                return ok(status(mode == ARBITRATE ? "-5000" : "-3000"));
            if (x.holder != null && !x.holder.equals(u.userCode) || slotFor(x, u.userCode, mode) != slot)
                return ok(status("-3000"));
            store(x, slot, u.userCode, fmt(f), s(p, "detailScore"), now(), pantS, files);
        }
        if (u.userCode.equals(x.holder)) x.holder = null;
        return ok(paperReply(take(u, x.q, mode), base));
    }

    private Object history(User u, Map<String, String> p, int from, int to) {
        Question q = question(p);
        String st = s(p, "sTime"), et = s(p, "eTime"), ss = s(p, "sScore"), es = s(p, "eScore");
        List<Object[]> found = new ArrayList<>();
        for (Paper x : q.papers) {
            for (int i = from; i <= to; i++) {
                Mark m = x.marks[i];
                if (m == null || !m.user.equals(u.userCode)) continue;
                if (set(st) && m.time.compareTo(st) < 0 || set(et) && m.time.compareTo(et) > 0) continue;
                if (set(ss) && val(m) < Float.parseFloat(ss) || set(es) && val(m) > Float.parseFloat(es)) continue;
                found.add(new Object[]{x, i, m});
            }
        }
        // 最新的在前
        Collections.sort(found, (a, b) -> ((Mark) b[2]).time.compareTo(((Mark) a[2]).time) != 0
                ? ((Mark) b[2]).time.compareTo(((Mark) a[2]).time) : ((Paper) b[0]).id - ((Paper) a[0]).id);
        int size = Math.max(1, num(p.get("pageSize"), 20)), page = Math.max(1, num(p.get("pageNum"), 1));
        List<Object> rows = new ArrayList<>();
        for (int k = (page - 1) * size; k < Math.min(found.size(), page * size); k++) {
            Paper x = (Paper) found.get(k)[0];
            Mark m = (Mark) found.get(k)[2];
            List<String> layers = new ArrayList<>();
            for (byte[] png : m.layers) layers.add("data:image/png;base64," + Base64.getEncoder().encodeToString(png));
            rows.add(map("num", "" + (k + 1), "Id", "" + x.id, "teaScores", m.score, "teapos", "" + found.get(k)[1],
                    "teaTime", m.time, "imgCut", "", "arbitrateFlag", x.marks[4] != null ? "1" : "0",
                    "examcode", x.examcode, "doubleflag", need(q) == 2 ? "1" : "0", "teaPostil", "",
                    "teaDetailScore", m.detail, "teaSuoFang", m.pantS, "picList", String.join("￥", layers)));
        }
        return ok(map("Parnum", "" + page, "Parcount", "" + found.size(), "bzdata", null, "data", rows));
    }

    private Object pictures(User u, Map<String, String> p, String base) {
        Question q = question(p);
        String code = p.containsKey("examcode") ? p.get("examcode") : s(p, "examCode");
        Paper x = paperOf(q, code);
        List<String> l = new ArrayList<>();
        for (int k = 1; k <= q.pieces; k++) l.add(base + "/img/p/" + x.id + "_" + k + ".png");
        return ok(map("picflag", q.sub.incomplete.contains(code) ? "0" : "1", "picList", l));
    }

    /** Text drawn on a paper piece picture, null if there is no such piece. */
    synchronized String[] pieceText(int id, int piece) {
        Paper x = papers.get(id);
        if (x == null || piece < 1 || piece > x.q.pieces) return null;
        return new String[]{x.q.sub.exam.guid + "  subject " + x.q.sub.id, "examcode " + x.examcode,
                "question " + x.q.teaCode + "  piece " + piece + "/" + x.q.pieces, "full marks " + fmt(full(x.q))};
    }

    // ---- 复查、质量监控 ----

    private Object recheckList(User u, Map<String, String> p) {
        Question q = question(p);
        if (!q.leaders.contains(u.userCode)) throw new Fail("0", "您没有该题的复查任务");
        String lo = s(p, "fscores"), hi = s(p, "Sscores"), who = s(p, "teachCode"), ratio = s(p, "bfb");
        List<Paper> l = new ArrayList<>();
        for (Paper x : q.papers) {
            Float f = fin(x, 5); // a re-check mark leaves the filter's list as it was
            if (f == null || set(lo) && f < Float.parseFloat(lo) || set(hi) && f > Float.parseFloat(hi)) continue;
            if (set(who) && !markedBy(x, who, 1, 4)) continue;
            l.add(x);
        }
        int limit = set(ratio) ? (int) Math.ceil(l.size() * Float.parseFloat(ratio) / 100) : l.size();
        int page = Math.max(1, num(p.get("page"), 1));
        if (page > limit) throw new Fail("0", "暂无复查试卷");
        Paper x = l.get(page - 1);
        Map<String, Object> row = map("id", "" + x.id, "examcode", x.examcode, "teaScores", fmt(fin(x)),
                "imgCut", "", "teaTime", "");
        for (int i = 1; i <= 4; i++) {
            Mark m = x.marks[i];
            row.put("teaScores" + i, m == null ? "" : m.score);
            row.put("teaCode" + i, m == null ? "" : m.user);
            row.put(i == 4 ? "teaTimes4" : "teaTime" + i, m == null ? "" : m.time);
            if (m != null && m.time.compareTo((String) row.get("teaTime")) > 0) row.put("teaTime", m.time);
        }
        return ok(map("result", "", "Parnum", "" + limit, "fcdata", list(row)));
    }

    private Object quality(User u, Map<String, String> p) {
        Question q = question(p);
        int[] zt = new int[6];
        for (Paper x : q.papers) {
            if (fin(x) != null) zt[0]++;
            else if (pendingError(x)) zt[4]++;
            else if (waitArbitration(x)) zt[3]++;
            else if (waitThird(x)) zt[2]++;
            else if (normalMarks(x) == 1 && need(q) == 2) zt[1]++;
            else zt[5]++;
        }
        String[] names = {"已完成", "等待双评", "等待三评", "等待仲裁", "异常试卷", "未阅"};
        List<Object> states = new ArrayList<>();
        for (int i = 0; i < names.length; i++) states.add(map("tname", names[i], "anum", zt[i]));
        List<Object> teach = new ArrayList<>();
        for (String c : q.markers) {
            int read = 0, left = 0;
            for (Paper x : q.papers) {
                if (markedBy(x, c, 1, 2)) read++;
                else if (slotFor(x, c, NORMAL) > 0) left++;
            }
            teach.add(map("tname", user(c).userName, "code", c, "anum", read, "sy", left, "yw", read + left));
        }
        return ok(map("all", list(map("tnum", q.papers.size())), "zt", states, "teach", teach));
    }

    // ---- 报告 ----

    private Object reportList(User u) {
        List<Object> l = new ArrayList<>();
        for (Exam e : d.exams) {
            if (!e.finished || !involved(e, u)) continue;
            l.add(map("guId", e.guid, "dbName", e.dbName, "reportDbServer", e.dbServer, "reportDbName", e.dbName,
                    "dbServer", e.dbServer, "type", e.type, "picstoreflag", e.picstoreflag, "itemName", e.itemName,
                    "rankingflag", "0", "SummarySign", "0", "summarySign", "0", "itemflag", "1",
                    "storeSign", e.storeSign, "startDate", e.startDate, "endDate", e.endDate));
        }
        return ok(l);
    }

    /** The H5 report pages and the policy pages; null for any other page. */
    synchronized String page(String name, Map<String, String> p) {
        if (d.policies.containsKey(name))
            return html(name, "<p>" + d.policies.get(name) + "</p>");
        if (!name.equals("jp_cjd") && !name.equals("xqfx_jcfx")) return null;
        Exam e;
        try {
            e = exam(p);
        } catch (Fail f) {
            return html("报告", "<p>考试不存在</p>");
        }
        StringBuilder b = new StringBuilder("<h2>" + e.itemName + "</h2>");
        for (Subject s : e.subjects) {
            b.append("<h3>").append(s.subName).append("</h3><table border=\"1\"><tr><th>");
            if (name.equals("jp_cjd")) {
                // 成绩单：每个考号的各题得分与总分
                b.append("考号</th>");
                for (Question q : s.questions) b.append("<th>").append(q.teaName).append("</th>");
                b.append("<th>总分</th></tr>");
                for (String c : e.students) {
                    b.append("<tr><td>").append(c).append("</td>");
                    float t = 0;
                    for (Question q : s.questions) {
                        Float f = fin(paperOf(q, c));
                        t += f == null ? 0 : f;
                        b.append("<td>").append(f == null ? "-" : fmt(f)).append("</td>");
                    }
                    b.append("<td>").append(fmt(t)).append("</td></tr>");
                }
            } else {
                // 学情分析：各题满分、已完成份数、平均分
                b.append("题目</th><th>满分</th><th>已完成</th><th>平均分</th></tr>");
                for (Question q : s.questions) {
                    int n = 0;
                    float t = 0;
                    for (Paper x : q.papers) if (fin(x) != null) {
                        n++;
                        t += fin(x);
                    }
                    b.append("<tr><td>").append(q.teaName).append("</td><td>").append(fmt(full(q))).append("</td><td>")
                            .append(n).append('/').append(q.papers.size()).append("</td><td>")
                            .append(n == 0 ? "-" : String.format("%.2f", t / n)).append("</td></tr>");
                }
            }
            b.append("</table>");
        }
        return html(e.itemName, b.toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    // ---- 工具 ----

    private static boolean older(String v, String latest) {
        if (v.isEmpty()) return false;
        String[] a = v.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? num(a[i], 0) : 0, y = i < b.length ? num(b[i], 0) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static boolean set(String v) {
        return !v.isEmpty() && !v.equals("-1");
    }

    private static String s(Map<String, String> p, String k) {
        return p.get(k) == null ? "" : p.get(k).trim();
    }

    private static int num(String v) {
        return num(v, -1);
    }

    private static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String fmt(float f) {
        return f == (int) f ? String.valueOf((int) f) : String.valueOf(f);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> ok(Object content) {
        return map("success", "1", "msg", "", "content", content);
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
