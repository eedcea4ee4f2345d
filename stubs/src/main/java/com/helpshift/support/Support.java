// Stand-in for the Helpshift SDK's Support API (an outside support service that can't be had here):
// showing a screen logs it and begins a session for the delegate; no conversation is ever held,
// so no message is unread and none is active.
package com.helpshift.support;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.helpshift.HelpshiftUser;
import com.helpshift.delegate.AuthenticationFailureReason;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class Support {
    private static final Support instance = new Support();
    private static Delegate delegate;
    private static final List<String> breadCrumbs = new ArrayList<>();

    public static class EnableContactUs {
        public static final int ALWAYS = 0;
        public static final int NEVER = 1;
        public static final int AFTER_VIEWING_FAQS = 2;
        public static final int AFTER_MARKING_ANSWER_UNHELPFUL = 3;
    }

    public interface Delegate {
        void sessionBegan();
        void sessionEnded();
        void newConversationStarted(String newConversationMessage);
        void conversationEnded();
        void userRepliedToConversation(String newMessage);
        void userCompletedCustomerSatisfactionSurvey(int rating, String feedback);
        void displayAttachmentFile(Uri downloadedFileUri);
        void displayAttachmentFile(File downloadedFilePath);
        void didReceiveNotification(int newMessagesCount);
        void authenticationFailed(HelpshiftUser user, AuthenticationFailureReason reason);
    }

    public static Support getInstance() {
        return instance;
    }

    public static void setDelegate(Delegate d) {
        delegate = d;
    }

    public static void leaveBreadCrumb(String breadCrumb) {
        breadCrumbs.add(breadCrumb);
    }

    public static void clearBreadCrumbs() {
        breadCrumbs.clear();
    }

    public static boolean isConversationActive() {
        return false;
    }

    public static void getNotificationCount(Handler success, Handler failure) {
        Bundle data = new Bundle();
        data.putBoolean("cache", true);
        data.putInt("value", 0);
        // This stub posts a single cached count and never uses the failure handler, unlike
        // Helpshift, which can post a cached count and then a second one fetched from its server.
        success.sendMessage(Message.obtain(success, 0, data));
    }

    public static void showConversation(Activity activity, ApiConfig config) {
        show("conversation", config);
    }

    public static void showFAQs(Activity activity, ApiConfig config) {
        show("faqs", config);
    }

    public static void showFAQSection(Activity activity, String sectionPublishId, ApiConfig config) {
        show("faq section " + sectionPublishId, config);
    }

    public static void showSingleFAQ(Activity activity, String publishId, ApiConfig config) {
        show("faq " + publishId, config);
    }

    private static void show(String screen, ApiConfig config) {
        Log.d("Helpshift", "show " + screen + " " + config + " breadcrumbs=" + breadCrumbs);
        // Nothing in this stub ever calls sessionEnded, while Helpshift reports it to the delegate
        // when the user leaves its screens.
        if (delegate != null) delegate.sessionBegan();
    }
}
