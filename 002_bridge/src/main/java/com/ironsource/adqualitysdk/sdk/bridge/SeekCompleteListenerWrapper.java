/*
 * Wraps a MediaPlayer seek-complete listener so that a SeekCallback runs first on each seek
 * completion, and the wrapped original listener, if present, then gets the same event. A failure
 * in the callback goes to ErrorReporter and does not stop forwarding, and a private block decoder
 * builds the report's text arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.view.View;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper extends ListenerHolder<OnSeekCompleteListener> implements OnSeekCompleteListener {
    private SeekCallback callback;
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    private static int index = 0;
    private static int counter = 1;

    static {
        key2 = '\u432d';
        key1 = '\ube4a';
        key3 = '\u4105';
        key0 = '\u9e00';
    }

    public interface SeekCallback {
        void invoke(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }

    /**
     * The callback is called without a null check, so a null callback surfaces as a caught
     * exception that is reported on every seek.
     */
    public SeekCompleteListenerWrapper(OnSeekCompleteListener original, SeekCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        // Catching Throwable keeps a callback failure from propagating to MediaPlayer and lets the
        // original listener below still receive the event.
        try {
            this.callback.invoke(this, mediaPlayer);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", 31 - View.resolveSize(0, 0)).intern(), decrypt("", 35 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), th, false);
        }
        // 17 means an original listener exists and the event is forwarded; 15 means there is none
        // and the method returns without forwarding.
        switch (getListener() != null ? 17 : 15) {
            case 15:
                break;
            default:
                int i1 = counter + 61;
                index = i1 % 128;
                if (i1 % 2 != 0) {}
                getListener().onSeekComplete(mediaPlayer);
                int i2 = counter + 5;
                index = i2 % 128;
                switch (i2 % 2 != 0 ? 71 : 86) {
                    case 86: {
                        return;
                    }
                    default: {
                        int i3 = 4 << 3;
                        return;
                    }
                }
        }
    }

    // Decodes an obfuscated string constant of the given length.
    private static String decrypt(String str, int i) {
        // Chars are consumed two at a time, so str needs an even length. Each pair runs through 16
        // rounds that subtract mixes of the other half with key0 to key3, with sum starting at
        // 58224 and dropping by 40503 per round, and the result is stored at the same positions.
        // Only the first i decoded chars are returned.
        char[] cArr = str != null ? str.toCharArray() : null;
        String result;
        // The lock is needed because the loop index lives in the shared static
        // BlockDecodeState.index, which concurrent calls would otherwise overwrite mid-decode.
        synchronized (BlockDecodeState.lock) {
            char[] cArr2 = new char[cArr.length];
            BlockDecodeState.index = 0;
            char[] cArr3 = new char[2];
            while (BlockDecodeState.index < cArr.length) {
                cArr3[0] = cArr[BlockDecodeState.index];
                cArr3[1] = cArr[BlockDecodeState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    cArr3[1] -= cArr3[0] + sum ^ (cArr3[0] << 4) + key2 ^ (cArr3[0] >>> 5) + key3;
                    cArr3[0] -= cArr3[1] + sum ^ (cArr3[1] << 4) + key0 ^ (cArr3[1] >>> 5) + key1;
                    sum -= 40503;
                }
                cArr2[BlockDecodeState.index] = cArr3[0];
                cArr2[BlockDecodeState.index + 1] = cArr3[1];
                BlockDecodeState.index += 2;
            }
            result = new String(cArr2, 0, i);
        }
        return result;
    }
}
