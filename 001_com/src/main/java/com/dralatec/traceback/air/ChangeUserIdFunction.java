/*
 * Connects one call from the native-extension runtime to changeUserId on the traceback singleton.
 * call reads the first argument as a string, passes it on, and wraps true in a new FREObject. Each
 * caught FRE exception is logged with a tag and prefix built by getUS, plus the exception's
 * localized message, and then null is returned. getUS and call both write the shared static
 * counters.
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
 * Native function that passes one string argument to DralatecTraceback.changeUserId. It returns a
 * boolean true on success and null when reading the argument or building the result fails.
 */
public class ChangeUserIdFunction implements FREFunction {
    private static int decodeIndex;
    private static int decodeState;

    @Override
    public FREObject call(FREContext freContext, FREObject[] objects) {
        FREObject object;
        try {
            // Reading, the changeUserId call and building the result share one try block, so an
            // exception caught at any step skips the remaining steps. An empty array throws
            // ArrayIndexOutOfBoundsException, which is not caught.
            String stringValue = objects[0].getAsString();
            DralatecTraceback.getInstance().changeUserId(stringValue);
            object = FREObject.newObject(true);
        } catch (FRETypeMismatchException e) {
            // The tag arguments are the same in all three branches. The prefix is shared by the
            // first two branches and differs for the wrong-thread branch.
            DralatecLoggerExternal.LogError(getUS((byte) data[13], (byte) (data[52] + 1), (byte) data[5]).intern(), getUS((byte) data[66], (byte) data[66], (byte) data[66]).intern() + e.getLocalizedMessage(), true);
            return null;
        } catch (FREInvalidObjectException e2) {
            DralatecLoggerExternal.LogError(getUS((byte) data[13], (byte) (data[52] + 1), (byte) data[5]).intern(), getUS((byte) data[66], (byte) data[66], (byte) data[66]).intern() + e2.getLocalizedMessage(), true);
            return null;
        } catch (FREWrongThreadException e3) {
            DralatecLoggerExternal.LogError(getUS((byte) data[13], (byte) (data[52] + 1), (byte) data[5]).intern(), getUS((byte) data[25], (byte) data[2], (byte) data[66]).intern() + e3.getLocalizedMessage(), true);
            return null;
        }
        // Counter bookkeeping; it does not affect the result.
        int next = decodeIndex + 61;
        decodeState = next % 128;
        if (next % 2 == 0) {
            return object;
        }

        return object;
    }

    // Rebuilds a string from the encoded table.
    private static String getUS(short size, byte offset, byte start) {
        // Length is size + 22. index starts at 76 - offset and is incremented before use, so the
        // first entry read is 77 - offset. For example, offset 2 starts at entry 75.
        int length = size + 22;
        byte[] source = ChangeUserIdFunction.data;
        // value stays an int and only the stored copy is cut to a byte. Adding to the untruncated
        // value gives the same low byte as truncating at each step.
        int value = start * 14 + 69;
        byte[] out = new byte[length];
        int index = 76 - offset;
        int pos = 0;
        while (true) {
            index++;
            int nextPos = pos + 1;
            out[pos] = (byte) value;
            // nextPos is compared before the read, so a length of n reads n - 1 entries, from 77 -
            // offset through 75 - offset + n.
            if (nextPos == length) {
                return new String(out, 0);
            }
            byte delta = source[index];
            int next = decodeIndex + 77;
            decodeState = next % 128;
            // Each step subtracts the entry and adds one. For example, value 70 with entry 3
            // becomes 68.
            value = value - delta + 1;
            next = decodeState + 109;
            decodeIndex = next % 128;
            pos = nextPos;
        }
    }

    static {
        // The counters start at 0 and 1 before any call.
        decodeIndex = 0;
        decodeState = 1;
    }
    private static final byte[] data = new byte[] {97, -85, 38, -9, 5, 1, 3, 2, 12, 34, -32, -34, -10, 14, -2, 37, -39, -8, 83, -34, -36, 8, -12, 8, 3, 17, -29, 15, -12, 42, -26, 31, -46, 8, 12, -16, 12, -5, 2, -44, 1, 4, -2, 83, -66, -14, 14, 5, -18, 12, -4, 8, 72, -37, -11, 14, -9, -18, -7, 6, 3, -16, 85, -81, 14, -14, 0, 4, 5, 79, -85, 22, -10, -8, 17, 44, 27, -44, 1, 4, -2, 83, -70, 3, -14, 1, 12, -4, 8, 72, -79, 16, -16, 18, -11, -5, 58, 27};
}
