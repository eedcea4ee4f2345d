// Stand-in for the Helpshift SDK's conversation metadata (outside SDK that can't be had here).
package com.helpshift.support;

import java.util.Map;

public final class Metadata {
    final Map<String, Object> data;
    final String[] tags;

    public Metadata(Map<String, Object> data, String[] tags) {
        this.data = data;
        this.tags = tags;
    }
}
