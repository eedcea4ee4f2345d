// Stand-in for the Helpshift SDK's HTML helper (outside SDK that can't be had here).
package com.helpshift.support.util;

import android.text.Html;

public final class HtmlUtil {
    public static CharSequence fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
