/*
 * Holds one event as a JSON payload paired with an ID, which is random UUID text unless one is
 * given, and toJson serializes both into a new two-key JSONObject. The key names come from
 * decodeString, which rebuilds text from the static character table under a shared lock.
 * rethrowUnchecked lets an encoding failure escape unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventRecord {
    private static char[] stringTable = new char[]{};

    private JSONObject payload;

    private String eventId;

    /**
     * A fresh random UUID string becomes the ID, so records built this way get distinct IDs in
     * practice.
     */
    EventRecord(JSONObject payload) {
        this(payload, UUID.randomUUID().toString());
    }

    EventRecord(JSONObject payload, String eventId) {
        this.payload = payload;
        this.eventId = eventId;
    }

    /**
     * Builds a new wrapper object on every call, so callers that change the result don't alter
     * this record's fields.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(decodeString("", false, new int[]{}).intern(), payload);
        jsonObject.put(decodeString("", true, new int[]{}).intern(), eventId);
        return jsonObject;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getId() {
        return eventId;
    }

    // Decodes a slice of the character table using bit flags, rotation, reversal and offset
    private static String decodeString(String bitMask, boolean reverseOrder, int[] params) {
        byte[] buf;
        try {
            buf = bitMask != null ? bitMask.getBytes("") : (byte[])null;
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
        boolean reverse = reverseOrder;
        int[] args = params;
        // BitDecoderState.index is static and serves as every loop counter below, so the whole
        // decode holds its lock to keep concurrent calls from sharing the counter.
        synchronized(BitDecoderState.lock) {
            // params must hold at least four ints: table start, slice length, a value subtracted
            // from every char when positive, and a left-rotation count.
            int start = args[0];
            int length = args[1];
            int direction = args[2];
            int charMultiplier = args[3];
            char[] decodedChars = new char[length];
            System.arraycopy(stringTable, start, decodedChars, 0, length);
            char[] scratch;
            // With a non-null bitMask, each output char is twice the input char plus its bit minus
            // the previous output char; for example, chars 3,4 with bits 1,0 give 6+1-0=7, then
            // 8-7=1.
            if (buf != null) {
                scratch = new char[length];
                char previous = 0;
                BitDecoderState.index = 0;

                while(BitDecoderState.index < length) {
                    if (buf[BitDecoderState.index] == 1) {
                        scratch[BitDecoderState.index] = (char)((decodedChars[BitDecoderState.index] << 1) + 1 - previous);
                    } else {
                        scratch[BitDecoderState.index] = (char)((decodedChars[BitDecoderState.index] << 1) - previous);
                    }

                    previous = scratch[BitDecoderState.index];
                    ++BitDecoderState.index;
                }

                decodedChars = scratch;
            }

            // Rotates left by charMultiplier: with length 5 and count 2, abcde becomes cdeab,
            // because the first two chars move to the end; a count above length makes arraycopy
            // throw.
            if (charMultiplier > 0) {
                scratch = new char[length];
                System.arraycopy(decodedChars, 0, scratch, 0, length);
                System.arraycopy(scratch, 0, decodedChars, length - charMultiplier, charMultiplier);
                System.arraycopy(scratch, charMultiplier, decodedChars, 0, length - charMultiplier);
            }

            char[] reversedChars;
            // Reversal runs after rotation, so swapping the two steps would produce a different
            // string.
            if (reverse) {
                reversedChars = new char[length];
                BitDecoderState.index = 0;

                while(BitDecoderState.index < length) {
                    reversedChars[BitDecoderState.index] = decodedChars[length - BitDecoderState.index - 1];
                    ++BitDecoderState.index;
                }

                decodedChars = reversedChars;
            }

            // Only a positive value shifts chars down, and args[2] is that same value; zero or a
            // negative value leaves the chars unchanged.
            if (direction > 0) {
                BitDecoderState.index = 0;

                while(BitDecoderState.index < length) {
                    decodedChars[BitDecoderState.index] = (char)(decodedChars[BitDecoderState.index] - args[2]);
                    ++BitDecoderState.index;
                }
            }

            return new String(decodedChars);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
