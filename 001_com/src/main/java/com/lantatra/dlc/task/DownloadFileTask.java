/*
 * Downloads one file to a temporary path, checks it against an optional checksum, and moves it to
 * its final place. execute returns at once when the final file already exists and is readable,
 * unless a forced download was asked for. Otherwise it hands the URL to a DownloadTask, whose
 * callback does the rest: it checks the checksum, then persistFile moves the file and broadcasts
 * DLC_FILE_ADDED, then updateCachedChecksum stores the expected checksum in the "dlc-preferences"
 * store under the file name. Every outcome ends in exactly one call to callback.onFinished or
 * callback.onError.
 */
package com.lantatra.dlc.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.mivofen.ane.Extension;
import com.lantatra.dlc.Tools;
import com.lantatra.dlc.connection.ConnectionChecker;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.io.IOException;

public class DownloadFileTask implements ITask {

    public static final String TYPE = "DownloadFile";
    private String dlcUrl;
    private String filename;
    private ServiceBroadcaster broadcaster;
    /**
     * Set in the constructor from the anyNetworkType flag: ANY when true, WIFI otherwise.
     */
    private ConnectionChecker.NETWORK_TYPE supportedNetworkType;
    private Context context;
    private String storePath;
    private String checksum;
    private String tmpPath;
    private ConnectionChecker connectionChecker;
    /**
     * When true, execute downloads again even if the final file already exists.
     */
    private boolean forceDownload;
    private int priority;

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int p) {
        priority = p;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Same as the full constructor with forceDownload set to false.
     */
    public DownloadFileTask(Context context, ServiceBroadcaster broadcaster,
                            String filename, String dlcUrl, String storePath, String tmpPath, String checksum, boolean anyNetworkType,
                            ConnectionChecker connectionChecker) {
        this(context, broadcaster, filename, dlcUrl, storePath, tmpPath, checksum, false, anyNetworkType, connectionChecker);
    }

    public DownloadFileTask(Context context, ServiceBroadcaster broadcaster,
                            String filename, String dlcUrl, String storePath, String tmpPath, String checksum, boolean forceDownload, boolean anyNetworkType,
                            ConnectionChecker connectionChecker) {
        this.context = context;
        this.broadcaster = broadcaster;
        this.storePath = storePath;
        this.tmpPath = tmpPath;
        this.filename = filename;
        this.dlcUrl = dlcUrl;
        this.checksum = checksum;
        this.forceDownload = forceDownload;
        this.supportedNetworkType = anyNetworkType ? ConnectionChecker.NETWORK_TYPE.ANY : ConnectionChecker.NETWORK_TYPE.WIFI;
        this.connectionChecker = connectionChecker;
    }

    @Override
    public Object getData() {
        // Always the final location under storePath, whether or not the download has happened yet.
        return new File(storePath, filename);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void execute(final ITaskCallback callback) {
        // An existing readable final file counts as done; its checksum is not checked again here.
        if (!forceDownload && fileDownloaded()) {
            callback.onFinished();
            return;
        }

        Extension.debug("dlc - %s doesn't exist locally, downloading...", filename);

        if (context == null) {
            Extension.debug("dlc - context not defined");
            callback.onError("Context is null", -9);
            return;
        }

        // The network type is only checked while a connection exists; with no connection the
        // download is still started and fails inside DownloadTask.
        if (connectionChecker.isConnected()) {
            if (!connectionChecker.supportsNetworkType(supportedNetworkType)) {
                Extension.debug("dlc - wifi connection is not available and cellular data is not allowed");
                callback.onError("Wifi connection not available and cellular data is not allowed", -10);
                return;
            }
        }

        // The temporary file is named after the final name plus ".download", inside tmpPath.
        final File file = new File(tmpPath, getTempName());
        file.getParentFile().mkdirs();

        // DownloadTask asks the server for bytes from the file's current length onward, so
        // deleting any leftover temporary file makes every download start from byte 0.
        if(file.exists()) {
            file.delete();
        }

        final DownloadTask downloadTask = new DownloadTask(
                file.getAbsolutePath(),
                new DownloadTask.TaskResponse() {
                    @Override
                    public void onCompleted(Boolean response, String message, int code) {
                        // These start as the download's own message and code, and are replaced
                        // only on a checksum mismatch or an OutOfMemoryError.
                        String errorMessage = message;
                        int errorCode = code;

                        Extension.debug("dlc - %s completed. response: %s", filename, response.toString());
                        // Both a true response and a readable temporary file are needed; otherwise
                        // the error from DownloadTask is passed on as it is.
                        if (response && file.exists() && file.canRead()) {
                            String currentChecksum = null;
                            boolean checksumOk = true;

                            try {
                                // Without an expected checksum the download is accepted as is
                                if (checksum != null) {
                                    byte[] bytes = Tools.fileToByteArray(file);
                                    currentChecksum = Tools.getChecksum(bytes);
                                    // The comparison ignores case, so "ABCD" and "abcd" match.
                                    checksumOk = checksum.toLowerCase().equals(currentChecksum.toLowerCase());
                                }

                                if (checksumOk) {
                                    // The file is moved before the checksum is cached, so a cached
                                    // checksum is only written once the file is in its final
                                    // place.
                                    persistFile();
                                    updateCachedChecksum();

                                    callback.onFinished();
                                    return;
                                } else {
                                    errorMessage = String.format("Wrong checksum. Current: %s. Expected: %s", currentChecksum, checksum);
                                    errorCode = -12;
                                    Extension.warn(errorMessage);
                                }
                            } catch (OutOfMemoryError ooe) {
                                errorMessage = "No space left on device";
                                errorCode = -8;
                                Extension.warn(ooe.toString());
                            } catch(IOException e) {
                                Extension.warn(e.toString());
                            }
                        }

                        callback.onError(errorMessage, errorCode);
                    }
                }
        );

        downloadTask.execute(dlcUrl);
    }

    private String getTempName() {
        return filename + ".download";
    }

    private boolean fileDownloaded() {
        File f = new File(storePath, filename);
        return f.exists() && f.canRead();
    }

    /**
     * Any existing file at the destination is deleted first, then the temporary file is moved
     * over, and DLC_FILE_ADDED is broadcast with the destination's absolute path.
     */
    private void persistFile() {
        final File file = new File(tmpPath, getTempName());
        final File destination = new File(storePath, filename);

        if (destination.exists()) {
            destination.delete();
        }

        destination.getParentFile().mkdirs();
        Tools.moveFile(file, destination);

        broadcaster.dispatchEvent(
                "com.lantatra.dlc.DLC_FILE_ADDED",
                null,
                destination.getAbsolutePath(),
                null
        );

        Extension.debug("dlc - %s persist file done at %s", filename, storePath);
    }

    /**
     * Writes nothing when no checksum was given; otherwise the key is the file name, the same key
     * RemoveOldFilesTask removes.
     */
    private void updateCachedChecksum() {
        if (checksum == null) {
            return;
        }

        SharedPreferences sharedPref = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(filename, checksum);
        editor.commit();
    }

    @Override
    public String getType() {
        return TYPE;
    }
}
