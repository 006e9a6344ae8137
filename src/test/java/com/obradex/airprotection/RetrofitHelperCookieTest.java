package com.obradex.airprotection;

import static org.junit.Assert.assertEquals;

import com.obradex.airprotection.http.RetrofitHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class RetrofitHelperCookieTest {

    /** The session cookie the server sets (appstore_host, this machine) goes back on the next call. */
    @Test
    public void sessionCookieIsStoredAndSent() throws Exception {
        // Maps each request path to the Cookie header it carried; String.valueOf turns a missing
        // header into the text "null". A later request to the same path overwrites the entry.
        Map<String, String> sent = new HashMap<>();
        HttpServer server = null;
        // Another run's server may hold the port for a while: wait up to a minute.
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
            } catch (BindException e) {
                if (i == 120) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        // Every response sets JSESSIONID and route; only paths ending in TypeS also set lang, so
        // lang can first go back on the second TypeS call.
        server.createContext("/", exchange -> {
            sent.put(exchange.getRequestURI().getPath(), String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; path=/");
            exchange.getResponseHeaders().add("Set-Cookie", "route=r2; path=/");
            if (exchange.getRequestURI().getPath().endsWith("TypeS")) {
                exchange.getResponseHeaders().add("Set-Cookie", "lang=zh; path=/; HttpOnly");
            }
            byte[] body = "{\"data\":[]}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The first call has no stored cookies yet, which is why its recorded header is
            // "null".
            assertEquals("{\"data\":[]}", RetrofitHelper.getInstance().querySafetyEventTypeB().execute().body());
            RetrofitHelper.getInstance().querySafetyEventTypeS("B01").execute();
            assertEquals("null", sent.get("/mu_police/ydEmpty/querySafetyEventTypeB"));
            // Cookies come back joined as name=value pairs, each followed by ';', with the path
            // attribute dropped.
            assertEquals("JSESSIONID=s1;route=r2;", sent.get("/mu_police/ydEmpty/querySafetyEventTypeS"));
            // A third cookie, with an attribute after its path, goes back too, without the attribute.
            RetrofitHelper.getInstance().querySafetyEventTypeS("B02").execute();
            assertEquals("JSESSIONID=s1;route=r2;lang=zh;", sent.get("/mu_police/ydEmpty/querySafetyEventTypeS"));
        } finally {
            server.stop(0);
        }
    }
}
