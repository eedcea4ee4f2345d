/*
 * Connects the ad-quality bridge to InMobi SDK types. resolveClass turns a requested name into an
 * InMobi class literal or null, getSdkVersion reports InMobiSdk.getVersion(), and getHandlers
 * exposes four named handlers that either turn a string into an InMobi enum constant or read the
 * data model of an AdContainer. Every name that is compared or used as a map key is built at run
 * time by decryptString or decryptWithTable, and each of those guards its shared static work
 * fields with its own lock. Several methods also update the static counters branchState and
 * branchSeed, and the parity of those counters picks between alternative branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the AdapterBase hooks resolveClass, getSdkVersion and getHandlers, and keeps only
 * static state of its own.
 */
public final class InMobiAdapter extends AdapterBase {
    // Keys used to decode the obfuscated string literals.
    private static long xorKey;
    private static long tableKey;
    // Counters driving the opaque branch predicates; branchState stays even, branchSeed odd.
    private static int branchState = 0;
    private static int branchSeed = 1;

    static {
        // Both keys are set once here, during class initialisation, before any decoding call can
        // run, and nothing in this class reassigns them.
        xorKey = 1480886635495885752L;
        tableKey = 9046142361875256874L;
    }

    /**
     * Passes the name straight to AdapterBase and sets no state of its own.
     */
    public InMobiAdapter(String str) {
        super(str);
    }

    /**
     * Resolves a name in two passes. The first switch keys on String.hashCode() and then confirms
     * the match with equals, because different strings can share a hash, and records a small
     * index. The second switch maps that index to a class literal. If no case matches, or a hash
     * matches but equals fails, index stays -1 and the method returns null. A null str throws
     * NullPointerException at hashCode().
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    final Class resolveClass(String str) {
        int index = -1;
        switch (str.hashCode()) {
            case -2044438337:
                {
                    // complexToFloat(0) is 0.0, so the sign expression passes 0 as the decoding
                    // argument.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decryptWithTable("",
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern())) {
                        index = 7;
                    }
                    break;
                }
            case -1769689844:
                {
                    // The zoom-controls timeout is positive, so the argument becomes 10330 + 1 =
                    // 10331.
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decryptString("",
                            10330 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                        index = 12;
                    }
                    break;
                }
            case -1716191362:
                if (str.equals(decryptString("",
                        51307 + View.combineMeasuredStates(0, 0)).intern())) {
                    index = 6;
                }
                break;
            case -1405271692:
                {
                    // getMaxVolume() returns 1.0, so -1 + 1 passes 0.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decryptWithTable("",
                            -1 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        index = 16;
                        // branchState is even, so step is odd and branchSeed stays odd. The parity
                        // test has an empty body, so only the counter update has an effect.
                        int step = branchState + 125;
                        branchSeed = step % 128;
                        if (step % 2 == 0) {}
                    }
                    break;
                }
            case -1401317165:
                // lastIndexOf on an empty text returns -1, so the argument is 6353. Only the value
                // 30 has its own case, so a successful equals sets index 20.
                switch (str.equals(decryptString("",
                        6354 + TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 32 : 30) {
                    case 30:
                        break;
                    default:
                        index = 20;
                        break;
                }
                break;
            case -1304544044:
                if (str.equals(decryptWithTable("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
                    // branchSeed is odd, so step = branchSeed + 51 is even. The selector is
                    // therefore 85, and the default arm sets index 19 (NativeAdEventListener).
                    int step = branchSeed + 51;
                    branchState = step % 128;
                    switch (step % 2 != 0 ? 7 : 85) {
                        case 7:
                            index = 123;
                            break;
                        default:
                            index = 19;
                            break;
                    }
                }
                break;
            case -1062227179:
                if (str.equals(decryptString("",
                        39822 + android.os.Process.getGidForName("")).intern())) {
                    index = 1;
                }
                break;
            case -808014786:
                // getTrimmedLength("") is 0, so the argument stays 41719.
                if (str.equals(decryptString("",
                        41719 - TextUtils.getTrimmedLength("")).intern())) {
                    index = 13;
                }
                break;
            case -595852006:
                // The double-tap timeout is far below 65536 ms, so the shift gives 0 and the
                // argument is 11383.
                if (str.equals(decryptString("",
                        11383 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 10;
                }
                break;
            case -560158238:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decryptString("",
                            24821 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        index = 2;
                    }
                    break;
                }
            case -541364416:
                // Thread priorities lie from -20 to 19, so adding 20 gives 0 to 39. Shifting that
                // right by 6 gives 0, and the argument is 37529.
                switch (str.equals(decryptString("",
                        37529 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()) ? 25 : 84) {
                    case 25:
                        index = 0;
                        break;
                    default:
                        break;
                }
                break;
            case -235933147:
                if (str.equals(decryptString("",
                        39779 + TextUtils.indexOf("", "", 0, 0)).intern())) {
                    // Even branchState plus 21 is odd, so the selector is 0 and this name maps to
                    // index 5 (AdUnit.AdMarkupType), not 3.
                    int step = branchState + 21;
                    branchSeed = step % 128;
                    switch (step % 2 == 0 ? 1 : 0) {
                        case 0:
                            index = 5;
                            break;
                        default:
                            index = 3;
                            break;
                    }
                }
                break;
            case -204096109:
                if (str.equals(decryptWithTable("",
                        TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 3;
                }
                break;
            case -93733047:
                if (str.equals(decryptWithTable("",
                        1 + TextUtils.indexOf("", '0')).intern())) {
                    // Even branchState plus 101 is odd, so the even test fails and index becomes 4
                    // (NativeVideoView).
                    int step = branchState + 101;
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        index = 3;
                        break;
                    }
                    index = 4;
                }
                break;
            case -32161126:
                // lastIndexOf("", '0') is -1, so the argument is 43189.
                switch (str.equals(decryptString("",
                        43190 + TextUtils.lastIndexOf("", '0')).intern()) ? 48 : 37) {
                    case 37:
                        break;
                    default:
                        index = 11;
                        break;
                }
                break;
            case 99044255:
                // lastIndexOf returns -1, and subtracting it gives 61253.
                switch (str.equals(decryptString("",
                        61252 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 95 : 82) {
                    case 95:
                        index = 8;
                        break;
                    default:
                        break;
                }
                break;
            case 515339810:
                // Color.red(0) is 0, so the argument stays 62467.
                if (str.equals(decryptString("",
                        62467 + Color.red(0)).intern())) {
                    index = 14;
                }
                break;
            case 957243679:
                {
                    // Thread CPU time is never below -1, so the sign term is 1 and the argument is
                    // -1 + 1 = 0.
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decryptWithTable("",
                            -1 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                        // Odd branchSeed plus 93 is even, so the selector is 0 and index becomes
                        // 18 (BannerAdEventListener).
                        int step = branchSeed + 93;
                        branchState = step % 128;
                        switch (step % 2 != 0 ? 1 : 0) {
                            case 0:
                                index = 18;
                                break;
                            default:
                                index = 8;
                                break;
                        }
                    }
                    break;
                }
            case 1228411167:
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the sum
                // passes 0.
                switch (str.equals(decryptWithTable("",
                        16777216 + Color.rgb(0, 0, 0)).intern()) ? 0 : 1) {
                    case 1:
                        break;
                    default:
                        index = 17;
                        break;
                }
                break;
            case 1955888231:
                // getAbsoluteGravity(0, 0) is 0, so the argument stays 17041. A successful equals
                // selects 70, which falls to the arm that sets index 15.
                switch (str.equals(decryptString("",
                        17041 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 70 : 87) {
                    case 87:
                        break;
                    default:
                        {
                            int step = branchState + 23;
                            branchSeed = step % 128;
                            if (step % 2 == 0) {}
                            index = 15;
                            break;
                        }
                }
                break;
            case 2035398868:
                if (str.equals(decryptString("",
                        7451 + (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    // Odd branchSeed plus 109 is even, so the selector is 55 and index becomes 9
                    // (AdContainer.EventType).
                    int step = branchSeed + 109;
                    branchState = step % 128;
                    switch (step % 2 != 0 ? 36 : 55) {
                        case 36:
                            index = 122;
                            break;
                        default:
                            index = 9;
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Indexes 0 and 1 return the same class, and so do 2 and 3, which return the class of that
        // simple name under com.inmobi.ads.rendering. Any other index, including -1, returns null.
        switch (index) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            default:
                return null;
        }
    }

    /**
     * Returns InMobiSdk.getVersion(). With branchSeed odd, step = branchSeed + 111 is even, so the
     * selector is 67 and the default arm reads the version.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    public final String getSdkVersion() {
        int step = branchSeed + 111;
        branchState = step % 128;
        String version;
        switch (step % 2 != 0 ? 79 : 67) {
            case 79:
                version = InMobiSdk.getVersion();
                try {
                    ((InMobiAdapter) null).superHashCode();
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                version = InMobiSdk.getVersion();
                break;
        }
        return version;
    }

    /**
     * Builds a fresh map on every call, holding four handlers keyed by decoded names. Each handler
     * ignores its Invocation and reads only list.get(0). An empty list therefore throws
     * IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase
    final Map<String, AdapterBase.Handler> getHandlers() {
        HashMap hashMap = new HashMap();
        hashMap.put(decryptWithTable("",
                Color.red(0)).intern(),
                new AdapterBase.Handler() {
                    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.Handler
                    public final Object invoke(List<Object> list, Invocation invocation) {
                        return InMobiAdapter.toPlacementType((String) list.get(0));
                    }
                });
        // getMaximumDrawingCacheSize() is far below 2^24, so the shift gives 0 and the key is
        // decoded with argument 11273.
        hashMap.put(decryptString("", 11273 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new AdapterBase.Handler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.Handler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return InMobiAdapter.toMarkupType((String) list.get(0));
            }
        });
        // resolveSizeAndState(0, 0, 0) is 0, so the argument stays 52757.
        hashMap.put(decryptString("", 52757 + View.resolveSizeAndState(0, 0, 0)).intern(), new AdapterBase.Handler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.Handler
            public final Object invoke(List<Object> list, Invocation invocation) {
                return InMobiAdapter.dataModelOf((AdContainer) list.get(0));
            }
        });
        hashMap.put(decryptWithTable("", TextUtils.indexOf("", "", 0)).intern(),
                new AdapterBase.Handler() {
                    @Override // com.ironsource.adqualitysdk.sdk.bridge.AdapterBase.Handler
                    public final Object invoke(List<Object> list, Invocation invocation) {
                        return InMobiAdapter.toCreativeType((String) list.get(0));
                    }
                });
        // Even branchState plus 115 is odd, so the selector is 0 and the map is returned directly.
        int step = branchState + 115;
        branchSeed = step % 128;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                return hashMap;
            default:
                try {
                    ((InMobiAdapter) null).superHashCode();
                    return hashMap;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Maps a placement name to an InMobi PlacementType constant using the same hash-then-equals
     * pattern as resolveClass. The constant is returned as a raw Enum, and null is returned for
     * any unmatched name.
     */
    private static Enum toPlacementType(String str) {
        int step = branchState + 105;
        branchSeed = step % 128;
        if (step % 2 == 0) {}
        int index = -1;
        switch (str.hashCode()) {
            case -1097819034:
                switch (str.equals(decryptWithTable("",
                        TextUtils.indexOf("", "", 0, 0)).intern()) ? 1 : 0) {
                    case 0:
                        break;
                    default:
                        {
                            // Even branchState plus 101 is odd, so the selector is 57 and index
                            // becomes 1, which makes this name return PLACEMENT_TYPE_FULLSCREEN.
                            int innerStep = branchState + 101;
                            branchSeed = innerStep % 128;
                            switch (innerStep % 2 == 0 ? 52 : 57) {
                                case 52:
                                    index = 0;
                                    break;
                                default:
                                    index = 1;
                                    break;
                            }
                            break;
                        }
                }
                break;
            case 1554700484:
                // indexOf on an empty text returns -1, so the argument is 17377. A match sets
                // index 0, which returns PLACEMENT_TYPE_INLINE.
                if (str.equals(decryptString("", 17378 + TextUtils.indexOf("", '0', 0)).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            case 1:
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            default:
                return null;
        }
    }

    /**
     * Maps a markup name to an AdUnit.AdMarkupType constant and returns null when nothing matches.
     * The labeled blocks act as jump targets. Breaking out of checkJson or checkHtml runs the
     * equals test that follows that block, and breaking out of resolved goes straight to the final
     * mapping.
     */
    private static Enum toMarkupType(String str) {
        int step = branchSeed + 87;
        branchState = step % 128;
        int index;
        resolved: {
            checkHtml: {
                checkJson: {
                    // Odd branchSeed plus 87 is even, so the selector is 63 and the default arm
                    // performs the hash dispatch.
                    switch (step % 2 != 0 ? 58 : 63) {
                        case 58:
                            {
                                index = -1;
                                int hashCode = str.hashCode();
                                try {
                                    int trap = 41 / 0;
                                    switch (hashCode) {
                                        case 556003820:
                                            break checkHtml;
                                        case 556062505:
                                            break checkJson;
                                        case 1382961856:
                                            break;
                                        default:
                                            break resolved;
                                    }
                                    break;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                        default:
                            index = -1;
                            // Hash 556003820 leaves checkHtml and runs the HTML test. Hash
                            // 556062505 leaves checkJson and runs the JSON test. Hash 1382961856
                            // only leaves the switch, so the UNKNOWN test below runs. Every other
                            // hash skips to the mapping with index -1.
                            switch (str.hashCode()) {
                                case 556003820:
                                    break checkHtml;
                                case 556062505:
                                    break checkJson;
                                case 1382961856:
                                    break;
                                default:
                                    break resolved;
                            }
                            break;
                    }
                    if (str.equals(decryptWithTable("",
                            ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
                        int innerStep = branchState + 23;
                        branchSeed = innerStep % 128;
                        // Either parity sets index 2 (AD_MARKUP_TYPE_UNKNOWN), so this test only
                        // advances branchSeed.
                        if (innerStep % 2 == 0) {
                            index = 2;
                        } else {
                            index = 2;
                        }
                    }
                    // Jumping out here keeps a failed equals from falling into the JSON and HTML
                    // tests.
                    break resolved;
                }
                // MeasureSpec.getSize(0) is 0, so the decoding argument is 0. A match selects 1,
                // which reaches the default arm and sets index 1 (JSON).
                switch (str.equals(decryptWithTable("",
                        View.MeasureSpec.getSize(0)).intern()) ? 1 : 0) {
                    case 0:
                        break;
                    default:
                        {
                            int innerStep = branchSeed + 41;
                            branchState = innerStep % 128;
                            if (innerStep % 2 != 0) {}
                            index = 1;
                            break;
                        }
                }
                break resolved;
            }
            // The tap timeout is far below 65536 ms, so the shift gives 0 and the argument is
            // 34457. A match sets index 0 (HTML).
            switch (str.equals(decryptString("",
                    34457 - (ViewConfiguration.getTapTimeout() >> 16)).intern()) ? 1 : 0) {
                case 1:
                    {
                        int innerStep = branchState + 73;
                        branchSeed = innerStep % 128;
                        if (innerStep % 2 == 0) {}
                        index = 0;
                        break;
                    }
                default:
                    break;
            }
        }
        switch (index) {
            case 0:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
            case 1:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
            case 2:
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Maps a creative-type name to an AdUnit.AdCreativeType constant with the same labeled-block
     * dispatch as toMarkupType, and returns null when nothing matches.
     */
    private static Enum toCreativeType(String str) {
        int step = branchState + 35;
        branchSeed = step % 128;
        int index;
        resolved: {
            checkDisplay: {
                checkVideo: {
                    // Even branchState plus 35 is odd, so the selector is 22 and the default arm
                    // performs the dispatch.
                    switch (step % 2 == 0 ? 49 : 22) {
                        case 49:
                            {
                                index = -1;
                                int hashCode = str.hashCode();
                                try {
                                    int trap = ((Object[]) null).length;
                                    switch (hashCode) {
                                        case -2102692847:
                                            break checkDisplay;
                                        case -1357644918:
                                            break checkVideo;
                                        case 235669401:
                                            break;
                                        default:
                                            break resolved;
                                    }
                                    break;
                                } catch (Throwable th) {
                                    throw th;
                                }
                            }
                        default:
                            index = -1;
                            // Hash -2102692847 leads to the DISPLAY test, hash -1357644918 to the
                            // VIDEO test, and hash 235669401 to the UNSUPPORTED_OR_UNKNOWN test
                            // just below. Any other hash leaves index at -1.
                            switch (str.hashCode()) {
                                case -2102692847:
                                    break checkDisplay;
                                case -1357644918:
                                    break checkVideo;
                                case 235669401:
                                    break;
                                default:
                                    break resolved;
                            }
                            break;
                    }
                    // Uptime since boot is positive, so the sign term is 1 and the argument is 1 -
                    // 1 = 0.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    switch (str.equals(decryptWithTable("",
                            1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern()) ? 1 : 0) {
                        case 0:
                            break;
                        default:
                            index = 0;
                            break;
                    }
                    break resolved;
                }
                // A match selects 3 and sets index 1, which maps to AD_CREATIVE_TYPE_VIDEO.
                switch (str.equals(decryptString("",
                        32686 - android.os.Process.getGidForName("")).intern()) ? 3 : 38) {
                    case 3:
                        index = 1;
                        break;
                    default:
                        break;
                }
                break resolved;
            }
            if (str.equals(decryptWithTable("",
                    KeyEvent.keyCodeFromString("")).intern())) {
                index = 2;
            }
        }
        switch (index) {
            case 0:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
            case 1:
                {
                    AdUnit.AdCreativeType adCreativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
                    // Odd branchSeed plus 83 is even, so the odd test fails and the constant is
                    // returned by the last return statement.
                    int innerStep = branchSeed + 83;
                    branchState = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        try {
                            ((InMobiAdapter) null).superHashCode();
                            return adCreativeType;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return adCreativeType;
                }
            case 2:
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            default:
                return null;
        }
    }

    /**
     * Returns adContainer.getDataModel() unchanged. A null container throws NullPointerException.
     */
    private static Object dataModelOf(AdContainer adContainer) {
        int step = branchSeed + 93;
        branchState = step % 128;
        Object dataModel;
        // Odd branchSeed plus 93 is even, so the selector is 1 and the plain arm reads the data
        // model.
        switch (step % 2 != 0 ? 0 : 1) {
            case 1:
                dataModel = adContainer.getDataModel();
                break;
            default:
                dataModel = adContainer.getDataModel();
                try {
                    int trap = 93 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
        }
        // This second counter update changes only branchState and leaves the returned model
        // untouched.
        int nextStep = branchSeed + 47;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {}
        return dataModel;
    }

    // Decodes a string literal XOR-ed with its position, the given seed and xorKey.
    private static String decryptString(String str, int i) {
        // A null str leaves charArray null, so the array allocation below throws
        // NullPointerException.
        char[] charArray = str == null ? null : str.toCharArray();
        // The seed and position live in static CipherState fields, so the lock stops concurrent
        // calls from overwriting each other's progress.
        synchronized (CipherState.LOCK) {
            CipherState.seed = i;
            char[] cArr = new char[charArray.length];
            CipherState.index = 0;
            while (CipherState.index < charArray.length) {
                // Each char is XORed with position * seed and with xorKey, then narrowed to its
                // low 16 bits. At position 0 the product is 0, so only xorKey changes that char.
                // With seed 10331, position 2 also XORs in 20662.
                cArr[CipherState.index] = (char) (int) (charArray[CipherState.index] ^ CipherState.index * CipherState.seed ^ xorKey);
                CipherState.index++;
            }
            return new String(cArr);
        }
    }

    // Decodes a permuted string literal; the first four chars of the result form the key block.
    private static String decryptWithTable(String str, int i) {
        char[] charArray = str == null ? null : str.toCharArray();
        // CharPermuter's index fields are static and shared, so the whole decode runs under its
        // lock.
        synchronized (CharPermuter.LOCK) {
            // The permuted array comes back from CharPermuter, and this method decodes it in
            // place.
            char[] permute = CharPermuter.permute(tableKey, charArray, i);
            // Decoding starts at position 4 because positions 0 to 3 serve as the key block. The
            // loop never writes to them, so they stay fixed throughout.
            CharPermuter.firstIndex = 4;
            while (CharPermuter.firstIndex < permute.length) {
                CharPermuter.secondIndex = CharPermuter.firstIndex - 4;
                // Each char at position p is XORed with key char p % 4 and with (p - 4) * tableKey
                // narrowed to 16 bits. For example, p = 5 uses key char 1 and 1 * tableKey.
                permute[CharPermuter.firstIndex] = (char) (permute[CharPermuter.firstIndex] ^ permute[CharPermuter.firstIndex % 4] ^ (CharPermuter.secondIndex * tableKey));
                CharPermuter.firstIndex++;
            }
            // Drops the four key chars. An array shorter than four chars makes this constructor
            // throw StringIndexOutOfBoundsException.
            return new String(permute, 4, permute.length - 4);
        }
    }

    /**
     * Returns the hashCode that InMobiAdapter inherits from AdapterBase, bypassing any override
     * declared in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
