/*
 * Serves ad content for one placement from a BackgroundStore and starts a network fetch for each
 * request through FetchTask. requestContent checks both parts of the request. It then calls
 * performRequest at once or, while AdQualityConfig is not ready, queues that call in pendingTasks.
 * The init listener registered in the constructor runs the queued calls once. The value returned
 * is whatever the store holds at call time, because FetchTask writes new content into the store
 * only after its response is handled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles ad content fetching and caching for the bridge layer.
 * Returns content from the local store and defers remote fetching
 * until the SDK configuration is ready.
 */
public final class AdContentLoader {
    /**
     * Set once in the static block; FetchTask passes it to MiscUtils.decrypt together with the
     * response's key, IV and data fields.
     */
    static String keySeparator;
    BackgroundStore cache;
    AdUnitLoader host;
    /**
     * Guarded by this object's monitor: requestContent appends to it and the init listener swaps
     * it out.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private String placementId;

    private static char[] decodeTable;
    private static int decodeKey;
    private static boolean useReverseDecode;
    private static boolean useForwardDecode;
    /**
     * Each counter is rewritten as (other counter + constant) % 128, so it stays in 0..127.
     */
    static int seedA;
    static int seedB;

    static {
        seedA = 0;
        seedB = 1;
        // Must run before decodeString, which reads decodeTable, decodeKey and both flags.
        initDecoder();
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign expression yields 0 and the table index is 127.
        keySeparator = decodeString(127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null, "").intern();
        int seedAValue = seedB + 65;
        seedA = seedAValue % 128;
    }

    static void initDecoder() {
        useReverseDecode = true;
        useForwardDecode = true;
        decodeKey = 195;
        decodeTable = new char[] {};
    }

    /**
     * The listener copies and clears pendingTasks while holding this object's lock, then runs the
     * copies after releasing it, so queued requests execute without that lock held.
     */
    public AdContentLoader(Context context, AdUnitLoader adUnitshost, String id) {
        // TextUtils.getOffsetAfter("", 0) and MeasureSpec.getMode(0) both evaluate to 0, so both
        // store names use table index 127.
        cache = new BackgroundStore(context,
                decodeString(127 - TextUtils.getOffsetAfter("", 0), null, null, "").intern(),
                decodeString(127 + View.MeasureSpec.getMode(0), null, null, "").intern());
        host = adUnitshost;
        placementId = id;
        AdQualityConfig.getInstance().addInitListener(new InitCallback() {
            @Override
            public final void onInit() {
                List<Runnable> tasks;
                synchronized (AdContentLoader.this) {
                    tasks = new ArrayList<>(pendingTasks);
                    pendingTasks.clear();
                }
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });
    }

    /**
     * Reads placementId under this object's lock, the same monitor that guards pendingTasks.
     */
    private synchronized String getPlacementId() {
        int seedbValue = seedA + 33;
        seedB = seedbValue % 128;
        String id = placementId;
        if (seedbValue % 2 == 0) {
            ((Object) null).hashCode();
        }
        return id;
    }

    /**
     * Builds a request from the two parts and delegates to
     * {@link #requestContent(AdapterInfo, ResponseCallback)}.
     *
     * @param key key
     * @param value value
     * @param callback handles the fetched result
     * @return the cached content for the request, or null
     */
    public final String fetchContent(String key, String value, ResponseCallback callback) {
        String result = requestContent(new AdapterInfo.Pair(key, value), callback);

        int seedbValue = seedB + 57;
        seedA = seedbValue % 128;
        if (seedbValue % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return result;
    }

    /**
     * Returns null without queuing or fetching when either part is empty. Only the readiness check
     * and the enqueue share the lock; the immediate fetch runs outside it.
     */
    public final String requestContent(AdapterInfo request, ResponseCallback callback) {
        String keyName = request.getFirst();
        String value = request.getSecond();

        if (TextUtils.isEmpty(keyName) || TextUtils.isEmpty(value)) {
            return null;
        }

        // This is the store key that FetchTask writes fetched content under, so the read at the
        // end sees the same slot.
        String uniqueKey = request.getValue();

        boolean isReady = true;
        synchronized (this) {
            if (!AdQualityConfig.getInstance().isReady()) {
                isReady = false;
                // run the request once the configuration is initialized
                pendingTasks.add(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        performRequest(request, callback);
                    }
                });
            }
        }
        if (isReady) {
            performRequest(request, callback);
        }
        // Returned whether the fetch ran or was only queued, so it reflects content stored by
        // earlier fetches.
        return cache.getString(uniqueKey);
    }

    /**
     * Reached directly, from a queued task, or from RetryCallback. It does nothing when the config
     * is disabled, and it starts a fetch only when network access is also enabled.
     */
    final void performRequest(AdapterInfo request, ResponseCallback callback) {
        String publicKey = request.getKeyName();

        // MeasureSpec.getSize(0) is 0, so the separator uses index 127; the task key is placement
        // id + separator + key name.
        String uniqueKey = getPlacementId()
                + decodeString(127 - View.MeasureSpec.getSize(0), null, null, "").intern()
                + publicKey;
        String value = request.getValue();

        if (!AdQualityConfig.getInstance().isEnabled()) {
            return;
        }

        int seedaValue = seedB + 83;
        seedA = seedaValue % 128;

        if (AdQualityConfig.getInstance().isNetworkEnabled()) {
            // FetchTask.doInBackground receives these in this order: task key, request, store key,
            // callback.
            MiscUtils.executeTask(new FetchTask(this), uniqueKey, request, value, callback);

            seedaValue = seedB + 27;
            seedA = seedaValue % 128;
        }
    }

    /**
     * Builds the output back to front: output position i takes input element length-1-i, offsets
     * it by tableIndex, looks it up in decodeTable and subtracts decodeKey. The flags pick the
     * input: prefix bytes (tableIndex added) when useForwardDecode is set, else the chars of start
     * when useReverseDecode is set, else tabkeSeek (tableIndex subtracted).
     */
    private static String decodeString(int tableIndex, String start, int[] tabkeSeek, String prefix) {
        try {
            byte[] bytes = prefix != null ? prefix.getBytes("") : null;
            char[] chars = start != null ? start.toCharArray() : null;

            // DecoderState.length and index are shared statics, so every loop must run under
            // DecoderState.lock.
            synchronized (DecoderState.lock) {
                char[] decoded = decodeTable;
                int magic = decodeKey;

                // decode in reverse order through the lookup table
                if (useForwardDecode) {
                    char[] decodedArray = new char[DecoderState.length = bytes.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decodedArray[DecoderState.index] = (char) (decoded[bytes[DecoderState.length - 1 - DecoderState.index] + tableIndex] - magic);
                        DecoderState.index++;
                    }
                    return new String(decodedArray);
                }
                if (useReverseDecode) {
                    char[] decodedArray = new char[DecoderState.length = chars.length];
                    DecoderState.index = 0;
                    while (DecoderState.index < DecoderState.length) {
                        decodedArray[DecoderState.index] = (char) (decoded[chars[DecoderState.length - 1 - DecoderState.index] - tableIndex] - magic);
                        DecoderState.index++;
                    }
                    return new String(decodedArray);
                }
                char[] decodedArray = new char[DecoderState.length = tabkeSeek.length];
                DecoderState.index = 0;
                while (DecoderState.index < DecoderState.length) {
                    decodedArray[DecoderState.index] = (char) (decoded[tabkeSeek[DecoderState.length - 1 - DecoderState.index] - tableIndex] - magic);
                    DecoderState.index++;
                }
                return new String(decodedArray);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, propagates unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T makes the compiler treat the Throwable as unchecked. The RuntimeException
     * return type is never produced; it only lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
