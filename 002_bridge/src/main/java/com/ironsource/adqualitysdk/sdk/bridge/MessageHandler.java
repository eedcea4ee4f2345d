/*
 * Runs on the given Looper's thread: a message whose what is 1 triggers
 * ConfigManager.processMessage for the owning ConfigManager, and any other code falls through to
 * the default Handler handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    private ConfigManager owner;

    MessageHandler(ConfigManager owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                ConfigManager.processMessage(this.owner);
                return;
            }
        }
        super.handleMessage(message);
    }
}
