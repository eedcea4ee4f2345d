/*
 * Runs a single HTTP GET as an AsyncTask and appends the response body to a local file.
 * doInBackground sends a Range header starting at the file's current length, checks the status and
 * the free disk space, then streams the body into the file while publishing a percentage. It
 * records an error message and code in fields, and onPostExecute passes the boolean result with
 * them to TaskResponse. A code of -13 means HTTP 404 and -8 means no space left.
 */
package com.lantatra.dlc.task;

import android.os.AsyncTask;

import com.mivofen.ane.Extension;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    private String path;
    private TaskResponse callback;
    private String errorMessage;
    private int errorCode;

    public DownloadTask(String filePath, TaskResponse callback) {
        path = filePath;
        this.callback = callback;
    }

    /**
     * Sets the shared "no space" result, code -8, used both by the free-space check and by the
     * IOException handler.
     */
    private void fillMessageAndCodeForENOSPC() {
        errorMessage = "No space left on device";
        errorCode = -8;
    }

    /**
     * Close errors are ignored because the finally block only needs the resources released.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected Boolean doInBackground(String... sUrl) {
        File f = new File(path);
        // Reset on each run so that a successful run reports a null message and code 0.
        errorMessage = null;
        errorCode = 0;
        long count = 0;
        long total = 0;
        HttpURLConnection connection = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(sUrl[0]);

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Ask only for the bytes not yet written to the local file
            connection.setRequestProperty("Range", "bytes=" + f.length() + "-");
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK &&
                connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                Extension.debug("Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage());
                errorMessage = connection.getResponseMessage();
                // A 404 is reported as -13; any other status that is neither 200 nor 206 is
                // reported as the raw HTTP code, such as 500.
                errorCode = connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND ? -13 : connection.getResponseCode();
                return false;
            }

            input = connection.getInputStream();

            // Progress counts the bytes already on disk, so a resumed download starts above 0%.
            count = f.length();
            if (connection.getHeaderField("Content-Range") != null) {
                // With Content-Range the body only holds the remaining bytes, so the total adds
                // the existing length: 1000 bytes on disk plus a 500-byte body gives 1500.
                total = (int) (connection.getContentLength() + count);
            } else {
                Extension.debug("Server doesn't support 'Content-Range. skipping bytes already downloaded before'");
                total = connection.getContentLength();
            }

            final long available = f.getParentFile().getFreeSpace();
            Extension.debug("File: %s. Expected download size %d", url, total);
            Extension.debug("Available disk space %d", available);
            // The whole expected size is compared with free space, even when part of it is already
            // on disk.
            if (total > available) {
                Extension.warn("There is no space available to download file to disk. File: %s", url);
                fillMessageAndCodeForENOSPC();
                return false;
            }

            // Opened in append mode so that resumed bytes follow the existing ones.
            output = new FileOutputStream(f, true);

            byte data[] = new byte[4096];
            int bytesReaded;

            while ((bytesReaded = input.read(data)) != -1) {
                count += bytesReaded;

                output.write(data, 0, bytesReaded);
                output.flush();

                if (total > 0) {
                    // The percentage is only sent when the size is known; for example, 750 of 1500
                    // bytes gives 50.
                    publishProgress((int) (count * 100 / total));
                }
            }

            connection.disconnect();
            output.close();
            input.close();

        } catch (IOException e) {
            Extension.warn(e.toString());
            String msg = e.getMessage();
            // A message that mentions ENOSPC or "space", or less usable space than the bytes
            // counted so far, is reported as no space; any other IOException keeps the message
            // null and the code 0.
            if ((msg != null && (msg.contains("ENOSPC") || msg.contains("space"))) ||
                    f.getUsableSpace() < count) {
                fillMessageAndCodeForENOSPC();
            }
            return false;
        } catch (Exception e) {
            Extension.warn(e.toString());
            return false;
        } finally {
            closeQuietly(output);
            closeQuietly(input);
            if (connection != null) {
                connection.disconnect();
            }
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        if(callback != null) {
            callback.onCompleted(aBoolean, errorMessage, errorCode);
        }
    }

    public interface TaskResponse {
        void onCompleted(Boolean taskResponse, String errorMessage, int errorCode);
    }
}
