/*
 * Calls the app's backend over plain HTTP from outside the app, either to read data that tests
 * compare the screens against or to create users. post sends form-encoded fields with a
 * baseTokenInfo header and parses the whole reply as one JSON object. check turns any reply whose
 * state is not 0 into an AssertionError. newUser chains these calls in order: request a code, read
 * it from the SMS log file, register, log in, then create the profile using the log-in data as the
 * token.
 */
package com.ixleno.rulh;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

/** Talks to the stand-in server as another client would: reads what it answers, registers users of its own. */
final class HomeServer {
    /**
     * Shared by newUser and by tests that log in as the user it creates.
     */
    static final String PASSWORD = "home2024x";

    private HomeServer() {
    }

    /** POSTs form fields (name, value, ...) with this baseTokenInfo and returns the reply. */
    static JSONObject post(String path, String tokenInfo, String... form) throws Exception {
        // form holds names and values alternately, so an odd count throws
        // ArrayIndexOutOfBoundsException at form[i + 1]. Only values are URL-encoded; for example,
        // ("a", "x y", "b", "1") gives a=x+y&b=1.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.talent.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The token travels as a header holding JSON; callers with no session pass {}.
        c.setRequestProperty("baseTokenInfo", tokenInfo);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // getInputStream throws IOException on an HTTP error status, so such replies fail the test
        // instead of being parsed.
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int r; (r = in.read(buf)) >= 0; ) {
                text.write(buf, 0, r);
            }
        }
        // The reply must be a single JSON object; anything else throws JSONException.
        return new JSONObject(new String(text.toByteArray(), StandardCharsets.UTF_8));
    }

    /** Registers a new user (invited by the seeded inviter) with a name, who is not a bole yet; returns the phone. */
    static String newUser() throws Exception {
        // Builds eleven digits: 137 plus a zero-padded random number below 10^8, so 42 gives
        // 13700000042. Repeats of an existing number are not avoided, and a refusal would surface
        // through check.
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        post("/loginuser/code/get", "{}", "userName", phone);
        String code = "";
        // The file named by a system property is read after the code request; each line is a phone
        // number, a space, then a code.
        List<String> sms = Files.readAllLines(Paths.get(System.getProperty("standin.sms")), StandardCharsets.UTF_8);
        // The last matching line wins; if no line matches, the code stays empty and check fails on
        // the registration reply if it is refused.
        for (String line : sms) {
            if (line.startsWith(phone + " ")) {
                code = line.substring(phone.length() + 1).trim();
            }
        }
        // Registers with inviter code 100001 and userType 0, the same userType used for the log-in
        // below.
        check(post("/loginuser/human/register/user", "{}", "userName", phone, "verifyCode", code, "password", PASSWORD,
                "pUserCode", "100001", "userType", "0"));
        JSONObject login = check(post("/loginuser/login", "{}", "userName", phone, "password", PASSWORD, "userType", "0"));
        // The data object from the log-in reply is the token for this call, which sets the name
        // and sex so the profile is complete.
        check(post("/loginuser/first/human", login.getJSONObject("data").toString(), "humanName", "王五", "humanSex", "0"));
        return phone;
    }

    static JSONObject check(JSONObject reply) throws Exception {
        // A missing state throws JSONException; any state other than 0 fails with the whole reply
        // in the message.
        if (!"0".equals(reply.getString("state"))) {
            throw new AssertionError("stand-in refused: " + reply);
        }
        return reply;
    }
}
