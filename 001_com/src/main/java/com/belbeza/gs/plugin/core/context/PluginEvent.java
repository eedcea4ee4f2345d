package com.belbeza.gs.plugin.core.context;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

/**
 * Object that will be sent to the ActionScript layer. The <code>event</code> field is required.
 * The <code>data</code> field is optional and must be an instance of <code>JSONSerializable</code> if present.
 */
public class PluginEvent extends PluginMessage {

    private String event;

    /**
     * Creates a new <code>PluginEvent</code>.
     *
     * @param event   name of the event.
     * @param data    data that will be encoded as json.
     * @param message description.
     */
    public PluginEvent(String event, JSONSerializable data, String message) {
        super(data, message);
        // This check runs after super(), so data.toJson() has already run by the time a null event
        // is rejected.
        if (event == null) {
            throw new IllegalArgumentException("Event cannot be null.");
        }

        this.event = event;
        // Sits beside the Data key and the optional Message key written by the base constructor.
        this.Message.put("Event", event);
    }

    /**
     * Creates a new <code>PluginEvent</code>.
     *
     * @param event name of the event.
     * @param data  data that will be encoded as json.
     */
    public PluginEvent(String event, JSONSerializable data) {
        // A null message leaves the Message key out of the JSON.
        this(event, data, null);
    }

    /**
     * Creates a new <code>PluginEvent</code>.
     *
     * @param event name of the event.
     */
    public PluginEvent(String event) {
        this(event, null);
    }

    /**
     * Returns the name of the event.
     *
     * @return event's name.
     */
    public String getEvent() {
        return this.event;
    }
}
