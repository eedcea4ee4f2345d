/*
 * Copies the four inset values from a SafeAreaInset at construction. The JSON is a snapshot, so
 * later cutout changes need a new instance.
 */
package com.belbeza.gsma.unity;

import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.belbeza.gsma.view.SafeAreaInset;

public class SafeAreaInsetSerializable extends JSONSerializable {
    private int top;
    private int bottom;
    private int left;
    private int right;

    public SafeAreaInsetSerializable(SafeAreaInset inset) {
        top = inset.getTop();
        bottom = inset.getBottom();
        left = inset.getLeft();
        right = inset.getRight();
    }

}
