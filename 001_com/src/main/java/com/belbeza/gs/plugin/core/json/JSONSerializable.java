package com.belbeza.gs.plugin.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Base of the objects that travel to the host as JSON. The Gson instances are static so that
 * subclasses hold only their own fields, both when written and when read back with Gson.
 */
public abstract class JSONSerializable {

    private static final Gson gson = new Gson();
    private static final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();

    public String toJson() {
        return gson.toJson(this);
    }

    public String toPrettyJson() {
        return prettyGson.toJson(this);
    }
}
