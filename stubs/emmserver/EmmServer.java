// Stand-in for the EMM server (AppCan-style MAM server; it commands devices and is not rebuilt): a plain
// JDK HttpServer on this machine's loopback at the port of res string widget_startup_report_host.
// The startup verification is answered as a licence server does: always refused. Uploaded events and
// crash logs are kept; the account calls (form, registe, login, ssoLogin, bindUserRelation, logout,
// code checks) keep users and tokens in memory. Each request is recorded in `requests`.
package emmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EmmServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Users and tokens exist only in these maps, so every account and login is lost when the
     * process ends. A real account server keeps them.
     */
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final HttpServer server;

    public EmmServer(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws java.io.IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        String body = buf.toString("UTF-8");
        String path = ex.getRequestURI().getPath();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
        String answer;
        if (path.startsWith("/widgetStartup/postData")) {
            answer = "{\"status\":\"error\",\"errorMessage\":\"error\"}";
        } else if (path.startsWith("/anEvent/") || path.startsWith("/anError/")) {
            answer = "{\"status\":\"success\"}";
        } else if (ex.getRequestHeaders().getFirst("varifyApp") == null
                || !ex.getRequestHeaders().getFirst("varifyApp").matches("[0-9a-f]{32};\\d+")) {
            answer = fail("app not verified");
        } else {
            answer = account(path.split("/")[1], form(body));
        }
        byte[] out = answer.getBytes("UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private String account(String call, Map<String, String> form) {
        String name = form.get("loginName"), pass = form.get("loginPass");
        switch (call) {
            case "registe":
                if (name == null || users.containsKey(name)) {
                    return fail("name taken or missing");
                }
                users.put(name, pass);
                return token(name);
            case "login":
            case "bindUserRelation":
                return name != null && users.containsKey(name) && users.get(name).equals(pass) ? token(name) : fail("wrong name or password");
            case "ssoLogin":
                String user = tokens.get(form.get("mainAccessToken"));
                return user == null ? fail("unknown token") : token(user);
            case "logout":
                return tokens.remove(form.get("accessToken")) == null ? fail("unknown token") : "{\"status\":\"ok\",\"info\":\"\"}";
            case "validateCode":
            case "validateBindCode":
            case "bound":
                return fail("no code was sent");
            default:
                return "{\"status\":\"ok\",\"info\":{\"loginName\":\"text\",\"loginPass\":\"password\"}}";
        }
    }

    private String token(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return "{\"status\":\"ok\",\"info\":{\"accessToken\":\"" + token + "\"}}";
    }

    private static String fail(String info) {
        return "{\"status\":\"fail\",\"info\":\"" + info + "\"}";
    }

    private static Map<String, String> form(String body) throws java.io.UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        new EmmServer(args.length > 0 ? Integer.parseInt(args[0]) : 18615);
    }
}
