/*
 * Runs UploadClient through TaskHandler against an in-process HttpServer on a loopback port picked
 * by the system. The server gunzips and records each request's headers and body. It then replies
 * with whatever status, Location and body the volatile fields hold, which tests change between
 * sends. The checks cover how HttpResult carries the status, the wait from nextRequestWaitMillis
 * and any redirect. They also cover the 400 and 500 codes when encoding or connecting fails.
 */
package app.net;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.UploadClient;

import encoding.EncoderHolder;

import json.EncoderConfig;

import models.BatchRequest;

import transport.HttpResult;

import tuples.ValueTriple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Holds a string, an int and a byte array so all three encodings are checked; the bytes 1, 2
     * appear in the body as the Base64 text "AQI=".
     */
    private static final BatchRequest BATCH = new BatchRequest(Arrays.asList("a", 7, new byte[] {1, 2}));

    /**
     * Copy-on-write lists because the server's handler thread appends while the test thread reads.
     */
    private final List<Headers> headers = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private URL url;
    // What the server answers with next.
    private volatile int status = 200;
    /**
     * Like status, these are volatile because the test thread sets them and the server thread
     * reads them; a null location sends no Location header.
     */
    private volatile String location;
    private volatile String reply = "";
    private volatile boolean gzipReply;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers.add(exchange.getRequestHeaders());
            // Every request body must be gzipped, or GZIPInputStream throws on the server side.
            bodies.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            if (gzipReply) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (OutputStream zip = new GZIPOutputStream(zipped)) {
                    zip.write(out);
                }
                out = zipped.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            if (location != null) {
                exchange.getResponseHeaders().set("Location", location);
            }
            // A length of -1 tells HttpServer that no body follows, which is how an empty reply is
            // sent.
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static EncoderConfig config(boolean ignoreNulls) {
        Map<Class<?>, Function<Object, Map<String, Object>>> objectEncoders = new HashMap<>();
        // Always adds a note entry set to null, so the body shows whether the encoder drops null
        // fields.
        objectEncoders.put(BatchRequest.class, batch -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("requests", ((BatchRequest) batch).requests);
            fields.put("note", null);
            return fields;
        });
        // The last argument is the ignore-nulls flag that the two sends in the first test compare.
        return new EncoderConfig(objectEncoders, new HashMap<>(), null, ignoreNulls);
    }

    private static HttpResult send(EncoderConfig config, Object batch, URL target, String key) throws IOException {
        // The triple carries the batch, the target URL and the API key, in that order.
        return new TaskHandler(0, new UploadClient(new EncoderHolder(config), 5000)).send(new ValueTriple(batch, target, key));
    }

    @Test
    public void postsGzippedJsonAndReadsWaitFromGzipOrPlainReply() throws IOException {
        gzipReply = true;
        // The wait arrives as the string "42" after other nested fields and is still read as 42;
        // the plain reply below gives it as a number.
        reply = "{\"other\":[1,{\"x\":2}],\"nextRequestWaitMillis\":\"42\"}";
        HttpResult zipped = send(config(true), BATCH, url, "key-1");
        assertEquals(200, zipped.code);
        assertEquals(42L, zipped.waitMillis);
        assertNull(zipped.redirect);
        Headers first = headers.get(0);
        assertEquals("gzip", first.getFirst("Content-Encoding"));
        assertEquals("application/json", first.getFirst("Content-Type"));
        assertEquals("key-1", first.getFirst("X-Goog-Api-Key"));
        assertEquals("{\"requests\":[\"a\",7,\"AQI=\"]}", bodies.get(0));

        gzipReply = false;
        reply = "{\"nextRequestWaitMillis\":7}";
        HttpResult plain = send(config(false), BATCH, url, null);
        assertEquals(200, plain.code);
        assertEquals(7L, plain.waitMillis);
        // A null key sends no X-Goog-Api-Key header at all, and with ignoreNulls false the note
        // field is written out as null.
        assertNull(headers.get(1).getFirst("X-Goog-Api-Key"));
        assertEquals("{\"requests\":[\"a\",7,\"AQI=\"],\"note\":null}", bodies.get(1));
    }

    @Test
    public void redirectGivesLocationAndErrorStatusIsNotRead() throws IOException {
        status = 302;
        location = "http://127.0.0.1:1/moved";
        HttpResult moved = send(config(true), BATCH, url, null);
        assertEquals(302, moved.code);
        // For a 302 the Location header is returned as the redirect URL.
        assertEquals(new URL(location), moved.redirect);

        status = 503;
        location = null;
        reply = "{\"nextRequestWaitMillis\":9}";
        // For a 503 the body is not read, so waitMillis stays 0 even though the reply names 9.
        HttpResult unavailable = send(config(true), BATCH, url, null);
        assertEquals(503, unavailable.code);
        assertNull(unavailable.redirect);
        assertEquals(0L, unavailable.waitMillis);
    }

    @Test
    public void encodeAndConnectFailuresGive400And500() throws IOException {
        // With no encoder for BatchRequest the encoding fails before any connection, giving 400
        // while the server records nothing.
        HttpResult unencodable = send(new EncoderConfig(new HashMap<>(), new HashMap<>(), null, true), BATCH, url, "key-1");
        assertEquals(400, unencodable.code);
        assertNull(unencodable.redirect);
        assertTrue(headers.isEmpty());

        int freePort;
        // Binding port 0 and closing at once gives a port that is most likely free, so the
        // connection is refused and the send reports 500.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            freePort = socket.getLocalPort();
        }
        HttpResult refused = send(config(true), BATCH, new URL("http://127.0.0.1:" + freePort + "/log"), null);
        assertEquals(500, refused.code);
    }
}
