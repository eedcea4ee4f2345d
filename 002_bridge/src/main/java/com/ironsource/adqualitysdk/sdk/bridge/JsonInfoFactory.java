/*
 * Assembles the SDK info JSON sent by the bridge: optional boolean markers, the SDK key, and the
 * entries merged from AppInfo's network details and adapter results. Key names come from
 * decryptString, which runs the same block routine as DeviceInfoCollector with its own key array
 * and shares the CipherState lock with it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This factory creates the SDK info json object
 */
public final class JsonInfoFactory {
    /**
     * Round keys for this class's decryptString; each call clones them before reversing.
     */
    private static int[] cipherKey;

    static {
        cipherKey = new int[]{};
    }

    /**
     * deviceInfo and appInfo are used without null checks, so both must be non-null. The two
     * markers are written only when true, so a reader sees a missing key rather than false for the
     * off case.
     */
    public static JSONObject createInfoJson(String sdkKey, AppInfo appInfo, boolean guard, DeviceInfo deviceInfo) {

        JSONObject json = new JSONObject();
        try {
            if (guard) {
                json.put(decryptString(new int[]{}, 2 - Color.green(0)).intern(), true);
            }
            if (deviceInfo.isFlagged()) {
                json.put(decryptString(new int[]{}, 5 + Color.red(0)).intern(), true);
            }
            json.put(decryptString(new int[]{}, 5 + TextUtils.lastIndexOf("", '0', 0)).intern(), sdkKey);
            JsonUtils.putAll(json, appInfo.getNetworkDetails());
            JsonUtils.putAll(json, appInfo.getAdapterResults());
        } catch (JSONException e) {
            Logger.error(decryptString(new int[]{}, 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    decryptString(new int[]{}, 50 - ImageFormat.getBitsPerPixel(0)).intern(), e);
            JsonUtils.putAll(json, appInfo.getNetworkDetails());
            JsonUtils.putAll(json, appInfo.getAdapterResults());
        }
        return json;
    }

    // Decrypts an obfuscated string constant and keeps its first length characters.
    private static String decryptString(int[] data, int length) {
        String result;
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
                // The key is reversed before each block and restored after it, so every block sees
                // the same key order.
                DecodeKeys.reverse(key);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = DecodeKeys.lookupMix(CipherState.left ^= key[round]) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                CipherState.right = temp ^ key[16];
                CipherState.left ^= key[17];
                int[] decrypted = {CipherState.left, CipherState.right};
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
}
