package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A session of a script unit: its name, type, id and value (read by the scripts' built-ins), handed to a
 * network's loader, which keeps the value as its result (SessionTask).
 */
public final class Session {
    private final String name;
    private final String type;
    private final String id;
    private final String value;

    public Session(String name, String type, String id, String value) {
        this.name = name;
        this.type = type;
        this.id = id;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    public final String getValue() {
        return value;
    }
}
