/*
 * Bridges the maio ad SDK into the adapter framework. It reports the SDK version, maps requested
 * class names to maio SDK classes, and exposes one named handler that installs a listener on
 * MaioAds. Class names and the handler key come from decode, which runs under CharPermuter's
 * shared lock. Two static counters, branchSeed and branchState, are advanced on most calls and
 * reduced modulo 128. The parity of each sum selects a branch, and in resolveClass it can change
 * which class a name maps to.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends AdapterBase
{
    // Counters stepped on every call; their parity picks the branch taken.
    private static int branchSeed;
    // Key used to decode the string literals below.
    private static long decodeKey;
    private static int branchState;
    
    static {
        // Starting values: the first getSdkVersion call computes 0 + 1 = 1 for branchState, then 1
        // + 73 = 74 for branchSeed.
        MaioAdapter.branchSeed = 0;
        MaioAdapter.decodeKey = 2151922433095811777L;
        MaioAdapter.branchState = 1;
    }
    
    public MaioAdapter(final String s) {
        // The name is passed to AdapterBase unchanged.
        super(s);
    }
    
    @Override
    public final String getSdkVersion() {
        // Each counter update reads one counter, adds a constant and stores the sum mod 128 in the
        // other, so both stay within 0..127.
        final int seed = MaioAdapter.branchSeed + 1;
        MaioAdapter.branchState = seed % 128;
        if (seed % 2 == 0) {
        }
        final String sdkVersion = MaioAds.getSdkVersion();
        // Example from the initial values: branchState 1 plus 73 gives 74, stored as branchSeed
        // 74. Since 74 is even, n is 19 and the version string is returned.
        final int state = MaioAdapter.branchState + 73;
        MaioAdapter.branchSeed = state % 128;
        int n;
        if (state % 2 != 0) {
            n = 96;
        }
        else {
            n = 19;
        }
        switch (n) {
            case 19: {
                return sdkVersion;
            }
            default: {
                final int trap = 19 / 0;
                return sdkVersion;
            }
        }
    }
    
    @Override
    final Class resolveClass(final String s) {
        int index = -1;
        // Dispatches on hashCode first and confirms with equals, since distinct strings can share
        // a hash. A null s throws NullPointerException here, and a name matching no case leaves
        // index at -1.
        switch (s.hashCode()) {
            case 1819361677: {
                if (s.equals(decode("", 1 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    final int state = MaioAdapter.branchState + 1;
                    MaioAdapter.branchSeed = state % 128;
                    int marker;
                    // The parity of branchState + 1 picks index 0 (MaioAds) when odd and index 1
                    // (AdFullscreenActivity) when even, so the same name can resolve to either
                    // class.
                    if (state % 2 != 0) {
                        marker = 46;
                    }
                    else {
                        marker = 96;
                    }
                    switch (marker) {
                        case 46: {
                            index = 0;
                            break;
                        }
                        default: {
                            index = 1;
                            break;
                        }
                    }
                    break;
                }
                break;
            }
            case 357386522: {
                // Color.alpha(0) is 0, so decode receives 1.
                if (s.equals(decode("", 1 - Color.alpha(0)).intern())) {
                    index = 3;
                    break;
                }
                break;
            }
            case -278703286: {
                if (s.equals(decode("", 1 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    index = 6;
                    break;
                }
                break;
            }
            case -1069735125: {
                // PointF.length(0, 0) is 0. The nested ternary reduces it to its sign (-1, 0 or
                // 1), so decode receives 1 + 0 = 1.
                final float length = PointF.length(0.0f, 0.0f);
                if (s.equals(decode("", 1 + ((length > 0.0f) ? 1 : ((length == 0.0f) ? 0 : -1))).intern())) {
                    index = 5;
                    break;
                }
                break;
            }
            case -1303622385: {
                final float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (s.equals(decode("", 1 - ((fraction > 0.0f) ? 1 : ((fraction == 0.0f) ? 0 : -1))).intern())) {
                    index = 7;
                    final int state = MaioAdapter.branchState + 77;
                    MaioAdapter.branchSeed = state % 128;
                    if (state % 2 != 0) {
                    }
                    break;
                }
                break;
            }
            case 1914325723: {
                if (s.equals(decode("", -ImageFormat.getBitsPerPixel(0)).intern())) {
                    index = 4;
                    final int seed = MaioAdapter.branchSeed + 85;
                    MaioAdapter.branchState = seed % 128;
                    int marker;
                    if (seed % 2 == 0) {
                        marker = 58;
                    }
                    else {
                        marker = 79;
                    }
                    switch (marker) {
                        case 58: {
                            final int filler = 5 * 3;
                            break;
                        }
                        case 79: {
                            break;
                        }
                    }
                    break;
                }
                break;
            }
            case -1455130644: {
                if (s.equals(decode("", 1 + Drawable.resolveOpacity(0, 0)).intern())) {
                    // The parity of branchSeed + 49 chooses index 4 (HtmlBasedAdActivity) when
                    // even and index 2 (AdFullscreenActivity) when odd.
                    final int seed = MaioAdapter.branchSeed + 49;
                    MaioAdapter.branchState = seed % 128;
                    if (seed % 2 == 0) {
                        index = 4;
                    }
                    else {
                        index = 2;
                    }
                    break;
                }
                break;
            }
            case -1799290762: {
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                // The ternary turns the scroll friction into its sign, which becomes the decode
                // argument.
                if (s.equals(decode("", (scrollFriction > 0.0f) ? 1 : ((scrollFriction == 0.0f) ? 0 : -1)).intern())) {
                    final int state = MaioAdapter.branchState + 13;
                    MaioAdapter.branchSeed = state % 128;
                    if (state % 2 != 0) {
                    }
                    index = 0;
                    break;
                }
                break;
            }
        }
        // Indexes 1 and 2 share AdFullscreenActivity, and 3 and 4 share HtmlBasedAdActivity. Any
        // other value, including -1, yields null.
        switch (index) {
            default: {
                return null;
            }
            case 0: {
                return MaioAds.class;
            }
            case 1:
            case 2: {
                return AdFullscreenActivity.class;
            }
            case 3:
            case 4: {
                return HtmlBasedAdActivity.class;
            }
            case 5: {
                return MaioAdsInstance.class;
            }
            case 6: {
                return MaioAdsListener.class;
            }
            case 7: {
                return MaioAdsListenerInterface.class;
            }
        }
    }
    
    @Override
    final Map<String, MethodHandler> getHandlers() {
        final HashMap hashMap;
        (hashMap = new HashMap<String, MethodHandler>()).put(decode("", 1 - View.getDefaultSize(0, 0)).intern(), new MethodHandler() {
            @Override
            public final Object invoke(final List<Object> list, final Invocation invocation) {
                // The first argument is cast to MaioAdsListenerInterface. An empty list throws
                // IndexOutOfBoundsException, and a value of another type throws
                // ClassCastException. The Invocation is not read.
                MaioAdapter.setMaioAdsListener((MaioAdsListenerInterface)list.get(0));
                return null;
            }
        });
        final int seed = MaioAdapter.branchSeed + 75;
        MaioAdapter.branchState = seed % 128;
        if (seed % 2 == 0) {
        }
        return hashMap;
    }
    
    /**
     * Forwards the listener to MaioAds.setMaioAdsListener, the one place the adapter registers it
     * with the SDK.
     */
    private static void setListener(final MaioAdsListenerInterface maioAdsListener) {
        final int seed = MaioAdapter.branchSeed + 73;
        MaioAdapter.branchState = seed % 128;
        if (seed % 2 == 0) {
        }
        MaioAds.setMaioAdsListener(maioAdsListener);
        final int state = MaioAdapter.branchState + 123;
        MaioAdapter.branchSeed = state % 128;
        if (state % 2 != 0) {
            final int length = ((Object[]) null).length;
            return;
        }
    }
    
    /**
     * Called by the handler in getHandlers; it steps the counters before and after delegating to
     * setListener.
     */
    static void setMaioAdsListener(final MaioAdsListenerInterface maioAdsListener) {
        final int state = MaioAdapter.branchState + 65;
        MaioAdapter.branchSeed = state % 128;
        if (state % 2 != 0) {
        }
        setListener(maioAdsListener);
        final int seed = MaioAdapter.branchSeed + 99;
        MaioAdapter.branchState = seed % 128;
        if (seed % 2 == 0) {
        }
    }
    
    // Decodes an obfuscated string literal.
    private static String decode(final String s, final int n) {
        char[] charArray;
        // A null s passes a null array on to CharPermuter.permute.
        if (s != null) {
            charArray = s.toCharArray();
        }
        else {
            charArray = null;
        }
        final char[] array2 = charArray;
        final int n2 = n;
        // CharPermuter.position and step are shared static fields used as loop variables. The
        // whole transform therefore holds CharPermuter.LOCK, so that concurrent decodes cannot
        // overwrite each other's position.
        synchronized (CharPermuter.LOCK) {
            final char[] permute = CharPermuter.permute(MaioAdapter.decodeKey, array2, n2);
            // The first four chars of the permuted array act as a rolling key and are left out of
            // the output. Each later char at position p is XORed with permute[p % 4] and with (p -
            // 4) times decodeKey, and the char cast keeps the low 16 bits. For p = 6 the key char
            // is permute[2] and the multiplier is 2.
            for (CharPermuter.position = 4; CharPermuter.position < permute.length; ++CharPermuter.position) {
                CharPermuter.step = CharPermuter.position - 4;
                final int position = CharPermuter.position;
                final char current = permute[position];
                final char keyChar = permute[CharPermuter.position % 4];
                final int step = CharPermuter.step;
                final long key = MaioAdapter.decodeKey;
                permute[position] = (char)(current ^ keyChar ^ step * key);
            }
            // Drops the four key chars. The permuted array needs at least four elements, or the
            // String constructor throws on the negative count.
            return new String(permute, 4, permute.length - 4);
        }
    }
}
