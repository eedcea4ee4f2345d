/*
 * Forwards an error raised by a bridge function to ErrorReporter, tagged with the calling
 * context's name, the function name and a hashed form of that name. reportError reads its
 * positional arguments, picks the optional JSON details and ad-hoc flag, and builds the hashed
 * name around a separator produced by decodeString. decodeString reads a private character table
 * and shift under a lock on ReverseDecoderState, reusing that class's static index and length
 * fields as loop counters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public final class ErrorReportFunction extends AbstractFunction {

    /**
     * charTable is indexed by each source value plus or minus the offset, and charShift is
     * subtracted from the entry found.
     */
    private static char[] charTable;
    private static int charShift;
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    static {
        // Both flags are set here and not reassigned in this class, so decodeString takes its byte
        // branch.
        decodeFromChars = true;
        decodeFromBytes = true;
        charShift = 159;
        charTable = new char[]{'\u00d9'};
    }

    public static Object reportError(EvalState evalContext, List<Object> args)
            throws UnsupportedEncodingException {
        String functionName = getArgument(args, 0, String.class);
        // The hashed name is the context name, a decoded separator and the hex hashCode of the
        // function name; for "abc" the hash 96354 gives "17862".
        String hashedFunctionName = evalContext.getName()
                + decodeString(127 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null, "").intern()
                + Integer.toHexString(functionName.hashCode());
        Throwable throwable = getArgument(args, 1, Throwable.class);
        JSONObject jsonObject = null;
        boolean isAdHoc = false;
        // Slot 2 may hold a JSONObject or a Boolean, and slot 3 is read as the ad-hoc flag only
        // when slot 2 was a JSONObject; any other type in slot 2 leaves the defaults null and
        // false.
        if (args.size() > 2) {
            if (isArgumentOfType(args, 2, JSONObject.class)) {
                jsonObject = getArgument(args, 2, JSONObject.class);
                if (args.size() > 3) {
                    if (isArgumentOfType(args, 3, Boolean.class)) {
                        isAdHoc = getArgument(args, 3, Boolean.class);
                    }
                }
            } else if (isArgumentOfType(args, 2, Boolean.class)) {
                isAdHoc = getArgument(args, 2, Boolean.class);
            }
            ErrorReporter.report(evalContext.getName(), functionName, hashedFunctionName, throwable,
                    jsonObject, isAdHoc);
        } else {
            ErrorReporter.report(evalContext.getName(), functionName, hashedFunctionName, throwable,
                    null, false);
        }
        return null;
    }

    /**
     * Decodes a string by walking the source backwards and mapping each value through the character table.
     */
    private static String decodeString(int offset, String charSource, int[] codeSource, String byteSource)
            throws UnsupportedEncodingException {
        // ISO-8859-1 maps each char below 256 to one byte; Java bytes are signed, so values above
        // 127 turn negative before the offset is added.
        byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
        char[] chars = charSource != null ? charSource.toCharArray() : null;
        synchronized (ReverseDecoderState.lock) {
            char[] table = charTable;
            int tableShift = charShift;
            if (decodeFromBytes) {
                char[] result = new char[ReverseDecoderState.length = bytes.length];
                ReverseDecoderState.index = 0;
                while (ReverseDecoderState.index < ReverseDecoderState.length) {
                    // The output is filled front to back from the source read back to front: for
                    // length 3, result[0] uses bytes[2] and result[2] uses bytes[0].
                    result[ReverseDecoderState.index] = (char) (table[bytes[ReverseDecoderState.length - 1 - ReverseDecoderState.index] + offset] - tableShift);
                    ReverseDecoderState.index++;
                }
                return new String(result);
            }
            if (decodeFromChars) {
                char[] result = new char[ReverseDecoderState.length = chars.length];
                ReverseDecoderState.index = 0;
                while (ReverseDecoderState.index < ReverseDecoderState.length) {
                    result[ReverseDecoderState.index] = (char) (table[chars[ReverseDecoderState.length - 1 - ReverseDecoderState.index] - offset] - tableShift);
                    ReverseDecoderState.index++;
                }
                return new String(result);
            }
            char[] result = new char[ReverseDecoderState.length = codeSource.length];
            ReverseDecoderState.index = 0;
            while (ReverseDecoderState.index < ReverseDecoderState.length) {
                result[ReverseDecoderState.index] = (char) (table[codeSource[ReverseDecoderState.length - 1 - ReverseDecoderState.index] - offset] - tableShift);
                ReverseDecoderState.index++;
            }
            return new String(result);
        }
    }

}
