package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHelper {
	private boolean clientSet;
    private WeakReference<WebView> webViewRef;
    private WeakReference<BridgeInvoker> clientRef;

    public WebViewHelper(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
		return webViewRef.get();
	}

    public final BridgeInvoker getClient() {
		if (clientRef != null) {
			return clientRef.get();
        }
		return null;
	}

    private void setClient(BridgeInvoker client) {
        clientRef = new WeakReference<>(client);
    }

    private static void holdCallback(WebChromeClient listener) {
		new WeakReference<>(listener);
	}

    public final void setWebViewClient(WebViewClient client) {
		WebView webView = getWebView();
		if (webView != null) {
			try {
				WebViewClient currentClient = ExternalUrlHandler.getWebViewClient(webView);
				ProxyWebViewClient proxyClient = new ProxyWebViewClient(currentClient, client);
				setClient(proxyClient);
				webView.setWebViewClient(proxyClient);
				clientSet = true;
				return;
            } catch (Exception e) {
                ErrorReporter.report(decryptText((char) (Color.red(0) + 30939), "", "\u0000\u0000\u0000\u0000", -1 - TextUtils.indexOf((CharSequence) "", '0'), "").intern(), decryptText((char) (View.MeasureSpec.getMode(0) + 25271), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 565253677, "").intern(), e, false);
            }
        }
		clientSet = false;
	}

    public final void setWebChromeClient(WebChromeClient client) {
		WebView webView = getWebView();
		if (webView != null) {
			try {
                WebChromeClient currentClient = ExternalUrlHandler.getWebChromeClient(webView);
				ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper(currentClient, client);
				holdCallback(chromeClientWrapper);
                webView.setWebChromeClient(chromeClientWrapper);
            } catch (Exception e) {
                ErrorReporter.report(decryptText((char) (30939 + (ViewConfiguration.getLongPressTimeout() >> 16)), "", "\u0000\u0000\u0000\u0000", 1 + TextUtils.indexOf((CharSequence) "", '0', 0), "").intern(), decryptText((char) (MotionEvent.axisFromString("") + 22571), "", "\u0000\u0000\u0000\u0000", (ViewConfiguration.getEdgeSlop() >> 16) + 1836670964, "").intern(), e, false);
            }
        }
	}

    public final boolean isClientSet() {
		return clientSet;
	}

    private static long keyLong;
    private static int keyInt;
	private static char keyChar;

	static {
		keyLong = 0L;
		keyInt = 0;
		keyChar = '\ub7bc';
	}

	// Decodes an obfuscated string constant
	private static String decryptText(char seed, String encoded, String keyB, int keyE, String keyA) {
		char[] keyAChars;
		if (keyA == null) {
			keyAChars = null;
		} else {
			keyAChars = keyA.toCharArray();
		}
		char[] keyBChars;
		if (keyB == null) {
			keyBChars = null;
		} else {
			keyBChars = keyB.toCharArray();
		}
		char[] encodedChars;
		if (encoded == null) {
			encodedChars = null;
		} else {
			encodedChars = encoded.toCharArray();
		}
		synchronized (XorDecoderState.lock) {
			char[] state = (char[]) keyAChars.clone();
			char[] carry = (char[]) keyBChars.clone();
			state[0] = (char) (state[0] ^ seed);
			carry[2] = (char) (carry[2] + ((char) keyE));
			char[] decoded = new char[encodedChars.length];
			XorDecoderState.index = 0;
			while (XorDecoderState.index < decoded.length) {
				int readSlot = (XorDecoderState.index + 2) % 4;
				int writeSlot = (XorDecoderState.index + 3) % 4;
				XorDecoderState.lastChar = (char) (((state[XorDecoderState.index % 4] * 32718) + carry[readSlot]) % 65535);
				carry[writeSlot] = (char) (((state[writeSlot] * 32718) + carry[readSlot]) / 65535);
				state[writeSlot] = XorDecoderState.lastChar;
				decoded[XorDecoderState.index] = (char) ((encodedChars[XorDecoderState.index] ^ state[writeSlot]) ^ keyLong ^ keyInt ^ keyChar);
				XorDecoderState.index++;
			}
			return new String(decoded);
		}
    }
}
