package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The backend stand-in over HTTP, on the repository's data file: two users, two flights, a wrong parameter.
 */
public class BackendServerTest {

    private static BackendServer server;
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start("stubs/backend/data.json", 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signInChecksThePasswordAndReturnsTheUsersDevices() throws Exception {
        JsonObject first = call("POST", "checkObradexIDMAuth", "userName=zhangwei&password=secu1234").getAsJsonObject("data");
        assertTrue(first.get("msg").getAsString().contains("成功"));
        assertEquals("100001", first.get("userCode").getAsString());
        assertEquals("unknown", first.getAsJsonArray("ipadData").get(0).getAsJsonObject().get("ipadNumber").getAsString());
        JsonObject second = call("POST", "checkObradexIDMAuth", "userName=lina&password=admin5678").getAsJsonObject("data");
        assertEquals("SENSITIVE_ADMIN", second.get("role").getAsString());
        assertEquals("PAD-7F3K2", second.getAsJsonArray("ipadData").get(0).getAsJsonObject().get("ipadNumber").getAsString());
        JsonObject refused = call("POST", "checkObradexIDMAuth", "userName=lina&password=secu1234").getAsJsonObject("data");
        assertEquals("用户名或密码错误", refused.get("msg").getAsString());
    }

    @Test
    public void eachFlightAnswersWithItsOwnCrewAndBaggage() throws Exception {
        String range = "&startsFlightDate=" + TODAY + "&endFlightDate=2099-12-31&flightNo=&allOrOneself=ONE&page=1&size=100";
        assertEquals(2, call("GET", "queryFlightListByCrewIdAndDateNew?stewardCode=100001" + range, null).getAsJsonArray("data").size());
        assertEquals(1, call("GET", "queryFlightListByCrewIdAndDateNew?stewardCode=100002" + range, null).getAsJsonArray("data").size());
        assertEquals("张伟", call("POST", "getFlightCrewInfo", "mmid=MM880001").getAsJsonObject("data")
                .getAsJsonArray("array").get(0).getAsJsonObject().get("StaffName").getAsString());
        assertEquals("李娜", call("POST", "getFlightCrewInfo", "mmid=MM880002").getAsJsonObject("data")
                .getAsJsonArray("array").get(0).getAsJsonObject().get("StaffName").getAsString());
        assertEquals(2, call("GET", "queryBaggage?flightPlanId=880001", null).getAsJsonArray("data").size());
        assertEquals(1, call("GET", "queryBaggage?flightPlanId=880002", null).getAsJsonArray("data").size());
    }

    @Test
    public void wrongParametersGetTheErrorForms() throws Exception {
        HttpURLConnection unknownUser = open("GET", "queryFlightListByCrewIdAndDateNew?stewardCode=999999&startsFlightDate=" + TODAY
                + "&endFlightDate=" + TODAY + "&page=1&size=10");
        assertEquals(400, unknownUser.getResponseCode());
        JsonObject badSign = call("GET", "queryWhitePassengeres?spFrom=SECUSP&flightDate=" + TODAY + "&flightPlanId=880001&stringSign=0", null);
        assertEquals(1, badSign.get("status").getAsInt());
        assertEquals(1, call("GET", "queryBaggage?flightPlanId=1", null).get("statues").getAsInt());
    }

    private static HttpURLConnection open(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + BackendServer.BASE + path).openConnection();
        c.setRequestMethod(method);
        return c;
    }

    private static JsonObject call(String method, String path, String form) throws Exception {
        HttpURLConnection c = open(method, path);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new JsonParser().parse(out.toString("UTF-8")).getAsJsonObject();
    }
}
