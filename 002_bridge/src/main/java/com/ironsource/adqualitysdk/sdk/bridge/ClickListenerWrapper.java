package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

@SuppressWarnings("all")
public final class ClickListenerWrapper
        extends ListenerHolder<View.OnClickListener>
        implements View.OnClickListener{

    private ClickCallback callback;

    // Key of the string cipher.
    private static long xorKey;

    // Counters advanced on every call; their parity selects a branch.
    private static int leftStartDisplacement = 0;
    private static int rightStartDisplacement = 1;

    static {
        xorKey = -3251027590875963976L;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        int next = rightStartDisplacement + 121;
        leftStartDisplacement = next % 128;
        if (next % 2 != 0) {}
        try {
            callback.invoke(this, v);
        } catch (Throwable th) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decrypt("",
                    -1 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                    decrypt("",
                    Color.red(0)).intern(), th, false);
        }
        switch (getListener() != null ? 1 : 0) {
            case 1:
                {
                    getListener().onClick(v);
                    int after = leftStartDisplacement + 57;
                    rightStartDisplacement = after % 128;
                    if (after % 2 == 0) {}
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Constructs instance
     * @param listener Listener we need to wrap.
     * @param cb Callback we will call before listener.
     */
    public ClickListenerWrapper(View.OnClickListener listener, ClickCallback cb) {
        super(listener);
        this.callback = cb;
    }

    /**
     * Interface for when the OnClickListener is hooked with SDK
     */
    public interface ClickCallback {
        void invoke(ClickListenerWrapper callbackWrapper, View v);
    }

    /**
     * Decodes an obfuscated string constant; the first four characters are the key.
     */
    private static String decrypt(String encrypted, int seed) {
        Object source = encrypted;
        if (source != null) {
            source = ((String) source).toCharArray();
        }
        char[] chars = (char[]) source;
        String result;
        synchronized (XorDecoderState.lock) {
            char[] decoded = CharPermuter.permute(xorKey, chars, seed);
            XorDecoderState.index = 4;
            while (XorDecoderState.index < decoded.length) {
                XorDecoderState.offset = XorDecoderState.index - 4;
                decoded[XorDecoderState.index] = (char) (int) (decoded[XorDecoderState.index]
                        ^ decoded[XorDecoderState.index % 4] ^ XorDecoderState.offset * xorKey);
                XorDecoderState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
