/* Part of the stand-in server (see StandInServer): account security, real name, feedback, bole credit, wallet. */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;

class Settings {

    static void register(StandInServer s) {
        Store st = s.store;

        s.route("/human/basic/phone/get", req -> row("humanPhone", self(req).get("userName")));
        s.route("/human/basic/password/update", req -> {
            Map<String, Object> u = self(req);
            String password = req.get("password");
            if (!password.matches("(?=.*[A-Za-z])(?=.*[0-9])[A-Za-z0-9]{8,20}")) {
                throw new StandInServer.Fail("4", "密码须为8到20位字母和数字组合");
            }
            if (!str(u.get("userName")).equals(req.get("userName"))) {
                throw new StandInServer.Fail("4", "手机号与账号不符");
            }
            checkCode(st, str(u.get("userName")), req.get("verifyCode"));
            u.put("password", password);
            req.msg = "密码修改成功";
            return "";
        });
        s.route("/human/basic/phone/update", req -> {
            Map<String, Object> u = self(req);
            String phone = req.get("userName").trim();
            if (!phone.matches("1[0-9]{10}")) {
                throw new StandInServer.Fail("4", "请输入正确的手机号");
            }
            if (phone.equals(str(u.get("userName")))) {
                throw new StandInServer.Fail("4", "新手机号与当前手机号相同");
            }
            if (st.find("users", "userName", phone) != null) {
                throw new StandInServer.Fail("4", "该手机号已注册");
            }
            checkCode(st, phone, req.get("verifyCode"));
            u.put("userName", phone);
            req.msg = "手机号修改成功";
            return "";
        });
        s.route("/human/basic/certified/name", req -> {
            Map<String, Object> u = self(req);
            String name = req.get("humanName").trim();
            String idcard = req.get("humanIdcard").trim().toUpperCase();
            if (name.isEmpty()) {
                throw new StandInServer.Fail("4", "请输入真实姓名");
            }
            if (!idcard.matches("[0-9]{17}[0-9X]")) {
                throw new StandInServer.Fail("4", "身份证号格式不正确");
            }
            u.put("humanName", name);
            u.put("humanIdcard", idcard);
            u.put("nameAuthent", "1");
            req.msg = "认证成功";
            return "";
        });
        s.route("/setting/feedback", req -> {
            String content = req.get("content").trim();
            if (content.isEmpty()) {
                throw new StandInServer.Fail("4", "反馈内容不能为空");
            }
            st.table("feedback").add(row("feedbackId", st.newId(), "humanId", self(req).get("humanId"),
                    "content", content, "createTime", Dates.now()));
            req.msg = "提交成功";
            return "";
        });

        s.route("/bole/credit/get/understand-credit", req -> {
            Map<String, Object> c = credit(st, req);
            return row("boleId", c.get("boleId"), "understandCredit", Store.toInt(c.get("understandCredit"), 0),
                    "boleCredit", Store.toInt(c.get("boleCredit"), 0));
        });
        s.route("/bole/credit/understand-credit", req -> {
            credit(st, req).put("understandCredit", 1);
            return "";
        });

        s.route("/person/wallet/getinfo", req -> {
            Map<String, Object> w = st.find("wallets", "humanId", self(req).get("humanId"));
            if (w == null) {
                w = row("walletId", st.newId(), "humanId", req.user.get("humanId"), "balance", "0.00", "state", 0);
                st.table("wallets").add(w);
            }
            return row("walletId", w.get("walletId"), "state", Store.toInt(w.get("state"), 0), "balance", str(w.get("balance")));
        });
        s.route("/person/wallet/binding/view", req -> {
            Map<String, Object> w = wallet(st, req);
            Map<String, Object> b = st.find("bindings", "walletId", w.get("walletId"));
            return b != null ? b : row("bindingId", "", "walletId", w.get("walletId"), "openId", "", "weChatName", "");
        });
        s.route("/person/wallet/binding", req -> {
            Map<String, Object> w = wallet(st, req);
            String code = req.need("code", "授权码");
            if (st.find("bindings", "walletId", w.get("walletId")) != null) {
                throw new StandInServer.Fail("4", "已绑定微信,请先解除绑定");
            }
            // WeChat's side: the authorisation code names one WeChat user (openId, nickname).
            String openId = "o" + Integer.toHexString(code.hashCode());
            st.table("bindings").add(row("bindingId", st.newId(), "walletId", w.get("walletId"), "openId", openId,
                    "weChatName", "微信用户" + openId.substring(Math.max(1, openId.length() - 4))));
            req.msg = "绑定成功";
            return "";
        });
        s.route("/person/wallet/binding/relieve", req -> {
            Map<String, Object> w = wallet(st, req);
            Map<String, Object> b = st.find("bindings", "walletId", w.get("walletId"));
            if (b == null || !str(b.get("bindingId")).equals(req.get("bindingId"))) {
                throw new StandInServer.Fail("4", "未绑定该微信");
            }
            st.table("bindings").remove(b);
            req.msg = "已解除绑定";
            return "";
        });
        s.route("/person/wallet/drawing", req -> {
            Map<String, Object> w = wallet(st, req);
            BigDecimal money;
            try {
                money = new BigDecimal(req.need("money", "提现金额")).setScale(2, RoundingMode.DOWN);
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("4", "提现金额不正确");
            }
            BigDecimal balance = new BigDecimal(str(w.get("balance")));
            if (Store.toInt(w.get("state"), 0) != 0) {
                throw new StandInServer.Fail("4", Store.toInt(w.get("state"), 0) == 1 ? "账户已冻结" : "账户结算中,请稍后操作");
            }
            if (st.find("bindings", "walletId", w.get("walletId")) == null) {
                throw new StandInServer.Fail("4", "未绑定微信");
            }
            if (money.signum() <= 0 || money.compareTo(balance) > 0) {
                throw new StandInServer.Fail("4", "提现金额不正确");
            }
            balance = balance.subtract(money);
            w.put("balance", balance.toPlainString());
            st.table("walletEntries").add(row("detailedId", st.newId(), "humanId", w.get("humanId"), "type", "提现",
                    "money", "-" + money.toPlainString(), "state", "处理中", "updateTime", Dates.now(),
                    "orderNumber", "TX" + st.digits(12), "balance", balance.toPlainString(), "progress", "提现申请已提交,等待到账"));
            req.msg = "提现申请已提交";
            return "";
        });
        s.route("/person/wallet/binding/list", req -> {
            Map<String, Object> w = wallet(st, req);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> e : st.table("walletEntries")) {
                if (str(e.get("humanId")).equals(str(w.get("humanId")))) {
                    mine.add(row("detailedId", e.get("detailedId"), "type", e.get("type"), "money", e.get("money"),
                            "state", e.get("state"), "updateTime", e.get("updateTime")));
                }
            }
            mine.sort((a, b) -> str(b.get("updateTime")).compareTo(str(a.get("updateTime"))));
            return row("pageNumber", String.valueOf(req.page()), "content", Store.page(mine, req.page(), 10));
        });
        s.route("/person/wallet/binding/list/view", req -> {
            Map<String, Object> e = st.find("walletEntries", "detailedId", req.need("detailedId", "明细"));
            if (e == null || !str(e.get("humanId")).equals(str(req.user.get("humanId")))) {
                throw new StandInServer.Fail("4", "没有这条明细");
            }
            return row("money", str(e.get("money")), "orderNumber", str(e.get("orderNumber")), "state", str(e.get("state")),
                    "type", str(e.get("type")), "balance", str(e.get("balance")), "updateTime", str(e.get("updateTime")),
                    "progress", str(e.get("progress")));
        });
    }

    /** The logged-in user, who must be the humanId the app sends (where it sends one). */
    static Map<String, Object> self(Req req) throws StandInServer.Fail {
        String id = req.get("humanId");
        if (!id.isEmpty() && !id.equals(str(req.user.get("humanId")))) {
            throw new StandInServer.Fail("4", "无权操作该账号");
        }
        return req.user;
    }

    static void checkCode(Store st, String phone, String code) throws StandInServer.Fail {
        try {
            st.checkCode(phone, code);
        } catch (StandInServer.Fail f) {
            throw new StandInServer.Fail("4", f.getMessage());
        }
    }

    /** The wallet named by walletId, which must be the logged-in user's. */
    static Map<String, Object> wallet(Store st, Req req) throws StandInServer.Fail {
        Map<String, Object> w = st.find("wallets", "walletId", req.need("walletId", "钱包"));
        if (w == null || !str(w.get("humanId")).equals(str(req.user.get("humanId")))) {
            throw new StandInServer.Fail("4", "钱包不存在");
        }
        return w;
    }

    /** The credit row of the bole in boleId (the logged-in bole where none is sent); a new bole starts with one. */
    static Map<String, Object> credit(Store st, Req req) throws StandInServer.Fail {
        String boleId = req.get("boleId");
        Map<String, Object> u = boleId.isEmpty() ? req.user : st.find("users", "boleId", boleId);
        if (u == null || !"0".equals(str(u.get("isNotBole")))) {
            throw new StandInServer.Fail("4", "伯乐不存在");
        }
        Map<String, Object> c = st.find("credit", "humanId", u.get("humanId"));
        if (c == null) {
            c = row("humanId", u.get("humanId"), "boleId", str(u.get("boleId")),
                    "boleCredit", Store.toInt(u.get("boleCredit"), 100), "understandCredit", 0);
            st.table("credit").add(c);
        }
        return c;
    }
}
