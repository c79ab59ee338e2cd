/*
 * Part of the stand-in server (see StandInServer): full-time jobs (list with filters and sorts, details),
 * applications, company pages, the region tree and the job-category tree.
 * Tables (seeded from data/jobs.json): companies, jobs (every job, full-time and bole alike), deliveries,
 * regions, functions; salary levels are dictionary rows with parentId "37" (payMin/payMax in yuan).
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;

class Jobs {

    static void register(StandInServer s) {
        Store st = s.store;
        // FullTimeListActivity sends "{}" as its token.
        s.open("/person/wanfed/jobfull/get", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : st.table("jobs")) {
                if (open(j) && matches(st, j, req)) {
                    rows.add(j);
                }
            }
            sort(st, rows, req.get("sort"), req.get("workArdessX"), req.get("workArdessY"));
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> j : Store.page(rows, req.page(), 10)) {
                content.add(listItem(st, j));
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.open("/person/wanfed/jobdetails/get", req -> details(st, job(st, req.need("jobWanfedId", "岗位"))));
        s.route("/person/wanfed/delivery/put", req -> deliver(st, req, ""));
        s.route("/person/wanfed/delivery/boleput", req -> {
            String boleId = req.need("boleId", "伯乐");
            if (st.find("users", "boleId", boleId) == null && st.find("boles", "boleId", boleId) == null) {
                throw new StandInServer.Fail("5", "该伯乐不存在");
            }
            return deliver(st, req, boleId);
        });
        s.open("/person/wanfed/jobenterbasi/get", req -> {
            Map<String, Object> c = st.find("companies", "enterId", req.need("enterId", "企业"));
            if (c == null) {
                throw new StandInServer.Fail("该企业不存在");
            }
            Map<String, Object> r = row();
            for (Map.Entry<String, Object> e : c.entrySet()) {
                r.put(e.getKey(), e.getValue() instanceof List ? e.getValue() : str(e.getValue()));
            }
            return r;
        });
        s.open("/person/wanfed/jobenbalist/get", req -> {
            String enterId = req.need("enterId", "企业");
            if (st.find("companies", "enterId", enterId) == null) {
                throw new StandInServer.Fail("该企业不存在");
            }
            String attribute = req.get("jobAttribute");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : st.table("jobs")) {
                if (open(j) && enterId.equals(str(j.get("enterId")))
                        && (attribute.isEmpty() || attribute.equals(str(j.get("jobAttribute"))))) {
                    rows.add(j);
                }
            }
            sort(st, rows, "1", "", "");
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> j : Store.page(rows, req.page(), 10)) {
                Map<String, Object> r = listItem(st, j);
                r.remove("personJobEnterVO");
                content.add(r);
            }
            return row("pageNumber", String.valueOf(req.page()), "content", content);
        });
        s.open("/dicbasic/getregion", req -> children(st, "regions", req.need("id", "id")));
        s.open("/funbasic/getbasic", req -> children(st, "functions", req.need("id", "id")));
    }

    /** The rows of a tree table under one parent, as {pageNumber, content:[{id,name}]}. */
    static Object children(Store st, String table, String parentId) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> r : st.table(table)) {
            if (parentId.equals(str(r.get("parentId")))) {
                items.add(row("id", str(r.get("id")), "name", str(r.get("name")), "skillVO", new ArrayList<>()));
            }
        }
        return row("pageNumber", "1", "content", items);
    }

    /** A job that is open: not paused or deleted (jobState "0"). */
    static boolean open(Map<String, Object> j) {
        return str(j.get("jobState")).isEmpty() || "0".equals(str(j.get("jobState")));
    }

    /** The open job of this id, or state "5" as the screens expect. */
    static Map<String, Object> job(Store st, String id) throws StandInServer.Fail {
        Map<String, Object> j = st.find("jobs", "jobWanfedId", id);
        if (j == null || !open(j)) {
            throw new StandInServer.Fail("5", "该岗位已被暂停或删除,请查看其他岗位");
        }
        return j;
    }

    /** The list's filters: work type, area ("西安市-雁塔区"), category, salary level, arrival dates. */
    static boolean matches(Store st, Map<String, Object> j, Req req) {
        String type = req.get("personWorkType");
        if (!type.isEmpty() && !type.equals(str(j.get("workType")))) {
            return false;
        }
        String area = req.get("personWorkArdess");
        if (!area.isEmpty() && !area.substring(area.indexOf('-') + 1).equals(str(j.get("workArdessName")))) {
            return false;
        }
        if (!req.get("personIndustry").isEmpty() && !req.get("personIndustry").equals(str(j.get("workIndustry")))) {
            return false;
        }
        if (!req.get("personFunction").isEmpty() && !req.get("personFunction").equals(str(j.get("workFunction")))) {
            return false;
        }
        if (!req.get("personPayStart").isEmpty()) {
            Map<String, Object> level = null;
            for (Map<String, Object> d : st.table("dictionary")) {
                if ("37".equals(str(d.get("parentId"))) && req.get("personPayStart").equals(str(d.get("id")))) {
                    level = d;
                }
            }
            // the job's pay range must reach into the level's range [payMin, payMax)
            if (level != null && (num(j.get("fullPayEndName")) < num(level.get("payMin"))
                    || num(j.get("fullPayStartName")) >= num(level.get("payMax")))) {
                return false;
            }
        }
        // the job's arrival window must meet the seeker's (dates compared as yyyy-MM-dd)
        String from = day(req.get("reportStart"));
        String to = day(req.get("reportEnd"));
        if (!to.isEmpty() && day(j.get("reportStart")).compareTo(to) > 0) {
            return false;
        }
        return from.isEmpty() || day(j.get("reportEnd")).isEmpty() || day(j.get("reportEnd")).compareTo(from) >= 0;
    }

    static String day(Object v) {
        String s = str(v).trim();
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    /** Sorts: "1" newest, "2" nearest to (x, y) (Xi'an's centre when not sent), "3" best paid, "4" best rated company. */
    static void sort(Store st, List<Map<String, Object>> rows, String sort, String x, String y) {
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> j) -> str(j.get("updateTime"))).reversed();
        switch (sort) {
            case "2":
                double px = x.isEmpty() ? 108.9398 : num(x);
                double py = y.isEmpty() ? 34.3416 : num(y);
                rows.sort(Comparator.comparingDouble((Map<String, Object> j) -> {
                    double dx = num(j.get("workArdessX")) - px;
                    double dy = num(j.get("workArdessY")) - py;
                    return dx * dx + dy * dy;
                }).thenComparing(newest));
                break;
            case "3":
                rows.sort(Comparator.comparingDouble((Map<String, Object> j) -> -num(j.get("fullPayEndName")))
                        .thenComparingDouble(j -> -num(j.get("fullPayStartName"))).thenComparing(newest));
                break;
            case "4":
                rows.sort(Comparator.comparingDouble((Map<String, Object> j) -> -num(company(st, j).get("compSincerity")))
                        .thenComparing(newest));
                break;
            default:
                rows.sort(newest);
        }
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, Object> company(Store st, Map<String, Object> j) {
        Map<String, Object> c = st.find("companies", "enterId", j.get("enterId"));
        return c == null ? row() : c;
    }

    /** personJobEnterVO of a job: its company's summary. */
    static Map<String, Object> enterVO(Store st, Map<String, Object> j) {
        Map<String, Object> c = company(st, j);
        Map<String, Object> vo = row();
        for (String k : new String[]{"enterId", "enterName", "enterShortName", "enterLogo", "enterNatureName",
            "enterNumberName", "enterIndustryName", "enterFinancName", "compSincerity"}) {
            vo.put(k, str(c.get(k)));
        }
        return vo;
    }

    static final String[] ITEM = {"jobWanfedId", "jobType", "jobAttribute", "jobPosition", "fullPayStartName",
        "fullPayEndName", "workArdessName", "workJobLifeName", "educationJobName", "updateTime", "numberJob",
        "numberJobFish", "commission"};

    /** A row of a job list (GETJOBLISTINFORMATION, Bolejobget): no personJobEnterBasicVO, which those read as a String. */
    static Map<String, Object> listItem(Store st, Map<String, Object> j) {
        Map<String, Object> r = row();
        for (String k : ITEM) {
            r.put(k, str(j.get(k)));
        }
        r.put("personJobEnterVO", enterVO(st, j));
        r.put("wanfedList", list(j.get("wanfedList")));
        r.put("welfareList", list(j.get("welfareList")));
        return r;
    }

    /** A job's details (GetJobDetils, Boledetailsget). */
    static Map<String, Object> details(Store st, Map<String, Object> j) {
        Map<String, Object> r = listItem(st, j);
        for (String k : new String[]{"workArdessDe", "workArdessX", "workArdessY", "jobDescribe", "workType",
            "workIndustryName", "workFunctionName"}) {
            r.put(k, str(j.get(k)));
        }
        Map<String, Object> c = company(st, j);
        r.put("personJobEnterBasicVO", row("enterPerId", str(c.get("enterPerId")), "enterName", str(c.get("enterPerName")),
                "enterPosition", str(c.get("enterPosition")), "enterSincerity", str(c.get("enterSincerity")),
                "humanImage", str(c.get("humanImage"))));
        return r;
    }

    static Object list(Object v) {
        return v instanceof List ? v : new ArrayList<>();
    }

    /** An application of the logged-in user to an open job, once per job. */
    static Object deliver(Store st, Req req, String boleId) throws StandInServer.Fail {
        Map<String, Object> j = job(st, req.need("jobWanfedId", "岗位"));
        String humanId = str(req.user.get("humanId"));
        if (!req.get("humanId").isEmpty() && !req.get("humanId").equals(humanId)) {
            throw new StandInServer.Fail("3", "身份认证过期,请登录");
        }
        if (str(req.user.get("humanName")).isEmpty()) {
            throw new StandInServer.Fail("4", "请先完善简历");
        }
        for (Map<String, Object> d : st.table("deliveries")) {
            if (humanId.equals(str(d.get("humanId"))) && str(j.get("jobWanfedId")).equals(str(d.get("jobWanfedId")))) {
                throw new StandInServer.Fail("5", "您已投递过该岗位,请勿重复投递");
            }
        }
        st.table("deliveries").add(row("centreId", st.newId(), "humanId", humanId, "jobWanfedId", str(j.get("jobWanfedId")),
                "enterId", str(j.get("enterId")), "boleId", boleId, "state", "1", "createTime", Dates.now()));
        req.msg = "投递成功";
        return "";
    }
}
