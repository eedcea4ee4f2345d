package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidNetworkInfo implements NetworkInfo {
    private static char keyChar;
    private static int keyInt;
    private static long keyLong;
    private static int rotIdx1 = 1;
    private static int rotIdx2;

    static {
        keyChar = '\u0000';
        keyInt = -277002970;
        keyLong = 0L;
    }

    @Override
    public final String getName() {
        int next = rotIdx1 + 87;
        rotIdx2 = next % 128;
        String name;
        if (next % 2 == 0) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            name = decodeChars((char) (36511 + (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)), "", "\u0000\u0000\u0000\u0000", -457983158 - TextUtils.indexOf("", ""), "").intern();
        } else {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            name = decodeChars((char) (36511 >>> (timeout < 1L ? -1 : timeout == 1L ? 0 : 1)), "", "\u0000\u0000\u0000\u0000", -457983158 << TextUtils.indexOf("", ""), "").intern();
        }

        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = rotIdx1 + 69;
        rotIdx2 = next % 128;

        Class sdkClass = FairBid.class;
        int after = rotIdx2 + 79;
        rotIdx1 = after % 128;
        if (after % 2 == 0) {
            int trap = 68 / 0;
        }

        return sdkClass;
    }

    @Override
    public final AdapterInfo.Credentials getCredentials() {
        AdapterInfo.Credentials credentials = new AdapterInfo.Credentials(decodeChars((char) (62341 - TextUtils.getOffsetBefore("", 0)), "", "\u0000\u0000\u0000\u0000", android.os.Process.myPid() >> 22, "").intern(), decodeChars((char) (6107 + (ViewConfiguration.getPressedStateDuration() >> 16)), "", "\u0000\u0000\u0000\u0000", 942183947 - Color.green(0), "").intern());
        int next = rotIdx2 + 91;
        rotIdx1 = next % 128;
        if (next % 2 == 0) {
            int trap = 24 / 0;
        }

        return credentials;
    }

    @Override
    public final NetworkConfig getAdapterConfig() {
        FairBidAdapter config = new FairBidAdapter(decodeChars((char) (1 + (byte) KeyEvent.getModifierMetaStateMask()), "", "\u0000\u0000\u0000\u0000", -1350925577 - Color.blue(0), "").intern());
        int next = rotIdx1 + 111;
        rotIdx2 = next % 128;

        return config;
    }

    @Override
    public final String getVersion() {
        int next = rotIdx2 + 117;
        rotIdx1 = next % 128;
        byte branch;
        if (next % 2 == 0) {
            branch = 48;
        } else {
            branch = 89;
        }

        String version;
        switch(branch) {
            case 89: {
                float maxVolume = AudioTrack.getMaxVolume();
                version = decodeChars((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), "", "\u0000\u0000\u0000\u0000", -1350925577 - KeyEvent.getDeadChar(0, 0), "").intern();
                break;
            }
            default: {
                float maxVolume = AudioTrack.getMaxVolume();
                version = decodeChars((char) (1 >>> (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1)), "", "\u0000\u0000\u0000\u0000", -1350925577 << KeyEvent.getDeadChar(1, 1), "").intern();
            }
        }

        int after = rotIdx2 + 27;
        rotIdx1 = after % 128;

        return version;
    }

    // Decodes an obfuscated string constant with a keyed stream of mixed chars.
    private static String decodeChars(char key, String f, String emptyStr, int startIdx, String str) {
        char[] keys;
        if (str == null) {
            keys = null;
        } else {
            keys = str.toCharArray();
        }

        char[] temp;
        if (emptyStr == null) {
            temp = null;
        } else {
            temp = emptyStr.toCharArray();
        }

        char[] input;
        if (f == null) {
            input = null;
        } else {
            input = f.toCharArray();
        }

        String result;
        synchronized (XorDecoderState.lock) {
            char[] k = (char[]) keys.clone();
            char[] t = (char[]) temp.clone();
            k[0] ^= key;
            t[2] += (char) startIdx;
            int length = input.length;
            char[] result2 = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                int sourceIdx = (XorDecoderState.index + 2) % 4;
                int targetIdx = (XorDecoderState.index + 3) % 4;
                XorDecoderState.current = (char) ((k[XorDecoderState.index % 4] * 32718 + t[sourceIdx]) % 65535);
                t[targetIdx] = (char) ((k[targetIdx] * 32718 + t[sourceIdx]) / 65535);
                k[targetIdx] = XorDecoderState.current;
                result2[XorDecoderState.index] = (char) (int) (input[XorDecoderState.index] ^ k[targetIdx] ^ keyLong ^ keyInt ^ keyChar);
                XorDecoderState.index++;
            }
            result = new String(result2);
        }
        return result;
    }
}
