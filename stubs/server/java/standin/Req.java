/* Part of the stand-in server (see StandInServer): one request's fields, whatever way the app sent them. */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class Req {
    /** Form fields, query fields and the top-level fields of a JSON body, as text. */
    final Map<String, String> params = new LinkedHashMap<>();
    /** Uploaded files of a multipart body, by field name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The user whose token came in the baseTokenInfo header, or null. */
    Map<String, Object> user;
    /** Fields the reply carries beside state, msg and data. */
    final Map<String, Object> top = new LinkedHashMap<>();
    /** The reply's msg, where the endpoint sets one. */
    String msg;

    String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    String need(String name, String what) throws StandInServer.Fail {
        String v = get(name).trim();
        if (v.isEmpty()) {
            throw new StandInServer.Fail(what + "不能为空");
        }
        return v;
    }

    int page() {
        return Math.max(1, Store.toInt(get("pageNumber"), 1));
    }

    static Req parse(HttpExchange ex, Store store) throws IOException {
        Req req = new Req();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, req.params);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (text.startsWith("{")) {
            json(text, req.params);
        } else if (!text.isEmpty()) {
            form(text, req.params);
        }
        String token = ex.getRequestHeaders().getFirst("baseTokenInfo");
        if (token != null && token.trim().startsWith("{")) {
            JsonObject info = new JsonParser().parse(token).getAsJsonObject();
            if (info.has("token")) {
                req.user = store.byToken(info.get("token").getAsString());
            }
        }
        return req;
    }

    static void json(String text, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    static void form(String text, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    static void multipart(byte[] body, String boundary, Req req) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (head.contains("filename=")) {
                req.files.put(name, content);
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        int s = i + name.length() + 3;
        return i < 0 ? "" : head.substring(s, head.indexOf('"', s));
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) >= 0) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }
}
