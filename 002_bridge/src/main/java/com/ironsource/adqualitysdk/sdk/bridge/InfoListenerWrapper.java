package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.util.TypedValue;
import android.widget.ExpandableListView;

/**
 * Wrapper used to handle onInfo event.
 */
@SuppressWarnings("all")
public final class InfoListenerWrapper
        extends ListenerHolder<MediaPlayer.OnInfoListener>
        implements MediaPlayer.OnInfoListener {

    private InfoCallback callback;

    // Key of the string cipher.
    private static long xorKey;

    // Counters advanced on every call; their parity selects a branch.
    private static int leftStartDisplacement = 0;
    private static int rightStartDisplacement = 1;

    static {
        xorKey = 7879850393746280719L;
    }

    /**
     * Constructs an instance of this class
     *
     * @param listener Internal listener we wrap.
     * @param callback Callback to call before invocation of internal listener.
     */
    public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoCallback callback) {
        super(listener);
        this.callback = callback;
    }

    /**
     * Called to indicate an info or a warning.
     *
     * @param mp    the MediaPlayer the info pertains to.
     * @param what  the type of info or warning.
     * @param extra an extra code, specific to the info. Typically implementation dependent.
     * @return the wrapped listener's result, or false if there is no wrapped listener.
     */
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        try {
            callback.invoke(this, mp, what, extra);
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            String tag = decrypt("",
                    14401 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    decrypt("",
                    50626 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), th,
                    false);
        }

        switch (getListener() != null ? 0 : 1) {
            case 0:
                {
                    int next = rightStartDisplacement + 43;
                    leftStartDisplacement = next % 128;
                    if (next % 2 != 0) {}
                    boolean handled = getListener().onInfo(mp, what, extra);
                    int after = rightStartDisplacement + 17;
                    leftStartDisplacement = after % 128;
                    if (after % 2 != 0) {}
                    return handled;
                }
            default:
                return false;
        }
    }

    /**
     * Interface to be called when info callback is invoked
     */
    public interface InfoCallback {
        boolean invoke(InfoListenerWrapper callbackWrapper, MediaPlayer mp, int what, int extra);
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decrypt(String encrypted, int seed) {
        Object source = encrypted;
        if (source != null) {
            source = ((String) source).toCharArray();
        }
        char[] chars = (char[]) source;
        String result;
        synchronized (KeyedXorState.lock) {
            KeyedXorState.multiplier = seed;
            char[] decoded = new char[chars.length];
            KeyedXorState.index = 0;
            while (KeyedXorState.index < chars.length) {
                decoded[KeyedXorState.index] = (char) (int) (chars[KeyedXorState.index]
                        ^ KeyedXorState.index * KeyedXorState.multiplier ^ xorKey);
                KeyedXorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
