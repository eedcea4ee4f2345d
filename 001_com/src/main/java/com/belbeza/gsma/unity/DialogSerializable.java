/*
 * JSON payload carrying a dialog response code back to Unity; the constructor leaves responseType
 * unset.
 */
package com.belbeza.gsma.unity;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

public class DialogSerializable extends JSONSerializable {
    public int response;
    public String responseType;

    public DialogSerializable(int response) {
        this.response = response;
    }
}
