/* Part of the stand-in server (see StandInServer): each user's resume, its sections, skills and basic profile. */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;

class Resume {
    /** The three levels of every skill: 了解, 熟悉, 精通 (sValue 1-3). */
    static final String[] LEVELS = {"了解", "熟悉", "精通"};

    static void register(StandInServer s) {
        Store st = s.store;

        // The resume: basic profile, expectation, sections and the completeness score.
        StandInServer.Handler record = req -> record(st, req.user);
        s.route("/person/job/record/get/v2", record);
        s.route("/person/job/record/get", record);

        s.route("/person/job/jobstate/up", req -> {
            String toggle = req.need("personToggle", "求职状态");
            if (!toggle.matches("[012]")) {
                throw new StandInServer.Fail("4", "求职状态不正确");
            }
            resumeOf(st, req.user).put("personToggle", toggle);
            return "";
        });
        s.route("/person/job/jobarrive/put", req -> {
            Map<String, Object> r = ownResume(st, req);
            String start = req.get("reportStart");
            String end = req.need("reportEnd", "到岗时间");
            if (!isDate(end) || (!start.isEmpty() && !isDate(start))) {
                throw new StandInServer.Fail("4", "时间格式不正确");
            }
            if (!start.isEmpty() && end.substring(0, 10).compareTo(start.substring(0, 10)) < 0) {
                throw new StandInServer.Fail("4", "到岗时间不能早于今天");
            }
            r.put("reportStart", start);
            r.put("reportEnd", end);
            return "";
        });
        s.route("/person/job/jobexpect/up", req -> {
            // set outside the resume (the home screen), before the resume's own record has arrived
            Map<String, Object> r = req.get("personJobId").isEmpty() ? resumeOf(st, req.user) : ownResume(st, req);
            String function = req.need("personFunction", "期望职位");
            Map<String, Object> f = st.find("functions", "id", function);
            if (f == null) {
                throw new StandInServer.Fail("4", "没有这个职位");
            }
            String pay = req.get("personPayStart");
            if (!pay.isEmpty() && dictionary(st, "37", pay) == null) {
                throw new StandInServer.Fail("4", "没有这个薪资");
            }
            String industry = req.get("personIndustry");
            r.put("personIndustry", industry.isEmpty() ? str(f.get("parentId")) : industry);
            r.put("personFunction", function);
            r.put("personPayStart", pay);
            return "";
        });
        s.route("/person/job/jobregion/put", req -> {
            Map<String, Object> r = req.get("personJobId").isEmpty() ? resumeOf(st, req.user) : ownResume(st, req);
            r.put("personWorkArdess", req.need("personWorkArdess", "工作区域"));
            r.put("workArdessX", req.get("workArdessX"));
            r.put("workArdessY", req.get("workArdessY"));
            return "";
        });

        // The sections: education, work history, projects, certificates.
        section(s, st, "train", "education", "trainId", "trainStart", "trainEnd",
                new String[]{"trainName", "学校名称", "trainMajor", "所学专业", "humanDiploma", "学历"});
        section(s, st, "resume", "workHistory", "resumeId", "startDate", "endDate",
                new String[]{"resumeName", "公司名称", "resumePosition", "职位名称", "resumeDescribe", "工作内容"});
        section(s, st, "project", "projects", "projectId", "projectStart", "projectEnd",
                new String[]{"projectName", "项目名称", "projectPost", "担任职位", "projectDescribe", "项目描述"});
        section(s, st, "certificate", "certificates", "certificateId", "certificateDate", null,
                new String[]{"certificateName", "证书名称"});

        // Skills: the catalogue of a function, my own skills, my ratings.
        s.route("/funbasic/sikll/getbasic", req -> {
            String function = req.need("id", "职位");
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> k : st.table("skills")) {
                if (str(k.get("functionId")).equals(function)) {
                    content.add(skillRow(str(k.get("id")), str(k.get("name")), "0"));
                }
            }
            for (Map<String, Object> k : st.table("personSkills")) {
                if (k.containsKey("name") && own(k, req.user) && str(k.get("personFunction")).equals(function)) {
                    content.add(skillRow(str(k.get("id")), str(k.get("name")), "1"));
                }
            }
            return row("pageNumber", "1", "content", content);
        });
        s.route("/person/skillbasic/personskill/put", req -> {
            String function = req.need("personFunction", "职位");
            String name = req.need("name", "技能名称");
            if (st.find("functions", "id", function) == null) {
                throw new StandInServer.Fail("4", "没有这个职位");
            }
            for (Map<String, Object> k : st.table("personSkills")) {
                if (k.containsKey("name") && own(k, req.user) && str(k.get("personFunction")).equals(function)
                        && str(k.get("name")).equals(name)) {
                    throw new StandInServer.Fail("4", "该技能已存在");
                }
            }
            String id = st.newId();
            st.table("personSkills").add(row("id", id, "humanId", req.user.get("humanId"),
                    "personFunction", function, "name", name));
            return skillRow(id, name, "1");
        });
        s.route("/funbasic/personsikll/put", req -> {
            ownSkill(st, req).put("name", req.need("name", "技能名称"));
            return "";
        });
        s.route("/funbasic/personsikll/del", req -> {
            Map<String, Object> k = ownSkill(st, req);
            st.table("personSkills").remove(k);
            st.table("personSkills").removeIf(r -> str(r.get("skillsId")).equals(str(k.get("id")))
                    && "1".equals(r.get("own")));
            return "";
        });
        s.route("/person/skillbasic/skill/put", req -> {
            Map<String, Object> r = ownResume(st, req);
            String function = req.need("personFunction", "职位");
            List<Map<String, Object>> ratings = new ArrayList<>();
            for (String[] pick : new String[][]{{"skillList", "0"}, {"personSkill", "1"}}) {
                for (String sId : req.get(pick[0]).split(",")) {
                    sId = sId.trim();
                    if (sId.isEmpty()) {
                        continue;
                    }
                    int cut = sId.lastIndexOf('_');
                    String skillId = cut < 0 ? "" : sId.substring(0, cut);
                    String level = cut < 0 ? "" : sId.substring(cut + 1);
                    Map<String, Object> k = pick[1].equals("0") ? st.find("skills", "id", skillId)
                            : st.find("personSkills", "id", skillId);
                    boolean known = k != null && (pick[1].equals("0")
                            ? str(k.get("functionId")).equals(function)
                            : own(k, req.user) && str(k.get("personFunction")).equals(function));
                    if (!known || !level.matches("[123]")) {
                        throw new StandInServer.Fail("4", "没有这个技能: " + sId);
                    }
                    ratings.add(row("humanId", req.user.get("humanId"), "personSkillId", st.newId(),
                            "skillsId", skillId, "own", pick[1], "skillsValue", level, "personFunction", function));
                }
            }
            if (ratings.size() < 3) {
                throw new StandInServer.Fail("4", "请至少添加3项技能");
            }
            st.table("personSkills").removeIf(k -> k.containsKey("skillsId") && own(k, req.user));
            st.table("personSkills").addAll(ratings);
            if (str(r.get("personFunction")).isEmpty()) {
                r.put("personFunction", function);
                r.put("personIndustry", req.get("personIndustry"));
            }
            return "";
        });
        s.route("/person/skillbasic/skill/get", req -> {
            Map<String, Object> r = resumeOf(st, req.user);
            return row("perInduName", name(st, "functions", r.get("personIndustry")),
                    "personIndustry", str(r.get("personIndustry")), "personJobId", str(r.get("personJobId")),
                    "skillList", skillList(st, req.user), "personFunction", str(r.get("personFunction")),
                    "perFunName", name(st, "functions", r.get("personFunction")));
        });

        // The basic profile, kept in the users row.
        s.route("/human/basic/human/basic/get", req -> {
            Map<String, Object> u = req.user;
            Map<String, Object> d = dictionary(st, "2", u.get("humanDiploma"));
            return row("humanEmail", str(u.get("humanEmail")), "humanSex", str(u.get("humanSex")),
                    "hometownName", regionPath(st, u.get("hometownId")), "humanPhone", str(u.get("userName")),
                    "humanImage", str(u.get("humanImage")), "humanName", str(u.get("humanName")),
                    "residenceId", str(u.get("residenceId")), "hometownId", str(u.get("hometownId")),
                    "humanBirthday", str(u.get("humanBirthday")), "humanId", str(u.get("humanId")),
                    "diplomaId", str(u.get("humanDiploma")), "diplomaName", d == null ? "" : str(d.get("name")),
                    "nameAuthent", str(u.get("nameAuthent")), "humanWechat", str(u.get("humanWechat")),
                    "residenceName", regionPath(st, u.get("residenceId")),
                    "personJobWork", str(u.get("personJobWork")), "jobWorkYear", years(str(u.get("personJobWork"))));
        });
        s.route("/human/basic/human/basic/put", req -> {
            Map<String, Object> u = req.user;
            String name = req.need("humanName", "姓名");
            String sex = req.get("humanSex");
            String birthday = req.get("humanBirthday");
            String work = req.get("personJobWork");
            String diploma = req.get("diplomaId");
            if (!sex.matches("[01]")) {
                throw new StandInServer.Fail("4", "性别不正确");
            }
            if ((!birthday.isEmpty() && !isDate(birthday)) || (!work.isEmpty() && !isDate(work))) {
                throw new StandInServer.Fail("4", "时间格式不正确");
            }
            if (!diploma.isEmpty() && dictionary(st, "2", diploma) == null) {
                throw new StandInServer.Fail("4", "没有这个学历");
            }
            for (String region : new String[]{req.get("residenceId"), req.get("hometownId")}) {
                if (!region.isEmpty() && st.find("regions", "id", region) == null) {
                    throw new StandInServer.Fail("4", "没有这个地区");
                }
            }
            String email = req.get("humanEmail").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StandInServer.Fail("4", "邮箱格式不正确");
            }
            if (!req.get("imageStr").trim().isEmpty()) {
                u.put("humanImage", Accounts.saveImage(st, req.get("imageStr"), req.get("imageName")));
            }
            u.put("humanName", name);
            u.put("humanSex", sex);
            if (!birthday.isEmpty()) {
                u.put("humanBirthday", birthday);
            }
            if (!diploma.isEmpty()) {
                u.put("humanDiploma", diploma);
            }
            if (!work.isEmpty()) {
                u.put("personJobWork", work);
            }
            u.put("humanEmail", email);
            u.put("humanWechat", req.get("humanWechat").trim());
            u.put("residenceId", req.get("residenceId"));
            u.put("hometownId", req.get("hometownId"));
            req.msg = "修改成功";
            return "";
        });
    }

    /** The add, get, put and del of one section of the resume, at /person/jobbasic/NAME/... */
    static void section(StandInServer s, Store st, String name, String table, String idKey, String startKey,
                        String endKey, String[] required) {
        String base = "/person/jobbasic/" + name + "/";
        s.route(base + "get", req -> {
            Map<String, Object> e = entry(st, req, table, idKey);
            Map<String, Object> out = new java.util.LinkedHashMap<>(e);
            out.remove("humanId");
            out.put("personJobId", str(resumeOf(st, req.user).get("personJobId")));
            if (table.equals("education")) {
                out.put("humanDiplomaName", diplomaName(st, e.get("humanDiploma")));
            }
            return out;
        });
        s.route(base + "add", req -> {
            Map<String, Object> e = row(idKey, st.newId(), "humanId", req.user.get("humanId"));
            fill(st, req, e, startKey, endKey, required);
            st.table(table).add(e);
            req.msg = "添加成功";
            return "";
        });
        s.route(base + "put", req -> {
            Map<String, Object> e = entry(st, req, table, idKey);
            Map<String, Object> changed = new java.util.LinkedHashMap<>(e);
            fill(st, req, changed, startKey, endKey, required);
            e.putAll(changed);
            req.msg = "修改成功";
            return "";
        });
        s.route(base + "del", req -> {
            st.table(table).remove(entry(st, req, table, idKey));
            req.msg = "删除成功";
            return "";
        });
    }

    /** Checks the fields of a section entry as the backend would and copies them into it. */
    static void fill(Store st, Req req, Map<String, Object> e, String startKey, String endKey, String[] required)
            throws StandInServer.Fail {
        for (int i = 0; i < required.length; i += 2) {
            String v = req.get(required[i]).trim();
            if (v.isEmpty()) {
                throw new StandInServer.Fail("4", required[i + 1] + "不能为空");
            }
            e.put(required[i], v);
        }
        if (e.containsKey("humanDiploma") && dictionary(st, "2", e.get("humanDiploma")) == null) {
            throw new StandInServer.Fail("4", "没有这个学历");
        }
        String start = req.get(startKey).trim();
        if (!isDate(start)) {
            throw new StandInServer.Fail("4", "时间格式不正确");
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        if (endKey == null) {
            if (start.compareTo(today) > 0) {
                throw new StandInServer.Fail("4", "时间非法");
            }
        } else {
            String end = req.get(endKey).trim();
            // An entry still running ends "至今" (the picker's short choice).
            if (end.isEmpty() || (end.length() > 4 && !isDate(end))) {
                throw new StandInServer.Fail("4", "时间格式不正确");
            }
            if (end.length() > 4 && end.compareTo(start) < 0) {
                throw new StandInServer.Fail("4", "时间非法");
            }
            e.put(endKey, end);
        }
        e.put(startKey, start);
    }

    /** One entry of a section, by the id the request names, if it is the user's own. */
    static Map<String, Object> entry(Store st, Req req, String table, String idKey) throws StandInServer.Fail {
        Map<String, Object> e = st.find(table, idKey, req.need(idKey, "id"));
        if (e == null || !own(e, req.user)) {
            throw new StandInServer.Fail("4", "该记录不存在");
        }
        return e;
    }

    /** The user's resume row, made on first use. */
    static Map<String, Object> resumeOf(Store st, Map<String, Object> user) {
        Map<String, Object> r = st.find("resumes", "humanId", user.get("humanId"));
        if (r == null) {
            r = row("humanId", user.get("humanId"), "personJobId", st.newId(), "personToggle", "0",
                    "reportStart", "", "reportEnd", "", "personIndustry", "", "personFunction", "",
                    "personPayStart", "", "personWorkArdess", "", "workArdessX", "", "workArdessY", "");
            st.table("resumes").add(r);
        }
        return r;
    }

    /** The resume the request's personJobId names, if it is the user's own. */
    static Map<String, Object> ownResume(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> r = st.find("resumes", "personJobId", req.need("personJobId", "简历"));
        if (r == null || !own(r, req.user)) {
            throw new StandInServer.Fail("4", "简历不存在");
        }
        return r;
    }

    static Map<String, Object> ownSkill(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> k = st.find("personSkills", "id", req.need("id", "技能"));
        if (k == null || !own(k, req.user)) {
            throw new StandInServer.Fail("4", "该技能不存在");
        }
        return k;
    }

    static boolean own(Map<String, Object> row, Map<String, Object> user) {
        return str(row.get("humanId")).equals(str(user.get("humanId")));
    }

    static Object record(Store st, Map<String, Object> u) {
        Map<String, Object> r = resumeOf(st, u);
        String hid = str(u.get("humanId"));
        List<Map<String, Object>> trains = rows(st, "education", hid, "trainStart");
        for (Map<String, Object> t : trains) {
            t.put("humanDiplomaName", diplomaName(st, t.get("humanDiploma")));
        }
        List<Map<String, Object>> works = rows(st, "workHistory", hid, "startDate");
        List<Map<String, Object>> projects = rows(st, "projects", hid, "projectStart");
        List<Map<String, Object>> certificates = rows(st, "certificates", hid, "certificateDate");
        List<Map<String, Object>> skills = skillList(st, u);
        int basic = basicScore(u);
        int score = basic + (trains.isEmpty() ? 0 : 10) + (works.isEmpty() ? 0 : 10) + (projects.isEmpty() ? 0 : 10)
                + (certificates.isEmpty() ? 0 : 5) + (skills.isEmpty() ? 0 : 10)
                + (str(r.get("personFunction")).isEmpty() ? 0 : 10) + (str(r.get("personWorkArdess")).isEmpty() ? 0 : 5);
        String work = str(u.get("personJobWork"));
        Map<String, Object> full = row("perInduName", name(st, "functions", r.get("personIndustry")),
                "perPayStName", str(nameOf(dictionary(st, "37", r.get("personPayStart")))),
                "personPayStart", str(r.get("personPayStart")), "jobWorkYear", years(work), "personJobWork", work,
                "reportStart", str(r.get("reportStart")), "personToggle", str(r.get("personToggle")),
                "perWorkArName", regionName(st, r.get("personWorkArdess")),
                "personIndustry", str(r.get("personIndustry")), "personJobId", str(r.get("personJobId")),
                "personFunction", str(r.get("personFunction")), "personWorkArdess", str(r.get("personWorkArdess")),
                "reportEnd", str(r.get("reportEnd")), "perFunName", name(st, "functions", r.get("personFunction")),
                "workArdessX", str(r.get("workArdessX")), "workArdessY", str(r.get("workArdessY")),
                "resumeScore", String.valueOf(score), "resumeBasicScore", String.valueOf(basic),
                "resumeList", works, "skillList", skills, "trainList", trains, "projiectList", projects,
                "certificateList", certificates);
        String birthday = str(u.get("humanBirthday"));
        return row("humanEmail", str(u.get("humanEmail")), "humanSex", str(u.get("humanSex")),
                "humanPhone", str(u.get("userName")), "humanImage", str(u.get("humanImage")),
                "humanName", str(u.get("humanName")), "humanAge", years(birthday), "personJobFullVO", full,
                "humanBirthday", birthday, "humanId", hid, "diplomaId", str(u.get("humanDiploma")),
                "diplomaName", diplomaName(st, u.get("humanDiploma")), "nameAuthent", str(u.get("nameAuthent")),
                "humanWechat", str(u.get("humanWechat")),
                "resumeBasicScore", String.valueOf(basic), "resumeScore", String.valueOf(score));
    }

    /** The basic information's share of the score: 5 for each of 8 fields filled, 40 when complete. */
    static int basicScore(Map<String, Object> u) {
        int score = 0;
        for (String k : new String[]{"humanName", "humanSex", "humanBirthday", "humanDiploma", "userName",
                "humanEmail", "humanWechat", "humanImage"}) {
            score += str(u.get(k)).isEmpty() ? 0 : 5;
        }
        return score;
    }

    /** The user's rows of a section, newest first, as copies without the owner. */
    static List<Map<String, Object>> rows(Store st, String table, String humanId, String dateKey) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : st.table(table)) {
            if (str(e.get("humanId")).equals(humanId)) {
                Map<String, Object> copy = new java.util.LinkedHashMap<>(e);
                copy.remove("humanId");
                out.add(copy);
            }
        }
        out.sort(Comparator.comparing((Map<String, Object> e) -> str(e.get(dateKey))).reversed());
        return out;
    }

    /** My ratings as the radar reads them: skillsName, skillsValue 1-3. */
    static List<Map<String, Object>> skillList(Store st, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : st.table("personSkills")) {
            if (k.containsKey("skillsId") && own(k, u)) {
                Map<String, Object> skill = "1".equals(k.get("own")) ? st.find("personSkills", "id", k.get("skillsId"))
                        : st.find("skills", "id", k.get("skillsId"));
                out.add(row("skillsName", skill == null ? "" : str(skill.get("name")),
                        "personSkillId", str(k.get("personSkillId")), "skillsValue", str(k.get("skillsValue")),
                        "skillsId", str(k.get("skillsId"))));
            }
        }
        return out;
    }

    /** A skill as the skills screen reads it, with its three levels (sId = skill id _ level). */
    static Map<String, Object> skillRow(String id, String name, String type) {
        List<Map<String, Object>> levels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            levels.add(row("sName", LEVELS[i], "sValue", String.valueOf(i + 1), "sId", id + "_" + (i + 1)));
        }
        return row("skillVO", levels, "name", name, "id", id, "skillType", type, "cbcbcb", "");
    }

    static Map<String, Object> dictionary(Store st, String parent, Object id) {
        for (Map<String, Object> d : st.table("dictionary")) {
            if (str(d.get("parentId")).equals(parent) && str(d.get("id")).equals(str(id))) {
                return d;
            }
        }
        return null;
    }

    static String diplomaName(Store st, Object id) {
        return str(nameOf(dictionary(st, "2", id)));
    }

    static Object nameOf(Map<String, Object> row) {
        return row == null ? "" : row.get("name");
    }

    static String name(Store st, String table, Object id) {
        return str(id).isEmpty() ? "" : str(nameOf(st.find(table, "id", id)));
    }

    static String regionName(Store st, Object id) {
        return name(st, "regions", id);
    }

    /** A region as the region picker shows it: "province-city-district". */
    static String regionPath(Store st, Object id) {
        StringBuilder sb = new StringBuilder();
        Map<String, Object> r = str(id).isEmpty() ? null : st.find("regions", "id", id);
        for (int depth = 0; r != null && depth < 3; depth++) {
            sb.insert(0, str(r.get("name")) + (sb.length() > 0 ? "-" : ""));
            r = st.find("regions", "id", r.get("parentId"));
        }
        return sb.toString();
    }

    static boolean isDate(String s) {
        return s.matches("\\d{4}-\\d{2}-\\d{2}.*");
    }

    /** Whole years from a yyyy-MM-dd date to today ("" without a date). */
    static String years(String date) {
        if (!isDate(date)) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR) - Integer.parseInt(date.substring(0, 4));
        String md = new SimpleDateFormat("MM-dd").format(now.getTime());
        if (md.compareTo(date.substring(5, 10)) < 0) {
            y--;
        }
        return String.valueOf(Math.max(0, y));
    }
}
