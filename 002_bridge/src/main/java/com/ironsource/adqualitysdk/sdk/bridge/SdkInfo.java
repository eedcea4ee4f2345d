/*
 * Describes one ad network through NetworkInfo. Name, version, credentials and adapter
 * configuration are each built from decoded and interned strings. getSdkClass returns the imported
 * SDK entry class directly. The decoder runs a 16-round routine over pairs of characters, keyed by
 * four static chars, and holds the BlockDecoderState lock for the whole decode. The parity
 * counters are shared by every method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SdkInfo implements NetworkInfo {
    // Key parts of the string cipher.
    private static char key2;
    private static char key3;
    private static char key0;
    private static char key1;

    // Counters advanced on every call; their parity selects a branch.
    private static int leftStartDisplacement = 0;
    private static int rightStartDisplacement = 1;

    static {
        // All four keys enter every round: key0 and key1 act on the second character of each pair,
        // and key2 and key3 on the first.
        key0 = '\u3a26';
        key3 = '\u486a';
        key1 = '\u2bc5';
        key2 = '\ue79b';
    }

    @Override
    public final String getName() {
        // On the first call, 0 + 39 = 39 is stored in rightStartDisplacement.
        int next = leftStartDisplacement + 39;
        rightStartDisplacement = next % 128;
        if (next % 2 == 0) {}
        // The second argument is how many decoded characters are kept, so it sets the name's
        // length.
        String name = decrypt("",
                29 - KeyEvent.normalizeMetaState(0)).intern();
        int after = leftStartDisplacement + 23;
        rightStartDisplacement = after % 128;
        switch (after % 2 == 0 ? 1 : 0) {
            case 0:
                return name;
            default:
                try {
                    ((SdkInfo) null).superHashCode();
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final Class getSdkClass() {
        int next = leftStartDisplacement + 75;
        rightStartDisplacement = next % 128;
        Class sdkClass;
        // Both branches assign the same class; parity only picks the path.
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                sdkClass = SmaatoSdk.class;
                try {
                    ((SdkInfo) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                sdkClass = SmaatoSdk.class;
                break;
        }
        return sdkClass;
    }

    @Override
    public final AdapterInfo.Credentials getCredentials() {
        // Both strings are decoded again on each call, and a new Credentials object is returned
        // every time.
        AdapterInfo.Credentials credentials = new AdapterInfo.Credentials(decrypt("",
                17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                decrypt("", -16777213 - Color.rgb(0, 0, 0)).intern());
        int next = rightStartDisplacement + 55;
        leftStartDisplacement = next % 128;
        if (next % 2 != 0) {}
        return credentials;
    }

    @Override
    public final NetworkConfig getAdapterConfig() {
        // A new ConfigImpl is built around one decoded string on every call.
        ConfigImpl config = new ConfigImpl(decrypt("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                .intern());
        int next = rightStartDisplacement + 115;
        leftStartDisplacement = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                return config;
            default:
                try {
                    ((SdkInfo) null).superHashCode();
                    return config;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final String getVersion() {
        int next = rightStartDisplacement + 53;
        leftStartDisplacement = next % 128;
        String version;
        // With the initial counters, 1 + 53 = 54 is even, so case 9 and its length argument are
        // used on the first call.
        switch (next % 2 != 0 ? 16 : 9) {
            case 9:
                version = decrypt("", 7 + TextUtils.indexOf("", '0', 0, 0)).intern();
                break;
            default:
                version = decrypt("", 42 / TextUtils.indexOf("", 'J', 1, 0)).intern();
                break;
        }
        return version;
    }

    /**
     * Decodes an obfuscated string constant, two characters per block.
     */
    private static String decrypt(String encrypted, int length) {
        Object source = encrypted;
        if (source != null) {
            source = ((String) source).toCharArray();
        }
        char[] chars = (char[]) source;
        String result;
        // The index lives in shared BlockDecoderState, so the lock must cover the whole loop.
        synchronized (BlockDecoderState.lock) {
            // Characters are decoded in pairs, so the input length must be even; an odd length
            // reads past the end.
            char[] decoded = new char[chars.length];
            BlockDecoderState.index = 0;
            char[] block = new char[2];
            while (BlockDecoderState.index < chars.length) {
                block[0] = chars[BlockDecoderState.index];
                block[1] = chars[BlockDecoderState.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, this subtracts (b0 + sum) ^ ((b0 << 4) + key0)
                    // ^ ((b0 >>> 5) + key1); the compound assignment narrows the result to 16
                    // bits. The second character must be undone before the first, because the next
                    // line uses its new value.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[BlockDecoderState.index] = block[0];
                decoded[BlockDecoderState.index + 1] = block[1];
                BlockDecoderState.index += 2;
            }
            // Only the first length decoded characters are kept, so characters that pad out the
            // last pair are dropped; length must not exceed the input length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
