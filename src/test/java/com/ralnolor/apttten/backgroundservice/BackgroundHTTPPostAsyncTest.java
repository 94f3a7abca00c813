/*
 * Exercises BackgroundHTTPPostAsync against a local JDK HttpServer that records each request to
 * the notifications path and answers with a fixed JSON body under whatever status the test sets.
 * Before each test the server starts on a free loopback port and the apttten.server system
 * property points at it. After each test the property is cleared and the server stopped. The post
 * helper runs the task, blocks on its result, then drains the main looper so the callback has
 * filled replies before the asserts. The last test calls BackgroundAsyncTask.toServerUrl directly
 * to check how that property rewrites a URL.
 */
package com.ralnolor.apttten.backgroundservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundHTTPPostAsyncTest {
    private HttpServer server;
    /**
     * HTTP status the handler answers with; each test sets it before posting.
     */
    private int status;
    /**
     * One entry per request the handler saw: method, Content-Type header and body, joined by
     * single spaces.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Each callback's two arguments as a pair: the reply text, or null, and the request ID.
     */
    private final List<Object[]> replies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, read back later through getAddress; a backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/AGAPTMobileService.svc/APT_GETNOTIFICATIONS", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[1024];
                // Copies the whole request body; the loop stops when read returns -1 at end of
                // stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            }
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + body.toString("UTF-8"));
            // Fixed 13-byte reply; its length is sent below as the Content-Length, so exactly
            // these bytes must be written.
            byte[] reply = "{\"count\":\"2\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The task is built with an https URL on another host; toServerUrl swaps its scheme and
        // host for this value, which is how the request reaches the local server.
        System.setProperty("apttten.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("apttten.server");
        server.stop(0);
    }

    private void post() throws Exception {
        // The path matches the handler's context, so only scheme and host change; 2031 is the
        // request ID the callback must hand back unchanged.
        BackgroundHTTPPostAsync task = new BackgroundHTTPPostAsync("{\"ParticipantCode\":\"USR0000001\"}",
                "https://api.service.example/AGAPTMobileService.svc/APT_GETNOTIFICATIONS",
                (result, requestID) -> replies.add(new Object[]{result, requestID}), 2031);
        task.execute();
        // Waits up to 30 seconds for the background work; a timeout throws and fails the test.
        task.get(30, TimeUnit.SECONDS);
        // Runs whatever is queued on the paused main looper, so a callback posted to the main
        // thread has run before replies is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void postsTheJsonToTheSetServerAndHandsTheReplyWithItsCode() throws Exception {
        status = 200;
        post();
        assertEquals("POST application/json {\"ParticipantCode\":\"USR0000001\"}", received.get(0));
        assertEquals(1, replies.size());
        assertEquals("{\"count\":\"2\"}", replies.get(0)[0]);
        assertEquals(2031, replies.get(0)[1]);
    }

    @Test
    public void anErrorStatusOrARefusedConnectionHandsNull() throws Exception {
        // The first post gets a 500 from the handler; the server is then stopped so the second
        // post's connection is refused.
        status = 500;
        post();
        server.stop(0);
        post();
        // Only the first request reached the handler, yet both produced a callback with a null
        // result and the same request ID.
        assertEquals(1, received.size());
        assertEquals(2, replies.size());
        for (Object[] reply : replies) {
            assertNull(reply[0]);
            assertEquals(2031, reply[1]);
        }
    }

    @Test
    public void theServerSettingReplacesSchemeAndHostOnlyWhenSet() {
        // With the property set, scheme, host and port are all replaced: the 8443 goes away with
        // the host, and the path is kept.
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/AGAPTMobileService.svc/FETCH_IPLTEAMS",
                BackgroundAsyncTask.toServerUrl("https://t10.service.example:8443/AGAPTMobileService.svc/FETCH_IPLTEAMS"));
        // Once the property is cleared, the URL comes back exactly as given.
        System.clearProperty("apttten.server");
        assertEquals("https://t10.service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS",
                BackgroundAsyncTask.toServerUrl("https://t10.service.example/AGAPTMobileService.svc/FETCH_IPLTEAMS"));
    }
}
