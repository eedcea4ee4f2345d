package com.belbeza.gs.plugin.core.context;

import com.google.gson.Gson;
import com.belbeza.gs.plugin.core.json.JSONSerializable;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract class with common methods and properties for <code>PluginEvent</code> and <code>PluginLog</code>.
 */
public abstract class PluginMessage {

    /**
     * Shared by all messages. A single Gson instance can be reused across threads.
     */
    private static Gson gson = new Gson();

    /**
     * This is the key/value map that toJson() serializes. The data and message fields below are
     * not serialized themselves.
     */
    protected Map<String, Object> Message = new HashMap<String, Object>();
    private JSONSerializable data;
    private String message;

    /**
     * Creates a new <code>PluginMessage</code> object.
     *
     * @param data    data that will be encoded as json.
     * @param message description.
     */
    protected PluginMessage(JSONSerializable data, String message) {
        this.data = data;
        this.message = message;
        // Data holds a JSON string, not a nested object. With no data it is the string "{}".
        this.Message.put("Data", data == null ? "{}" : data.toJson());

        if (message != null) {
            this.Message.put("Message", message);
        }
    }

    /**
     * Returns the data.
     *
     * @return data.
     */
    public JSONSerializable getData() {
        return this.data;
    }

    /**
     * Returns the message written when message was created.
     *
     * @return message.
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Returns a JSON string representation of the object.
     */
    public String toJson() {
        return gson.toJson(this.Message);
    }
}
