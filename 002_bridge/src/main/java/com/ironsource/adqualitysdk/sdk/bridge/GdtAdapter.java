/*
 * Bridges an ad-quality layer to the GDT ad SDK. resolveClass maps an incoming name to one of the
 * SDK's classes. getHandlers returns a map from names to CallHandler objects that read values such
 * as the app ID, extra info, reward type and ext maps from SDK objects. Every name compared or
 * used as a key is built at run time by decryptChars or decryptString, so both methods depend on
 * those decoders and their static key fields. Most methods also advance the static counters
 * currentState and lastState modulo 128 and branch on their parity, reading and writing them
 * without any lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the GDT SDK; it keeps no instance state of its own, and everything besides the name
 * passed to AdapterBase is static.
 */
public final class GdtAdapter extends AdapterBase {
    // Key parts of the string cipher used by decryptString
    private static char keyShiftD;
    private static char keyShiftB;
    private static char keyShiftA;
    private static char keyShiftC;
    // Table and multiplier used by decryptChars
    private static char[] keyTable;
    private static long keyMultiplier;
    // Counters driving the opaque branches
    private static int currentState = 0;
    /**
     * Start values 0 and 1 are the seeds every later (x + k) % 128 update builds on, so the first
     * call's branch outcomes follow from them.
     */
    private static int lastState = 1;

    static {
        // Assigned once at class load; decryptString reads the four shift chars in every round,
        // and decryptChars reads keyTable and keyMultiplier for every output char.
        keyShiftA = '\u4c52';
        keyShiftB = '\u58c9';
        keyShiftC = '\u198a';
        keyShiftD = '\ua192';
        keyTable = new char[]{};
        keyMultiplier = 418498093998953681L;
    }

    /**
     * The name is handed unchanged to AdapterBase, which owns it.
     */
    public GdtAdapter(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        // Trace with the start values: lastState 1 gives i = 60, so currentState becomes 60.
        int i = lastState + 59;
        currentState = i % 128;
        // The version string comes straight from SDKStatus; the counter arithmetic around it never
        // alters the returned value.
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int i2 = lastState + 123;
        currentState = i2 % 128;
        // i2 is odd exactly when lastState is even; with lastState 1, i2 is 124 and the branch is
        // skipped.
        if (i2 % 2 != 0) {
            // throws NullPointerException when taken
            int length = ((Object[]) null).length;
        }
        return integrationSDKVersion;
    }

    @Override
    final Class resolveClass(String str) {
        // 65535 is the "no match" value; it has no case in the second switch, so it reaches
        // default and returns null.
        char c = 65535;
        // The hash only narrows the candidates; each case still calls equals against a decoded
        // name, so a different string with the same hash falls through with c unchanged.
        switch (str.hashCode()) {
            case -1950656211:
                // The decoder arguments are built from platform calls, so key, length and offset
                // are computed at each call rather than fixed in the source. intern() does not
                // affect the equals test.
                if (str.equals(decryptChars((char) KeyEvent.normalizeMetaState(0), 19 - (android.os.Process.myTid() >> 22), 46 - ((byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                    c = 5;
                    break;
                }
                break;
            case -1537668511: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptChars((char) (packedPosition < 0 ? -1 : packedPosition == 0 ? 0 : 1), 22 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), 190 - ExpandableListView.getPackedPositionGroup(0)).intern())) {
                    // A match here also moves currentState, and the chosen index depends on the
                    // parity of lastState + 119.
                    int i = lastState + 119;
                    currentState = i % 128;
                    // When i is odd, c becomes 27, which has no case below, so the result is null.
                    // When i is even, c is 13 and UnifiedInterstitialAD.class is returned. With
                    // lastState 1, i = 120 is even, giving 13.
                    if (i % 2 != 0) {
                        c = 27;
                    } else {
                        c = 13;
                    }
                }
                break;
            }
            case -1192770783: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Arguments are the input to decrypt and the number of chars to keep from the
                // result; the second is derived from the sign of the process CPU time.
                if (str.equals(decryptString("", 31 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)).intern())) {
                    int i2 = lastState + 31;
                    currentState = i2 % 128;
                    c = 9;
                }
                break;
            }
            case -1125491209: {
                char keyChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int length = 10 + Gravity.getAbsoluteGravity(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptChars(keyChar, length, 321 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)).intern())) {
                    c = 25;
                }
                break;
            }
            case -1040623465:
                if (str.equals(decryptChars((char) (49883 + TextUtils.indexOf("", '0', 0)), 14 + TextUtils.indexOf("", ""), 33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    c = 3;
                }
                break;
            case -839956733: {
                char keyChar = (char) (24156 - View.getDefaultSize(0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decryptChars(keyChar, 16 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), 253 + android.os.Process.getGidForName("")).intern())) {
                    c = 18;
                }
                break;
            }
            case -570955421:
                if (str.equals(decryptString("", 21 + (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int i = lastState + 37;
                    currentState = i % 128;
                    c = 16;
                }
                break;
            case -427681737:
                if (str.equals(decryptChars((char) (49936 - View.MeasureSpec.makeMeasureSpec(0, 0)), 7 - (android.os.Process.myPid() >> 22), 292 + Drawable.resolveOpacity(0, 0)).intern())) {
                    // This case writes lastState from currentState, the reverse direction of most
                    // cases above, so a match changes which counter later parity checks read.
                    int i4 = currentState + 83;
                    lastState = i4 % 128;
                    c = 20;
                    break;
                }
                break;
            case -358530385:
                if (str.equals(decryptChars((char) KeyEvent.getDeadChar(0, 0), 12 + (ViewConfiguration.getTapTimeout() >> 16), 240 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    c = 17;
                    break;
                }
                break;
            case -311779863:
                if (str.equals(decryptChars((char) (41678 - Color.red(0)), 43 - TextUtils.indexOf("", "", 0, 0), 147 + (android.os.Process.myTid() >> 22)).intern())) {
                    c = 10;
                    break;
                }
                break;
            case -301299368: {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // Each sign test collapses a clock reading to -1, 0 or 1, so it can shift the
                // length or key by at most one.
                if (str.equals(decryptChars((char) (9047 + (threadTime < -1 ? -1 : threadTime == -1 ? 0 : 1)), 65 - AndroidCharacter.getMirror('0'), 299 + (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    c = 22;
                }
                break;
            }
            case -287046183:
                if (str.equals(decryptString("", 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    c = 11;
                }
                break;
            case -207731435: {
                long uptime = SystemClock.uptimeMillis();
                if (str.equals(decryptChars((char) (56538 + (uptime < 0 ? -1 : uptime == 0 ? 0 : 1)), 31 - View.MeasureSpec.makeMeasureSpec(0, 0), 117 + MotionEvent.axisFromString("")).intern())) {
                    c = 8;
                }
                break;
            }
            case 2003474: {
                char keyChar = (char) (48262 + TextUtils.getCapsMode("", 0, 0));
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (str.equals(decryptChars(keyChar, 3 + (threadTime < -1 ? -1 : threadTime == -1 ? 0 : 1), 316 + (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    c = 23;
                }
                break;
            }
            case 167349330: {
                char keyChar = (char) (27010 - ExpandableListView.getPackedPositionType(0));
                int length = 10 + TextUtils.indexOf("", "", 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decryptChars(keyChar, length, 1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)).intern())) {
                    int i5 = lastState + 101;
                    currentState = i5 % 128;
                    c = 1;
                }
                break;
            }
            case 555831221:
                if (str.equals(decryptChars((char) ExpandableListView.getPackedPositionGroup(0), TextUtils.getCapsMode("", 0, 0) + 23, 269 + (android.os.Process.myTid() >> 22)).intern())) {
                    c = 19;
                    break;
                }
                break;
            case 796884557: {
                char keyChar = (char) (MotionEvent.axisFromString("") + 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // A match here updates lastState from currentState + 25 before index 7 is chosen.
                if (str.equals(decryptChars(keyChar, 19 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), 98 + (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    int i7 = currentState + 25;
                    lastState = i7 % 128;
                    c = 7;
                }
                break;
            }
            case 814717722: {
                char keyChar = (char) (40020 + AndroidCharacter.getMirror('0'));
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decryptChars(keyChar, 23 + (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), 10 - Color.blue(0)).intern())) {
                    c = 2;
                }
                break;
            }
            case 937653587:
                if (str.equals(decryptString("", -39 + AndroidCharacter.getMirror('0')).intern())) {
                    c = 21;
                    break;
                }
                break;
            case 1265986405: {
                char keyChar = (char) View.MeasureSpec.getSize(0);
                int length = 32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexFloat = TypedValue.complexToFloat(0);
                if (str.equals(decryptChars(keyChar, length, 66 - (complexFloat > 0.0f ? 1 : complexFloat == 0.0f ? 0 : -1)).intern())) {
                    c = 6;
                }
                break;
            }
            case 1305853839:
                if (str.equals(decryptString("", 13 + View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    c = 15;
                }
                break;
            case 1336889139: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (str.equals(decryptString("", 15 - (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1)).intern())) {
                    c = 24;
                }
                break;
            }
            case 1773421109: {
                char keyChar = (char) (32212 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                int length = 29 - TextUtils.indexOf("", "", 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decryptChars(keyChar, length, 212 - (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1)).intern())) {
                    int i8 = lastState + 59;
                    currentState = i8 % 128;
                    // Odd i8 selects 15 and then c = 83, which has no case below and returns null.
                    // Even i8 selects 14 and returns UnifiedInterstitialADListener.class. With
                    // lastState 1, i8 = 60 is even, giving 14.
                    switch (i8 % 2 != 0 ? 15 : 14) {
                        case 14:
                            c = 14;
                            break;
                        case 15:
                            c = 83;
                            break;
                        default:
                            c = 83;
                            break;
                    }
                }
                break;
            }
            case 1874129984:
                if (str.equals(decryptString("", 8 - Drawable.resolveOpacity(0, 0)).intern())) {
                    c = 0;
                    break;
                }
                break;
            case 1958130193:
                if (str.equals(decryptString("", 42 + View.getDefaultSize(0, 0)).intern())) {
                    int i9 = currentState + 61;
                    lastState = i9 % 128;
                    // Even i9 gives c = 32, which falls to default and returns null; odd i9 gives
                    // 12, which maps to RewardvideoPortraitADActivity.class. With currentState 0,
                    // i9 = 61 is odd, giving 12.
                    if (i9 % 2 == 0) {
                        c = 32;
                    } else {
                        c = 12;
                    }
                }
                break;
            case 2111488863:
                if (str.equals(decryptString("", -21 + AndroidCharacter.getMirror('0')).intern())) {
                    int i11 = currentState + 49;
                    lastState = i11 % 128;
                    c = 4;
                }
                break;
        }
        // Several indices share a class (1 and 2 both give ADActivity, 9 and 10 both give
        // RewardvideoLandscapeADActivity), so two distinct names can resolve to the same class.
        switch (c) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Reached for the 65535 no-match value and for indices 27, 32 and 83 chosen by the
            // parity branches above.
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.CallHandler> getHandlers() {
        HashMap hashMap = new HashMap();
        // This handler ignores both its argument list and the invocation, and returns the SDK's ad
        // manager.
        hashMap.put(decryptChars((char) (46450 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 14 + View.getDefaultSize(0, 0), 331 + MotionEvent.axisFromString("")).intern(), new AdapterBase.CallHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.CallHandler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return GdtAdapter.getAdManager();
            }
        });
        // The handler casts the first list element to APPStatus. An empty list throws
        // IndexOutOfBoundsException, and an element of another type throws ClassCastException. The
        // handlers below follow the same rule for their own types.
        hashMap.put(decryptString("", 8 + Color.argb(0, 0, 0, 0)).intern(), new AdapterBase.CallHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.CallHandler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return GdtAdapter.getAppId((APPStatus) list.get(0));
            }
        });
        char keyChar = (char) (673 + TextUtils.lastIndexOf("", '0'));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float minVolume = AudioTrack.getMinVolume();
        // The length and offset each shift by the sign of a platform reading, elapsed realtime and
        // the minimum track volume, so they can differ by one from their base values.
        hashMap.put(decryptChars(keyChar, 11 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1), 344 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1)).intern(), new AdapterBase.CallHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.CallHandler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return GdtAdapter.getExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        // Reads the reward type from a RewardVideoAD passed as the first argument.
        hashMap.put(decryptChars((char) (-16777216 - Color.rgb(0, 0, 0)), 16 + (byte) KeyEvent.getModifierMetaStateMask(), 356 - TextUtils.getTrimmedLength("")).intern(), new AdapterBase.CallHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.CallHandler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return GdtAdapter.getRewardType((RewardVideoAD) list.get(0));
            }
        });
        // Same argument type as the previous handler, but this one returns the ext string map
        // instead of the reward type.
        hashMap.put(decryptChars((char) (54574 + TextUtils.lastIndexOf("", '0')), 14 - MotionEvent.axisFromString(""), 371 - TextUtils.indexOf("", "")).intern(), new AdapterBase.CallHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.CallHandler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return GdtAdapter.getExts((RewardVideoAD) list.get(0));
            }
        });
        // This key's handler expects an interstitial ad rather than a reward video and returns its
        // ext map.
        hashMap.put(decryptChars((char) (1 + TextUtils.lastIndexOf("", '0', 0, 0)), 18 - TextUtils.indexOf("", "", 0), 386 + (KeyEvent.getMaxKeyCode() >> 16)).intern(), new AdapterBase.CallHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.CallHandler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return GdtAdapter.getExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        // Advances currentState once after all six entries are in place; building the map itself
        // does not touch the counters.
        currentState = (lastState + 115) % 128;
        return hashMap;
    }

    private static IGDTAdManager getAdManager() {
        // Worked case: currentState 0 gives lastState 63, which is odd, so the branch below is
        // skipped.
        lastState = (currentState + 63) % 128;
        // Returns whatever GDTAdSdk holds as its manager; this method adds no check on it.
        IGDTAdManager gdtAdManger = GDTAdSdk.getGDTAdManger();
        if (lastState % 2 == 0) {
            // throws NullPointerException when taken
            int length = ((Object[]) null).length;
        }
        // The update runs after the parity test, so the next helper sees the advanced counter.
        currentState = (lastState + 7) % 128;
        return gdtAdManger;
    }

    private static String getAppId(APPStatus appStatus) {
        // A null appStatus makes the getAPPID call below throw NullPointerException, since the
        // method has no guard.
        lastState = (currentState + 39) % 128;
        int i = lastState % 2;
        // The app ID is returned as given by APPStatus; the counter updates before and after it
        // never change it.
        String appId = appStatus.getAPPID();
        currentState = (lastState + 9) % 128;
        int i2 = currentState % 2;
        return appId;
    }

    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        // Both counter updates here write lastState from currentState, so currentState is left as
        // it was on entry.
        lastState = (currentState + 109) % 128;
        int i = lastState % 2;
        // The raw Map from the SDK is returned as Map<String, Object> through an unchecked
        // conversion, so entry types are not verified here.
        Map extraInfo = liteAbstractAD.getExtraInfo();
        lastState = (currentState + 31) % 128;
        int i2 = lastState % 2;
        return extraInfo;
    }

    private static int getRewardType(RewardVideoAD rewardVideoAD) {
        // Worked case: currentState 0 gives lastState 1 (odd), skipping the first branch; the
        // second update gives 107, also odd.
        lastState = (currentState + 1) % 128;
        // The reward type is read before either parity branch, so its value does not depend on
        // them.
        int rewardAdType = rewardVideoAD.getRewardAdType();
        if (lastState % 2 == 0) {
            // throws NullPointerException when taken
            ((GdtAdapter) null).superHashCode();
        }
        lastState = (currentState + 107) % 128;
        if (lastState % 2 == 0) {
            ((GdtAdapter) null).superHashCode();
        }
        return rewardAdType;
    }

    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        // Only counter updates surround the call, with no parity test, so this helper always
        // reaches its return for a non-null ad.
        currentState = (lastState + 87) % 128;
        // The raw map from getExts is returned as Map<String, String> through an unchecked
        // conversion.
        Map exts = rewardVideoAD.getExts();
        lastState = (currentState + 113) % 128;
        return exts;
    }

    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        // Worked case: currentState 0 gives lastState 81, then currentState 96, which is even, so
        // the branch below is skipped.
        lastState = (currentState + 81) % 128;
        // Returned as a raw Map, so callers get no element types from this method.
        Map ext = unifiedInterstitialAD.getExt();
        currentState = (lastState + 15) % 128;
        if (currentState % 2 != 0) {
            // throws NullPointerException when taken
            ((GdtAdapter) null).superHashCode();
        }
        return ext;
    }

    // Decrypts a string with 16 rounds of a TEA-style block cipher on char pairs
    private static String decryptString(String str, int i) {
        char[] input;
        // DecodeState3.counter is static and shared, so the whole decode runs under its lock;
        // without it, two threads would step the same counter.
        synchronized (DecodeState3.lock) {
            if (str != null) {
                input = str.toCharArray();
            } else {
                input = null;
            }
            char[] output = new char[input.length];
            DecodeState3.counter = 0;
            char[] block = new char[2];
            while (DecodeState3.counter < input.length) {
                block[0] = input[DecodeState3.counter];
                block[1] = input[DecodeState3.counter + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    block[1] = (char) (block[1] - (((((char) (block[0] << 4)) + keyShiftA) ^ (block[0] + i2)) ^ (((char) (block[0] >>> 5)) + keyShiftC)));
                    block[0] = (char) (block[0] - (((((char) (block[1] << 4)) + keyShiftD) ^ (block[1] + i2)) ^ (((char) (block[1] >>> 5)) + keyShiftB)));
                    i2 -= 40503;
                }
                output[DecodeState3.counter] = block[0];
                output[DecodeState3.counter + 1] = block[1];
                DecodeState3.counter += 2;
            }
            // i must not exceed output.length, or the String constructor throws
            // IndexOutOfBoundsException.
            str = new String(output, 0, i);
        }
        return str;
    }

    // Decodes a string from keyTable by XOR with the index times keyMultiplier and the key char
    private static String decryptChars(char key, int length, int offset) {
        char[] chars;
        char xorKey = key;
        int count = length;
        // SharedState.index serves as the loop counter and is static, so the lock keeps concurrent
        // decodes from advancing each other's position.
        synchronized (SharedState.lock) {
            chars = new char[count];
            SharedState.index = 0;
            while (SharedState.index < count) {
                // The XOR is done in long arithmetic, and the cast to char keeps only the low 16
                // bits, so the high bits of the product never reach the output.
                chars[SharedState.index] = (char) (((((long) SharedState.index) * keyMultiplier) ^ ((long) keyTable[offset + SharedState.index])) ^ ((long) xorKey));
                SharedState.index++;
            }
        }
        return new String(chars);
    }

    /**
     * Calls the superclass hashCode directly, bypassing any override in a subclass of
     * AdapterBase's chain above this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
