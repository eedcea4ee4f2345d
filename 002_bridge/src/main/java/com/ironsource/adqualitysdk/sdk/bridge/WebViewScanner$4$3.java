/*
 * Task posted through TaskRunner.dispatch that hands its saved list of found views to the
 * scanner's scanViewList.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class WebViewScanner$4$3 extends SafeRunnable {
    private List list;
    private WebViewScanner$4 outer;

    WebViewScanner$4$3(WebViewScanner$4 outer, List list2) {
        this.outer = outer;
        this.list = list2;
    }

    @Override
    public final void execute() {
        WebViewScanner.access$600(this.outer.scanner, this.list);
    }
}
