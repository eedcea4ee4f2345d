/*
 * Gathers user, device and SDK details into one JSON object for the bridge. The constructor stores
 * a context, a DeviceInfo and a timestamp, and buildJson then writes entries read from that
 * DeviceInfo, platform build fields and the IdProvider and DeviceExtras helpers. The key names are
 * produced at run time by decryptString or decodeString. Both routines keep their working state in
 * shared static holders (CipherState, DecodeState) and lock on them, so concurrent callers decode
 * one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private Context context;
    private DeviceInfo state;
    private long timestamp;
    /**
     * Round keys for decryptString: the rounds read entries 0 to 15 and the closing step reads 16
     * and 17; each call clones the array, so the in-place reversals never touch this one.
     */
    private static int[] cipherKey;
    private static char[] alphabet;
    /**
     * Subtracted from every character taken out of the alphabet table in decodeString.
     */
    private static int alphabetShift;
    /**
     * These two flags pick the decodeString branch: decodeFromBytes is checked first, so with both
     * set the byte path runs, and the char path is reached only when the byte flag is false.
     */
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    static {
        cipherKey = new int[]{};
        decodeFromChars = true;
        decodeFromBytes = true;
        alphabetShift = 82;
        alphabet = new char[]{};
    }

    public DeviceInfoCollector(Context context, DeviceInfo state, long timestamp) {
        this.context = context;
        this.state = state;
        this.timestamp = timestamp;
        new ServiceLocator(context);
    }

    /**
     * Fills deviceInfo, or a new object when it is null, and returns the result. When isBackground
     * is false, only the user id and, if non-empty, the label are written; debugMode and
     * instantTokenFetch affect only later entries, so they are ignored on that early return.
     */
    public JSONObject buildJson(JSONObject deviceInfo, boolean debugMode, boolean isBackground, boolean instantTokenFetch) throws JSONException {
        if (deviceInfo == null) {
            deviceInfo = new JSONObject();
        }
        JSONObject deviceJson = JsonUtils.ensure(deviceInfo);
        deviceJson.put(decryptString(new int[]{}, 6 + View.MeasureSpec.getSize(0)).intern(), state.getUserId());

        String label = state.getLabel();
        if (!TextUtils.isEmpty(label)) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            deviceJson.put(decryptString(new int[]{-1789120865, 875344754},
                    4 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), label);
        }
        // Foreground callers get the minimal object and none of the device, network or extras
        // entries.
        if (!isBackground) {
            return deviceJson;
        }
        // A zero or negative timestamp counts as absent, and no entry is written for it.
        if (timestamp > 0) {
            deviceJson.put(decryptString(new int[]{}, 4 - TextUtils.indexOf("", "", 0)).intern(), timestamp);
        }
        deviceJson.put(decodeString(175 - AndroidCharacter.getMirror('0'), null, null, "").intern(), state.isPaid());
        deviceJson.put(decryptString(new int[]{}, 3 + TextUtils.indexOf("", "", 0, 0)).intern(), state.getDeviceIdType());
        deviceJson.put(decodeString(126 - android.os.Process.getGidForName(""), null, null, "").intern(), state.getToken());
        deviceJson.put(decryptString(new int[]{}, 2 + TextUtils.indexOf("", "", 0)).intern(), state.isEnabled());

        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        // getRawOffset is in milliseconds and leaves out daylight saving, so dividing by
        // 3,600,000.0 gives hours as a double: -18,000,000 ms becomes -5.0, and 19,800,000 ms
        // becomes 5.5.
        deviceJson.put(decodeString(127 - View.resolveSize(0, 0), null, null, "").intern(), tz.getRawOffset() / 3600000.0);
        deviceJson.put(decodeString(127 + KeyEvent.keyCodeFromString(""), null, null, "").intern(), IronSourceAdQuality.getSDKVersion());
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        deviceJson.put(decryptString(new int[]{985734628, 1153105009},
                actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1).intern(), IdProvider.getId());
        deviceJson.put(decodeString(128 + android.os.Process.getGidForName(""), null, null, "").intern(), Build.MODEL);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        deviceJson.put(decryptString(new int[]{}, 13 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern(), Build.MANUFACTURER);
        deviceJson.put(decryptString(new int[]{}, 8 + TextUtils.indexOf("", "", 0)).intern(),
                decryptString(new int[]{}, 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
        deviceJson.put(decodeString(127 + View.MeasureSpec.getMode(0), null, null, "").intern(), DeviceExtras.getValue());
        // The helpers below write into the same object, and JSONObject.put replaces an existing
        // key, so a key set twice keeps the later value and the call order matters.
        IdProvider.addIds(context, deviceJson);
        DeviceExtras.addContextInfo(context, deviceJson);
        DeviceExtras.addFlags(context, deviceJson, instantTokenFetch);
        DeviceExtras.addBasics(deviceJson);
        DeviceExtras.addExtra(deviceJson);
        deviceJson.put(decryptString(new int[]{}, 5 + TextUtils.indexOf("", '0', 0)).intern(), debugMode);
        DeviceExtras.addNetwork(context, deviceJson);
        DeviceExtras.addLocale(deviceJson);
        // Extras arrive as a JSON string; one that fails to parse is logged and skipped instead of
        // failing the whole build, and an empty object adds no entry.
        try {
            JSONObject extrasJson = new JSONObject(state.getExtras());
            if (extrasJson.length() > 0) {
                deviceJson.putOpt(decryptString(new int[]{}, 4 + Color.blue(0)).intern(), extrasJson);
            }
        } catch (Exception ee) {
            Logger.logError(decodeString(127 + (ViewConfiguration.getFadingEdgeLength() >> 16), null, null, "").intern(),
                    decodeString(128 + TextUtils.lastIndexOf("", '0'), null, null, "").intern(), ee);
        }
        return deviceJson;
    }

    /**
     * @return the device state this collector was created with
     */
    public final DeviceInfo getState() {
        return this.state;
    }

    // Decrypts an obfuscated string constant and keeps its first length characters.
    private static String decryptString(int[] data, int length) {
        String result;
        // index, left and right are static fields in CipherState, so the lock stops two callers
        // from overwriting each other's progress.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] key = cipherKey.clone();
            CipherState.index = 0;
            while (CipherState.index < data.length) {
                block[0] = (char) (data[CipherState.index] >> 16);
                block[1] = (char) data[CipherState.index];
                block[2] = (char) (data[CipherState.index + 1] >> 16);
                block[3] = (char) data[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                // Reversing the key runs the rounds with the keys in the opposite order; the
                // second reversal after the block restores that order for the next block.
                DecodeKeys.reverse(key);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = DecodeKeys.lookupMix(CipherState.left ^= key[round]) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // Undoes the swap done by the last round before the halves are combined with
                // key[16] and key[17].
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right = temp ^ key[16];
                CipherState.left ^= key[17];
                int[] decrypted = {CipherState.left, CipherState.right};
                // Each 32-bit half splits into a high char and a low char, in the same order the
                // input was read.
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                DecodeKeys.reverse(key);
                out[CipherState.index << 1] = block[0];
                out[(CipherState.index << 1) + 1] = block[1];
                out[(CipherState.index << 1) + 2] = block[2];
                out[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    // Decodes an obfuscated string constant through the shifted alphabet table.
    private static String decodeString(int offset, String charSource, int[] codeSource, String byteSource) {
        try {
            // Both conversions run before the lock is taken; a failure here, like any other
            // Throwable, leaves through rethrow unchanged.
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            synchronized (DecodeState.lock) {
                char[] table = alphabet;
                int shift = alphabetShift;
                if (decodeFromBytes) {
                    char[] out = new char[DecodeState.length = bytes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] = (char) (table[bytes[DecodeState.length - 1 - DecodeState.index] + offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(out);
                }
                if (decodeFromChars) {
                    char[] out = new char[DecodeState.length = chars.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        out[DecodeState.index] = (char) (table[chars[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                        DecodeState.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecodeState.length = codeSource.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    out[DecodeState.index] = (char) (table[codeSource[DecodeState.length - 1 - DecodeState.index] - offset] - shift);
                    DecodeState.index++;
                }
                return new String(out);
            }
        } catch (Throwable thrown) {
            // Written as a throw so the compiler sees the method end here, even though rethrow
            // itself always throws.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
