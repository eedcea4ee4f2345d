/*
 * Runs one blocking HTTP exchange per call. A null jsonBody leaves the default GET, and any other
 * body is sent as a UTF-8 JSON POST. The whole response body is buffered in memory and decoded as
 * UTF-8.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The SDK's HTTP: a GET or a JSON POST to the URL its caller built, answered as a TrackingEvent
 * (body, status code, status message, time of the answer).
 */
final class HttpClient {
    /**
     * Used for both connect and read, so each phase may block for up to 15 seconds.
     */
    static final int TIMEOUT_MS = 15000;

    private HttpClient() {
    }

    static TrackingEvent request(String url, String jsonBody) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (jsonBody != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // getInputStream throws for codes of 400 and up, so those bodies are read from
            // getErrorStream, which can be null when there is no body.
            InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            // The timestamp is taken after the body has been read.
            return new TrackingEvent(body.toString("UTF-8"), code, connection.getResponseMessage(), System.currentTimeMillis());
        } finally {
            // Runs even when a step throws, and the exception still reaches the caller.
            connection.disconnect();
        }
    }
}
