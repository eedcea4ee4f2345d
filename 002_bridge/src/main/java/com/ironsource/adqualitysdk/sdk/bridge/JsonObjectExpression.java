/*
 * Builds a JSON object at run time from a fixed set of keys, each paired with a child expression.
 * The constructor copies the key-to-expression map, passing every key through StringCache.intern.
 * evaluate resolves each child in the caller's scope and puts its value into a new JSONObject,
 * which it returns wrapped in an ObjectValue. toString renders the same entries as text. Equality
 * and hashing depend only on the entry map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectExpression extends Expression {

    /**
     * HashMap iteration order is unspecified, so both the JSON key order and the toString text may
     * differ from the order written in the source.
     */
    private Map<String, Expression> expressions = new HashMap<>();

    /**
     * Copies entry by entry, so later changes to the caller's map do not reach this node.
     */
    public JsonObjectExpression(Map<String, Expression> nodes, SourcePosition position) {
        super(position);
        for (String s : nodes.keySet()) {
            expressions.put(StringCache.intern(s), nodes.get(s));
        }
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState ec) {
        JSONObject json = new JSONObject();
        Iterator<String> it = expressions.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Children are resolved one after another in map order, all in the same scope and
            // state. An exception other than JSONException stops the whole evaluation.
            ObjectValue oval = expressions.get(key).resolve(scope, ec);
            try {
                // org.json rejects some values, such as non-finite numbers, with a JSONException.
                // It also treats a null value as removing the key.
                json.put(key, oval.getValue());
            } catch (JSONException e) {
                // A failed entry is logged under the evaluation's name and then skipped, so the
                // result only lacks that key.
                Logger.error(ec.getName(), decodeString("", true, new int[]{}).intern() + describe(), e);
            }
        }
        // An empty map still yields an ObjectValue holding an empty JSON object.
        return new ObjectValue(json);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("", true, new int[]{}).intern());
        // The first flag keeps the separator from appearing before the first entry. An empty map
        // renders only the opening and closing pieces.
        boolean first = true;
        Iterator<String> it = expressions.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            if(!first) {
                sb.append(decodeString("", true, new int[]{}).intern());
            }
            sb.append(decodeString("", true, new int[]{}).intern());
            sb.append(key);
            sb.append(decodeString("\0\0\0\0", true, new int[]{}).intern());
            // Each value prints through its child expression's own toString.
            sb.append(expressions.get(key));
            first = false;
        }
        sb.append(decodeString("", true, new int[]{}).intern());
        return sb.toString();
    }

    /**
     * The source position is not compared, so nodes with equal entries at different positions are
     * equal. hashCode follows the same rule.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {

            return true;
        } else if (o == null || getClass() != o.getClass()) {

            return false;
        }
        JsonObjectExpression that = (JsonObjectExpression) o;
        if (expressions == null) return that.expressions == null;
        else return expressions.equals(that.expressions);
    }

    @Override
    public final int hashCode() {
        return expressions != null ? expressions.hashCode() : 0;
    }

    private static char[] decodeBuffer = {};

    // Rebuilds an obfuscated string from the shared char table under the common decode lock.
    private static String decodeString(String value, boolean started, int[] bounds) {
        try {
            char[] result;
            byte[] buffer = value != null ? value.getBytes("ISO-8859-1") : null;
            // BitDecoderState.index is a shared static loop counter. The whole decode must hold
            // this lock, or concurrent calls would overwrite each other's counter.
            synchronized (BitDecoderState.lock) {
                int start = bounds[0];
                int size = bounds[1];
                int offset = bounds[2];
                int skip = bounds[3];
                char[] base = decodeBuffer;
                char[] target = new char[size];
                System.arraycopy(base, start, target, 0, size);

                int last = 0;
                char[] resultBytes;
                // Each output char is twice the table char, plus one where value's byte is 1,
                // minus the previous output char. For example, table chars 3 then 5 with bytes 1
                // then 0 give 7, then 10 - 7 = 3.
                if (buffer != null) {
                    resultBytes = new char[size];
                    BitDecoderState.index = 0;
                    last = 0;
                    while (BitDecoderState.index < size) {
                        if (buffer[BitDecoderState.index] == 1) {
                            resultBytes[BitDecoderState.index] = (char) ((target[BitDecoderState.index]<<1)+1-last);
                        } else {
                            resultBytes[BitDecoderState.index] = (char) ((target[BitDecoderState.index]<<1) - last);
                        }
                        last = resultBytes[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                } else {
                    resultBytes = target;
                }

                // Rotates left by skip. For example, size 5 and skip 2 turn "abcde" into "cdeab".
                if(skip > 0) {
                    char[] temp = new char[size];
                    System.arraycopy(resultBytes, 0, temp, 0, size);
                    System.arraycopy(temp, 0, resultBytes, size - skip, skip);
                    System.arraycopy(temp, skip, resultBytes, 0, size - skip);
                }

                // Reverses the chars when started is true.
                if (started) {
                    char[] temp = new char[size];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < size) {
                        temp[BitDecoderState.index] = resultBytes[size - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    resultBytes = temp;
                }

                // Finally subtracts offset from every char.
                if (offset > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < size) {
                        resultBytes[BitDecoderState.index] = (char) (resultBytes[BitDecoderState.index] - bounds[2]);
                        BitDecoderState.index++;
                    }
                }

                result = resultBytes;
            }
            return new String(result);
        }catch (Throwable e){
            throw rethrow(e);
        }
    }
/**
 * Throws the caught Throwable unchanged, checked or not, without wrapping it. The RuntimeException
 * return type only lets callers write throw rethrow(e).
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T{
        throw (T)e;
        }
}
