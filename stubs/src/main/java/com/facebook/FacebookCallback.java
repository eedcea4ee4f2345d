// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook;

public interface FacebookCallback<R> {
    void onSuccess(R result);

    void onCancel();

    void onError(FacebookException error);
}
