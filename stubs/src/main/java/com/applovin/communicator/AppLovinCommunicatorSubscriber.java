// Stand-in for the AppLovin SDK's communicator subscriber interface: only the members the SDK's
// CommunicatorSubscriber implements. The ad network's SDK is not rebuilt.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);

    String getCommunicatorId();
}
