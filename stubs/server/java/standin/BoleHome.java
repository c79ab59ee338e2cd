/*
 * Part of the stand-in server (see StandInServer): my bole home. The counters of the bole home, three
 * recommended jobs, my commissions, my recommendations and their progress, the one-key interview invitation,
 * anonymous evaluations, help requests addressed to me (accept / refuse), bole tasks, the bole card.
 * Tables (seeded from data/bolehome.json): recommendations, commissions, boleTasks, boleComments, talentPool;
 * reads and answers boles and helpRequests (the bole-hall helper's), users, resumes, jobs, companies.
 *
 * A recommendations row: pushId, centreId, boleId, humanId (the candidate; the candidate's own fields, when
 * the candidate is no user here, are kept in the row: name, humanSex, humanAge, diplomaName, jobWorkYear,
 * humanPhone, humanImage), jobWanfedId, enterId, pushAccept ("0" waiting for the candidate, "1" accepted, "2"
 * refused; "" for a delivery made by the candidate), centerAudition (the company's step, "0".."11"),
 * centreList [{newsInvite, updateTime}] (the time of each step), timingTime (the deadline of an interview
 * invitation), keyId/keyCommission/keyInvite/interview (a one-key interview invitation), isNotScore ("0" the
 * evaluation is open, "1" evaluated), commission, paid, time. Use recommend() to add one.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;
import static standin.Store.toInt;

class BoleHome {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StandInServer s) {
        Store st = s.store;
        freshen(st);

        s.route("/person/bole/groomjob", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            List<String> mine = new ArrayList<>();
            for (Object o : (List<?>) b.getOrDefault("boleFunctions", new ArrayList<>())) {
                mine.add(str(((Map<?, ?>) o).get("workFunction")));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : st.table("jobs")) {
                if (BoleHall.open(j)) {
                    rows.add(j);
                }
            }
            // the jobs of my categories first, then the best paid commission, then the newest
            rows.sort(Comparator.comparing((Map<String, Object> j) -> mine.contains(str(j.get("workFunction"))) ? 0 : 1)
                    .thenComparing(Comparator.comparingDouble((Map<String, Object> j) -> BoleHall.num(j.get("commission"))).reversed())
                    .thenComparing(Comparator.comparing((Map<String, Object> j) -> str(j.get("updateTime"))).reversed()));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> j : Store.page(rows, req.page(), 10)) {
                content.add(BoleHall.listRow(st, j));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });

        // ---- my commissions ----
        s.route("/person/bole/commission/get/v2", req -> {
            String boleId = str(BoleHall.ownBole(st, req).get("boleId"));
            String type = "1".equals(req.get("payType")) ? "1" : "0";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : st.table("commissions")) {
                if (boleId.equals(str(c.get("boleId"))) && type.equals(str(c.get("payType")))) {
                    rows.add(c);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> c) -> str(c.get("time"))).reversed());
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> c : Store.page(rows, req.page(), 10)) {
                content.add(commissionRow(st, c));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });

        // ---- my recommendations and their progress ----
        s.route("/person/bole/recommend", req -> {
            String boleId = str(BoleHall.ownBole(st, req).get("boleId"));
            String type = req.get("boleType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : st.table("recommendations")) {
                if (boleId.equals(str(r.get("boleId"))) && type.equals(kind(st, r))) {
                    rows.add(r);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> r) -> updated(r)).reversed());
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> r : Store.page(rows, req.page(), 10)) {
                content.add(recommendRow(st, r));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.route("/person/bole/onekey/interview", req -> {
            Map<String, Object> r = own(st, req, "keyId", req.need("keyId", "面试邀请"));
            Map<String, Object> i = r.get("interview") instanceof Map ? cast(r.get("interview")) : row();
            Map<String, Object> j = job(st, r);
            return row("keyId", str(r.get("keyId")), "auTime", str(i.get("auTime")),
                    "commission", str(r.get("keyCommission")),
                    "workArdessDe", str(i.get("auAddress")).isEmpty() ? str(j.get("workArdessDe")) : str(i.get("auAddress")),
                    "auAddress", str(i.get("auAddress")), "auAddressX", str(i.getOrDefault("auAddressX", j.get("workArdessX"))),
                    "auAddressY", str(i.getOrDefault("auAddressY", j.get("workArdessY"))),
                    "auPeople", str(i.get("auPeople")), "auPhone", str(i.get("auPhone")), "auDescribe", str(i.get("auDescribe")));
        });
        s.route("/person/bole/details", req -> details(st, own(st, req, "centreId", req.need("centreId", "推荐"))));
        s.route("/person/bole/pushdetails", req -> details(st, own(st, req, "pushId", req.need("pushId", "推荐"))));

        // ---- anonymous evaluation of the interview ----
        s.route("/person/bole/comment/get", req -> {
            Map<String, Object> r = own(st, req, "centreId", req.need("centreId", "推荐"));
            Map<String, Object> h = candidate(st, r);
            Map<String, Object> c = st.find("boleComments", "centreId", str(r.get("centreId")));
            return row("scoreId", c == null ? "" : str(c.get("scoreId")), "humanId", str(r.get("humanId")),
                    "personJobId", h.get("personJobId"), "humanName", h.get("humanName"), "humanImage", h.get("humanImage"),
                    "humanSex", h.get("humanSex"), "humanAge", h.get("humanAge"), "jobWorkYear", h.get("jobWorkYear"));
        });
        s.route("/person/bole/comment/put", req -> {
            Map<String, Object> r = own(st, req, "centreId", req.need("centreId", "推荐"));
            if (!"0".equals(str(r.get("isNotScore")))) {
                throw new StandInServer.Fail("4", "该面试暂不能评价");
            }
            String desc = req.get("scoreDesc").trim();
            if (desc.isEmpty()) {
                throw new StandInServer.Fail("4", "请输入意见或建议!");
            }
            double[] stars = new double[3];
            String[] keys = {"humanSinc", "enterSinc", "enterPerSinc"};
            for (int k = 0; k < 3; k++) {
                stars[k] = BoleHall.num(req.get(keys[k]));
                if (stars[k] > 5) {
                    throw new StandInServer.Fail("4", "评分有误");
                }
            }
            st.table("boleComments").add(row("scoreId", st.newId(), "centreId", str(r.get("centreId")),
                    "boleId", str(r.get("boleId")), "enterId", str(job(st, r).get("enterId")),
                    "humanSinc", stars[0], "enterSinc", stars[1], "enterPerSinc", stars[2], "scoreDesc", desc,
                    "labelList", req.get("labelList"), "time", Dates.now()));
            r.put("isNotScore", "1");
            req.msg = "评价成功";
            return "";
        });

        // ---- help requests addressed to me ----
        s.route("/person/bole/helpnum", req -> {
            String boleId = str(BoleHall.ownBole(st, req).get("boleId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> h : st.table("helpRequests")) {
                if (boleId.equals(str(h.get("boleId"))) && "0".equals(str(h.get("state")))) {
                    rows.add(0, h);
                }
            }
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> h : Store.page(rows, req.page(), 10)) {
                Map<String, Object> p = person(st, str(h.get("humanId")), row());
                content.add(row("boleHelpId", str(h.get("helpId")), "humanId", str(h.get("humanId")),
                        "humanName", p.get("humanName"), "humanImage", p.get("humanImage"), "humanSex", p.get("humanSex"),
                        "humanAge", p.get("humanAge"), "diplomaName", p.get("diplomaName"),
                        "jobWorkYear", p.get("jobWorkYear"), "personJobId", p.get("personJobId")));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.route("/person/bole/isnothelp", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            Map<String, Object> h = st.find("helpRequests", "helpId", req.need("boleHelpId", "帮找请求"));
            if (h == null || !str(b.get("boleId")).equals(str(h.get("boleId")))) {
                throw new StandInServer.Fail("4", "该帮找请求不存在");
            }
            if (!"0".equals(str(h.get("state")))) {
                throw new StandInServer.Fail("4", "该帮找请求已处理");
            }
            String accept = req.get("boleAccept");
            if (!"0".equals(accept) && !"1".equals(accept)) {
                throw new StandInServer.Fail("4", "请选择接受或拒绝");
            }
            h.put("state", "1".equals(accept) ? "1" : "2");
            h.put("answer", "1".equals(accept) ? "伯乐已接受您的帮找请求" : "伯乐拒绝了您的帮找请求");
            h.put("answerTime", Dates.now());
            if ("1".equals(accept) && pooled(st, str(b.get("boleId")), str(h.get("humanId"))) == null) {
                Map<String, Object> p = person(st, str(h.get("humanId")), row());
                st.table("talentPool").add(row("boleHelpId", str(h.get("helpId")), "boleId", str(b.get("boleId")),
                        "humanId", str(h.get("humanId")), "humanName", p.get("humanName"), "time", Dates.now()));
            }
            req.msg = "1".equals(accept) ? "已添加到人才宝库" : "已拒绝";
            return "";
        });

        // ---- bole tasks ----
        s.route("/person/bole/boletask", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> t : st.table("boleTasks")) {
                content.add(row("boleTaskId", str(t.get("boleTaskId")), "taskName", str(t.get("taskName")),
                        "taskDescri", str(t.get("taskDescri")), "taskExperience", str(t.get("taskExperience")),
                        "taskNumber", toInt(t.get("taskNumber"), 1), "boleTaskNumber", progress(st, b, t)));
            }
            return row("pageNumber", "1", "content", content);
        });

        // ---- the bole card ----
        s.route("/person/bole/getboleinfo", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            return row("boleId", str(b.get("boleId")), "boleName", str(b.get("boleName")), "boleImage", str(b.get("boleImage")));
        });
        s.route("/person/bole/update", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            String name = req.get("boleName").trim();
            if (name.isEmpty()) {
                throw new StandInServer.Fail("4", "请输入昵称");
            }
            if (!req.get("imageStr").isEmpty()) {
                b.put("boleImage", Accounts.saveImage(st, req.get("imageStr"), req.get("imageName")));
            }
            b.put("boleName", name);
            req.msg = "保存成功";
            return "";
        });
    }

    /** Adds a recommendation of a candidate to a job, waiting for the candidate's answer; returns it. */
    static Map<String, Object> recommend(Store st, String boleId, String humanId, String jobWanfedId) {
        Map<String, Object> j = st.find("jobs", "jobWanfedId", jobWanfedId);
        Map<String, Object> r = row("pushId", st.newId(), "centreId", "", "boleId", boleId, "humanId", humanId,
                "jobWanfedId", jobWanfedId, "enterId", j == null ? "" : str(j.get("enterId")), "pushAccept", "0",
                "centerAudition", "", "centreList", new ArrayList<>(), "timingTime", "", "isNotScore", "",
                "commission", j == null ? "0" : str(j.get("commission")), "paid", "0", "time", Dates.now());
        st.table("recommendations").add(r);
        return r;
    }

    /** The counters that come from my tables, put into BoleHall's /person/bole/getbole answer. */
    static Object counters(Store st, Object data) {
        if (!(data instanceof Map)) {
            return data;
        }
        Map<String, Object> d = cast(data);
        String boleId = str(d.get("boleId"));
        Map<String, Object> b = st.find("boles", "boleId", boleId);
        double paid = 0;
        double unpaid = 0;
        for (Map<String, Object> c : st.table("commissions")) {
            if (boleId.equals(str(c.get("boleId")))) {
                if ("1".equals(str(c.get("payType")))) {
                    paid += BoleHall.num(c.get("totalPay"));
                } else {
                    unpaid += BoleHall.num(c.get("commission"));
                }
            }
        }
        int recommended = 0;
        for (Map<String, Object> r : st.table("recommendations")) {
            recommended += boleId.equals(str(r.get("boleId"))) ? 1 : 0;
        }
        int pool = 0;
        for (Map<String, Object> p : st.table("talentPool")) {
            if (boleId.equals(str(p.get("boleId")))) {
                pool++;
            }
        }
        int done = 0;
        for (Map<String, Object> t : st.table("boleTasks")) {
            if (b != null && progress(st, b, t) >= toInt(t.get("taskNumber"), 1)) {
                done++;
            }
        }
        d.put("paySum", String.format("%.2f", paid));
        d.put("noPaySum", String.format("%.2f", unpaid));
        d.put("treasuryNum", String.valueOf(pool));
        d.put("boleRecomNum", String.valueOf(recommended));
        d.put("taskFinish", String.valueOf(done));
        d.put("taskCount", String.valueOf(st.table("boleTasks").size()));
        return d;
    }

    /** How far the bole is with a task: what the task counts, from what the bole did, capped at its number. */
    static int progress(Store st, Map<String, Object> b, Map<String, Object> t) {
        String boleId = str(b.get("boleId"));
        int n = 0;
        switch (str(t.get("counts"))) {
            case "card":
                n = str(b.get("boleImage")).isEmpty() ? 0 : 1;
                break;
            case "recommend":
                for (Map<String, Object> r : st.table("recommendations")) {
                    n += boleId.equals(str(r.get("boleId"))) ? 1 : 0;
                }
                for (Map<String, Object> r : st.table("helpRecords")) {
                    n += boleId.equals(str(r.get("boleId"))) ? 1 : 0;
                }
                break;
            case "hired":
                for (Map<String, Object> r : st.table("recommendations")) {
                    n += boleId.equals(str(r.get("boleId"))) && "6".equals(str(r.get("centerAudition"))) ? 1 : 0;
                }
                break;
            case "pool":
                for (Map<String, Object> p : st.table("talentPool")) {
                    n += boleId.equals(str(p.get("boleId"))) ? 1 : 0;
                }
                break;
            case "invite":
                Map<String, Object> u = st.find("users", "humanId", b.get("humanId"));
                for (Map<String, Object> o : st.table("users")) {
                    n += u != null && !str(u.get("inviteCode")).isEmpty() && str(u.get("inviteCode")).equals(str(o.get("pUserCode"))) ? 1 : 0;
                }
                break;
            default:
                break;
        }
        return Math.min(n, toInt(t.get("taskNumber"), 1));
    }

    /** Which tab of my recommendations a row is on: "0" pending, "1" in progress, "2" finished. */
    static String kind(Store st, Map<String, Object> r) {
        String push = str(r.get("pushAccept"));
        String step = str(r.get("centerAudition"));
        if ("2".equals(push)) {
            return "2";
        }
        if ("0".equals(push) || step.isEmpty() || "0".equals(step)) {
            return "0";
        }
        if (Arrays.asList("1", "2", "3", "7").contains(step)
                || ("6".equals(step) && "0".equals(str(job(st, r).get("jobAttribute"))))) {
            return "1";
        }
        return "2";
    }

    /** The row's last change: the last step's time, else when it was made. */
    static String updated(Map<String, Object> r) {
        String t = str(r.get("time"));
        for (Map<String, Object> c : steps(r)) {
            if (str(c.get("updateTime")).compareTo(t) > 0) {
                t = str(c.get("updateTime"));
            }
        }
        return t;
    }

    static List<Map<String, Object>> steps(Map<String, Object> r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (r.get("centreList") instanceof List) {
            for (Object o : (List<?>) r.get("centreList")) {
                Map<String, Object> c = cast(o);
                out.add(row("newsInvite", str(c.get("newsInvite")), "updateTime", str(c.get("updateTime"))));
            }
        }
        return out;
    }

    /** A push that the candidate accepted is followed by its delivery (centreId); only "0"/"2" are shown. */
    static String pushShown(Map<String, Object> r) {
        String push = str(r.get("pushAccept"));
        return "0".equals(push) || "2".equals(push) ? push : "";
    }

    static Map<String, Object> recommendRow(Store st, Map<String, Object> r) {
        Map<String, Object> j = job(st, r);
        Map<String, Object> c = Jobs.company(st, j);
        Map<String, Object> h = candidate(st, r);
        Map<String, Object> out = row("pushId", str(r.get("pushId")), "centreId", str(r.get("centreId")),
                "pushAccept", pushShown(r), "recomType", pushShown(r).isEmpty() ? "1" : "0",
                "humanId", str(r.get("humanId")), "personJobId", h.get("personJobId"), "humanName", h.get("humanName"),
                "humanImage", h.get("humanImage"), "humanSex", h.get("humanSex"), "diplomaName", h.get("diplomaName"),
                "jobWorkYear", h.get("jobWorkYear"), "jobWanfedId", str(r.get("jobWanfedId")),
                "jobPosition", str(j.get("jobPosition")), "jobAttribute", str(j.get("jobAttribute")),
                "enterName", str(c.get("enterName")), "centerAudition", str(r.get("centerAudition")),
                "serverDate", Dates.now(), "timingTime", str(r.get("timingTime")), "updateTime", updated(r),
                "keyId", str(r.get("keyId")), "keyCommission", str(r.get("keyCommission")),
                "keyExpireTime", str(r.get("timingTime")), "keyInvite", str(r.get("keyInvite")));
        // no evaluation for this row: the key stays out, which the list reads as "no icon"; the list reads
        // "0" as evaluated, the opposite of the stored flag and of the progress screen
        if (!str(r.get("isNotScore")).isEmpty()) {
            out.put("isNotScore", "1".equals(str(r.get("isNotScore"))) ? "0" : "1");
        }
        return out;
    }

    static Map<String, Object> details(Store st, Map<String, Object> r) {
        Map<String, Object> j = job(st, r);
        Map<String, Object> c = Jobs.company(st, j);
        Map<String, Object> h = candidate(st, r);
        Map<String, Object> out = row("pushId", str(r.get("pushId")), "centreId", str(r.get("centreId")),
                "pushAccept", str(r.get("pushAccept")), "isNotScore", str(r.get("isNotScore")),
                "humanId", str(r.get("humanId")), "personJobId", h.get("personJobId"), "humanName", h.get("humanName"),
                "humanImage", h.get("humanImage"), "humanSex", h.get("humanSex"), "humanPhone", h.get("humanPhone"),
                "diplomaId", "", "diplomaName", h.get("diplomaName"), "jobWorkYear", h.get("jobWorkYear"),
                "enterId", str(j.get("enterId")), "enterName", str(c.get("enterName")), "enterLogo", str(c.get("enterLogo")),
                "enterNatureName", str(c.get("enterNatureName")), "enterNumberName", str(c.get("enterNumberName")),
                "enterFinancName", str(c.get("enterFinancName")), "compSincerity", str(c.get("compSincerity")),
                "jobWanfedId", str(r.get("jobWanfedId")), "jobPosition", str(j.get("jobPosition")),
                "jobAttribute", str(j.get("jobAttribute")), "numberJob", str(j.get("numberJob")),
                "workArdessName", str(j.get("workArdessName")), "educationJobName", str(j.get("educationJobName")),
                "workJobLifeName", str(j.get("workJobLifeName")), "workArrivalStart", str(j.get("reportStart")),
                "workArrivalEnd", str(j.get("reportEnd")), "fullPayStartName", str(j.get("fullPayStartName")),
                "fullPayEndName", str(j.get("fullPayEndName")), "commission", str(r.get("commission")),
                "centerAudition", str(r.get("centerAudition")), "serverDate", Dates.now(),
                "timingTime", str(r.get("timingTime")), "centreList", steps(r));
        return out;
    }

    static Map<String, Object> commissionRow(Store st, Map<String, Object> c) {
        Map<String, Object> r = st.find("recommendations", "pushId", str(c.get("pushId")));
        if (r == null) {
            r = row();
        }
        Map<String, Object> j = job(st, r);
        Map<String, Object> h = candidate(st, r);
        return row("commId", str(c.get("commId")), "humanName", h.get("humanName"), "humanImage", h.get("humanImage"),
                "humanSex", h.get("humanSex"),
                // the list prints this field followed by "岁": the age goes in it
                "humanBirthday", h.get("humanAge"),
                "diplomaName", h.get("diplomaName"), "jobWorkYear", h.get("jobWorkYear"),
                "enterName", str(Jobs.company(st, j).get("enterName")), "jobPosition", str(j.get("jobPosition")),
                "jobAttribute", str(j.get("jobAttribute")), "commission", str(c.get("commission")),
                "commProcess", str(c.get("commProcess")).isEmpty() ? "0" : str(c.get("commProcess")),
                "entryTime", str(c.get("entryTime")), "startPay", str(c.get("startPay")), "endPay", str(c.get("endPay")),
                "startPayTime", str(c.get("startPayTime")), "endPayTime", str(c.get("endPayTime")),
                "totalPay", str(c.get("totalPay")));
    }

    /** The recommendation of the logged-in bole whose key has this value. */
    static Map<String, Object> own(Store st, Req req, String key, String value) throws StandInServer.Fail {
        Map<String, Object> b = BoleHall.ownBole(st, req);
        for (Map<String, Object> r : st.table("recommendations")) {
            if (value.equals(str(r.get(key))) && str(b.get("boleId")).equals(str(r.get("boleId")))) {
                return r;
            }
        }
        throw new StandInServer.Fail("4", "该推荐不存在");
    }

    static Map<String, Object> job(Store st, Map<String, Object> r) {
        Map<String, Object> j = st.find("jobs", "jobWanfedId", str(r.get("jobWanfedId")));
        return j == null ? row() : j;
    }

    static Map<String, Object> pooled(Store st, String boleId, String humanId) {
        for (Map<String, Object> p : st.table("talentPool")) {
            if (boleId.equals(str(p.get("boleId"))) && humanId.equals(str(p.get("humanId")))) {
                return p;
            }
        }
        return null;
    }

    /** The candidate of a recommendation: the user, else the fields kept in the row. */
    static Map<String, Object> candidate(Store st, Map<String, Object> r) {
        return person(st, str(r.get("humanId")), r);
    }

    /** A person as the bole's lists show one: from the users and resumes tables, else from the given row. */
    static Map<String, Object> person(Store st, String humanId, Map<String, Object> kept) {
        Map<String, Object> u = st.find("users", "humanId", humanId);
        Map<String, Object> p = row("humanName", str(kept.get("name")), "humanSex", str(kept.get("humanSex")),
                "humanAge", str(kept.get("humanAge")), "diplomaName", str(kept.get("diplomaName")),
                "jobWorkYear", str(kept.get("jobWorkYear")), "humanPhone", str(kept.get("humanPhone")),
                "humanImage", str(kept.get("humanImage")), "personJobId", "");
        if (u != null) {
            p.put("humanName", str(u.get("humanName")));
            p.put("humanSex", str(u.get("humanSex")));
            p.put("humanImage", str(u.get("humanImage")));
            p.put("humanPhone", str(u.get("userName")));
            p.put("diplomaName", Resume.diplomaName(st, u.get("humanDiploma")));
            p.put("humanAge", years(str(u.get("humanBirthday"))));
            String first = "";
            for (Map<String, Object> w : st.table("workHistory")) {
                if (humanId.equals(str(w.get("humanId"))) && (first.isEmpty() || str(w.get("startDate")).compareTo(first) < 0)) {
                    first = str(w.get("startDate"));
                }
            }
            p.put("jobWorkYear", first.isEmpty() ? "0" : years(first));
            Map<String, Object> res = st.find("resumes", "humanId", humanId);
            p.put("personJobId", res == null ? "" : str(res.get("personJobId")));
        }
        if (str(p.get("humanSex")).isEmpty()) {
            p.put("humanSex", "0");
        }
        return p;
    }

    /** Whole years since a date "yyyy-MM-dd..."; "" when there is none. */
    static String years(String date) {
        if (date.length() < 10) {
            return "";
        }
        try {
            LocalDate d = LocalDate.parse(date.substring(0, 10));
            return String.valueOf(java.time.Period.between(d, LocalDate.now()).getYears());
        } catch (java.time.format.DateTimeParseException e) {
            return "";
        }
    }

    /**
     * The seeded progress happened lately: a step's "hoursAgo" becomes its updateTime, and a "deadlineHours"
     * after the last step becomes the timingTime of an interview invitation.
     */
    static void freshen(Store st) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        for (Map<String, Object> r : st.table("recommendations")) {
            if (r.containsKey("hoursAgo")) {
                r.put("time", now.minusHours(toInt(r.remove("hoursAgo"), 0)).format(TIME));
            }
            String last = str(r.get("time"));
            if (r.get("centreList") instanceof List) {
                for (Object o : (List<?>) r.get("centreList")) {
                    Map<String, Object> c = cast(o);
                    if (c.containsKey("hoursAgo")) {
                        c.put("updateTime", now.minusHours(toInt(c.remove("hoursAgo"), 0)).format(TIME));
                        last = str(c.get("updateTime"));
                    }
                }
            }
            if (r.containsKey("deadlineHours")) {
                r.put("timingTime", LocalDateTime.parse(last, TIME).plusHours(toInt(r.remove("deadlineHours"), 0)).format(TIME));
            }
        }
        for (Map<String, Object> c : st.table("commissions")) {
            for (String k : new String[]{"time", "entryTime", "startPayTime", "endPayTime"}) {
                if (c.get(k) instanceof Number) {
                    c.put(k, now.minusHours(toInt(c.get(k), 0)).format(TIME).substring(0, 10));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
