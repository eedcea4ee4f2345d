/*
 * Callback interface through which Helpshift forwards session, conversation and user-reply events
 * to the host.
 */
package com.belbeza.helpshift.lib;

public interface EventsDelegate {

	void onConversationStarted();

	void onConversationFinished();

	void onSessionStarted();

	void onSessionFinished();

	void onUserRepliedToConversationWithMessage(String message);

}
