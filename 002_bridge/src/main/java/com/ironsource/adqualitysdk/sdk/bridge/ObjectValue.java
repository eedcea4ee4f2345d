package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The result of evaluating a node, with the control flags that statements hand upwards:
 * return and continue; break is asked for, but no node of the project breaks.
 */
public class ObjectValue {
    private final Object value;
    private boolean returnFlag;
    private boolean continueFlag;

    public ObjectValue(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final boolean asBoolean() {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            return !((String) value).isEmpty();
        }
        return value != null;
    }

    public final Number asNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        String s = String.valueOf(value).trim();
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
            try {
                return Long.valueOf(s);
            } catch (NumberFormatException e2) {
                return Double.valueOf(s);
            }
        }
    }

    public final void markReturn() {
        returnFlag = true;
    }

    public final boolean isReturn() {
        return returnFlag;
    }

    public final boolean isBreak() {
        return false;
    }

    public final void markContinue() {
        continueFlag = true;
    }

    public final boolean isContinue() {
        return continueFlag;
    }

    /** Sets the return flag, as a function's result leaves the function with it cleared. */
    public final ObjectValue withReturnFlag(boolean returnFlag) {
        this.returnFlag = returnFlag;
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
