/*
 * Holds the settings of a field search on top of state inherited from PlaybackState: a target
 * type, an exact-or-assignable flag, a depth, excluded types, a type list and a modifier mask. Its
 * Builder fills those settings through private setters that all return the builder for chaining.
 * The only public entry is invoke, which picks a setter from a method name by its hash and an
 * equality check against a decoded constant, reads the positional arguments, and returns the
 * setter's result. build hands out the builder's own FieldSearch instance rather than a copy, so
 * later builder calls still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldSearch extends PlaybackState {

    /**
     * true by default, set back to true by reset.
     */
    private boolean exactType;
    private int maxDepth;
    /**
     * -1 by default, meaning every bit set.
     */
    private int modifiers;
    private List<Class> excludedTypes;
    /**
     * null by default and after reset, never an empty list, so readers must handle null.
     */
    private List<Class> types;
    private Class type;

    {
        // The list is created before reset() runs, because reset() clears it rather than replacing
        // it.
        this.excludedTypes = new ArrayList<Class>();
        reset();
    }

    @Override
    protected final void reset() {
        // The inherited settings are restored first, then this class's own.
        super.reset();
        type = null;
        maxDepth = 0;
        exactType = true;
        // Cleared in place, so a list obtained earlier from getExcludedTypes also becomes empty.
        excludedTypes.clear();
        types = null;
        modifiers = -1;
    }

    public final Class getType() {
        return type;
    }

    public final int getMaxDepth() {
        return maxDepth;
    }

    public final boolean isExactType() {
        return exactType;
    }

    /**
     * Returns the live list, so changes made through it change this search.
     */
    public final List<Class> getExcludedTypes() {
        return excludedTypes;
    }

    public final List<Class> getTypes() {
        return types;
    }

    public final int getModifiers() {
        return modifiers;
    }

    /**
     * Each Builder owns one FieldSearch for its whole life. The static counters are shared by
     * every Builder and every call, and updated modulo 128 without a lock.
     */
    public static final class Builder extends PlaybackState.Observer implements Invocable {
        private FieldSearch options;
        /**
         * Mixed into each character by the first decodeString overload.
         */
        private static long xorKey = -6896602081761493686L;
        private static int decodeIndex = 0;
        private static int stateIndex = 1;
        /**
         * The character table the second decodeString overload copies its segment from.
         */
        private static char[] cipherChars = new char[0];

        {
            // Created with the builder. reset() empties this same object rather than making a new
            // one.
            options = new FieldSearch();
        }

        /**
         * Each setter moves the shared counters by fixed steps modulo 128 around its single write
         * to options.
         */
        private Builder setType(Class type) {
            int counter = decodeIndex + 45;
            stateIndex = counter % 128;
            // A null type is accepted and stored as is.
            options.type = type;
            if (counter % 2 == 0) {
                int trap = 32 / 0;
            }
            counter = stateIndex + 15;
            decodeIndex = counter % 128;
            if (counter % 2 != 0) {
                ((Builder) null).superHashCode();
            }
            return this;
        }

        private Builder setMaxDepth(int maxDepth) {
            int counter = stateIndex + 57;
            decodeIndex = counter % 128;
            options.maxDepth = maxDepth;
            counter = decodeIndex + 5;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private Builder setExactType(boolean exactType) {
            int counter = decodeIndex + 27;
            stateIndex = counter % 128;
            options.exactType = exactType;
            counter = stateIndex + 49;
            decodeIndex = counter % 128;
            if (counter % 2 != 0) {
                int trap = 81 / 0;
            }
            return this;
        }

        private Builder excludeModifiers(int modifiers) {
            int counter = stateIndex + 115;
            decodeIndex = counter % 128;
            // The bits are ORed in, so calls accumulate: STATIC (8) then FINAL (16) leaves 24 in
            // the inherited currentPosition.
            options.currentPosition = (options.currentPosition | modifiers);
            counter = decodeIndex + 65;
            stateIndex = counter % 128;
            return this;
        }

        private Builder includeModifiers(int modifiers) {
            int counter = stateIndex + 37;
            decodeIndex = counter % 128;
            // The bits are ORed into the inherited duration, so repeated calls add bits and never
            // remove them.
            options.duration = (options.duration | modifiers);
            counter = stateIndex + 73;
            decodeIndex = counter % 128;
            if (counter % 2 != 0) {
                ((Builder) null).superHashCode();
            }
            return this;
        }

        /**
         * Goes by the code: the arguments set the inherited playing flag and state, not this
         * class's exactType and maxDepth fields.
         */
        private Builder setExactTypeAndDepth(boolean exactType, int maxDepth) {
            int counter = stateIndex + 111;
            decodeIndex = counter % 128;
            options.playing = exactType;
            options.state = maxDepth;
            if (counter % 2 != 0) {
                int trap = 2 / 0;
            }
            return this;
        }

        private Builder excludeType(Class clazz) {
            int counter = decodeIndex + 105;
            stateIndex = counter % 128;
            // Appended without a duplicate check, so the same class can appear twice.
            options.excludedTypes.add(clazz);
            counter = stateIndex + 7;
            decodeIndex = counter % 128;
            return this;
        }

        private Builder setTypes(List<Class> types) {
            int counter = decodeIndex + 23;
            stateIndex = counter % 128;
            // The caller's list is kept by reference, so later changes to it show through. null is
            // accepted.
            options.types = types;
            counter = stateIndex + 11;
            decodeIndex = counter % 128;
            if (counter % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }

        private Builder setModifiers(int modifiers) {
            int counter = stateIndex + 7;
            decodeIndex = counter % 128;
            // Replaces the whole mask, unlike the include and exclude setters, which OR into
            // theirs.
            options.modifiers = modifiers;
            if (counter % 2 != 0) {
                ((Builder) null).superHashCode();
            }
            return this;
        }

        private Builder reset() {
            int counter = decodeIndex + 61;
            stateIndex = counter % 128;
            // Resets in place, so a FieldSearch returned by an earlier build() is reset too.
            options.reset();
            if (counter % 2 == 0) {
                ((Builder) null).superHashCode();
            }
            counter = decodeIndex + 25;
            stateIndex = counter % 128;
            if (counter % 2 == 0) {
                int trap = 56 / 0;
            }
            return this;
        }

        private FieldSearch build() {
            int counter = decodeIndex + 29;
            stateIndex = counter % 128;
            // The same object the builder keeps mutating, not a snapshot.
            FieldSearch matcher = options;
            if (counter % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return matcher;
        }

        // Dispatches a builder call by its encoded method name.
        @Override
        public final Object invoke(String method, List<Object> args, Invocation invocation) {
            // The loop body runs once, because every branch of the second switch returns.
            while (true) {
                int index = -1;
                // A name is first narrowed by String.hashCode, then confirmed with equals against
                // a decoded constant. A hash hit with different text leaves index at -1, and the
                // call returns null.
                switch (method.hashCode()) {
                    case -2020212392:
                        if (method.equals(decodeString("", false, new int[]{}).intern())) {
                            int counter = stateIndex + 51;
                            decodeIndex = counter % 128;
                            index = 8;
                        }
                        break;
                    case -600792781: {
                        // The key index passed is 1 minus the sign of the maximum volume: 0 for a
                        // positive volume, 1 for zero.
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (method.equals(decodeString("",
                                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                            int counter = decodeIndex + 109;
                            stateIndex = counter % 128;
                            // The index is 2 or 3 depending on the parity of the shared counter,
                            // so the same name can reach setModifiers or setMaxDepth.
                            index = counter % 2 == 0 ? 2 : 3;
                        }
                        break;
                    }
                    case 94094958:
                        if (method.equals(decodeString("", KeyEvent.getDeadChar(0, 0)).intern())) {
                            index = 10;
                        }
                        break;
                    case 108404047:
                        if (method.equals(decodeString("", false, new int[]{}).intern())) {
                            index = 9;
                        }
                        break;
                    case 132643084:
                        if (method.equals(decodeString("", false, new int[]{}).intern())) {
                            index = 2;
                        }
                        break;
                    case 200590504:
                        if (method.equals(decodeString("", true, new int[]{}).intern())) {
                            index = 4;
                        }
                        break;
                    case 387034026:
                        if (method.equals(decodeString("", ExpandableListView.getPackedPositionType(0L)).intern())) {
                            int counter = decodeIndex + 71;
                            stateIndex = counter % 128;
                            // The index is 53 or 7 depending on counter parity. 53 has no case
                            // below, so that call returns null.
                            index = counter % 2 == 0 ? 53 : 7;
                        }
                        break;
                    case 391966482:
                        if (method.equals(decodeString("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                            int counter = decodeIndex + 73;
                            stateIndex = counter % 128;
                            index = counter % 2 == 0 ? 3 : 5;
                        }
                        break;
                    case 393987200:
                        if (method.equals(decodeString("", View.MeasureSpec.getSize(0)).intern())) {
                            int counter = stateIndex + 49;
                            decodeIndex = counter % 128;
                            index = 0;
                            counter = stateIndex + 115;
                            decodeIndex = counter % 128;
                        }
                        break;
                    case 1423210564:
                        if (method.equals(decodeString("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
                            int counter = stateIndex + 79;
                            decodeIndex = counter % 128;
                            index = 6;
                        }
                        break;
                    case 1773646829:
                        if (method.equals(decodeString("", View.MeasureSpec.getSize(0)).intern())) {
                            index = 1;
                        }
                        break;
                    default:
                        break;
                }
                // Arguments are read by position and expected type through getArgument. Every
                // setter returns the builder except build, which returns the FieldSearch.
                switch (index) {
                    case 0:
                        return setType(getArgument(args, 0, Class.class));
                    case 1:
                        return setTypes(getArgument(args, 0, List.class));
                    case 2:
                        return setModifiers(getArgument(args, 0, Integer.class).intValue());
                    case 3:
                        return setMaxDepth(getArgument(args, 0, Integer.class).intValue());
                    case 4:
                        return setExactType(getArgument(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return excludeModifiers(getArgument(args, 0, Integer.class).intValue());
                    case 6:
                        return includeModifiers(getArgument(args, 0, Integer.class).intValue());
                    case 7: {
                        boolean exactType = getArgument(args, 0, Boolean.class).booleanValue();
                        // With a single argument, the state is set to -1.
                        int maxDepth = -1;
                        if (args.size() > 1) {
                            maxDepth = getArgument(args, 1, Integer.class).intValue();
                        }
                        return setExactTypeAndDepth(exactType, maxDepth);
                    }
                    case 8:
                        return excludeType(getArgument(args, 0, Class.class));
                    case 9:
                        // reset and build take no arguments, so args is not read.
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        // Decodes an obfuscated string constant.
        private final static String decodeString(String content, int keyIndex) {
            // A null content passes a null array on to CharPermuter.permute.
            char[] charArray = null;
            if (content != null) {
                charArray = content.toCharArray();
            }
            String valueString;
            // Held because CharPermuter's index fields are static and shared by every caller.
            synchronized (CharPermuter.LOCK) {
                char[] output = CharPermuter.permute(xorKey, charArray, keyIndex);
                // From the fifth character on, each is XORed with the character at its index mod 4
                // and with (index - 4) times xorKey, narrowed to char. The first four characters
                // act as the key and are left out of the returned string.
                CharPermuter.secondIndex = 4;
                while (CharPermuter.secondIndex < output.length) {
                    CharPermuter.firstIndex = CharPermuter.secondIndex - 4;
                    output[CharPermuter.secondIndex] = (char) (output[CharPermuter.secondIndex] ^ output[CharPermuter.secondIndex % 4] ^ CharPermuter.firstIndex * xorKey);
                    CharPermuter.secondIndex++;
                }
                valueString = new String(output, 4, output.length - 4);
            }
            return valueString;
        }

        // Decodes an obfuscated string constant from the shared character table.
        private final static String decodeString(String content, boolean reversed, int[] params) {
            try {
                byte[] procResult = null;
                if (content != null) {
                    procResult = content.getBytes("");
                }
                String valueString;
                synchronized (BitDecoderState.lock) {
                    // Layout of params: start offset in the table, segment width, an amount
                    // subtracted from each character, and a left rotation.
                    int startIndex = params[0];
                    int searchWidth = params[1];
                    int ignoredCount = params[2];
                    int offset = params[3];
                    char[] buffer = cipherChars;
                    char[] segment = new char[searchWidth];
                    // Copies width characters starting at the start offset, so start + width must
                    // lie within the table.
                    System.arraycopy(buffer, startIndex, segment, 0, searchWidth);

                    char[] result;
                    if (procResult != null) {
                        result = new char[searchWidth];
                        char lastChar = '\0';
                        BitDecoderState.index = 0;
                        while (BitDecoderState.index < searchWidth) {
                            // Each output character is twice the table character, plus the flag
                            // byte when it is 1, minus the previous output. Example: table 3, flag
                            // 1, previous 2 gives 3*2+1-2 = 5.
                            if (procResult[BitDecoderState.index] == 1) {
                                result[BitDecoderState.index] = (char) ((segment[BitDecoderState.index] << 1) + 1 - lastChar);
                            } else {
                                result[BitDecoderState.index] = (char) ((segment[BitDecoderState.index] << 1) - lastChar);
                            }

                            lastChar = result[BitDecoderState.index];
                            BitDecoderState.index++;
                        }

                        segment = result;
                    }

                    // Rotates left by offset: width 5, offset 2 turns "abcde" into "cdeab".
                    if (offset > 0) {
                        result = new char[searchWidth];
                        System.arraycopy(segment, 0, result, 0, searchWidth);
                        System.arraycopy(result, 0, segment, searchWidth - offset, offset);
                        System.arraycopy(result, offset, segment, 0, searchWidth - offset);
                    }

                    // Reversal runs after rotation, so the order of these steps matters.
                    if (reversed) {
                        result = new char[searchWidth];

                        for (BitDecoderState.index = 0; BitDecoderState.index < searchWidth; ++BitDecoderState.index) {
                            result[BitDecoderState.index] = segment[searchWidth - BitDecoderState.index - 1];
                        }

                        segment = result;
                    }

                    // Only a positive amount is subtracted, from every character of the segment.
                    if (ignoredCount > 0) {
                        for (BitDecoderState.index = 0; BitDecoderState.index < searchWidth; ++BitDecoderState.index) {
                            segment[BitDecoderState.index] = (char) (segment[BitDecoderState.index] - params[2]);
                        }
                    }

                    valueString = new String(segment);
                }
                return valueString;
            } catch (Throwable thrown) {
                // Any failure, checked or not, leaves unchanged through sneakyThrow.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The RuntimeException return type lets callers write throw. The method itself always
            // throws and never returns.
            throw (T) thrown;
        }

        // Invoked on a null receiver to raise a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
