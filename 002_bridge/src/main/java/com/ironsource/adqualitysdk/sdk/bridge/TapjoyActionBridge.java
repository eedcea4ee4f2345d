/*
 * Exposes a fixed set of Tapjoy SDK classes and accessors to the AdapterBase machinery by name.
 * resolveClass turns a type name into one of the Tapjoy classes. getHandlers returns a map from
 * method-name strings to CallHandler objects, each of which casts its argument list and calls the
 * matching private static accessor, and getSdkVersion reports the Tapjoy version. Every name the
 * code compares against or uses as a map key is produced at run time by decryptXtea or decryptXor.
 * Both decoders read the static key material declared below and hold a lock on shared decoder
 * state while they work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyActionBridge extends AdapterBase {
    // Key schedule for decryptXtea
    private static int[] blockKey = new int[]{};
    // Encoded characters and key for decryptXor
    private static char[] encodedChars = new char[]{};
    /**
     * Multiplied by each character position in decryptXor, so every position of a decoded slice is
     * masked with a different value as well as the per-call key character.
     */
    private static long xorKey = -7326304334341235930L;
    private static int __stepCounter = 0;
    private static int __stepSeed = 1;

    /**
     * The version string is handed to AdapterBase unchanged; this class adds no state of its own
     * per instance.
     */
    public TapjoyActionBridge(String version) {
        super(version);
    }

    /**
     * Resolves a name in two stages. The hashCode switch cheaply picks at most one candidate, and
     * equals against the decoded name then confirms it, so a different string that happens to
     * share a hash still falls through to null. A null typeName throws NullPointerException at the
     * hashCode call.
     */
    @Override
    final Class resolveClass(String typeName) {
        if (2 % 2 != (__stepCounter = (__stepSeed + 11) % 128) % 2) {
        }
        // -1 is the no-match sentinel; it is left in place when no hash case matches or the equals
        // check fails, and the second switch turns it into null.
        int typeIndex = -1;
        switch (typeName.hashCode()) {
            case -1983375197:
                // The second decryptXtea argument is the number of characters kept from the
                // decoded block; Color.green(0) evaluates to 0, so 15 characters are kept here.
                if (typeName.equals(decryptXtea(new int[]{}, 15 - Color.green(0)).intern())) {
                    if (2 % 2 != (__stepCounter = (__stepSeed + 125) % 128) % 2) {
                    }
                    typeIndex = 22;
                }
                break;
            case -1687314074: {
                // Key, length and offset are derived from library calls with fixed arguments, so
                // the same slice of encodedChars is read on every call; Color.argb(0, 0, 0, 0) is
                // 0, so the key character here is 65142.
                char key = (char) (65142 + Color.argb(0, 0, 0, 0));
                int length = 29 + TextUtils.getOffsetAfter("", 0);
                // The nested ternary reduces the packed position to its sign (-1, 0 or 1), so only
                // the sign shifts the offset into encodedChars.
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (typeName.equals(decryptXor(key, length,
                        115 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    typeIndex = 8;
                }
                break;
            }
            case -1640254126: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                // The third decryptXor argument is the start index into encodedChars, and the
                // second is how many characters are read from there; their sum must stay within
                // the array.
                if (typeName.equals(decryptXor((char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        18 + TextUtils.lastIndexOf("", '0', 0, 0), 26 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    typeIndex = 2;
                }
                break;
            }
            case -1628534628: {
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (typeName.equals(decryptXtea(new int[]{},
                        9 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    if (2 % 2 != (__stepSeed = (__stepCounter + 43) % 128) % 2) {
                    }
                    typeIndex = 9;
                }
                break;
            }
            case -1429063965: {
                // Like the packed positions, only the sign of the scroll friction affects the
                // decoded length.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (typeName.equals(decryptXtea(new int[]{},
                        18 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    typeIndex = 14;
                }
                break;
            }
            case -1414965228: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (typeName.equals(decryptXtea(new int[]{},
                        14 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    if (2 % 2 != (__stepCounter = (__stepSeed + 117) % 128) % 2) {
                    }
                    typeIndex = 5;
                }
                break;
            }
            case -1147119309: {
                char key = (char) View.getDefaultSize(0, 0);
                int length = 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (typeName.equals(decryptXor(key, length,
                        174 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    typeIndex = 12;
                }
                break;
            }
            case -872754855: {
                float length = PointF.length(0.0F, 0.0F);
                if (typeName.equals(decryptXtea(new int[]{},
                        15 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                    typeIndex = 4;
                }
                break;
            }
            case -721136035:
                // The edge slop and thread id are shifted right before use, so only their high
                // bits can change the key and offset.
                if (typeName.equals(decryptXor((char) (10882 + (ViewConfiguration.getEdgeSlop() >> 16)),
                        56 - AndroidCharacter.getMirror('0'), 194 + (android.os.Process.myTid() >> 22)).intern())) {
                    typeIndex = 13;
                }
                break;
            case -668579974: {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long actionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
                // The global action key timeout is read twice and its sign is applied separately
                // to the key and to the offset, while the sign of the time since boot adjusts the
                // length.
                if (typeName.equals(decryptXor((char) (-1
                        + (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)),
                        30 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        144 - (actionKeyTimeoutAgain < 0L ? -1 : actionKeyTimeoutAgain == 0L ? 0 : 1)).intern())) {
                    if (2 % 2 != (__stepCounter = (__stepSeed + 53) % 128) % 2) {
                    }
                    typeIndex = 10;
                }
                break;
            }
            case -593336436:
                if (typeName.equals(decryptXtea(new int[]{}, 23 - KeyEvent.normalizeMetaState(0)).intern())) {
                    typeIndex = 23;
                }
                break;
            case -217417742:
                if (typeName.equals(decryptXor((char) (1 + TextUtils.lastIndexOf("", '0', 0)), 36 + TextUtils.indexOf("", '0'),
                        72 + ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    typeIndex = 6;
                }
                break;
            case 178410181:
                if (typeName.equals(decryptXor((char) (1 + android.os.Process.getGidForName("")), 24 - ImageFormat.getBitsPerPixel(0),
                        234 - KeyEvent.keyCodeFromString("")).intern())) {
                    typeIndex = 25;
                }
                break;
            case 206635148: {
                float minVolume = AudioTrack.getMinVolume();
                if (typeName.equals(decryptXtea(new int[]{},
                        16 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    if (2 % 2 != (__stepCounter = (__stepSeed + 53) % 128) % 2) {
                    }
                    typeIndex = 0;
                }
                break;
            }
            case 268330895:
                if (typeName.equals(decryptXtea(new int[]{}, 16 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    if (2 % 2 != (__stepSeed = (__stepCounter + 85) % 128) % 2) {
                    }
                    typeIndex = 19;
                }
                break;
            case 327820672:
                if (typeName.equals(decryptXtea(new int[]{}, 24 - KeyEvent.normalizeMetaState(0)).intern())) {
                    typeIndex = 18;
                }
                break;
            case 705136807: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (typeName.equals(decryptXtea(new int[]{},
                        11 + (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())) {
                    if (2 % 2 != (__stepCounter = (__stepSeed + 93) % 128) % 2) {
                    }
                    typeIndex = 20;
                }
                break;
            }
            case 741045788:
                // The offset here is taken directly from TextUtils.getOffsetAfter, so this name
                // reads from the start region of encodedChars.
                if (typeName.equals(decryptXor((char) (11361 + Color.blue(0)), 27 + (android.os.Process.myPid() >> 22),
                        TextUtils.getOffsetAfter("", 0)).intern())) {
                    if (2 % 2 != (__stepSeed = (__stepCounter + 23) % 128) % 2) {
                    }
                    typeIndex = 1;
                }
                break;
            case 832039888:
                if (typeName.equals(decryptXtea(new int[]{}, 23 + TextUtils.getCapsMode("", 0, 0)).intern())) {
                    typeIndex = 16;
                }
                break;
            case 906946425:
                if (typeName.equals(decryptXtea(new int[]{}, 15 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    typeIndex = 15;
                }
                break;
            case 1317517621:
                if (typeName.equals(decryptXtea(new int[]{}, 14 + TextUtils.getOffsetAfter("", 0)).intern())) {
                    if (2 % 2 != (__stepCounter = (__stepSeed + 85) % 128) % 2) {
                    }
                    typeIndex = 24;
                }
                break;
            case 1504750787:
                if (typeName.equals(decryptXtea(new int[]{}, 8 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    typeIndex = 11;
                }
                break;
            case 1519750415: {
                char key = (char) View.getDefaultSize(0, 0);
                int length = 11 + TextUtils.indexOf("", "", 0, 0);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Only the sign of the fraction returned for a zero complex value moves the offset
                // away from 223.
                if (typeName.equals(decryptXor(key, length, 223 + (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))
                        .intern())) {
                    typeIndex = 21;
                }
                break;
            }
            case 1815593736:
                if (typeName.equals(decryptXor((char) (ViewConfiguration.getScrollBarSize() >> 8),
                        7 - TextUtils.indexOf("", "", 0, 0), 107 + KeyEvent.normalizeMetaState(0)).intern())) {
                    typeIndex = 7;
                }
                break;
            case 1891461874: {
                float minVolume = AudioTrack.getMinVolume();
                // The cast to byte keeps only the low 8 bits of the modifier meta state mask
                // before it adjusts the length.
                if (typeName.equals(decryptXor((char) (47548 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        20 - (byte) KeyEvent.getModifierMetaStateMask(), 202 - Drawable.resolveOpacity(0, 0))
                        .intern())) {
                    typeIndex = 17;
                }
                break;
            }
            case 2041573826: {
                char key = (char) (android.os.Process.myPid() >> 22);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (typeName.equals(decryptXor(key, 28 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                        44 + TextUtils.getOffsetBefore("", 0)).intern())) {
                    typeIndex = 3;
                }
                break;
            }
            default:
                break;
        }
        // Maps the confirmed index to a class. Paired indices such as 0 and 1 or 24 and 25 share a
        // class, so either of two distinct names resolves to it, while the other classes are
        // reachable from one name each.
        switch (typeIndex) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            default:
                // Reached for the -1 sentinel, so null is what an unrecognised name produces.
                return null;
        }
    }

    /**
     * Reads the version from Tapjoy.getVersion() on every call instead of caching it.
     */
    @Override
    public final String getSdkVersion() {
        if (2 % 2 != (__stepCounter = (__stepSeed + 109) % 128) % 2) {
        }
        try {
            return Tapjoy.getVersion();
        } finally {
            if (2 % 2 != (__stepCounter = (__stepSeed + 91) % 128) % 2) {
            }
        }
    }

    /**
     * Builds a new HashMap on each call and decodes every key again, so callers never share one
     * map instance. The map holds eight handlers whose keys are distinct decoded strings; a
     * duplicate key would make put replace the earlier handler.
     */
    @Override
    final Map<String, CallHandler> getHandlers() {
        Map handlers;
        (handlers = new HashMap()).put(decryptXtea(new int[]{}, 16 + KeyEvent.getDeadChar(0, 0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getPlacementName((TJPlacementData) args.get(0));
            }
        });
        handlers.put(decryptXtea(new int[]{}, 6 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getUrl((TJPlacementData) args.get(0));
            }
        });
        // The XOR-decoded keys read slices of encodedChars at offsets computed from fixed-argument
        // library calls, so each offset plus its length must stay within that array.
        handlers.put(decryptXor((char) Color.alpha(0), 15 - KeyEvent.getDeadChar(0, 0),
                259 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getHttpResponse((TJPlacementData) args.get(0));
            }
        });
        // The key character comes from the tap timeout shifted right by 16, so only its high bits
        // contribute.
        handlers.put(decryptXor((char) (ViewConfiguration.getTapTimeout() >> 16),
                7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 274 + View.MeasureSpec.getMode(0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getPlacementRawName((TJPlacement) args.get(0));
            }
        });
        handlers.put(decryptXor((char) (KeyEvent.getMaxKeyCode() >> 16), 11 + (ViewConfiguration.getTapTimeout() >> 16),
                281 + (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getPlacementListener((TJPlacement) args.get(0));
            }
        });
        handlers.put(decryptXor((char) (ViewConfiguration.getTapTimeout() >> 16),
                16 + (ViewConfiguration.getKeyRepeatDelay() >> 16),
                292 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getPlacementVideoListener((TJPlacement) args.get(0));
            }
        });
        // This handler returns nothing useful, so its decoded key names a setter rather than a
        // getter.
        handlers.put(decryptXtea(new int[]{}, 16 - View.MeasureSpec.getSize(0)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                // Takes two positional arguments, the placement at index 0 and the new listener at
                // index 1; a null listener passes the cast and is forwarded as is.
                setPlacementVideoListener((TJPlacement) args.get(0), (TJPlacementVideoListener) args.get(1));
                return null;
            }
        });
        handlers.put(decryptXtea(new int[]{}, 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new CallHandler() {
            @Override
            public final Object invoke(List<Object> args, Invocation invocation) {
                return getLastUrl((TJSplitWebView) args.get(0));
            }
        });
        try {
            return handlers;
        } finally {
            if (2 % 2 != (__stepCounter = (__stepSeed + 29) % 128) % 2) {
            }
        }
    }

    /**
     * Delegates to the placement data object; a null argument throws NullPointerException at the
     * call.
     */
    private static String getPlacementName(TJPlacementData tjPlacementData) {
        if (2 % 2 != (__stepSeed = (__stepCounter + 95) % 128) % 2) {
        }
        try {
            return tjPlacementData.getPlacementName();
        } finally {
            if (2 % 2 != (__stepSeed = (__stepCounter + 93) % 128) % 2) {
            }
        }
    }

    private static String getUrl(TJPlacementData tjPlacementData) {
        if (2 % 2 != (__stepCounter = (__stepSeed + 59) % 128) % 2) {
        }
        try {
            return tjPlacementData.getUrl();
        } finally {
            if (2 % 2 != (__stepCounter = (__stepSeed + 73) % 128) % 2) {
            }
        }
    }

    /**
     * Unlike its neighbours this accessor has no try/finally and simply returns the response
     * string.
     */
    private static String getHttpResponse(TJPlacementData tjPlacementData) {
        if (2 % 2 != (__stepCounter = (__stepSeed + 49) % 128) % 2) {
        }
        return tjPlacementData.getHttpResponse();
    }

    /**
     * Returns the placement's own name through TJPlacement.getName, which is distinct from the
     * placement-data name read by getPlacementName.
     */
    private static String getPlacementRawName(TJPlacement tjPlacement) {
        if (2 % 2 != (__stepCounter = (__stepSeed + 33) % 128) % 2) {
        }
        try {
            return tjPlacement.getName();
        } finally {
            if (2 % 2 != (__stepSeed = (__stepCounter + 77) % 128) % 2) {
            }
        }
    }

    /**
     * Returns whatever listener the placement currently holds, which may be null if none was set.
     */
    private static TJPlacementListener getPlacementListener(TJPlacement tjPlacement) {
        if (2 % 2 != (__stepSeed = (__stepCounter + 51) % 128) % 2) {
        }
        try {
            return tjPlacement.getListener();
        } finally {
            if (2 % 2 != (__stepSeed = (__stepCounter + 61) % 128) % 2) {
            }
        }
    }

    /**
     * Paired with setPlacementVideoListener, which writes the value this method reads.
     */
    private static TJPlacementVideoListener getPlacementVideoListener(TJPlacement tjPlacement) {
        if (2 % 2 != (__stepSeed = (__stepCounter + 81) % 128) % 2) {
        }
        try {
            return tjPlacement.getVideoListener();
        } finally {
            if (2 % 2 != (__stepSeed = (__stepCounter + 57) % 128) % 2) {
            }
        }
    }

    /**
     * Replaces the placement's video listener with the given one and returns nothing.
     */
    private static void setPlacementVideoListener(TJPlacement tjPlacement, TJPlacementVideoListener tjPlacementVideoListener) {
        if (2 % 2 != (__stepSeed = (__stepCounter + 93) % 128) % 2) {
        }
        tjPlacement.setVideoListener(tjPlacementVideoListener);
        if (2 % 2 != (__stepCounter = (__stepSeed + 111) % 128) % 2) {
        }
    }

    /**
     * Returns the last URL recorded by the split web view, read directly through
     * TJSplitWebView.getLastUrl.
     */
    private static String getLastUrl(TJSplitWebView tjSplitWebView) {
        if (2 % 2 != (__stepSeed = (__stepCounter + 43) % 128) % 2) {
        }
        try {
            return tjSplitWebView.getLastUrl();
        } finally {
            if (2 % 2 != (__stepCounter = (__stepSeed + 45) % 128) % 2) {
            }
        }
    }

    // Decodes a string from pairs of ints with a 16-round Feistel cipher keyed by blockKey
    private static String decryptXtea(int[] data, int length) {
        // Each pair of input ints is one 64-bit block holding four 16-bit characters, so data must
        // have an even length, and length may not exceed twice data.length, or the String
        // constructor throws.
        String result;
        // DecodeKeys.index, left and right are shared static fields, so the lock keeps concurrent
        // decodes from overwriting each other's halves.
        synchronized (DecodeKeys.lock) {
            char[] block = new char[4];
            char[] chars = new char[data.length << 1];
            // Works on a clone so that whatever DecodeKeys.reverse does to the subkey order never
            // touches blockKey itself.
            int[] keys = (int[]) blockKey.clone();
            DecodeKeys.index = 0;
            while (DecodeKeys.index < data.length) {
                // Splits each int into its high and low 16 bits; for example 0x00410042 gives the
                // characters 0x41 and 0x42.
                block[0] = (char) (data[DecodeKeys.index] >> 16);
                block[1] = (char) data[DecodeKeys.index];
                block[2] = (char) (data[DecodeKeys.index + 1] >> 16);
                block[3] = (char) data[DecodeKeys.index + 1];
                // Recombines the four characters into the 32-bit left and right halves used by the
                // rounds.
                DecodeKeys.left = (block[0] << 16) + block[1];
                DecodeKeys.right = (block[2] << 16) + block[3];
                // Applied once before the rounds and once after, so every block starts from the
                // same subkey order as the previous one.
                DecodeKeys.reverse(keys);
                for (int round = 0; round < 16; round++) {
                    // One Feistel round: the left half is XORed with the round subkey, passed
                    // through DecodeKeys.lookupMix, and the result is folded into the right half
                    // before the halves swap.
                    DecodeKeys.right = DecodeKeys.lookupMix(DecodeKeys.left ^= keys[round]) ^ DecodeKeys.right;
                    int swap = DecodeKeys.left;
                    DecodeKeys.left = DecodeKeys.right;
                    DecodeKeys.right = swap;
                }
                // Undoes the swap made by the last round, then XORs in the two remaining subkeys,
                // 16 and 17, so the key array needs at least 18 entries.
                int swap = DecodeKeys.left;
                DecodeKeys.left = DecodeKeys.right;
                DecodeKeys.right = swap;
                DecodeKeys.right = swap ^ keys[16];
                DecodeKeys.left ^= keys[17];
                // Uses unsigned shifts so the sign bit of a half never leaks into the high
                // character.
                block[0] = (char) (DecodeKeys.left >>> 16);
                block[1] = (char) DecodeKeys.left;
                block[2] = (char) (DecodeKeys.right >>> 16);
                block[3] = (char) DecodeKeys.right;
                DecodeKeys.reverse(keys);
                // Block number index/2 lands at output position index*2, so consecutive blocks
                // fill the char array without gaps.
                chars[DecodeKeys.index << 1] = block[0];
                chars[(DecodeKeys.index << 1) + 1] = block[1];
                chars[(DecodeKeys.index << 1) + 2] = block[2];
                chars[(DecodeKeys.index << 1) + 3] = block[3];
                DecodeKeys.index += 2;
            }
            // Trims the padded output to the requested length, so trailing characters of the last
            // block are dropped.
            result = new String(chars, 0, length);
        }
        return result;
    }

    // Decodes a slice of encodedChars by XOR with the key character and a position-dependent value
    private static String decryptXor(char key, int length, int offset) {
        String result;
        // XorCipherState.index is a shared static counter, which is why the whole loop runs under
        // the lock.
        synchronized (XorCipherState.LOCK) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // Each output character is the encoded character XORed with its position times
                // xorKey and with the key; the long result is narrowed to its low 16 bits.
                // Position 0 is masked by the key alone because 0 * xorKey is 0.
                chars[XorCipherState.index] = (char) (int) (encodedChars[offset + XorCipherState.index] ^ XorCipherState.index * xorKey ^ key);
                XorCipherState.index++;
            }
            // A length of 0 skips the loop and yields an empty string without reading
            // encodedChars.
            result = new String(chars);
        }
        return result;
    }
}
