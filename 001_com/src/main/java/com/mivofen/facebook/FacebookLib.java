/*
 * Sends AS3 dialog requests to FacebookGraphActivity and routes each result back to the callback
 * that asked for it. dialog stores the AS3 callback under a fresh random hash and puts that hash
 * in the intent. The activity later finds this context through getCurrentInstance and calls
 * webDialogComplete with the same hash. That call removes the callback and invokes it once. The
 * callbacks map is the only state the two calls share.
 */
package com.mivofen.facebook;

import android.content.Intent;
import android.os.Bundle;

import com.mivofen.ane.Closure;
import com.mivofen.ane.Context;
import com.mivofen.ane.Extension;
import com.mivofen.ane.ResourcesRemapper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The Facebook AIR context: dialog starts FacebookGraphActivity with the method, its params and a
 * callback hash, and the activity hands the result back through webDialogComplete. The callback
 * gets the dialog's values, or {error: {code, message}} (code 0 an error, 1 a cancel).
 */
public class FacebookLib extends Context {
    /**
     * Set on each construction, so it points at the most recently created context.
     */
    private static FacebookLib currentInstance;
    /**
     * Holds pending AS3 callbacks by hash. An entry leaves only when a result for its hash
     * arrives.
     */
    private final Map<String, Closure> callbacks = new HashMap<String, Closure>();

    public static class CustomFBDialogException extends Exception {
        private final int code;

        public CustomFBDialogException(String message, int code) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public FacebookLib() {
        // Makes dialog callable from AS3 by name.
        registerFunction("dialog");
        currentInstance = this;
    }

    public static FacebookLib getCurrentInstance() {
        return currentInstance;
    }

    public void dialog(String method, Bundle params, Closure callback) {
        // A random UUID keeps the callbacks of overlapping dialogs apart. The hash is sent even
        // without a callback, and webDialogComplete then only logs a warning.
        String hash = UUID.randomUUID().toString();
        if (callback != null) {
            callbacks.put(hash, callback);
        }
        Intent intent = new Intent(getActivity(), FacebookGraphActivity.class);
        intent.putExtra("method", method);
        // A null params becomes an empty Bundle, so the activity always finds the extra.
        intent.putExtra("params", params != null ? params : new Bundle());
        intent.putExtra("callback_hash", hash);
        getActivity().startActivity(intent);
    }

    public void webDialogComplete(String callbackHash, Bundle values, CustomFBDialogException exception) {
        // Because the entry is removed here, each callback fires at most once. A second result for
        // the same hash, or an unknown hash, only gets a warning.
        Closure callback = callbacks.remove(callbackHash);
        if (callback == null) {
            Extension.warn("No callback for dialog %s", callbackHash);
            return;
        }
        if (exception == null) {
            callback.asyncInvoke(values);
            return;
        }
        // The error map goes to the same callback as success values, so AS3 tells the two apart by
        // the presence of the error key.
        Map<String, Object> error = new HashMap<String, Object>();
        error.put("code", exception.getCode());
        error.put("message", exception.getMessage());
        Map<String, Object> response = new HashMap<String, Object>();
        response.put("error", error);
        callback.asyncInvoke(response);
    }

    @Override
    protected ResourcesRemapper getResourcesRemapper() {
        // Returns a new remapper each time it is asked.
        return new FBResourcesRemapper();
    }
}
