/*
 * Walks the DLC directory tree and deletes each file whose path, relative to that directory,
 * appears in the given list. For each deleted file it also removes the preferences entry with that
 * relative path as its key and records the path in a JSON array. When the walk ends, execute
 * broadcasts DLC_FILE_DELETED with that array as a string and then calls onFinished.
 */
package com.lantatra.dlc.task;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivofen.ane.Extension;
import com.lantatra.dlc.Tools;
import com.lantatra.dlc.service.ServiceBroadcaster;

import java.io.File;
import java.util.List;

import org.json.JSONArray;

public class RemoveOldFilesTask implements ITask {
    private List<String> files;
    private ServiceBroadcaster broadcaster;
    private Context context;
    /**
     * Collects the relative paths of the files deleted in one execute call; it is recreated each
     * time.
     */
    private JSONArray relativePaths;
    private File root;
    private int priority;

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int p) {
        priority = p;
    }

    public RemoveOldFilesTask(Context context, ServiceBroadcaster broadcaster, List<String> files) {
        super();

        this.context = context;
        this.broadcaster = broadcaster;
        this.files = files;
    }

    @Override
    public String getType() {
        return this.getClass().getName();
    }

    @Override
    public void execute(ITaskCallback callback) {
        // Every execute starts with a new list and root, so paths from an earlier run are not
        // broadcast again.
        relativePaths = new JSONArray();
        root = Tools.getExternalDLCPath(context);

        iterate(root);

        broadcaster.dispatchEvent(
                "com.lantatra.dlc.DLC_FILE_DELETED",
                relativePaths.toString(),
                null,
                null
        );

        callback.onFinished();
    }

    /**
     * Recurses into subdirectories before looking at files, so nested files are matched by their
     * full relative path; directories themselves are never deleted.
     */
    private void iterate(File folder) {
        final File[] files = folder.listFiles();

        // listFiles returns null for an unreadable folder or one that is not a directory; that
        // branch is then skipped with a warning.
        if (files == null) {
            Extension.warn("%s.listFiles() returned null", folder.getAbsolutePath());
            return;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                iterate(file);
                continue;
            }
            final String relativePath = Tools.getRelativePath(file, root);
            // The match is an exact string comparison against the relative paths in the given
            // list.
            if (this.files.contains(relativePath)) {
                Extension.debug(relativePath);
                Extension.debug("Remove old DLC file at: %s", file.getAbsolutePath());
                file.delete();

                String relativePathWrite = Tools.getRelativePath(file, Tools.getExternalDLCPath(context));

                relativePaths.put(relativePathWrite);

                SharedPreferences sharedPref = context.getSharedPreferences("dlc-preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // The key is the relative path, matching the file-name key under which
                // DownloadFileTask stores checksums.
                editor.remove(relativePath);
                editor.commit();
            }
        }
    }

    @Override
    public Object getData() {
        return null;
    }
}
