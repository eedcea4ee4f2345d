package com.belbeza.gs.plugin.storekit.models;

/**
 * Product types. The values follow the order of Amazon's product types, which valueOf(int) reads.
 */
public enum StorekitProductType {
    CONSUMABLE(0),
    NON_CONSUMABLE(1),
    SUBSCRIPTION(2);

    private final int value;

    StorekitProductType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static StorekitProductType valueOf(int value) {
        for (StorekitProductType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown product type: " + value);
    }

    /**
     * Reads the type part of "sku:type": its number ("0") or its name ("consumable", "NonConsumable").
     */
    public static StorekitProductType fromValue(String value) {
        String name = value.trim().replace("_", "");
        for (StorekitProductType type : values()) {
            if (type.name().replace("_", "").equalsIgnoreCase(name) || String.valueOf(type.value).equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown product type: " + value);
    }
}
