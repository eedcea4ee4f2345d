/*
 * Robolectric tests of the DLC tasks against a local HTTP server that serves one file. The
 * download helper runs DownloadFileTask and waits for its callback, then the tests check the
 * stored file, the stored checksum in the "dlc-preferences" preferences and the DLC_FILE_ADDED
 * broadcast, or else the error code and message. RemoveOldFilesTask is checked to delete only the
 * listed files, drop their preference entries and name them in a DLC_FILE_DELETED broadcast. The
 * broadcast helper searches every intent the shadow application recorded, so a broadcast from an
 * earlier call in the same test is also found.
 */
package com.lantatra.dlc.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lantatra.dlc.Tools;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.service.ServiceBroadcaster;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DlcTasksTest {
    /**
     * The exact bytes served by the server and compared with the stored file.
     */
    private static final byte[] CONTENT = "level data".getBytes();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Directory where downloads are written and where RemoveOldFilesTask looks for files.
     */
    private final File store = Tools.getExternalDLCPath(app);
    private HttpServer server;
    private String result;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the backlog of 0 uses the system default;
        // the real port is read back when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer matches a context by path prefix, so "/dlc/missing.bin" finds no context and
        // gets the server's own 404 "Not Found".
        server.createContext("/dlc/level1.bin", exchange -> {
            // The declared length equals the body length, so the response is sent as a
            // fixed-length body.
            exchange.sendResponseHeaders(200, CONTENT.length);
            exchange.getResponseBody().write(CONTENT);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String download(String path, String checksum, boolean anyNetworkType) throws Exception {
        // Cleared so that a result left over from an earlier call in the same test cannot end the
        // wait early.
        result = null;
        // Arguments: file name, URL on the local server, target directory, cache directory,
        // expected checksum (null in some calls), whether any network type may be used, and a
        // connection checker.
        new DownloadFileTask(app, new ServiceBroadcaster(app), "level1.bin",
                "http://127.0.0.1:" + server.getAddress().getPort() + path, store.getPath(),
                app.getCacheDir().getPath(), checksum, anyNetworkType, new ConnectionChecker(app))
                .execute(new ITaskCallback() {
                    @Override
                    public void onFinished() {
                        result = "finished";
                    }

                    @Override
                    public void onError(String message, int code) {
                        result = code + " " + message;
                    }
                });
        // Waits at most 500 rounds of 10 ms (about 5 s), running main-looper tasks each round in
        // case the task reports its result from there.
        for (int i = 0; result == null && i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // null if neither callback came within the wait.
        return result;
    }

    private Intent broadcast(String action) {
        // Returns the first recorded intent with the action, or null when there is none.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void downloadChecksStoresAndBroadcastsTheFile() throws Exception {
        // The checksum is passed in upper case, and the same upper-case text is what the
        // preferences hold afterwards, keyed by the file name.
        String md5 = Tools.getChecksum(CONTENT);
        assertEquals("finished", download("/dlc/level1.bin", md5.toUpperCase(), true));
        File file = new File(store, "level1.bin");
        assertTrue(Arrays.equals(CONTENT, Tools.fileToByteArray(file)));
        Intent added = broadcast("com.lantatra.dlc.DLC_FILE_ADDED");
        // The broadcast carries the absolute path of the stored file in the "filePath" extra.
        assertEquals(file.getAbsolutePath(), added.getStringExtra("filePath"));
        assertEquals(md5.toUpperCase(), app.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE).getString("level1.bin", null));
    }

    @Test
    public void failedDownloadsReportTheirError() throws Exception {
        // The missing path gives code -13 with the server's reason phrase "Not Found".
        assertEquals("-13 Not Found", download("/dlc/missing.bin", null, true));
        // Checksum "0123" does not match the served bytes, so the task reports -12 instead of
        // storing the file.
        assertTrue(download("/dlc/level1.bin", "0123", true).startsWith("-12 Wrong checksum"));
        // Robolectric's device is on a cellular network: a Wi-Fi-only download is refused.
        assertTrue(download("/dlc/level1.bin", null, false).startsWith("-10 "));
        // None of the three failed downloads left a file behind, and none of them sent
        // DLC_FILE_ADDED.
        assertFalse(new File(store, "level1.bin").exists());
        assertNull(broadcast("com.lantatra.dlc.DLC_FILE_ADDED"));
    }

    @Test
    public void removeOldFilesDeletesTheListedFilesAndBroadcastsThem() throws Exception {
        // The subdirectory must exist before "levels/old2.bin" can be created in it.
        new File(store, "levels").mkdirs();
        for (String name : new String[] {"old.bin", "kept.bin", "levels/old2.bin"}) {
            // Empty files are enough because only their existence is checked.
            new FileOutputStream(new File(store, name)).close();
        }
        // commit writes the entry synchronously, so it is in place before the task runs.
        app.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE).edit().putString("old.bin", "x").commit();
        // A one-element array lets the anonymous callback set a flag despite Java's
        // effectively-final rule for captured locals.
        final boolean[] finished = {false};
        List<String> old = Arrays.asList("old.bin", "levels/old2.bin");
        new RemoveOldFilesTask(app, new ServiceBroadcaster(app), old).execute(new ITaskCallback() {
            @Override
            public void onFinished() {
                finished[0] = true;
            }

            @Override
            public void onError(String message, int code) {
            }
        });
        // Checked right after execute with no waiting, so the task has already finished by the
        // time execute returns here.
        assertTrue(finished[0]);
        assertFalse(new File(store, "old.bin").exists());
        assertFalse(new File(store, "levels/old2.bin").exists());
        // "kept.bin" was not in the list, so it must survive.
        assertTrue(new File(store, "kept.bin").exists());
        Intent deleted = broadcast("com.lantatra.dlc.DLC_FILE_DELETED");
        // The data extra holds the deleted names as quoted strings.
        assertTrue(deleted.getStringExtra("data").contains("\"old.bin\""));
        // The slash in the nested path appears escaped as \/, the way org.json writes strings.
        assertTrue(deleted.getStringExtra("data").contains("\"levels\\/old2.bin\""));
        // The preference entry for a removed file is gone too.
        assertFalse(app.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE).contains("old.bin"));
    }
}
