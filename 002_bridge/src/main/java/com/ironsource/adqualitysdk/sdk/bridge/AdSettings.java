/*
 * Reads four string settings and one boolean from an optional JSONObject, each under a key decoded
 * by decryptString. When the JSON is null, the strings stay null and active stays false.
 * decryptString shifts each character, rotates the array left by a given amount, and optionally
 * reverses it, holding DecodeState.lock because its index lives in static DecodeState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdSettings {
    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;
    private String extraValue;
    private boolean active;
    private static int charOffset;


    public AdSettings(JSONObject json) {

        // A null json raises no exception; the fields simply keep their defaults.
        if (json != null) {
            this.primaryValue = json.optString(decryptString(7 + Drawable.resolveOpacity(0, 0), "", false, 4 + ExpandableListView.getPackedPositionChild(0L), 187 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());

            this.secondaryValue = json.optString(decryptString(6 + TextUtils.getCapsMode("", 0, 0), "", false, 4 - View.combineMeasuredStates(0, 0), 186 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());

            this.tertiaryValue = json.optString(decryptString(4 - TextUtils.lastIndexOf("", '0', 0), "", false, 5 - (KeyEvent.getMaxKeyCode() >> 16), 187 + TextUtils.indexOf("", "", 0)).intern());

            long cpuTime = android.os.Process.getElapsedCpuTime();
            // This is the only key decoded with reverse set to true.
            this.extraValue = json.optString(decryptString(7 - KeyEvent.getDeadChar(0, 0), "", true, 3 - Color.green(0), 187 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern());

            this.active = json.optBoolean(decryptString(9 - ExpandableListView.getPackedPositionChild(0L), "", false, 8 + (ViewConfiguration.getWindowTouchSlop() >> 8), 181 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        }
    }

    public final String getPrimaryValue() {
        return this.primaryValue;
    }

    public final String getSecondaryValue() {
        return this.secondaryValue;
    }

    public final String getTertiaryValue() {
        return this.tertiaryValue;
    }

    public final String getExtraValue() {
        return this.extraValue;
    }

    public final boolean isActive() {
        return this.active;
    }


    // Decodes an obfuscated key: shifts each char, then rotates and optionally reverses the result
    private static String decryptString(int length, String encryptedStr, boolean reverse, int mode, int charShift) {
        // A null input gives a null char array.
        char[] data = encryptedStr != null ? encryptedStr.toCharArray() : null;
        char[] encrypted = data;
        // DecodeState.index and DecodeState.base are static and shared, so the lock keeps
        // concurrent decodes from overwriting each other's position.
        synchronized (DecodeState.lock) {
            char[] encryptedChars = encrypted;
            char[] decryptedChars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.base = encryptedChars[DecodeState.index];
                // Each output char is the input char plus charShift minus charOffset (78), e.g.
                // code 100 with charShift 187 gives 100 + 187 - 78 = 209.
                decryptedChars[DecodeState.index] = (char) (charShift + DecodeState.base);
                decryptedChars[DecodeState.index] = (char) (decryptedChars[DecodeState.index] - AdSettings.charOffset);
                DecodeState.index++;
            }
            // Rotates left by mode: with length 7 and mode 3, "abcdefg" becomes "defgabc". mode
            // must not exceed length or arraycopy throws, and a mode of 0 or less skips the step.
            if (mode > 0) {
                DecodeState.mode = mode;
                char[] temp = new char[length];
                System.arraycopy(decryptedChars, 0, temp, 0, length);
                System.arraycopy(temp, 0, decryptedChars, length - DecodeState.mode, DecodeState.mode);
                System.arraycopy(temp, DecodeState.mode, decryptedChars, 0, length - DecodeState.mode);
            }
            // Reversal runs after the rotation, so swapping these two steps would give a different
            // string.
            if (reverse) {
                char[] temp = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    temp[DecodeState.index] = decryptedChars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                decryptedChars = temp;
            }
            return new String(decryptedChars);
        }
    }

    static {
        // This value is subtracted from every decoded character.
        AdSettings.charOffset = 78;
    }

}
