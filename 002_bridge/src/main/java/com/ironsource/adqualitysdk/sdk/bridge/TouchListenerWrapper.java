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

    public TouchListenerWrapper(OnTouchListener original, TouchCallback callback) {
        super(original);
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = 2 % 2;
        try {
            this.callback.invoke(this, view, motionEvent);
            int i1 = counter + 93;
            index = i1 % 128;
            if (i1 % 2 == 0) {}
            int i2 = 2 % 2;
        } catch (Throwable th) {
            long time = SystemClock.currentThreadTimeMillis();
            ErrorReporter.reportError(decrypt(new int[]{}, 23 + (time < -1L ? -1 : time == -1L ? 0 : 1)).intern(), decrypt(new int[]{}, 29 + MotionEvent.axisFromString("")).intern(), th, false);
        }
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
        synchronized (ArrayUtil.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = (int[]) key.clone();
            ArrayUtil.position = 0;
            while (ArrayUtil.position < iArr.length) {
                cArr[0] = (char) (iArr[ArrayUtil.position] >> 16);
                cArr[1] = (char) iArr[ArrayUtil.position];
                cArr[2] = (char) (iArr[ArrayUtil.position + 1] >> 16);
                cArr[3] = (char) iArr[ArrayUtil.position + 1];
                ArrayUtil.seedB = (cArr[0] << 16) + cArr[1];
                ArrayUtil.seedC = (cArr[2] << 16) + cArr[3];
                ArrayUtil.reverse(iArr2);
                for (int round = 0; round < 16; round++) {
                    ArrayUtil.seedC = ArrayUtil.lookupMix(ArrayUtil.seedB ^= iArr2[round]) ^ ArrayUtil.seedC;
                    int tmp = ArrayUtil.seedB;
                    ArrayUtil.seedB = ArrayUtil.seedC;
                    ArrayUtil.seedC = tmp;
                }
                int tmp = ArrayUtil.seedB;
                ArrayUtil.seedB = ArrayUtil.seedC;
                ArrayUtil.seedC = tmp;
                ArrayUtil.seedC = tmp ^ iArr2[16];
                ArrayUtil.seedB ^= iArr2[17];
                int[] block = {ArrayUtil.seedB, ArrayUtil.seedC};
                cArr[0] = (char) (ArrayUtil.seedB >>> 16);
                cArr[1] = (char) ArrayUtil.seedB;
                cArr[2] = (char) (ArrayUtil.seedC >>> 16);
                cArr[3] = (char) ArrayUtil.seedC;
                ArrayUtil.reverse(iArr2);
                cArr2[ArrayUtil.position << 1] = cArr[0];
                cArr2[(ArrayUtil.position << 1) + 1] = cArr[1];
                cArr2[(ArrayUtil.position << 1) + 2] = cArr[2];
                cArr2[(ArrayUtil.position << 1) + 3] = cArr[3];
                ArrayUtil.position += 2;
            }
            result = new String(cArr2, 0, i);
        }
        return result;
    }
}
