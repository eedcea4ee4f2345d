/*
 * Collects the options for one conversation (tags, metadata, custom issue fields, prefill text and
 * when contact-us appears) and opens the conversation screen with them. Window.show calls
 * innerShow, which builds an ApiConfig from the shared SDKConfig and lets editConfigBuilder write
 * these options over it. FAQWindow can call the same editConfigBuilder to carry these options into
 * FAQ screens.
 */
package com.belbeza.helpshift.lib.windows;

import com.helpshift.support.ApiConfig;
import com.helpshift.support.Metadata;
import com.helpshift.support.Support;
import com.belbeza.helpshift.lib.Helpshift;
import com.belbeza.helpshift.lib.conversation.customissuefields.CustomIssueField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationWindow extends Window {
  /**
   * Each constant holds the SDK's matching EnableContactUs integer, which is handed to the builder
   * unchanged.
   */
  public enum DisplayBehaviour {
    ALWAYS(Support.EnableContactUs.ALWAYS),
    AFTER_VIEWING_FAQS(Support.EnableContactUs.AFTER_VIEWING_FAQS),
    AFTER_MARKING_ANSWER_UNHELPFUL(Support.EnableContactUs.AFTER_MARKING_ANSWER_UNHELPFUL);

    private final int value;
    DisplayBehaviour(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /**
   * addTag keeps this list free of duplicates, so the single removal in removeTag clears a tag
   * completely.
   */
  private List<String> tags;
  private Map<String, Object> metadata;
  /**
   * Keyed by each field's key, so adding a field whose key already exists replaces the earlier
   * field.
   */
  private Map<String, CustomIssueField> customIssueFields;
  private String prefillText;
  private DisplayBehaviour displayBehaviour;

  public ConversationWindow(Helpshift helpshift) {
    this.helpshift = helpshift;
    this.tags = new ArrayList<>();
    this.metadata = new HashMap<>();
    this.customIssueFields = new HashMap<>();
    // Defaults are no prefill text and contact-us always shown.
    this.prefillText = "";
    this.displayBehaviour = DisplayBehaviour.ALWAYS;
  }

  public void addTag(String tag) {
    if (!this.tags.contains(tag))
      this.tags.add(tag);
  }

  public void removeTag(String tag) {
    this.tags.remove(tag);
  }

  public void addMetadata(String key, String value) {
    this.metadata.put(key, value);
  }

  public void removeMetadata(String key) {
    this.metadata.remove(key);
  }

  public void addCustomIssueField(CustomIssueField customIssueField) {
    this.customIssueFields.put(customIssueField.getKey(), customIssueField);
  }

  public void removeCustomIssueField(String key) {
    this.customIssueFields.remove(key);
  }

  public void setDisplayBehaviour(DisplayBehaviour displayBehaviour) {
    this.displayBehaviour = displayBehaviour;
  }

  public void setPrefillText(String prefillText) {
    this.prefillText = prefillText;
  }

  @Override
  protected void innerShow() {
    Support.showConversation(this.helpshift.getActivity(), this.generateAPIConfig(this.helpshift.getSDKConfig()));
  }

  @Override
  protected void editConfigBuilder(ApiConfig.Builder builder) {
    // When FAQWindow calls this, it overrides FAQWindow's NEVER setting with this window's
    // behaviour.
    builder.setEnableContactUs(this.displayBehaviour.getValue());
    // Tags are copied into an array on every build, so later changes to the list do not affect
    // configs already built.
    builder.setCustomMetadata(new Metadata(this.metadata, this.tags.toArray(new String[0])));
    builder.setCustomIssueFields(this.generateCustomIssueFields());
    builder.setConversationPrefillText(this.prefillText);
  }

  private Map<String, String[]> generateCustomIssueFields() {
    Map<String, String[]> fields = new HashMap<>();
    for (Map.Entry<String, CustomIssueField> entry : this.customIssueFields.entrySet()) {
      CustomIssueField field = entry.getValue();
      // Each field becomes key to a pair of type then value; a field with key "k", type "t" and
      // value "v" yields "k" → {"t", "v"}.
      fields.put(field.getKey(), new String[] {field.getType(), field.getValue()});
    }

    return fields;
  }
}
