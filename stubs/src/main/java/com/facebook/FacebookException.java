// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
