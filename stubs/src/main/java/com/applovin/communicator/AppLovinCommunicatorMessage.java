// Stand-in for the AppLovin SDK's communicator message: a plain type, as the SDK only receives it.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
