package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

import com.fyber.ads.ofw.OfferWallActivity;

public final class OfferWallNetworkInfo implements NetworkInfo {
    private static char[] charsOffer;
    private static int rotIndexOfferWallA = 1;
    private static int rotIndexOfferWallB;

    static {
        charsOffer = new char[0];
    }

    @Override
    public final String getName() {
        int next = rotIndexOfferWallB + 97;
        rotIndexOfferWallA = next % 128;
        boolean odd;
        if (next % 2 == 0) {
            odd = false;
        } else {
            odd = true;
        }

        String name;
        if (odd) {
            name = decodeShuffled("", false, new int[0]).intern();
        } else {
            name = decodeShuffled("", false, new int[0]).intern();
        }

        int after = rotIndexOfferWallB + 65;
        rotIndexOfferWallA = after % 128;
        if (after % 2 == 0) {
            int trap = ((Object[]) null).length;
        }

        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = rotIndexOfferWallA + 23;
        rotIndexOfferWallB = next % 128;
        boolean even;
        if (next % 2 != 0) {
            even = false;
        } else {
            even = true;
        }

        Class sdkClass = OfferWallActivity.class;
        if (!even) {
            ((OfferWallNetworkInfo) null).hashCode();
        }

        int after = rotIndexOfferWallA + 117;
        rotIndexOfferWallB = after % 128;
        if (after % 2 == 0) {
            return sdkClass;
        } else {
            int trap = 49 / 0;
            return sdkClass;
        }
    }

    @Override
    public final AdapterInfo.Credentials getCredentials() {
        AdapterInfo.Credentials credentials = new AdapterInfo.Credentials(decodeShuffled("", true, new int[0]).intern(), decodeShuffled("", false, new int[0]).intern());
        int next = rotIndexOfferWallA + 111;
        rotIndexOfferWallB = next % 128;

        return credentials;
    }

    @Override
    public final NetworkConfig getAdapterConfig() {
        ActivityConfig config = new ActivityConfig(decodeShuffled("", false, new int[0]).intern());
        int next = rotIndexOfferWallB + 41;
        rotIndexOfferWallA = next % 128;
        boolean odd;
        if (next % 2 == 0) {
            odd = false;
        } else {
            odd = true;
        }

        if (odd) {
            return config;
        } else {
            int trap = 1 / 0;
            return config;
        }
    }

    @Override
    public final String getVersion() {
        int next = rotIndexOfferWallB + 83;
        rotIndexOfferWallA = next % 128;
        String version;
        if (next % 2 == 0) {
            version = decodeShuffled("", false, new int[0]).intern();
        } else {
            version = decodeShuffled("", false, new int[0]).intern();
        }

        int after = rotIndexOfferWallA + 21;
        rotIndexOfferWallB = after % 128;

        return version;
    }

    // Decodes an obfuscated string constant: chars[0] is the offset into the table, chars[1] the length,
    // chars[2] a value subtracted from each char and chars[3] a rotation.
    private static String decodeShuffled(String encoded, boolean isFlip, int[] chars) {
        byte[] flags;
        if (encoded == null) {
            flags = null;
        } else {
            try {
                flags = encoded.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }

        String result;
        synchronized (DecodeStateOfferWall.lock) {
            int offset = chars[0];
            int length = chars[1];
            int shift = chars[2];
            int rotation = chars[3];
            char[] str = charsOffer;
            char[] decoded = new char[length];
            System.arraycopy(str, offset, decoded, 0, length);
            if (flags != null) {
                char[] tmpChars = new char[length];
                char previous = '\u0000';
                DecodeStateOfferWall.index = 0;
                while (DecodeStateOfferWall.index < length) {
                    if (flags[DecodeStateOfferWall.index] == 1) {
                        tmpChars[DecodeStateOfferWall.index] = (char) ((decoded[DecodeStateOfferWall.index] << 1) + 1 - previous);
                    } else {
                        tmpChars[DecodeStateOfferWall.index] = (char) ((decoded[DecodeStateOfferWall.index] << 1) - previous);
                    }
                    previous = tmpChars[DecodeStateOfferWall.index];
                    DecodeStateOfferWall.index++;
                }
                decoded = tmpChars;
            }

            if (rotation > 0) {
                char[] tmpChars2 = new char[length];
                System.arraycopy(decoded, 0, tmpChars2, 0, length);
                System.arraycopy(tmpChars2, 0, decoded, length - rotation, rotation);
                System.arraycopy(tmpChars2, rotation, decoded, 0, length - rotation);
            }

            if (isFlip) {
                char[] tmpChars = new char[length];
                DecodeStateOfferWall.index = 0;
                while (DecodeStateOfferWall.index < length) {
                    tmpChars[DecodeStateOfferWall.index] = decoded[length - DecodeStateOfferWall.index - 1];
                    DecodeStateOfferWall.index++;
                }
                decoded = tmpChars;
            }

            if (shift > 0) {
                DecodeStateOfferWall.index = 0;
                while (DecodeStateOfferWall.index < length) {
                    decoded[DecodeStateOfferWall.index] = (char) (decoded[DecodeStateOfferWall.index] - chars[2]);
                    DecodeStateOfferWall.index++;
                }
            }

            result = new String(decoded);
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
