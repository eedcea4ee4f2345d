/*
 * Wraps a MediaPlayer completion listener so that an SDK callback sees each completion event
 * first, and the wrapped listener, when there is one, then gets the same player. ListenerHolder
 * keeps the wrapped listener, which is read through getListener(). A throwable from the callback
 * is caught and handed to ErrorReporter with two decoded strings, so a failing callback does not
 * by itself skip the wrapped listener. All instances share the static parity counters and the
 * decoder state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Wrapper used to handle onCompletion event.
 */
@SuppressWarnings("all")
public final class CompletionListenerWrapper
        extends ListenerHolder<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {

    /**
     * Set only by the constructor and not checked for null, so a missing callback fails inside the
     * try below and is reported like any other throwable.
     */
    private CompletionCallback callback;

    // Offset of the string cipher.
    private static int charOffset;

    // Counters advanced on every call; their parity selects a branch.
    private static int leftStartDisplacement = 0;
    private static int rightStartDisplacement = 1;

    static {
        // Subtracted from every decoded character after the per-call offset is added, so each
        // character's net shift is offset minus this value.
        charOffset = 185;
    }

    /**
     * Called when the end of a media source has been reached during playback.
     *
     * @param mp the MediaPlayer that reached the end of the file
     */
    @Override
    public final void onCompletion(MediaPlayer mp) {
        // With the initial counters, the first call computes 1 + 117 = 118 and stores it in
        // leftStartDisplacement; the modulo keeps the counters below 128.
        int next = rightStartDisplacement + 117;
        leftStartDisplacement = next % 128;
        if (next % 2 != 0) {}
        try {
            callback.invoke(this, mp);
        } catch (Throwable th) {
            int length = -19 + AndroidCharacter.getMirror('0');
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // The rotation argument is the sign of the current thread time, so it is 1 for any
            // non-negative time.
            ErrorReporter.report(decrypt(length,
                    "",
                    false, currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1,
                    289 + TextUtils.lastIndexOf("", '0', 0)).intern(),
                    decrypt(33 + KeyEvent.normalizeMetaState(0),
                    "",
                    false, 28 + (ViewConfiguration.getEdgeSlop() >> 16), 282 + TextUtils.getOffsetAfter("", 0)).intern(),
                    th, false);
        }
        // The wrapped listener may be null; the event then reaches only the callback.
        switch (getListener() != null ? 0 : 1) {
            case 0:
                {
                    int check = rightStartDisplacement + 27;
                    leftStartDisplacement = check % 128;
                    // Both branches pass the same player to the wrapped listener once.
                    switch (check % 2 != 0 ? 0 : 1) {
                        case 0:
                            getListener().onCompletion(mp);
                            try {
                                ((CompletionListenerWrapper) null).superHashCode();
                                break;
                            } catch (Throwable e) {
                                throw e;
                            }
                        default:
                            getListener().onCompletion(mp);
                            break;
                    }
                    break;
                }
            default:
                break;
        }
        // Runs whether or not a listener was wrapped, and copies the left counter's progress back
        // into rightStartDisplacement.
        int after = leftStartDisplacement + 117;
        rightStartDisplacement = after % 128;
        if (after % 2 == 0) {}
    }

    /**
     * Constructs an instance of this class
     *
     * @param listener Internal listener we wrap.
     * @param callback Callback to call before invocation of internal listener.
     */
    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionCallback callback) {
        // The wrapped listener may be null; onCompletion checks this on every event.
        super(listener);
        this.callback = callback;
    }

    /**
     * Interface to be called when completion callback is invoked
     */
    public interface CompletionCallback {
        void invoke(CompletionListenerWrapper callbackWrapper, MediaPlayer mp);
    }

    /**
     * Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
     */
    private static String decrypt(int length, String encrypted, boolean reverse, int rotation, int offset) {
        Object source = encrypted;
        if (source != null) {
            source = ((String) source).toCharArray();
        }
        char[] chars = (char[]) source;
        String result;
        // Index, value and rotation live in the shared ShiftDecoderState, so the whole decode
        // holds its lock to stop concurrent calls from overwriting each other's progress.
        synchronized (ShiftDecoderState.lock) {
            char[] decoded = new char[length];
            ShiftDecoderState.index = 0;
            // Reads exactly length input characters, so encrypted must hold at least that many.
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.value = chars[ShiftDecoderState.index];
                // Each output character is input + offset - charOffset, narrowed to 16 bits; for
                // example, offset 289 turns 'A' (65) into 65 + 289 - 185 = 169.
                decoded[ShiftDecoderState.index] = (char) (offset + ShiftDecoderState.value);
                decoded[ShiftDecoderState.index] -= charOffset;
                ShiftDecoderState.index++;
            }
            // Left-rotates by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
            // because the first two characters are copied to the end and the rest move to the
            // front. rotation must not exceed length.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, decoded, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal is applied after the rotation, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = decoded[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
