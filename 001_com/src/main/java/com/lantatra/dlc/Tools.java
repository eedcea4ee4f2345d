package com.lantatra.dlc;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers of the DLC tasks. DLC files live under getExternalDLCPath; a file's checksum is the
 * MD5 of its bytes in hex.
 */
public class Tools {

    public static byte[] fileToByteArray(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    public static String getChecksum(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Renames the file, or copies it and deletes the source where a rename can't cross file systems.
     */
    public static void moveFile(File from, File to) {
        if (from.renameTo(to)) {
            return;
        }
        try {
            InputStream in = new FileInputStream(from);
            OutputStream out = null;
            try {
                out = new FileOutputStream(to);
                copy(in, out);
            } finally {
                in.close();
                if (out != null) {
                    out.close();
                }
            }
            from.delete();
        } catch (IOException e) {
            to.delete();
        }
    }

    public static File getExternalDLCPath(Context context) {
        return new File(context.getExternalFilesDir(null), "dlc");
    }

    /**
     * The path of file under root, without a leading separator: "levels/a.bin".
     */
    public static String getRelativePath(File file, File root) {
        return root.toURI().relativize(file.toURI()).getPath();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
