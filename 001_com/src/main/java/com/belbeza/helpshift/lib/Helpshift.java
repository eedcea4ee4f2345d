/*
 * Wraps the Helpshift support SDK behind a single instance. The static logger must be set through
 * createLogger before initSDK runs. initSDK stores the activity, creates a default SDKConfig,
 * registers this object as the SDK delegate and sets the initialized flag. The login, logout,
 * breadcrumb, log, conversation, unread-count and device-token operations check that flag, and
 * when it is false they only log a warning. SDK session, conversation and reply callbacks are
 * passed on to an optional EventsDelegate, and unread counts come back asynchronously through a
 * one-shot Handler subclass.
 */
package com.belbeza.helpshift.lib;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.helpshift.Core;
import com.helpshift.HelpshiftUser;
import com.helpshift.delegate.AuthenticationFailureReason;
import com.helpshift.support.Log;
import com.helpshift.support.Support;
import com.helpshift.support.util.HtmlUtil;
import com.belbeza.helpshift.lib.configs.SDKConfig;
import com.belbeza.helpshift.lib.tools.Tools;
import com.belbeza.helpshift.lib.users.User;

import java.io.File;

public class Helpshift implements Support.Delegate {
    /**
     * Static, so every instance and Window.show share the logger set by createLogger.
     */
    private static NativeLogger logger;

    private Activity activity;
    private EventsDelegate delegate;
    private SDKConfig sdkConfig;

    /**
     * Assigned true only in initSDK and never reset, so later initSDK calls only log.
     */
    private boolean initialized;

    public Helpshift() {
        this.initialized = false;
    }

    public boolean initialized() {
        return this.initialized;
    }

    /**
     * Must run before initSDK; every entry from this logger is tagged with the source "Helpshift".
     */
    public static void createLogger(NativeLoggerHandler handler) {
        NativeLogger logger = new NativeLogger(handler);
        logger.setSource("Helpshift");

        Helpshift.logger = logger;
    }

    public static NativeLogger getLogger() {
        return Helpshift.logger;
    }

    public void setDelegate(EventsDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The first activity passed in is kept, because a repeat call only logs and changes nothing.
     */
    public void initSDK(Activity activity) {
        if (!Tools.isAvailable()) {
            Helpshift.logger.warn("Helpshift is not available", null);
        } else {
            if (this.initialized)
                Helpshift.logger.debug("Helpshift already initialized");
            else {
                if (Helpshift.logger == null) {
                    // This check is reached only on a first initialization while Tools reports the
                    // SDK as available.
                    throw new RuntimeException("Logger is missing. Please assign a logger through createLogger() method before initialization");
                }
                this.activity = activity;
                this.sdkConfig = new SDKConfig();
                // Registering here routes the SDK callbacks below to the EventsDelegate set
                // through setDelegate.
                Support.setDelegate(this);
                this.initialized = true;
            }
        }
    }

    public void login(User user) {
        if (this.initialized) {
            Core.clearAnonymousUser();
            // Any anonymous user is cleared first, then the identity built by the User object is
            // logged in.
            Core.login(user.generateHelpshiftUser());
            Helpshift.logger.debug(String.format("User logged in: [%s]", user));
        }
        else {
            this.logNotInitialized("Trying to login");
        }
    }

    public void logout() {
        if (this.initialized) {
            // Breadcrumbs are cleared before Core.logout, so breadcrumbs left during this session
            // are not kept for whoever logs in next.
            Support.clearBreadCrumbs();
            Core.logout();
            Helpshift.logger.debug("User logged out");
        }
        else {
            this.logNotInitialized("Trying to logout");
        }
    }

    public void leaveBreadcrumb(String breadcrumb) {
        if (this.initialized) {
            Helpshift.logger.debug("Leave breadcrumb: " + breadcrumb);
            Support.leaveBreadCrumb(breadcrumb);
        } else
            this.logNotInitialized("Trying to leave breadcrumb");
    }

    public void clearBreadcrumbs() {
        if (this.initialized) {
            Helpshift.logger.debug("Clear breadcrumbs");
            Support.clearBreadCrumbs();
        } else
            this.logNotInitialized("Trying to clear breadcrumbs");
    }

    public void addLog(String log) {
        if (this.initialized) {
            Helpshift.logger.debug("Add log: " + log);
            // Writes the text into the SDK's own log under the tag "log", and it is also echoed to
            // the native logger above.
            Log.d("log", log);
        } else
            this.logNotInitialized("Trying to add log");
    }

    public boolean isConversationActive() {
        if (this.initialized)
            return Support.isConversationActive();
        this.logNotInitialized("Trying to check active conversations");
        // Returns false when not initialized, which callers cannot tell apart from having no
        // active conversation.
        return false;
    }

    public void requestUnreadMessages(UnreadMessagesHandler handler) {
        // Both Handlers are built with the no-argument constructor, so this must run on a thread
        // that has a Looper, or Android throws.
        if (this.initialized)
            Support.getNotificationCount(new Helpshift.HelpshiftUnreadMessagesHandler(handler), new Handler());
        else
            this.logNotInitialized("Trying to request unread messages");
    }

    public Activity getActivity() {
        return this.activity;
    }

    public SDKConfig getSDKConfig() {
        if (!this.initialized)
            this.logNotInitialized("Trying to retrieve SDK config");
        // Returns null before initSDK, because sdkConfig is assigned only there; the warning is
        // logged first.
        return this.sdkConfig;
    }

    public void registerDeviceToken(String token) {
        if (this.initialized)
            Core.registerDeviceToken(this.activity, token);
        else
            this.logNotInitialized("Trying to register a device token");
    }

    @Override
    public void sessionBegan() {
        if (this.delegate != null)
            this.delegate.onSessionStarted();
    }

    @Override
    public void sessionEnded() {
        if (this.delegate != null)
            this.delegate.onSessionFinished();
    }

    /**
     * Attachment, authentication, notification and survey callbacks from the SDK are ignored by
     * this class.
     */
    @Override
    public void displayAttachmentFile(Uri downloadedFileUri) {

    }

    @Override
    public void displayAttachmentFile(File downloadedFilePath) {

    }

    @Override
    public void authenticationFailed(HelpshiftUser user, AuthenticationFailureReason reason) {

    }

    @Override
    public void newConversationStarted(String newConversationMessage) {
        if (this.delegate != null)
            this.delegate.onConversationStarted();
    }

    @Override
    public void conversationEnded() {
        if (this.delegate != null)
            this.delegate.onConversationFinished();
    }

    @Override
    public void userRepliedToConversation(String newMessage) {
        if (this.delegate != null) {
            // The reply arrives as HTML and is reduced to plain text before it reaches the
            // delegate.
            String message = HtmlUtil.fromHtml(newMessage).toString();
            this.delegate.onUserRepliedToConversationWithMessage(message);
        }
    }

    @Override
    public void didReceiveNotification(int count) {

    }

    @Override
    public void userCompletedCustomerSatisfactionSurvey(int rating, String feedback) {

    }

    private void logNotInitialized() {
        this.logNotInitialized("");
    }

    private void logNotInitialized(String action) {
        // The action text is added after a fixed prefix, for example "Helpshift is not
        // initialized. Trying to logout", and no exception is attached.
        this.getLogger().warn(String.format("Helpshift is not initialized. %s", action), null);
    }

    /**
     * Adapts the SDK's Message-based reply to UnreadMessagesHandler and answers at most once.
     */
    static class HelpshiftUnreadMessagesHandler extends Handler {
        private UnreadMessagesHandler unreadMessagesHandler;

        public HelpshiftUnreadMessagesHandler(UnreadMessagesHandler handler) {
            this.unreadMessagesHandler = handler;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The reply is expected to be a Bundle with a boolean "cache" and an int "value"; any
            // other object in msg.obj throws ClassCastException.
            Bundle data = (Bundle) msg.obj;
            if (this.unreadMessagesHandler != null) {
                this.unreadMessagesHandler.onResponse(data.getBoolean("cache"), data.getInt("value"));
                // Clearing the reference makes later messages no-ops, so the caller receives at
                // most one response.
                this.unreadMessagesHandler = null;
            }
        }
    }
}
