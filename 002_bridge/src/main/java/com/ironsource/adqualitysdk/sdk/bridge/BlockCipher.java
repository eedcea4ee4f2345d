/*
 * Runs one 64-bit block, held as two ints, through keyed Feistel rounds. Each round XORs the left
 * half with the next subkey, mixes its four bytes through the four lookup tables, and XORs that
 * into the right half before the halves swap.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BlockCipher {
    public static void processBlock(int first, int second, final boolean forEncryption, final int subkeyCount, final int[] subKeys, final int[][] lookupTable, final int[] output) {
        // Decryption runs the same rounds with the subkey order reversed. The caller's array is
        // reversed in place and restored at the end, so it is changed while this call runs.
        if (!forEncryption) {
            reverseArray(subKeys);
        }
        for (int j = 0; j < subkeyCount; ++j) {
            final int[][] array = lookupTable;
            final int subKey = subKeys[j];
            final int n = first ^ subKey;
            first = (((array[0][n >>> 24] + array[1][n >>> 16 & 0xFF]) ^ array[2][n >>> 8 & 0xFF]) + array[3][n & 0xFF] ^ second);
            second = n;
        }
        // The last two array entries whiten the halves, which are then written out swapped.
        final int n2 = first ^ subKeys[subKeys.length - 2];
        final int n3 = second ^ subKeys[subKeys.length - 1];
        if (!forEncryption) {
            reverseArray(subKeys);
        }
        output[0] = n3;
        output[1] = n2;
    }

    private static void reverseArray(final int[] array) {
        // Swaps pairs from both ends toward the middle. For length 5 it swaps indices 0↔4 and 1↔3,
        // and index 2 stays put.
        for (int i = 0; i < array.length / 2; ++i) {
            final int n = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = n;
        }
    }
}
