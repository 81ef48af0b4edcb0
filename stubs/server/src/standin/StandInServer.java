/*
 * STAND-IN, not the real service: a small local server standing in for the shop's server
 * (shop.example / api.shop.example, paths /App/...) and for che300's valuation service
 * (api.che300.com/service/...), written for the tests and for starting the app on this machine.
 * The app reaches it as a proxy (http.proxyHost/http.proxyPort, and https.proxyHost/https.proxyPort for the
 * app's https addresses): a plain request arrives with its absolute URI, an https one through CONNECT, which is
 * tunnelled to a TLS server holding a self-signed certificate for the app's hosts (standin.p12, password
 * "standin"; clients trust it through javax.net.ssl.trustStore). It dispatches on the path only; like the
 * real services, it answers their paths (/App/..., /service/...) over https only. State lives in memory,
 * seeded from /standin/data.json.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket front;
    private final ExecutorService pool;
    private final ExecutorService tunnels = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in tunnel");
        t.setDaemon(true);
        return t;
    });
    private final Shop shop;
    private final Che300 che300;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    private StandInServer(ServerSocket front, HttpServer http, HttpsServer https, ExecutorService pool, Shop shop) {
        this.front = front;
        this.http = http;
        this.https = https;
        this.pool = pool;
        this.shop = shop;
        this.che300 = new Che300(shop.st.getJSONObject("che300"));
    }

    /** Starts a stand-in with fresh seeded state on 127.0.0.1:port (0 = any free port). */
    public static StandInServer start(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        });
        StandInServer s = new StandInServer(new ServerSocket(port, 50, loopback), http, https, pool, new Shop(loadSeed()));
        for (HttpServer h : new HttpServer[]{http, https}) {
            h.createContext("/", s::handle);
            h.setExecutor(pool);
            h.start();
        }
        s.tunnels.execute(s::accept);
        return s;
    }

    /** The port it listens on, as a proxy for http and https alike. */
    public int port() {
        return front.getLocalPort();
    }

    /** The certificate store a client trusts to reach it over https. */
    public static String trustStore() {
        return StandInServer.class.getResource("/standin/standin.p12").getPath();
    }

    /** Stops listening and ends its threads. */
    public void stop() {
        try { front.close(); } catch (IOException ignored) { }
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        tunnels.shutdownNow();
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/standin.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "standin".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "standin".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                tunnels.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One proxy connection: a CONNECT is tunnelled to the TLS server, anything else to the plain one. */
    private void tunnel(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            boolean connect = head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ");
            try (Socket back = new Socket(InetAddress.getLoopbackAddress(), (connect ? https : http).getAddress().getPort())) {
                if (connect) c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                else back.getOutputStream().write(head.toByteArray());
                tunnels.execute(() -> copy(back, c));
                copy(c, back);
            }
        } catch (IOException ignored) {
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    /** The next request to this path (lower case, e.g. /app/userapi/getteam) answers HTTP 500, as a failing server does. */
    public void failNext(String path) {
        failing.add(path);
    }

    /** The phone's current SMS code (null if none was sent). */
    public String smsCode(String phone) {
        synchronized (shop) { return shop.sms.get(phone); }
    }

    /** The text of the last captcha image issued (null if none). */
    public String captcha() {
        synchronized (shop) { return shop.captchas.peekLast(); }
    }

    /** Adds a new member without inviter; returns its live state object. */
    public JSONObject createUser(String phone, String password) {
        synchronized (shop) {
            if (shop.byPhone(phone) != null) throw new IllegalStateException("phone already registered: " + phone);
            return shop.newUser(phone, password, 0);
        }
    }

    /** The live state object of a member (money, frozen_capital, score, group_id, ...), or null. */
    public JSONObject user(String phone) {
        synchronized (shop) { return shop.byPhone(phone); }
    }

    /** The whole live state (users, goods, addresses, orders, exchanges, recharges, subscribes, ...). */
    public JSONObject state() {
        return shop.st;
    }

    /** Runs the stand-in: port from args[0] (default 8080); prints the seeded member and the port. */
    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        JSONObject u = s.state().getJSONArray("users").getJSONObject(0);
        System.out.println("[stand-in] seeded member: phone " + u.getString("mobile") + ", password " + u.getString("pwd"));
        System.out.println("[stand-in] listening on 127.0.0.1:" + s.port()
                + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort="
                + s.port() + " -Djavax.net.ssl.trustStore=" + trustStore() + " -Djavax.net.ssl.trustStorePassword=standin)");
    }

    private static JSONObject loadSeed() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) throw new IOException("/standin/data.json not on the class path");
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        }
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = Req.parse(ex);
            String p = r.path.toLowerCase(Locale.ROOT);
            Reply out;
            if (failing.remove(p)) throw new IllegalStateException("failNext " + p);
            if (!(ex instanceof HttpsExchange) && (p.startsWith("/app/") || p.startsWith("/service/"))) {
                send(ex, new Reply(403, "text/plain; charset=utf-8", "https only".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            synchronized (shop) {
                if (p.startsWith("/service/")) out = Reply.json(che300.handle(p.substring("/service/".length()), r));
                else out = shop.handle(p, r);
            }
            send(ex, out);
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, new Reply(500, "application/json; charset=utf-8",
                    "{\"code\":\"ERROE\",\"info\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8))); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
    }

    /** A reply: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(Object o) {
            return new Reply(200, "application/json; charset=utf-8",
                    JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }

        static Reply png(byte[] b) {
            return new Reply(200, "image/png", b);
        }
    }

    /** An uploaded file part. */
    static final class Upload {
        final String filename, type;
        final byte[] data;

        Upload(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    /** A request: path, query, merged params (query + form or multipart body), files, token. */
    static final class Req {
        String path, query, token;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            r.query = ex.getRequestURI().getRawQuery();
            r.token = ex.getRequestHeaders().getFirst("Access-Token");
            form(r.query, r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            ct = ct == null ? "" : ct;
            if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) multipart(body, ct, r);
            else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
            return r;
        }

        private static void form(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static void multipart(byte[] body, String ct, Req r) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String b = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = Math.max(headEnd + 4, next - 2); // CRLF before the next delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
                String name = attr(head, "name"), filename = attr(head, "filename"), type = null;
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
                if (name != null) {
                    if (filename != null) r.files.put(name, new Upload(filename, type, data));
                    else r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
