/*
 * Adapts the Yandex Mobile Ads SDK to the AdapterBase contract: it reports the SDK library
 * version, maps names to Yandex SDK classes, and supplies a table of call handlers that reach SDK
 * getters and setters. Names are never written out as literals; each is rebuilt at run time by
 * decodeShuffled or decodePaired and compared or used as a map key. Each handler calls a
 * package-private relay, which calls a private method, which makes the actual SDK call. Nearly
 * every method also advances the shared static counters, and in resolveClass their parity can
 * change which class is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor only forwards its argument to AdapterBase; the rest of the state in this class
 * is static and shared by all instances.
 */
public final class YandexClassResolver extends AdapterBase {
    /**
     * counterA and counterB are stepped by fixed amounts in almost every method, and each update
     * ends in % 128, so both stay in 0..127. For example, getSdkVersion starting from counterA = 0
     * sets counterB to 53 and then counterA to (53 + 81) % 128 = 6.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * decodeShuffled subtracts shiftKey from every character after adding its offset argument, so
     * the net shift per character is offset minus shiftKey.
     */
    private static int shiftKey = 115;
    /**
     * decodePaired uses modulus as the side of its square grid: a character value c sits at row c
     * / modulus and column c % modulus.
     */
    private static char modulus = 7;
    /**
     * decodePaired reads its substitution table from this array at index row * modulus + column.
     */
    private static char[] emptyChars = {};

    /**
     * The string is passed to AdapterBase unchanged; this constructor adds no state of its own.
     */
    public YandexClassResolver(String str) {
        super(str);
    }

    @Override
    public final String getSdkVersion() {
        // The counter steps around the SDK call do not feed into the result, so the returned value
        // is exactly what MobileAds.getLibraryVersion() returns.
        int next = counterA + 53;
        counterB = next % 128;
        String libraryVersion = MobileAds.getLibraryVersion();
        next = counterB + 81;
        counterA = next % 128;
        return libraryVersion;
    }

    @Override
    final Class resolveClass(String str) {
        // c holds a case code that links the two switches. It starts at 65535, which no case of
        // the second switch handles, so a name that passes no check falls through to default and
        // yields null.
        char c = 65535;
        // The first switch picks a candidate by String.hashCode. The equals check then confirms
        // the full name, so a different string with the same hash is not matched. A null name
        // throws NullPointerException here.
        switch (str.hashCode()) {
            case -1850459313:
                if (str.equals(decodePaired(7 + TextUtils.indexOf("", '0'), (byte) (68 + View.resolveSize(0, 0)), "").intern())) {
                    // This counter step does not change c; only the cases that test parity let the
                    // counters affect the result.
                    counterB = (counterA + 19) % 128;
                    c = 14;
                    break;
                }
                break;
            case -1836618638:
                if (str.equals(decodeShuffled(10 + (ViewConfiguration.getJumpTapTimeout() >> 16), "", false, 5 - (Process.myPid() >> 22), 217 + TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    c = 0;
                    break;
                }
                break;
            case -1666698098: {
                int keyLength = 9 - TextUtils.indexOf("", "", 0, 0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (str.equals(decodeShuffled(keyLength, "", false, 8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 213 + Process.getGidForName("")).intern())) {
                    c = 6;
                    break;
                }
                break;
            }
            case -1401317165: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodePaired(17 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (byte) (122 - Color.green(0)), "").intern())) {
                    c = '\n';
                    break;
                }
                break;
            }
            case -1338246468: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodePaired(40 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (byte) (63 + View.getDefaultSize(0, 0)), "").intern())) {
                    // Here the counter's parity chooses the code. Starting from counterB = 21,
                    // next is 128, counterA becomes 0, and because next is even, c = 8 and
                    // BannerAdView is returned. An odd next gives 62, which no case handles, so
                    // null is returned.
                    int next = counterB + 107;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        c = 62;
                        break;
                    }
                    c = 8;
                    break;
                }
                break;
            }
            case -1139615429: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodePaired(39 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (byte) (19 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))), "").intern())) {
                    // This counter step has no effect on the chosen code; c is 1 either way.
                    counterA = (counterB + 63) % 128;
                    c = 1;
                    break;
                }
                break;
            }
            case -1115843213: {
                int keyLength = 14 + (ViewConfiguration.getPressedStateDuration() >> 16);
                int rotation = 6 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeShuffled(keyLength, "", true, rotation, 217 + (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern())) {
                    c = 5;
                    break;
                }
                break;
            }
            case -650052115:
                if (str.equals(decodePaired(23 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (byte) (60 + TextUtils.lastIndexOf("", '0')), "").intern())) {
                    counterB = (counterA + 9) % 128;
                    c = 17;
                    break;
                }
                break;
            case -610771047:
                if (str.equals(decodeShuffled(11 + ImageFormat.getBitsPerPixel(0), "", false, 1 - Color.alpha(0), 215 + Process.getGidForName("")).intern())) {
                    // With counterA = 0, next is 21, which is odd, so c = 20 and RewardData is
                    // returned. An even next gives 29, which no case handles, so null is returned.
                    int next = counterA + 21;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        c = 29;
                        break;
                    }
                    c = 20;
                    break;
                }
                break;
            case -609786639:
                if (str.equals(decodeShuffled(10 - TextUtils.indexOf("", ""), "", true, 3 - TextUtils.indexOf("", '0', 0), 212 + (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    c = 15;
                    break;
                }
                break;
            case -572702516:
                if (str.equals(decodePaired(8 - TextUtils.indexOf("", '0', 0, 0), (byte) (112 + Gravity.getAbsoluteGravity(0, 0)), "").intern())) {
                    c = 3;
                    break;
                }
                break;
            case -564429827: {
                int keyLength = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodePaired(keyLength, (byte) (113 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))), "").intern())) {
                    c = 16;
                    break;
                }
                break;
            }
            case -150968480: {
                int keyLength = 9 + TextUtils.getOffsetBefore("", 0);
                int rotation = 1 - TextUtils.indexOf("", "");
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeShuffled(keyLength, "", true, rotation, 211 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    c = 18;
                    break;
                }
                break;
            }
            case 308060116:
                if (str.equals(decodePaired(11 - ImageFormat.getBitsPerPixel(0), (byte) (123 - View.combineMeasuredStates(0, 0)), "").intern())) {
                    counterA = (counterB + 89) % 128;
                    c = 7;
                    break;
                }
                break;
            case 320151695: {
                float pointLength = PointF.length(0.0f, 0.0f);
                if (str.equals(decodeShuffled(14 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), "", false, 11 + TextUtils.getOffsetBefore("", 0), 217 + Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    c = '\f';
                    break;
                }
                break;
            }
            case 871099991:
                if (str.equals(decodePaired(15 + KeyEvent.keyCodeFromString(""), (byte) (48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern())) {
                    c = '\t';
                    break;
                }
                break;
            case 957243679: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeShuffled(22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "", false, 14 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 215 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    // An even next gives code 11 (BannerAdEventListener). An odd next gives 117,
                    // which no case handles, so null is returned. For example, counterB = 0 gives
                    // next = 47, which is odd.
                    int next = counterB + 47;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        c = 117;
                        break;
                    }
                    c = 11;
                    break;
                }
                break;
            }
            case 1228411167: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodePaired(28 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), (byte) (112 + TextUtils.indexOf("", '0')), "").intern())) {
                    c = '\r';
                    break;
                }
                break;
            }
            case 1955530641:
                if (str.equals(decodePaired(6 - KeyEvent.keyCodeFromString(""), (byte) (44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern())) {
                    c = 2;
                    break;
                }
                break;
            case 1955869213:
                if (str.equals(decodePaired(6 - View.combineMeasuredStates(0, 0), (byte) (16777223 + Color.rgb(0, 0, 0)), "").intern())) {
                    c = 4;
                    break;
                }
                break;
            case 2117435870: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (str.equals(decodeShuffled(6 + (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), "", false, 5 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)), 209 - TextUtils.indexOf("", '0')).intern())) {
                    // An odd next gives code 19 (VideoAd). An even next gives 87, which is
                    // unhandled and yields null. Starting from counterA = 1, next is 32, so the
                    // result is null.
                    int next = counterA + 31;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        c = 87;
                        break;
                    }
                    c = 19;
                    break;
                }
                break;
            }
        }
        // The second switch turns the case code into a class. Codes 0 and 1 both give AdActivity,
        // and codes 7 and 8 both give BannerAdView, so two different names can resolve to the same
        // class.
        switch (c) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case '\b':
                return BannerAdView.class;
            case '\t':
                return VideoController.class;
            case '\n':
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case '\f':
                return InterstitialAd.class;
            case '\r':
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            // Unhandled codes, including the 65535 start value and the parity-selected codes
            // above, return null rather than throwing.
            default:
                return null;
        }
    }

    @Override
    final Map<String, AdapterBase.CallHandler> getHandlers() {
        // Each call builds a new map, so callers never share one instance. Keys come from the
        // decoders, and if two keys decode to the same string, the later put replaces the earlier
        // handler. Every handler reads its arguments from the list by position and casts them; a
        // wrong type throws ClassCastException, and a list that is too short throws
        // IndexOutOfBoundsException.
        HashMap hashMap = new HashMap();
        hashMap.put(decodePaired(11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) (50 + (ViewConfiguration.getScrollDefaultDelay() >> 16)), "").intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Takes one argument, an AdInfo at index 0, and returns its ad unit id through the
                // relay chain. The Invocation parameter is not read by any handler here.
                return relayExtractAdUnitId((AdInfo) list.get(0));
            }
        });
        // These locals only hold decoder arguments that are computed before the put, in the same
        // role as the inline expressions used for the other keys.
        int keyLength = 10 + View.getDefaultSize(0, 0);
        int rotation = 7 + TextUtils.lastIndexOf("", '0', 0);
        float pointLength = PointF.length(0.0f, 0.0f);
        hashMap.put(decodeShuffled(keyLength, "", false, rotation, 214 + (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1))).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns the impression's raw data string for the ImpressionData at index 0.
                return relayExtractRawData((ImpressionData) list.get(0));
            }
        });
        hashMap.put(decodeShuffled(21 - (ViewConfiguration.getFadingEdgeLength() >> 16), "", false, 7 + (ViewConfiguration.getPressedStateDuration() >> 16), 219 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // This two-argument handler takes the controller at index 0 and the listener at
                // index 1. It returns null because the SDK setter has no result.
                relaySetVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeShuffled(21 + ExpandableListView.getPackedPositionChild(0L), "", true, 21 + ExpandableListView.getPackedPositionChild(0L), 220 + Color.red(0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns the AdInfo describing the InterstitialAd passed at index 0.
                return relayGetInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        hashMap.put(decodePaired(16 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), (byte) (12 + (KeyEvent.getMaxKeyCode() >> 16)), "").intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // The int amount is returned boxed as an Object, because CallHandler.invoke
                // returns Object.
                return relayGetRewardAmount((Reward) list.get(0));
            }
        });
        hashMap.put(decodeShuffled(13 + Color.green(0), "", false, 4 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 218 - View.combineMeasuredStates(0, 0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns the reward's type string. It shares the Reward argument layout with the
                // amount handler above.
                return relayGetRewardType((Reward) list.get(0));
            }
        });
        hashMap.put(decodePaired(17 - (ViewConfiguration.getLongPressTimeout() >> 16), (byte) (8 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns the AdInfo of the RewardedAd at index 0, in the same way as the
                // interstitial handler.
                return relayGetRewardedInfo((RewardedAd) list.get(0));
            }
        });
        hashMap.put(decodePaired(26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (byte) (50 + Gravity.getAbsoluteGravity(0, 0)), "").intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Registers the RewardedAdEventListener at index 1 on the RewardedAd at index 0,
                // and returns null.
                relaySetRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        hashMap.put(decodeShuffled(31 + ExpandableListView.getPackedPositionChild(0L), "", true, 10 - (Process.myTid() >> 22), 219 - View.combineMeasuredStates(0, 0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Registers an interstitial listener; the argument order is ad first, then
                // listener.
                relaySetInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        // The key arguments are computed into locals before the put. This only changes evaluation
        // order, not the resulting key.
        int mediaUrlKeyLength = 15 + (Process.myTid() >> 22);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        hashMap.put(decodeShuffled(mediaUrlKeyLength, "", true, 13 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), 214 + TextUtils.indexOf("", "")).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns the URL string of the MediaFile at index 0.
                return relayGetMediaUrl((MediaFile) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        hashMap.put(decodePaired(18 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) (16777252 + Color.rgb(0, 0, 0)), "").intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns the MediaFile object itself, so a caller can pass it back into the URL
                // handler above to get its URL.
                return relayGetMediaFile((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeShuffled(15 + TextUtils.lastIndexOf("", '0', 0), "", false, 13 + (Process.myPid() >> 22), 213 + View.MeasureSpec.getMode(0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Returns VideoAd.getInfo(), which is a String here, unlike the AdInfo results of
                // the other info handlers.
                return relayGetVideoAdInfo((VideoAd) list.get(0));
            }
        });
        hashMap.put(decodeShuffled(24 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "", false, 7 + View.getDefaultSize(0, 0), 216 + View.MeasureSpec.getSize(0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> list, Invocation invocation) {
                // Attaches a BannerAdEventListener to a BannerAdView. The view is at index 0 and
                // the listener at index 1.
                relaySetBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        // This final counter step runs only after every handler is registered, and it does not
        // affect the returned map.
        counterB = (counterA + 89) % 128;
        return hashMap;
    }

    /**
     * Each private method in this group makes one SDK call and returns its result. The matching
     * relay method is the only caller, so the path runs handler, then relay, then private method,
     * then SDK.
     */
    private static String extractAdUnitId(AdInfo adInfo) {
        int next = counterA + 81;
        counterB = next % 128;
        // The ad unit id is read before the second counter step, so the value returned comes
        // straight from AdInfo.getAdUnitId().
        String adUnitId = adInfo.getAdUnitId();
        next = counterB + 101;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 26 / 0;
        }
        return adUnitId;
    }

    private static String extractRawData(ImpressionData impressionData) {
        int next = counterB + 79;
        counterA = next % 128;
        // Reads ImpressionData.getRawData(); the counter steps before and after it do not alter
        // the string.
        String rawData = impressionData.getRawData();
        next = counterB + 111;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return rawData;
    }

    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int next = counterB + 79;
        counterA = next % 128;
        // Hands the listener to the controller. From then on, video events are delivered to that
        // listener by the SDK.
        videoController.setVideoEventListener(videoEventListener);
        next = counterB + 39;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    private static AdInfo getInterstitialInfo(InterstitialAd interstitialAd) {
        int next = counterA + 109;
        counterB = next % 128;
        // This method has no parity branch, so it always returns the interstitial's AdInfo after
        // two counter steps.
        AdInfo info = interstitialAd.getInfo();
        next = counterB + 17;
        counterA = next % 128;
        return info;
    }

    private static int getRewardAmount(Reward reward) {
        int next = counterB + 3;
        counterA = next % 128;
        // Reads the reward amount as an int; the later counter step uses the counterA just
        // written, not the starting value.
        int amount = reward.getAmount();
        next = counterA + 121;
        counterB = next % 128;
        return amount;
    }

    private static String getRewardType(Reward reward) {
        int next = counterB + 93;
        counterA = next % 128;
        // The type is read before the parity check on next, so the SDK call happens even on the
        // odd-parity path.
        String type = reward.getType();
        if (next % 2 != 0) {
            int trap = 79 / 0;
        }
        next = counterA + 51;
        counterB = next % 128;
        return type;
    }

    private static AdInfo getRewardedInfo(RewardedAd rewardedAd) {
        int next = counterA + 45;
        counterB = next % 128;
        // Both counter steps here read counterA, so counterB ends at (counterA + 83) % 128, and
        // the first step's write is overwritten.
        AdInfo info = rewardedAd.getInfo();
        next = counterA + 83;
        counterB = next % 128;
        return info;
    }

    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int next = counterB + 25;
        counterA = next % 128;
        // The listener is registered before the parity check, so registration takes effect on
        // either path.
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        next = counterB + 89;
        counterA = next % 128;
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int next = counterA + 71;
        counterB = next % 128;
        // Sets the interstitial's event listener. Only counterB is stepped in this method.
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    private static String getMediaUrl(MediaFile mediaFile) {
        int next = counterB + 19;
        counterA = next % 128;
        // Reads the media file URL. Both counter steps start from counterB, so the second step
        // overwrites the first write to counterA.
        String url = mediaFile.getUrl();
        next = counterB + 27;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return url;
    }

    private static MediaFile getMediaFile(VideoAd videoAd) {
        int next = counterA + 67;
        counterB = next % 128;
        // Fetches the VideoAd's MediaFile before checking the parity of next.
        MediaFile mediaFile = videoAd.getMediaFile();
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return mediaFile;
    }

    private static String getVideoAdInfo(VideoAd videoAd) {
        int next = counterB + 71;
        counterA = next % 128;
        // Reads the video ad's info string. Two parity checks follow, each on a different counter
        // sum.
        String info = videoAd.getInfo();
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        next = counterB + 95;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 94 / 0;
        }
        return info;
    }

    private static void setBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int next = counterA + 75;
        counterB = next % 128;
        // Registers the banner listener first, then runs two counter steps that each test parity.
        bannerAdView.setBannerAdEventListener(bannerAdEventListener);
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        next = counterB + 67;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((YandexClassResolver) null).superHashCode();
        }
    }

    // Relays used by the handlers; each also advances the counters.
    static String relayExtractAdUnitId(AdInfo adInfo) {
        // Each relay steps the counters, calls its private counterpart, and steps them again. This
        // relay also checks parity both before and after the inner call.
        int next = counterA + 47;
        counterB = next % 128;
        String adUnitId = extractAdUnitId(adInfo);
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        next = counterB + 101;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 47 / 0;
        }
        return adUnitId;
    }

    /**
     * Passes the raw data through unchanged. Between the relay's steps and the inner method's
     * steps, counterA is written three times.
     */
    static String relayExtractRawData(ImpressionData impressionData) {
        int next = counterA + 39;
        counterB = next % 128;
        String rawData = extractRawData(impressionData);
        next = counterB + 5;
        counterA = next % 128;
        return rawData;
    }

    /**
     * A void relay: the listener is set by the inner method, and this method adds only counter
     * updates.
     */
    static void relaySetVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int next = counterA + 53;
        counterB = next % 128;
        setVideoListener(videoController, videoEventListener);
        next = counterA + 1;
        counterB = next % 128;
    }

    /**
     * Returns the interstitial AdInfo unchanged. counterB ends at (counterA + 99) % 128, using the
     * counterA left by the inner call.
     */
    static AdInfo relayGetInterstitialInfo(InterstitialAd interstitialAd) {
        int next = counterB + 11;
        counterA = next % 128;
        AdInfo info = getInterstitialInfo(interstitialAd);
        next = counterA + 99;
        counterB = next % 128;
        return info;
    }

    /**
     * The amount comes from getRewardAmount. The parity check runs after that call, on the value
     * of next computed before it.
     */
    static int relayGetRewardAmount(Reward reward) {
        int next = counterB + 71;
        counterA = next % 128;
        int amount = getRewardAmount(reward);
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
        next = counterA + 85;
        counterB = next % 128;
        return amount;
    }

    /**
     * The parity check uses the second step's sum, which reads counterA after getRewardType has
     * updated it.
     */
    static String relayGetRewardType(Reward reward) {
        int next = counterA + 31;
        counterB = next % 128;
        String type = getRewardType(reward);
        next = counterA + 35;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return type;
    }

    /**
     * Returns the rewarded AdInfo. Only one counter step happens here, before the inner call.
     */
    static AdInfo relayGetRewardedInfo(RewardedAd rewardedAd) {
        int next = counterA + 85;
        counterB = next % 128;
        AdInfo info = getRewardedInfo(rewardedAd);
        if (next % 2 == 0) {
            int trap = 51 / 0;
        }
        return info;
    }

    /**
     * Sets the rewarded listener through the private method, then steps counterB from the counterA
     * that method left behind.
     */
    static void relaySetRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int next = counterA + 93;
        counterB = next % 128;
        setRewardedListener(rewardedAd, rewardedAdEventListener);
        next = counterA + 89;
        counterB = next % 128;
    }

    /**
     * The parity of next is fixed before the listener is set and is tested only afterwards.
     */
    static void relaySetInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int next = counterA + 17;
        counterB = next % 128;
        setInterstitialListener(interstitialAd, interstitialAdEventListener);
        if (next % 2 == 0) {
            ((YandexClassResolver) null).superHashCode();
        }
    }

    /**
     * Relays the media URL. The second step reads counterA after getMediaUrl has rewritten it.
     */
    static String relayGetMediaUrl(MediaFile mediaFile) {
        int next = counterA + 93;
        counterB = next % 128;
        String url = getMediaUrl(mediaFile);
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        next = counterA + 89;
        counterB = next % 128;
        return url;
    }

    /**
     * Relays the MediaFile. Two parity checks surround the counter steps that follow the inner
     * call.
     */
    static MediaFile relayGetMediaFile(VideoAd videoAd) {
        int next = counterA + 3;
        counterB = next % 128;
        MediaFile mediaFile = getMediaFile(videoAd);
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        next = counterA + 105;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
        }
        return mediaFile;
    }

    /**
     * Relays the info string. Both steps read counterB, so the inner call's writes to counterA are
     * overwritten by the final step.
     */
    static String relayGetVideoAdInfo(VideoAd videoAd) {
        int next = counterB + 31;
        counterA = next % 128;
        String info = getVideoAdInfo(videoAd);
        next = counterB + 49;
        counterA = next % 128;
        return info;
    }

    /**
     * Sets the banner listener through the private method, then tests the parity computed before
     * that call.
     */
    static void relaySetBannerListener(BannerAdView bannerAdView, BannerAdEventListener bannerAdEventListener) {
        int next = counterB + 83;
        counterA = next % 128;
        setBannerListener(bannerAdView, bannerAdEventListener);
        if (next % 2 != 0) {
            ((YandexClassResolver) null).superHashCode();
        }
    }

    // Shifts each char by the offset, rotates left by the given amount and optionally reverses.
    private static String decodeShuffled(int length, String str, boolean reverse, int rotation, int offset) {
        char[] cArr;
        // A null str leaves cArr null, and the first read in the loop then throws
        // NullPointerException whenever length is positive. If length exceeds str's length, the
        // read throws ArrayIndexOutOfBoundsException instead.
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        String decoded;
        // DecodeState holds the loop index and scratch values as static fields. The lock keeps
        // concurrent decodes from overwriting each other's index mid-loop.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.base = cArr[DecodeState.index];
                // Character arithmetic wraps modulo 65536. With base 97, offset 217 and shiftKey
                // 115, the result is 97 + 217 - 115 = 199.
                result[DecodeState.index] = (char) (offset + DecodeState.base);
                result[DecodeState.index] -= shiftKey;
                DecodeState.index++;
            }
            // A positive rotation moves the first rotation chars to the end. For example, "abcde"
            // with rotation 2 becomes "cdeab". A rotation greater than length makes arraycopy
            // throw IndexOutOfBoundsException, and zero or a negative value skips this step.
            if (rotation > 0) {
                DecodeState.mode = rotation;
                char[] tempArray = new char[length];
                System.arraycopy(result, 0, tempArray, 0, length);
                System.arraycopy(tempArray, 0, result, length - DecodeState.mode, DecodeState.mode);
                System.arraycopy(tempArray, DecodeState.mode, result, 0, length - DecodeState.mode);
            }
            // Reversal runs after rotation, and the two steps do not commute. For example, "cdeab"
            // reverses to "baedc", whereas reversing first and then rotating by 2 gives "cbaed".
            if (reverse) {
                char[] tempArray = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    tempArray[DecodeState.index] = result[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                result = tempArray;
            }
            // The String is built inside the lock, while result is still private to this call.
            decoded = new String(result);
        }
        return decoded;
    }

    // Decodes char pairs through a square substitution table; equal pairs are only shifted by the offset.
    private static String decodePaired(int length, byte offset, String str) {
        char[] cArr;
        // As in decodeShuffled, a null str makes the first read throw NullPointerException unless
        // the requested length is zero.
        if (str != null) {
            cArr = str.toCharArray();
        } else {
            cArr = null;
        }
        String decoded;
        synchronized (DecoderState.lock) {
            char[] table = emptyChars;
            int pairedLength = length;
            // size is copied from the static modulus, so every row and column calculation below
            // uses the same grid side.
            char size = modulus;
            char[] result = new char[pairedLength];
            // For an odd length, the last char is decoded alone by subtracting offset, and
            // pairedLength drops by one so the loop sees only whole pairs. For example, with
            // length 5, index 4 is handled here and the loop handles indexes 0–1 and 2–3.
            if (pairedLength % 2 != 0) {
                pairedLength--;
                result[pairedLength] = (char) (cArr[pairedLength] - offset);
            }
            // When pairedLength is 0 or 1 no pair exists, so the loop is skipped, and only the
            // odd-length step above may have written a char.
            if (pairedLength > 1) {
                DecoderState.indexA = 0;
                while (DecoderState.indexA < pairedLength) {
                    DecoderState.charA = cArr[DecoderState.indexA];
                    DecoderState.charB = cArr[DecoderState.indexA + 1];
                    // When both chars of a pair are equal, the grid is not used; each char is just
                    // shifted down by offset.
                    if (DecoderState.charA == DecoderState.charB) {
                        result[DecoderState.indexA] = (char) (DecoderState.charA - offset);
                        result[DecoderState.indexA + 1] = (char) (DecoderState.charB - offset);
                    } else {
                        // Splits each char into grid coordinates. With size 7, char 10 is row 1,
                        // column 3, and char 17 is row 2, column 3.
                        DecoderState.intB = DecoderState.charA / size;
                        DecoderState.intD = DecoderState.charA % size;
                        DecoderState.intC = DecoderState.charB / size;
                        DecoderState.intE = DecoderState.charB % size;
                        // Same column: each row moves up one, and row 0 wraps to row 6. In the
                        // example, rows 1 and 2 become 0 and 1, giving table indexes 3 and 10.
                        if (DecoderState.intD == DecoderState.intE) {
                            DecoderState.intB = (DecoderState.intB + size - 1) % size;
                            DecoderState.intC = (DecoderState.intC + size - 1) % size;
                            int first = DecoderState.intB * size + DecoderState.intD;
                            int second = DecoderState.intC * size + DecoderState.intE;
                            result[DecoderState.indexA] = table[first];
                            result[DecoderState.indexA + 1] = table[second];
                        } else if (DecoderState.intB == DecoderState.intC) {
                            DecoderState.intD = (DecoderState.intD + size - 1) % size;
                            DecoderState.intE = (DecoderState.intE + size - 1) % size;
                            int first = DecoderState.intB * size + DecoderState.intD;
                            int second = DecoderState.intC * size + DecoderState.intE;
                            result[DecoderState.indexA] = table[first];
                            result[DecoderState.indexA + 1] = table[second];
                        } else {
                            int first = DecoderState.intB * size + DecoderState.intE;
                            int second = DecoderState.intC * size + DecoderState.intD;
                            result[DecoderState.indexA] = table[first];
                            result[DecoderState.indexA + 1] = table[second];
                        }
                    }
                    // Advances by two because each iteration writes both chars of a pair.
                    DecoderState.indexA += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Returns the superclass's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
