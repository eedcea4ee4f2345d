package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharPermuter {

    public static final Object LOCK;

    static {
        LOCK = new Object();
    }

    public static int firstIndex;

    public static int secondIndex;

    public static int position;

    public static int step;

    // State of the two-char-block decoders that share this lock.
    public static final Object lock = LOCK;

    public static int index;

    public static char first;

    public static char second;

    public static int row1;

    public static int col1;

    public static int row2;

    public static int col2;

    // Moves up to four chars whose mask bit equals maskTarget to the front, the rest after them
    public static char[] permute(long mask, char[] chars, int maskTarget) {
        char[] result = new char[chars.length];
        int front = 0;
        int back = 4;
        for (int i = 0; i < chars.length; i++) {
            if (
                    (mask >>> i & 1L) == maskTarget && front < 4
                            || back >= result.length
            ) {
                result[front] = chars[i];
                front++;
            } else {
                result[back] = chars[i];
                back++;
            }
        }
        return result;
    }

}
