package com.belbeza.gs.plugin.core.context;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

/**
 * Answer to a call that the host made with a callback id. The id sits beside the Data and Message keys.
 */
public class PluginCallback<T extends JSONSerializable> extends PluginMessage {

    public PluginCallback(long callbackId, T data, String message) {
        super(data, message);
        this.Message.put("CallbackId", callbackId);
    }

    public PluginCallback(long callbackId, T data) {
        this(callbackId, data, null);
    }
}
