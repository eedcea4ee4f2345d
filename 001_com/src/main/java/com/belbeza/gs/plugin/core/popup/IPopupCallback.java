package com.belbeza.gs.plugin.core.popup;

/**
 * Receives the button that the user chose in a popup shown by {@link PopupActivity}.
 */
public interface IPopupCallback {
    void dialogCallback(PopupActivity.PopupResponse response);
}
