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
