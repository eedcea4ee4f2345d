/*
 * Passes a tag array from the native-extension runtime to the traceback singleton. When at least
 * one argument is present, call converts it with TagsUtils.freArrayToStringList and hands the list
 * to addTags. It then returns a new FREObject holding true whether or not tags were passed. Only a
 * failure to build that object is caught; it is logged with two strings from getBy, and null is
 * returned.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.DralatecLoggerExternal;
import com.dralatec.traceback.DralatecTraceback;

/**
 * Native function that passes an array of tags to DralatecTraceback.addTags and returns a boolean
 * true.
 */
public class AddTagsFunction implements FREFunction {
    private static int decodeIndex;
    private static int decodeState;

    @Override
    public FREObject call(FREContext freContext, FREObject[] objects) {
        if (objects.length > 0) {
            // If the first argument is not an FREArray, the cast throws ClassCastException, which
            // is not caught here.
            DralatecTraceback.getInstance().addTags(TagsUtils.freArrayToStringList((FREArray) objects[0]));
            // Counter bookkeeping; it does not affect the result.
            int next = decodeState + 73;
            decodeIndex = next % 128;
            int parity = next % 2;
        }

        FREObject object;
        try {
            // This is also reached with an empty argument array, so a call without tags still
            // yields true.
            object = FREObject.newObject(true);
        } catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(getBy((byte) -data[14], (byte) data[14], (byte) data[14]).intern(), getBy((byte) data[59], (byte) data[54], (byte) data[54]).intern() + e.getLocalizedMessage(), true);
            return null;
        }
        int next = decodeState + 63;
        decodeIndex = next % 128;
        int parity = next % 2;
        return object;
    }

    // Rebuilds a string from the encoded table.
    private static String getBy(byte offset, byte size, short start) {
        // Size 1 gives 24 bytes and size 2 gives 9. A size of 3 or more gives a negative length
        // and NegativeArraySizeException.
        int length = 39 - size * 15;
        byte[] source = AddTagsFunction.data;
        int value = 69 - start * 4;
        byte[] out = new byte[length];
        int last = length - 1;
        int pos = 0;
        // index is incremented before each read, so the first entry used is offset + 5.
        int index = offset + 4;
        while (true) {
            index++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte delta = source[index];
            pos++;
            int next = decodeIndex + 61;
            decodeState = next % 128;
            // Each step subtracts the entry and adds one, the opposite sign from getM in
            // AddExtraUserIdFunction. For example, value 100 with entry -5 becomes 106.
            value = value - delta + 1;
        }
    }

    static {
        decodeIndex = 0;
        decodeState = 1;
    }
    private static final byte[] data = new byte[] {85, 122, 127, 84, -34, -10, 14, -2, 37, -39, -8, 83, -32, -34, 1, 17, -12, -5, -11, 46, -46, 8, 12, -16, 12, -5, 2, -44, 1, 4, -2, 83, -66, -14, 14, 5, -18, 12, -4, 8, 72, -37, -11, 14, -9, -18, -7, 6, 3, -16, 85, -81, 14, -14, 0, 4, 5, 79, -85, 22, -10, -8, 17, 44, 27};
}
