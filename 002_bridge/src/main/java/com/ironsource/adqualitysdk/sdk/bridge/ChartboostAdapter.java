/*
 * Describes the Chartboost network to the bridge: each NetworkInfo getter except getSdkClass
 * builds its name, credentials, bridge config or version by passing a literal and a computed key
 * through decodeName and interning the result, while getSdkClass returns the Chartboost SDK class
 * directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostAdapter implements NetworkInfo {
    /**
     * XORed into every output character by decodeName, together with the per-call key.
     */
    private static long seed = -2970204716928907615L;

    @Override
    public final String getName() {
        return decodeName("", 20173- View.resolveSize(0, 0)).intern();
    }

    @Override
    public final Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public final AdapterInfo.Credentials getCredentials() {
        return new AdapterInfo.Credentials(decodeName("", 63197-(ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), decodeName("", 32117- View.MeasureSpec.getSize(0)).intern());
    }

    @Override
    public final AdapterBase getAdapterConfig() {
        return new ChartboostBridge(decodeName("", 26458 -TextUtils.lastIndexOf("", '0')).intern());
    }

    @Override
    public final String getVersion() {
        return decodeName("", 26460 +android.os.Process.getGidForName("")).intern();
    }

    // Decodes an obfuscated string with the given key.
    private static String decodeName(String text, int key){
        char chars[];
        if(text != null){
            chars = text.toCharArray();
        }
        else{
            chars =(char[])(null);
        }
        int keyValue = key;
        // The lock is needed because key and index are shared static fields, so concurrent calls
        // would otherwise overwrite each other's loop state.
        synchronized( CipherState.lock){
            CipherState.key = keyValue;
            char out[] = new char[chars.length];
            CipherState.index = 0;
            while(CipherState.index < chars.length){
                // Each character is XORed with index times key and with seed, and the cast to char
                // keeps only the low 16 bits.
                out[CipherState.index] = (char)((char)chars[CipherState.index] ^ CipherState.index * CipherState.key ^ seed);

                CipherState.index++;
            }
            return new String(out);
        }

    }
}
