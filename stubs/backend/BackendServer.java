// Stand-in for the app's backend server, which can't be had: a small program of its own (JDK HTTP server and Gson,
// loopback only) answering the endpoints the app calls with the JSON shapes its callers parse, from a data file
// (stubs/backend/data.json, format in the README, "Backend stand-in"). What the app posts is kept in memory while it runs.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    static final String BASE = "/mu_police/ydEmpty/";
    /** The keys the app decrypts with and the salt of its request signs (FlightPassengerFragment). */
    static final String AES_KEY = "YOUR_AES_KEY";
    static final String SECU_KEY = "YOUR_SECU_KEY";
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final int MANUAL_PAGE_SIZE = 10;
    private static final int EVENT_PAGE_SIZE = 20;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    private final File filesDir;
    private final HttpServer server;
    /** Uploaded photos by file name, and the last photo's URL by safety event id. */
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> photos = new HashMap<>();
    private int nextId = 5001;
    /** How often each path under BASE was asked. */
    private final Map<String, Integer> asked = new HashMap<>();
    /** Posted quality and training checks by officer and flight plan or training day. */
    private final Map<String, JsonObject> checks = new HashMap<>();

    /** A wrong or missing parameter: answered with HTTP 400, so the app's callers see no body. */
    static class Bad extends RuntimeException {
        Bad(String message) {
            super(message);
        }
    }

    private BackendServer(String dataFile, int port) throws IOException {
        File file = new File(dataFile).getAbsoluteFile();
        data = new JsonParser().parse(withDates(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))).getAsJsonObject();
        filesDir = new File(file.getParentFile(), "files");
        long deadline = System.currentTimeMillis() + 60000;
        HttpServer bound;
        while (true) {
            try {
                bound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw e;
                }
            }
        }
        server = bound;
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server in-process on the loopback address (port 0 picks a free port); a busy port is retried for a minute. */
    public static BackendServer start(String dataFile, int port) throws IOException {
        return new BackendServer(dataFile, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How often the app asked this path (under /mu_police/ydEmpty/) since the start. */
    public synchronized int asked(String name) {
        return asked.getOrDefault(name, 0);
    }

    public void stop() {
        server.stop(0);
    }

    /** Arguments: data file (default stubs/backend/data.json, or -Dbackend.data) and port (default 18080, or -Dbackend.port). */
    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : System.getProperty("backend.data", "stubs/backend/data.json");
        int port = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("backend.port", "18080"));
        BackendServer server = start(dataFile, port);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.port() + " serving " + dataFile);
    }

    /** Replaces {today}, {today+N} and {today-N} in the data file by dates (yyyy-MM-dd) relative to the day it is loaded. */
    static String withDates(String text) {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)?\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", "")));
            m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        }
        return m.appendTail(sb).toString();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new HashMap<>();
            decode(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> files = new HashMap<>();
            if (type.startsWith("multipart/form-data")) {
                multipart(type, body, p, files);
            } else if (body.length > 0) {
                decode(new String(body, StandardCharsets.UTF_8), p);
            }
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(BASE)) {
                throw new Bad("no such path: " + path);
            }
            asked.merge(path.substring(BASE.length()), 1, Integer::sum);
            answer = route(path.substring(BASE.length()), p, files, "http://" + ex.getRequestHeaders().getFirst("Host"));
        } catch (Bad e) {
            code = 400;
            answer = obj("status", 1, "message", e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = obj("status", 1, "message", String.valueOf(e));
        }
        byte[] out;
        if (answer instanceof byte[]) {
            out = (byte[]) answer;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            out = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        }
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String name, Map<String, String> p, Map<String, byte[]> files, String host) {
        switch (name) {
            case "checkObradexIDMAuth": return login(p);
            case "queryFlightListByCrewIdAndDateNew": return flightList(p);
            case "doCreatFlightPlanLeader": return flightLeader(p);
            case "getFlightCrewInfo": return crew(p);
            case "GetJsonDataPost": return flightState(p);
            case "querydilgenceRead": return messages(p);
            case "updatedilgenceRead": return markRead(p);
            case "appUpdate": return appUpdate(p, host);
            case "queryAllCustomerHealthInfo": return healthInfo(p);
            case "querySensitivePassengers": return sensitivePassengers(p);
            case "queryWhitePassengeres": return whitePassengers(p, "whitePassengers");
            case "queryNoSeatWhitePassengeres": return whitePassengers(p, "noSeatWhitePassengers");
            case "bookingevents": return ticketPassengers(p);
            case "queryPassengerMassge": return checkedInPassengers(p);
            case "queryBaggage": return baggage(p);
            case "queryEquipAcTypeListByOrgCode": return acTypes(p);
            case "queryEquipAircraftByAcType": return aircraftOfType(p);
            case "queryEquipInfoByAcNo": return equipment(p);
            case "querySecuManageManualBookTypes": return manualTypes(p);
            case "querySecuManageManualsList": return manuals(p, host);
            case "querySafetyEventTypeB": return eventTypes(null);
            case "querySafetyEventTypeS": return eventTypes(req(p, "typeBCode"));
            case "querySecuSafetyEventList": return events(p, host);
            case "querySecuSafetyEventDetailById": return eventDetail(p, host);
            case "doSaveOrUpdateSafetyEvent": return saveEvent(p);
            case "doDeleteSafetyEventById": return deleteEvent(p);
            case "fileUploadApp": return upload(p, files, host);
            case "checkCrewCodeIsInspector": return inspector(p);
            case "queryFlightPlansInfo": return flightPlans(p);
            case "querySecuCheckPersonByFlightPlanIdForWs": return flightOfficers(p);
            case "queryCheckCrewInfo": return obj("data", obj("crewInfo", officers(req(p, "crewCode"))));
            case "querySecuCheckPersonByCrewCodeWsp": return obj("data", obj("data", officers(req(p, "crewCode"))));
            case "querySecuCheckListsForWs": return checkList(p.getOrDefault("flightPlanId", "") + "|" + req(p, "crewId"), req(p, "crewId"), p.get("flightPlanId"));
            case "querySecuCheckListsForWsp": return checkList("train|" + req(p, "crewId") + "|" + date(req(p, "trainDate")), req(p, "crewId"), null);
            case "doInsertSecuCheckForWs": return saveCheck(req(p, "jsonstr"), false);
            case "doInsertSecuCheckForWsp": return saveCheck(req(p, "jsonStr"), true);
            default:
                if (name.startsWith("files/")) {
                    return file(name.substring("files/".length()));
                }
                throw new Bad("no such path: " + BASE + name);
        }
    }

    // ---- sign-in, flights, crew, messages, update

    /** Form userName/password; LoginActivity reads data.msg ("成功" on success) and the user's record with ipadData. */
    private JsonElement login(Map<String, String> p) {
        JsonObject user = find("users", "loginName", req(p, "userName"));
        if (user == null || !s(user, "password").equals(req(p, "password"))) {
            return obj("data", obj("msg", "用户名或密码错误"));
        }
        JsonObject record = user.deepCopy();
        record.remove("password");
        record.remove("loginName");
        record.addProperty("msg", "登录成功");
        return obj("data", record);
    }

    /** Flights in [startsFlightDate, endFlightDate], of flightNo when given, crewed by stewardCode unless allOrOneself=ALL. */
    private JsonElement flightList(Map<String, String> p) {
        JsonObject user = user(req(p, "stewardCode"));
        String start = date(req(p, "startsFlightDate"));
        String end = date(req(p, "endFlightDate"));
        String flightNo = p.getOrDefault("flightNo", "").trim().toUpperCase();
        boolean all = "ALL".equals(p.get("allOrOneself"));
        int page = num(p.getOrDefault("page", "1"));
        int size = num(p.getOrDefault("size", "100"));
        JsonArray found = new JsonArray();
        for (JsonObject f : each("flights")) {
            String day = s(f, "flightDate");
            boolean numberFits = flightNo.isEmpty() || flightNo.equals(s(f, "flightNo")) || flightNo.equals(s(f, "carrier") + s(f, "flightNo"));
            if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0 && numberFits
                    && (all || find(f.getAsJsonArray("crew"), "PCode", s(user, "userCode")) != null)) {
                found.add(flightRow(f));
            }
        }
        return obj("operationResult", "YES", "operationRemark", "", "totalCount", found.size(), "data", page(found, page, size));
    }

    /** The flight's own fields (FlightDBInfo), without its crew, passengers, other lists and its state. */
    private JsonObject flightRow(JsonObject flight) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : flight.entrySet()) {
            if (!e.getValue().isJsonArray() && !e.getValue().isJsonObject()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return row;
    }

    /**
     * Form mmid (the flight's mmLegId), username, password: the flight's current state (FlightInfoNew: its times,
     * aircraft and the fields of its "state" record), AES-encrypted with YOUR_AES_KEY under message.
     */
    private JsonElement flightState(Map<String, String> p) {
        JsonObject user = find("users", "loginName", req(p, "username"));
        JsonObject flight = find("flights", "mmLegId", req(p, "mmid"));
        if (user == null || !s(user, "password").equals(req(p, "password")) || flight == null) {
            return obj("status", 1, "message", user == null || flight != null ? "用户名或密码错误" : "航班不存在");
        }
        JsonObject current = obj("mmId", s(flight, "mmLegId"), "carrier", s(flight, "carrier"), "flightNo", s(flight, "flightNo"),
                "depCode", s(flight, "departCode"), "depName", s(flight, "departCodeCn"), "arrCode", s(flight, "arrivalCode"),
                "arrName", s(flight, "arrivalCodeCn"), "planDepTime", s(flight, "planDepartTime"), "planArrTime", s(flight, "planArrTime"),
                "estDepTime", s(flight, "estDeptTime"), "estArrTime", s(flight, "estArrTime"), "realDepTime", s(flight, "actualDptTime"),
                "realArrTime", s(flight, "actualArrTime"), "tailNo", s(flight, "acNo"), "fleetCode", s(flight, "acTypeCode"));
        for (Map.Entry<String, JsonElement> e : flight.getAsJsonObject("state").entrySet()) {
            current.add(e.getKey(), e.getValue());
        }
        JsonArray array = new JsonArray();
        array.add(obj("flightCurrent", current));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        JsonObject info = obj("status", "0", "desc", "成功", "count", "1", "totalCount", "1", "timeStamp", now, "array", array);
        return obj("status", 0, "message", encrypt(gson.toJson(info), AES_KEY));
    }

    /** The leader of the flight task: the crew member whose PCode is the flight's planLeader, else its secuId; data as an escaped string. */
    private JsonElement flightLeader(Map<String, String> p) {
        JsonObject flight = p.containsKey("flightTaskId") ? find("flights", "flightTaskId", p.get("flightTaskId")) : null;
        if (flight == null) {
            return obj("data", gson.toJson(obj("operationResult", "NO", "operationRemark", "航班任务不存在")));
        }
        JsonArray leaders = new JsonArray();
        JsonObject leader = find(flight.getAsJsonArray("crew"), "PCode", s(flight, flight.has("planLeader") ? "planLeader" : "secuId"));
        if (leader != null) {
            leaders.add(obj("secuId", Long.parseLong(s(leader, "PCode")), "stewardName", s(leader, "StaffName")));
        }
        return obj("data", gson.toJson(obj("operationResult", "YES", "operationRemark", "", "planLeaderList", leaders)));
    }

    /** Form mmid (the flight's mmLegId); FlyCrewMembersFragment reads data.array. */
    private JsonElement crew(Map<String, String> p) {
        JsonObject flight = find("flights", "mmLegId", req(p, "mmid"));
        if (flight == null) {
            return obj("data", obj("status", "1", "desc", "航班不存在", "array", new JsonArray()));
        }
        return obj("data", obj("status", "0", "desc", "成功", "array", flight.getAsJsonArray("crew")));
    }

    /** The messages addressed to crewCode, with their read marks, under message.date. */
    private JsonElement messages(Map<String, String> p) {
        JsonObject user = find("users", "userCode", req(p, "crewCode"));
        if (user == null) {
            return obj("message", obj("operationResult", "NO", "operationRemark", "用户不存在"));
        }
        JsonArray mine = new JsonArray();
        for (JsonObject m : each("messages")) {
            if (s(m, "crewCode").equals(s(user, "userCode"))) {
                mine.add(m);
            }
        }
        return obj("message", obj("operationResult", "YES", "date", mine));
    }

    /** Marks message mId of crewCode read; message.operationResult is YES or NO. */
    private JsonElement markRead(Map<String, String> p) {
        String crewCode = req(p, "crewCode");
        String mId = req(p, "mId");
        for (JsonObject m : each("messages")) {
            if (s(m, "mId").equals(mId) && s(m, "crewCode").equals(crewCode)) {
                m.addProperty("isRead", "1");
                return obj("message", obj("operationResult", "YES"));
            }
        }
        return obj("message", obj("operationResult", "NO", "operationRemark", "消息不存在"));
    }

    /** The newest version of the app (ostype, appid) with the URL of its package; data is null for an unknown app. */
    private JsonElement appUpdate(Map<String, String> p, String host) {
        for (JsonObject app : each("apps")) {
            if (s(app, "ostype").equals(req(p, "ostype")) && s(app, "appid").equals(req(p, "appid"))) {
                return obj("operationResult", "YES", "data", obj("version", s(app, "version"), "desc", s(app, "desc"),
                        "url", s(app, "file").isEmpty() ? "" : host + BASE + "files/" + s(app, "file"), "force", app.get("force")));
            }
        }
        return obj("operationResult", "NO", "operationRemark", "应用不存在", "data", null);
    }

    // ---- passengers

    /** Form item: JSON with flightNo (carrier and number) and flightDate, seatNo/idNum/ifWrite filters; message.feedbackCode 10000 with resList. */
    private JsonElement healthInfo(Map<String, String> p) {
        JsonObject item;
        try {
            item = new JsonParser().parse(req(p, "item")).getAsJsonObject();
        } catch (RuntimeException e) {
            return obj("status", 1, "message", "参数错误: item");
        }
        JsonObject flight = null;
        for (JsonObject f : each("flights")) {
            if ((s(f, "carrier") + s(f, "flightNo")).equals(s(item, "flightNo")) && s(f, "flightDate").equals(s(item, "flightDate"))) {
                flight = f;
            }
        }
        if (flight == null) {
            return obj("status", 0, "message", obj("feedbackCode", "10001", "feedbackMsg", "未查询到该航班"));
        }
        String ifWrite = s(item, "ifWrite");
        JsonArray rows = new JsonArray();
        for (JsonElement e : flight.getAsJsonArray("healthInfo")) {
            JsonObject r = e.getAsJsonObject();
            if ((s(item, "seatNo").isEmpty() || s(item, "seatNo").equals(s(r, "seatNo")))
                    && (s(item, "idNum").isEmpty() || s(item, "idNum").equals(s(r, "idNo")))
                    && (ifWrite.isEmpty() || "ALL".equals(ifWrite) || ifWrite.equals(s(r, "ifWrite")))) {
                rows.add(r);
            }
        }
        return obj("status", 0, "message", obj("feedbackCode", "10000", "feedbackMsg", "成功", "resList", rows));
    }

    /** Risk passengers of a flight, AES-encrypted (secu key) under data.sensitivePassengersResult; the sign is md5 of the fields as sent. */
    private JsonElement sensitivePassengers(Map<String, String> p) {
        String signed = "spFrom=" + p.get("spFrom") + "&flightDate=" + p.get("flightDate") + "&origAirportCd=" + p.get("origAirportCd")
                + "&destAirportCd=" + p.get("destAirportCd") + "&carrier=" + p.get("carrier") + "&flightNo=" + p.get("flightNo");
        String refusal = refusal(p, md5(signed + "&key=" + SIGN_KEY));
        if (refusal == null && find("users", "userId", p.get("stweardId")) == null) {
            refusal = "用户不存在";
        }
        JsonObject flight = null;
        for (JsonObject f : each("flights")) {
            if (s(f, "flightDate").equals(p.get("flightDate")) && s(f, "departCode").equals(p.get("origAirportCd"))
                    && s(f, "arrivalCode").equals(p.get("destAirportCd")) && s(f, "carrier").equals(p.get("carrier"))
                    && s(f, "flightNo").equals(p.get("flightNo"))) {
                flight = f;
            }
        }
        if (refusal == null && flight == null) {
            refusal = "航班不存在";
        }
        if (refusal != null) {
            return obj("status", 1, "message", refusal);
        }
        String secret = encrypt(gson.toJson(obj("operationResult", "YES", "operationRemark", "", "data", flight.get("riskPassengers"))), SECU_KEY);
        return obj("status", 0, "data", obj("sensitivePassengersResult", secret));
    }

    /** White-list passengers (list whitePassengers, under message.whitePassengeresResult) or those without a seat (list noSeatWhitePassengers, under data); upper-case md5 sign. */
    private JsonElement whitePassengers(Map<String, String> p, String list) {
        String signed = "spFrom=" + p.get("spFrom") + "&flightDate=" + p.get("flightDate") + "&flightPlanId=" + p.get("flightPlanId");
        String refusal = refusal(p, md5(signed + "&key=" + SIGN_KEY).toUpperCase());
        JsonObject flight = find("flights", "flightPlanId", p.get("flightPlanId"));
        if (refusal == null && (flight == null || !s(flight, "flightDate").equals(p.get("flightDate")))) {
            refusal = "航班不存在";
        }
        if (refusal != null) {
            return obj("status", 1, "message", refusal);
        }
        String secret = encrypt(gson.toJson(obj("operationResult", "YES", "operationRemark", "", "data", flight.get(list))), SECU_KEY);
        return "whitePassengers".equals(list) ? obj("status", 0, "message", obj("whitePassengeresResult", secret))
                : obj("status", 0, "data", secret);
    }

    /** Why a signed passenger query is refused: another source than SECUSP, or a sign that isn't the expected one. */
    private static String refusal(Map<String, String> p, String expectedSign) {
        if (!"SECUSP".equals(p.get("spFrom"))) {
            return "来源错误";
        }
        return expectedSign.equals(p.get("stringSign")) ? null : "签名错误";
    }

    /** Booked passengers of the flight (opCarrier, opFlightNumber, departureDate, departureAirPort) for userId. */
    private JsonElement ticketPassengers(Map<String, String> p) {
        if (find("users", "userId", p.get("userId")) == null) {
            return obj("status", 1, "message", "用户不存在");
        }
        JsonObject flight = null;
        for (JsonObject f : each("flights")) {
            if (s(f, "carrier").equals(p.get("opCarrier")) && s(f, "flightNo").equals(p.get("opFlightNumber"))
                    && s(f, "departCode").equals(p.get("departureAirPort")) && s(f, "planDepartTime").startsWith(String.valueOf(p.get("departureDate")))) {
                flight = f;
            }
        }
        return seatPassengers(flight);
    }

    /** Checked-in passengers; userinfo is the JSON of QueryPassengerMassgeRequest (flight = carrier and number, flightdate, airports). */
    private JsonElement checkedInPassengers(Map<String, String> p) {
        JsonObject request;
        try {
            request = new JsonParser().parse(req(p, "userinfo")).getAsJsonObject();
        } catch (RuntimeException e) {
            return obj("status", 1, "message", "参数错误: userinfo");
        }
        JsonObject flight = null;
        for (JsonObject f : each("flights")) {
            if ((s(f, "carrier") + s(f, "flightNo")).equals(s(request, "flight")) && s(f, "planDepartTime").startsWith(s(request, "flightdate"))
                    && s(f, "departCode").equals(s(request, "departureairport")) && s(f, "arrivalCode").equals(s(request, "arriveairport"))) {
                flight = f;
            }
        }
        return seatPassengers(flight);
    }

    /** The passengers with their seats (SecuUsersInfo), AES-encrypted (aes key) as the message. */
    private JsonElement seatPassengers(JsonObject flight) {
        if (flight == null) {
            return obj("status", 1, "message", "航班不存在");
        }
        JsonObject users = obj("safeInterfaceStatus", "0", "safeInterfaceMessage", "成功", "person", flight.get("passengers"));
        return obj("status", 0, "message", encrypt(gson.toJson(users), AES_KEY));
    }

    /** Baggage of the flight plan; QueryBaggageResponse checks statues == 0. */
    private JsonElement baggage(Map<String, String> p) {
        JsonObject flight = find("flights", "flightPlanId", p.get("flightPlanId"));
        if (flight == null) {
            return obj("statues", 1, "message", "航班不存在");
        }
        return obj("statues", 0, "message", "成功", "data", flight.get("baggage"));
    }

    // ---- equipment and manuals

    /** The aircraft types (distinct acType) of orgCode, or of all when it is empty. */
    private JsonElement acTypes(Map<String, String> p) {
        String org = p.getOrDefault("orgCode", "");
        List<String> types = new ArrayList<>();
        JsonArray rows = new JsonArray();
        for (JsonObject a : each("aircraft")) {
            if ((org.isEmpty() || org.equals(s(a, "orgCode"))) && !types.contains(s(a, "acType"))) {
                types.add(s(a, "acType"));
                rows.add(obj("value", s(a, "acType")));
            }
        }
        return obj("data", rows);
    }

    private JsonElement aircraftOfType(Map<String, String> p) {
        String type = req(p, "acType");
        JsonArray rows = new JsonArray();
        for (JsonObject a : each("aircraft")) {
            if (type.equals(s(a, "acType"))) {
                rows.add(obj("acNo", s(a, "acNo")));
            }
        }
        return obj("data", rows);
    }

    private JsonElement equipment(Map<String, String> p) {
        JsonObject aircraft = find("aircraft", "acNo", req(p, "acNo").trim().toUpperCase());
        if (aircraft == null) {
            return obj("operationResult", "NO", "operationRemark", "机号不存在", "data", obj("infoForIncreList", new JsonArray()));
        }
        return obj("operationResult", "YES", "data", obj("infoForIncreList", aircraft.get("equipment")));
    }

    /** All manual types, or the one named by bookType, under querySecuManageManualBookTypesResult.DictCodessDto. */
    private JsonElement manualTypes(Map<String, String> p) {
        String bookType = p.getOrDefault("bookType", "");
        JsonArray rows = new JsonArray();
        for (JsonObject t : each("manualTypes")) {
            if (bookType.isEmpty() || bookType.equals(s(t, "bookType"))) {
                rows.add(t);
            }
        }
        return obj("operationResult", "YES", "querySecuManageManualBookTypesResult", obj("DictCodessDto", rows));
    }

    /** One page of the manuals of bookType (WHOLE: all) for stewardCode; path is the URL of the manual's file. */
    private JsonElement manuals(Map<String, String> p, String host) {
        if (find("users", "userCode", req(p, "stewardCode")) == null) {
            return obj("querySecuManageManualsListResult", obj("operationResult", "NO", "operationRemark", "用户不存在"));
        }
        String bookType = req(p, "bookType");
        int page = num(req(p, "currentPage"));
        JsonArray found = new JsonArray();
        for (JsonObject m : each("manuals")) {
            if ("WHOLE".equals(bookType) || bookType.equals(s(m, "bookType"))) {
                JsonObject row = m.deepCopy();
                row.remove("file");
                row.addProperty("path", host + BASE + "files/" + s(m, "file"));
                found.add(row);
            }
        }
        JsonArray rows = page(found, page, MANUAL_PAGE_SIZE);
        return obj("querySecuManageManualsListResult", obj("operationResult", "YES", "operationRemark", "", "currentPage", String.valueOf(page),
                "currentPageSize", String.valueOf(MANUAL_PAGE_SIZE), "totalCount", String.valueOf(found.size()),
                "secuManageManualsList", rows.size() == 0 ? new JsonObject() : obj("SecuManageManual", rows)));
    }

    /** A manual's file or the update package from the files folder beside the data file, or an uploaded photo. */
    private byte[] file(String name) {
        if (name.startsWith("upload/") && uploads.containsKey(name.substring("upload/".length()))) {
            return uploads.get(name.substring("upload/".length()));
        }
        File f = new File(filesDir, name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            throw new Bad("no such file: " + name);
        }
        try {
            return Files.readAllBytes(f.toPath());
        } catch (IOException e) {
            throw new Bad("unreadable file: " + name);
        }
    }

    // ---- safety events

    /** Big event types, or the small types of typeBCode, as data.DictCode [{codeKey, codeName}]. */
    private JsonElement eventTypes(String bigCode) {
        JsonArray rows = new JsonArray();
        for (JsonObject big : each("eventTypes")) {
            if (bigCode == null) {
                rows.add(obj("codeKey", s(big, "codeKey"), "codeName", s(big, "codeName")));
            } else if (bigCode.equals(s(big, "codeKey"))) {
                return obj("data", obj("operationResult", "YES", "DictCode", big.get("small")));
            }
        }
        return bigCode == null ? obj("data", obj("operationResult", "YES", "DictCode", rows))
                : obj("data", obj("operationResult", "NO", "operationRemark", "事件大类不存在"));
    }

    /** The events stewardCode reported or led, filtered by type, status (handle or report status) and event date, one page. */
    private JsonElement events(Map<String, String> p, String host) {
        String code = req(p, "stewardCode");
        if (find("users", "userCode", code) == null) {
            return obj("status", "1", "data", obj("operationResult", "NO", "operationRemark", "用户不存在"));
        }
        String big = p.getOrDefault("eventTypeB", "");
        String small = p.getOrDefault("eventTypeS", "");
        String status = p.getOrDefault("handleStatus", "");
        String start = p.getOrDefault("startDate", "");
        String end = p.getOrDefault("endDate", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : each("safetyEvents")) {
            String day = s(e, "safetyEventTime").length() >= 10 ? s(e, "safetyEventTime").substring(0, 10) : s(e, "safetyEventTime");
            if ((code.equals(s(e, "reportStewardCode")) || code.equals(s(e, "leaderUserCode")))
                    && (big.isEmpty() || big.equals(s(e, "eventTypeBCode"))) && (small.isEmpty() || small.equals(s(e, "eventTypeSCode")))
                    && (status.isEmpty() || status.equals(s(e, "handleStatus")) || status.equals(s(e, "reportStatus")))
                    && (start.isEmpty() || day.compareTo(date(start)) >= 0) && (end.isEmpty() || day.compareTo(date(end)) <= 0)) {
                found.add(e);
            }
        }
        found.sort(Comparator.comparing((JsonObject e) -> s(e, "safetyEventTime")));
        if (!"ASC".equals(p.get("timeOrder"))) {
            java.util.Collections.reverse(found);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject e : found) {
            JsonObject row = eventOut(e, host);
            row.remove("behaviorPersonInfos");
            rows.add(row);
        }
        rows = page(rows, num(p.getOrDefault("currentPage", "1")), EVENT_PAGE_SIZE);
        return obj("status", "0", "data", obj("operationResult", "YES", "totalCount", String.valueOf(found.size()),
                "safetyEventList", obj("SafetyEvent", rows)));
    }

    private JsonElement eventDetail(Map<String, String> p, String host) {
        user(req(p, "stewardCode"));
        JsonObject event = find("safetyEvents", "safetyEventId", req(p, "safetyEventId"));
        if (event == null) {
            throw new Bad("事件不存在");
        }
        return obj("status", "0", "data", obj("operationResult", "YES", "operationRemark", "", "safetyEvent", eventOut(event, host)));
    }

    /** An event as the app reads it: people under behaviorPersonInfos.BehaviorPersonInfo (absent when none), the last photo as downLoadFilePath. */
    private JsonObject eventOut(JsonObject event, String host) {
        JsonObject out = event.deepCopy();
        JsonArray people = event.getAsJsonArray("behaviorPersonInfos");
        out.add("behaviorPersonInfos", people.size() == 0 ? new JsonObject() : obj("BehaviorPersonInfo", people));
        if (photos.containsKey(s(event, "safetyEventId"))) {
            out.addProperty("downLoadFilePath", host + photos.get(s(event, "safetyEventId")));
        }
        return out;
    }

    /**
     * Adds (operateType ADD) or updates (UPDATE, safetyEventId) an event of flightPlanId. safetyEventInfoParam is
     * "bigCode#smallCode#time#place#victim#cause#course#response#effect", personInfoParam people joined by "@", each
     * "id#name#sex#birthday#nation#nationality#idCode#workUnit#address#career#record" (empty id: a new person).
     * data: the event id; 0 the event exists already, -1 no people, -2 the user isn't the flight's leader.
     */
    private JsonElement saveEvent(Map<String, String> p) {
        JsonObject user = user(req(p, "stewardCode"));
        String operateType = req(p, "operateType");
        String[] info = req(p, "safetyEventInfoParam").split("#", -1);
        if (info.length != 9 || !Arrays.asList("ADD", "UPDATE").contains(operateType)) {
            throw new Bad("参数错误: safetyEventInfoParam/operateType");
        }
        JsonObject big = find("eventTypes", "codeKey", info[0]);
        JsonObject small = big == null ? null : find(big.getAsJsonArray("small"), "codeKey", info[1]);
        if (small == null) {
            throw new Bad("事件类型不存在");
        }
        JsonObject flight = find("flights", "flightPlanId", p.get("flightPlanId"));
        if (flight == null || !s(flight, "secuId").equals(s(user, "userCode"))) {
            return obj("data", -2);
        }
        String people = p.getOrDefault("personInfoParam", "");
        if (people.isEmpty()) {
            return obj("data", -1);
        }
        JsonObject event;
        if ("UPDATE".equals(operateType)) {
            event = find("safetyEvents", "safetyEventId", req(p, "safetyEventId"));
            if (event == null) {
                throw new Bad("事件不存在");
            }
        } else {
            for (JsonObject e : each("safetyEvents")) {
                if (s(e, "flightPlanId").equals(s(flight, "flightPlanId")) && s(e, "eventTypeSCode").equals(info[1])
                        && s(e, "safetyEventTime").equals(info[2])) {
                    return obj("data", 0);
                }
            }
            String id = String.valueOf(nextId++);
            event = obj("safetyEventId", id, "eventNo", "SE" + id, "flightPlanId", s(flight, "flightPlanId"), "flightNo", s(flight, "flightNo"),
                    "carrier", s(flight, "carrier"), "flightDate", s(flight, "flightDate"), "flightDateStr", s(flight, "flightDate"),
                    "deptAirport", s(flight, "departCode"), "arrAirport", s(flight, "arrivalCode"), "reportStewardCode", s(user, "userCode"),
                    "reportStewardName", s(user, "userName"), "creator", s(user, "userCode"), "leaderUserCode", s(user, "userCode"),
                    "leaderUserName", s(user, "userName"), "orgCode", s(user, "orgCode"), "handleStatus", "UNHANDLED", "handleStatusCN", "待处理",
                    "reportSource", "APP", "systemSource", "APP", "validity", "VALID", "behaviorPersonInfos", new JsonArray());
            data.getAsJsonArray("safetyEvents").add(event);
        }
        String[] keys = {"eventTypeBCode", "eventTypeSCode", "safetyEventTime", "safetyEventPlace", "victimObject", "safetyEventCause",
                "safetyEventStory", "solution", "safetyEventEffect"};
        for (int i = 0; i < keys.length; i++) {
            event.addProperty(keys[i], info[i]);
        }
        event.addProperty("eventTypeB", s(big, "codeName"));
        event.addProperty("eventTypeS", s(small, "codeName"));
        event.addProperty("safetyEventTimeStr", info[2]);
        boolean upload = "UPLOAD".equals(p.get("uploadFlag"));
        event.addProperty("reportStatus", upload ? "UPLOAD" : "UNUPLOAD");
        event.addProperty("reportStatusCN", upload ? "已上报" : "未上报");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        event.addProperty("reportTime", now);
        event.addProperty("reportTimeStr", now);
        JsonArray persons = event.getAsJsonArray("behaviorPersonInfos");
        List<String> deleted = Arrays.asList(p.getOrDefault("deletePersonInfoId", "").split(","));
        for (int i = persons.size() - 1; i >= 0; i--) {
            if (deleted.contains(s(persons.get(i).getAsJsonObject(), "behaviorPersonId"))) {
                persons.remove(i);
            }
        }
        String[] personKeys = {"behaviorPersonId", "name", "sex", "birthdayStr", "nation", "nationality", "idCode", "workUnit",
                "familyAddress", "career", "illegalRecord"};
        for (String one : people.split("@")) {
            String[] f = one.split("#", -1);
            if (f.length != personKeys.length) {
                throw new Bad("参数错误: personInfoParam");
            }
            JsonObject person = find(persons, "behaviorPersonId", f[0]);
            if (person == null) {
                person = new JsonObject();
                persons.add(person);
                f[0] = String.valueOf(nextId++);
            }
            for (int i = 0; i < personKeys.length; i++) {
                person.addProperty(personKeys[i], f[i]);
            }
            person.addProperty("birthday", f[3]);
            person.addProperty("safetyEventId", s(event, "safetyEventId"));
        }
        return obj("data", num(s(event, "safetyEventId")));
    }

    /** data: YES, or the reason shown to the user. */
    private JsonElement deleteEvent(Map<String, String> p) {
        JsonObject user = find("users", "userCode", req(p, "stewardCode"));
        JsonObject event = find("safetyEvents", "safetyEventId", req(p, "safetyEventId"));
        if (user == null) {
            return obj("data", "用户不存在");
        }
        if (event == null) {
            return obj("data", "事件不存在");
        }
        if (!s(event, "reportStewardCode").equals(s(user, "userCode"))) {
            return obj("data", "只能删除本人上报的事件");
        }
        data.getAsJsonArray("safetyEvents").remove(event);
        return obj("data", "YES");
    }

    /** Multipart safetyEventId and file (a photo); the event's downLoadFilePath then points to the stored photo. */
    private JsonElement upload(Map<String, String> p, Map<String, byte[]> files, String host) {
        if (!files.containsKey("file")) {
            throw new Bad("缺少参数 file");
        }
        String name = (nextId++) + "-" + p.getOrDefault("file", "photo").replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, files.get("file"));
        String path = BASE + "files/upload/" + name;
        photos.put(p.getOrDefault("safetyEventId", ""), path);
        return obj("status", "0", "data", obj("fileId", name, "url", host + path));
    }

    // ---- quality and training check lists

    /** Whether crewCode checks duty (check_person) and training (check_person_train): the user's checkPerson/checkPersonTrain. */
    private JsonElement inspector(Map<String, String> p) {
        JsonObject user = user(req(p, "crewCode"));
        return obj("data", obj("check_person", String.valueOf("true".equals(s(user, "checkPerson"))),
                "check_person_train", String.valueOf("true".equals(s(user, "checkPersonTrain")))));
    }

    /** The flights of flightDate whose number (with or without the carrier) is flightNo. */
    private JsonElement flightPlans(Map<String, String> p) {
        String no = req(p, "flightNo").toUpperCase();
        String day = date(req(p, "flightDate"));
        JsonArray found = new JsonArray();
        for (JsonObject f : each("flights")) {
            if (day.equals(s(f, "flightDate")) && (no.equals(s(f, "flightNo")) || no.equals(s(f, "carrier") + s(f, "flightNo")))) {
                found.add(flightRow(f));
            }
        }
        return obj("success", true, "allFlightNos", found);
    }

    /** The security officers (crew position 安全员) of a flight plan. */
    private JsonElement flightOfficers(Map<String, String> p) {
        JsonObject flight = find("flights", "flightPlanId", req(p, "flightPlanId"));
        if (flight == null) {
            throw new Bad("航班计划不存在");
        }
        JsonArray officers = new JsonArray();
        for (JsonElement c : flight.getAsJsonArray("crew")) {
            if ("安全员".equals(s(c.getAsJsonObject(), "Position"))) {
                officers.add(obj("crewCode", s(c.getAsJsonObject(), "PCode"), "crewName", s(c.getAsJsonObject(), "StaffName")));
            }
        }
        return obj("allSecuCrews", officers);
    }

    /** Every security officer of the flights' crews but the checker himself, once each. */
    private JsonArray officers(String checker) {
        user(checker);
        JsonArray officers = new JsonArray();
        for (JsonObject f : each("flights")) {
            for (JsonElement c : f.getAsJsonArray("crew")) {
                String code = s(c.getAsJsonObject(), "PCode");
                if ("安全员".equals(s(c.getAsJsonObject(), "Position")) && !code.equals(checker) && find(officers, "crewCode", code) == null) {
                    officers.add(obj("crewCode", code, "crewName", s(c.getAsJsonObject(), "StaffName")));
                }
            }
        }
        return officers;
    }

    /** The check last saved under key, else the data file's checkList with the officer (and the flight) as userInfo. */
    private JsonElement checkList(String key, String crewCode, String flightPlanId) {
        if (checks.containsKey(key)) {
            return checks.get(key);
        }
        JsonObject person = null;
        for (JsonObject f : each("flights")) {
            person = person != null ? person : find(f.getAsJsonArray("crew"), "PCode", crewCode);
        }
        if (person == null) {
            throw new Bad("人员不存在: " + crewCode);
        }
        JsonObject info = obj("crewCode", crewCode, "crewName", s(person, "StaffName"), "crewUnitCodeCn", s(person, "CompanyName"));
        if (flightPlanId != null && !flightPlanId.isEmpty()) {
            JsonObject flight = find("flights", "flightPlanId", flightPlanId);
            if (flight == null) {
                throw new Bad("航班计划不存在");
            }
            for (String field : new String[]{"flightPlanId", "flightNo", "departCode", "departCodeCn", "arrivalCode", "arrivalCodeCn"}) {
                info.add(field, flight.get(field));
            }
            info.addProperty("flightDateStr", s(flight, "flightDate"));
        }
        return obj("userInfo", info, "checkList", data.get("checkList").deepCopy());
    }

    /** Keeps a posted check ({userInfo, checkList}) for the later queries of the same officer (and flight or training day). */
    private JsonElement saveCheck(String json, boolean training) {
        JsonObject check;
        try {
            check = new JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Bad("参数错误: " + e.getMessage());
        }
        JsonObject info = check.getAsJsonObject("userInfo");
        if (info == null || s(info, "crewCode").isEmpty() || !check.has("checkList")) {
            throw new Bad("缺少被检查人或检查项");
        }
        String key = training ? "train|" + s(info, "crewId") + "|" + date(s(info, "trainDate"))
                : (s(info, "flightPlanId").equals("0") ? "" : s(info, "flightPlanId")) + "|" + s(info, "crewCode");
        checks.put(key, check);
        return obj("data", "YES");
    }

    // ---- helpers

    private JsonObject user(String userCode) {
        JsonObject user = find("users", "userCode", userCode);
        if (user == null) {
            throw new Bad("用户不存在: " + userCode);
        }
        return user;
    }

    private static String req(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new Bad("缺少参数 " + name);
        }
        return value;
    }

    private static int num(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Bad("参数错误: " + value);
        }
    }

    /** A date as yyyy-MM-dd. */
    private static String date(String value) {
        if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Bad("日期格式错误: " + value);
        }
        return value;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = Math.max(page - 1, 0) * size; i < all.size() && rows.size() < size; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private List<JsonObject> each(String list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            items.add(e.getAsJsonObject());
        }
        return items;
    }

    private JsonObject find(String list, String key, String value) {
        return find(data.getAsJsonArray(list), key, value);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    /** AES/ECB/PKCS5 as hex, with AESUtil's key: the key's bytes, padded to 16 with the value 16 - its length. */
    static String encrypt(String text, String key) {
        try {
            byte[] given = key.getBytes(StandardCharsets.UTF_8);
            byte[] k = new byte[16];
            for (int i = 0; i < 16; i++) {
                k[i] = i < given.length ? given[i] : (byte) (16 - key.length());
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return hex(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void decode(String query, Map<String, String> p) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Form fields into p; file parts into files, their file names into p under the part's name. */
    private static void multipart(String type, byte[] body, Map<String, String> p, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (fileName.find()) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                p.put(name.group(1), fileName.group(1));
            } else {
                p.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
