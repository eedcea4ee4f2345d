/*
 * Keeps shared static ints and a lock, with two helpers: reverse flips an int array in place and
 * lookupMix mixes four table lookups.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeKeys {

    public static int seedA;
    public static int seedB;
    public static int seedC;
    public static int i;
    public static int index;
    public static int a;
    public static int b;
    public static int keyA;
    public static int keyB;
    public static int left;
    public static int right;
    public static int position;

    public static void reverse(int[] message) {
        // Swapping up to length/2 leaves an odd middle element in place, so [1,2,3] becomes
        // [3,2,1].
        for (int i = 0; i < message.length / 2; i++) {
            int temp = message[i];
            message[i] = message[message.length - i - 1];
            message[message.length - i - 1] = temp;
        }
    }

    public static int lookupMix(int n) {
        LookupTables lookupTables = LookupTables.instance;
        // The bytes of n, highest first, index tables 0 to 3, and the four entries are combined by
        // add, XOR, then add.
        return ((lookupTables.tables[0][n >>> 24] + lookupTables.tables[1][(n >>> 16) & 0xff]) ^ lookupTables.tables[2][(n >>> 8) & 0xff]) + lookupTables.tables[3][n & 0xff];
    }

    public static final Object lock = new Object();

}
