/*
 * Part of the stand-in server (see StandInServer): boles (becoming one, the bole card's id), the bole job hall,
 * recommending a candidate, a bole's recommended candidates (help records), the week and total rankings, likes,
 * a bole's page, asking a bole for help, and the weekly recommend-card exchange.
 * Tables: boles, likes, helpRequests, helpRecords, recommendCards (seeded from data/bolehall.json); reads users,
 * jobs and companies (the jobs helper's), dictionary.
 *   boles: boleId, humanId, boleName, boleImage, boleGrade "0".."12", boleScore, boleExperience, boleCredit (the
 *     users row's boleCredit is the one checked), userRole, boleRecomNum (all recommendations), boleQRImage,
 *     inviteLink, boleFunctions [{workFunction, workFunctionName}], time. A bole's week count and likes are counted
 *     from helpRecords (time since Monday) and likes.
 *   likes: boleId, humanId (who liked), time.
 *   helpRequests: helpId, humanId (the asker), boleId, state "0" pending / "1" accepted / "2" refused, time,
 *     answer, answerTime.
 *   helpRecords (candidates a bole recommended): id, boleId, humanId (the bole's), name, sex (int 0 man / 1 woman),
 *     bornDate (age), workYear (years), diplomaId, diplomaName, phone, resumeName, cvPath, ifNot, jobWanfedId,
 *     wanfedName, time.
 *   recommendCards (unlimited recommend cards): cardId, boleId, humanId, days, start, end (yyyy-MM-dd), weekOf
 *     (the Monday of the week exchanged; "" for others), time.
 */
package standin;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;
import static standin.Store.toInt;

class BoleHall {

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- becoming a bole, own bole record ----
        s.route("/person/bole/getbole", req -> {
            Map<String, Object> b = boleOf(st, req.user);
            if (b == null) {
                throw new StandInServer.Fail("4", "您还不是伯乐");
            }
            return BoleHome.counters(st, boleInfo(st, b));
        });
        s.route("/person/bole/fistadd", req -> {
            if (boleOf(st, req.user) != null) {
                throw new StandInServer.Fail("您已经是伯乐了");
            }
            String name = req.need("boleName", "昵称");
            String image = Accounts.saveImage(st, req.get("imageStr"), req.get("imageName"));
            String boleId = st.newId();
            Map<String, Object> u = req.user;
            st.table("boles").add(row("boleId", boleId, "humanId", str(u.get("humanId")), "boleName", name,
                    "boleImage", image, "boleGrade", "0", "boleScore", "0", "boleExperience", "0",
                    "boleCredit", "60", "userRole", "伯乐", "boleRecomNum", "0", "boleQRImage", "",
                    "inviteLink", "http://www.jobsite.example/register/login.html?pUserCode=" + str(u.get("inviteCode")),
                    "boleFunctions", new ArrayList<>(), "time", Dates.now()));
            u.put("isNotBole", "0");
            u.put("boleId", boleId);
            u.put("boleGrade", "0");
            u.put("boleCredit", "60");
            req.msg = "保存成功";
            return row("boleId", boleId);
        });

        // ---- the bole job hall ----
        s.route("/person/wanfed/bolejob/get", req -> {
            String type = req.get("jobType");
            String industry = req.get("boleIndustry");
            String function = req.get("boleFunction");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : st.table("jobs")) {
                if (!str(j.get("jobAttribute")).equals(type) || !open(j)
                        || (!industry.isEmpty() && !industry.equals(str(j.get("workIndustry"))))
                        || (!function.isEmpty() && !function.equals(str(j.get("workFunction"))))) {
                    continue;
                }
                rows.add(j);
            }
            double x = num(req.get("workArdessX"));
            double y = num(req.get("workArdessY"));
            switch (req.get("sort")) {
                case "2":
                    rows.sort(Comparator.comparingDouble(j -> distance(j, x, y)));
                    break;
                case "3":
                    rows.sort(Comparator.comparingDouble((Map<String, Object> j) -> num(j.get("fullPayEndName"))).reversed());
                    break;
                case "4":
                    rows.sort(Comparator.comparingDouble((Map<String, Object> j) -> num(Jobs.company(st, j).get("compSincerity"))).reversed());
                    break;
                default:
                    rows.sort(Comparator.comparing((Map<String, Object> j) -> str(j.get("updateTime"))).reversed());
            }
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> j : Store.page(rows, req.page(), 10)) {
                content.add(listRow(st, j));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.route("/person/wanfed/boledetails/get", req -> {
            Map<String, Object> j = st.find("jobs", "jobWanfedId", req.need("jobWanfedId", "职位"));
            if (j == null || !open(j)) {
                throw new StandInServer.Fail("5", "该岗位已被暂停或删除");
            }
            return details(st, j);
        });
        s.route("/person/wanfed/boledate/get", req -> {
            String end = cardEnd(st, req.get("boleId"));
            return new StandInServer.Raw("text/plain;charset=utf-8", end.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // ---- recommending ----
        s.route("/recommend/fast/validate", req -> {
            Map<String, Object> b = boleOf(st, req.user);
            if (b == null) {
                throw new StandInServer.Fail("7", "您还不是伯乐");
            }
            Map<String, Object> j = st.find("jobs", "jobWanfedId", req.need("jobId", "职位"));
            if (j == null || !open(j)) {
                throw new StandInServer.Fail("5", "该岗位已被暂停或删除");
            }
            checkMay(st, b, j);
            return "";
        });
        s.route("/bolefast/fast/add/v4", req -> {
            Map<String, Object> b = ownBole(st, req);
            Map<String, Object> j = st.find("jobs", "jobWanfedId", req.need("jobWanfedId", "职位"));
            if (j == null || !open(j)) {
                throw new StandInServer.Fail("该岗位已被暂停或删除");
            }
            checkMay(st, b, j);
            String name = req.need("name", "姓名");
            String phone = req.need("phone", "手机号");
            byte[] file = req.files.get("resumeFile");
            if (file == null || file.length == 0) {
                throw new StandInServer.Fail("请上传简历");
            }
            String resumeName = req.get("resumeName").isEmpty() ? "resume" : req.get("resumeName");
            String fileId = st.newId() + "-" + resumeName;
            st.files.put(fileId, file);
            Map<String, Object> dip = null;
            for (Map<String, Object> d : st.table("dictionary")) {
                if (str(d.get("parentId")).equals("2") && str(d.get("id")).equals(req.get("diplomaId"))) {
                    dip = d;
                }
            }
            if (dip == null) {
                throw new StandInServer.Fail("请选择学历");
            }
            Map<String, Object> rec = row("id", st.newId(), "boleId", str(b.get("boleId")),
                    "humanId", str(b.get("humanId")), "name", name, "sex", "0".equals(req.get("sex")) ? 0 : 1,
                    "bornDate", years(req.need("bornDate", "出生日期")), "workYear", years(req.need("workYear", "工作时间")),
                    "diplomaId", str(dip.get("id")), "diplomaName", str(dip.get("name")), "phone", phone,
                    "resumeName", resumeName, "cvPath", "http://api.example/files/" + fileId, "ifNot", req.get("ifNot"),
                    "jobWanfedId", str(j.get("jobWanfedId")), "wanfedName", str(j.get("jobPosition")),
                    "time", Dates.now());
            st.table("helpRecords").add(rec);
            counted(b, j);
            req.msg = "推荐成功";
            return "";
        });
        s.route("/bole-information/help-record", req -> {
            Map<String, Object> b = ownBole(st, req);
            String search = req.get("seachName").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : st.table("helpRecords")) {
                if (str(r.get("boleId")).equals(str(b.get("boleId"))) && str(r.get("name")).contains(search)) {
                    rows.add(0, r);
                }
            }
            int size = Math.max(1, toInt(req.get("size"), 10));
            int current = Math.max(1, toInt(req.get("current"), 1));
            return row("total", rows.size(), "current", current, "rows", Store.page(rows, current, size));
        });
        s.route("/bole-information/help-record/delete", req -> {
            Map<String, Object> r = ownRecord(st, req);
            st.table("helpRecords").remove(r);
            req.msg = "删除成功";
            return "";
        });
        s.route("/bole-information/help-record/recommend", req -> {
            Map<String, Object> r = ownRecord(st, req);
            Map<String, Object> b = ownBole(st, req);
            Map<String, Object> j = st.find("jobs", "jobWanfedId", req.need("jobWanfedId", "职位"));
            if (j == null || !open(j)) {
                throw new StandInServer.Fail("4", "该岗位已被暂停或删除");
            }
            checkMay(st, b, j);
            for (Map<String, Object> o : st.table("helpRecords")) {
                if (str(o.get("phone")).equals(str(r.get("phone"))) && str(o.get("jobWanfedId")).equals(str(j.get("jobWanfedId")))) {
                    throw new StandInServer.Fail("4", "该候选人已推荐过该职位");
                }
            }
            Map<String, Object> rec = new java.util.LinkedHashMap<>(r);
            rec.put("id", st.newId());
            rec.put("jobWanfedId", str(j.get("jobWanfedId")));
            rec.put("wanfedName", str(j.get("jobPosition")));
            rec.put("time", Dates.now());
            st.table("helpRecords").add(rec);
            counted(b, j);
            req.msg = "推荐成功";
            return "";
        });

        // ---- rankings and likes ----
        s.route("/bole-ranking/week-total", req -> {
            boolean week = "1".equals(req.get("sort"));
            String search = req.get("seachName").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : ranking(st, week)) {
                if (str(b.get("boleName")).contains(search)) {
                    rows.add(rankRow(st, b, week, str(req.user.get("humanId"))));
                }
            }
            int size = Math.max(1, toInt(req.get("size"), 10));
            int current = Math.max(1, toInt(req.get("current"), 1));
            return row("total", rows.size(), "current", current, "rows", Store.page(rows, current, size));
        });
        s.open("/person/job/bole/job/ranking", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String me = req.user == null ? "" : str(req.user.get("humanId"));
            for (Map<String, Object> b : Store.page(ranking(st, false), 1, 3)) {
                rows.add(rankRow(st, b, false, me));
            }
            return row("pageNumber", "1", "content", rows);
        });
        s.route("/person/job/bole/likes", req -> {
            Map<String, Object> b = st.find("boles", "boleId", req.need("boleId", "伯乐"));
            if (b == null) {
                throw new StandInServer.Fail("4", "该伯乐不存在");
            }
            String me = str(req.user.get("humanId"));
            Map<String, Object> mine = like(st, str(b.get("boleId")), me);
            if (mine != null) {
                st.table("likes").remove(mine);
                req.msg = "已取消点赞";
            } else {
                st.table("likes").add(row("boleId", str(b.get("boleId")), "humanId", me, "time", Dates.now()));
                req.msg = "点赞成功";
            }
            return "";
        });

        // ---- a bole's page ----
        s.route("/person/job/bole/details", req -> {
            Map<String, Object> b = st.find("boles", "boleId", req.need("boleId", "伯乐"));
            if (b == null) {
                throw new StandInServer.Fail("4", "该伯乐不存在");
            }
            Map<String, Object> h = st.find("users", "humanId", b.get("humanId"));
            return row("boleId", str(b.get("boleId")), "boleName", str(b.get("boleName")),
                    "boleImage", str(b.get("boleImage")), "boleGrade", str(b.get("boleGrade")),
                    "humanSex", h == null || str(h.get("humanSex")).isEmpty() ? "0" : str(h.get("humanSex")),
                    "boleScore", str(b.get("boleScore")).isEmpty() ? "0" : str(b.get("boleScore")),
                    "boleRecomNum", str(b.get("boleRecomNum")),
                    "ranKing", String.valueOf(place(st, b, false)), "weekKing", String.valueOf(place(st, b, true)));
        });
        s.route("/person/job/bole/recom", req -> {
            Map<String, Object> b = st.find("boles", "boleId", req.need("boleId", "伯乐"));
            List<Map<String, Object>> content = new ArrayList<>();
            if (b != null) {
                List<String> seen = new ArrayList<>();
                for (Object o : (List<?>) b.getOrDefault("boleFunctions", new ArrayList<>())) {
                    Map<?, ?> f = (Map<?, ?>) o;
                    if (!seen.contains(str(f.get("workFunction")))) {
                        seen.add(str(f.get("workFunction")));
                        content.add(row("jobWanfedId", "", "workFunction", str(f.get("workFunction")),
                                "workFunctionName", str(f.get("workFunctionName")), "centreId", "", "centreList", new ArrayList<>()));
                    }
                }
            }
            return row("pageNumber", String.valueOf(req.page()), "content", Store.page(content, req.page(), 10));
        });
        s.route("/person/job/bole/help", req -> {
            Map<String, Object> b = st.find("boles", "boleId", req.need("boleId", "伯乐"));
            if (b == null) {
                throw new StandInServer.Fail("5", "该伯乐不存在");
            }
            String me = str(req.user.get("humanId"));
            if (me.equals(str(b.get("humanId")))) {
                throw new StandInServer.Fail("6", "不能向自己发送帮找请求");
            }
            if (str(req.user.get("humanName")).isEmpty()) {
                throw new StandInServer.Fail("4", "请先完善简历");
            }
            for (Map<String, Object> h : st.table("helpRequests")) {
                if (str(h.get("humanId")).equals(me) && str(h.get("boleId")).equals(str(b.get("boleId")))
                        && "0".equals(str(h.get("state")))) {
                    throw new StandInServer.Fail("6", "您已向该伯乐发送过帮找请求");
                }
            }
            st.table("helpRequests").add(row("helpId", st.newId(), "humanId", me, "boleId", str(b.get("boleId")),
                    "state", "0", "time", Dates.now(), "answer", "", "answerTime", ""));
            req.msg = "帮找请求已发送";
            return "";
        });

        // ---- weekly free recommend card ----
        s.route("/person/job/bole/exchange", req -> {
            Map<String, Object> b = boleOf(st, req.user);
            if (b == null) {
                req.top.put("state", "4");
                req.msg = "您还不是伯乐";
                return row("boleId", "", "boleWeekNum", "0", "boleWeekData", "0", "humanBasicVO", "");
            }
            int jobs = weekJobs(st, str(b.get("boleId")));
            String monday = monday().toString();
            Map<String, Object> card = null;
            for (Map<String, Object> c : st.table("recommendCards")) {
                if (str(c.get("boleId")).equals(str(b.get("boleId"))) && monday.equals(str(c.get("weekOf")))) {
                    card = c;
                }
            }
            if (jobs == 0) {
                req.top.put("state", "4");
                req.msg = "本周尚未推荐职位";
            } else {
                // one day of unlimited recommending for each job recommended this week, at most 7
                int days = Math.min(7, jobs);
                if (card == null) {
                    String from = cardEnd(st, str(b.get("boleId")));
                    LocalDate start = from.isEmpty() ? LocalDate.now() : LocalDate.parse(from).plusDays(1);
                    card = row("cardId", st.newId(), "boleId", str(b.get("boleId")), "humanId", str(b.get("humanId")),
                            "days", "0", "start", start.toString(), "end", start.toString(), "weekOf", monday, "time", Dates.now());
                    st.table("recommendCards").add(card);
                }
                card.put("days", String.valueOf(days));
                card.put("end", LocalDate.parse(str(card.get("start"))).plusDays(days - 1).toString());
                req.msg = "已自动兑换";
            }
            return row("boleId", str(b.get("boleId")), "boleWeekNum", String.valueOf(jobs),
                    "boleWeekData", card == null ? "0" : str(card.get("days")), "humanBasicVO", "");
        });
    }

    /** The user's bole row, or null. */
    static Map<String, Object> boleOf(Store st, Map<String, Object> user) {
        return user == null ? null : st.find("boles", "humanId", str(user.get("humanId")));
    }

    /** The logged-in user's bole row; refuses a boleId of another bole. */
    static Map<String, Object> ownBole(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> b = boleOf(st, req.user);
        if (b == null) {
            throw new StandInServer.Fail("4", "您还不是伯乐");
        }
        if (!req.get("boleId").isEmpty() && !req.get("boleId").equals(str(b.get("boleId")))) {
            throw new StandInServer.Fail("4", "无权操作");
        }
        return b;
    }

    static Map<String, Object> ownRecord(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> r = st.find("helpRecords", "id", req.need("id", "候选人"));
        Map<String, Object> b = boleOf(st, req.user);
        if (r == null || b == null || !str(r.get("boleId")).equals(str(b.get("boleId")))) {
            throw new StandInServer.Fail("4", "该候选人不存在");
        }
        return r;
    }

    /** The grade and credit rules for recommending: trainees only for ordinary jobs, credit above 40. */
    static void checkMay(Store st, Map<String, Object> b, Map<String, Object> j) throws StandInServer.Fail {
        // the credit the app shows is the user's (boleCredit of the users row)
        Map<String, Object> u = st.find("users", "humanId", b.get("humanId"));
        Object credit = u != null && u.containsKey("boleCredit") ? u.get("boleCredit") : b.get("boleCredit");
        if ("0".equals(str(b.get("boleGrade"))) && !"0".equals(str(j.get("jobAttribute")))) {
            throw new StandInServer.Fail("7", "您当前为见习伯乐，不能推荐急招和猎聘职位");
        }
        if (toInt(credit, 0) <= 40) {
            throw new StandInServer.Fail("7", "您的信用分过低，暂不能推荐");
        }
    }

    /** A new recommendation counts toward the bole's total and adds the job's category to the bole's page. */
    @SuppressWarnings("unchecked")
    static void counted(Map<String, Object> b, Map<String, Object> j) {
        b.put("boleRecomNum", String.valueOf(toInt(b.get("boleRecomNum"), 0) + 1));
        List<Object> fs = (List<Object>) b.computeIfAbsent("boleFunctions", k -> new ArrayList<>());
        String f = str(j.get("workFunction"));
        for (Object o : fs) {
            if (f.equals(str(((Map<?, ?>) o).get("workFunction")))) {
                return;
            }
        }
        if (!f.isEmpty()) {
            fs.add(row("workFunction", f, "workFunctionName", str(j.get("workFunctionName"))));
        }
    }

    static LocalDate monday() {
        return LocalDate.now().with(DayOfWeek.MONDAY);
    }

    /** Recommendations the bole made since this Monday. */
    static int weekNum(Store st, String boleId) {
        String from = monday().toString();
        int n = 0;
        for (Map<String, Object> r : st.table("helpRecords")) {
            if (str(r.get("boleId")).equals(boleId) && str(r.get("time")).compareTo(from) >= 0) {
                n++;
            }
        }
        return n;
    }

    /** Distinct jobs the bole recommended someone for since this Monday. */
    static int weekJobs(Store st, String boleId) {
        String from = monday().toString();
        List<String> jobs = new ArrayList<>();
        for (Map<String, Object> r : st.table("helpRecords")) {
            if (str(r.get("boleId")).equals(boleId) && str(r.get("time")).compareTo(from) >= 0
                    && !jobs.contains(str(r.get("jobWanfedId")))) {
                jobs.add(str(r.get("jobWanfedId")));
            }
        }
        return jobs.size();
    }

    static int likes(Store st, String boleId) {
        int n = 0;
        for (Map<String, Object> l : st.table("likes")) {
            if (str(l.get("boleId")).equals(boleId)) {
                n++;
            }
        }
        return n;
    }

    static Map<String, Object> like(Store st, String boleId, String humanId) {
        for (Map<String, Object> l : st.table("likes")) {
            if (str(l.get("boleId")).equals(boleId) && str(l.get("humanId")).equals(humanId)) {
                return l;
            }
        }
        return null;
    }

    /** All boles, best first: by this week's or by all recommendations, then the other count, then likes. */
    static List<Map<String, Object>> ranking(Store st, boolean week) {
        List<Map<String, Object>> rows = new ArrayList<>(st.table("boles"));
        Comparator<Map<String, Object>> byWeek = Comparator.comparingInt(b -> weekNum(st, str(b.get("boleId"))));
        Comparator<Map<String, Object>> byTotal = Comparator.comparingInt(b -> toInt(b.get("boleRecomNum"), 0));
        Comparator<Map<String, Object>> byLikes = Comparator.comparingInt(b -> likes(st, str(b.get("boleId"))));
        rows.sort((week ? byWeek.thenComparing(byTotal) : byTotal.thenComparing(byWeek)).thenComparing(byLikes).reversed());
        return rows;
    }

    static int place(Store st, Map<String, Object> b, boolean week) {
        return ranking(st, week).indexOf(b) + 1;
    }

    static Map<String, Object> rankRow(Store st, Map<String, Object> b, boolean week, String me) {
        String id = str(b.get("boleId"));
        return row("boleId", id, "boleName", str(b.get("boleName")), "boleImage", str(b.get("boleImage")),
                "boleRecomNum", week ? String.valueOf(weekNum(st, id)) : str(b.get("boleRecomNum")),
                "boleFabulous", likes(st, id), "isNotFabu", like(st, id, me) == null ? "0" : "1",
                "boleGrade", str(b.get("boleGrade")), "humanBasicVO", "");
    }

    /** What /person/bole/getbole answers (bolemy.bean.GetBole). */
    static Map<String, Object> boleInfo(Store st, Map<String, Object> b) {
        String id = str(b.get("boleId"));
        int grade = toInt(b.get("boleGrade"), 0);
        int pending = 0;
        for (Map<String, Object> h : st.table("helpRequests")) {
            if (str(h.get("boleId")).equals(id) && "0".equals(str(h.get("state")))) {
                pending++;
            }
        }
        return row("boleId", id, "humanId", str(b.get("humanId")), "boleName", str(b.get("boleName")),
                "boleImage", str(b.get("boleImage")), "boleGrade", str(b.get("boleGrade")),
                "boleScore", str(b.get("boleScore")), "boleExperience", str(b.get("boleExperience")),
                "boleQRImage", str(b.get("boleQRImage")), "userRole", str(b.get("userRole")).isEmpty() ? "伯乐" : str(b.get("userRole")),
                "ranKing", String.valueOf(place(st, b, false)), "boleRecomNum", str(b.get("boleRecomNum")),
                "helpNum", String.valueOf(pending), "treasuryNum", "0", "taskFinish", "0", "taskCount", "0",
                "paySum", "", "noPaySum", "",
                "experienceStart", String.valueOf(grade * 1000), "experienceEnd", String.valueOf((grade + 1) * 1000),
                "experienceStartName", GRADES[Math.min(12, grade)], "experienceEndName", GRADES[Math.min(12, grade + 1)]);
    }

    static final String[] GRADES = {"见习伯乐", "业余三段", "业余二段", "业余一段", "职业三段", "职业二段", "职业一段",
        "大师三段", "大师二段", "大师一段", "传奇三段", "传奇二段", "传奇一段"};

    /** The end date (yyyy-MM-dd) of the bole's unlimited recommend card still running, or "". */
    static String cardEnd(Store st, String boleId) {
        String today = LocalDate.now().toString();
        String end = "";
        for (Map<String, Object> c : st.table("recommendCards")) {
            String e = str(c.get("end"));
            if (str(c.get("boleId")).equals(boleId) && e.compareTo(today) >= 0 && e.compareTo(end) > 0) {
                end = e;
            }
        }
        return end;
    }

    /** A job that takes recommendations: not paused or deleted. */
    static boolean open(Map<String, Object> j) {
        String state = str(j.get("jobState"));
        return state.isEmpty() || "0".equals(state);
    }

    static final String[] JOB = {"jobWanfedId", "jobPosition", "jobAttribute", "numberJob", "numberJobFish",
        "educationJobName", "workJobLifeName", "updateTime", "fullPayStartName", "fullPayEndName", "workArdessName",
        "commission"};

    static Map<String, Object> listRow(Store st, Map<String, Object> j) {
        Map<String, Object> r = row();
        for (String k : JOB) {
            r.put(k, str(j.get(k)));
        }
        r.put("personJobEnterVO", Jobs.enterVO(st, j));
        return r;
    }

    static Map<String, Object> details(Store st, Map<String, Object> j) {
        Map<String, Object> r = listRow(st, j);
        for (String k : new String[]{"workArdessDe", "jobDescribe", "workIndustryName", "workType", "jobType",
            "workFunctionName", "workArdessX", "workArdessY"}) {
            r.put(k, str(j.get(k)));
        }
        Map<String, Object> c = Jobs.company(st, j);
        // the company's HR who posted the job
        r.put("personJobEnterBasicVO", row("enterName", str(c.get("enterPerName")),
                "enterPosition", str(c.get("enterPosition")), "enterSincerity", str(c.get("enterSincerity")),
                "humanImage", str(c.get("humanImage")), "enterPerId", str(c.get("enterPerId"))));
        r.put("wanfedList", j.get("wanfedList") instanceof List ? j.get("wanfedList") : new ArrayList<>());
        r.put("welfareList", j.get("welfareList") instanceof List ? j.get("welfareList") : new ArrayList<>());
        return r;
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(str(v).replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double distance(Map<String, Object> j, double x, double y) {
        double dx = num(j.get("workArdessX")) - x;
        double dy = num(j.get("workArdessY")) - y;
        return dx * dx + dy * dy;
    }

    /** "1995年06月15日" or "1995-06-15" → years since then ("31"); other text stays as sent. */
    static String years(String date) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d{4})").matcher(date.trim());
        return m.find() ? String.valueOf(LocalDate.now().getYear() - Integer.parseInt(m.group(1))) : date;
    }
}
