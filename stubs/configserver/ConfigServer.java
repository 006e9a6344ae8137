// Stand-in for the config server of com.nq.configsdk (it sends device policies; not rebuilt): a plain
// JDK HttpsServer on this machine's loopback at res string config_server_host, with a self-signed
// certificate for 127.0.0.1 made by keytool at start (trustStore() names the file a client trusts).
// It reads the frame ConfigUtil writes (LE int32 type 2001, seq, status, protocol 21, length, UTF-8
// JSON) and, for functionCode 16003, answers in the same framing
// {"result":1,"data":{"sandbox":<policy>,"updateConfigCycle":"<minutes>","server":<app configs>}};
// other frames get result 0. The policy is the one its operator gives. Requests are kept in `requests`.
package configserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public class ConfigServer {
    public static final String PASSWORD = "changeit";
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpsServer server;
    private final File keyStore;
    private final String sandbox, cycle, appConfigs;

    public ConfigServer(int port, String sandbox, String cycle, String appConfigs) throws Exception {
        this.sandbox = sandbox;
        this.cycle = cycle;
        this.appConfigs = appConfigs;
        keyStore = new File(Files.createTempDirectory("configserver").toFile(), "server.p12");
        // A new key pair is made on every start, and its certificate lasts two days, so a client
        // must be given this run's trustStore() each time. That certificate will not match any the
        // real config server presents.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", PASSWORD, "-keypass", PASSWORD).inheritIO().start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/cgi-bin/dynamic_parser.cgi", ex -> {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(buf);
            byte[] out = answer(buf.toByteArray());
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    public String trustStore() {
        return keyStore.getPath();
    }

    public void stop() {
        server.stop(0);
    }

    private byte[] answer(byte[] frame) {
        String reply = "{\"result\":0}";
        try {
            ByteBuffer in = ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
            int type = in.getInt(), seq = in.getInt(), status = in.getInt(), protocol = in.getInt();
            byte[] json = new byte[in.getInt()];
            in.get(json);
            JSONObject request = new JSONObject(new String(json, "UTF-8"));
            requests.add(request.toString());
            if (type == 2001 && protocol == 21 && request.optInt("functionCode") == 16003) {
                reply = "{\"result\":1,\"data\":{\"sandbox\":" + sandbox + ",\"updateConfigCycle\":\"" + cycle
                        + "\",\"server\":" + appConfigs + "}}";
            }
        } catch (Exception e) {
            requests.add("bad frame: " + e);
        }
        byte[] body = reply.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return ByteBuffer.allocate(20 + body.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(2001).putInt(0).putInt(0).putInt(21).putInt(body.length).put(body).array();
    }

    public static void main(String[] args) throws Exception {
        new ConfigServer(Integer.parseInt(args[0]), new String(Files.readAllBytes(new File(args[1]).toPath()), "UTF-8"),
                args.length > 2 ? args[2] : "10", "{}");
    }
}
