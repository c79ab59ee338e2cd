/*
 * Part of the stand-in server (see StandInServer): messages. A job seeker's applications by stage with the
 * company side's progress steps (viewed, interview invitation, result), answering an invitation, removing a
 * record, the anonymous evaluation; the boles' answers to my help requests and the recommendations boles
 * pushed to me; a bole's quick-recommendation orders (help orders), the candidates submitted to them and their
 * progress; complaints.
 * Tables (seeded from data/messages.json): progress (company-side steps of a delivery), removedCentres,
 * evaluations, complaints, complaintTypes, helpOrders, helpOrderPeople (with their steps in newsList);
 * dictionary rows with parentId "116" (evaluation labels). Reads deliveries, jobs, companies (the jobs
 * helper's), boles, helpRequests (the bole hall's), recommendations (the bole home's), users, dictionary.
 */
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;

class Messages {

    /** The stages of the four job-search message tabs (newsTyep 1-4), by centerAudition. */
    static final List<List<String>> TABS = Arrays.asList(Arrays.asList("0"), Arrays.asList("1"),
            Arrays.asList("2", "3", "7"), Arrays.asList("4", "5", "6", "8", "9", "10", "11"));

    static final String[] STEP = {"newsId", "newsType", "newsInvite", "newsAudition", "newsDescribe", "updateTime",
        "auTime", "auPeople", "auPhone", "auDescribe", "auAddressX", "auAddressY", "workArdessDe", "auAddressName"};

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- job-search messages: my applications by stage ----
        s.route("/job/basic/centrelist/get", req -> {
            int tab = Store.toInt(req.get("newsTyep"), 0);
            if (tab < 1 || tab > 4) {
                throw new StandInServer.Fail("4", "消息类型错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            int unread = 0;
            for (Map<String, Object> d : mine(st, req)) {
                if (TABS.get(tab - 1).contains(audition(st, d))) {
                    rows.add(d);
                    if (!read(st, d)) {
                        unread++;
                    }
                }
            }
            rows.sort((a, b) -> str(b.get("createTime")).compareTo(str(a.get("createTime"))));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> d : Store.page(rows, req.page(), 10)) {
                Map<String, Object> j = job(st, d);
                Map<String, Object> c = company(st, d);
                content.add(row("centreId", str(d.get("centreId")), "centerAudition", audition(st, d),
                        "createTime", str(d.get("createTime")), "isNotScore", scored(st, d) ? "1" : "0",
                        "enterLogo", str(c.get("enterLogo")), "enterName", str(c.get("enterName")),
                        "jobPosition", str(j.get("jobPosition")), "fullPayStartName", str(j.get("fullPayStartName")),
                        "fullPayEndName", str(j.get("fullPayEndName")), "jobAttribute", str(j.get("jobAttribute")),
                        "lookList", read(st, d) ? "1" : "0"));
            }
            return row("pageNumber", String.valueOf(req.page()), "lookList", unread, "content", content);
        });
        s.route("/job/basic/centre/del", req -> {
            Map<String, Object> d = own(st, req);
            st.table("removedCentres").add(row("centreId", str(d.get("centreId")), "humanId", str(d.get("humanId")),
                    "time", Dates.now()));
            req.msg = "删除成功";
            return "";
        });

        // ---- one application's progress ----
        s.route("/job/basic/newslist/get/v2", req -> {
            Map<String, Object> d = own(st, req);
            Map<String, Object> j = job(st, d);
            Map<String, Object> c = company(st, d);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : steps(st, d)) {
                Map<String, Object> r = row();
                for (String k : STEP) {
                    r.put(k, str(p.get(k)));
                }
                list.add(0, r);
                p.put("looked", "1");
            }
            Map<String, Object> u = st.find("users", "humanId", d.get("humanId"));
            return row("centreId", str(d.get("centreId")), "centerAudition", audition(st, d),
                    "isNotScore", scored(st, d) ? "1" : "0", "jobAttribute", str(j.get("jobAttribute")),
                    "jobPosition", str(j.get("jobPosition")), "fullPayStartName", str(j.get("fullPayStartName")),
                    "fullPayEndName", str(j.get("fullPayEndName")), "createTime", str(d.get("createTime")),
                    "enterName", str(c.get("enterName")), "enterLogo", str(c.get("enterLogo")),
                    "enterNatureName", str(c.get("enterNatureName")), "enterNumberName", str(c.get("enterNumberName")),
                    "enterIndustryName", str(c.get("enterIndustryName")), "enterSincerity", str(c.get("enterSincerity")),
                    "humanImage", u == null ? "" : str(u.get("humanImage")), "centreList", list);
        });
        s.route("/job/basic/receive/put/v2", req -> {
            Map<String, Object> p = st.find("progress", "newsId", need(req, "newsId", "消息"));
            Map<String, Object> d = p == null ? null : st.find("deliveries", "centreId", p.get("centreId"));
            if (d == null || !str(d.get("humanId")).equals(str(req.user.get("humanId"))) || removed(st, d)) {
                throw new StandInServer.Fail("4", "该消息不存在");
            }
            answer(p, req);
            req.msg = "0".equals(req.get("newsAudition")) ? "已接受面试" : "已拒绝面试";
            return "";
        });

        // ---- anonymous evaluation ----
        s.route("/job/basic/jobcomment/get/v2", req -> {
            Map<String, Object> d = own(st, req);
            Map<String, Object> c = company(st, d);
            Map<String, Object> b = st.find("boles", "boleId", d.get("boleId"));
            boolean viaBole = !str(d.get("boleId")).isEmpty() && b != null;
            return row("humanName", str(c.get("enterPerName")), "humanImage", str(c.get("humanImage")),
                    "enterPosition", str(c.get("enterPosition")), "isNotBole", viaBole ? "0" : "1",
                    "boleName", viaBole ? str(b.get("boleName")) : "", "boleImage", viaBole ? str(b.get("boleImage")) : "",
                    "boleGrade", viaBole ? str(b.get("boleGrade")) : "");
        });
        s.route("/job/basic/jobcomment/put", req -> {
            Map<String, Object> d = own(st, req);
            if (!TABS.get(3).contains(audition(st, d))) {
                throw new StandInServer.Fail("4", "该求职尚未结束,暂不能评价");
            }
            if (scored(st, d)) {
                throw new StandInServer.Fail("4", "您已评价过了");
            }
            double enter = Jobs.num(req.get("enterSinc"));
            double person = Jobs.num(req.get("enterPerSinc"));
            double bole = Jobs.num(req.get("boleScoreId"));
            boolean viaBole = !str(d.get("boleId")).isEmpty();
            if (enter <= 0 || person <= 0 || (viaBole && bole <= 0)) {
                throw new StandInServer.Fail("4", "请先评分");
            }
            String text = need(req, "scoreDesc", "评价内容");
            List<String> labels = new ArrayList<>();
            for (String id : req.get("labelList").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                if (!isLabel(st, id.trim())) {
                    throw new StandInServer.Fail("4", "标签不存在");
                }
                labels.add(id.trim());
            }
            st.table("evaluations").add(row("commentId", st.newId(), "centreId", str(d.get("centreId")),
                    "humanId", str(d.get("humanId")), "enterId", str(d.get("enterId")), "boleId", str(d.get("boleId")),
                    "enterSinc", String.valueOf(enter), "enterPerSinc", String.valueOf(person),
                    "boleScore", viaBole ? String.valueOf(bole) : "", "scoreDesc", text, "labelList", labels,
                    "time", Dates.now()));
            req.msg = "评价成功";
            return "";
        });

        // ---- bole messages: answers to my help requests, recommendations pushed to me ----
        s.route("/job/basic/bolerespond/get", req -> {
            String me = str(req.user.get("humanId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> h : st.table("helpRequests")) {
                String state = str(h.get("state"));
                if (me.equals(str(h.get("humanId"))) && !state.isEmpty() && !"0".equals(state)) {
                    rows.add(h);
                }
            }
            rows.sort((a, b) -> answered(b).compareTo(answered(a)));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> h : Store.page(rows, req.page(), 10)) {
                Map<String, Object> b = bole(st, h.get("boleId"));
                content.add(row("boleHelpId", str(h.get("helpId")), "boleId", str(h.get("boleId")),
                        "boleName", str(b.get("boleName")), "boleImage", str(b.get("boleImage")),
                        "boleAccept", "1".equals(str(h.get("state"))) ? "1" : "0", "updateTime", answered(h)));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.route("/job/basic/bole/recom/get", req -> {
            String me = str(req.user.get("humanId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : st.table("recommendations")) {
                if (me.equals(str(r.get("humanId"))) && !str(r.get("pushAccept")).isEmpty()) {
                    rows.add(r);
                }
            }
            rows.sort((a, b) -> pushTime(b).compareTo(pushTime(a)));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> r : Store.page(rows, req.page(), 10)) {
                Map<String, Object> b = bole(st, r.get("boleId"));
                content.add(row("pushId", str(r.get("pushId")), "boleName", str(b.get("boleName")),
                        "boleImage", str(b.get("boleImage")), "pushAccept", pushAccept(r), "pushDesc", pushDesc(st, r),
                        "updateTime", pushTime(r)));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.route("/job/basic/recom/details/get", req -> {
            Map<String, Object> r = pushed(st, req);
            Map<String, Object> b = bole(st, r.get("boleId"));
            Map<String, Object> j = st.find("jobs", "jobWanfedId", r.get("jobWanfedId"));
            j = j == null ? row() : j;
            Map<String, Object> c = Jobs.company(st, j);
            String score = str(b.get("boleScore"));
            return row("pushId", str(r.get("pushId")), "boleId", str(r.get("boleId")), "boleName", str(b.get("boleName")),
                    "boleImage", str(b.get("boleImage")), "boleGrade", str(b.get("boleGrade")),
                    "boleScore", score.isEmpty() ? "0" : score, "pushAccept", pushAccept(r), "pushDesc", pushDesc(st, r),
                    "updateTime", pushTime(r), "jobWanfedId", str(j.get("jobWanfedId")),
                    "jobPosition", str(j.get("jobPosition")), "fullPayStartName", str(j.get("fullPayStartName")),
                    "fullPayEndName", str(j.get("fullPayEndName")), "enterName", str(c.get("enterName")));
        });
        s.route("/job/basic/recom/answer/put", req -> {
            Map<String, Object> r = pushed(st, req);
            String answer = need(req, "pushAccept", "处理结果");
            if (!"1".equals(answer) && !"0".equals(answer)) {
                throw new StandInServer.Fail("4", "处理结果错误");
            }
            if (!"0".equals(pushAccept(r))) {
                throw new StandInServer.Fail("4", "该推荐已处理");
            }
            // the app sends "0" for a rejection; lists show "0" as pending and "2" as rejected
            r.put("pushAccept", "1".equals(answer) ? "1" : "2");
            r.put("answerTime", Dates.now());
            if ("1".equals(answer)) {
                accepted(st, req, r);
            }
            req.msg = "1".equals(answer) ? "已接受" : "已拒绝";
            return "";
        });

        // ---- a bole's help orders ----
        s.route("/bolefast/helptrick/get", req -> {
            String boleId = boleId(st, req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : st.table("helpOrders")) {
                if (boleId.equals(str(o.get("boleId")))) {
                    rows.add(o);
                }
            }
            rows.sort((a, b) -> str(b.get("updateTime")).compareTo(str(a.get("updateTime"))));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> o : Store.page(rows, req.page(), 10)) {
                Map<String, Object> r = orderRow(st, o);
                for (String k : new String[]{"keyId", "keyInvite", "keyCommission"}) {
                    r.put(k, str(o.get(k)));
                }
                content.add(r);
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.route("/bolefast/helptrick/details", req -> {
            Map<String, Object> o = order(st, req);
            Map<String, Object> r = orderRow(st, o);
            Map<String, Object> j = orderJob(st, o);
            Map<String, Object> c = Jobs.company(st, j);
            for (String k : new String[]{"jobWanfedId", "educationJobName", "workArdessName", "workJobLifeName",
                "numberJob"}) {
                r.put(k, str(j.get(k)));
            }
            r.put("workArrivalStart", str(j.get("reportStart")));
            r.put("workArrivalEnd", str(j.get("reportEnd")));
            r.put("enterId", str(c.get("enterId")));
            r.put("enterPerId", str(c.get("enterPerId")));
            r.put("enterNature", str(c.get("enterNatureName")));
            r.put("enterNumber", str(c.get("enterNumberName")));
            r.put("enterIndustry", str(c.get("enterIndustryName")));
            r.put("enterSincerity", str(c.get("enterSincerity")));
            r.put("commission", str(o.get("commission")));
            r.put("enterPhone", str(o.get("enterPhone")));
            r.put("enterWeChat", str(o.get("enterWeChat")));
            Map<String, Object> p = person(st, o);
            r.put("boleHelpListVO", p == null
                    ? row("boleHelpListId", "", "name", "", "cvPath", "", "sex", "", "age", "", "diplomaName", "",
                        "workYearName", "", "status", "")
                    : row("boleHelpListId", str(p.get("boleHelpListId")), "name", str(p.get("name")),
                        "cvPath", str(p.get("cvPath")), "sex", str(p.get("sex")), "age", years(str(p.get("bornDate"))),
                        "diplomaName", str(p.get("diplomaName")), "workYearName", years(str(p.get("workYear"))),
                        "status", str(p.get("status"))));
            return r;
        });
        s.route("/bolefast/helptrick/people", req -> {
            Map<String, Object> o = order(st, req);
            if (!"1".equals(str(o.get("status"))) && !"6".equals(str(o.get("status")))) {
                throw new StandInServer.Fail("4", "该单子暂不能推荐候选人");
            }
            String name = need(req, "name", "姓名");
            String sex = need(req, "sex", "性别");
            if (!"0".equals(sex) && !"1".equals(sex)) {
                throw new StandInServer.Fail("4", "性别错误");
            }
            String born = date(need(req, "bornDate", "出生日期"), "出生日期");
            String work = date(need(req, "workYear", "工作年限"), "工作年限");
            Map<String, Object> dip = null;
            for (Map<String, Object> d : st.table("dictionary")) {
                if ("2".equals(str(d.get("parentId"))) && str(d.get("id")).equals(req.get("diplomaId"))) {
                    dip = d;
                }
            }
            if (dip == null) {
                throw new StandInServer.Fail("4", "请选择学历");
            }
            String cvPath = "";
            if (!req.get("resumeFile").isEmpty()) {
                String fileId = st.newId() + "-" + (req.get("resumeName").isEmpty() ? "resume" : req.get("resumeName"));
                st.files.put(fileId, Base64.getMimeDecoder().decode(req.get("resumeFile")));
                cvPath = "http://api.example/files/" + fileId;
            }
            String now = Dates.now();
            List<Map<String, Object>> news = new ArrayList<>();
            news.add(step(st.newId(), "1", "0", "", "已向企业推荐候选人" + name, now));
            st.table("helpOrderPeople").add(row("boleHelpListId", st.newId(), "boleHelpId", str(o.get("boleHelpId")),
                    "name", name, "sex", sex, "bornDate", born, "workYear", work, "diplomaId", str(dip.get("id")),
                    "diplomaName", str(dip.get("name")), "resumeName", req.get("resumeName"), "cvPath", cvPath,
                    "status", "0", "time", now, "newsList", news));
            o.put("status", "0");
            o.put("updateTime", now);
            req.msg = "推荐成功";
            return "";
        });
        s.route("/bolefast/helptrick/news", req -> {
            Map<String, Object> p = st.find("helpOrderPeople", "boleHelpListId", need(req, "boleHelpListId", "候选人"));
            Map<String, Object> o = p == null ? null : st.find("helpOrders", "boleHelpId", p.get("boleHelpId"));
            if (o == null || !boleId(st, req).equals(str(o.get("boleId")))) {
                throw new StandInServer.Fail("4", "该候选人不存在");
            }
            Map<String, Object> j = orderJob(st, o);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object n : steps(p)) {
                Map<String, Object> r = row();
                for (String k : STEP) {
                    r.put(k, str(((Map<?, ?>) n).get(k)));
                }
                list.add(0, r);
            }
            return row("boleHelpListId", str(p.get("boleHelpListId")), "name", str(p.get("name")),
                    "sex", str(p.get("sex")), "age", years(str(p.get("bornDate"))), "diplomaName", str(p.get("diplomaName")),
                    "workYearName", years(str(p.get("workYear"))), "status", str(p.get("status")),
                    "jobAttribute", str(j.get("jobAttribute")), "enterName", str(Jobs.company(st, j).get("enterName")),
                    "enterLogo", str(Jobs.company(st, j).get("enterLogo")),
                    "serverDate", Dates.now(), "timingTime", str(o.get("timingTime")), "newsList", list);
        });
        s.route("/bolefast/helptrick/receive", req -> {
            String newsId = need(req, "newsId", "消息");
            String boleId = boleId(st, req);
            for (Map<String, Object> p : st.table("helpOrderPeople")) {
                for (Object n : steps(p)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> step = (Map<String, Object>) n;
                    if (!newsId.equals(str(step.get("newsId")))) {
                        continue;
                    }
                    Map<String, Object> o = st.find("helpOrders", "boleHelpId", p.get("boleHelpId"));
                    if (o == null || !boleId.equals(str(o.get("boleId")))) {
                        throw new StandInServer.Fail("4", "该消息不存在");
                    }
                    answer(step, req);
                    String status = "0".equals(req.get("newsAudition")) ? "3" : "4";
                    p.put("status", status);
                    o.put("status", status);
                    o.put("updateTime", Dates.now());
                    req.msg = "3".equals(status) ? "已接受面试" : "已拒绝面试";
                    return "";
                }
            }
            throw new StandInServer.Fail("4", "该消息不存在");
        });

        // ---- complaints ----
        s.route("/process/complaints/typeList", req -> row("pageNumber", "1", "content", st.table("complaintTypes")));
        s.route("/process/complaints/personal", req -> {
            String kind = need(req, "jobId", "投诉对象");
            String id = need(req, "complaintsId", "投诉对象");
            if (st.find("complaintTypes", "id", need(req, "typeId", "投诉类型")) == null) {
                throw new StandInServer.Fail("4", "投诉类型不存在");
            }
            String text = need(req, "content", "投诉内容");
            boolean known;
            if ("1".equals(kind)) {
                Map<String, Object> o = st.find("helpOrders", "boleHelpId", id);
                known = o != null && boleId(st, req).equals(str(o.get("boleId")));
            } else if ("0".equals(kind)) {
                known = st.find("deliveries", "centreId", id) != null || st.find("helpRecords", "id", id) != null
                        || st.find("recommendations", "centreId", id) != null;
            } else {
                known = false;
            }
            if (!known) {
                throw new StandInServer.Fail("4", "投诉对象不存在");
            }
            st.table("complaints").add(row("complaintId", st.newId(), "humanId", str(req.user.get("humanId")),
                    "jobId", kind, "complaintsId", id, "typeId", req.get("typeId"), "content", text,
                    "state", "0", "time", Dates.now()));
            req.msg = "投诉已提交";
            return "";
        });
    }

    /** A field the request must carry; refused with state "4", which the screens show as a message. */
    static String need(Req req, String name, String what) throws StandInServer.Fail {
        String v = req.get(name).trim();
        if (v.isEmpty()) {
            throw new StandInServer.Fail("4", what + "不能为空");
        }
        return v;
    }

    // ---- applications ----

    /** The logged-in user's applications still on their lists. */
    static List<Map<String, Object>> mine(Store st, Req req) {
        String me = str(req.user.get("humanId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> d : st.table("deliveries")) {
            if (me.equals(str(d.get("humanId"))) && !removed(st, d)) {
                rows.add(d);
            }
        }
        return rows;
    }

    /** The logged-in user's application named by centreId. */
    static Map<String, Object> own(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> d = st.find("deliveries", "centreId", need(req, "centreId", "求职记录"));
        if (d == null || !str(d.get("humanId")).equals(str(req.user.get("humanId"))) || removed(st, d)) {
            throw new StandInServer.Fail("4", "该求职记录不存在");
        }
        return d;
    }

    static boolean removed(Store st, Map<String, Object> d) {
        return st.find("removedCentres", "centreId", d.get("centreId")) != null;
    }

    static Map<String, Object> job(Store st, Map<String, Object> d) {
        Map<String, Object> j = st.find("jobs", "jobWanfedId", d.get("jobWanfedId"));
        return j == null ? row() : j;
    }

    static Map<String, Object> company(Store st, Map<String, Object> d) {
        Map<String, Object> c = st.find("companies", "enterId", d.get("enterId"));
        return c == null ? Jobs.company(st, job(st, d)) : c;
    }

    /** The application's steps, oldest first: its delivery, then the company side's (progress). */
    static List<Map<String, Object>> steps(Store st, Map<String, Object> d) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(step("d" + str(d.get("centreId")), "1", "0", "", "简历投递成功", str(d.get("createTime"))));
        for (Map<String, Object> p : st.table("progress")) {
            if (str(p.get("centreId")).equals(str(d.get("centreId")))) {
                list.add(p);
            }
        }
        return list;
    }

    static Map<String, Object> step(String id, String type, String invite, String audition, String text, String time) {
        return row("newsId", id, "newsType", type, "newsInvite", invite, "newsAudition", audition,
                "newsDescribe", text, "updateTime", time, "looked", "1");
    }

    /** Whether every step of the application has been looked at. */
    static boolean read(Store st, Map<String, Object> d) {
        for (Map<String, Object> p : steps(st, d)) {
            if ("0".equals(str(p.get("looked")))) {
                return false;
            }
        }
        return true;
    }

    /** The application's stage (centerAudition) from its last step. */
    static String audition(Store st, Map<String, Object> d) {
        List<Map<String, Object>> list = steps(st, d);
        Map<String, Object> last = list.get(list.size() - 1);
        String audition = str(last.get("newsAudition"));
        switch (str(last.get("newsInvite"))) {
            case "0":
                return "0";
            case "1":
                return "1";
            case "2":
                return audition.isEmpty() ? "2" : "0".equals(audition) ? "3" : "4";
            case "3":
                switch (audition) {
                    case "0":
                        return "5";
                    case "1":
                        return "6";
                    case "3":
                        return "8";
                    case "4":
                        return "10";
                    default:
                        return "7";
                }
            default:
                return "0";
        }
    }

    static boolean scored(Store st, Map<String, Object> d) {
        return st.find("evaluations", "centreId", d.get("centreId")) != null;
    }

    static boolean isLabel(Store st, String id) {
        for (Map<String, Object> r : st.table("dictionary")) {
            if ("116".equals(str(r.get("parentId"))) && id.equals(str(r.get("id")))) {
                return true;
            }
        }
        return false;
    }

    /** Accepts ("0") or rejects ("1", with the remark) an interview invitation not yet answered. */
    static void answer(Map<String, Object> step, Req req) throws StandInServer.Fail {
        String audition = need(req, "newsAudition", "处理结果");
        if (!"2".equals(str(step.get("newsType"))) || !"2".equals(str(step.get("newsInvite")))) {
            throw new StandInServer.Fail("4", "该消息不是面试邀请");
        }
        if (!str(step.get("newsAudition")).isEmpty()) {
            throw new StandInServer.Fail("4", "该面试邀请已处理");
        }
        if ("0".equals(audition)) {
            step.put("newsAudition", "0");
        } else if ("1".equals(audition)) {
            step.put("newsAudition", "1");
            step.put("newsDescribe", req.get("newsDescribe").trim());
        } else {
            throw new StandInServer.Fail("4", "处理结果错误");
        }
        step.put("updateTime", Dates.now());
    }

    // ---- boles ----

    static Map<String, Object> bole(Store st, Object boleId) {
        Map<String, Object> b = st.find("boles", "boleId", boleId);
        return b == null ? row() : b;
    }

    static String answered(Map<String, Object> h) {
        String t = str(h.get("answerTime"));
        return t.isEmpty() ? str(h.get("time")) : t;
    }

    /** The recommendation pushed to the logged-in user. */
    static Map<String, Object> pushed(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> r = st.find("recommendations", "pushId", need(req, "pushId", "推荐"));
        if (r == null || !str(r.get("humanId")).equals(str(req.user.get("humanId")))) {
            throw new StandInServer.Fail("4", "该推荐不存在");
        }
        return r;
    }

    /** "0" pending, "1" accepted, "2" rejected. */
    static String pushAccept(Map<String, Object> r) {
        return str(r.get("pushAccept"));
    }

    /**
     * An accepted recommendation delivers my resume to the job through the bole (as the jobs' delivery does)
     * and starts the recommendation's progress at "delivered".
     */
    @SuppressWarnings("unchecked")
    static void accepted(Store st, Req req, Map<String, Object> r) {
        Req delivery = new Req();
        delivery.user = req.user;
        delivery.params.put("jobWanfedId", str(r.get("jobWanfedId")));
        try {
            Jobs.deliver(st, delivery, str(r.get("boleId")));
        } catch (StandInServer.Fail e) {
            // already applied to the job, or the job is closed: the recommendation is still accepted
        }
        String centreId = st.newId();
        for (Map<String, Object> d : st.table("deliveries")) {
            if (str(d.get("humanId")).equals(str(r.get("humanId"))) && str(d.get("jobWanfedId")).equals(str(r.get("jobWanfedId")))) {
                centreId = str(d.get("centreId"));
            }
        }
        r.put("centreId", centreId);
        r.put("centerAudition", "0");
        if (!(r.get("centreList") instanceof List)) {
            r.put("centreList", new ArrayList<>());
        }
        ((List<Object>) r.get("centreList")).add(row("newsInvite", "0", "updateTime", Dates.now()));
    }

    static String pushDesc(Store st, Map<String, Object> r) {
        String desc = str(r.get("pushDesc"));
        if (desc.isEmpty()) {
            Map<String, Object> j = st.find("jobs", "jobWanfedId", r.get("jobWanfedId"));
            desc = "向您推荐了职位：" + (j == null ? "" : str(j.get("jobPosition")));
        }
        return desc;
    }

    static String pushTime(Map<String, Object> r) {
        String t = str(r.get("answerTime"));
        return t.isEmpty() ? str(r.get("time")) : t;
    }

    // ---- help orders ----

    /** The logged-in user's boleId; refuses a user who is not a bole. */
    static String boleId(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> b = st.find("boles", "humanId", str(req.user.get("humanId")));
        if (b == null) {
            throw new StandInServer.Fail("4", "您还不是伯乐");
        }
        return str(b.get("boleId"));
    }

    /** The logged-in bole's order named by boleHelpId. */
    static Map<String, Object> order(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> o = st.find("helpOrders", "boleHelpId", need(req, "boleHelpId", "单子"));
        if (o == null || !boleId(st, req).equals(str(o.get("boleId")))) {
            throw new StandInServer.Fail("4", "该单子不存在");
        }
        return o;
    }

    static Map<String, Object> orderJob(Store st, Map<String, Object> o) {
        Map<String, Object> j = st.find("jobs", "jobWanfedId", o.get("jobWanfedId"));
        return j == null ? row() : j;
    }

    /** An order's list fields (Helptrickget's row; the details add to them). */
    static Map<String, Object> orderRow(Store st, Map<String, Object> o) {
        Map<String, Object> j = orderJob(st, o);
        Map<String, Object> c = Jobs.company(st, j);
        return row("boleHelpId", str(o.get("boleHelpId")), "status", str(o.get("status")),
                "updateTime", str(o.get("updateTime")), "serverDate", Dates.now(), "timingTime", str(o.get("timingTime")),
                "jobAttribute", str(j.get("jobAttribute")), "workFunctionName", str(j.get("workFunctionName")),
                "fullPayStartName", str(j.get("fullPayStartName")), "fullPayEndName", str(j.get("fullPayEndName")),
                "enterName", str(c.get("enterName")), "enterLogo", str(c.get("enterLogo")));
    }

    /** The order's latest candidate, or null. */
    static Map<String, Object> person(Store st, Map<String, Object> o) {
        Map<String, Object> last = null;
        for (Map<String, Object> p : st.table("helpOrderPeople")) {
            if (str(p.get("boleHelpId")).equals(str(o.get("boleHelpId")))) {
                last = p;
            }
        }
        return last;
    }

    static List<?> steps(Map<String, Object> p) {
        return p.get("newsList") instanceof List ? (List<?>) p.get("newsList") : new ArrayList<>();
    }

    /** "yyyy-MM-dd", checked. */
    static String date(String v, String what) throws StandInServer.Fail {
        try {
            return LocalDate.parse(v.trim()).toString();
        } catch (RuntimeException e) {
            throw new StandInServer.Fail("4", what + "格式错误");
        }
    }

    /** Whole years from a yyyy-MM-dd date to today, or "" without one. */
    static String years(String date) {
        try {
            return String.valueOf(java.time.Period.between(LocalDate.parse(date), LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
