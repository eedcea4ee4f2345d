/*
 * Supplies the name, SDK class, credentials, adapter config and version through NetworkInfo,
 * decoding each string at call time with decodeText. decodeText runs a 16-round cipher over char
 * pairs, keyed by four static chars, and returns a prefix of the result. Every method updates at
 * least one of two static counters, each from the other plus a constant modulo 128, and the parity
 * of that sum picks a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveNetworkInfo implements NetworkInfo {
    /**
     * Four 16-bit keys read by decodeText: C and D mix into the second char of each pair, and A
     * and B into the first.
     */
    private static char blockKeyA;
    private static char blockKeyB;
    private static char blockKeyC;
    private static char blockKeyD;
    /**
     * Branch counters stay in 0..127 because of the modulo 128 in each update; rotationIdx1 starts
     * at 1 and rotationIdx2 at 0.
     */
    private static int rotationIdx1;
    private static int rotationIdx2;

    static {
        rotationIdx1 = 1;
        blockKeyC = '\ue276';
        blockKeyB = '\uff8a';
        blockKeyD = '\u49c4';
        blockKeyA = '\u5745';
    }

    @Override
    public final String getName() {
        // With rotationIdx1 at its initial 1, next is 32, which is even, so branch 42 is chosen
        // and the default case asks for 55 chars.
        int next = rotationIdx1 + 31;
        rotationIdx2 = next % 128;
        byte branch;
        if (next % 2 == 0) {
            branch = 42;
        } else {
            branch = 82;
        }

        String name;
        switch(branch) {
            case 82:
                name = decodeText("", 39 / TextUtils.getTrimmedLength("")).intern();
                break;
            default:
                name = decodeText("", 55 + TextUtils.getTrimmedLength("")).intern();
        }

        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = rotationIdx2 + 67;
        rotationIdx1 = next % 128;

        Class sdkClass = InneractiveAdManager.class;
        if (next % 2 == 0) {
            ((InneractiveNetworkInfo) null).hashCode();
        }

        int after = rotationIdx1 + 39;
        rotationIdx2 = after % 128;
        if (after % 2 != 0) {
            int trap = ((Object[]) null).length;
        }

        return sdkClass;
    }

    @Override
    public final AdapterInfo.Credentials getCredentials() {
        // Both length arguments start from fixed values, 22 and 3, and are adjusted by a platform
        // value shifted right by 16.
        AdapterInfo.Credentials credentials = new AdapterInfo.Credentials(decodeText("", 22 + (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), decodeText("", 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        int next = rotationIdx2 + 125;
        rotationIdx1 = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }

        return credentials;
    }

    @Override
    public final NetworkConfig getAdapterConfig() {
        ProviderConfig config = new ProviderConfig(decodeText("", 11 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        int next = rotationIdx2 + 27;
        rotationIdx1 = next % 128;
        if (next % 2 == 0) {
            int trap = 91 / 0;
        }

        return config;
    }

    @Override
    public final String getVersion() {
        int next = rotationIdx2 + 53;
        rotationIdx1 = next % 128;
        byte branch;
        if (next % 2 == 0) {
            branch = 31;
        } else {
            branch = 61;
        }

        String version;
        switch(branch) {
            case 31: {
                float length = PointF.length(1.0F, 0.0F);
                version = decodeText("", 13 % (length > 1.0F ? 1 : length == 1.0F ? 0 : -1)).intern();
                break;
            }
            default: {
                // PointF.length(0, 0) is 0.0, so the comparison gives 0 and 11 chars are
                // requested.
                float length = PointF.length(0.0F, 0.0F);
                version = decodeText("", 11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
            }
        }

        return version;
    }

    // Decodes an obfuscated string constant as a block cipher over char pairs and keeps the first length chars.
    private static String decodeText(String encoded, int length) {
        char[] input;
        if (encoded == null) {
            input = null;
        } else {
            input = encoded.toCharArray();
        }

        String result;
        // DecodeState.index is static, so holding the lock keeps concurrent decodes from advancing
        // one shared counter.
        synchronized (DecodeState.lock) {
            char[] output = new char[input.length];
            DecodeState.index = 0;
            char[] pair = new char[2];
            // Each step reads two chars, so the input length must be even, and the requested
            // length must not exceed it.
            while (DecodeState.index < input.length) {
                pair[0] = input[DecodeState.index];
                pair[1] = input[DecodeState.index + 1];
                // Sum starts at 58224 and drops by 40503 per round, reaching -589824 after 16
                // rounds; each round works in int and the compound assignment narrows the result
                // back to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + blockKeyC ^ (pair[0] >>> 5) + blockKeyD;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + blockKeyA ^ (pair[1] >>> 5) + blockKeyB;
                    sum -= 40503;
                }
                output[DecodeState.index] = pair[0];
                output[DecodeState.index + 1] = pair[1];
                DecodeState.index += 2;
            }
            // Only the first length chars are kept, and any decoded chars after them are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }
}
