package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends AbstractFunction {

    private static char[] charTable;
    private static int charShift;
    private static boolean decodeFromChars;
    private static boolean decodeFromBytes;

    static {
        decodeFromChars = true;
        decodeFromBytes = true;
        charShift = 165;
        charTable = new char[]{};
    }

    /**
     * Runs method for each element in List.
     * Method results are added to result List which later returns.
     *
     * @param evalContext current EvalState
     * @param args        arguments of function, where args.get[0] -> List, args.get[1] -> function
     *                    (outer function), args.get[2] -> Evaluation context of outer function or
     *                    arguments of outer function (optional), args.get[3] -> arguments of outer
     *                    function when args.get[2] is an Evaluation context (optional)
     * @return new List containing single method result for every element, or the original List on failure.
     */
    public final Object mapValues(EvalState evalContext, List<Object> args) {
        List<Object> collection = getArgument(args, 0, List.class);
        try {
            BridgeFunction function = getArgument(args, 1, BridgeFunction.class);
            List<Object> funcArgs = new ArrayList<>();
            EvalState outerFuncEvalContext = evalContext;
            if (args.size() > 2) {
                if (isArgumentOfType(args, 2, EvalState.class)) {
                    outerFuncEvalContext = getArgument(args, 2, EvalState.class);
                    if (args.size() > 3) {
                        funcArgs = getArgumentsFrom(args, 3);
                    }
                } else {
                    funcArgs = getArgumentsFrom(args, 2);
                }
            }
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < collection.size(); i++) {
                funcArgs.add(0, collection.get(i));
                result.add(function.invoke(outerFuncEvalContext.getScope(),
                        outerFuncEvalContext, funcArgs).getValue());
                funcArgs.remove(0);
            }
            return result;
        } catch (Exception e) {
            Logger.error(evalContext.getName(),
                    decodeString(127 + (ViewConfiguration.getWindowTouchSlop() >> 8), null, null, "").intern(), e);
            return collection;
        }
    }

    public final Object executeAll(EvalState evalContext, List<Object> args) {
         mapValues(evalContext, args);
         return null;
    }


    /**
     * Filters List using function which returns Boolean. Must be in form -> function(value).
     *
     * @param evalContext current evalContext
     * @param args        arguments of function, where args.get[0] -> List, args.get[1] -> function
     *                    (outer function), args.get[2] -> Evaluation context of outer function or
     *                    arguments of outer function (optional), args.get[3] -> arguments of outer
     *                    function when args.get[2] is an Evaluation context (optional).
     * @return new List containing only elements which passed through function as true,
     * or the original List on failure
     */
    public final Object filterValues(EvalState evalContext, List<Object> args) {
        List<Object> collection = getArgument(args, 0, List.class);
        try {
            BridgeFunction function = getArgument(args, 1, BridgeFunction.class);
            List<Object> funcArgs = new ArrayList<>();
            EvalState outerFuncEvalContext = evalContext;
            if (args.size() > 2) {
                if (isArgumentOfType(args, 2, EvalState.class)) {
                    outerFuncEvalContext = getArgument(args, 2, EvalState.class);
                    if (args.size() > 3) {
                        funcArgs = getArgumentsFrom(args, 3);
                    }
                } else {
                    funcArgs = getArgumentsFrom(args, 2);
                }
            }
            List<Object> result = new ArrayList<>();
            for (int i = 0; i < collection.size(); i++) {
                funcArgs.add(0, collection.get(i));
                if (function.invoke(outerFuncEvalContext.getScope(),
                        outerFuncEvalContext, funcArgs).asBoolean()) {
                    result.add(collection.get(i));
                }
                funcArgs.remove(0);
            }
            return result;
        } catch (Exception e) {
            String name = evalContext.getName();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.error(name,
                    decodeString(128 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), null, null, "").intern(), e);
            return collection;
        }
    }

    /**
     * Decodes a string by walking the source backwards and mapping each value through the character table.
     */
    private static String decodeString(int offset, String charSource, int[] codeSource, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            synchronized (ReverseDecoderState.lock) {
                char[] table = charTable;
                int tableShift = charShift;
                if (decodeFromBytes) {
                    char[] result = new char[ReverseDecoderState.length = bytes.length];
                    ReverseDecoderState.index = 0;
                    while (ReverseDecoderState.index < ReverseDecoderState.length) {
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
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
