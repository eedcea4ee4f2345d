/*
 * Native function that turns debug logging on or off by writing the first argument, read as a
 * boolean, into the static LogUtils.logDebug. Every failure to read that argument (type mismatch,
 * invalid object, wrong thread or no argument) is logged through DralatecLoggerExternal and leaves
 * the flag unchanged. After any of these, call still goes on to return true. Null is returned only
 * if creating that return value fails.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.DralatecLoggerExternal;

public class SetDebugFunction implements FREFunction
{
    private static final byte[] stringTable = new byte[]{'(', -73, -84, 'E', ',', -1, -4, 2, -83, 66, 14, -14, -5, 18, -12, 4, -8, -72, 37, 11, -14, 9, 18, 7, -6, -3, 16, -85, 81, -14, 14, 0, -4, -5, -79, 85, -22, 10, 8, -17, -44, -27, 34, -9, -19, 30, -12, 2, 6, -70, '=', 2, -9, -36, ' ', -4, 18, -15, -72, 'L', -9, 14, -13, 6, -12, -69, 'D', 18, -9, -12, -3, 16, -2, -84, 16, -18, 'O', -16, 16, -18, 11, -9, 14, -16, 12, -71, -13, 'F', 7, 4, -85, 34, 10, -14, 2, -37, 39, 8, -83, 50, 17, 14, -49, ' ', -4, 18, -15, -34, 46, -8, -12, 16, -12, 5, -2, ',', -1, -4, 2, -83, 'F', -3, 14, -1, -12, 4, -8, -72, 'O', -16, 16, -18, 11, 5, -58, -27};
    
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        try {
            // An empty args array throws ArrayIndexOutOfBoundsException, a subclass of
            // IndexOutOfBoundsException; the handler below logs args.length, which is then 0,
            // instead of an exception message.
            LogUtils.logDebug = args[0].getAsBool();
        } catch (FRETypeMismatchException e) {
            DralatecLoggerExternal.LogError(decodeString((short)24, (byte)stringTable[19], (byte)(-stringTable[25])).intern(), decodeString((byte)stringTable[31], (byte)stringTable[23], (byte)stringTable[31]).intern() + e.getLocalizedMessage(), true);
        } catch (FREInvalidObjectException e) {
            DralatecLoggerExternal.LogError(decodeString((short)24, (byte)stringTable[19], (byte)(-stringTable[25])).intern(), decodeString((byte)stringTable[31], (byte)stringTable[23], (byte)stringTable[31]).intern() + e.getLocalizedMessage(), true);
        } catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(decodeString((short)24, (byte)stringTable[19], (byte)(-stringTable[25])).intern(), decodeString((byte)stringTable[31], (byte)stringTable[23], (byte)stringTable[31]).intern() + e.getLocalizedMessage(), true);
        } catch (IndexOutOfBoundsException e) {
            DralatecLoggerExternal.LogError(decodeString((short)24, (byte)stringTable[19], (byte)(-stringTable[25])).intern(), decodeString((byte)(-stringTable[1]), (byte)stringTable[31], (byte)(stringTable[31] | 28)).intern() + args.length, true);
        }
        
        // result stays null when FREObject.newObject throws, so the caller receives null in that
        // case.
        FREObject result = null;
        
        try {
            result = FREObject.newObject(true);
        } catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(decodeString((short)24, (byte)stringTable[19], (byte)(-stringTable[25])).intern(), decodeString((short)111, (byte)stringTable[23], (byte)stringTable[100]).intern() + e.getLocalizedMessage(), true);
        }
        
        return result;
    }

    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(final short offsetKey, final int startKey, final byte lengthKey) {
        // Output length is lengthKey + 22, and the first byte is 76 - startKey. position begins at
        // 114 - offsetKey and is incremented before each read, so the first delta used is
        // table[115 - offsetKey], which is table[91] for offsetKey 24.
        int current = 76 - startKey;
        final byte[] table = SetDebugFunction.stringTable;
        final int length = lengthKey + 22;
        final byte[] result = new byte[length];
        int position = 114 - offsetKey;
        int index = 0;
        while (true) {
            final int next = index + 1;
            result[index] = (byte)current;
            if (next == length) {
                break;
            }
            // Adds the signed delta plus one; the byte cast on storage keeps only the low 8 bits
            // of the running total.
            current = current + table[++position] + 1;
            index = next;
        }
        return new String(result, 0);
    }
}
