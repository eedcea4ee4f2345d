/*
 * Static helpers that run an AsyncTask in parallel where the platform allows, read the wall clock
 * and the boot clock, decrypt a Base64 payload with a password-derived key, and take the union of
 * two lists. decrypt uses hexToBytes for the IV and salt, and decodeString for the algorithm and
 * charset names it hands to the crypto and string APIs. decodeString shares a static counter
 * across calls, so it serialises callers on a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

/**
 * Miscellaneous utility functions.
 */
public class MiscUtils {

    /**
     * From API 11, executeOnExecutor with the thread pool runs tasks concurrently. Older releases
     * only offer execute, whose scheduling the platform decides.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }

    /**
     * Wall-clock time, which jumps when the device clock is changed; elapsedRealtimeMillis suits
     * measuring durations.
     */
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Milliseconds since boot, counting deep sleep and never set back, so the difference between
     * two readings is a real interval.
     */
    public static long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Returns the decrypted text, or an empty or partial string when a step fails. Failures are
     * reported through ErrorReporter and are never thrown.
     */
    public static String decrypt(String encrypted, String password, String ci, String salt) {
        StringBuilder sb = new StringBuilder();
        try
        {
            // A null input, bad Base64 or a payload shorter than 16 bytes throws here or on the
            // next line. The outer catch then handles it and the result is empty.
            byte[] conv = Base64.decode(encrypted.getBytes(), Base64.DEFAULT);
            // The first 16 decoded bytes are skipped; only the remaining bytes are fed to the
            // cipher.
            byte[] encData = Arrays.copyOfRange(conv, 16, conv.length);

            Cipher c = null;
            InputStream is = null;
            try
            {
                // ci and salt are hex strings. A null or odd-length value makes hexToBytes throw,
                // and the inner catch reports it.
                byte[] iv = MiscUtils.hexToBytes(ci);
                byte[] bytesSalt = MiscUtils.hexToBytes(salt);
                c = Cipher.getInstance(decodeString((char)(ViewConfiguration.getEdgeSlop() >> 16),
                        20 + (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        ViewConfiguration.getJumpTapTimeout() >> 16).intern());
                // One iteration with a 256-bit key length, so the same password and salt always
                // give the same key.
                KeySpec spec = new PBEKeySpec(password.toCharArray(), bytesSalt, 1, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(decodeString((char)(android.os.Process.myTid() >> 22),
                        34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        21 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)).intern(),
                        decodeString((char)(19269 - (ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : 1)),
                                3 + TextUtils.lastIndexOf("", '0', 0),
                                53 + (SystemClock.currentThreadTimeMillis() < -1 ? -1 : SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)).intern());
                SecretKey key = secretKeyFactory.generateSecret(spec);
                // Only the first block-size bytes of iv are used, so ci must encode at least one
                // cipher block.
                IvParameterSpec params = new IvParameterSpec(iv, 0, c.getBlockSize());
                c.init(Cipher.DECRYPT_MODE, key, params);
                is = new CipherInputStream(new ByteArrayInputStream(encData), c);
                decodeString((char)(ViewConfiguration.getTapTimeout() >> 16),
                        5 - KeyEvent.normalizeMetaState(0),
                        56 - Color.blue(0)).intern();
                // Decrypted bytes are read in 8 KB chunks until read returns -1, and each chunk is
                // turned into text and appended.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = is.read(buffer)) >= 0)
                {
                    sb.append(new String(buffer, 0, n, decodeString((char)KeyEvent.keyCodeFromString(""),
                            5 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            56 + Gravity.getAbsoluteGravity(Gravity.NO_GRAVITY, 0)).intern()));
                }
            }
            catch (Throwable t)
            {
                ErrorReporter.report(decodeString((char)(-1 + (SystemClock.uptimeMillis() < 0 ? -1 : SystemClock.uptimeMillis() == 0 ? 0 : 1)),
                        13 - MotionEvent.axisFromString(""),
                        60 + (SystemClock.elapsedRealtime() < 0 ? -1 : SystemClock.elapsedRealtime() == 0 ? 0 : 1)).intern(),
                        decodeString((char)(ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                22 + (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1),
                                75 + View.combineMeasuredStates(0, 0)).intern(), t, false);
            }
            finally
            {
                // Closing is best effort: a close failure is swallowed so it cannot replace the
                // result.
                if (is != null)
                {
                    try {
                        is.close();
                    } catch (Throwable z) {
                    }
                }
            }
        }
        catch (Throwable t)
        {
            ErrorReporter.report(decodeString((char)(1 - (android.os.Process.getElapsedCpuTime() < 0 ? -1 : android.os.Process.getElapsedCpuTime() == 0 ? 0 : 1)),
                    14 + KeyEvent.normalizeMetaState(0),
                    61 + TextUtils.getOffsetBefore("", 0)).intern(),
                    decodeString((char)TextUtils.indexOf("", "", 0),
                            27 + View.resolveSize(0, 0),
                            97 - TextUtils.indexOf("", '0', 0, 0)).intern(), t, false);
        }
        // Text decrypted before an inner failure is still returned.
        return sb.toString();
    }

    /**
     * Each pair of characters forms one byte, high digit first; for example, "0aff" gives {0x0a,
     * (byte) 0xff}, which is {10, -1}.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] byteArray = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            byteArray[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return byteArray;
    }

    /**
     * Union of both lists, with duplicates removed by equals and hashCode and the order not kept.
     * second may be null; first may not, since the HashSet copy constructor throws on null.
     */
    public static List merge(List first, List second) {
        Set set = new HashSet(first);
        if (second != null) {
            set.addAll(second);
        }
        return new ArrayList(set);
    }

    private static char[] tableChars = {
    };


    private static long xorKey = 5567102319877844361L;

    // Builds a string from a slice of the character table, xor-ed with the index-based key and k1.
    private static String decodeString(char k1, int k2, int k3) {
        // DecodeState.index is a shared static loop counter, so the lock stops concurrent calls
        // from corrupting each other's loop. k2 is the output length and k3 the start offset into
        // tableChars.
        synchronized (DecodeState.lock) {
            char[] cs = new char[k2];
            for (DecodeState.index = 0; DecodeState.index < k2; ++DecodeState.index) {
                cs[DecodeState.index] = ((char) ((tableChars[k3 + DecodeState.index] ^ (DecodeState.index * xorKey) ^ k1)));
            }
            return new String(cs);
        }
    }
}
