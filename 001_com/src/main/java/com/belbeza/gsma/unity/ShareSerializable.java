/*
 * Result of a share attempt, sent to Unity.
 */
package com.belbeza.gsma.unity;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

public class ShareSerializable extends JSONSerializable {
    public String activity;
    public String label;
    public int result;

    public ShareSerializable(String activity, String label) {
        this.activity = activity;
        this.label = label;

        // result is -1 when an activity name was reported and 0 when it is null.
        if (activity != null) {
            result = -1;
        } else {
            result = 0;
        }
    }
}
