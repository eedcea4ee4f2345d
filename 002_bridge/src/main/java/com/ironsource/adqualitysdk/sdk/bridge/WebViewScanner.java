/*
 * Finds WebViews in the current activity's view tree and attaches a WebViewSession to each one the
 * configuration selects. Session events are forwarded to the scanner's handle methods. A Config
 * parsed from JSON holds the selection rules and tracking switches. Construction registers with
 * ViewTracker so that every reported view gets one shared layout listener. A layout change calls
 * scanForWebViews, which submits a WebViewScanner$4 task; that task collects candidates into
 * foundViews and passes a copy to scanViewList and findWebViews. Weakly keyed maps record which
 * views already carry the listener or a session, and stop undoes the listener registrations.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewScanner extends BaseTracker {
    /**
     * Replaced as a whole by applyConfig. Readers fetch it anew on each scan, so a new config
     * applies from the next scan on.
     */
    Config config = new Config();
    private ViewFilter checker;
    /**
     * Scratch list shared by scans. Each WebViewScanner$4 run clears it, fills it and copies it,
     * so it only ever holds the latest scan's candidates.
     */
    final List<View> foundViews = new ArrayList();
    /**
     * A single WebViewScanner$1 added to every view that ViewTracker reports. The same reference
     * is needed to remove it again.
     */
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Views that currently carry layoutListener. The weak keys let discarded views be collected
     * without stop ever seeing them.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap();
    private ViewListener viewAttachListener;
    /**
     * Loaded on the first scan from the config's class name and kept from then on. applyConfig
     * does not reset it.
     */
    Class webViewClass;
    /**
     * The session attached to each selected WebView. It is weakly keyed, so the entry goes away
     * together with the WebView.
     */
    private final Map<WebView, WebViewTracker> watchedWebViews = new WeakHashMap();
    /**
     * Marks views that have already been handled, whether given a session or reported through
     * handleDetails. Later scans skip them, or repeat the report only when rescanOnChange is set.
     */
    private final Map<View, WebViewScanner> viewScanners = new WeakHashMap();

    private static String placeholder() {
        int i = opCounter + 57;
        opIndex = i % 128;
        String value = null;
        if (i % 2 != 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        return value;
    }

    private static char[] cipherChars = new char[0];
    private static long cipherKey = -7660727531713955857L;
    static int opIndex = 0;
    static int opCounter = 1;

    // Decodes an obfuscated string constant from cipherChars.
    private static String decodeChars(int offset, char mul, int count) {
        int start = offset;
        char mask = mul;
        int length = count;
        // The loop position is a shared static, so the decode runs under SharedState.lock. Each
        // output char is cipherChars[start + position] XORed with position times cipherKey and
        // with mask, then narrowed to 16 bits. start plus count must stay within cipherChars.
        synchronized (SharedState.lock) {
            char[] temp = new char[length];
            SharedState.counter = 0;
            while (SharedState.counter < length) {
                temp[SharedState.counter] = (char) ((int) ((long) cipherChars[start + SharedState.counter] ^ (SharedState.counter * cipherKey) ^ ((long) mask)));
                SharedState.counter++;
            }
            return new String(temp);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    /**
     * Selection rules and tracking switches for one scanner. The JSON constructor fills the fields
     * once. The no-argument constructor keeps the defaults: null strings, false flags and empty
     * lists. The scanner reads the values through the static access methods.
     */
    public final class Config {
        private String className;
        /**
         * The four list fields start empty, and their setters only ever store a non-null list.
         * Readers can therefore call isEmpty or contains without a null check.
         */
        private List<String> excludeClasses = new ArrayList();
        private String excludeNames;
        private List<String> ancestors = new ArrayList();
        private String packagePrefix;
        private boolean rescanOnChange;
        private String resourceId;
        boolean trackAll;
        private boolean trackClicks;
        private boolean trackFocus;
        private boolean trackHidden;
        private boolean trackScrolls;
        private boolean trackTouches;
        boolean matchSubclasses;
        List<Integer> includeIds = new ArrayList();
        List<String> includeClasses = new ArrayList();
        private static int[] offsetTable = new int[0];
        private static int offsetKey = 129;
        static int configIndex = 0;
        static int configCounter = 1;

        public Config() {
        }

        /**
         * Each value is read with optString, optBoolean or optJSONArray, so a missing key yields
         * the library default instead of an exception. The key names come from the two decode
         * helpers, whose numeric arguments are derived from platform calls.
         */
        public Config(JSONObject json) {
            int nameLength = 15 + Color.blue(0);
            float distance = PointF.length(0.0F, 0.0F);
            setClassName(json.optString(decodeString(nameLength, "", 13 + (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1), 229 + MotionEvent.axisFromString(""), false).intern()));
            setPackagePrefix(json.optString(decodeString(13 - (KeyEvent.getMaxKeyCode() >> 16), "", 1 + TextUtils.getTrimmedLength(""), 228 - Color.argb(0, 0, 0, 0), true).intern()));
            setResourceId(json.optString(decodeIntString(new int[]{}, 10 - View.resolveSizeAndState(0, 0, 0)).intern()));
            int[] clicksKey = {};
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            setTrackClicks(json.optBoolean(decodeIntString(clicksKey, 17 + (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)).intern()));
            json.optBoolean(decodeIntString(new int[]{}, 18 + (ViewConfiguration.getScrollBarSize() >> 8)).intern());
            setExcludeNames(json.optString(decodeIntString(new int[]{}, 9 - KeyEvent.normalizeMetaState(0)).intern()));
            setTrackScrolls(json.optBoolean(decodeIntString(new int[]{}, 58 - AndroidCharacter.getMirror('0')).intern()));
            setRescanOnChange(json.optBoolean(decodeIntString(new int[]{}, 18 + KeyEvent.normalizeMetaState(0)).intern()));
            setTrackAll(json.optBoolean(decodeIntString(new int[]{}, 9 + (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()));
            int[] touchesKey = {};
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The second argument turns touch tracking on when the key is absent; matchSubclasses
            // below is read the same way.
            setTrackTouches(json.optBoolean(decodeIntString(touchesKey, 12 + (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)).intern(), true));
            setTrackHidden(json.optBoolean(decodeIntString(new int[]{}, 11 + TextUtils.lastIndexOf("", '0')).intern()));
            int focusLength = 27 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            long packedChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
            setTrackFocus(json.optBoolean(decodeString(focusLength, "", 11 - (packedChild2 < 0L ? -1 : packedChild2 == 0L ? 0 : 1), 231 - ImageFormat.getBitsPerPixel(0), true).intern()));
            setMatchSubclasses(json.optBoolean(decodeIntString(new int[]{}, 24 - (android.os.Process.myPid() >> 22)).intern(), true));
            int idsLength = 7 - ExpandableListView.getPackedPositionGroup(0L);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The id, class and ancestor arrays go through JsonUtils.toList. When that yields
            // null, the setter keeps the existing empty list.
            setIncludeIds(JsonUtils.toList(json.optJSONArray(decodeString(idsLength, "", scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, 233 - (ViewConfiguration.getEdgeSlop() >> 16), true).intern())));
            setExcludeClasses(JsonUtils.toList(json.optJSONArray(decodeIntString(new int[]{}, 19 + TextUtils.lastIndexOf("", '0', 0, 0)).intern())));
            setIncludeClasses(JsonUtils.toList(json.optJSONArray(decodeString(13 + (ViewConfiguration.getJumpTapTimeout() >> 16), "", 2 + Color.argb(0, 0, 0, 0), 234 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), true).intern())));
            setAncestors(JsonUtils.toList(json.optJSONArray(decodeIntString(new int[]{}, 12 - ImageFormat.getBitsPerPixel(0)).intern())));
        }

        /**
         * Every setter stores its value and returns this so calls can be chained.
         */
        private Config setClassName(String value) {
            int i = configCounter + 71;
            configIndex = i % 128;
            if (i % 2 != 0) {
            }
            this.className = value;
            int r0 = configCounter + 5;
            configIndex = r0 % 128;
            if (r0 % 2 != 0) {
            }
            return this;
        }

        private Config setPackagePrefix(String value) {
            int r0 = configIndex + 65;
            configCounter = r0 % 128;
            this.packagePrefix = value;
            if (r0 % 2 == 0) {
                ((Config) null).baseHashCode();
            }
            return this;
        }

        private Config setResourceId(String value) {
            int r0 = configCounter + 5;
            configIndex = r0 % 128;
            if (r0 % 2 != 0) {
            }
            this.resourceId = value;
            int i = configCounter + 123;
            configIndex = i % 128;
            if (i % 2 != 0) {
            }
            return this;
        }

        private Config setTrackClicks(boolean value) {
            int r1 = configCounter + 123;
            configIndex = r1 % 128;
            this.trackClicks = value;
            if (r1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private Config setExcludeNames(String value) {
            int r0 = configCounter + 123;
            configIndex = r0 % 128;
            this.excludeNames = value;
            if (r0 % 2 != 0) {
                int zero = 37 / 0;
            }
            int i = configCounter + 115;
            configIndex = i % 128;
            if (i % 2 != 0) {
            }
            return this;
        }

        private Config setTrackScrolls(boolean value) {
            int i = configCounter + 115;
            configIndex = i % 128;
            if (i % 2 != 0) {
            }
            this.trackScrolls = value;
            int i2 = configIndex + 125;
            configCounter = i2 % 128;
            return this;
        }

        private Config setRescanOnChange(boolean value) {
            int i = configIndex + 95;
            configCounter = i % 128;
            if (i % 2 != 0) {
            }
            this.rescanOnChange = value;
            int i2 = configIndex + 21;
            configCounter = i2 % 128;
            return this;
        }

        private Config setTrackAll(boolean value) {
            int i = configCounter + 41;
            configIndex = i % 128;
            if (i % 2 != 0) {
            }
            this.trackAll = value;
            int r0 = configCounter + 117;
            configIndex = r0 % 128;
            if (r0 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private Config setTrackTouches(boolean value) {
            int r1 = configCounter + 59;
            configIndex = r1 % 128;
            this.trackTouches = value;
            if (r1 % 2 != 0) {
                int zero = 54 / 0;
            }
            return this;
        }

        private Config setTrackHidden(boolean value) {
            int i = configIndex + 53;
            configCounter = i % 128;
            if (i % 2 != 0) {
            }
            this.trackHidden = value;
            int i2 = configCounter + 35;
            configIndex = i2 % 128;
            if (i2 % 2 != 0) {
            }
            return this;
        }

        private Config setTrackFocus(boolean value) {
            int i = configIndex + 27;
            configCounter = i % 128;
            this.trackFocus = value;
            if (i % 2 == 0) {
                int zero = 47 / 0;
            }
            int i2 = configIndex + 81;
            configCounter = i2 % 128;
            if (i2 % 2 != 0) {
            }
            return this;
        }

        private Config setMatchSubclasses(boolean value) {
            int i = configIndex + 31;
            configCounter = i % 128;
            if (i % 2 == 0) {
            }
            this.matchSubclasses = value;
            int i2 = configIndex + 111;
            configCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((Config) null).baseHashCode();
            }
            return this;
        }

        private Config setIncludeIds(List<Integer> value) {
            int i = configCounter + 41;
            configIndex = i % 128;
            if (i % 2 != 0) {
                ((Config) null).baseHashCode();
            }
            // A null list leaves includeIds as it was, an empty list rather than null.
            if (value == null) {
                return this;
            }
            this.includeIds = value;
            int i2 = configIndex + 1;
            configCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 5 >>> 5;
            }
            return this;
        }

        private Config setExcludeClasses(List<String> value) {
            if (value != null) {
                int i = configIndex + 73;
                configCounter = i % 128;
                this.excludeClasses = value;
                int i2 = configIndex + 73;
                configCounter = i2 % 128;
            }
            return this;
        }

        private Config setIncludeClasses(List<String> list) {
            int r1 = configIndex + 29;
            configCounter = r1 % 128;
            if (r1 % 2 == 0) {
                ((Config) null).baseHashCode();
            }
            if (list == null) {
                return this;
            }
            this.includeClasses = list;
            int i = configIndex + 23;
            configCounter = i % 128;
            if (i % 2 == 0) {
                int i2 = 4 + 2;
            }
            return this;
        }

        private Config setAncestors(List<String> list) {
            if (list != null) {
                int i = configIndex + 55;
                configCounter = i % 128;
                this.ancestors = list;
                int i2 = configCounter + 79;
                configIndex = i2 % 128;
            }
            return this;
        }

        /**
         * Static accessors that give the scanner and its helpers read access to the private
         * fields. access$000 returns className, access$100 excludeClasses, access$200 trackAll,
         * access$300 includeIds, access$400 includeClasses, access$500 matchSubclasses, access$600
         * trackScrolls and access$700 rescanOnChange.
         */
        static String access$000(Config source) {
            int i = configIndex + 103;
            configCounter = i % 128;
            String value = source.className;
            int i2 = configCounter + 3;
            configIndex = i2 % 128;
            return value;
        }

        static List access$100(Config source) {
            int i = configIndex + 67;
            configCounter = i % 128;
            List value = source.excludeClasses;
            int i2 = configIndex + 35;
            configCounter = i2 % 128;
            return value;
        }

        static boolean access$200(Config source) {
            int i = configCounter + 3;
            configIndex = i % 128;
            boolean value = source.trackAll;
            int i2 = configCounter + 83;
            configIndex = i2 % 128;
            if (i2 % 2 != 0) {
                int zero = 97 / 0;
            }
            return value;
        }

        static List access$300(Config source) {
            int i = configIndex + 23;
            configCounter = i % 128;
            List value = source.includeIds;
            int i2 = configIndex + 123;
            configCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((Config) null).baseHashCode();
            }
            return value;
        }

        static List access$400(Config source) {
            int i = configCounter + 85;
            configIndex = i % 128;
            List value = source.includeClasses;
            if (i % 2 != 0) {
                int zero = 68 / 0;
            }
            int i2 = configCounter + 117;
            configIndex = i2 % 128;
            return value;
        }

        static boolean access$500(Config source) {
            int i = configCounter + 61;
            configIndex = i % 128;
            boolean value = source.matchSubclasses;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i2 = configCounter + 105;
            configIndex = i2 % 128;
            return value;
        }

        static boolean access$600(Config source) {
            int i = configIndex + 95;
            configCounter = i % 128;
            boolean value = source.trackScrolls;
            int i2 = configIndex + 1;
            configCounter = i2 % 128;
            if (i2 % 2 == 0) {
                int zero = 21 / 0;
            }
            return value;
        }

        static boolean access$700(Config source) {
            int i = configIndex + 47;
            configCounter = i % 128;
            boolean value = source.rescanOnChange;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return value;
        }

        /**
         * Continuing the mapping: access$800 returns packagePrefix, access$900 resourceId,
         * access$1000 excludeNames, access$1100 trackTouches, access$1200 trackFocus, access$1300
         * trackClicks, access$1400 trackHidden and access$1500 ancestors.
         */
        static String access$800(Config source) {
            int i = configIndex + 59;
            configCounter = i % 128;
            String value = source.packagePrefix;
            if (i % 2 == 0) {
                int zero = 15 / 0;
            }
            return value;
        }

        static String access$900(Config source) {
            int i = configCounter + 1;
            configIndex = i % 128;
            String value = source.resourceId;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return value;
        }

        static String access$1000(Config source) {
            int i = configIndex + 43;
            configCounter = i % 128;
            String value = source.excludeNames;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int i2 = configCounter + 43;
            configIndex = i2 % 128;
            if (i2 % 2 != 0) {
                int zero = 5 / 0;
            }
            return value;
        }

        static boolean access$1100(Config source) {
            int i = configCounter + 19;
            configIndex = i % 128;
            boolean value = source.trackTouches;
            int i2 = configCounter + 49;
            configIndex = i2 % 128;
            return value;
        }

        static boolean access$1200(Config source) {
            int i = configCounter + 105;
            configIndex = i % 128;
            boolean value = source.trackFocus;
            int i2 = configIndex + 123;
            configCounter = i2 % 128;
            return value;
        }

        static boolean access$1300(Config source) {
            int i = configCounter + 95;
            configIndex = i % 128;
            boolean value = source.trackClicks;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int i2 = configIndex + 103;
            configCounter = i2 % 128;
            return value;
        }

        static boolean access$1400(Config source) {
            int i = configCounter + 69;
            configIndex = i % 128;
            boolean value = source.trackHidden;
            if (i % 2 != 0) {
                int zero = 49 / 0;
            }
            int i2 = configIndex + 9;
            configCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((Config) null).baseHashCode();
            }
            return value;
        }

        static List access$1500(Config source) {
            int i = configIndex + 101;
            configCounter = i % 128;
            List value = source.ancestors;
            if (i % 2 == 0) {
                int zero = 87 / 0;
            }
            return value;
        }

        // Decodes an obfuscated string constant given as packed int blocks.
        private static String decodeIntString(int[] key, int size) {
            int[] bits = key;
            int len = size;
            // The input is consumed in pairs of ints, so key must have even length. Each pair
            // yields four chars, giving twice key.length chars before the cut to size. The running
            // state lives in ArrayUtil's shared seeds, hence the lock.
            synchronized (ArrayUtil.lock) {
                char[] temp = new char[4];
                char[] result = new char[(bits.length << 1)];
                // The table is cloned so the in-place reversals below leave offsetTable untouched.
                // The rounds read entries 0 to 17, so the table needs at least 18 entries.
                int[] keys = (int[]) offsetTable.clone();
                ArrayUtil.seedA = 0;
                while (ArrayUtil.seedA < bits.length) {
                    temp[0] = (char) (bits[ArrayUtil.seedA] >> 16);
                    temp[1] = (char) bits[ArrayUtil.seedA];
                    temp[2] = (char) (bits[ArrayUtil.seedA + 1] >> 16);
                    temp[3] = (char) bits[ArrayUtil.seedA + 1];
                    // Each pair is split into its high and low 16-bit halves and rebuilt into two
                    // 32-bit halves, seedB and seedC.
                    ArrayUtil.seedB = (temp[0] << 16) + temp[1];
                    ArrayUtil.seedC = (temp[2] << 16) + temp[3];
                    // The key array is reversed before the rounds and reversed back after them.
                    // Every block therefore sees the same reversed order, and keys is restored
                    // between blocks.
                    ArrayUtil.reverse(keys);
                    int i = 0;
                    // Sixteen rounds, each of which XORs seedB with the round key, mixes it
                    // through lookupMix into seedC, then swaps the two halves.
                    while (i < 16) {
                        ArrayUtil.seedB ^= keys[i];
                        ArrayUtil.seedC ^= ArrayUtil.lookupMix(ArrayUtil.seedB);
                        int temp0 = ArrayUtil.seedB;
                        ArrayUtil.seedB = ArrayUtil.seedC;
                        ArrayUtil.seedC = temp0;
                        i++;
                    }
                    // This swap cancels the last round's swap. Then seedC is XORed with keys[16]
                    // and seedB with keys[17].
                    int temp02 = ArrayUtil.seedB;
                    ArrayUtil.seedB = ArrayUtil.seedC;
                    ArrayUtil.seedC = temp02;
                    ArrayUtil.seedC ^= keys[16];
                    ArrayUtil.seedB ^= keys[17];
                    int[] resultBlock = {ArrayUtil.seedB, ArrayUtil.seedC};
                    temp[0] = (char) (ArrayUtil.seedB >>> 16);
                    temp[1] = (char) ArrayUtil.seedB;
                    temp[2] = (char) (ArrayUtil.seedC >>> 16);
                    temp[3] = (char) ArrayUtil.seedC;
                    ArrayUtil.reverse(keys);
                    // Output position is twice the pair's starting index. For example, the pair
                    // starting at seedA 2 writes result indices 4 to 7.
                    result[ArrayUtil.seedA << 1] = temp[0];
                    result[(ArrayUtil.seedA << 1) + 1] = temp[1];
                    result[(ArrayUtil.seedA << 1) + 2] = temp[2];
                    result[(ArrayUtil.seedA << 1) + 3] = temp[3];
                    ArrayUtil.seedA += 2;
                }
                // Only the first len chars are returned, so len must not exceed twice the key
                // length.
                return new String(result, 0, len);
            }
        }

        // Decodes an obfuscated string constant by shifting, rotating and optionally reversing its chars.
        private static String decodeString(int length, String source, int rotation, int offset, boolean reverse) {
            char[] chars = source != null ? source.toCharArray() : null;
            // Each output char is the source char plus offset minus offsetKey, so source must hold
            // at least length chars. The shared loop index is why this runs under
            // DecodeState.lock.
            synchronized (DecodeState.lock) {
                int count = length;
                char[] result = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < count) {
                    DecodeState.base = chars[DecodeState.index];
                    result[DecodeState.index] = (char) (offset + DecodeState.base);
                    result[DecodeState.index] -= offsetKey;
                    DecodeState.index++;
                }
                // A positive rotation moves the first rotation chars to the end. With length 5 and
                // rotation 2, abcde becomes cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    DecodeState.mode = rotation;
                    char[] temp = new char[count];
                    System.arraycopy(result, 0, temp, 0, count);
                    System.arraycopy(temp, 0, result, count - DecodeState.mode, DecodeState.mode);
                    System.arraycopy(temp, DecodeState.mode, result, 0, count - DecodeState.mode);
                }
                // Reversal is applied last, after the rotation.
                if (reverse) {
                    char[] temp2 = new char[count];
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        temp2[DecodeState.index] = result[count - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    result = temp2;
                }
                return new String(result);
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * applyConfig runs first so that config and checker are set before any registered listener can
     * trigger a scan.
     */
    WebViewScanner(JSONObject json, ViewFilter checker) {
        applyConfig(json, checker);
        registerListeners();
    }

    /**
     * Replaces the rules and the view filter for later scans. Sessions already attached and the
     * cached webViewClass are kept.
     */
    final void applyConfig(JSONObject json, ViewFilter checker2) {
        this.config = new Config(json);
        this.checker = checker2;
        int i = opCounter + 57;
        opIndex = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * A non-null view limits the search to that view's subtree through findViewsInView. A null
     * view searches the whole activity through findViews. Matches are appended to list3, which the
     * caller clears beforehand.
     */
    static <E extends View> void collectViews(Activity activity, View view, Class<E> cls, boolean includeAll, List<Integer> list, List<String> list2, List<E> list3) {
        int i = opIndex + 123;
        opCounter = i % 128;
        if (i % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        if (view != null) {
            ViewTreeSearch.findViewsInView(view, cls, false, includeAll, list, list2, list3);
            return;
        }
        ViewTreeSearch.findViews(activity, cls, includeAll, list, list2, list3);
        int i2 = opIndex + 37;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The first ViewListener callback adds the shared layoutListener to a view and records it in
     * layoutListeners. The second callback removes both. From then on, each layout change of a
     * recorded view starts a scan rooted at that view.
     */
    private void registerListeners() {
        this.layoutListener = new WebViewScanner$1(this);
        this.viewAttachListener = new ViewListener() {
            @Override
            public final void getLabel(View view) {
                view.addOnLayoutChangeListener(WebViewScanner.access$000(WebViewScanner.this));
                WebViewScanner.access$100(WebViewScanner.this).put(view, WebViewScanner.access$000(WebViewScanner.this));
            }

            @Override
            public final void removeListener(View view) {
                view.removeOnLayoutChangeListener(WebViewScanner.access$000(WebViewScanner.this));
                WebViewScanner.access$100(WebViewScanner.this).remove(view);
            }
        };
        ViewTracker.getInstance().addListener(this.viewAttachListener);
        int i = opCounter + 105;
        opIndex = i % 128;
        if (i % 2 != 0) {
        }
    }

    final void stop() {
        bind(null);
        ViewTracker.getInstance().removeListener(this.viewAttachListener);
        // The keys are copied before clearing so the listener can still be removed from each view
        // once the map is empty.
        Set<View> set = new HashSet<>(this.layoutListeners.keySet());
        this.layoutListeners.clear();
        for (View view : set) {
            int i = opCounter + 87;
            opIndex = i % 128;
            if (i % 2 != 0) {
            }
            view.removeOnLayoutChangeListener(this.layoutListener);
        }
        int i2 = opIndex + 103;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
    }

    public final void scanForWebViews(View root) {
        try {
            if (this.webViewClass == null) {
                int i = opCounter + 45;
                opIndex = i % 128;
                if (i % 2 != 0) {
                }
                // A Class.forName failure lands in the catch below and is logged. webViewClass
                // then stays null, so the next scan tries again.
                this.webViewClass = Class.forName(Config.access$000(this.config));
            }
            Activity activity = ActivityLifecycleRegistry.getInstance().getActivity();
            // Without a current activity there is nothing to search, so the scan stops here.
            if (activity == null) {
                return;
            }
            // A root is skipped when its activity's class name is in a non-empty excludeClasses
            // list. An empty list excludes nothing.
            if (!Config.access$100(this.config).isEmpty()) {
                int i2 = opIndex + 75;
                opCounter = i2 % 128;
                Activity rootActivity = ViewTreeSearch.getActivity(root);
                if (i2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                if (rootActivity != null && Config.access$100(this.config).contains(rootActivity.getClass().getName())) {
                    int i3 = opCounter + 95;
                    opIndex = i3 % 128;
                    if (i3 % 2 != 0) {
                    }
                    return;
                }
            }
            // The tree walk and session setup run later in a WebViewScanner$4 submitted to
            // TaskRunner, not in this call.
            TaskRunner.submit(new WebViewScanner$4(this, activity, root));
        } catch (Throwable throwable) {
            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Any Throwable from the steps above is logged instead of thrown. The logged text
            // includes the configured class name and the error's localized message.
            Logger.log(decodeChars(-1 + (threadTimeMillis < -1L ? -1 : (threadTimeMillis == -1L ? 0 : 1)), (char) (3158 + TextUtils.indexOf("", "", 0, 0)), 14 + TextUtils.indexOf("", "")).intern(), decodeChars(13 - ImageFormat.getBitsPerPixel(0), (char) (56020 + TextUtils.lastIndexOf("", '0', 0, 0)), 20 - TextUtils.indexOf("", "")).intern() + Config.access$000(this.config) + decodeChars(34 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 4 + TextUtils.lastIndexOf("", '0')).intern() + throwable.getLocalizedMessage());
        }
    }

    /**
     * Handles each collected view in list order with the config that is current when the batch
     * runs.
     */
    private void scanViewList(List<View> viewList) {
        int i = opIndex + 71;
        opCounter = i % 128;
        if (i % 2 != 0) {
        }
        int i2 = 0;
        while (true) {
            if (i2 >= viewList.size()) {
                int i3 = opIndex + 33;
                opCounter = i3 % 128;
                if (i3 % 2 == 0) {
                }
                return;
            }
            findWebViews(viewList.get(i2), this.config);
            i2++;
        }
    }

    /**
     * Views rejected by shouldTrack are ignored. With trackScrolls set, the view itself is
     * reported through handleDetails instead of being searched. That happens the first time, when
     * it is also registered in viewScanners, and on later scans only if rescanOnChange is set.
     */
    private void findWebViews(View view, Config cfg) {
        if (shouldTrack(view)) {
            if (Config.access$600(cfg)) {
                if (this.viewScanners.get(view) == null) {
                    this.viewScanners.put(view, this);
                    handleDetails(new JSONObject(), view, null);
                    int i = opCounter + 87;
                    opIndex = i % 128;
                    return;
                }
                if (Config.access$700(cfg)) {
                    handleDetails(new JSONObject(), view, null);
                }
                return;
            }
            // Otherwise the WebViews under the view are collected using trackAll, includeIds and
            // includeClasses, and the view itself is added when it is a WebView.
            List<WebView> webViews = new ArrayList<>();
            ViewTreeSearch.findViewsInView(view, WebView.class, false, Config.access$200(cfg), Config.access$300(cfg), Config.access$400(cfg), webViews);
            if (view instanceof WebView) {
                int i = opIndex + 99;
                opCounter = i % 128;
                webViews.add((WebView) view);
                if (i % 2 == 0) {
                    ((WebViewScanner) null).baseHashCode();
                }
            }
            Iterator<WebView> iterator = webViews.iterator();
            while (iterator.hasNext()) {
                int i = opCounter + 43;
                opIndex = i % 128;
                WebView webView = iterator.next();
                if (i % 2 != 0) {
                    Object existing = this.viewScanners.get(webView);
                    int length = ((Object[]) null).length;
                    if (existing != null) {
                        continue;
                    }
                } else if (this.viewScanners.get(webView) != null) {
                    continue;
                }
                // Only WebViews whose class name begins with packagePrefix get a session. Ones
                // already in viewScanners were skipped above, so each WebView is set up at most
                // once per scanner.
                if (webView.getClass().getName().startsWith(Config.access$800(cfg))) {
                    WebViewSession session = new WebViewSession();
                    this.watchedWebViews.put(webView, session);
                    String resourceId = Config.access$900(cfg);
                    List<String> excludedNames;
                    // excludeNames is one string split on a decoded delimiter into a list. When it
                    // is empty, null is passed instead.
                    if (TextUtils.isEmpty(Config.access$1000(cfg))) {
                        excludedNames = null;
                    } else {
                        String names = Config.access$1000(cfg);
                        int start = 38 + TextUtils.lastIndexOf("", '0');
                        char mask = (char) (48840 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        float zero = TypedValue.complexToFloat(0);
                        excludedNames = Arrays.asList(names.split(decodeChars(start, mask, 1 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1)).intern()));
                    }
                    // Argument order is resourceId, the excluded names, then trackTouches,
                    // trackFocus, trackClicks and trackHidden.
                    session.configure(resourceId, excludedNames, Config.access$1100(cfg), Config.access$1200(cfg), Config.access$1300(cfg), Config.access$1400(cfg));
                    session.setCallback(createCallback());
                    session.attach(webView);
                    // The session id is the hex form of the WebView's hashCode; a hashCode of 255
                    // gives ff.
                    session.setId(Integer.toHexString(webView.hashCode()));
                    this.viewScanners.put(webView, this);
                }
            }
        }
        int i = opIndex + 109;
        opCounter = i % 128;
        if (i % 2 == 0) {
        }
    }

    /**
     * Each callback casts its target to WebView and its context to Activity, then forwards to the
     * matching handle method on this scanner. A target or context of another type fails with
     * ClassCastException.
     */
    private AdCallback<WebView, Activity> createCallback() {
        AdEvents.Listener callback = new AdEvents.Listener() {
            @Override
            public final void onEvent(JSONObject json, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleEvent(json, webView, activity);
            }

            @Override
            public final void onDetailsData(JSONObject json, Object target, Object data, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleDetailsData(json, webView, data, activity);
            }

            @Override
            public final void onAction(JSONObject json, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleAction(json, webView, activity);
            }

            @Override
            public final void onState(JSONObject json, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleState(json, webView, activity);
            }

            @Override
            public final void onEventData(JSONObject json, Object target, Object data, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleEventData(json, webView, data, activity);
            }

            @Override
            public final void onStateData(JSONObject json, Object target, Object data, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleStateData(json, webView, data, activity);
            }

            @Override
            public final void onContent(JSONObject json, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleContent(json, webView, activity);
            }

            @Override
            public final void onDetails(JSONObject json, Object target, Object context) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) context;
                WebViewScanner.this.handleDetails(json, webView, activity);
            }
        };
        int i = opIndex + 61;
        opCounter = i % 128;
        if (i % 2 == 0) {
        }
        return callback;
    }

    /**
     * Without a ViewFilter, every view qualifies. With one, the view's package must match the
     * ancestors list and the filter must accept the view.
     */
    private boolean shouldTrack(View view) {
        if (this.checker == null) {
            return true;
        }
        if (matchesPackage(view, Config.access$1500(this.config)) && this.checker.accepts(view)) {
            int i = opIndex + 51;
            opCounter = i % 128;
            return i % 2 != 0;
        }
        int i2 = opIndex + 63;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        return false;
    }

    /**
     * A null or empty list accepts every view. Otherwise each entry is shortened by
     * truncatePackage, and the view's package name must start with one of the results. Entries
     * that shorten to nothing are skipped, and the result is false when no entry matches.
     */
    private static boolean matchesPackage(View view, List<String> list) {
        int i = opIndex + 103;
        opCounter = i % 128;
        if (i % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        if (list == null) {
            return true;
        }
        if (list.isEmpty()) {
            return true;
        }
        String name = view.getClass().getPackage().getName();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String truncatePackage = truncatePackage(it.next());
            if (TextUtils.isEmpty(truncatePackage) || !name.startsWith(truncatePackage)) {
            } else {
                int i2 = opIndex + 29;
                opCounter = i2 % 128;
                return !(i2 % 2 == 0);
            }
        }
        return false;
    }

    // Shortens a package name to at most its first three segments.
    private static String truncatePackage(String str) {
        // Null or empty input gives null, which matchesPackage skips. Input that splits into three
        // or fewer parts is returned unchanged. Longer input, for example five parts, keeps only
        // its first three parts, joined again.
        if (!TextUtils.isEmpty(str)) {
            int i = opCounter + 81;
            opIndex = i % 128;
            if (i % 2 == 0) {
            }
            float maxVolume = AudioTrack.getMaxVolume();
            List<String> asList = Arrays.asList(str.split(decodeChars(37 - TextUtils.lastIndexOf("", '0'), (char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 4 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern()));
            if (asList.size() <= 3) {
                int i2 = opIndex + 83;
                opCounter = i2 % 128;
                if (i2 % 2 == 0) {
                }
                return str;
            }
            float distance = PointF.length(0.0f, 0.0f);
            return TextUtils.join(decodeChars(41 - (distance > 0.0f ? 1 : (distance == 0.0f ? 0 : -1)), (char) ExpandableListView.getPackedPositionGroup(0L), -((byte) KeyEvent.getModifierMetaStateMask())).intern(), asList.subList(0, 3));
        }
        return null;
    }

    @Override
    protected final String getLabel(Object obj) {
        int i = opCounter + 87;
        opIndex = i % 128;
        String placeholder = placeholder();
        if (i % 2 != 0) {
            int zero = 56 / 0;
        }
        int i2 = opIndex + 67;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return placeholder;
    }

    /**
     * Static bridges that let WebViewScanner$1, WebViewScanner$4 and the ViewListener reach
     * private members. access$000 returns the layout listener, access$100 the listener map,
     * access$200 foundViews, access$300 webViewClass and access$400 config.
     */
    static View.OnLayoutChangeListener access$000(WebViewScanner scanner) {
        int i = opIndex + 17;
        opCounter = i % 128;
        View.OnLayoutChangeListener listener = scanner.layoutListener;
        if (i % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        return listener;
    }

    static Map access$100(WebViewScanner scanner) {
        int i = opIndex + 47;
        opCounter = i % 128;
        Map map = scanner.layoutListeners;
        if (i % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        return map;
    }

    static List access$200(WebViewScanner scanner) {
        int i = opCounter + 113;
        opIndex = i % 128;
        List list = scanner.foundViews;
        int i2 = opCounter + 39;
        opIndex = i2 % 128;
        return list;
    }

    static Class access$300(WebViewScanner scanner) {
        int i = opIndex + 89;
        opCounter = i % 128;
        Class cls = scanner.webViewClass;
        if (i % 2 == 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        return cls;
    }

    static Config access$400(WebViewScanner scanner) {
        int i = opCounter + 11;
        opIndex = i % 128;
        Config value = scanner.config;
        if (i % 2 != 0) {
            ((WebViewScanner) null).baseHashCode();
        }
        return value;
    }

    /**
     * Passes its arguments unchanged to collectViews for WebViewScanner$4.
     */
    static void access$500(Activity activity, View view, Class cls, boolean includeAll, List ids, List classNames, List result) {
        int i = opCounter + 65;
        opIndex = i % 128;
        collectViews(activity, view, cls, includeAll, ids, classNames, result);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Runs scanViewList on a batch handed over by WebViewScanner$4 or WebViewScanner$4$3.
     */
    static void access$600(WebViewScanner scanner, List list) {
        int i = opCounter + 59;
        opIndex = i % 128;
        scanner.scanViewList(list);
        if (i % 2 != 0) {
            int zero = 65 / 0;
        }
    }
}
