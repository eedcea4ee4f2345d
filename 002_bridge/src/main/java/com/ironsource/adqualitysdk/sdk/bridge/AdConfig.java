/*
 * Builds one configuration entry from a JSONObject: the name comes from the constructor argument,
 * while a label, an enabled flag, a tag list, a provider list, a per-key flags map and a units map
 * are read from the JSON. Each JSON key is produced at run time by decryptString. A null list or
 * map result is replaced by a new empty collection, so the four collection getters never return
 * null. decryptString keeps its cursor and running characters in static GlobalState fields, so it
 * runs only while holding GlobalState.sharedLock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig {

    private String name;
    private String label;
    private boolean enabled;
    private List<String> tags;
    private List<ProviderConfig> providers;
    private Map<String, AdFlags> providerMap;
    private Map<String, BridgeFunction> units;
    private static int keyBase;
    private static int keyOffset;
    private static int charKey;
    private static byte[] byteData;
    private static short[] shortData;

    public AdConfig(String id, String name, JSONObject json) {
        // The name is taken from the argument, not from the JSON; id is used only by the unit
        // transform further down.
        this.name = StringCache.intern(name);

        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The key arguments combine constants with platform calls, and sign tests such as cpuTime
        // < 0 ? -1 : cpuTime == 0 ? 0 : 1 reduce a value to -1, 0 or 1 before it is added.
        this.label = StringCache.intern(json.optString(decryptString((short) (ViewConfiguration.getEdgeSlop() >> 16), -2070881192 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), -1763957816 + ExpandableListView.getPackedPositionGroup(0L), (byte) (23 + (ViewConfiguration.getEdgeSlop() >> 16)), -64 - TextUtils.indexOf("", '0', 0, 0)).intern()));

        float minVolume = AudioTrack.getMinVolume();
        // optBoolean yields false when the key is absent or its value cannot be read as a boolean.
        this.enabled = json.optBoolean(decryptString((short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -2070881186 - View.getDefaultSize(0, 0), -1763957835 - TextUtils.indexOf("", '0', 0, 0), (byte) (45 - TextUtils.indexOf("", "", 0)), -63 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());

        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        cpuTime = android.os.Process.getElapsedCpuTime();
        // orEmptyList turns a null result from JsonUtils.toList into a new empty list, so later
        // code can iterate tags without a null check.
        this.tags = orEmptyList(JsonUtils.toList(json.optJSONArray(decryptString((short) (ViewConfiguration.getScrollDefaultDelay() >> 16), -2070881178 + (ViewConfiguration.getJumpTapTimeout() >> 16), -1763957823 + (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), (byte) (51 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), -63 - KeyEvent.keyCodeFromString("")).intern()), new AdConfigTagTransform()));

        zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        float complexValue = TypedValue.complexToFloat(0);
        cpuTime = android.os.Process.getElapsedCpuTime();
        this.providers = orEmptyList(JsonUtils.toList(json.optJSONArray(decryptString((short) Drawable.resolveOpacity(0, 0), -2070881170 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), -1763957816 - TextUtils.indexOf("", ""), (byte) (-116 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)), -64 + (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)).intern()), new AdConfigProviderTransform()));

        minVolume = AudioTrack.getMinVolume();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        this.providerMap = orEmptyMap(JsonUtils.toMap(json.optJSONObject(decryptString((short) (android.os.Process.getThreadPriority(0) + 20 >> 6), -2070881166 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), -1763957830 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (-48 - (android.os.Process.myPid() >> 22)), -63 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern()), new AdConfigFlagsTransform()));

        // Only the unit transform receives the constructor's id; every other transform is built
        // without arguments.
        this.units = orEmptyMap(JsonUtils.toMap(json.optJSONObject(decryptString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16), -2070881161 - TextUtils.lastIndexOf("", '0'), -1763957822 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (-109 + (ViewConfiguration.getLongPressTimeout() >> 16)), -63 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()), new AdConfigUnitTransform(id)));
    }

    /**
     * A non-null argument is returned as the same instance, so the field and the caller share one
     * list.
     */
    private static <T> List<T> orEmptyList(List<T> list) {
        return list != null ? list : new ArrayList<T>();
    }

    private static <K, V> Map<K, V> orEmptyMap(Map<K, V> map) {
        return map != null ? map : new HashMap<K, V>();
    }


    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * The collection getters return the stored instances, so changes a caller makes are seen by
     * this object.
     */
    public final List<String> getTags() {
        return this.tags;
    }

    public final Map<String, BridgeFunction> getUnits() {
        return this.units;
    }

    public final List<ProviderConfig> getProviders() {
        return this.providers;
    }

    public final Map<String, AdFlags> getProviderMap() {
        return this.providerMap;
    }


    // Decodes an obfuscated key from the packed data, walking the array backwards
    private static String decryptString(short shift, int index, int firstChar, byte mask, int length) {
        // The loop state lives in static GlobalState fields, so without this lock two threads
        // decoding at once would overwrite each other's cursor and characters.
        synchronized (GlobalState.sharedLock) {
            StringBuilder sb = new StringBuilder();
            // keyOffset is 62, so a length of -63 gives count -1 and switches to reading the
            // length from the data.
            int count = length + keyOffset;
            // A length of -1 means the real length is stored in the data itself
            boolean lengthInData = count == -1;
            if (lengthInData) {
                if (byteData != null) {
                    // Adding keyBase turns the large negative index into an array position, e.g.
                    // -2070881186 + 2070881191 = 5.
                    count = (byte) (byteData[index + keyBase] + keyOffset);
                } else {
                    count = (short) (shortData[index + keyBase] + keyOffset);
                }
            }
            // A count of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                // The cursor starts at the slot for the last character and moves backward; the
                // extra 1 skips the slot holding the length when the length came from the data.
                GlobalState.sharedCounter = index + count - 2 + keyBase + (lengthInData ? 1 : 0);
                GlobalState.sharedByte = mask;
                // The first character is not read from the data; it is firstChar + charKey.
                GlobalState.sharedCharA = (char) (firstChar + charKey);
                sb.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                GlobalState.sharedIndex = 1;
                while (GlobalState.sharedIndex < count) {
                    if (byteData != null) {
                        byte value = byteData[GlobalState.sharedCounter--];
                        // Each character is the previous one plus ((value + shift) as a byte XOR
                        // mask), so one wrong byte shifts every character after it.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (value + shift) ^ GlobalState.sharedByte));
                    } else {
                        short value = shortData[GlobalState.sharedCounter--];
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (value + shift) ^ GlobalState.sharedByte));
                    }
                    sb.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                    GlobalState.sharedIndex++;
                }
            }
            return sb.toString();
        }
    }
    static {
        // These constants are used by decryptString to turn the caller's index, length and first
        // character into positions, counts and character codes.
        AdConfig.keyBase = 2070881191;
        AdConfig.keyOffset = 62;
        AdConfig.charKey = 1763957931;
        AdConfig.byteData = new byte[]{};
    }

}
