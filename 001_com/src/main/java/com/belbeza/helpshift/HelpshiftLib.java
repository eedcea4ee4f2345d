/*
 * Bridges calls from the AS3 side into a Helpshift wrapper and sends Helpshift events back. The
 * constructor registers each callable name. initSDK must run first, since it creates the single
 * shared helpshift instance and sets this object as its delegate; the other registered methods,
 * apart from isAvailable, use that instance. WindowsBuilder turns window requests into
 * ConversationWindow and FAQWindow objects, and UsersBuilder turns user data into a User. Each
 * delegate callback builds a map with a type key and sends it asynchronously to the AS3 method
 * onHelpshiftEventReceived.
 */
package com.belbeza.helpshift;

import com.belbeza.helpshift.builders.UsersBuilder;
import com.belbeza.helpshift.builders.WindowsBuilder;
import com.belbeza.helpshift.lib.EventsDelegate;
import com.belbeza.helpshift.lib.Helpshift;
import com.belbeza.helpshift.lib.NativeLoggerHandler;
import com.belbeza.helpshift.lib.UnreadMessagesHandler;
import com.belbeza.helpshift.lib.configs.SDKConfig;
import com.belbeza.helpshift.lib.tools.Tools;
import com.belbeza.helpshift.lib.windows.ConversationWindow;
import com.belbeza.helpshift.lib.windows.FAQWindow;
import com.mivofen.ane.Closure;
import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;
import com.mivofen.ane.Extension;

import java.util.HashMap;
import java.util.Map;

public class HelpshiftLib extends Context implements EventsDelegate {
    private static final String AS3_WINDOW_CONFIG_ALLOW_CONTACT_US_KEY = "allowContactUs";
    private static final String AS3_WINDOW_CONFIG_CUSTOM_DATA_KEY = "customData";
    private static final String AS3_EVENTS_REPORT_METHOD = "onHelpshiftEventReceived";
    private static final String HELPSHIFT_EVENT_SESSION_STARTED = "com.belbeza.helpshift.evt.ss";
    private static final String HELPSHIFT_EVENT_SESSION_FINISHED = "com.belbeza.helpshift.evt.sf";
    private static final String HELPSHIFT_EVENT_CONVERSATION_STARTED = "com.belbeza.helpshift.evt.cs";
    private static final String HELPSHIFT_EVENT_CONVERSATION_FINISHED = "com.belbeza.helpshift.evt.cf";
    private static final String HELPSHIFT_EVENT_USER_REPLIED_CONV_WITH_MESSAGE = "com.belbeza.helpshift.evt.urcwm";
    private static final String AS3_SDK_CONFIG_ENABLE_FULL_PRIVACY_KEY = "enableFullPrivacy";
    private static final String AS3_SDK_CONFIG_SHOW_CONVERSATION_INFO_SCREEN_KEY = "showConversationInfoScreen";

    /**
     * Stays null until the first initSDK call and is never cleared in this class, so any method
     * that uses it before then throws NullPointerException.
     */
    private Helpshift helpshift;

    public HelpshiftLib() {
        super(ContextVersion.V2);
        generateResponseObject = true;

        // Methods start here
        registerFunction("initSDK");
        // The names in this list are spelled exactly as the public methods declared below.
        registerFunction("showConversation");
        registerFunction("showFAQ");
        registerFunction("updateSDKConfig");
        registerFunction("requestUnreadMessages");
        registerFunction("requestActiveConversationCheck");
        registerFunction("loginUser");
        registerFunction("logoutUser");

        registerFunction("addLog");
        registerFunction("leaveBreadcrumb");
        registerFunction("clearBreadcrumbs");

        registerFunction("isAvailable");
        registerFunction("registerDeviceToken");
        // Methods end here
    }

    // Methods start here
    public void initSDK(Map<String, Object> SDKConfig) {
        // Repeat calls return at once, so the logger, the instance and the delegate are set up
        // only once.
        if (helpshift != null) return;

        // initialize logger
        initLogger();

        helpshift = new Helpshift();
        helpshift.initSDK(getActivity());
        // The delegate is attached after helpshift.initSDK, making this object's on... methods the
        // receivers of Helpshift events.
        helpshift.setDelegate(this);
    }

    public void showConversation(Map<String, Object> windowConfig) {
        // customData must be present; WindowsBuilder reads its conversationWindow entry to build
        // the window.
        ConversationWindow conversationWindow = generateConversationWindow((Map) windowConfig.get(AS3_WINDOW_CONFIG_CUSTOM_DATA_KEY));
        conversationWindow.show();
    }

    public void showFAQ(String type, Map<String, Object> windowConfig) {
        Map<String, Object> customData = (Map<String, Object>) windowConfig.get(AS3_WINDOW_CONFIG_CUSTOM_DATA_KEY);
        // type selects the window kind: wsfaq builds a SingleFAQWindow, wfaqs builds a
        // FAQSectionWindow, and any other string builds a plain FAQWindow.
        FAQWindow faqWindow = WindowsBuilder.buildFAQWindow(helpshift, type, customData);

        // The cast unboxes, so a missing allowContactUs entry throws NullPointerException rather
        // than counting as false. When it is true, the same customData also builds a
        // ConversationWindow, which is attached before the FAQ window is shown.
        boolean allowContactUs = (Boolean) windowConfig.get(AS3_WINDOW_CONFIG_ALLOW_CONTACT_US_KEY);
        if (allowContactUs) {
            ConversationWindow conversationWindow = generateConversationWindow(customData);
            faqWindow.setConversationWindow(conversationWindow);
        }

        faqWindow.show();
    }

    public void updateSDKConfig(Map<String, Object> sdkConfig) {
        // Changes are applied to the SDKConfig object that helpshift returns, with one setter for
        // each key.
        SDKConfig helpshiftSDKConfig = helpshift.getSDKConfig();
        helpshiftSDKConfig.enableFullPrivacy((Boolean) sdkConfig.get(AS3_SDK_CONFIG_ENABLE_FULL_PRIVACY_KEY));
        helpshiftSDKConfig.setShowConversationInfoScreen((Boolean) sdkConfig.get(AS3_SDK_CONFIG_SHOW_CONVERSATION_INFO_SCREEN_KEY));
    }

    public void requestUnreadMessages(final Closure handler) {
        helpshift.requestUnreadMessages(new UnreadMessagesHandler() {
            @Override public void onResponse(boolean success, int unreadCount) {
                // Only unreadCount is passed on to the AS3 closure.
                handler.asyncInvoke(unreadCount);
            }
        });
    }

    public void requestActiveConversationCheck(Closure callback) {
        // The check itself runs now; only the delivery of its boolean result to the callback goes
        // through asyncInvoke.
        callback.asyncInvoke(helpshift.isConversationActive());
    }

    public void loginUser(Map<String, Object> userInfo) {
        // UsersBuilder reads id, name and email from userInfo into the User that is passed to
        // login.
        helpshift.login(UsersBuilder.buildUser(userInfo));
    }

    public void logoutUser() {
        helpshift.logout();
    }

    public void addLog(String message) {
        helpshift.addLog(message);
    }

    public void leaveBreadcrumb(String message) {
        helpshift.leaveBreadcrumb(message);
    }

    public void clearBreadcrumbs() {
        helpshift.clearBreadcrumbs();
    }

    public boolean isAvailable() {
        return Tools.isAvailable();
    }

    public void registerDeviceToken(String pushToken) {
        helpshift.registerDeviceToken(pushToken);
    }
    // Methods end here

    private void initLogger() {
        // Routes native Helpshift log output to Extension by priority. A priority other than 0, 2
        // or 3 matches no case and is dropped.
        Helpshift.createLogger(new NativeLoggerHandler() {
            @Override
            public void onNativeLog(String tag, int priority, String message, Exception exception) {
                // priority levels: 0 debug, 2 warning, 3 error
                switch (priority) {
                    case 0:
                        Extension.debug(message);
                        break;
                    case 2:
                        Extension.warn(message, exception);
                        break;
                    case 3:
                        Extension.fail(message, exception);
                        break;
                }
            }
        });
    }

    private ConversationWindow generateConversationWindow(Map<String, Object> customData) {
        // Shared by showConversation and showFAQ, so both build conversation windows from
        // customData in the same way.
        return WindowsBuilder.buildConversationWindow(helpshift, customData);
    }

    @Override public void onSessionStarted() {
        Extension.debug("Session Started");

        // Each event gets a new payload map. Its type value is one of the HELPSHIFT_EVENT
        // constants and is sent to the AS3 method named by AS3_EVENTS_REPORT_METHOD.
        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("type", HELPSHIFT_EVENT_SESSION_STARTED);

        asyncFlashCall(null, null, AS3_EVENTS_REPORT_METHOD, payload);
    }

    @Override public void onSessionFinished() {
        Extension.debug("Session Finished");

        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("type", HELPSHIFT_EVENT_SESSION_FINISHED);

        asyncFlashCall(null, null, AS3_EVENTS_REPORT_METHOD, payload);
    }

    @Override public void onConversationStarted() {
        Extension.debug("Conversation Started");

        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("type", HELPSHIFT_EVENT_CONVERSATION_STARTED);

        asyncFlashCall(null, null, AS3_EVENTS_REPORT_METHOD, payload);
    }

    @Override public void onConversationFinished() {
        Extension.debug("Conversation Finished");

        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("type", HELPSHIFT_EVENT_CONVERSATION_FINISHED);

        asyncFlashCall(null, null, AS3_EVENTS_REPORT_METHOD, payload);
    }

    @Override public void onUserRepliedToConversationWithMessage(String message) {
        Extension.debug("User replied to conversation with message %s", message);

        Map<String, Object> payload = new HashMap<String, Object>();
        payload.put("type", HELPSHIFT_EVENT_USER_REPLIED_CONV_WITH_MESSAGE);
        // Only this event adds a second key, message, which carries the reply text.
        payload.put("message", message);

        asyncFlashCall(null, null, AS3_EVENTS_REPORT_METHOD, payload);
    }

    @Override public void dispose() {
        super.dispose();
    }
}
