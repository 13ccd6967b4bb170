// Stand-in for the remittance company's server (https://app.remitportal.example/offsite), which can't be had here.
// A small working replacement on loopback only: device pairing, device sessions, security access codes,
// customer details and the civil ID document upload, with the reply envelopes the app reads
// (volley/ApiClient.java). State lives in memory, seeded from settings.json and customers.json
// (this folder, or the data folder given). Run: java standin.server.RemitServer <port|0> [dataDir]
package standin.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RemitServer {
    public static final String CIVIL_ID_TYPE = "198";
    private static final int MAX_BODY = 20 * 1024 * 1024;

    /** A file received at an upload URL; attached once /pub/sla/doc/upload ties it to the civil ID. */
    public static final class Upload {
        public final int fileId;
        public final String civilId, fileName, contentType;
        public final byte[] bytes;
        private volatile boolean attached;

        Upload(int fileId, String civilId, String fileName, String contentType, byte[] bytes) {
            this.fileId = fileId;
            this.civilId = civilId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public boolean isAttached() {
            return attached;
        }
    }

    private static final class Customer {
        String civilId, firstName, lastName, idProofStatus;
        Long expiryDate;
    }

    private static final class Device {
        String regId, regToken, secret, civilId, clientType, sessionToken, requestKey, sac;
        boolean active = true;
    }

    /** A refusal: http 200 gives an application-error envelope, any other code an HTTP error with "errors". */
    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int http;
        final String status, key;

        Fail(int http, String status, String key, String message) {
            super(message);
            this.http = http;
            this.status = status;
            this.key = key;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();       // by deviceRegId
    private final Map<String, Device> sessions = new HashMap<>();            // by deviceSessionToken
    private final Map<String, String> uploadTokens = new HashMap<>();        // upload id -> civil ID
    private final Map<Integer, Upload> files = new LinkedHashMap<>();        // by FILE_ID
    private final Map<String, Integer> openDocRequests = new HashMap<>();    // civil ID -> doc request id
    private int nextFileId = 5001, nextDocRequestId = 1;
    private long otpTtl, requestTtl;
    private int sacLength;
    private boolean slaAppImageUpload, checkDeviceOnMeta;
    private JSONArray subscriptions;
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    private RemitServer() {
    }

    // ------------------------------------------------------------------ test API

    /** Starts on 127.0.0.1:port (0 = any free port), seeded from the data files in dataDir. */
    public static RemitServer start(int port, File dataDir) throws IOException {
        RemitServer s = new RemitServer();
        s.load(dataDir);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "remit-standin");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** What replaces "https://app.remitportal.example/offsite" in the app's URLs. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/offsite";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Forgets the device: later calls with its ids or its session get CLIENT_NOT_FOUND; its civil ID may pair again. */
    public synchronized boolean revokeDevice(String regId) {
        return devices.remove(regId) != null;
    }

    /** An inactive device gets CLIENT_NOT_ACTIVE. */
    public synchronized boolean setDeviceActive(String regId, boolean active) {
        Device d = devices.get(regId);
        if (d != null) d.active = active;
        return d != null;
    }

    /** The deviceRegId paired with this civil ID, or null. */
    public synchronized String findDeviceRegId(String civilId) {
        for (Device d : devices.values()) if (d.civilId.equals(civilId)) return d.regId;
        return null;
    }

    public synchronized String getDeviceSecret(String regId) {
        Device d = devices.get(regId);
        return d == null ? null : d.secret;
    }

    /** The last security access code issued to this device by /pub/notipy/status, or null. */
    public synchronized String getLastSac(String regId) {
        Device d = devices.get(regId);
        return d == null ? null : d.sac;
    }

    /** Every file uploaded for this civil ID, oldest first (see Upload.isAttached). */
    public synchronized List<Upload> getUploads(String civilId) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : files.values()) if (u.civilId.equals(civilId)) out.add(u);
        return out;
    }

    public long getOtpTtl() {
        return otpTtl;
    }

    public long getRequestTtl() {
        return requestTtl;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        RemitServer s = start(port, new File(args.length > 1 ? args[1] : "stubs/standin/server"));
        s.verbose = true;
        System.out.println("Remit stand-in listening on " + s.getBaseUrl());
    }

    // ------------------------------------------------------------------ data

    private void load(File dir) throws IOException {
        try {
            loadJson(dir);
        } catch (JSONException e) {
            throw new IOException("Bad data file in " + dir + ": " + e.getMessage(), e);
        }
    }

    private void loadJson(File dir) throws IOException, JSONException {
        JSONObject settings = new JSONObject(Files.readString(new File(dir, "settings.json").toPath()));
        otpTtl = settings.getLong("otpTtl");
        requestTtl = settings.getLong("requestTtl");
        subscriptions = settings.getJSONArray("subscriptions");
        slaAppImageUpload = settings.getBoolean("slaAppImageUpload");
        sacLength = settings.optInt("sacLength", 6);
        checkDeviceOnMeta = settings.optBoolean("checkDeviceOnMeta", true);
        JSONArray list = new JSONObject(Files.readString(new File(dir, "customers.json").toPath())).getJSONArray("customers");
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            Customer c = new Customer();
            c.civilId = o.getString("civilId");
            c.firstName = o.getString("firstName");
            c.lastName = o.getString("lastName");
            c.idProofStatus = o.getString("idProofStatus");
            if (o.has("expiryDate")) c.expiryDate = o.getLong("expiryDate");
            else if (o.has("expiresInDays")) c.expiryDate = System.currentTimeMillis() + o.getLong("expiresInDays") * 86_400_000L;
            customers.put(c.civilId, c);
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JSONObject reply;
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readBody(ex);
            if (!path.startsWith("/offsite/")) throw new Fail(404, "404", "NOT_FOUND", "No such path: " + path);
            String p = path.substring("/offsite".length()).replaceAll("/+$", "");
            synchronized (this) {
                reply = route(ex.getRequestMethod(), p, query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            }
        } catch (Fail f) {
            code = f.http;
            reply = envelope(f.status, f.key, f.getMessage());
            if (f.http != 200) {
                put(reply, "errors", obj("error_type", f.key, "error_description", f.getMessage(), "error_code", f.http));
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = envelope("500", "SERVER_ERROR", "Internal error: " + e);
            put(reply, "errors", obj("error_type", "SERVER_ERROR", "error_description", String.valueOf(e), "error_code", 500));
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code + " " + reply.optString("statusKey"));
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject route(String method, String p, Map<String, String> q, Headers h, byte[] body) throws Fail {
        String m = method.toUpperCase(Locale.ROOT);
        if (p.startsWith("/cdn/upload/")) {
            need(m, "POST");
            return upload(p.substring("/cdn/upload/".length()), h.getFirst("Content-Type"), body);
        }
        switch (p) {
            case "/pub/user/meta": need(m, "GET"); return meta(h);
            case "/pub/device/pair": need(m, "POST"); return pair(json(body));
            case "/pub/device/session": need(m, "GET"); return session(h);
            case "/pub/notipy/status": need(m, "GET"); return status(h);
            case "/pub/customer/details": need(m, "GET"); return details(q);
            case "/pub/sla/doc/init": need(m, "POST"); return docInit(q);
            case "/docs/upload/url": need(m, "POST"); return uploadUrl(q);
            case "/pub/sla/doc/upload": need(m, "POST"); return docUpload(json(body));
            default: throw new Fail(404, "404", "NOT_FOUND", "No such path: /offsite" + p);
        }
    }

    // ------------------------------------------------------------------ endpoints

    private JSONObject meta(Headers h) throws Fail {
        if (checkDeviceOnMeta && notEmpty(h.getFirst("x-device-reg-id"))) checkDevice(h);
        JSONArray topics = new JSONArray();
        for (int i = 0; i < subscriptions.length(); i++) topics.put(subscriptions.optString(i));
        return ok(obj("otpTtl", otpTtl, "requestTtl", requestTtl, "subscriptions", topics, "slaAppImageUpload", slaAppImageUpload));
    }

    private JSONObject pair(JSONObject in) throws Fail {
        String identity = in.optString("identity", "").trim();
        String clientType = in.optString("deivceClientType", "").trim();
        Customer c = customers.get(identity);
        if (c == null) throw new Fail(200, "404", "CLIENT_UNKNOWN", "No customer with this civil ID");
        if (findDeviceRegId(identity) != null) throw new Fail(200, "409", "CLIENT_ALREADY_REGISTERED", "A device is already registered for this civil ID");
        if (clientType.isEmpty()) throw new Fail(400, "400", "INVALID_CLIENT_TYPE", "deivceClientType is missing");
        Device d = new Device();
        do d.regId = String.valueOf(10_000_000 + random.nextInt(90_000_000)); while (devices.containsKey(d.regId));
        d.regToken = hex(16);
        d.secret = hex(32);
        d.civilId = identity;
        d.clientType = clientType;
        devices.put(d.regId, d);
        return ok(obj("deviceRegId", d.regId, "deviceRegToken", d.regToken, "deviceSecret", d.secret,
                "otpTtl", otpTtl, "requestTtl", requestTtl));
    }

    private JSONObject session(Headers h) throws Fail {
        Device d = checkDevice(h);
        if (d.sessionToken != null) sessions.remove(d.sessionToken);
        d.sessionToken = hex(16);
        d.requestKey = hex(16);
        sessions.put(d.sessionToken, d);
        return ok(obj("deviceSessionToken", d.sessionToken, "deviceRequestKey", d.requestKey,
                "otpTtl", otpTtl, "requestTtl", requestTtl));
    }

    private JSONObject status(Headers h) throws Fail {
        String token = h.getFirst("x-device-session-token");
        Device d = token == null ? null : sessions.get(token);
        if (d == null) throw new Fail(200, "401", "CLIENT_SESSION_INVALID", "No open session for this device; open a new one");
        if (devices.get(d.regId) != d) throw new Fail(200, "404", "CLIENT_NOT_FOUND", "This device is not registered");
        if (!d.active) throw new Fail(200, "403", "CLIENT_NOT_ACTIVE", "This device is registered but not active");
        String given = h.getFirst("x-device-req-token");
        long window = System.currentTimeMillis() / 1000 / requestTtl;
        if (given == null || !(given.equals(requestToken(window, d)) || given.equals(requestToken(window - 1, d)))) {
            throw new Fail(200, "401", "CLIENT_INVALID_REQUEST_TOKEN", "The request token is invalid or has expired");
        }
        StringBuilder sac = new StringBuilder();
        for (int i = 0; i < sacLength; i++) sac.append(random.nextInt(10));
        d.sac = sac.toString();
        return ok(obj("sac", d.sac));
    }

    private JSONObject details(Map<String, String> q) throws Fail {
        String identity = identity(q.get("identity"), q.get("identityType"));
        Customer c = customers.get(identity);
        if (c == null) {
            JSONObject r = envelope("404", "CUSTOMER_NOT_FOUND", "No customer with this civil ID");
            return put(r, "results", new JSONArray().put(obj("statusKey", "CUSTOMER_NOT_FOUND", "identity", identity)));
        }
        JSONObject personal = obj("identityInt", c.civilId, "identityTypeId", CIVIL_ID_TYPE,
                "firstName", c.firstName, "lastName", c.lastName);
        if (c.expiryDate != null) put(personal, "expiryDate", c.expiryDate);
        return ok(obj("statusKey", "SUCCESS", "customerPersonalDetail", personal,
                "customerFlags", obj("idProofStatus", c.idProofStatus)));
    }

    private JSONObject docInit(Map<String, String> q) throws Fail {
        String identity = identity(q.get("identityInt"), q.get("identityTypeId"));
        int id = nextDocRequestId++;
        openDocRequests.put(identity, id);
        return ok(obj("docRequestId", id, "identityInt", identity, "identityTypeId", CIVIL_ID_TYPE, "status", "INITIATED"));
    }

    private JSONObject uploadUrl(Map<String, String> q) throws Fail {
        String userId = q.getOrDefault("userId", "").trim();
        if (userId.isEmpty()) throw new Fail(400, "400", "INVALID_USER_ID", "userId is missing");
        String id = hex(16);
        uploadTokens.put(id, userId);
        return ok(obj("uploadUrl", getBaseUrl() + "/cdn/upload/" + id, "uploadId", id,
                "docType", q.getOrDefault("docType", ""), "userId", userId));
    }

    private JSONObject upload(String id, String contentType, byte[] body) throws Fail {
        String civilId = uploadTokens.get(id);
        if (civilId == null) throw new Fail(404, "404", "UPLOAD_URL_UNKNOWN", "This upload URL is unknown or already used");
        List<Multipart.Part> parts;
        try {
            parts = Multipart.parse(contentType, body);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "400", "INVALID_MULTIPART", e.getMessage());
        }
        Multipart.Part file = null;
        for (Multipart.Part part : parts) if (part.name.equals("file") && part.fileName != null) file = part;
        if (file == null) throw new Fail(400, "400", "FILE_MISSING", "No file part named \"file\"");
        if (file.data.length == 0) throw new Fail(400, "400", "FILE_EMPTY", "The uploaded file is empty");
        uploadTokens.remove(id);
        String type = file.contentType != null ? file.contentType : "application/octet-stream";
        Upload u = new Upload(nextFileId++, civilId, file.fileName, type, file.data);
        files.put(u.fileId, u);
        return put(envelope("200", "SUCCESS", "File uploaded"), "data", obj("statusKey", "SUCCESS", "FILE_ID", u.fileId,
                "fileName", u.fileName, "contentType", u.contentType, "size", u.bytes.length));
    }

    private JSONObject docUpload(JSONObject in) throws Fail {
        String identity = identity(in.optString("identityInt", null), in.optString("identityTypeId", null));
        Upload u;
        try {
            u = files.get(Integer.parseInt(in.optString("slaFileId", "").trim()));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) throw new Fail(404, "404", "FILE_NOT_FOUND", "No uploaded file with this slaFileId");
        if (!u.civilId.equals(identity)) throw new Fail(403, "403", "FILE_IDENTITY_MISMATCH", "The file was uploaded for another civil ID");
        Integer request = openDocRequests.remove(identity);
        if (request == null) throw new Fail(409, "409", "DOC_NOT_INITIATED", "No open document request for this civil ID");
        u.attached = true;
        return put(envelope("200", "SUCCESS", "Document submitted"), "data", obj("docRequestId", request,
                "identityInt", identity, "slaFileId", String.valueOf(u.fileId),
                "documentScanIndic", in.optString("documentScanIndic", ""), "status", "SUBMITTED"));
    }

    // ------------------------------------------------------------------ helpers

    private Device checkDevice(Headers h) throws Fail {
        String regId = h.getFirst("x-device-reg-id");
        Device d = regId == null ? null : devices.get(regId);
        if (d == null) throw new Fail(200, "404", "CLIENT_NOT_FOUND", "This device is not registered");
        if (!d.regToken.equals(h.getFirst("x-device-reg-token"))) {
            throw new Fail(200, "401", "CLIENT_INVALID_PAIR_TOKEN", "The pairing token does not match this device");
        }
        if (!d.active) throw new Fail(200, "403", "CLIENT_NOT_ACTIVE", "This device is registered but not active");
        return d;
    }

    /** uppercase hex SHA-256 of window#deviceRequestKey#deviceRegId, as utils/AuthHelper.java builds it. */
    static String requestToken(long window, Device d) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((window + "#" + d.requestKey + "#" + d.regId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String identity(String identity, String type) throws Fail {
        if (identity == null || !identity.trim().matches("\\d+")) throw new Fail(400, "400", "INVALID_IDENTITY", "A numeric civil ID is required");
        if (!CIVIL_ID_TYPE.equals(type)) throw new Fail(400, "400", "INVALID_IDENTITY_TYPE", "Only identity type 198 (civil ID) is served");
        return identity.trim();
    }

    private static JSONObject envelope(String status, String key, String message) {
        return obj("status", status, "statusKey", key, "messageKey", key, "message", message,
                "timestamp", System.currentTimeMillis(), "redirectUrl", "");
    }

    private static JSONObject ok(JSONObject result) {
        return put(envelope("200", "SUCCESS", "Success"), "results", new JSONArray().put(result));
    }

    /** A JSON object of key, value pairs (android's org.json throws a checked JSONException). */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void need(String method, String wanted) throws Fail {
        if (!method.equals(wanted)) throw new Fail(405, "405", "METHOD_NOT_ALLOWED", "Use " + wanted);
    }

    private static JSONObject json(byte[] body) throws Fail {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        try {
            return s.isEmpty() ? new JSONObject() : new JSONObject(s);
        } catch (JSONException e) {
            throw new Fail(400, "400", "INVALID_JSON", "The body is not a JSON object");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException, Fail {
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = in.readNBytes(MAX_BODY + 1);
            if (b.length > MAX_BODY) throw new Fail(413, "413", "BODY_TOO_LARGE", "The request body is over 20 MB");
            return b;
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
