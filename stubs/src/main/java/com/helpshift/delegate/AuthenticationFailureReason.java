// Stand-in for the Helpshift SDK's authentication failure reasons (outside SDK that can't be had here).
package com.helpshift.delegate;

public enum AuthenticationFailureReason {
    AUTH_TOKEN_NOT_PROVIDED, INVALID_AUTH_TOKEN
}
