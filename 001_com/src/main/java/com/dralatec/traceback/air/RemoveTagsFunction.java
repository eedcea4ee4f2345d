/*
 * Native function that removes tags from the traceback singleton. call reads the first argument as
 * an array, converts it with TagsUtils.freArrayToStringList and passes the list on. With no
 * arguments it skips that step and still returns true. A wrong-thread failure is logged through
 * DralatecLoggerExternal and yields null.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.DralatecLoggerExternal;
import com.dralatec.traceback.DralatecTraceback;

public class RemoveTagsFunction implements FREFunction {

    @Override
    public FREObject call(FREContext freContext, FREObject[] objects) {
        try {
            // The char comparison is true only when objects has at least one element; a first
            // argument that is not an FREArray makes the cast throw ClassCastException, which this
            // method does not catch.
            if ((objects.length > 0 ? 'W' : 'Z') != 'Z') {
                DralatecTraceback.getInstance().removeTags(TagsUtils.freArrayToStringList((FREArray) objects[0]));
            }
            return FREObject.newObject(true);
        } catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(decodeString((byte) stringTable[18], (byte) stringTable[53], (byte) stringTable[31]).intern(), decodeString((byte) stringTable[5], (byte) stringTable[31], (byte) stringTable[53]).intern() + e.getLocalizedMessage(), true);
            return null;
        }
    }

    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(int offset, short lengthKey, short startKey) {
        // Builds 39 - lengthKey * 12 bytes, starting at code startKey * 4 + 65, and each next byte
        // adds table[position] + 1, with position starting at offset + 4; lengthKey 1 gives 27
        // bytes.
        int current = startKey * 4 + 65;
        byte[] table = stringTable;
        int length = 39 - lengthKey * 12;
        byte[] result = new byte[length];
        int position = offset + 4;
        int index = 0;
        while (true) {
            int next = index + 1;
            result[index] = (byte) current;
            if (next == length) {
                break;
            }
            current = current + table[++position] + 1;
            index = next;
        }
        return new String(result, 0);
    }

    private static final byte[] stringTable = new byte[]{'=', '$', -24, 'Z', ',', -1, -4, 2, -83, 66, 14, -14, -5, 18, -12, 4, -8, -72, 37, 11, -14, 9, 18, 7, -6, -3, 16, -85, 81, -14, 14, 0, -4, -5, -79, 85, -22, 10, 8, -17, -44, -27, 34, 10, -14, 2, -37, 39, 8, -83, 49, 18, 7, 1, 6, -18, -18, 12, 5, 11, -46, 46, -8, -12, 16, -12, 5, -2};
}
