/*
 * Converts an AIR array into a Java list of strings for the tag functions. freArrayToStringList
 * walks the array from index 0 up to its length, reading each element as a string. Any of the
 * three caught FRE exceptions is logged through DralatecLoggerExternal and ends the loop. The
 * caller then receives the strings gathered so far, which may be an empty list.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.DralatecLoggerExternal;

import java.util.ArrayList;
import java.util.List;

public class TagsUtils
{
    public static List<String> freArrayToStringList(final FREArray freArray) {
        final ArrayList<String> list = new ArrayList<String>();
        try {
            // An element that is not a string raises FRETypeMismatchException, which stops the
            // conversion at that index; elements already read stay in the list.
            for (int index = 0; index < freArray.getLength(); index++) {
                list.add(freArray.getObjectAt(index).getAsString());
            }
        }
        catch (FREInvalidObjectException e3) {
            DralatecLoggerExternal.LogError(decodeString((byte)stringTable[27], (byte)stringTable[27], (byte)stringTable[27]).intern(), decodeString((byte)(stringTable[27] - 1), (byte)(stringTable[27] - 1), (byte)(stringTable[27] - 1)).intern() + e3.getLocalizedMessage(), true);
        }
        catch (FREWrongThreadException e2) {
            DralatecLoggerExternal.LogError(decodeString((byte)stringTable[27], (byte)stringTable[27], (byte)stringTable[27]).intern(), decodeString((byte)(stringTable[27] - 1), (byte)(stringTable[27] - 1), (byte)(stringTable[27] - 1)).intern() + e2.getLocalizedMessage(), true);
        }
        catch (FRETypeMismatchException e) {
            DralatecLoggerExternal.LogError(decodeString((byte)stringTable[27], (byte)stringTable[27], (byte)stringTable[27]).intern(), decodeString((byte)(stringTable[27] - 1), (byte)(stringTable[27] - 1), (byte)(stringTable[27] - 1)).intern() + e.getLocalizedMessage(), true);
        }
        return list;
    }
    
    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(final int lengthKey, final byte startKey, final int offsetKey) {
        final byte[] table = TagsUtils.stringTable;
        // Length is 35 - lengthKey * 18, so lengthKey 1 yields 17 bytes and 0 yields 35. position
        // starts at 19 - offsetKey * 16, and the first byte is 69 - startKey * 4.
        final int length = 35 - lengthKey * 18;
        final byte[] result = new byte[length];
        int position = 19 - (offsetKey << 4);
        int current = 69 - startKey * 4;
        int index = 0;
        while (true) {
            final int next = index + 1;
            result[index] = (byte)current;
            if (next == length) {
                break;
            }
            // Each step adds the signed delta minus two, whereas the other decoders add one.
            current = current + table[++position] - 2;
            index = next;
        }
        return new String(result, 0);
    }
    
    private static final byte[] stringTable = new byte[] { 12, 102, 110, 26, 37, 13, -11, 5, -34, 42, 11, -80, 54, 15, 8, -16, 33, -9, 5, 9, 47, 2, -1, 5, -80, 69, 14, 1, 10, -15, 15, 4, -9, 7, -5, -69, 40, 14, -11, -2, 51, 2, -15, 26, -87, 86, -3, -77, 46, 31, 12, 3, -56, -24 };
}
