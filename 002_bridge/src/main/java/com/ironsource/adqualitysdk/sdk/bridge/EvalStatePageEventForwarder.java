package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class EvalStatePageEventForwarder extends WebViewAdEvents {
    private static long mixLong;

    private static int mixInt;

    private static char mixChar;

    private static int flowA;

    private static int flowB;


    private boolean keepOpen;
    private EvalState owner;
    
    static {
        EvalStatePageEventForwarder.flowA = 0;
        EvalStatePageEventForwarder.flowB = 1;
        mixLong = 0L;
        mixInt = 0;
        mixChar = '\u6e68';
    }
    
    EvalStatePageEventForwarder(final EvalState owner, final boolean keepOpen) {
        this.owner = owner;
        this.keepOpen = keepOpen;
    }
    
    @Override
    public final void onPageStarted(final JSONObject jsonObject, final WebView view, final View view2) {
        final int flowA = EvalStatePageEventForwarder.flowA + 35;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
        this.dispatch(decodeChars((char)View.combineMeasuredStates(0, 0), "", "\u0000\u0000\u0000\u0000", 959812732 + Color.blue(0), "").intern(), jsonObject, view, null, view2);
        final int flowA2 = EvalStatePageEventForwarder.flowA + 119;
        EvalStatePageEventForwarder.flowB = flowA2 % 128;
        if (flowA2 % 2 == 0) {}
    }
    
    @Override
    public final void onPageFinished(final JSONObject jsonObject, final WebView view, final View view2) {
        final int flowA = EvalStatePageEventForwarder.flowA + 7;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 1 : 0) {
            case 1: {
                this.dispatch(decodeChars((char)(60715 << (ViewConfiguration.getJumpTapTimeout() - 50)), "", "\u0000\u0000\u0000\u0000", -1 - android.os.Process.getGidForName(""), "").intern(), jsonObject, view, null, view2);
                break;
            }
            default: {
                this.dispatch(decodeChars((char)(60715 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "", "\u0000\u0000\u0000\u0000", -1 - android.os.Process.getGidForName(""), "").intern(), jsonObject, view, null, view2);
                break;
            }
        }
    }
    
    @Override
    public final void onResourceLoaded(final JSONObject jsonObject, final WebView view, final Object o, final View view2) {
        final int flowB = EvalStatePageEventForwarder.flowB + 15;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        final char seed = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        this.dispatch(decodeChars(seed, "", "\u0000\u0000\u0000\u0000", -492716733 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), "").intern(), jsonObject, view, o, view2);
        final int flowB2 = EvalStatePageEventForwarder.flowB + 95;
        EvalStatePageEventForwarder.flowA = flowB2 % 128;
        switch (flowB2 % 2 != 0 ? 49 : 74) {
            case 49:
                try {
                    ((EvalStatePageEventForwarder) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }
    
    @Override
    public final void onResourceRequested(final JSONObject jsonObject, final WebView view, final Object o, final View view2) {
        final int flowB = EvalStatePageEventForwarder.flowB + 59;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        if (flowB % 2 != 0) {}
        this.dispatch(decodeChars((char)(17737 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getEdgeSlop() >> 16) + -1418092400, "").intern(), jsonObject, view, o, view2);
        final int flowB2 = EvalStatePageEventForwarder.flowB + 59;
        EvalStatePageEventForwarder.flowA = flowB2 % 128;
        switch (flowB2 % 2 != 0 ? 14 : 93) {
            case 93:
                return;
            default:
                try {
                    final int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }
    
    @Override
    public final void onPageError(final JSONObject jsonObject, final WebView view, final View view2) {
        final int flowA = EvalStatePageEventForwarder.flowA + 91;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 26 : 18) {
            case 26: {
                final char seed = (char)(1 << TextUtils.lastIndexOf("", '&'));
                final float length = PointF.length(0.0f, 2.0f);
                this.dispatch(decodeChars(seed, "", "\u0000\u0000\u0000\u0000", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "").intern(), jsonObject, view, null, view2);
                break;
            }
            default: {
                final char seed = (char)(1 + TextUtils.lastIndexOf("", '0'));
                final float length = PointF.length(0.0f, 0.0f);
                this.dispatch(decodeChars(seed, "", "\u0000\u0000\u0000\u0000", length > 0.0F ? 1 : length == 0.0F ? 0 : -1, "").intern(), jsonObject, view, null, view2);
                break;
            }
        }
        final int flowA2 = EvalStatePageEventForwarder.flowA + 113;
        EvalStatePageEventForwarder.flowB = flowA2 % 128;
        switch (flowA2 % 2 == 0 ? 0 : 1) {
            case 0:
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
    public final void onPageLoaded(final JSONObject jsonObject, final WebView view, final View view2) {
        final int flowB = EvalStatePageEventForwarder.flowB + 61;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 0 : 1) {
            case 0: {
                this.dispatch(decodeChars((char)Color.red(0), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0), "").intern(), jsonObject, view, null, view2);
                break;
            }
            default: {
                this.dispatch(decodeChars((char)Color.red(0), "", "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0), "").intern(), jsonObject, view, null, view2);
                break;
            }
        }
        final int flowB2 = EvalStatePageEventForwarder.flowB + 25;
        EvalStatePageEventForwarder.flowA = flowB2 % 128;
        if (flowB2 % 2 != 0) {}
    }
    
    @Override
    public final void onPageEvent(final JSONObject jsonObject, final WebView view, final Object o, final View view2) {
        final int flowB = EvalStatePageEventForwarder.flowB + 121;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 29 : 36) {
            case 36: {
                this.dispatch(decodeChars((char)Gravity.getAbsoluteGravity(0, 0), "", "\u0000\u0000\u0000\u0000", -1 - (byte)KeyEvent.getModifierMetaStateMask(), "").intern(), jsonObject, view, o, view2);
                break;
            }
            default: {
                this.dispatch(decodeChars((char)Gravity.getAbsoluteGravity(1, 0), "", "\u0000\u0000\u0000\u0000", -1 / (byte)KeyEvent.getModifierMetaStateMask(), "").intern(), jsonObject, view, o, view2);
                break;
            }
        }
    }
    
    @Override
    public final void onWebViewAttached(final JSONObject jsonObject, final WebView view, final View view2) {
        final int flowA = EvalStatePageEventForwarder.flowA + 75;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 0 : 1) {
            case 1: {
                this.dispatch(decodeChars((char)(ViewConfiguration.getLongPressTimeout() >> 16), "", "\u0000\u0000\u0000\u0000", 402621040 + TextUtils.getTrimmedLength(""), "").intern(), jsonObject, view, null, view2);
                break;
            }
            default: {
                this.dispatch(decodeChars((char)(ViewConfiguration.getLongPressTimeout() >> 35), "", "\u0000\u0000\u0000\u0000", 402621040 % TextUtils.getTrimmedLength(""), "").intern(), jsonObject, view, null, view2);
                break;
            }
        }
        final int flowA2 = EvalStatePageEventForwarder.flowA + 77;
        EvalStatePageEventForwarder.flowB = flowA2 % 128;
        if (flowA2 % 2 == 0) {}
    }
    
    private void dispatch(final String s, final JSONObject jsonObject, final WebView view, final Object o, final View view2) {
        EvalState.reportEvent(this.owner, decodeChars((char)(26395 - KeyEvent.keyCodeFromString("")), "", "\u0000\u0000\u0000\u0000", 778026648 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern() + s, this.keepOpen, false, Arrays.asList(new Object[] { jsonObject, view, o, view2 }));
        final int flowA = EvalStatePageEventForwarder.flowA + 51;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
    }

    // Untyped entry points: cast the arguments and forward to the typed callbacks above.
    @Override
    public final void handleResize(final JSONObject jsonObject, final Object webView, final Object view) {
        final int flowA = EvalStatePageEventForwarder.flowA + 65;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 28 : 15) {
            case 15:
                this.onWebViewAttached(jsonObject, (WebView) webView, (View) view);
                break;
            default:
                this.onWebViewAttached(jsonObject, (WebView) webView, (View) view);
                try {
                    final int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleOpen(final JSONObject jsonObject, final Object webView, final Object extra, final Object view) {
        final int flowB = EvalStatePageEventForwarder.flowB + 41;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 59 : 16) {
            case 59:
                this.onPageEvent(jsonObject, (WebView) webView, extra, (View) view);
                try {
                    ((EvalStatePageEventForwarder) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                this.onPageEvent(jsonObject, (WebView) webView, extra, (View) view);
                break;
        }
    }

    @Override
    public final void handleReload(final JSONObject jsonObject, final Object webView, final Object view) {
        final int flowA = EvalStatePageEventForwarder.flowA + 107;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
        this.onPageLoaded(jsonObject, (WebView) webView, (View) view);
        final int flowA2 = EvalStatePageEventForwarder.flowA + 43;
        EvalStatePageEventForwarder.flowB = flowA2 % 128;
        switch (flowA2 % 2 == 0 ? 0 : 1) {
            case 0:
                try {
                    final int quotient = 57 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    @Override
    public final void handleClose(final JSONObject jsonObject, final Object webView, final Object view) {
        final int flowA = EvalStatePageEventForwarder.flowA + 1;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        if (flowA % 2 == 0) {}
        this.onPageError(jsonObject, (WebView) webView, (View) view);
        final int flowA2 = EvalStatePageEventForwarder.flowA + 93;
        EvalStatePageEventForwarder.flowB = flowA2 % 128;
        if (flowA2 % 2 == 0) {}
    }

    @Override
    public final void handleClick(final JSONObject jsonObject, final Object webView, final Object extra, final Object view) {
        final int flowB = EvalStatePageEventForwarder.flowB + 33;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 25 : 41) {
            case 25:
                this.onResourceRequested(jsonObject, (WebView) webView, extra, (View) view);
                try {
                    ((EvalStatePageEventForwarder) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                this.onResourceRequested(jsonObject, (WebView) webView, extra, (View) view);
                break;
        }
    }

    @Override
    public final void handleLoad(final JSONObject jsonObject, final Object webView, final Object extra, final Object view) {
        final int flowA = EvalStatePageEventForwarder.flowA + 89;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 0 : 1) {
            case 0:
                this.onResourceLoaded(jsonObject, (WebView) webView, extra, (View) view);
                try {
                    final int quotient = 49 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                this.onResourceLoaded(jsonObject, (WebView) webView, extra, (View) view);
                break;
        }
        final int flowB = EvalStatePageEventForwarder.flowB + 67;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 23 : 71) {
            case 71:
                return;
            default:
                try {
                    final int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    @Override
    public final void handleHide(final JSONObject jsonObject, final Object webView, final Object view) {
        final int flowA = EvalStatePageEventForwarder.flowA + 7;
        EvalStatePageEventForwarder.flowB = flowA % 128;
        switch (flowA % 2 == 0 ? 1 : 0) {
            case 1:
                this.onPageFinished(jsonObject, (WebView) webView, (View) view);
                try {
                    ((EvalStatePageEventForwarder) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                this.onPageFinished(jsonObject, (WebView) webView, (View) view);
                break;
        }
    }

    @Override
    public final void handleShow(final JSONObject jsonObject, final Object webView, final Object view) {
        final int flowB = EvalStatePageEventForwarder.flowB + 49;
        EvalStatePageEventForwarder.flowA = flowB % 128;
        switch (flowB % 2 != 0 ? 65 : 96) {
            case 96:
                this.onPageStarted(jsonObject, (WebView) webView, (View) view);
                break;
            default:
                this.onPageStarted(jsonObject, (WebView) webView, (View) view);
                try {
                    ((EvalStatePageEventForwarder) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        final int flowB2 = EvalStatePageEventForwarder.flowB + 121;
        EvalStatePageEventForwarder.flowA = flowB2 % 128;
        switch (flowB2 % 2 != 0 ? 79 : 62) {
            case 62:
                return;
            default:
                try {
                    final int quotient = 69 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }
    
    // Stream-decodes s using the two 4-char state arrays seeded from s3, s2, seed and n.
    private static String decodeChars(final char seed, final String s, final String s2, final int n, final String s3) {
        final Object o;
        synchronized (SyncState.lock) {

            final char[] state1 = (s3 != null) ? s3.toCharArray() : ((char[])null);
            final char[] state2 = (s2 != null) ? s2.toCharArray() : ((char[])null);
            final char[] array = (s != null) ? s.toCharArray() : ((char[])null);
            state1[0] ^= seed;
            state2[2] += (char)n;
            final char[] array2 = new char[array.length];
            SyncState.counter = 0;
            while (SyncState.counter < array.length) {
                final int n2 = (SyncState.counter + 2) % 4;
                final int n3 = (SyncState.counter + 3) % 4;
                SyncState.marker = (char)((state1[SyncState.counter % 4] * 32718 + state2[n2]) % 65535);
                state2[n3] = (char)((state1[n3] * 32718 + state2[n2]) / 65535);
                state1[n3] = SyncState.marker;
                array2[SyncState.counter] = (char)(array[SyncState.counter] ^ state1[n3] ^ EvalStatePageEventForwarder.mixLong ^ EvalStatePageEventForwarder.mixInt ^ EvalStatePageEventForwarder.mixChar);
                ++SyncState.counter;
            }
            o = new String(array2);
        }
        return (String)o;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
