/*
 * Collects options for a lookup, each given as a named call, into a LookupConfig.Builder and a
 * FilterRule.RuleBuilder, then hands both out through a FilterChain. ChainHandler.invoke takes an
 * option name and its arguments and turns the name into an action number, first by hash and then
 * by comparison with a decoded string. It applies the first argument to one of the two builders
 * and returns the handler so calls can be chained. One option finishes the rule and returns the
 * chain instead. After that, getRule exposes the rule, and build passes a Request plus the names
 * and index given to the handler's constructor on to the lookup builder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

public class FilterChain {
    /**
     * Set only by ChainHandler.buildChain, so it stays null until the finishing option has been
     * invoked.
     */
    private FilterRule rule;
    /**
     * Lookup builder, name list and index are all filled in by the owning ChainHandler's
     * constructor and are forwarded together on every build call.
     */
    private LookupConfig.Builder builder;
    private List<String> names;
    private int index;

    public final FilterRule getRule() {
        return rule;
    }

    /**
     * Delegates to the shared builder, passing the request along with the names and index captured
     * when the handler was constructed.
     */
    public final LookupConfig build(Request request) {
        return builder.build(request, names, index);
    }

    /**
     * Receives named option calls through invoke and writes them into the one FilterChain it
     * creates as a field, keeping that same chain instance for its whole life.
     */
    public static final class ChainHandler extends AbstractFunction implements Invocable {
        /**
         * Round keys for blockDecode. Each call works on a clone, so the per-block key handling
         * never touches this shared array.
         */
        private static int[] keySchedule = {};
        private FilterChain chain = new FilterChain();
        private FilterRule.RuleBuilder ruleBuilder;
        /**
         * Static counters shared by all handler instances. Several branches add a constant to one
         * of them and store the result modulo 128 in the other, and the parity of that sum picks a
         * branch.
         */
        private static int branchState = 1;
        private static int branchSeed = 0;
        /**
         * Subtracted from every shifted character in shiftDecode.
         */
        private static int charOffset = 186;

        /**
         * Creates fresh builders for each handler, so two handlers never share option state. The
         * names and index go straight into the chain for later build calls.
         */
        public ChainHandler(List<String> names, int index) {
            this.chain.builder = new LookupConfig.Builder();
            this.chain.names = names;
            this.chain.index = index;
            this.ruleBuilder = new FilterRule.RuleBuilder();
        }

        /**
         * Stores the rule builder's rule in the chain and returns the chain, which becomes the
         * value invoke hands back for the finishing option.
         */
        private FilterChain buildChain() {
            int i1 = branchSeed + 117;
            branchState = i1 % 128;
            FilterChain next;
            if (i1 % 2 != 0) {
                // RuleBuilder.build returns its own FilterRule instance, not a copy, so later type
                // or predicate options on this handler still change the rule the chain holds.
                this.chain.rule = this.ruleBuilder.build();
                next = this.chain;
            } else {
                this.chain.rule = this.ruleBuilder.build();
                next = this.chain;
                int i2 = 3 / 0;
            }
            return next;
        }

        // Maps the called option name to a builder setting.
        @Override
        public final Object invoke(String str, List<Object> list, Invocation invocation) {
            // Two passes follow: the first turns the name into an action number, and the second
            // applies it. The value -1 stays when no case confirms the name, and the second switch
            // then returns null.
            int action = -1;
            // The hash only preselects a case. The equals check against the decoded name confirms
            // the match, so a different name that shares the hash leaves action at -1.
            switch (str.hashCode()) {
                case -1930334554:
                    if (str.equals(blockDecode(new int[]{}, 15 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                        action = 7;
                    }
                    break;
                case -1826216039: {
                    // Decoder arguments here and below are built from a constant plus a platform
                    // value or a sign comparison. Each nested ternary yields -1, 0 or 1 for a
                    // negative, zero or positive value.
                    int scrollBarSize = 10 + (ViewConfiguration.getScrollBarSize() >> 8);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    float length = PointF.length(0.0f, 0.0f);
                    if (str.equals(shiftDecode(scrollBarSize, "", true, 8 + (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), 292 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern())) {
                        action = 12;
                    }
                    break;
                }
                case -994397843:
                    if (str.equals(shiftDecode(19 + ExpandableListView.getPackedPositionChild(0L), "", false, 9 - View.getDefaultSize(0, 0), 287 + (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        // The counter is updated, but its parity check has an empty body, so
                        // action 6 is set either way.
                        int i2 = branchState + 119;
                        branchSeed = i2 % 128;
                        if (i2 % 2 != 0) {
                        }
                        action = 6;
                    }
                    break;
                case -941967812:
                    if (str.equals(shiftDecode(18 - (ViewConfiguration.getLongPressTimeout() >> 16), "", true, 14 - View.resolveSize(0, 0), -16776926 - Color.rgb(0, 0, 0)).intern())) {
                        action = 3;
                    }
                    break;
                case -770599694:
                    if (str.equals(shiftDecode(19 + (ViewConfiguration.getJumpTapTimeout() >> 16), "", true, 7 + TextUtils.indexOf("", ""), 286 + android.os.Process.getGidForName("")).intern())) {
                        action = 0;
                    }
                    break;
                case -235079533: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(shiftDecode(18 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), "", false, -34 + AndroidCharacter.getMirror('0'), 285 - View.resolveSize(0, 0)).intern())) {
                        action = 10;
                    }
                    break;
                }
                case -213689933: {
                    int[] iArr = {};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(blockDecode(iArr, 22 + (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))).intern())) {
                        int i2 = branchState + 75;
                        branchSeed = i2 % 128;
                        if (i2 % 2 != 0) {
                        }
                        action = 5;
                    }
                    break;
                }
                case 94094958: {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(shiftDecode(4 + (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), "", false, 5 + KeyEvent.normalizeMetaState(0), 291 + View.getDefaultSize(0, 0)).intern())) {
                        int i2 = branchSeed + 119;
                        branchState = i2 % 128;
                        if (i2 % 2 == 0) {
                        }
                        action = 15;
                    }
                    break;
                }
                case 841006591:
                    if (str.equals(blockDecode(new int[]{}, 25 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        int i2 = branchState + 125;
                        branchSeed = i2 % 128;
                        if (i2 % 2 != 0) {
                        }
                        action = 8;
                    }
                    break;
                case 902024524: {
                    int defaultSize = 10 + View.getDefaultSize(0, 0);
                    int tapTimeout = 5 - (ViewConfiguration.getTapTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(shiftDecode(defaultSize, "", false, tapTimeout, 290 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))).intern())) {
                        int i4 = branchState + 13;
                        branchSeed = i4 % 128;
                        if (i4 % 2 != 0) {
                            action = 68;
                        } else {
                            action = 13;
                        }
                    }
                    break;
                }
                case 923334616: {
                    // The byte cast keeps only the low 8 bits of the modifier mask before it is
                    // added to 18.
                    int metaStateMask = 18 + (byte) KeyEvent.getModifierMetaStateMask();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    float length = PointF.length(0.0f, 0.0f);
                    if (str.equals(shiftDecode(metaStateMask, "", false, 2 + (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), 289 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern())) {
                        action = 14;
                    }
                    break;
                }
                case 1080975014: {
                    int windowTouchSlop = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(shiftDecode(windowTouchSlop, "", false, 9 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), 288 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        action = 9;
                    }
                    break;
                }
                case 1083215325:
                    if (str.equals(shiftDecode(16 - TextUtils.indexOf("", ""), "", false, 3 - View.getDefaultSize(0, 0), 288 + TextUtils.getTrimmedLength("")).intern())) {
                        int i5 = branchSeed + 123;
                        branchState = i5 % 128;
                        if (i5 % 2 == 0) {
                        }
                        action = 11;
                    }
                    break;
                case 1202614773: {
                    int threadPriority = 21 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(shiftDecode(threadPriority, "", true, 22 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), 288 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                        action = 2;
                    }
                    break;
                }
                case 1689765750:
                    if (str.equals(blockDecode(new int[]{}, 28 + (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        action = 4;
                    }
                    break;
                case 1766229249: {
                    int pressedStateDuration = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(shiftDecode(pressedStateDuration, "", true, 12 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), 288 - TextUtils.getOffsetAfter("", 0)).intern())) {
                        int i3 = branchState + 57;
                        branchSeed = i3 % 128;
                        if (i3 % 2 != 0) {
                        }
                        action = 1;
                    }
                    break;
                }
                default:
                    break;
            }
            // Integer and Boolean forms of the same setter are told apart by which option name was
            // called, not by the argument's runtime type. For example, actions 1 and 2 both call
            // setThreshold. getArgument is asked for the type named in each case.
            switch (action) {
                case 0:
                    // Every setter case returns the handler itself, so the caller can issue the
                    // next option call on the result.
                    this.chain.builder.setMinArgs(getArgument(list, 0, Integer.class).intValue());
                    return this;
                case 1:
                    this.chain.builder.setThreshold(getArgument(list, 0, Integer.class).intValue());
                    return this;
                case 2:
                    this.chain.builder.setThreshold(getArgument(list, 0, Boolean.class).booleanValue());
                    return this;
                case 3: {
                    this.chain.builder.setMaxDepth(getArgument(list, 0, Integer.class).intValue());
                    int i2 = branchSeed + 95;
                    branchState = i2 % 128;
                    if (i2 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    return this;
                }
                case 4:
                    this.chain.builder.setResultIndex(getArgument(list, 0, Integer.class).intValue());
                    return this;
                case 5:
                    this.chain.builder.setEnabled(getArgument(list, 0, Boolean.class).booleanValue());
                    return this;
                case 6: {
                    this.chain.builder.setFallback(getArgument(list, 0, Integer.class).intValue());
                    int i2 = branchSeed + 67;
                    branchState = i2 % 128;
                    if (i2 % 2 == 0) {
                        ((ChainHandler) null).superHashCode();
                    }
                    return this;
                }
                case 7:
                    this.chain.builder.setFallback(getArgument(list, 0, Boolean.class).booleanValue());
                    return this;
                case 8:
                    this.chain.builder.setMaxArgs(getArgument(list, 0, Integer.class).intValue());
                    return this;
                case 9:
                    this.chain.builder.setMaxArgs(getArgument(list, 0, Boolean.class).booleanValue());
                    return this;
                case 10:
                    this.chain.builder.setMaxDepth(getArgument(list, 0, Boolean.class).booleanValue());
                    return this;
                case 11:
                    // Actions 11, 12 and 13 each replace the rule's single matcher, so only the
                    // last of these options called takes effect.
                    this.ruleBuilder.ofAssignable(getArgument(list, 0, Class.class));
                    return this;
                case 12:
                    this.ruleBuilder.ofExactType(getArgument(list, 0, Class.class));
                    return this;
                case 13:
                    this.ruleBuilder.ofInstance(getArgument(list, 0, Class.class));
                    return this;
                case 14: {
                    // The same function object becomes both the rule's predicate and the lookup
                    // builder's tag.
                    BridgeFunction bridgeFunction = getArgument(list, 0, BridgeFunction.class);
                    this.ruleBuilder.withPredicate(bridgeFunction);
                    this.chain.builder.setTag(bridgeFunction);
                    return this;
                }
                case 15:
                    // Action 15 ends configuration: from here the return value is the finished
                    // chain instead of the handler.
                    return buildChain();
                // Names that no case confirms yield null rather than an exception.
                default:
                    return null;
            }
        }

        // Decodes a string by shifting each character, rotating the result and optionally reversing it.
        private static String shiftDecode(int length, String source, boolean reverse, int rotation, int base) {
            // source must hold at least length characters, and only the first length of them are
            // read.
            char[] chars = null;
            if (source != null) {
                chars = source.toCharArray();
            }
            String result;
            // ShiftCipher's index, current and rotation are static, so the lock keeps concurrent
            // decodes from overwriting each other's loop state.
            synchronized (ShiftCipher.lock) {
                char[] decoded = new char[length];
                ShiftCipher.index = 0;
                while (ShiftCipher.index < length) {
                    ShiftCipher.current = chars[ShiftCipher.index];
                    // The char cast wraps at 65536 before charOffset is subtracted. For example,
                    // base 290 and input 'A' (65) give 290 + 65 - 186 = 169.
                    decoded[ShiftCipher.index] = (char) (base + ShiftCipher.current);
                    decoded[ShiftCipher.index] -= charOffset;
                    ShiftCipher.index++;
                }
                // This is a left rotation by rotation places, and rotation must not exceed length.
                // For length 5 and rotation 2, abcde becomes cdeab.
                if (rotation > 0) {
                    ShiftCipher.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftCipher.rotation, ShiftCipher.rotation);
                    System.arraycopy(copy, ShiftCipher.rotation, decoded, 0, length - ShiftCipher.rotation);
                }
                // Reversal runs after the rotation, so cdeab from the example above becomes baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipher.index = 0;
                    while (ShiftCipher.index < length) {
                        reversed[ShiftCipher.index] = decoded[length - ShiftCipher.index - 1];
                        ShiftCipher.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }

        // Decodes a string stored as 32-bit blocks with a 16-round Feistel cipher.
        private static String blockDecode(int[] blocks, int length) {
            String result;
            // DecodeKeys keeps index, left and right in static fields, so decoding is serialized
            // on its lock.
            synchronized (DecodeKeys.lock) {
                char[] block = new char[4];
                // Each pair of ints yields four chars, so blocks must have an even length, and
                // length then trims the output. For example, 6 ints give 12 chars and length 11
                // keeps the first 11.
                char[] decoded = new char[blocks.length << 1];
                // DecodeKeys.reverse is applied to this copy once before and once after each
                // block's rounds. The rounds and the two final key words read from this copy, and
                // the shared keySchedule is never passed in.
                int[] keys = (int[]) keySchedule.clone();
                DecodeKeys.index = 0;
                while (DecodeKeys.index < blocks.length) {
                    // Splits the two ints into 16-bit halves and rejoins them. The signed >> shift
                    // does not matter here because the char cast keeps only the low 16 bits.
                    block[0] = (char) (blocks[DecodeKeys.index] >> 16);
                    block[1] = (char) blocks[DecodeKeys.index];
                    block[2] = (char) (blocks[DecodeKeys.index + 1] >> 16);
                    block[3] = (char) blocks[DecodeKeys.index + 1];
                    DecodeKeys.left = (block[0] << 16) + block[1];
                    DecodeKeys.right = (block[2] << 16) + block[3];
                    DecodeKeys.reverse(keys);
                    for (int round = 0; round < 16; round++) {
                        // Each round mixes a key word into left, feeds it through lookupMix into
                        // right and swaps the halves. keys needs at least 18 entries: 16 for the
                        // rounds plus the two final words.
                        DecodeKeys.right = DecodeKeys.lookupMix(DecodeKeys.left ^= keys[round]) ^ DecodeKeys.right;
                        int temp = DecodeKeys.left;
                        DecodeKeys.left = DecodeKeys.right;
                        DecodeKeys.right = temp;
                    }
                    // Undoes the last round's swap before the final two key words are applied.
                    int temp = DecodeKeys.left;
                    DecodeKeys.left = DecodeKeys.right;
                    DecodeKeys.right = temp;
                    DecodeKeys.right = temp ^ keys[16];
                    DecodeKeys.left ^= keys[17];
                    int[] halves = {DecodeKeys.left, DecodeKeys.right};
                    // The unsigned >>> shift splits each 32-bit half back into two chars.
                    block[0] = (char) (DecodeKeys.left >>> 16);
                    block[1] = (char) DecodeKeys.left;
                    block[2] = (char) (DecodeKeys.right >>> 16);
                    block[3] = (char) DecodeKeys.right;
                    DecodeKeys.reverse(keys);
                    // The output position is index times two, so the block at index 2 fills chars
                    // 4 to 7.
                    decoded[DecodeKeys.index << 1] = block[0];
                    decoded[(DecodeKeys.index << 1) + 1] = block[1];
                    decoded[(DecodeKeys.index << 1) + 2] = block[2];
                    decoded[(DecodeKeys.index << 1) + 3] = block[3];
                    // Moves on to the next block of two ints.
                    DecodeKeys.index += 2;
                }
                result = new String(decoded, 0, length);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
