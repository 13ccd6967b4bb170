/*
 * Runs the app's Volley layer against a local HTTP server. Each test either sends through
 * ApiClient or prepares a DataHandler and calls onVerify or onResend, then waits for a result. The
 * server records every request as its method and raw query and answers each one with the same JSON
 * body under the status held in code. The assertions compare that record with the requests
 * expected, and the last test calls ParseResponse with no network at all.
 */
package com.evvato.sla.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.volley.Request;
import com.evvato.sla.AppTestBase;
import com.evvato.sla.civilIdUpdate.activity.CivilIdSelectOptionActivity;
import com.evvato.sla.comman.BaseActivity;
import com.evvato.sla.utils.DialogHelper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** ApiClient, DataHandler and ParseResponse against a loopback server that notes each request. */
public class VolleyRequestsTest extends AppTestBase {

    private HttpServer otpServer;
    private String url;
    /**
     * The server reads this on every exchange, so a test must set it before sending; it is 200
     * unless a test changes it.
     */
    private int code = 200;
    /**
     * The server thread and the callback thread write to these lists while the test thread reads
     * them, so copy-on-write lists are used instead of plain ones.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<ApiClient.ApiResult> results = new CopyOnWriteArrayList<>();

    @Before
    public void startOtpServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when url is built.
        otpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        otpServer.createContext("/", ex -> {
            // getRawQuery is null when the URL has no query, so a POST that carries its parameters
            // only in the body is recorded as "POST null".
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawQuery());
            byte[] out = "{\"status\":\"200\",\"statusKey\":\"SUCCESS\",\"results\":[]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        otpServer.start();
        url = "http://127.0.0.1:" + otpServer.getAddress().getPort() + "/pub/otp";
    }

    @After
    public void stopOtpServer() {
        // A delay of 0 stops the server without waiting for exchanges that are still open.
        otpServer.stop(0);
    }

    /** A DataHandler holding a request as ApiClient's response handling leaves it. */
    private DataHandler handler(String tag, int method, JSONObject params) {
        // setup() drives the activity through its start-up lifecycle, so the handler gets an
        // activity that is already resumed.
        BaseActivity activity = Robolectric.buildActivity(CivilIdSelectOptionActivity.class).setup().get();
        DataHandler handler = new DataHandler();
        handler.getActualJSON(tag, activity, new DialogHelper(activity), new JSONObject(), method, url, params, results::add, false, false);
        return handler;
    }

    @Test
    public void refusedPostIsNotSentAgain() throws Exception {
        code = 403;
        ApiClient.getInstance().requestApiPost(url, new JSONObject().put("identity", "287010112345"), results::add, false, false);
        await(() -> !results.isEmpty());
        assertFalse(results.get(0).success);
        // A single entry shows that the 403 was not sent again and that the identity did not go
        // into the URL.
        assertEquals("[POST null]", requests.toString());
    }

    @Test
    public void verifyingAFormDataGetSendsAGetWithBothOtps() {
        handler(ApiClient.REQUEST_API_FORM_DATA, Request.Method.GET, null).onVerify("1234", "5678");
        await(() -> !results.isEmpty());
        assertEquals("[GET mOtp=1234&eOtp=5678]", requests.toString());
    }

    @Test
    public void verifyingWithOnlyTheSecondOtpStartsTheQuery() {
        handler(ApiClient.REQUEST_API, Request.Method.GET, null).onVerify("", "5678");
        await(() -> !results.isEmpty());
        // The empty first OTP is left out of the query entirely rather than sent as an empty mOtp.
        assertEquals("[GET eOtp=5678]", requests.toString());
    }

    @Test
    public void resendingAFormDataPostSendsAPost() throws Exception {
        handler(ApiClient.REQUEST_API_FORM_DATA, Request.Method.POST, new JSONObject().put("identity", "287010112345")).onResend();
        await(() -> !results.isEmpty());
        assertEquals("[POST null]", requests.toString());
    }

    @Test
    public void bodyWithoutResultsOrNotJsonParsesAsFailed() {
        assertEquals("FAILED", ParseResponse.parse("{\"status\":\"200\",\"statusKey\":\"SUCCESS\"}").get("RESULT"));
        // A body with a success status but no results key parses as FAILED, the same as text that
        // is not JSON.
        assertEquals("FAILED", ParseResponse.parse("not json").get("RESULT"));
    }
}
