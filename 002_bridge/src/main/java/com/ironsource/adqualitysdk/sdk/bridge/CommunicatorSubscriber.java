/*
 * Implements AppLovinCommunicatorSubscriber so that getCommunicatorId reports the id given to the
 * constructor; onMessageReceived has an empty body, so a delivered message causes no action in
 * this class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    private String communicatorId;
    CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage appLovinCommunicatorMessage) {
    }

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }
}
