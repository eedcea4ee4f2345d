/*
 * Provides the typed argument access shared by the bridge function classes, which receive their
 * inputs as a positional List<Object>. getArgument reads one slot and checks its runtime class
 * before an unchecked cast, isArgumentOfType runs the same check without throwing, and
 * getArgumentsFrom unwraps a nested list from a given slot. decodeString builds the exception
 * message text under a lock on DecoderState, whose static scratch fields every call overwrites.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AbstractFunction {

    /**
     * Casts argument object from the argument list to specific class. Throws exception if cast fails
     *
     * @param args  list of arguments
     * @param index index of argument to return
     * @param clazz desired class of argument
     * @param <T>   same as clazz
     * @return T object
     */
    @SuppressWarnings("unchecked")
    public static <T> T getArgument(List<Object> args, int index,
                                    Class<T> clazz) {
        // args.get throws IndexOutOfBoundsException when index is past the end, so callers check
        // args.size() first for optional slots.
        Object argument = args.get(index);
        // A null element passes the check and comes back as null; isAssignableFrom accepts
        // subclasses, so asking for Object.class accepts any value.
        if (argument != null && !clazz.isAssignableFrom(argument.getClass())) {
            // The message joins two decoded fragments around the actual and requested class names.
            throw new ClassCastException(new StringBuilder().append(decodeString(12 - TextUtils.indexOf("", "", 0), (byte) (76 - TextUtils.indexOf("", '0')), "").intern()).append(argument.getClass().getName()).append(decodeString(4 + TextUtils.indexOf("", "", 0), (byte) (92 + TextUtils.getTrimmedLength("")), "").intern()).append(clazz.getName()).toString());
        }
        return (T) argument;
    }

    protected static <T> boolean isArgumentOfType(List<Object> args, int index,
                                                  Class<T> clazz) {
        Object argument = args.get(index);
        // Uses the same test as getArgument, so true here means getArgument on that slot will not
        // throw; null counts as a match.
        return argument == null || clazz.isAssignableFrom(argument.getClass());
    }

    protected static List<Object> getArgumentsFrom(List<Object> args, int from) {
        List<Object> ret = new ArrayList<>();
        // With too few elements or a non-list in that slot the empty list is returned; a null in
        // that slot passes both checks and null is returned.
        if (args.size() > from && isArgumentOfType(args, from, List.class)) {
            ret = getArgument(args, from, List.class);
        }
        return ret;
    }



    // Decodes a string two characters at a time using the character table as a square grid.
    private static String decodeString(int length, byte shift, String encoded) {
        Object source = encoded;
        if (source != null) {
            source = ((String) source).toCharArray();
        }
        char[] encodedChars = (char[]) source;
        int count = length;
        byte offset = shift;
        char[] input = encodedChars;
        String result;
        synchronized (DecoderState.lock) {
            char[] table = charTable;
            int pairCount = count;
            char cipher = cipherChar;
            byte charOffset = offset;
            char[] chars = input;
            char[] output = new char[pairCount];
            // An odd length leaves the last character unpaired and only shifted by the offset; for
            // length 5, output[4] comes from chars[4] and the pairs (0,1) and (2,3) follow.
            if (pairCount % 2 != 0) {
                pairCount--;
                output[pairCount] = (char) (chars[pairCount] - charOffset);
            }
            if (pairCount > 1) {
                DecoderState.indexA = 0;
                while (DecoderState.indexA < pairCount) {
                    DecoderState.charA = chars[DecoderState.indexA];
                    DecoderState.charB = chars[DecoderState.indexA + 1];
                    if (DecoderState.charA == DecoderState.charB) {
                        output[DecoderState.indexA] = (char) (DecoderState.charA - charOffset);
                        output[DecoderState.indexA + 1] = (char) (DecoderState.charB - charOffset);
                    } else {
                        // Each character splits into a row (quotient) and a column (remainder) by
                        // cipherChar; with cipherChar 3 the value 7 gives row 2, column 1.
                        DecoderState.intB = DecoderState.charA / cipher;
                        DecoderState.intD = DecoderState.charA % cipher;
                        DecoderState.intC = DecoderState.charB / cipher;
                        DecoderState.intE = DecoderState.charB % cipher;
                        // Same column: both rows step back by one, wrapping from 0 to cipher-1,
                        // while the column stays.
                        if (DecoderState.intD == DecoderState.intE) {
                            DecoderState.intB = (DecoderState.intB + cipher - 1) % cipher;
                            DecoderState.intC = (DecoderState.intC + cipher - 1) % cipher;
                            int first = DecoderState.intB * cipher + DecoderState.intD;
                            int second = DecoderState.intC * cipher + DecoderState.intE;
                            output[DecoderState.indexA] = table[first];
                            output[DecoderState.indexA + 1] = table[second];
                        } else if (DecoderState.intB == DecoderState.intC) {
                            DecoderState.intD = (DecoderState.intD + cipher - 1) % cipher;
                            DecoderState.intE = (DecoderState.intE + cipher - 1) % cipher;
                            int first = DecoderState.intB * cipher + DecoderState.intD;
                            int second = DecoderState.intC * cipher + DecoderState.intE;
                            output[DecoderState.indexA] = table[first];
                            output[DecoderState.indexA + 1] = table[second];
                        } else {
                            int first = DecoderState.intB * cipher + DecoderState.intE;
                            int second = DecoderState.intC * cipher + DecoderState.intD;
                            output[DecoderState.indexA] = table[first];
                            output[DecoderState.indexA + 1] = table[second];
                        }
                    }
                    DecoderState.indexA += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    static {

        // cipherChar is the grid width for all row and column arithmetic, and charTable is indexed
        // as row * cipherChar + column.
        cipherChar = (char) 3;
        charTable = new char[]{};
    }

    private static char cipherChar;

    private static char[] charTable;

}
