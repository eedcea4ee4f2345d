/*
 * Builds, once at class load, a frozen map in insertion order from decoded string keys to lists of
 * NetworkInfo checks, then answers queries over it: the list of keys, whether any check under a
 * key can run, and which checks under a key can run. canRun judges a check in one of two modes. If
 * Prode.isPresent() is false, Class.forName on the check's name must succeed. Otherwise
 * getSdkClass() must return without throwing. Keys and a separate label are rebuilt by decodeChunk
 * and decryptString from values that initConstants sets, so initConstants must run before either
 * decoder, and each decoder holds a lock while it uses shared static scratch fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members, and the map it exposes is read-only after the static initializer
 * finishes.
 */
public final class CheckRegistry {
    /**
     * Order comes from the LinkedHashMap built below, so keys() lists keys in the order they were
     * put; a key put twice would keep its first position but take the later list.
     */
    private static Map<String, List<? extends NetworkInfo>> checksByKey;
    /**
     * seedA, seedB and seedC are the offsets decodeChunk adds to table indexes, to the requested
     * length and to the first character.
     */
    private static int seedA;
    private static int seedB;
    private static int seedC;
    /**
     * decodeChunk reads encodedBytes whenever it is non-null and falls back to encodedShorts only
     * when it is null.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * decodeKey, decodeOffset and decodeMask are XORed into every character decryptString
     * produces.
     */
    private static long decodeKey;
    private static int decodeOffset;
    private static char decodeMask;
    // Counters that steer the control flow; some parities make a method throw
    private static int rotateState = 0;
    private static int rotateStep = 1;

    static {
        // Runs first because both decoders below read the seeds, tables and keys that
        // initConstants sets; until then those fields still hold 0 or null.
        initConstants();

        // Each key is interned, so equal keys share one String instance.
        Map<String, List<? extends NetworkInfo>> map = new LinkedHashMap<>();
        map.put(decryptString((char) (1178 - View.resolveSize(0, 0)), "", "", 2086921017 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern(), asCheckList(new NetworkCheckOne()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Adds the sign of the elapsed CPU time to 4, giving 5 when positive, 4 when zero and 3
        // when negative.
        short delta1 = (short) (4 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        // Java applies + before >>, so a thread priority in -20..19 becomes 0..39 and shifts to 0.
        int start1 = -1965684379 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of AudioTrack.getMaxVolume() is subtracted from the base; a positive maximum
        // gives -1926432113.
        map.put(decodeChunk(delta1, start1, -1926432112 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6), -60 + Drawable.resolveOpacity(0, 0)).intern(), asCheckList(new NetworkCheckTwo()));
        map.put(decryptString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", "", -1 - TextUtils.indexOf("", '0', 0), "").intern(), asCheckList(new NetworkCheckThree()));
        float maxVolume1 = AudioTrack.getMaxVolume();
        float complexToFloat = TypedValue.complexToFloat(0);
        // When a key maps to several checks, anyCheckPasses is satisfied by the first that can
        // run, in the order listed here.
        map.put(decryptString((char) (1 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)), "", "", 2003775792 + (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "").intern(), asCheckList(new NetworkCheckFour.Primary(), new NetworkCheckFour.Secondary()));
        map.put(decryptString((char) (ViewConfiguration.getJumpTapTimeout() >> 16), "", "", TextUtils.getCapsMode("", 0, 0), "").intern(), asCheckList(new NetworkCheckFive()));
        map.put(decryptString((char) KeyEvent.keyCodeFromString(""), "", "", View.MeasureSpec.makeMeasureSpec(0, 0), "").intern(), asCheckList(new AdapterNetworkCheck()));
        short delta2 = (short) (93 - Gravity.getAbsoluteGravity(0, 0));
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so start2 works
        // out to -1965684370.
        int start2 = -1982461586 - Color.rgb(0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeChunk(delta2, start2, -1926432108 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (byte) (KeyEvent.getMaxKeyCode() >> 16), -60 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), asCheckList(new NetworkCheckSix()));
        // Color.argb(0, 0, 0, 0) is 0, so the length passed here is -60.
        map.put(decodeChunk((short) (-16 + Drawable.resolveOpacity(0, 0)), -1965684362 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), -1926432108 + TextUtils.getOffsetAfter("", 0), (byte) (android.os.Process.myTid() >> 22), -60 - Color.argb(0, 0, 0, 0)).intern(), asCheckList(new FairBidNetworkInfo()));
        // TextUtils.indexOf returns -1 when the character is not found, and negating it makes
        // delta3 equal to 1.
        short delta3 = (short) -TextUtils.indexOf("", '0', 0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeChunk(delta3, -1965684356 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), -1926432107 + TextUtils.indexOf("", '0', 0, 0), (byte) KeyEvent.getDeadChar(0, 0), -60 - View.combineMeasuredStates(0, 0)).intern(), asCheckList(new NetworkCheckSeven()));
        short delta4 = (short) (-115 + (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int start4 = -1965684349 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeChunk(delta4, start4, -1926432107 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), -60 + KeyEvent.normalizeMetaState(0)).intern(), asCheckList(new OfferWallNetworkInfo()));
        map.put(decryptString((char) (56603 + View.MeasureSpec.getSize(0)), "", "", TextUtils.getOffsetAfter("", 0), "").intern(), asCheckList(new NetworkCheckEight()));
        map.put(decryptString((char) (56573 - View.resolveSize(0, 0)), "", "", ViewConfiguration.getFadingEdgeLength() >> 16, "").intern(), asCheckList(new NetworkCheckNine()));
        map.put(decryptString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", "", 1004127475 - View.MeasureSpec.getSize(0), "").intern(), asCheckList(new InneractiveNetworkInfo()));
        short delta5 = (short) (35 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int start5 = -1965684344 + (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int base5 = -1926432105 + (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte mask5 = (byte) (-1 - MotionEvent.axisFromString(""));
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis is added to -61, so any positive uptime yields -60.
        map.put(decodeChunk(delta5, start5, base5, mask5, -61 + (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), asCheckList(new NetworkCheckTen()));
        short delta6 = (short) (-80 - (ViewConfiguration.getTapTimeout() >> 16));
        int start6 = -1965684334 + Color.alpha(0);
        int base6 = -1926432101 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        map.put(decodeChunk(delta6, start6, base6, (byte) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1)), -60 - TextUtils.indexOf("", "")).intern(), asCheckList(new NetworkCheckEleven()));
        float complexToFloat1 = TypedValue.complexToFloat(0);
        short delta7 = (short) (7 + (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1));
        int start7 = -1965684330 + Color.green(0);
        int base7 = -1926432101 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decodeChunk(delta7, start7, base7, (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), -60 + (ViewConfiguration.getTouchSlop() >> 8)).intern(), asCheckList(new ServiceLocator.Primary(), new ServiceLocator.Secondary()));
        float pointLength1 = PointF.length(0.0F, 0.0F);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This compares the thread time against -1 rather than 0, so the result is +1 for every
        // value above -1, including 0.
        map.put(decodeChunk((short) (-14 - (pointLength1 > 0.0F ? 1 : pointLength1 == 0.0F ? 0 : -1)), -1965684322 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), -1926432101 + View.resolveSize(0, 0), (byte) View.MeasureSpec.getMode(0), -60 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), asCheckList(new NetworkCheckTwelve()));
        // With Color.rgb(0, 0, 0) equal to -16777216, the length argument works out to -16777276 +
        // 16777216 = -60.
        map.put(decodeChunk((short) (121 - (ViewConfiguration.getScrollBarSize() >> 8)), -1965684315 - View.combineMeasuredStates(0, 0), -1926432101 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) TextUtils.getOffsetAfter("", 0), -16777276 - Color.rgb(0, 0, 0)).intern(), asCheckList(new NetworkCheckThirteen()));
        short delta8 = (short) (-16 + TextUtils.getOffsetAfter("", 0));
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int start8 = -1965684308 + (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
        int base8 = -1926432100 - TextUtils.indexOf("", '0', 0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeChunk(delta8, start8, base8, (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), -60 - TextUtils.indexOf("", "", 0)).intern(), asCheckList(new NetworkCheckFourteen()));
        long uptimeMillis2 = SystemClock.uptimeMillis();
        map.put(decryptString((char) (1 - (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1)), "", "", -46666003 + (ViewConfiguration.getTouchSlop() >> 8), "").intern(), asCheckList(new NetworkCheckFifteen()));
        short delta9 = (short) (63 + View.resolveSizeAndState(0, 0, 0));
        float pointLength2 = PointF.length(0.0F, 0.0F);
        map.put(decodeChunk(delta9, -1965684302 - (pointLength2 > 0.0F ? 1 : pointLength2 == 0.0F ? 0 : -1), -1926432095 + View.MeasureSpec.getSize(0), (byte) (-1 - android.os.Process.getGidForName("")), -60 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), asCheckList(new SdkInfo()));
        map.put(decodeChunk((short) (-33 + View.combineMeasuredStates(0, 0)), -1965684296 - (android.os.Process.myPid() >> 22), -1926432095 - View.getDefaultSize(0, 0), (byte) Gravity.getAbsoluteGravity(0, 0), -61 - TextUtils.indexOf("", '0', 0, 0)).intern(), asCheckList(new NetworkCheckSixteen()));
        map.put(decryptString((char) (46930 + TextUtils.indexOf("", "")), "", "", -1 - TextUtils.lastIndexOf("", '0', 0), "").intern(), asCheckList(new NetworkCheckSeventeen()));
        map.put(decodeChunk((short) (42 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), -1965684284 + (ViewConfiguration.getPressedStateDuration() >> 16), -1926432094 - Color.red(0), (byte) (ViewConfiguration.getLongPressTimeout() >> 16), -60 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), asCheckList(new NetworkCheckEighteen()));
        short delta10 = (short) (92 + (ViewConfiguration.getWindowTouchSlop() >> 8));
        int start10 = -1965684276 + TextUtils.indexOf("", '0', 0, 0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        map.put(decodeChunk(delta10, start10, -1926432092 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1), (byte) TextUtils.indexOf("", "", 0, 0), -60 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), asCheckList(new NetworkCheckNineteen(), new NetworkCheckNineteen.Extra()));
        map.put(decryptString((char) (25815 - TextUtils.getOffsetAfter("", 0)), "", "", KeyEvent.normalizeMetaState(0), "").intern(), asCheckList(new NetworkCheckTwenty.First(), new NetworkCheckTwenty.Second()));
        map.put(decryptString((char) (45065 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "", "", ViewConfiguration.getMinimumFlingVelocity() >> 16, "").intern(), asCheckList(new NetworkCheckTwentyOne()));

        // After this wrap, put or remove through checksByKey throws UnsupportedOperationException;
        // each list, made by Arrays.asList, is fixed-size as well.
        checksByKey = Collections.unmodifiableMap(map);
        int next = rotateStep + 45;
        // Both counters stay within 0..127 through % 128, while the parity of the sum before
        // reduction chooses the branch below.
        rotateState = next % 128;
        if (next % 2 != 0) {
            int i = 97 / 0;
        }
    }

    /**
     * Arrays.asList wraps the varargs array directly, so each list keeps the order in which the
     * checks were passed and cannot grow or shrink.
     */
    private static List<? extends NetworkInfo> asCheckList(NetworkInfo... checks) {
        rotateStep = (rotateState + 29) % 128;
        List<? extends NetworkInfo> result = Arrays.asList(checks);
        int next = rotateStep + 49;
        rotateState = next % 128;
        if (next % 2 != 0) {
            int i = 81 / 0;
        }
        return result;
    }

    /**
     * Returns a new ArrayList in insertion order, so callers can change it without touching the
     * frozen map.
     */
    static List<String> keys() {
        List<String> result = new ArrayList<>(checksByKey.keySet());
        rotateState = (rotateStep + 47) % 128;
        return result;
    }

    /**
     * An unknown key, and also null, gives false instead of an exception because the lookup then
     * returns null; a known key is handed to anyPasses.
     */
    static boolean anyCheckPasses(String key) {
        rotateStep = (rotateState + 97) % 128;
        List<? extends NetworkInfo> list = checksByKey.get(key);
        if (list != null) {
            return anyPasses(list);
        }
        rotateStep = (rotateState + 69) % 128;
        return false;
    }

    /**
     * The key must come from keys(): for any other key the map returns null and the iterator()
     * call throws NullPointerException. Every check is tested, even after one passes, and the
     * result keeps map order.
     */
    static List<NetworkInfo> getPassingChecks(String key) {
        List<NetworkInfo> allowed = new ArrayList<>();
        Iterator<? extends NetworkInfo> it = checksByKey.get(key).iterator();
        rotateStep = (rotateState + 79) % 128;
        while (it.hasNext()) {
            rotateState = (rotateStep + 55) % 128;
            NetworkInfo check = it.next();
            if (canRun(check)) {
                int next = rotateState + 69;
                rotateStep = next % 128;
                allowed.add(check);
                if (next % 2 == 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
                rotateState = (rotateStep + 31) % 128;
            }
        }
        return allowed;
    }

    /**
     * Decodes one fixed string, separate from the map keys, on every call; intern() returns the
     * same instance each time.
     */
    static String getLabel() {
        rotateState = (rotateStep + 85) % 128;
        String result = decodeChunk((short) (56 + TextUtils.indexOf("", "")), -1965684395 - TextUtils.indexOf("", '0'), -1926432112 + (byte) KeyEvent.getModifierMetaStateMask(), (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), -60 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern();
        rotateState = (rotateStep + 11) % 128;
        return result;
    }

    /**
     * Returns a new DefaultNetworkInfo on each call; that type is not registered under any key in
     * the map.
     */
    static NetworkInfo createDefault() {
        DefaultNetworkInfo defaultNetworkInfo = new DefaultNetworkInfo();
        int next = rotateStep + 41;
        rotateState = next % 128;
        if (next % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return defaultNetworkInfo;
    }

    /**
     * Returns true at the first check canRun accepts, so later checks in the list are never
     * tested; an empty list gives false.
     */
    private static boolean anyPasses(List<? extends NetworkInfo> checks) {
        Iterator<? extends NetworkInfo> it = checks.iterator();
        while (it.hasNext()) {
            int next = rotateState + 45;
            rotateStep = next % 128;
            boolean passes = canRun(it.next());
            if (next % 2 == 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            if (passes) {
                int after = rotateStep + 37;
                rotateState = after % 128;
                if (after % 2 != 0) {
                    Object[] objArr2 = null;
                    int length = objArr2.length;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Any Throwable counts as not runnable, including a null check, linkage errors such as
     * NoClassDefFoundError, or a throw from Prode.isPresent() itself.
     */
    public static boolean canRun(NetworkInfo check) {
        rotateStep = (rotateState + 83) % 128;
        try {
            if (!Prode.isPresent()) {
                // The one-argument Class.forName also initializes the class it loads, so that
                // class's static initializer runs here the first time.
                Class.forName(check.getName());
                return true;
            }
        } catch (Throwable fail) {
            return false;
        }
        int next = rotateStep + 27;
        rotateState = next % 128;
        try {
            // Only the absence of a throw matters here, because the returned value is discarded.
            check.getSdkClass();
            if (next % 2 != 0) {
                int i4 = 29 / 0;
            }
        } catch (Throwable blocked) {
            return false;
        }
        return true;
    }

    // Rebuilds a string from the encoded tables, walking them backwards
    private static String decodeChunk(short delta, int start, int base, byte mask, int length) {
        // The lock guards the GlobalState scratch fields that hold the running index and the
        // previous character, so two threads decoding at once would otherwise mix their outputs.
        synchronized (GlobalState.sharedLock) {
            StringBuilder b = new StringBuilder();
            // The length is biased by seedB, and a result of -1 means the real length is read from
            // the table at start + seedA; with seedB 59, passing -60 takes that path.
            int shift = length + seedB;
            boolean isEnd = shift == -1;
            if (isEnd) {
                if (encodedBytes != null) {
                    shift = (byte) (encodedBytes[start + seedA] + seedB);
                } else {
                    shift = (short) (encodedShorts[start + seedA] + seedB);
                }
            }
            // A length of zero or less yields an empty string.
            if (shift > 0) {
                // Reading starts at the top and steps down. For a length of 4 taken from the
                // table, indexes start+seedA+3, +2 and +1 are read, never the length slot itself;
                // without the table it starts one lower and reaches start+seedA.
                GlobalState.sharedCounter = start + shift - 2 + seedA + (isEnd ? 1 : 0);
                GlobalState.sharedByte = mask;
                // The first character comes only from base + seedC, not from the table, so the
                // table supplies shift - 1 characters.
                GlobalState.sharedCharA = (char) (base + seedC);
                b.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;

                for (GlobalState.sharedIndex = 1; GlobalState.sharedIndex < shift; GlobalState.sharedIndex++) {
                    if (encodedBytes != null) {
                        byte p = encodedBytes[GlobalState.sharedCounter--];
                        // Each character is the previous character plus (entry + delta, narrowed
                        // to byte) XOR mask, wrapping modulo 65536, so an error in one entry
                        // shifts every character after it.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (p + delta) ^ GlobalState.sharedByte));
                    } else {
                        short p2 = encodedShorts[GlobalState.sharedCounter--];
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (p2 + delta) ^ GlobalState.sharedByte));
                    }
                    b.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                }
            }
            return b.toString();
        }
    }

    /**
     * The output has as many characters as data. The states built from seedX and seedY need at
     * least four characters whenever data is non-empty, because the indexes below run 0..3, and a
     * null argument fails at clone or length.
     */
    private static String decryptString(char xorKey, String data, String seedY, int addKey, String seedX) {
        char[] stateA = seedX != null ? seedX.toCharArray() : null;
        char[] stateB = seedY != null ? seedY.toCharArray() : null;
        char[] message = data != null ? data.toCharArray() : null;
        synchronized (SyncState.lock) {
            // Working on clones leaves the caller's arrays unchanged, so repeated calls with the
            // same arguments give the same result.
            char[] a = (char[]) stateA.clone();
            char[] b = (char[]) stateB.clone();
            a[0] = (char) (a[0] ^ xorKey);
            b[2] = (char) (b[2] + (char) addKey);
            char[] out = new char[message.length];
            SyncState.counter = 0;
            while (!(SyncState.counter >= message.length)) {
                // For counter 0 the indexes are iB 2 and iA 3, and for counter 1 they are 3 and 0,
                // so each step rewrites a different slot.
                int iB = (SyncState.counter + 2) % 4;
                int iA = (SyncState.counter + 3) % 4;
                // The remainder uses a[counter % 4], while the carry stored in b[iA] is computed
                // from a[iA] with the same multiplier and modulus.
                SyncState.marker = (char) (((a[SyncState.counter % 4] * 32718) + b[iB]) % 65535);
                b[iA] = (char) (((a[iA] * 32718) + b[iB]) / 65535);
                a[iA] = SyncState.marker;
                int delta = a[iA];
                // Casting to char keeps only the low 16 bits, so only the low 16 bits of decodeKey
                // affect the result. Because the keystream does not depend on the message, running
                // the output through again with the same arguments gives back the input.
                out[SyncState.counter] = (char) (message[SyncState.counter] ^ delta ^ decodeKey ^ decodeOffset ^ decodeMask);
                SyncState.counter++;
            }
            return new String(out);
        }
    }

    /**
     * Called first by the static initializer; calling it again restores the same values, so
     * decoded strings do not change.
     */
    static void initConstants() {
        seedA = 1965684394;
        seedB = 59;
        seedC = 1926432178;
        encodedBytes = new byte[]{};
        decodeKey = -2531790830650617381L;
        decodeOffset = 0;
        decodeMask = (char) 0;
    }
}
