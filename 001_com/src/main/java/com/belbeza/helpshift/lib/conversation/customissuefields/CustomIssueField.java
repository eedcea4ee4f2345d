package com.belbeza.helpshift.lib.conversation.customissuefields;

/**
 * One custom issue field of a conversation: its type, its key (the field id) and its value.
 */
public class CustomIssueField {
    private final String type;
    private final String key;
    private final String value;

    public CustomIssueField(String type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return this.type;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
