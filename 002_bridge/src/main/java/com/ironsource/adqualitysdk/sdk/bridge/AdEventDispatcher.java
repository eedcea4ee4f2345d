/*
 * Routes ad-quality events from callers to an ActivityTracker and to an optional app listener.
 * Display and close notifications go straight to the listener on the caller's thread. The
 * reportEvent methods and postEvent send named events through the Handler, and deliverEvent then
 * runs on the handler's thread. There it applies the registered interceptors, moves the ad id and
 * SDK version into a separate common-parameters object and calls trackEvent. Ad reports go through
 * reportSampledAd instead, which drops repeats by network and placement, applies a percentage
 * sample and sends the payload synchronously with sendEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {

    /**
     * Sink for every outgoing event: deliverEvent uses trackEvent and reportSampledAd uses
     * sendEvent.
     */
    private ActivityTracker eventSender;
    /**
     * Stays null until setListener is called, and while it is null the display and close
     * notifications are skipped without error.
     */
    private ISAdQualityAdListener listener;
    /**
     * Queue on which postEvent schedules delivery, so trackEvent runs on this handler's thread
     * rather than the caller's.
     */
    private Handler handler;

    /**
     * Interceptors can only be added, never removed, here; a HashSet keeps one entry per equal
     * interceptor and gives no call order.
     */
    private Set<EventInterceptor> interceptors = new HashSet<>();
    /**
     * Dedup keys made of network, separator and placement. Access is guarded by synchronizing on
     * this set, and nothing in this class ever removes a key.
     */
    private Set<String> sentKeys = new HashSet<>();

    // source table and offset for the string decoders below
    private static char[] encodedChars = new char[]{};
    private static int charOffset = 155;

    // rolling state that drives the branch checks in each method
    private static int flowCounter = 0;
    private static int flowStep = 1;

    /**
     * Starts with no listener and no interceptors, so events are still tracked but nobody is
     * notified until setListener runs.
     */
    public AdEventDispatcher(Handler handler, ActivityTracker eventSender) {
        this.eventSender = eventSender;
        this.handler = handler;
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off again.
     */
    public final void setListener(ISAdQualityAdListener listener) {
        int entryState = flowStep + 17;
        flowCounter = entryState % 128;
        this.listener = listener;
        int exitState = flowStep + 27;
        flowCounter = exitState % 128;
        if (exitState % 2 != 0) {
            // throws NullPointerException on this branch
            int length = ((Object[]) null).length;
        }
    }

    public final void notifyAdDisplayed(JSONObject event) {
        int entryState = flowCounter + 105;
        flowStep = entryState % 128;
        // optInt yields 0 when the type is missing, and optString below yields an empty string
        // when the id is missing, so a partial event is still passed on rather than failing.
        int adType = event.optInt(JsonConstants.AD_TYPE);
        if (this.listener != null) {
            int midState = flowCounter + 95;
            flowStep = midState % 128;
            this.listener.adDisplayed(event.optString(JsonConstants.AD_ID), ISAdQualityAdType.fromInt(adType));
            int exitState = flowCounter + 105;
            flowStep = exitState % 128;
        }
    }

    /**
     * Same mapping as notifyAdDisplayed: the ad id and int ad type from the JSON are passed to
     * adClosed, or nothing happens when no listener is set.
     */
    public final void notifyAdClosed(JSONObject event) {
        int entryState = flowStep + 109;
        flowCounter = entryState % 128;
        if (entryState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.listener != null) {
            this.listener.adClosed(event.optString(JsonConstants.AD_ID), ISAdQualityAdType.fromInt(event.optInt(JsonConstants.AD_TYPE)));
            int midState = flowCounter + 29;
            flowStep = midState % 128;
        }
        int exitState = flowCounter + 29;
        flowStep = exitState % 128;
    }

    public final void reportEventOne(JSONObject event) {
        int entryState = flowCounter + 3;
        flowStep = entryState % 128;
        // The event name comes from one of two decodings, picked by the parity of the shared
        // static counter on entry.
        if (entryState % 2 == 0) {
            postEvent(decodeString("", false, new int[]{}).intern(), event);
        } else {
            postEvent(decodeString("", true, new int[]{}).intern(), event);
        }
        int exitState = flowStep + 69;
        flowCounter = exitState % 128;
    }

    /**
     * Each reportEvent method differs only in the event name it decodes before handing the same
     * JSON to postEvent.
     */
    public final void reportEventTwo(JSONObject event) {
        int entryState = flowStep + 57;
        flowCounter = entryState % 128;
        postEvent(decodeString("", true, new int[]{}).intern(), event);
        int exitState = flowCounter + 3;
        flowStep = exitState % 128;
    }

    public final void reportEventThree(JSONObject event) {
        int entryState = flowCounter + 31;
        flowStep = entryState % 128;
        if (entryState % 2 != 0) {
            postEvent(decodeText(11 + (ViewConfiguration.getKeyRepeatDelay() >> 16), "", true, 10 + TextUtils.indexOf("", '0'), 260 - Color.red(0)).intern(), event);
        } else {
            postEvent(decodeText(35 * (ViewConfiguration.getKeyRepeatDelay() >>> 22), "", true, 98 >> TextUtils.indexOf("", 'N'), 18928 + Color.red(0)).intern(), event);
        }
    }

    public final void reportEventFour(JSONObject event) {
        int entryState = flowCounter + 51;
        flowStep = entryState % 128;
        postEvent(decodeText(11 + TextUtils.lastIndexOf("", '0', 0, 0), "", false, 8 + ImageFormat.getBitsPerPixel(0), 259 + Color.green(0)).intern(), event);
        int exitState = flowStep + 123;
        flowCounter = exitState % 128;
    }

    public final void reportEventFive(JSONObject event) {
        int entryState = flowStep + 111;
        flowCounter = entryState % 128;
        postEvent(decodeString("", false, new int[]{}).intern(), event);
        int exitState = flowStep + 79;
        flowCounter = exitState % 128;
        if (exitState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void reportEventSix(JSONObject event) {
        int entryState = flowCounter + 101;
        flowStep = entryState % 128;
        postEvent(decodeString("", true, new int[]{}).intern(), event);
        int exitState = flowCounter + 23;
        flowStep = exitState % 128;
        if (exitState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void reportEventSeven(JSONObject event) {
        int entryState = flowStep + 47;
        flowCounter = entryState % 128;
        if (entryState % 2 != 0) {
            postEvent(decodeString("", false, new int[]{}).intern(), event);
        } else {
            postEvent(decodeString("", true, new int[]{}).intern(), event);
        }
    }

    /**
     * Returns before delivery; the event object is read and changed later on the handler thread,
     * so callers should not reuse or mutate it afterwards.
     */
    public final void postEvent(final String eventName, final JSONObject event) {
        this.handler.post(new SafeRunnable() {
            @Override
            public final void execute() {
                int entryState = flowStep + 49;
                flowCounter = entryState % 128;
                AdEventDispatcher.this.deliverEvent(eventName, event);
                int exitState = flowStep + 73;
                flowCounter = exitState % 128;
            }
        });
        int exitState = flowStep + 65;
        flowCounter = exitState % 128;
        if (exitState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void deliverEvent(String eventName, JSONObject event) {
        // Interceptors run first so that any fields they merge in are part of the event before the
        // id and version are split off.
        applyInterceptors(eventName, event);
        JSONObject commonParameters = new JSONObject();
        try {
            // remove takes the keys out of the event body, so each value ends up in
            // commonParameters only. A missing key gives null, and putting null adds no mapping.
            commonParameters.put(JsonConstants.AD_ID, event.remove(JsonConstants.AD_ID));
            commonParameters.put(JsonConstants.SDK_VERSION, event.remove(JsonConstants.SDK_VERSION));
        } catch (JSONException e) {
        }
        this.eventSender.trackEvent(eventName, event, commonParameters);
        int exitState = flowStep + 91;
        flowCounter = exitState % 128;
        if (exitState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void reportAd(String adId, String placementId, String adNetwork, String subProvider) {
        int entryState = flowCounter + 81;
        flowStep = entryState % 128;
        // No extra data and no recovery flag, so the dedup check in reportSampledAd applies in
        // full.
        reportSampledAd(adId, placementId, adNetwork, subProvider, null, false);
        int exitState = flowStep + 99;
        flowCounter = exitState % 128;
        if (exitState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void reportSampledAd(String adId, String placementId, String adNetwork, String subProvider, JSONObject additionalData, boolean isRecovery) {
        synchronized (sentKeys) {
            // The ad id is not part of the key, so a second ad on the same network and placement
            // is dropped unless it is a recovery or the config forces sending.
            String dedupKey = adNetwork + decodeString("", false, new int[]{}).intern() + placementId;
            if (this.sentKeys.contains(dedupKey) && !isRecovery && !AdQualityConfig.getInstance().isForceSend()) {
                return;
            }
            // The key is stored before sampling, so a pair that loses the sampling draw is still
            // blocked on later non-recovery reports.
            this.sentKeys.add(dedupKey);
        }
        // Math.random is in [0,1), so with rate 25 about a quarter of calls pass; at rate 100
        // every call passes, and at 0 none do.
        if (Math.random() * 100.0d < getSampleRate()) {
            JSONObject event = ActivityTracker.buildEventPayload(adId, placementId, adNetwork, subProvider, additionalData);
            applyInterceptors(decodeString(null, true, new int[]{}).intern(), event);
            // Sent right away on the calling thread, unlike the handler-posted path used by the
            // reportEvent methods.
            this.eventSender.sendEvent(decodeString(null, true, new int[]{}).intern(), event);
            return;
        }
        // A call that loses the sampling draw only logs a warning and sends nothing.
        Logger.warn(decodeString("", false, new int[]{}).intern(), decodeText(49 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "", false, 20 - (ViewConfiguration.getWindowTouchSlop() >> 8), 250 + View.MeasureSpec.getMode(0)).intern());
    }

    private void applyInterceptors(String eventName, JSONObject event) {
        // Iterating a copy means an interceptor added during the loop neither breaks the iteration
        // nor runs in this pass.
        Iterator it = new HashSet<>(this.interceptors).iterator();
        while (it.hasNext()) {
            int entryState = flowCounter + 79;
            flowStep = entryState % 128;
            JSONObject trackCommon = ((EventInterceptor) it.next()).intercept(eventName, event);
            if (entryState % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            // A null result leaves the event as it is; a non-null result is merged into the same
            // event object the caller gets back.
            if (trackCommon != null) {
                JsonUtils.merge(event, trackCommon, true);
                int exitState = flowCounter + 35;
                flowStep = exitState % 128;
            }
        }
    }

    public final void addInterceptor(EventInterceptor interceptor) {
        int entryState = flowCounter + 107;
        flowStep = entryState % 128;
        this.interceptors.add(interceptor);
        if (entryState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns a percentage on the 0 to 100 scale used by reportSampledAd; with sampling disabled,
     * 100 lets every ad through.
     */
    private static double getSampleRate() {
        int entryState = flowCounter + 47;
        flowStep = entryState % 128;
        if (AdQualityConfig.getInstance().isSampleEnabled()) {
            return AdQualityConfig.getInstance().getSampleRatio();
        }
        int exitState = flowCounter + 123;
        flowStep = exitState % 128;
        if (exitState % 2 == 0) {
            // throws ArithmeticException on this branch
            int failure = 14 / 0;
        }
        return 100.0d;
    }

    /**
     * Takes a slice of encodedChars given by params (offset, length, shift, rotation) and can
     * rebuild it from a bit mask. It then rotates the slice, can reverse it and subtracts the
     * shift.
     */
    private static String decodeString(String encoded, boolean reverse, int[] params) {
        try {
            byte[] mask = encoded != null ? encoded.getBytes("") : null;
            String result;
            // The lock guards the static index shared by every caller, which would interleave if
            // two threads decoded at once.
            synchronized (BitDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (mask != null) {
                    char[] unmasked = new char[length];
                    char previous = '\0';
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        if (mask[BitDecodeState.index] == 1) {
                            // Each output char is twice the input plus the mask bit minus the
                            // previous output: inputs 3 and 5 with mask bits 1 and 0 give 7, then
                            // 10 minus 7, which is 3.
                            unmasked[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[BitDecodeState.index] = (char) ((chars[BitDecodeState.index] << 1) - previous);
                        }
                        previous = unmasked[BitDecodeState.index];
                        BitDecodeState.index++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: for "abcde" and rotation 2 the result is
                    // "cdeab".
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        reversed[BitDecodeState.index] = chars[length - BitDecodeState.index - 1];
                        BitDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BitDecodeState.index = 0;
                    while (BitDecodeState.index < length) {
                        chars[BitDecodeState.index] = (char) (chars[BitDecodeState.index] - shift);
                        BitDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Declaring a RuntimeException return lets this line end the method for the compiler
            // while the original throwable, checked or not, reaches the caller.
            throw rethrow(thrown);
        }
    }

    /**
     * Shifts each source char by base minus charOffset, so when base equals charOffset the chars
     * pass through unchanged. It then applies the same left rotation and optional reversal as
     * decodeString, without a mask or a subtractive shift.
     */
    private static String decodeText(int length, String encoded, boolean reverse, int rotation, int base) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharDecodeState.lock) {
            char[] chars = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // The loop reads length chars from the source, so the source must hold at least
                // that many.
                CharDecodeState.current = source[CharDecodeState.index];
                chars[CharDecodeState.index] = (char) (base + CharDecodeState.current);
                chars[CharDecodeState.index] -= charOffset;
                CharDecodeState.index++;
            }
            if (rotation > 0) {
                CharDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - CharDecodeState.rotation, CharDecodeState.rotation);
                System.arraycopy(copy, CharDecodeState.rotation, chars, 0, length - CharDecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < length) {
                    reversed[CharDecodeState.index] = chars[length - CharDecodeState.index - 1];
                    CharDecodeState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
