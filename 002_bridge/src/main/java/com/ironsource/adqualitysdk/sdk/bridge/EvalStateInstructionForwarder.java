/*
 * Forwards the ad instruction calls of a web view (show, click, hide, close, load, open, resize,
 * reload) as events of a script unit. Each handle* entry point calls one typed callback, which
 * builds a decoded suffix with decodeText and passes it to dispatch. dispatch joins the suffix to
 * a decoded prefix and reports the event with the JSON, web view, extra object and activity as
 * arguments. Whether the unit's function runs depends on keepOpen, which reportEvent takes as its
 * sync flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Overrides both the typed callbacks and the handle* entry points of WebViewBridgeAdapter, and
 * every typed callback ends in dispatch.
 */
final class EvalStateInstructionForwarder extends WebViewBridgeAdapter {
    /**
     * Unit whose functions handle the events.
     */
    private EvalState owner;
    /**
     * Passed to EvalState.reportEvent as its sync flag: true runs the unit's function of the event
     * name at once, while false reaches no function there.
     */
    private boolean keepOpen;

    /**
     * Subtracted from every char in decodeText after n3 is added, so the net shift of a char is n3
     * - 172.
     */
    private static final int shiftKey = 172;

    /**
     * flowA and flowB are stepped by constants and reduced mod 128 on every call; their parity
     * picks a branch in several methods.
     */
    private static int flowA;

    private static int flowB;


    
    static {
        EvalStateInstructionForwarder.flowA = 0;
        EvalStateInstructionForwarder.flowB = 1;
    }
    
    /**
     * keepOpen is fixed for the life of the forwarder, so every event of one instance takes the
     * same mode.
     */
    EvalStateInstructionForwarder(final EvalState owner, final boolean keepOpen) {
        this.owner = owner;
        this.keepOpen = keepOpen;
    }
    
    @Override
    public final void reloadWebView(final JSONObject jsonObject, final WebView view, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 101;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        // The arguments evaluate to n = 11 (the largest key code shifted right by 16 is 0),
        // rotation 1 (Color.rgb(0, 0, 0) is 0xFF000000, so 16777217 - 16777216 = 1) and n3 = 274
        // (a packed position of 0 has type 0); the extra object is null.
        this.dispatch(decodeText(11 - (KeyEvent.getMaxKeyCode() >> 16), "", false, 16777217 + Color.rgb(0, 0, 0), 274 - ExpandableListView.getPackedPositionType(0L)).intern(), jsonObject, view, null, activity);
        final int flowB2 = EvalStateInstructionForwarder.flowA + 115;
        EvalStateInstructionForwarder.flowB = flowB2 % 128;
        if (flowB2 % 2 != 0) {}
    }
    
    @Override
    public final void resizeWebView(final JSONObject jsonObject, final WebView view, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 69;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 != 0) {}
        // keyCodeFromString on an empty string gives KEYCODE_UNKNOWN (0), so the rotation is 15;
        // with thread priority 0, (0 + 20) >> 6 is 0 and n3 is 274.
        this.dispatch(decodeText(16 - (android.os.Process.myPid() >> 22), "", false, 15 + KeyEvent.keyCodeFromString(""), 274 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), jsonObject, view, null, activity);
        final int flowB = EvalStateInstructionForwarder.flowB + 111;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 0 : 1) {
            case 1:
                return;
            default:
                try {
                    ((EvalStateInstructionForwarder) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }
    
    @Override
    public final void openWebView(final JSONObject jsonObject, final WebView view, final Object o, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 23;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 != 0) {}
        // AndroidCharacter.getMirror leaves '0' (48) as it is, since it has no mirror, so count is
        // 57 - 48 = 9.
        final int count = 57 - AndroidCharacter.getMirror('0');
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Each sign test adds -1, 0 or 1: the rotation is 6 plus the sign of the scroll friction,
        // and n3 is 271 plus the sign of the packed child position.
        this.dispatch(decodeText(count, "", false, 6 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 271 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), jsonObject, view, o, activity);
        final int flowB = EvalStateInstructionForwarder.flowB + 11;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 37 : 24) {
            case 37:
                try {
                    final int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }
    
    @Override
    public final void loadWebView(final JSONObject jsonObject, final WebView view, final Object o, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 37;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        // getOffsetAfter on an empty string at 0 gives 0 and argb(0, 0, 0, 0) is 0, so count is 15
        // and the rotation 7; PointF.length(0, 0) is 0, so n3 is 270.
        final int count = 15 - TextUtils.getOffsetAfter("", 0);
        final int shift = 7 + Color.argb(0, 0, 0, 0);
        final float length = PointF.length(0.0F, 0.0F);
        this.dispatch(decodeText(count, "", false, shift, 270 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), jsonObject, view, o, activity);
        final int flowB2 = EvalStateInstructionForwarder.flowB + 65;
        EvalStateInstructionForwarder.flowA = flowB2 % 128;
        if (flowB2 % 2 != 0) {}
    }
    
    @Override
    public final void closeWebView(final JSONObject jsonObject, final WebView view, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 85;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 != 0) {}
        // lastIndexOf on an empty string gives -1, so count is 8; elapsedRealtime is positive once
        // the device is up, so the rotation is 6, and resolveOpacity(0, 0) gives 0, so n3 is 271.
        final int count = 7 - TextUtils.lastIndexOf("", '0', 0, 0);
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        this.dispatch(decodeText(count, "", false, 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), 271 + Drawable.resolveOpacity(0, 0)).intern(), jsonObject, view, null, activity);
        final int flowB = EvalStateInstructionForwarder.flowB + 17;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
    }
    
    @Override
    public final void hideWebView(final JSONObject jsonObject, final WebView view, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 9;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        // The parity of flowA + 9 chooses which of two argument sets builds the name.
        switch (flowA % 2 == 0 ? 0 : 1) {
            case 1: {
                final int count = 12 - TextUtils.indexOf("", "", 0, 0);
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                this.dispatch(decodeText(count, "", false, 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 275 + (ViewConfiguration.getTapTimeout() >> 16)).intern(), jsonObject, view, null, activity);
                break;
            }
            default: {
                final int count = 50 - TextUtils.indexOf("", "", 1, 0);
                final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                this.dispatch(decodeText(count, "", false, 5 % (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 1931 / (ViewConfiguration.getTapTimeout() * 29)).intern(), jsonObject, view, null, activity);
                break;
            }
        }
    }
    
    @Override
    public final void hideWebViewExtra(final JSONObject jsonObject, final WebView view, final Object o, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 93;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 0 : 1) {
            case 1: {
                // Only this callback decodes with b true, so its suffix is also reversed after the
                // rotation.
                final int count = 20 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                this.dispatch(decodeText(count, "", true, 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -16776942 - Color.rgb(0, 0, 0)).intern(), jsonObject, view, o, activity);
                break;
            }
            default: {
                final int count = 43 / (ViewConfiguration.getDoubleTapTimeout() * 43);
                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                this.dispatch(decodeText(count, "", true, 24 << (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -16776942 - Color.rgb(0, 1, 0)).intern(), jsonObject, view, o, activity);
                break;
            }
        }
    }
    
    @Override
    public final void showWebView(final JSONObject jsonObject, final WebView view, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 47;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        // indexOf of an empty string in an empty one is 0, so count is 11; a group position packed
        // from 0 is 0, so the rotation is 5.
        final int count = 11 + TextUtils.indexOf("", "", 0, 0);
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        this.dispatch(decodeText(count, "", false, 5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 279 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), jsonObject, view, null, activity);
        final int flowB2 = EvalStateInstructionForwarder.flowB + 83;
        EvalStateInstructionForwarder.flowA = flowB2 % 128;
        if (flowB2 % 2 != 0) {}
    }
    
    /**
     * Arguments reach the unit as a list in a fixed order: JSON, web view, extra object (null for
     * callbacks without one) and activity. The name is a prefix common to all instructions plus
     * the callback's suffix; Color.blue(0) is 0, so the prefix has 19 chars.
     */
    private void dispatch(final String s, final JSONObject jsonObject, final WebView view, final Object o, final Activity activity) {
        EvalState.reportEvent(this.owner, decodeText(19 - Color.blue(0), "", false, 11 + TextUtils.indexOf("", '0', 0, 0), 270 - TextUtils.lastIndexOf("", '0')).intern() + s, this.keepOpen, false, Arrays.asList(new Object[] { jsonObject, view, o, activity }));
        final int flowB = EvalStateInstructionForwarder.flowB + 5;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
    }

    // Entry points of AdInstructionHandler: forward to the typed callbacks above.
    @Override
    public final void handleShow(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 123;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        // show goes to showWebView.
        this.showWebView(jsonObject, webView, activity);
        final int flowA = EvalStateInstructionForwarder.flowA + 93;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 0 : 1) {
            case 1:
                return;
            default:
                try {
                    ((EvalStateInstructionForwarder) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleClick(final JSONObject jsonObject, final WebView webView, final Object extra, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 19;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 68 : 63) {
            case 63:
                // A click is forwarded to hideWebViewExtra, the one callback with the reversing
                // decode; both branches make the same call.
                this.hideWebViewExtra(jsonObject, webView, extra, activity);
                break;
            default:
                this.hideWebViewExtra(jsonObject, webView, extra, activity);
                try {
                    final int quotient = 41 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleHide(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 65;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
        // hide goes to hideWebView, the callback whose name depends on counter parity.
        this.hideWebView(jsonObject, webView, activity);
        final int flowB = EvalStateInstructionForwarder.flowB + 65;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
    }

    @Override
    public final void handleClose(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 69;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
        this.closeWebView(jsonObject, webView, activity);
        final int flowB = EvalStateInstructionForwarder.flowB + 81;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    ((EvalStateInstructionForwarder) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleLoad(final JSONObject jsonObject, final WebView webView, final Object extra, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 21;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 1 : 0) {
            case 1:
                // load and open pass the extra object through to dispatch as its third argument.
                this.loadWebView(jsonObject, webView, extra, activity);
                try {
                    ((EvalStateInstructionForwarder) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                this.loadWebView(jsonObject, webView, extra, activity);
                break;
        }
    }

    @Override
    public final void handleOpen(final JSONObject jsonObject, final WebView webView, final Object extra, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 123;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 1 : 0) {
            case 0:
                this.openWebView(jsonObject, webView, extra, activity);
                break;
            default:
                this.openWebView(jsonObject, webView, extra, activity);
                try {
                    ((EvalStateInstructionForwarder) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleResize(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int flowA = EvalStateInstructionForwarder.flowA + 85;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
        // resize, like reload, close, hide and show, passes no extra object, so dispatch gets null
        // in its place.
        this.resizeWebView(jsonObject, webView, activity);
        final int flowA2 = EvalStateInstructionForwarder.flowA + 105;
        EvalStateInstructionForwarder.flowB = flowA2 % 128;
        if (flowA2 % 2 == 0) {}
    }

    @Override
    public final void handleReload(final JSONObject jsonObject, final WebView webView, final Activity activity) {
        final int flowB = EvalStateInstructionForwarder.flowB + 47;
        EvalStateInstructionForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        this.reloadWebView(jsonObject, webView, activity);
        final int flowA = EvalStateInstructionForwarder.flowA + 73;
        EvalStateInstructionForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
    }
    
    // Shifts each char, optionally rotates the result by n2 positions and optionally reverses it.
    private static String decodeText(final int n, final String s, final boolean b, final int n2, final int n3) {
        final Object o;
        // DecodeState's index, base and mode are statics shared with other decoders; the lock
        // keeps their use exclusive.
        synchronized (DecodeState.lock) {

            // One output char per index up to n; the length comes from the caller, not from s.
            final char[] array = new char[n];
            DecodeState.index = 0;
            while (DecodeState.index < n) {
                DecodeState.base = s.toCharArray()[DecodeState.index];
                // Both steps wrap through char: with n3 = 274 a char moves up by 102, and a sum
                // past 0xFFFF wraps to the low end.
                array[DecodeState.index] = (char)(n3 + DecodeState.base);
                array[DecodeState.index] = (char)(array[DecodeState.index] - shiftKey);
                ++DecodeState.index;
            }
            // A rotation of 0 or less leaves the order as it is.
            if (n2 > 0) {
                DecodeState.mode = n2;
                final char[] dst = new char[n];
                System.arraycopy(array, 0, dst, 0, n);
                // Rotates left by n2: for n = 5 and n2 = 2, "abcde" becomes "cdeab", the first n2
                // chars going to the end; n2 must not exceed n.
                System.arraycopy(dst, 0, array, n - DecodeState.mode, DecodeState.mode);
                System.arraycopy(dst, DecodeState.mode, array, 0, n - DecodeState.mode);
            }
            if (b) {

                final char[] array2 = new char[n];
                DecodeState.index = 0;
                while (DecodeState.index < n) {
                    // Reversal follows the rotation, so "cdeab" ends as "baedc".
                    array2[DecodeState.index] = array[n - DecodeState.index - 1];
                    ++DecodeState.index;
                }
                o = new String(array2);
            } else {
                o = new String(array);
            }
        }
        return (String)o;
    }


    private int superHashCode() {
        return super.hashCode();
    }

}
