/*
 * Posts a JSON payload as a string extra on an Intent with the caller's action through the
 * ConfigManager for the given context. The static initializer sets the XOR key and the maps before
 * any method runs, and decrypt maps a string back through that key and a per-call seed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class BroadcastSender {
    private static Map<String, Object> extras;
    private static Map<String, Integer> codes;
    private static Map<String, Integer> counters;
    private static long key;
    private static int branchSeed = 0;
    private static int branchState;

    static {
        branchState = 1;
        BroadcastSender.initKey();
        extras = new HashMap<>();
        codes = new HashMap<>();
        BroadcastSender.counters = new HashMap<>();
        // branchSeed is only read in this class, so nextBranch is 21, odd, and branchState ends as
        // 21.
        int nextBranch = branchSeed + 21;
        branchState = nextBranch % 128;
        // Branch counter: an even value dereferences null and fails on purpose.
        if (nextBranch % 2 == 0) {
            ((BroadcastSender) null).baseHashCode();
        }
    }

    public static void sendBroadcast(Context context, String action, JSONObject payload, Object ... args) {
        // The extra name is StringConstants.extraKey, set when that class loads; a null payload
        // throws NullPointerException at toString().
        Intent intent = new Intent(action).putExtra(StringConstants.extraKey, payload.toString());
        ConfigManager.getInstance(context).sendBroadcast(intent);
        int nextBranch = branchSeed + 15;
        branchState = nextBranch % 128;
        // Branch counter: an even value dereferences null and fails on purpose.
        if (nextBranch % 2 == 0) {
            ((BroadcastSender) null).baseHashCode();
        }
    }

    /**
     * Each output char is input XOR (index * n) XOR key, cut to 16 bits; for n = 3 the mask at
     * index 2 is 6 before key. The lock keeps concurrent calls from sharing CipherState's static
     * loop index and seed.
     */
    private static String decrypt(String string, int n) {
        char[] cArray = string != null ? string.toCharArray() : null;
        synchronized (CipherState.lock) {
            CipherState.seed = n;
            char[] result = new char[cArray.length];
            CipherState.i = 0;
            while (CipherState.i < cArray.length) {
                result[CipherState.i] = (char) (cArray[CipherState.i] ^ (long) (CipherState.i * CipherState.seed) ^ key);
                ++CipherState.i;
            }
            return new String(result);
        }
    }

    static void initKey() {
        key = 1970564944696396401L;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
