/*
 * Wraps a View touch listener so each touch event goes first to a TouchCallback and then to the
 * wrapped original listener, whose answer becomes the return value. The callback's boolean result
 * is discarded, so it can observe events but never consume them. Exceptions from the callback are
 * sent to ErrorReporter with text built by a private block decoder, and forwarding continues.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

public final class TouchListenerWrapper extends ListenerHolder<OnTouchListener> implements OnTouchListener {
    private static int[] key = new int[]{};
    private static int counter = 0;
    private static int index = 1;
    private TouchCallback callback;

    public interface TouchCallback {
        boolean invoke(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent);
    }

    /**
     * The callback is called without a null check, so a null callback surfaces as a caught
     * exception that is reported on every touch.
     */
    public TouchListenerWrapper(OnTouchListener original, TouchCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        try {
            this.callback.invoke(this, view, motionEvent);
            int i1 = counter + 93;
            index = i1 % 128;
            if (i1 % 2 == 0) {}
        } catch (Throwable th) {
            long time = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(decrypt(new int[]{}, 23 + (time < -1L ? -1 : time == -1L ? 0 : 1)).intern(), decrypt(new int[]{}, 29 + MotionEvent.axisFromString("")).intern(), th, false);
        }
        // With no original listener the method returns false, which tells Android the touch was
        // not consumed, so the view's own touch handling still runs.
        switch (getListener() != null ? 0 : 1) {
            case 1:
                return false;
            default:
                boolean z = getListener().onTouch(view, motionEvent);
                int i1 = counter + 73;
                index = i1 % 128;
                if (i1 % 2 == 0) {}
                return z;
        }
    }

    // Decodes an obfuscated string constant of the given length.
    private static String decrypt(int[] iArr, int i) {
        String result;
        synchronized (DecodeKeys.lock) {
            char[] cArr = new char[4];
            // Each input int yields two chars, so the output buffer is twice the input length;
            // ints are read in pairs, so iArr needs an even length.
            char[] cArr2 = new char[iArr.length << 1];
            // Works on a clone, so the DecodeKeys.reverse calls on iArr2 below operate on this
            // copy rather than on the shared static key array.
            int[] iArr2 = (int[]) key.clone();
            DecodeKeys.position = 0;
            while (DecodeKeys.position < iArr.length) {
                cArr[0] = (char) (iArr[DecodeKeys.position] >> 16);
                cArr[1] = (char) iArr[DecodeKeys.position];
                cArr[2] = (char) (iArr[DecodeKeys.position + 1] >> 16);
                cArr[3] = (char) iArr[DecodeKeys.position + 1];
                // Two ints form one 64-bit block, held as the halves seedB and seedC in shared
                // static fields, which is why the whole decode holds DecodeKeys.lock.
                DecodeKeys.seedB = (cArr[0] << 16) + cArr[1];
                DecodeKeys.seedC = (cArr[2] << 16) + cArr[3];
                DecodeKeys.reverse(iArr2);
                // Each round XORs seedB with key word round, passes it through
                // DecodeKeys.lookupMix, folds that into seedC, then swaps the halves. The swap
                // after the loop undoes the last one, and key words 16 and 17 are XORed in at the
                // end.
                for (int round = 0; round < 16; round++) {
                    DecodeKeys.seedC = DecodeKeys.lookupMix(DecodeKeys.seedB ^= iArr2[round]) ^ DecodeKeys.seedC;
                    int tmp = DecodeKeys.seedB;
                    DecodeKeys.seedB = DecodeKeys.seedC;
                    DecodeKeys.seedC = tmp;
                }
                int tmp = DecodeKeys.seedB;
                DecodeKeys.seedB = DecodeKeys.seedC;
                DecodeKeys.seedC = tmp;
                DecodeKeys.seedC = tmp ^ iArr2[16];
                DecodeKeys.seedB ^= iArr2[17];
                int[] block = {DecodeKeys.seedB, DecodeKeys.seedC};
                // Each 32-bit half is split back into a high and a low char and written at
                // position * 2, since every input int produced two output chars.
                cArr[0] = (char) (DecodeKeys.seedB >>> 16);
                cArr[1] = (char) DecodeKeys.seedB;
                cArr[2] = (char) (DecodeKeys.seedC >>> 16);
                cArr[3] = (char) DecodeKeys.seedC;
                DecodeKeys.reverse(iArr2);
                cArr2[DecodeKeys.position << 1] = cArr[0];
                cArr2[(DecodeKeys.position << 1) + 1] = cArr[1];
                cArr2[(DecodeKeys.position << 1) + 2] = cArr[2];
                cArr2[(DecodeKeys.position << 1) + 3] = cArr[3];
                DecodeKeys.position += 2;
            }
            // Only the first i chars are returned, so i may be shorter than the decoded buffer but
            // not longer.
            result = new String(cArr2, 0, i);
        }
        return result;
    }
}
