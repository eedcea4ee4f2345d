package com.mivofen.facebook.gamingservices.dialogs;

/**
 * A gaming services dialog that GamingServices can show by name.
 */
public interface IDialog {
    void show();
}
