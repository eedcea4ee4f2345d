/*
 * View lookups for scripts, each reading typed arguments by position and delegating the tree walk
 * to ViewTreeSearch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewBridge extends AbstractFunction {
    public static WebView createWebView(final List<Object> args) {
        final Activity activity = getArgument(args, 0, Activity.class);
        // Optional arguments nest. Width needs at least two arguments, layerKey at least three and
        // layerIds four, so a later one cannot be given without the earlier ones. The defaults are
        // -1, null and an empty list.
        int width = -1;
        String layerKey = null;
        List<String> layerIds = new ArrayList<String>();
        if (args.size() > 1) {
            width = getArgument(args, 1, Integer.class);
            if (args.size() > 2) {
                layerKey = getArgument(args, 2, String.class);
                if (args.size() > 3) {
                    layerIds = getArgument(args, 3, List.class);
                }
            }
        }
        return ViewTreeSearch.findFirstView(activity, WebView.class, width, layerIds, layerKey);
    }

    public static boolean isVisible(final List<Object> args) {
        return ViewTreeSearch.isVisible(getArgument(args, 0, View.class));
    }

    public static <E extends View>E findView(final List<Object> args) {
        // The result is cast unchecked to the caller's E, so a mismatch with the Class at index 1
        // surfaces only where the caller uses it.
        return (E) ViewTreeSearch.findFirstInView(getArgument(args, 0, View.class), getArgument(args, 1, Class.class), getArgument(args, 2, Boolean.class));
    }

    public static View getRootView(final List<Object> args) {
        return ViewTreeSearch.getContentView(getArgument(args, 0, Activity.class));
    }
}
