/*
 * Turns AS3 window configuration maps into Helpshift window objects. buildConversationWindow reads
 * the conversationWindow sub-map and applies display behaviour, tags, metadata, custom issue
 * fields and prefill text through the private attach helpers. buildFAQWindow picks a FAQ window
 * class from a type string and reads its id from the matching sub-map. A missing sub-map,
 * behaviour, tags array, metadata map, custom field map or id throws NullPointerException, and a
 * value of the wrong type throws an exception from its cast or copy.
 */
package com.belbeza.helpshift.builders;

import com.belbeza.helpshift.lib.Helpshift;
import com.belbeza.helpshift.lib.conversation.customissuefields.CustomIssueField;
import com.belbeza.helpshift.lib.windows.ConversationWindow;
import com.belbeza.helpshift.lib.windows.FAQSectionWindow;
import com.belbeza.helpshift.lib.windows.FAQWindow;
import com.belbeza.helpshift.lib.windows.SingleFAQWindow;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class WindowsBuilder {
    /**
     * These are integer codes sent from AS3 for contact-us display; remapAS3ContactUsBehaviour
     * turns them into DisplayBehaviour values.
     */
    private static final int AS3_CONTACT_US_BEHAVIOUR_AFTER_VIEWING_FAQS = 1;
    private static final int AS3_CONTACT_US_BEHAVIOUR_AFTER_UNHELPFUL_ANSWER = 2;
    private static final int AS3_CONTACT_US_BEHAVIOUR_ALWAYS = 0;

    private static final String AS3_CONVERSATION_WINDOW_CONFIG_KEY = "conversationWindow";
    private static final String AS3_CONVERSATION_WINDOW_CONTACT_US_BEHAVIOUR = "contactUsBehaviour";
    private static final String AS3_CONVERSATION_WINDOW_TAGS = "tags";
    private static final String AS3_CONVERSATION_WINDOW_METADATA = "metadata";
    private static final String AS3_CONVERSATION_WINDOW_CUSTOM_ISSUE_FIELDS = "customIssueFields";
    private static final String AS3_CONVERSATION_WINDOW_PREFILL_TEXT = "prefillText";
    private static final String AS3_CONVERSATION_WINDOW_TYPE = "wconversation";

    private static final String AS3_FAQ_WINDOW_TYPE = "wfaq";

    private static final String AS3_SINGLE_FAQ_WINDOW_TYPE = "wsfaq";
    private static final String AS3_SINGLE_FAQ_WINDOW_CONFIG_KEY = "singleFaqWindow";
    private static final String AS3_SINGLE_FAQ_WINDOW_FAQ_ID = "faqId";

    private static final String AS3_FAQ_SECTION_WINDOW_TYPE = "wfaqs";
    private static final String AS3_FAQ_SECTION_WINDOW_CONFIG_KEY = "faqSectionWindow";
    private static final String AS3_FAQ_SECTION_WINDOW_SECTION_ID = "sectionId";

    public static ConversationWindow buildConversationWindow(Helpshift helpshift, Map<String, Object> customData) {
        ConversationWindow window = new ConversationWindow(helpshift);
        // Apart from this entry, customData is not read; every setting below comes from the
        // conversationWindow map.
        Map<String, Object> conversationWindowConfig = (Map<String, Object>) customData.get(AS3_CONVERSATION_WINDOW_CONFIG_KEY);

        // attach contact us behaviour
        int contactUsBehaviour = (Integer) conversationWindowConfig.get(AS3_CONVERSATION_WINDOW_CONTACT_US_BEHAVIOUR);
        // The Integer cast unboxes, so this entry must exist. For example, code 2 becomes
        // AFTER_MARKING_ANSWER_UNHELPFUL.
        window.setDisplayBehaviour(remapAS3ContactUsBehaviour(contactUsBehaviour));
        // attach tags
        Object[] tags = (Object[]) conversationWindowConfig.get(AS3_CONVERSATION_WINDOW_TAGS);
        // The AS3 array arrives as Object[]. Arrays.copyOf into String[] makes a typed copy and
        // throws ArrayStoreException if any element is not a String. An empty array adds no tags.
        attachTagsToConversationWindow(window, Arrays.asList(Arrays.copyOf(tags, tags.length, String[].class)));
        // attach metadata
        attachMetadataToConversationWindow(window, (Map<String, Object>) conversationWindowConfig.get(AS3_CONVERSATION_WINDOW_METADATA));
        // attach custom issue fields
        attachCustomIssueFieldsToConversationWindow(window, (Map<String, Object>) conversationWindowConfig.get(AS3_CONVERSATION_WINDOW_CUSTOM_ISSUE_FIELDS));
        // attach conversation default message
        window.setPrefillText((String) conversationWindowConfig.get(AS3_CONVERSATION_WINDOW_PREFILL_TEXT));

        // The window is returned without being shown; callers call show() on it.
        return window;
    }

    public static FAQWindow buildFAQWindow(Helpshift helpshift, String windowName, Map<String, Object> customData) {
        FAQWindow window = null;

        // A switch on a String throws NullPointerException when windowName is null. The wfaq type
        // and any unknown string fall to default and give a plain FAQWindow.
        switch (windowName) {
            case AS3_SINGLE_FAQ_WINDOW_TYPE:
                Map<String, Object> singleFAQWindowConfig = (Map<String, Object>) customData.get(AS3_SINGLE_FAQ_WINDOW_CONFIG_KEY);
                // The id must be an Integer. For example, {singleFaqWindow: {faqId: 12}} yields
                // SingleFAQWindow(helpshift, 12).
                int faqId = (Integer) singleFAQWindowConfig.get(AS3_SINGLE_FAQ_WINDOW_FAQ_ID);
                window = new SingleFAQWindow(helpshift, faqId);
                break;
            case AS3_FAQ_SECTION_WINDOW_TYPE:
                Map<String, Object> faqSectionWindowConfig = (Map<String, Object>) customData.get(AS3_FAQ_SECTION_WINDOW_CONFIG_KEY);
                // Sections follow the same pattern, with customData.faqSectionWindow.sectionId
                // supplying the id.
                int sectionId = (Integer) faqSectionWindowConfig.get(AS3_FAQ_SECTION_WINDOW_SECTION_ID);
                window = new FAQSectionWindow(helpshift, sectionId);
                break;
            default:
                window = new FAQWindow(helpshift);
        }

        return window;
    }

    private static ConversationWindow.DisplayBehaviour remapAS3ContactUsBehaviour(int behaviour) {
        // Unknown codes such as 5 fall through to ALWAYS, the same result as code 0.
        switch (behaviour) {
            case AS3_CONTACT_US_BEHAVIOUR_AFTER_VIEWING_FAQS:
                return ConversationWindow.DisplayBehaviour.AFTER_VIEWING_FAQS;
            case AS3_CONTACT_US_BEHAVIOUR_AFTER_UNHELPFUL_ANSWER:
                return ConversationWindow.DisplayBehaviour.AFTER_MARKING_ANSWER_UNHELPFUL;
            case AS3_CONTACT_US_BEHAVIOUR_ALWAYS:
            default:
                return ConversationWindow.DisplayBehaviour.ALWAYS;
        }
    }

    private static void attachTagsToConversationWindow(ConversationWindow window, List<String> tags) {
        for (String tag : tags) {
            window.addTag(tag);
        }
    }

    private static void attachMetadataToConversationWindow(ConversationWindow window, Map<String, Object> metadata) {
        for (Map.Entry<String, Object> metadataEntry : metadata.entrySet()) {
            // Each metadata value is cast to String, so a non-string value such as a number throws
            // ClassCastException.
            window.addMetadata(metadataEntry.getKey(), (String) metadataEntry.getValue());
        }
    }

    private static void attachCustomIssueFieldsToConversationWindow(ConversationWindow window, Map<String, Object> customIssueFields) {
        for (Map.Entry<String, Object> customIssueFieldEntry : customIssueFields.entrySet()) {
            String customIssueFieldId = customIssueFieldEntry.getKey();
            Map<String, Object> customIssueFieldWithTypeAndValue = (Map<String, Object>) customIssueFieldEntry.getValue();
            String customIssueFieldType = (String) customIssueFieldWithTypeAndValue.get("type");
            String customIssueFieldValue = (String) customIssueFieldWithTypeAndValue.get("value");
            // Each entry maps a field id to a map of type and value, both read as strings. For
            // example, key "level" with {type: "number", value: "7"} becomes
            // CustomIssueField("number", "level", "7"), because the constructor takes type before
            // id.
            CustomIssueField customIssueField = new CustomIssueField(customIssueFieldType, customIssueFieldId, customIssueFieldValue);

            window.addCustomIssueField(customIssueField);
        }
    }
}
