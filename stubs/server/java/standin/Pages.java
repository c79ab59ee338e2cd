/*
 * Part of the stand-in server (see StandInServer): the H5 pages that the app opens in its web screen (H5webview),
 * as plain HTML: the bole handbook and agreement (/Xieyi/), the credit pages (/CreditScore/) and the resume preview.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static standin.Store.str;

class Pages {

    static void register(StandInServer s) {
        Store st = s.store;
        String[][] texts = {
            {"/Xieyi/Xieyi.html", "伯乐服务协议", "成为伯乐即同意如实推荐人才，不推荐虚假简历；佣金按企业岗位约定发放。"},
            {"/Xieyi/bolejieshao.html", "伯乐介绍", "伯乐为企业的岗位推荐合适的人才，人才入职后伯乐获得佣金。"},
            {"/Xieyi/chengweibole.html", "怎么成为伯乐", "在首页点击成为伯乐，填写昵称、头像和擅长的职位类别即可。"},
            // the handbook opens guanlizhiwei under 怎么推荐职位 and tuijianzhiwei under 管理已推荐职位
            {"/Xieyi/guanlizhiwei.html", "怎么推荐职位", "在伯乐大厅选择职位，从人才宝库或快速推荐中选择候选人提交。"},
            {"/Xieyi/tuijianzhiwei.html", "管理已推荐职位", "在我的推荐中查看每位候选人的进度，面试、入职后可评价企业。"},
            {"/Xieyi/chakanyongjin.html", "查看已赚取佣金", "在我的佣金中查看已到账和待结算的佣金，到账后可在钱包提现。"},
            {"/CreditScore/introduction.html", "了解信用分", "伯乐初始信用分为100分；信用分40分及以下时暂不能推荐。"},
        };
        for (String[] t : texts) {
            s.open(t[0], req -> html(t[1], "<p>" + t[2] + "</p>"));
        }
        s.open("/CreditScore/CreditDetails.html", req -> {
            Map<String, Object> u = st.find("users", "boleId", req.get("Id"));
            return html("信用分详情", u == null ? "<p>伯乐不存在</p>"
                    : "<p>" + esc(u.get("humanName")) + "</p><p>当前信用分：" + esc(u.get("boleCredit")) + "</p>");
        });
        s.open("/CreditScore/RedemptionCard.html", req -> {
            String end = BoleHall.cardEnd(st, req.get("Id"));
            return html("兑换卡", end.isEmpty() ? "<p>暂无可用的无限推荐卡</p>" : "<p>无限推荐卡有效期至 " + end + "</p>");
        });
        s.open("/resume/resume.html", req -> {
            Map<String, Object> u = st.find("users", "humanId", req.get("humanId"));
            if (u == null) {
                return html("简历预览", "<p>简历不存在</p>");
            }
            Map<?, ?> r = (Map<?, ?>) Resume.record(st, u);
            Map<?, ?> full = (Map<?, ?>) r.get("personJobFullVO");
            StringBuilder b = new StringBuilder("<h2>" + esc(r.get("humanName")) + "</h2><p>"
                    + esc(r.get("diplomaName")) + " · " + esc(r.get("humanAge")) + "岁 · " + esc(r.get("humanPhone")) + "</p>"
                    + "<h3>求职意向</h3><p>" + esc(full.get("perFunName")) + " " + esc(full.get("perPayStName")) + " "
                    + esc(full.get("perWorkArName")) + "</p>");
            section(b, "工作经历", full.get("resumeList"), "resumeName", "resumePosition", "resumeDescribe");
            section(b, "教育经历", full.get("trainList"), "trainName", "trainMajor", "humanDiplomaName");
            section(b, "项目经历", full.get("projiectList"), "projectName", "projectPost", "projectDescribe");
            section(b, "证书", full.get("certificateList"), "certificateName", "certificateDate");
            return html("简历预览", b.toString());
        });
    }

    static void section(StringBuilder b, String title, Object rows, String... keys) {
        b.append("<h3>").append(title).append("</h3>");
        for (Object o : (List<?>) rows) {
            b.append("<p>");
            for (String k : keys) {
                b.append(esc(((Map<?, ?>) o).get(k))).append(' ');
            }
            b.append("</p>");
        }
    }

    static StandInServer.Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new StandInServer.Raw("text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(Object v) {
        return str(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
