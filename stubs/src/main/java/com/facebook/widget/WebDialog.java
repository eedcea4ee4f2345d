// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

/**
 * A web dialog, shown as a plain dialog with the request's parameters. "Send" completes with those
 * parameters, "Cancel" or back with a cancellation; with no open session it fails when shown.
 */
public class WebDialog extends AlertDialog {
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final Session session;
    private final OnCompleteListener listener;
    private boolean completed;

    WebDialog(Context context, String action, Session session, final Bundle params, OnCompleteListener listener) {
        super(context);
        this.session = session;
        this.listener = listener;
        setTitle(action);
        setMessage(String.valueOf(params));
        setButton(BUTTON_POSITIVE, "Send", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Completes with a copy of the request parameters, where the SDK's web dialog
                // returns the values Facebook sends back after the user acts.
                complete(new Bundle(params), null);
            }
        });
        setButton(BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                complete(null, new FacebookOperationCanceledException("User canceled the dialog"));
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                complete(null, new FacebookOperationCanceledException("User canceled the dialog"));
            }
        });
    }

    private void complete(Bundle values, FacebookException error) {
        if (!completed && listener != null) {
            completed = true;
            listener.onComplete(values, error);
        }
    }

    @Override
    public void show() {
        // The closed-session check waits until show and reports to the listener, where the SDK's
        // builder throws FacebookException as soon as it is given a session that is not open.
        if (session == null || !session.isOpened()) {
            complete(null, new FacebookException("Attempted to use a session that was not open"));
            return;
        }
        super.show();
    }

    public static class Builder {
        private final Context context;
        private final String action;
        private final Session session;
        private final Bundle params;
        private OnCompleteListener listener;

        Builder(Context context, String action, Session session, Bundle params) {
            this.context = context;
            this.action = action;
            this.session = session;
            this.params = (params != null) ? params : new Bundle();
        }

        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, action, session, params, listener);
        }
    }

    public static class FeedDialogBuilder extends Builder {
        public FeedDialogBuilder(Context context, Session session, Bundle params) {
            super(context, "feed", session, params);
        }
    }

    public static class RequestsDialogBuilder extends Builder {
        public RequestsDialogBuilder(Context context, Session session, Bundle params) {
            super(context, "apprequests", session, params);
        }
    }
}
