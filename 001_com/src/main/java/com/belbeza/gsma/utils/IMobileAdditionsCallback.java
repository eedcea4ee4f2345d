/*
 * Callbacks the additions layer calls for share results, dialog responses and permission outcomes.
 * The dialog method is redeclared from IPopupCallback.
 */
package com.belbeza.gsma.utils;

import com.belbeza.gs.plugin.core.popup.IPopupCallback;
import com.belbeza.gs.plugin.core.popup.PopupActivity;

import java.util.Map;

public interface IMobileAdditionsCallback extends IPopupCallback {
    void shareCallback(String activity, String label);

    @Override
    void dialogCallback(PopupActivity.PopupResponse response);

    void requestPermissionCallback(Map<String, Boolean> results);
}
