/*
 * Part of the stand-in server (see StandInServer): a bole's talent pool (list, resume, removal, recommending a
 * candidate from it to a job), the bole's team (referrer, counters, members, a member's page and invitees,
 * inviting a user, asking to promote a member), the team's orders and the invitation records.
 * The team is who registered with whose invite code (users.pUserCode); a member is a bole when isNotBole is "0".
 * Tables: teamOrders (an order of a team member's bole: monthType "0" this month / "1" last month, day, totalPay,
 * commProcess "2" settled), teamInvites, promotions (seeded from data/team.json; data/team.json also seeds users
 * 201-204, the seeded account's invitees); adds recommendations through BoleHome.recommend; reads users, boles,
 * talentPool, helpRequests, resumes, jobs. A member who is a bole without a boles row shows the user's name.
 */
package standin;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;
import static standin.Store.toInt;

/**
 * Most routes first require the caller to be a bole. Team ties are not stored: each call works
 * them out from inviteCode and pUserCode, so invitees goes down one level and referrer goes up
 * one. inTeam, seen and teamOrders compare user rows by reference, so req.user must be the very
 * row held in the users table. Counts and earnings are recomputed from teamOrders on every
 * request, and money is formatted to two decimals. Several lists are sorted newest first and cut
 * into pages of ten.
 */
class Team {

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- talent pool ----
        s.route("/person/bole/treasurynum", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            String search = req.get("search").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : st.table("talentPool")) {
                if (!str(p.get("boleId")).equals(str(b.get("boleId")))) {
                    continue;
                }
                Map<?, ?> r = basic(st, p);
                Map<?, ?> full = (Map<?, ?>) r.get("personJobFullVO");
                Map<String, Object> item = row("boleHelpId", str(p.get("boleHelpId")), "humanId", str(p.get("humanId")),
                        "humanName", r.get("humanName"), "humanSex", r.get("humanSex"), "humanImage", r.get("humanImage"),
                        "humanAge", r.get("humanAge"), "diplomaName", r.get("diplomaName"),
                        "jobWorkYear", full.get("jobWorkYear"), "personJobId", full.get("personJobId"),
                        "personPayStartName", full.get("perPayStName"), "personFunctionName", full.get("perFunName"),
                        "humanBasicVO", "", "time", str(p.get("time")));
                if (search.isEmpty() || "all".equals(search) || matches(search, item.get("humanName"),
                        r.get("humanPhone"), item.get("personFunctionName"))) {
                    rows.add(item);
                }
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("time"))).reversed());
            return row("pageNumber", String.valueOf(req.page()), "content", Store.page(rows, req.page(), 10));
        });
        s.route("/person/bole/mandetails", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            String id = req.need("boleHelpId", "人才");
            // a candidate of my pool, or one who asked me for help
            Map<String, Object> p = st.find("talentPool", "boleHelpId", id);
            if (p == null) {
                p = st.find("helpRequests", "helpId", id);
            }
            if (p == null || !str(p.get("boleId")).equals(str(b.get("boleId")))) {
                throw new StandInServer.Fail("4", "该人才不存在");
            }
            return row("boleHelpId", id, "humanBasicVO", basic(st, p));
        });
        s.route("/person/bole/treasurynum/del", req -> {
            Map<String, Object> p = ownPool(st, req, req.need("boleHelpId", "人才"));
            st.table("talentPool").remove(p);
            req.msg = "已移除";
            return "";
        });
        s.route("/person/wanfed/boleanswer/put", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            Map<String, Object> j = st.find("jobs", "jobWanfedId", req.need("jobWanfedId", "职位"));
            if (j == null || !BoleHall.open(j)) {
                throw new StandInServer.Fail("4", "该岗位已被暂停或删除");
            }
            Map<String, Object> resume = st.find("resumes", "personJobId", req.need("personJobId", "简历"));
            String humanId = resume == null ? "" : str(resume.get("humanId"));
            if (resume == null || BoleHome.pooled(st, str(b.get("boleId")), humanId) == null) {
                throw new StandInServer.Fail("4", "该人才不在您的人才宝库中");
            }
            BoleHall.checkMay(st, b, j);
            for (Map<String, Object> r : st.table("recommendations")) {
                if (str(r.get("humanId")).equals(humanId) && str(r.get("jobWanfedId")).equals(str(j.get("jobWanfedId")))) {
                    throw new StandInServer.Fail("4", "该人才已被推荐到此职位");
                }
            }
            BoleHome.recommend(st, str(b.get("boleId")), humanId, str(j.get("jobWanfedId")));
            BoleHall.counted(b, j);
            req.msg = "推荐成功";
            return "";
        });

        // ---- team ----
        s.route("/person/bole/boleteam/superiorbole", req -> {
            BoleHall.ownBole(st, req);
            Map<String, Object> up = referrer(st, req.user);
            if (up == null || !isBole(up)) {
                return row("boleId", "", "boleImage", "", "boleName", "", "humanPhone", "", "humanWechat", "", "userRole", "");
            }
            Map<String, Object> v = bole(st, up);
            return row("boleId", v.get("boleId"), "boleImage", v.get("boleImage"), "boleName", v.get("boleName"),
                    "humanPhone", str(up.get("userName")), "humanWechat", str(up.get("humanWechat")), "userRole", v.get("userRole"));
        });
        s.route("/person/bole/boleteam/mybole", req -> {
            BoleHall.ownBole(st, req);
            int[] days = new int[4];
            int partners = 0;
            List<Map<String, Object>> direct = invitees(st, req.user);
            for (Map<String, Object> u : direct) {
                days[Math.min(3, daysAgo(u))]++;
                if (isBole(u) && str(bole(st, u).get("userRole")).contains("合伙人")) {
                    partners++;
                }
            }
            return row("allChildBole", String.valueOf(direct.size()), "allSubBole", String.valueOf(secondBoles(st, req.user).size()),
                    "allPartnerBole", String.valueOf(partners), "todayChildBole", String.valueOf(days[0]),
                    "yesterDayChildBole", String.valueOf(days[1]), "twoChildBole", String.valueOf(days[2]),
                    "afterTwoChildBole", String.valueOf(days[3]));
        });
        s.route("/person/bole/boleteam/childbole/modify", req -> {
            BoleHall.ownBole(st, req);
            String type = req.get("typeNumber").isEmpty() ? "1" : req.get("typeNumber");
            List<Map<String, Object>> users;
            if ("2".equals(type)) {
                // the boles that my members invited: a partner's second level
                users = secondBoles(st, req.user);
            } else {
                users = new ArrayList<>();
                for (Map<String, Object> u : invitees(st, req.user)) {
                    boolean keep;
                    switch (type) {
                        case "3":
                            keep = isBole(u) && str(bole(st, u).get("userRole")).contains("合伙人");
                            break;
                        case "4":
                        case "5":
                        case "6":
                            keep = daysAgo(u) == toInt(type, 4) - 4;
                            break;
                        case "7":
                            keep = daysAgo(u) >= 3;
                            break;
                        default:
                            keep = true;
                    }
                    if (keep) {
                        users.add(u);
                    }
                }
            }
            String name = req.get("seachName").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : users) {
                Map<String, Object> v = isBole(u) ? bole(st, u) : null;
                if (!name.isEmpty() && !matches(name, u.get("humanName"), u.get("userName"), v == null ? "" : v.get("boleName"))) {
                    continue;
                }
                Map<String, Object> m = member(st, u);
                m.put("userId", str(u.get("humanId")));
                m.put("isNotBole", isBole(u) ? "0" : "1");
                m.put("humanImage", str(u.get("humanImage")));
                m.put("humanName", str(u.get("humanName")).isEmpty() ? str(u.get("userName")) : str(u.get("humanName")));
                rows.add(m);
            }
            return row("pageNumber", String.valueOf(req.page()), "content", Store.page(rows, req.page(), 10));
        });
        s.route("/person/bole/boleteam/invitaBole", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            Map<String, Object> u = st.find("users", "humanId", req.need("userId", "用户"));
            if (u == null || !str(u.get("pUserCode")).equals(str(req.user.get("inviteCode")))) {
                throw new StandInServer.Fail("4", "该用户不是您邀请的用户");
            }
            if (isBole(u)) {
                throw new StandInServer.Fail("4", "该用户已是伯乐");
            }
            for (Map<String, Object> i : st.table("teamInvites")) {
                if (str(i.get("humanId")).equals(str(u.get("humanId"))) && str(i.get("boleId")).equals(str(b.get("boleId")))) {
                    throw new StandInServer.Fail("4", "已邀请过该用户");
                }
            }
            st.table("teamInvites").add(row("inviteId", st.newId(), "boleId", str(b.get("boleId")),
                    "humanId", str(u.get("humanId")), "time", Dates.now()));
            req.msg = "邀请已发送";
            return "";
        });
        s.route("/person/bole/boleteam/childboledetails", req -> {
            Map<String, Object> u = seen(st, req, req.need("boleId", "伯乐"));
            Map<String, Object> m = member(st, u);
            m.put("humanPhone", str(u.get("userName")));
            m.put("humanWechat", str(u.get("humanWechat")));
            return m;
        });
        s.route("/person/bole/boleteam/lowerbole", req -> {
            Map<String, Object> owner = seen(st, req, req.need("boleId", "伯乐"));
            String name = req.get("seachName").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : invitees(st, owner)) {
                if (!isBole(u) || (!name.isEmpty() && !matches(name, u.get("humanName"), u.get("userName"), bole(st, u).get("boleName")))) {
                    continue;
                }
                Map<String, Object> m = member(st, u);
                m.put("humanPhone", str(u.get("userName")));
                m.put("humanWechat", str(u.get("humanWechat")));
                rows.add(m);
            }
            return row("pageNumber", String.valueOf(req.page()), "content", Store.page(rows, req.page(), 10));
        });
        s.route("/person/bole/boleteam/recommendbole", req -> {
            Map<String, Object> b = BoleHall.ownBole(st, req);
            if ("伯乐".equals(role(b))) {
                throw new StandInServer.Fail("4", "合伙人才能推荐升级");
            }
            Map<String, Object> u = st.find("users", "boleId", req.need("teamBoleId", "伯乐"));
            if (u == null || !isBole(u) || !inTeam(st, req.user, u)) {
                throw new StandInServer.Fail("4", "该伯乐不是您的团队成员");
            }
            String now = str(bole(st, u).get("userRole"));
            String next = "伯乐".equals(now) ? "合伙人" : "合伙人".equals(now) ? "高级合伙人" : "";
            if (next.isEmpty()) {
                throw new StandInServer.Fail("4", "已是最高等级!");
            }
            for (Map<String, Object> p : st.table("promotions")) {
                if (str(p.get("teamBoleId")).equals(str(u.get("boleId"))) && "0".equals(str(p.get("state")))) {
                    throw new StandInServer.Fail("4", "已提交过申请,请等待审核");
                }
            }
            st.table("promotions").add(row("promotionId", st.newId(), "boleId", str(b.get("boleId")),
                    "teamBoleId", str(u.get("boleId")), "fromRole", now, "toRole", next, "state", "0", "time", Dates.now()));
            req.msg = "已提交审核";
            return "";
        });

        // ---- team orders ----
        s.route("/person/bole/boleteam/ordersum", req -> {
            BoleHall.ownBole(st, req);
            String month = req.get("monthType");
            int n = 0;
            double clinched = 0;
            double forecast = 0;
            for (Map<String, Object> o : teamOrders(st, req.user)) {
                if (month.equals(str(o.get("monthType")))) {
                    n++;
                    forecast += pay(o);
                    clinched += settled(o) ? pay(o) : 0;
                }
            }
            return row("clinchAmount", money(clinched), "forecastAmount", money(forecast), "inductionNum", String.valueOf(n));
        });
        s.route("/person/bole/boleteam/orderlist", req -> {
            BoleHall.ownBole(st, req);
            String month = req.get("monthType");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : teamOrders(st, req.user)) {
                if (!month.equals(str(o.get("monthType")))) {
                    continue;
                }
                Map<String, Object> u = st.find("users", "boleId", str(o.get("boleId")));
                Map<String, Object> v = bole(st, u);
                rows.add(row("boleImage", v.get("boleImage"), "boleName", v.get("boleName"), "userRole", v.get("userRole"),
                        "createTime", day(u), "entryTime", entryTime(o), "totalPay", money(pay(o)),
                        "commProcess", str(o.get("commProcess")), "jobAttribute", str(o.get("jobAttribute")),
                        "startPay", "", "startPayTime", "", "endPay", "", "endPayTime", "", "finishTime", ""));
            }
            rows.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("entryTime"))).reversed());
            return row("pageNumber", String.valueOf(req.page()), "content", Store.page(rows, req.page(), 10));
        });

        // ---- invitation records (JSON body, int state) ----
        s.route("/personal/invite-signup-record", req -> {
            if (!req.need("humanId", "用户").equals(str(req.user.get("humanId")))) {
                throw new StandInServer.Fail("4", "无权查看");
            }
            List<Map<String, Object>> users = invitees(st, req.user);
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> u : users) {
                byDay.computeIfAbsent(day(u), k -> new ArrayList<>()).add(row("name", str(u.get("humanName")),
                        "phone", str(u.get("userName")), "avatar", str(u.get("humanImage"))));
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDay.entrySet()) {
                groups.add(row("time", e.getKey(), "list", e.getValue()));
            }
            return groups;
        });
    }

    // ---- who is whose ----

    static boolean isBole(Map<String, Object> u) {
        return "0".equals(str(u.get("isNotBole")));
    }

    /** The users who registered with this user's invite code, newest first. */
    static List<Map<String, Object>> invitees(Store st, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        String code = str(user.get("inviteCode"));
        for (Map<String, Object> u : st.table("users")) {
            if (!code.isEmpty() && code.equals(str(u.get("pUserCode")))) {
                out.add(u);
            }
        }
        // newest first; of two in the same second, the one registered later
        java.util.Collections.reverse(out);
        out.sort(Comparator.comparing((Map<String, Object> u) -> str(u.get("registerTime"))).reversed());
        return out;
    }

    /** The boles that my invitees invited. */
    static List<Map<String, Object>> secondBoles(Store st, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : invitees(st, user)) {
            for (Map<String, Object> w : invitees(st, u)) {
                if (isBole(w)) {
                    out.add(w);
                }
            }
        }
        return out;
    }

    static Map<String, Object> referrer(Store st, Map<String, Object> user) {
        String code = str(user.get("pUserCode"));
        return code.isEmpty() ? null : st.find("users", "inviteCode", code);
    }

    /** A member of my team: one I invited, or one they invited. */
    static boolean inTeam(Store st, Map<String, Object> me, Map<String, Object> u) {
        Map<String, Object> up = referrer(st, u);
        return up != null && (up == me || me == referrer(st, up));
    }

    /** The bole whose page I may see: a member of my team, or my referrer. */
    static Map<String, Object> seen(Store st, Req req, String boleId) throws StandInServer.Fail {
        if (BoleHall.boleOf(st, req.user) == null) {
            throw new StandInServer.Fail("4", "您还不是伯乐");
        }
        Map<String, Object> u = st.find("users", "boleId", boleId);
        if (u == null || !isBole(u) || !(inTeam(st, req.user, u) || u == referrer(st, req.user))) {
            throw new StandInServer.Fail("4", "该伯乐不是您的团队成员");
        }
        return u;
    }

    /** A user's bole card: the bole row, or what the user row holds. */
    static Map<String, Object> bole(Store st, Map<String, Object> u) {
        Map<String, Object> b = u == null ? null : st.find("boles", "humanId", str(u.get("humanId")));
        if (b != null) {
            return row("boleId", str(b.get("boleId")), "boleName", str(b.get("boleName")),
                    "boleImage", str(b.get("boleImage")), "userRole", role(b));
        }
        return row("boleId", u == null ? "" : str(u.get("boleId")), "boleName", u == null ? "" : str(u.get("humanName")),
                "boleImage", u == null ? "" : str(u.get("humanImage")), "userRole", "伯乐");
    }

    static String role(Map<String, Object> b) {
        return str(b.get("userRole")).isEmpty() ? "伯乐" : str(b.get("userRole"));
    }

    /** A team row: the member's card, joining day, invitees, orders and earnings. */
    static Map<String, Object> member(Store st, Map<String, Object> u) {
        Map<String, Object> m = isBole(u) ? bole(st, u) : row("boleId", "", "boleName", "", "boleImage", "", "userRole", "");
        int orders = 0;
        double thisMonth = 0;
        double lastMonth = 0;
        double all = 0;
        for (Map<String, Object> o : st.table("teamOrders")) {
            if (isBole(u) && str(o.get("boleId")).equals(str(u.get("boleId")))) {
                orders++;
                thisMonth += "0".equals(str(o.get("monthType"))) ? pay(o) : 0;
                lastMonth += "1".equals(str(o.get("monthType"))) && settled(o) ? pay(o) : 0;
                all += settled(o) ? pay(o) : 0;
            }
        }
        m.put("createTime", day(u));
        m.put("allChildBole", String.valueOf(invitees(st, u).stream().filter(Team::isBole).count()));
        m.put("orderBole", String.valueOf(orders));
        m.put("thisMonthPredict", money(thisMonth));
        m.put("lastMonthSettlemet", money(lastMonth));
        m.put("allSettlemet", money(all));
        return m;
    }

    /** Days since the user registered: 0 today, 1 yesterday, ... */
    static int daysAgo(Map<String, Object> u) {
        String d = day(u);
        if (d.length() < 10) {
            return 3;
        }
        return (int) Math.max(0, LocalDate.parse(d).until(LocalDate.now(), java.time.temporal.ChronoUnit.DAYS));
    }

    static String day(Map<String, Object> u) {
        String t = u == null ? "" : str(u.get("registerTime"));
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    static boolean matches(String text, Object... values) {
        for (Object v : values) {
            if (str(v).contains(text)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> ownPool(Store st, Req req, String id) throws StandInServer.Fail {
        Map<String, Object> b = BoleHall.boleOf(st, req.user);
        Map<String, Object> p = st.find("talentPool", "boleHelpId", id);
        if (p == null || b == null || !str(p.get("boleId")).equals(str(b.get("boleId")))) {
            throw new StandInServer.Fail("4", "该人才不存在");
        }
        return p;
    }

    // ---- orders: seeded with the month they fall in (0 this month, 1 last month) and the day ----

    static List<Map<String, Object>> teamOrders(Store st, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : st.table("teamOrders")) {
            Map<String, Object> u = st.find("users", "boleId", str(o.get("boleId")));
            if (u != null && referrer(st, u) == me) {
                out.add(o);
            }
        }
        return out;
    }

    static String entryTime(Map<String, Object> o) {
        YearMonth m = YearMonth.now().minusMonths(toInt(o.get("monthType"), 0));
        int day = Math.min(m.lengthOfMonth(), toInt(o.get("day"), 1));
        return m.atDay(day) + " 09:30:00";
    }

    static boolean settled(Map<String, Object> o) {
        return "2".equals(str(o.get("commProcess")));
    }

    static double pay(Map<String, Object> o) {
        try {
            return Double.parseDouble(str(o.get("totalPay")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** A candidate's profile and resume as the resume screen reads it: the user's own, else what the row keeps. */
    static Map<?, ?> basic(Store st, Map<String, Object> p) {
        Map<String, Object> u = st.find("users", "humanId", str(p.get("humanId")));
        if (u != null) {
            return (Map<?, ?>) Resume.record(st, u);
        }
        Map<String, Object> full = row("jobWorkYear", str(p.get("jobWorkYear")), "personToggle", "0", "personJobId", "",
                "perPayStName", "", "perFunName", "", "resumeList", new ArrayList<>(), "skillList", new ArrayList<>(),
                "trainList", new ArrayList<>(), "projiectList", new ArrayList<>(), "certificateList", new ArrayList<>());
        return row("humanId", str(p.get("humanId")), "humanName", str(p.get("humanName")),
                "humanSex", str(p.get("humanSex")).isEmpty() ? "0" : str(p.get("humanSex")), "humanAge", str(p.get("humanAge")),
                "diplomaName", str(p.get("diplomaName")), "humanPhone", str(p.get("humanPhone")),
                "humanImage", str(p.get("humanImage")), "humanEmail", "", "humanWechat", "", "personJobFullVO", full);
    }
}
