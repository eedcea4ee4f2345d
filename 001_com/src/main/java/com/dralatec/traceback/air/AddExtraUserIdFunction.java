/*
 * Connects one call from the native-extension runtime to the traceback singleton. call reads the
 * first argument as a string, passes it to addExtraUserId, and wraps true in a new FREObject. Each
 * of the three caught FRE exceptions is logged through DralatecLoggerExternal.LogError, using a
 * tag and a message prefix built by getM with the exception's localized message appended. call and
 * getM both write the two static counters, which all instances share.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.DralatecLoggerExternal;
import com.dralatec.traceback.DralatecTraceback;

/**
 * Native function that passes one string argument to DralatecTraceback.addExtraUserId. It returns a
 * boolean true on success and null when reading the argument or building the result fails.
 */
public class AddExtraUserIdFunction implements FREFunction {
    private static int decodeIndex;
    private static int decodeState;

    @Override
    public FREObject call(FREContext freContext, FREObject[] objects) {
        FREObject object;
        try {
            // objects[0] is read with no length check, so with an empty array the
            // ArrayIndexOutOfBoundsException reaches the caller, since only FRE exceptions are
            // caught here.
            String stringValue = objects[0].getAsString();
            DralatecTraceback.getInstance().addExtraUserId(stringValue);
            // The result is built only after addExtraUserId returns, so if newObject fails, the id
            // has already been added even though null comes back.
            object = FREObject.newObject(true);
        } catch (FRETypeMismatchException e) {
            // The first getM call has the same arguments in every branch and yields the log tag.
            // The second yields the prefix, which is shared by the type-mismatch and
            // invalid-object branches and differs for the wrong-thread branch.
            DralatecLoggerExternal.LogError(getM((byte) -data[5], (byte) data[21], (byte) (data[13] + 1)).intern(), getM((byte) data[31], (byte) data[31], (byte) data[42]).intern() + e.getLocalizedMessage(), true);
            return null;
        } catch (FREInvalidObjectException e) {
            DralatecLoggerExternal.LogError(getM((byte) -data[5], (byte) data[21], (byte) (data[13] + 1)).intern(), getM((byte) data[31], (byte) data[31], (byte) data[42]).intern() + e.getLocalizedMessage(), true);
            return null;
        } catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(getM((byte) -data[5], (byte) data[21], (byte) (data[13] + 1)).intern(), getM((byte) data[31], (byte) -data[39], (byte) data[31]).intern() + e.getLocalizedMessage(), true);
            return null;
        }
        // Counter bookkeeping; it does not affect the result.
        int next = decodeState + 21;
        decodeIndex = next % 128;
        int parity = next % 2;
        return object;
    }

    // Rebuilds a string from the encoded table.
    private static String getM(short start, short size, short offset) {
        // The output length is size + 22, and the first table entry read is offset * 2 + 4. For
        // example, size 3 and offset 1 give 25 bytes built from entries 6 through 29.
        int length = size + 22;
        int index = offset * 2 + 4;
        // The first byte is 69 - start * 4. Each later byte is the previous value plus the next
        // entry plus one, so value carries over for the whole run.
        int value = 69 - start * 4;
        int pos = 0;
        byte[] source = AddExtraUserIdFunction.data;
        byte[] out = new byte[length];
        while (true) {
            out[pos] = (byte) value;
            pos++;
            // The exit check comes after the store and before the read, so the last byte uses no
            // table entry and a run of n bytes reads exactly n - 1 entries.
            if (pos == length) {
                break;
            }
            byte delta = source[index];
            int next = decodeIndex + 47;
            decodeState = next % 128;
            value = value + delta + 1;
            index++;
            next = decodeState + 79;
            decodeIndex = next % 128;
        }
        // The two-argument constructor sets each char's high byte to 0, so every byte becomes one
        // char from 0 to 255.
        return new String(out, 0);
    }

    static {
        // The counters start at 0 and 1. getM runs only from call, after class initialization has
        // also assigned data.
        decodeIndex = 0;
        decodeState = 1;
    }
    private static final byte[] data = new byte[] {35, 122, 109, 26, 44, -1, -4, 2, -83, 66, 14, -14, -5, 18, -12, 4, -8, -72, 37, 11, -14, 9, 18, 7, -6, -3, 16, -85, 81, -14, 14, 0, -4, -5, -79, 85, -22, 10, 8, -17, -44, -27, 34, 10, -14, 2, -37, 39, 8, -83, 32, 34, -1, -32, 50, -5, -3, -18, -13, 29, -15, 12, -42, 26, -31, 46, -8, -12, 16, -12, 5, -2, 44, -1, -4, 2, -83, 70, -3, 14, -1, -12, 4, -8, -72, 79, -16, 16, -18, 11, 5, -58, -27};
}
