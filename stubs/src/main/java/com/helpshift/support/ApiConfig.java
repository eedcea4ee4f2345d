// Stand-in for the Helpshift SDK's screen settings (outside SDK that can't be had here).
package com.helpshift.support;

import java.util.Map;

/**
 * The builder copies six settings into the config; unset booleans stay false, the rest null.
 */
public final class ApiConfig {
    final boolean enableFullPrivacy, showConversationInfoScreen;
    final Integer enableContactUs;
    final Metadata customMetadata;
    final Map<String, String[]> customIssueFields;
    final String conversationPrefillText;

    private ApiConfig(Builder b) {
        enableFullPrivacy = b.enableFullPrivacy;
        showConversationInfoScreen = b.showConversationInfoScreen;
        enableContactUs = b.enableContactUs;
        customMetadata = b.customMetadata;
        customIssueFields = b.customIssueFields;
        conversationPrefillText = b.conversationPrefillText;
    }

    /**
     * Shows only metadata tags and issue-field keys, with [] or {} when null.
     */
    @Override public String toString() {
        return "fullPrivacy=" + enableFullPrivacy + " infoScreen=" + showConversationInfoScreen + " contactUs=" + enableContactUs
                + " tags=" + (customMetadata == null ? "[]" : java.util.Arrays.toString(customMetadata.tags))
                + " fields=" + (customIssueFields == null ? "{}" : customIssueFields.keySet()) + " prefill=" + conversationPrefillText;
    }

    public static class Builder {
        private boolean enableFullPrivacy, showConversationInfoScreen;
        private Integer enableContactUs;
        private Metadata customMetadata;
        private Map<String, String[]> customIssueFields;
        private String conversationPrefillText;

        public Builder setEnableFullPrivacy(boolean v) { enableFullPrivacy = v; return this; }
        public Builder setShowConversationInfoScreen(boolean v) { showConversationInfoScreen = v; return this; }
        public Builder setEnableContactUs(Integer v) { enableContactUs = v; return this; }
        public Builder setCustomMetadata(Metadata v) { customMetadata = v; return this; }
        public Builder setCustomIssueFields(Map<String, String[]> v) { customIssueFields = v; return this; }
        public Builder setConversationPrefillText(String v) { conversationPrefillText = v; return this; }
        public ApiConfig build() { return new ApiConfig(this); }
    }
}
