/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP(S) server that the app reaches through the
 * JVM's proxy settings (http.proxyHost/Port and https.proxyHost/Port = 127.0.0.1 and this port). It answers
 * CONNECT for https and speaks TLS with a certificate made at start for the hosts that the code names, routes by
 * path alone, keeps its state in memory and seeds what other parties make from stubs/server/data.json.
 * SMS codes are written to its log, which stands in for the SMS gateway.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Endpoint groups register their paths in the constructor, and serve looks each path up there,
 * except that a /files/ path is answered from the store's files. A path not marked open needs
 * req.user to be non-null. Handlers run one at a time under the store's lock. A result is wrapped
 * in a JSON envelope of state, msg, cmd, data on success and the request's top-level extras, or
 * sent bare if it is Raw, with HTTP status 200 whatever the state. main binds the proxy port,
 * loads the store, makes the certificate and starts http and https on free loopback ports before
 * the proxy, which picks the https side when a connection opens with CONNECT.
 */
public class StandInServer {

    /** An endpoint: returns the reply's data, or throws Fail for another state. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply with a state other than "0". */
    public static class Fail extends Exception {
        final String state;

        public Fail(String state, String msg) {
            super(msg);
            this.state = state;
        }

        public Fail(String msg) {
            this("4", msg);
        }
    }

    /** A reply sent as it is, not in the envelope (plain text or a file). */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String PASSWORD = "changeit";

    final Store store;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Boolean> open = new HashMap<>();

    StandInServer(Store store) {
        this.store = store;
        Accounts.register(this);
        Home.register(this);
        Settings.register(this);
        Jobs.register(this);
        Resume.register(this);
        Messages.register(this);
        BoleHall.register(this);
        BoleHome.register(this);
        Team.register(this);
        Pages.register(this);
    }

    /** Registers a path that needs a known token. */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Registers a path that answers without a token (log-in, codes, dictionaries). */
    void open(String path, Handler handler) {
        routes.put(path, handler);
        open.put(path, true);
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            Req req = Req.parse(ex, store);
            Handler h = path.startsWith("/files/") ? r -> file(path.substring(7)) : routes.get(path);
            Object data;
            String state = "0";
            String msg = "成功";
            if (h == null) {
                state = "4";
                msg = "没有这个接口: " + path;
                data = "";
            } else if (!open.containsKey(path) && !path.startsWith("/files/") && req.user == null) {
                state = "1";
                msg = "身份认证过期,请登录";
                data = "";
            } else {
                try {
                    synchronized (store) {
                        data = h.handle(req);
                    }
                    if (req.msg != null) {
                        msg = req.msg;
                    }
                } catch (Fail f) {
                    state = f.state;
                    msg = f.getMessage();
                    data = "";
                }
            }
            if (data instanceof Raw) {
                type = ((Raw) data).type;
                out = ((Raw) data).body;
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("state", state);
                env.addProperty("msg", msg);
                env.addProperty("cmd", path);
                if (state.equals("0")) {
                    env.add("data", data == null ? GSON.toJsonTree("") : GSON.toJsonTree(data));
                }
                for (Map.Entry<String, Object> e : req.top.entrySet()) {
                    env.add(e.getKey(), GSON.toJsonTree(e.getValue()));
                }
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            log(ex.getRequestMethod() + " " + path + " " + req.params + " -> " + state + " " + msg);
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"state\":\"4\",\"msg\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Object file(String id) throws Fail {
        byte[] data = store.files.get(id);
        if (data == null) {
            throw new Fail("没有这个文件");
        }
        return new Raw(id.endsWith(".png") ? "image/png" : "image/jpeg", data);
    }

    static void log(String line) {
        System.out.println("[stand-in] " + line);
        System.out.flush();
    }

    /** The SMS gateway's stand-in: each text sent is appended to this file as "phone code". */
    static File smsLog = new File("target/sms.log");

    static void sms(String phone, String code) {
        log("SMS to " + phone + ": verification code " + code);
        try (java.io.FileWriter w = new java.io.FileWriter(smsLog, true)) {
            w.write(phone + " " + code + "\n");
        } catch (IOException e) {
            log("SMS log not written: " + e);
        }
    }

    /** Makes a key and a certificate for the hosts the app names (keytool), kept at keystore. */
    static SSLContext tls(List<String> hosts, File keystore) throws Exception {
        keystore.getParentFile().mkdirs();
        keystore.delete();
        StringBuilder san = new StringBuilder("SAN=dns:localhost");
        for (String h : hosts) {
            san.append(",dns:").append(h);
        }
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", keystore.getPath(), "-storepass", PASSWORD,
                "-keypass", PASSWORD).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * The proxy port: CONNECT opens a tunnel to the https server, any other request (absolute-form, as a
     * client sends it to a proxy) is passed to the http server.
     */
    static void proxy(ServerSocket ss, int httpPort, int httpsPort) {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket client = ss.accept();
                    new Thread(() -> tunnel(client, httpPort, httpsPort)).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "proxy");
        t.start();
    }

    static void tunnel(Socket client, int httpPort, int httpsPort) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = new byte[8];
            int n = 0;
            while (n < head.length) {
                int r = in.read(head, n, head.length - n);
                if (r < 0) {
                    client.close();
                    return;
                }
                n += r;
            }
            boolean connect = new String(head, StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            Socket backend = new Socket(InetAddress.getLoopbackAddress(), connect ? httpsPort : httpPort);
            if (connect) {
                // skip the rest of the CONNECT request
                int state = 0;
                while (state < 4) {
                    int c = in.read();
                    if (c < 0) {
                        break;
                    }
                    state = (c == '\r' && (state == 0 || state == 2)) || (c == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
            } else {
                backend.getOutputStream().write(head);
            }
            Thread up = new Thread(() -> pipe(in, backend));
            up.start();
            pipe(backend.getInputStream(), client);
        } catch (IOException ignored) {
            try {
                client.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    static void pipe(InputStream in, Socket to) {
        byte[] buf = new byte[16384];
        try {
            OutputStream out = to.getOutputStream();
            int r;
            while ((r = in.read(buf)) >= 0) {
                out.write(buf, 0, r);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8899;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        File keystore = new File(args.length > 2 ? args[2] : "target/standin.p12");
        smsLog = new File(keystore.getParentFile(), "sms.log");
        ServerSocket proxyPort = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Store store = Store.load(dir);
        StandInServer server = new StandInServer(store);

        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls(store.hosts, keystore)));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", ex -> {
                try {
                    server.serve(ex);
                } finally {
                    ex.close();
                }
            });
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        proxy(proxyPort, http.getAddress().getPort(), https.getAddress().getPort());
        log("listening as a proxy on 127.0.0.1:" + port + " (http and https), certificate in " + keystore);
    }
}
