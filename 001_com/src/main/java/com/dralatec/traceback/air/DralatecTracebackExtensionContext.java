/*
 * Supplies the AIR runtime with the table of native functions this extension exposes. getFunctions
 * builds a new map on every call, pairing names produced by decodeString with new function
 * objects, and the runtime dispatches ActionScript calls by those names. decodeString reads the
 * static stringTable, so every key depends on that array's exact contents and on the arguments
 * computed from it.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class DralatecTracebackExtensionContext extends FREContext
{
    @Override
    public void dispose() {
    }
    
    @Override
    public Map<String, FREFunction> getFunctions() {
        // Keys are rebuilt on each call; if two keys came out equal, HashMap.put would keep only
        // the later function.
        final HashMap<String, FREFunction> hashMap = new HashMap<String, FREFunction>();
        hashMap.put(decodeString((short)122, (byte)stringTable[142], (byte)(-stringTable[176])), new InitializeDralatecTracebackFunction());
        hashMap.put(decodeString((short)(stringTable[48] - 1), (byte)stringTable[142], (byte)(-stringTable[125])), new InitializeDralatecTracebackWithUserIdFunction());
        hashMap.put(decodeString((short)stringTable[23], (byte)stringTable[142], (byte)stringTable[16]), new initializeWithDralatecConfig());
        hashMap.put(decodeString((short)148, (byte)stringTable[62], (byte)(stringTable[62] - 2)), new ChangeUserIdFunction());
        hashMap.put(decodeString((short)90, (byte)(stringTable[48] - 1), (byte)stringTable[62]), new AddExtraUserIdFunction());
        hashMap.put(decodeString((short)(-stringTable[176]), (byte)stringTable[20], (byte)stringTable[32]), new SetUserConsentFunction());
        hashMap.put(decodeString((short)137, (byte)stringTable[20], (byte)stringTable[4]), new SetDebugFunction());
        hashMap.put(decodeString((short)(stringTable[1] + 1), (byte)(stringTable[48] - 1), (byte)(-stringTable[8])), new AddTagsFunction());
        hashMap.put(decodeString((short)(stringTable[0] + 1), (byte)stringTable[116], (byte)stringTable[92]), new RemoveTagsFunction());
        return hashMap;
    }
    
    // Rebuilds an obfuscated string from the byte table.
    private static String decodeString(final short offsetKey, final int startKey, final int lengthKey) {
        final byte[] table = DralatecTracebackExtensionContext.stringTable;
        final int length = lengthKey + 12;
        int current = startKey + 97;
        final byte[] result = new byte[length];
        int position = 151 - offsetKey;
        int index = 0;
        while (true) {
            final int next = index + 1;
            result[index] = (byte)current;
            if (next == length) {
                break;
            }
            // Deltas are signed, and the byte cast on storage keeps only the low 8 bits, so a
            // running total past 127 wraps; position must stay inside the table or this throws
            // ArrayIndexOutOfBoundsException.
            current = current + table[++position] + 1;
            index = next;
        }
        // The two-argument String constructor takes each byte as the low 8 bits of a char whose
        // high byte is 0; intern makes equal results share one instance.
        return new String(result, 0).intern();
    }
    
    private static final byte[] stringTable = new byte[] { 62, 76, -98, -45, 4, -8, 12, -8, -3, -17, 29, -15, 12, -42, 26, -15, 14, -49, 32, -4, 18, -15, -34, 46, -8, -12, 16, -12, 5, -2, 4, -6, 10, -12, -9, 10, -4, 16, -22, -19, 27, -1, -3, -2, -12, -14, 29, -18, 1, 1, -4, -2, 1, 7, -38, 46, -8, -12, 16, -12, 5, -2, 2, -1, -32, 50, -5, -3, -18, -13, 29, -15, 12, -42, 26, 2, -1, -17, 12, 5, 11, -46, 46, -8, -12, 16, -12, 5, -2, -14, 7, 1, 6, -18, -18, 12, 5, 11, -46, 46, -8, -12, 16, -12, 5, -2, 4, -6, 10, -12, -9, 10, -4, 16, -22, -15, 17, 10, -13, -22, 27, -1, -3, -2, -12, -31, 43, -2, -9, 2, -3, -15, 14, -32, 29, -15, 12, -48, 43, -2, 4, -15, 8, 5, -47, 46, -8, -12, 16, -12, 5, -2, 4, -6, 10, -12, -9, 10, -4, 16, -22, -19, 27, -1, -3, -2, -12, -14, 29, -18, 1, 1, -4, -2, 1, 7, -21, 17, 10, -13, -20, 29, -15, 12, -42, 26, -31, 46, -8, -12, 16, -12, 5, -2 };
}
