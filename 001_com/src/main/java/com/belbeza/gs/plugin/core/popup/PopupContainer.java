package com.belbeza.gs.plugin.core.popup;

import java.io.Serializable;

/**
 * Title, message and up to three button texts of a popup. Travels to {@link PopupActivity} in its Intent.
 */
public class PopupContainer implements Serializable {
    public final String title;
    public final String message;
    public final String[] buttons;

    public PopupContainer(String title, String message, String btn1Text, String btn2Text, String btn3Text) {
        this.title = title;
        this.message = message;
        this.buttons = new String[]{btn1Text, btn2Text, btn3Text};
    }
}
