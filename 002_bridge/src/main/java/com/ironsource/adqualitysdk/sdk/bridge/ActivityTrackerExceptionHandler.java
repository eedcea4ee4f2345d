package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

final class ActivityTrackerExceptionHandler implements Thread.UncaughtExceptionHandler {
    private ActivityTracker tracker;
    private static char[] grid;
    private static char gridSize;

    static {
        gridSize = '\u0005';
        grid = new char[]{};
    }

    ActivityTrackerExceptionHandler(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        ErrorReporter.report(decrypt((byte) (71 + Color.argb(0, 0, 0, 0)), 9 + TextUtils.getOffsetBefore("", 0),
                "").intern(),
                decrypt((byte) (112 - View.getDefaultSize(0, 0)), 18 + TextUtils.getOffsetBefore("", 0),
                "").intern(),
                decrypt((byte) (84 - (android.os.Process.myTid() >> 22)),
                9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "")
                .intern(), th);
        this.tracker.flush();
        ActivityTracker.getDefaultHandler(this.tracker).uncaughtException(thread, th);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(byte shift, int length, String s) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        synchronized (GridStringCipher.lock) {
            char[] table = grid;
            int count = length;
            char size = gridSize;
            char[] output = new char[count];
            if (count % 2 != 0) {
                count--;
                output[count] = (char) (input[count] - shift);
            }
            if (count > 1) {
                GridStringCipher.index = 0;
                while (GridStringCipher.index < count) {
                    GridStringCipher.first = input[GridStringCipher.index];
                    GridStringCipher.second = input[GridStringCipher.index + 1];
                    if (GridStringCipher.first == GridStringCipher.second) {
                        output[GridStringCipher.index] = (char) (GridStringCipher.first - shift);
                        output[GridStringCipher.index + 1] = (char) (GridStringCipher.second - shift);
                    } else {
                        GridStringCipher.firstRow = GridStringCipher.first / size;
                        GridStringCipher.firstColumn = GridStringCipher.first % size;
                        GridStringCipher.secondRow = GridStringCipher.second / size;
                        GridStringCipher.secondColumn = GridStringCipher.second % size;
                        if (GridStringCipher.firstColumn == GridStringCipher.secondColumn) {
                            GridStringCipher.firstRow = (GridStringCipher.firstRow + size - 1) % size;
                            GridStringCipher.secondRow = (GridStringCipher.secondRow + size - 1) % size;
                            int firstCell = GridStringCipher.firstRow * size + GridStringCipher.firstColumn;
                            int secondCell = GridStringCipher.secondRow * size + GridStringCipher.secondColumn;
                            output[GridStringCipher.index] = table[firstCell];
                            output[GridStringCipher.index + 1] = table[secondCell];
                        } else if (GridStringCipher.firstRow == GridStringCipher.secondRow) {
                            GridStringCipher.firstColumn = (GridStringCipher.firstColumn + size - 1) % size;
                            GridStringCipher.secondColumn = (GridStringCipher.secondColumn + size - 1) % size;
                            int firstCell = GridStringCipher.firstRow * size + GridStringCipher.firstColumn;
                            int secondCell = GridStringCipher.secondRow * size + GridStringCipher.secondColumn;
                            output[GridStringCipher.index] = table[firstCell];
                            output[GridStringCipher.index + 1] = table[secondCell];
                        } else {
                            int firstCell = GridStringCipher.firstRow * size + GridStringCipher.secondColumn;
                            int secondCell = GridStringCipher.secondRow * size + GridStringCipher.firstColumn;
                            output[GridStringCipher.index] = table[firstCell];
                            output[GridStringCipher.index + 1] = table[secondCell];
                        }
                    }
                    GridStringCipher.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
