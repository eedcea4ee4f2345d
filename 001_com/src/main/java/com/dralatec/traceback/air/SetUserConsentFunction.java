/*
 * Native function that passes a user-consent flag to the traceback singleton. call reads the first
 * argument as a boolean and hands it to DralatecTraceback.setUserConsent when at least one
 * argument is present. Failures to read that argument are logged through DralatecLoggerExternal
 * and do not stop the method. It then returns a new true value, or logs and returns null if that
 * object cannot be created on this thread. Log texts come from decodeString over the class's own
 * byte table.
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

public class SetUserConsentFunction implements FREFunction
{
    private static final byte[] stringTable = new byte[] { 105, -116, -20, 10, -34, -10, 14, -2, 37, -39, -8, 83, -50, -17, -14, 32, -29, 15, -12, 48, -43, 2, -4, 15, -8, -5, 47, -46, 8, 12, -16, 12, -5, 2, -44, 1, 4, -2, 83, -66, -14, 14, 5, -18, 12, -4, 8, 72, -37, -11, 14, -9, -18, -7, 6, 3, -16, 85, -81, 14, -14, 0, 4, 5, 79, -85, 22, -10, -8, 17, 44, 27, -34, 9, 19, -30, 12, -2, -6, 70, -61, -2, 9, 36, -32, 4, -18, 15, 72, -76, 9, -14, 13, -6, 12, 69, -68, -18, 9, 12, 3, -16, 2, 84, -16, 18, -79, 16, -16, 18, -11, 9, -14, 16, -12, 71, 13, -70, -7, -4, 85, -44, 1, 4, -2, 83, -70, 3, -14, 1, 12, -4, 8, 72, -79, 16, -16, 18, -11, -5, 58, 27 };
    private static int rollingState;
    private static int seed;
    
    static {
        SetUserConsentFunction.rollingState = 0;
        SetUserConsentFunction.seed = 1;
    }
    
    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            // The comparison holds only for a non-empty args array, so a call with no arguments
            // skips setUserConsent entirely and still returns true.
            if (((args.length > 0) ? 'H' : '-') != '-') {
                DralatecTraceback.getInstance().setUserConsent(args[0].getAsBool());
            }
        }
        catch (FRETypeMismatchException e) {
            DralatecLoggerExternal.LogError(decodeString((byte)(-stringTable[49]), (byte)stringTable[73], (short)117).intern(), decodeString((byte)(-stringTable[53]), (byte)stringTable[61], (byte)stringTable[61]).intern() + e.getLocalizedMessage(), true);
        }
        catch (FREInvalidObjectException e) {
            DralatecLoggerExternal.LogError(decodeString((byte)(-stringTable[49]), (byte)stringTable[73], (short)117).intern(), decodeString((byte)(-stringTable[53]), (byte)stringTable[61], (byte)stringTable[61]).intern() + e.getLocalizedMessage(), true);
        }
        catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(decodeString((byte)(-stringTable[49]), (byte)stringTable[73], (short)117).intern(), decodeString((byte)(-stringTable[53]), (byte)stringTable[61], (byte)stringTable[61]).intern() + e.getLocalizedMessage(), true);
        }
        catch (IndexOutOfBoundsException e) {
            // This handler appends args.length to the log text rather than an exception message.
            DralatecLoggerExternal.LogError(decodeString((byte)(-stringTable[49]), (byte)stringTable[73], (short)117).intern(), decodeString((byte)stringTable[61], (byte)(stringTable[61] | 0x1C), (byte)(stringTable[19] + 1)).intern() + args.length, true);
        }
        FREObject result;
        try {
            result = FREObject.newObject(true);
        }
        catch (FREWrongThreadException e) {
            DralatecLoggerExternal.LogError(decodeString((byte)(-stringTable[49]), (byte)stringTable[73], (short)117).intern(), decodeString((byte)(-stringTable[53]), (byte)stringTable[69], (byte)(stringTable[69] | 0x46)).intern() + e.getLocalizedMessage(), true);
            return null;
        }
        SetUserConsentFunction.rollingState = (SetUserConsentFunction.seed + 77) % 128;
        return result;
    }
    
    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(final int startKey, final short lengthKey, final short offsetKey) {
        final byte[] table = SetUserConsentFunction.stringTable;
        // Unlike the decoders in the other classes, each step subtracts the table delta: next =
        // current - table[position] + 1. Length is lengthKey + 22, the first byte is 76 -
        // startKey, and position starts at 120 - offsetKey.
        int current = 76 - startKey;
        int position = 120 - offsetKey;
        final int length = lengthKey + 22;
        final byte[] result = new byte[length];
        int index = -1;
        // Each byte is stored and position incremented before the end check, so the method returns
        // before reading the last incremented position. With length 22 it reads 21 deltas, from
        // table[121 - offsetKey] onward.
        final int last = length - 1;
        while (true) {
            index++;
            result[index] = (byte)current;
            position++;
            if (index == last) {
                // String(byte[], int) maps each byte to a char whose high byte is 0.
                return new String(result, 0);
            }
            final byte delta = table[position];
            SetUserConsentFunction.seed = (SetUserConsentFunction.rollingState + 41) % 128;
            current = current - delta + 1;
        }
    }
}
