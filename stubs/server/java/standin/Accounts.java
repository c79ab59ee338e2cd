/* Part of the stand-in server (see StandInServer): accounts, SMS codes, log-in, first-login steps, profile, files. */
package standin;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static standin.Store.row;
import static standin.Store.str;

class Accounts {

    static void register(StandInServer s) {
        Store st = s.store;
        s.open("/loginuser/code/get", req -> {
            String phone = req.need("userName", "手机号");
            String code = st.digits(6);
            st.codes.put(phone, code);
            StandInServer.sms(phone, code);
            req.msg = "验证码已发送";
            return "";
        });
        s.open("/loginuser/human/register/user", req -> {
            String phone = req.need("userName", "手机号");
            String password = req.need("password", "密码");
            if (st.find("users", "userName", phone) != null) {
                throw new StandInServer.Fail("该手机号已注册");
            }
            Map<String, Object> inviter = st.find("users", "inviteCode", req.need("pUserCode", "邀请码"));
            if (inviter == null) {
                throw new StandInServer.Fail("邀请码不存在");
            }
            st.checkCode(phone, req.get("verifyCode"));
            Map<String, Object> user = row("humanId", st.newId(), "userName", phone, "password", password,
                    "humanName", "", "humanSex", "", "humanImage", "", "humanDiploma", "", "humanBirthday", "",
                    "inviteCode", inviteCode(st), "pUserCode", inviter.get("inviteCode"),
                    "registerTime", Dates.now(), "isNotBole", "1", "nameAuthent", "0");
            st.table("users").add(user);
            req.msg = "注册成功";
            return "";
        });
        s.open("/loginuser/login", req -> {
            Map<String, Object> user = st.find("users", "userName", req.need("userName", "手机号"));
            if (user == null || !str(user.get("password")).equals(req.get("password"))) {
                throw new StandInServer.Fail("4", "手机号或密码错误");
            }
            return logIn(st, req, user, "登录成功");
        });
        s.open("/loginuser/quick/login", req -> {
            String phone = req.need("userName", "手机号");
            Map<String, Object> user = st.find("users", "userName", phone);
            if (user == null) {
                throw new StandInServer.Fail("4", "该手机号未注册");
            }
            st.checkCode(phone, req.get("verifyCode"));
            return logIn(st, req, user, "登录成功");
        });
        s.route("/loginuser/out/login", req -> {
            req.user.remove("token");
            req.msg = "已退出";
            return "";
        });
        s.route("/loginuser/first/human", req -> {
            req.user.put("humanName", req.need("humanName", "姓名"));
            req.user.put("humanSex", req.get("humanSex"));
            return "";
        });
        s.route("/loginuser/firstto/human", req -> {
            req.user.put("humanDiploma", req.need("humanDiploma", "学历"));
            req.user.put("humanBirthday", req.need("humanBirthday", "生日"));
            req.user.put("humanImage", saveImage(st, req.get("imageStr"), req.get("imageName")));
            return "";
        });
        s.route("/human/basic/personal/get", req -> {
            Map<String, Object> u = req.user;
            return row("humanName", u.get("humanName"), "humanPhone", u.get("userName"),
                    "inviteCode", u.get("inviteCode"), "humanSincerity", str(u.getOrDefault("humanSincerity", "100")),
                    "humanImage", u.get("humanImage"), "isNotBole", u.get("isNotBole"),
                    "nameAuthent", u.get("nameAuthent"), "humanId", u.get("humanId"),
                    "boleId", str(u.getOrDefault("boleId", "")), "boleGrade", str(u.getOrDefault("boleGrade", "")),
                    "boleCredit", str(u.getOrDefault("boleCredit", "")));
        });
        s.open("/dicbasic/getbasic", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> d : st.table("dictionary")) {
                if (str(d.get("parentId")).equals(req.need("id", "id"))) {
                    items.add(d);
                }
            }
            return row("pageNumber", "1", "content", items);
        });
    }

    /** The log-in reply: data is the token info the app sends back in baseTokenInfo. */
    static Object logIn(Store st, Req req, Map<String, Object> user, String msg) {
        String token = st.digits(8) + "-" + user.get("humanId");
        user.put("token", token);
        req.top.put("humanId", user.get("humanId"));
        req.top.put("isNot", str(user.get("humanName")).isEmpty() ? "0" : "1");
        req.msg = msg;
        return row("token", token, "humanId", user.get("humanId"), "userType", "0");
    }

    static String inviteCode(Store st) {
        String code;
        do {
            code = st.digits(6);
        } while (st.find("users", "inviteCode", code) != null);
        return code;
    }

    /** Keeps an uploaded Base64 image and returns the address it is served back from. */
    static String saveImage(Store st, String base64, String name) throws StandInServer.Fail {
        if (base64.isEmpty()) {
            throw new StandInServer.Fail("请上传头像");
        }
        String id = st.newId() + "-" + (name.isEmpty() ? "image.jpg" : name);
        st.files.put(id, Base64.getMimeDecoder().decode(base64));
        return "http://api.example/files/" + id;
    }
}
