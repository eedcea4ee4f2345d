/*
 * Maps Google purchase states to integer codes 0, 1 and 2, which getValue returns.
 */
package com.belbeza.gs.plugin.storekit.google;

/** Enum for Google purchase states */
public enum GooglePurchaseState {
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2);

    private final int value;

    GooglePurchaseState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
