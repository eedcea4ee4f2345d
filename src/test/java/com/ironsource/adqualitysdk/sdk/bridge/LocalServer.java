/*
 * Test HTTP server bound to a free loopback port. Each request is logged as "METHOD URI BODY" to a
 * blocking queue, which tests poll with a timeout. Each request gets the fixed status and body
 * after an optional delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/** An HTTP server on 127.0.0.1 for the tests: answers each request with the given status and body, and keeps what it got. */
final class LocalServer implements AutoCloseable {
    final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final HttpServer server;

    LocalServer(int status, String body, long delayMs) throws Exception {
        // Port 0 lets the system pick a free port; url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            // A request with no body leaves a trailing space, as in the "GET /config/KEY2 " that
            // ReportingTest expects.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + new String(in, StandardCharsets.UTF_8));
            try {
                // The delay lets a test make the answer arrive after a client timeout.
                Thread.sleep(delayMs);
            } catch (InterruptedException ignored) {
            }
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        // A cached pool handles each exchange on its own thread, so a delayed answer does not hold
        // up other requests.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
