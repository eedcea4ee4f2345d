// Stand-in for the Helpshift SDK's install failure (outside SDK that can't be had here).
package com.helpshift.exceptions;

public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
