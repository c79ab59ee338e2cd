/* Part of the stand-in server (see StandInServer): the state it keeps in memory, seeded from data.json. */
package standin;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {
    /** Hosts that the app's URLs name: the certificate lists them. */
    List<String> hosts = new ArrayList<>();
    /** Every table, seeded and made: users, dictionaries, jobs, ... Each row is a JSON object. */
    Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** SMS codes by phone. */
    final transient Map<String, String> codes = new LinkedHashMap<>();
    /** Uploaded files, served back under /files/. */
    final transient Map<String, byte[]> files = new LinkedHashMap<>();
    final transient Random random = new Random();
    private transient long lastId = 1000;

    /** Reads data.json, then adds the rows of each file in data/ to its tables. */
    static Store load(File dir) throws IOException {
        Store store = StandInServer.GSON.fromJson(read(new File(dir, "data.json")), Store.class);
        File[] more = new File(dir, "data").listFiles((d, name) -> name.endsWith(".json"));
        if (more != null) {
            java.util.Arrays.sort(more);
            for (File f : more) {
                Store part = StandInServer.GSON.fromJson(read(f), Store.class);
                for (Map.Entry<String, List<Map<String, Object>>> t : part.tables.entrySet()) {
                    store.table(t.getKey()).addAll(t.getValue());
                }
            }
        }
        return store;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    Map<String, Object> byToken(String token) {
        return find("users", "token", token);
    }

    String newId() {
        return String.valueOf(++lastId);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Checks the SMS code last sent to this phone; a code is good once. */
    void checkCode(String phone, String code) throws StandInServer.Fail {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new StandInServer.Fail("验证码错误");
        }
        codes.remove(phone);
    }

    static int toInt(Object v, int otherwise) {
        try {
            return (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? "" : String.valueOf(v);
    }

    /** One page of rows (pageNumber from 1), ten a page. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static final java.lang.reflect.Type ROWS = new TypeToken<List<Map<String, Object>>>() { }.getType();
}
