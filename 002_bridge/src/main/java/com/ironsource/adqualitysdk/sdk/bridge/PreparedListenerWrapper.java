/*
 * Forwards MediaPlayer prepared events: the SDK callback sees each event first, and the wrapped
 * listener held by ListenerHolder, when present, then gets the same player. A throwable from the
 * callback is caught and reported through ErrorReporter with two strings from a table-driven
 * decoder. The decoder reads static tables and offsets set in the static block. It keeps its
 * working position in the shared DeltaDecoderState under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Wrapper used to handle onPrepared event.
 */
@SuppressWarnings("all")
public final class PreparedListenerWrapper
        extends ListenerHolder<MediaPlayer.OnPreparedListener>
        implements MediaPlayer.OnPreparedListener{

    /**
     * Not null-checked; a missing callback fails inside the try in onPrepared and is reported.
     */
    private PreparedCallback callback;

    // Parameters and tables of the string cipher.
    private static int indexOffset;
    private static int lengthOffset;
    private static int charOffset;
    private static byte[] deltas;
    private static short[] shortDeltas;

    // Counters advanced on every call; their parity selects a branch.
    private static int leftStartDisplacement = 0;
    private static int rightStartDisplacement = 1;

    static {
        // Added to every table index the decoder computes; for example, start 1978749975 lands on
        // index 0.
        indexOffset = -1978749975;
        // Added to lengthCode to give the character count; a sum of exactly -1 means the count is
        // read from the table instead.
        lengthOffset = 42;
        // Added to base to form the first decoded character.
        charOffset = 1470274600;
        // The byte path is taken while deltas is non-null; shortDeltas is not assigned in this
        // class.
        deltas = new byte[]{};
    }

    /**
     * Called when the media file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {
        try {
            callback.invoke(this, mp);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt((short) (-117 + KeyEvent.normalizeMetaState(0)),
                            1978749975 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                            -1470274520 + TextUtils.indexOf("", '0', 0),
                            (byte) (-48 + ExpandableListView.getPackedPositionGroup(0L)),
                            -43 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(),
                    decrypt((short) (-92 - View.getDefaultSize(0, 0)), 1978750002 - Color.argb(0, 0, 0, 0),
                            -1470274531 + KeyEvent.keyCodeFromString(""), (byte) (58 - View.getDefaultSize(0, 0)),
                            -43 - View.MeasureSpec.getSize(0)).intern(), th, false);
        }
        // Labels 46 and 41 only tell apart whether a wrapped listener exists.
        switch (getListener() != null ? 46 : 41) {
            case 46:
                {
                    // On the first call, 1 + 115 = 116 is even, so the default branch runs.
                    int next = rightStartDisplacement + 115;
                    leftStartDisplacement = next % 128;
                    switch (next % 2 != 0 ? 70 : 6) {
                        case 70:
                            getListener().onPrepared(mp);
                            try {
                                ((PreparedListenerWrapper) null).superHashCode();
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            getListener().onPrepared(mp);
                            break;
                    }
                    // rightStartDisplacement is not written in this method, so on the first call
                    // this gives 1 + 111 = 112.
                    int after = rightStartDisplacement + 111;
                    leftStartDisplacement = after % 128;
                    if (after % 2 != 0) {}
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Constructs an instance of this class
     *
     * @param listener Internal listener we wrap.
     * @param callback Callback to call before invocation of internal listener.
     */
    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        // The wrapped listener may be null; onPrepared skips forwarding in that case.
        super(listener);
        this.callback = callback;
    }

    /**
     * Interface to be called when prepared callback is invoked
     */
    public interface PreparedCallback {
        void invoke(PreparedListenerWrapper callbackWrapper, MediaPlayer mp);
    }

    /**
     * Decodes an obfuscated string constant from a table of character deltas.
     */
    private static String decrypt(short adjust, int start, int base, byte mask, int lengthCode) {
        String result;
        // All cursor values live in shared static state, so the lock must cover the whole decode.
        synchronized (DeltaDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int total;
            int fromTable;
            // The count is lengthCode + lengthOffset. Only when that sum is exactly -1 is the
            // count read from the table at start + indexOffset, and fromTable then moves the read
            // position up by one so the stored count is not used as a delta.
            if ((fromTable = (total = lengthCode + lengthOffset) == -1 ? 1 : 0) != 0) {
                if (deltas != null) {
                    total = (byte) (deltas[start + indexOffset] + lengthOffset);
                } else {
                    total = (short) (shortDeltas[start + indexOffset] + lengthOffset);
                }
            }
            // A count of zero or less yields an empty string.
            if (total > 0) {
                // Deltas are read backwards, one for each character after the first; with total 3
                // and no table count, indices start + indexOffset + 1 and then start + indexOffset
                // are read.
                DeltaDecoderState.position = start + total - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                DeltaDecoderState.mask = mask;
                // The first character needs no delta: it is base plus charOffset, cast to char.
                DeltaDecoderState.current = (char) (base + charOffset);
                builder.append(DeltaDecoderState.current);
                DeltaDecoderState.previous = DeltaDecoderState.current;
                DeltaDecoderState.step = 1;
                while (DeltaDecoderState.step < total) {
                    if (deltas != null) {
                        byte delta = deltas[DeltaDecoderState.position--];
                        // Each next character is the previous one plus ((delta + adjust) narrowed
                        // to a byte) ^ mask; for example, delta 5, adjust -3 and mask 1 give 2 ^ 1
                        // = 3, so 'a' is followed by 'd'.
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous
                                + ((byte) (delta + adjust) ^ DeltaDecoderState.mask));
                    } else {
                        short delta = shortDeltas[DeltaDecoderState.position--];
                        DeltaDecoderState.current = (char) (DeltaDecoderState.previous
                                + ((short) (delta + adjust) ^ DeltaDecoderState.mask));
                    }
                    builder.append(DeltaDecoderState.current);
                    DeltaDecoderState.previous = DeltaDecoderState.current;
                    DeltaDecoderState.step++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
