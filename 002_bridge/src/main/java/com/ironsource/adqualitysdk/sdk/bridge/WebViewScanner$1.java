/*
 * Layout-change listener that a WebViewScanner adds to the views it tracks. Each layout change of
 * such a view asks the scanner to rescan that view for WebViews. Any Throwable from the scan goes
 * to ErrorReporter instead of propagating into the view system. A helper builds the report strings
 * from a shared char table under a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

final class WebViewScanner$1 implements View.OnLayoutChangeListener {
    /**
     * The owning scanner. One instance of this listener is shared by every view the scanner
     * registers it on.
     */
    private WebViewScanner scanner;
    private static char[] decodeTable = {};
    private static int decodeKey = 144;
    private static boolean reverseFlag = true;
    private static boolean forwardFlag = true;
    private static int stateIndex = 0;
    private static int stateCount = 1;

    WebViewScanner$1(WebViewScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = stateCount + 25;
        stateIndex = i % 128;
        try {
            // The view whose layout changed becomes the root of the scan. scanForWebViews submits
            // the tree search to TaskRunner, so this call returns quickly.
            this.scanner.scanForWebViews(view);
            if (i % 2 != 0) {
                ((WebViewScanner$1) null).baseHashCode();
            }
        } catch (Throwable th) {
            // Both report strings come from decodeString with offsets derived from platform calls.
            // The throwable and the false flag are passed through unchanged, and the listener then
            // returns.
            ErrorReporter.report(decodeString(127 - (ViewConfiguration.getEdgeSlop() >> 16), null, null, "").intern(), decodeString(127 - View.MeasureSpec.getSize(0), null, null, "").intern(), th, false);
            return;
        }
        int i2 = stateIndex + 9;
        stateCount = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    // Decodes an obfuscated string constant through the lookup table.
    private static String decodeString(int offset, int[] codes, String charSource, String byteSource) {
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            // The loop position lives in shared static fields on CipherState2, so the whole decode
            // runs under its lock. Without it, two threads decoding at once would overwrite each
            // other's index and length.
            synchronized (CipherState2.lock) {
                char[] table = decodeTable;
                int key = decodeKey;
                // The flags choose the input: bytes when forwardFlag is set, otherwise chars when
                // reverseFlag is set, otherwise the int codes. Each branch walks its input from
                // the last element to the first. It shifts each element by offset to index
                // decodeTable, then subtracts decodeKey.
                if (forwardFlag) {
                    char[] result = new char[CipherState2.length = bytes.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        result[CipherState2.index] = (char) (table[bytes[CipherState2.length - 1 - CipherState2.index] + offset] - key);
                        CipherState2.index++;
                    }
                    return new String(result);
                }
                if (reverseFlag) {
                    char[] result = new char[CipherState2.length = chars.length];
                    CipherState2.index = 0;
                    while (CipherState2.index < CipherState2.length) {
                        result[CipherState2.index] = (char) (table[chars[CipherState2.length - 1 - CipherState2.index] - offset] - key);
                        CipherState2.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[CipherState2.length = codes.length];
                CipherState2.index = 0;
                while (CipherState2.index < CipherState2.length) {
                    result[CipherState2.index] = (char) (table[codes[CipherState2.length - 1 - CipherState2.index] - offset] - key);
                    CipherState2.index++;
                }
                return new String(result);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws any Throwable without declaring it. The cast to the type parameter is erased, so
     * checked exceptions pass through callers that declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
