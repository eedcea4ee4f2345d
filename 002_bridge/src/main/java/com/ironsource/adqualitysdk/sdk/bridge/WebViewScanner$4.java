/*
 * Runs one scan submitted by scanForWebViews. It refills the scanner's shared foundViews list with
 * candidate views under the root, or under the whole activity when the root is null, and adds the
 * root itself when it matches. It then passes a copy of the list on to scanViewList.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

final class WebViewScanner$4 extends SafeRunnable {
    private Activity activity;
    private View view;
    final WebViewScanner scanner;

    WebViewScanner$4(WebViewScanner scanner, Activity activity2, View view2) {
        this.scanner = scanner;
        this.activity = activity2;
        this.view = view2;
    }

    @Override
    public final void execute() {
        WebViewScanner.access$200(this.scanner).clear();
        WebViewScanner.access$500(this.activity, this.view, WebViewScanner.access$300(this.scanner), WebViewScanner.Config.access$200(WebViewScanner.access$400(this.scanner)), WebViewScanner.Config.access$300(WebViewScanner.access$400(this.scanner)), WebViewScanner.Config.access$400(WebViewScanner.access$400(this.scanner)), WebViewScanner.access$200(this.scanner));
        if (ViewTreeSearch.matchesView(this.view, WebViewScanner.access$300(this.scanner), null, WebViewScanner.Config.access$300(WebViewScanner.access$400(this.scanner)), WebViewScanner.Config.access$400(WebViewScanner.access$400(this.scanner)))) {
            WebViewScanner.access$200(this.scanner).add(this.view);
        }
        // A copy is passed on because the next scan clears and refills foundViews while this batch
        // may still be waiting.
        ArrayList foundViews = new ArrayList<>(WebViewScanner.access$200(this.scanner));
        // When the config's matchSubclasses flag is set, processing is posted as a
        // WebViewScanner$4$3 through TaskRunner.dispatch. Otherwise it runs right here.
        if (WebViewScanner.Config.access$500(WebViewScanner.access$400(this.scanner))) {
            TaskRunner.dispatch(new WebViewScanner$4$3(this, foundViews));
            return;
        }
        WebViewScanner.access$600(this.scanner, foundViews);
    }
}
