/*
 * Receives the unread count once, with a flag telling whether it came from cache.
 */
package com.belbeza.helpshift.lib;

public interface UnreadMessagesHandler {
    void onResponse(boolean fromCache, int unreadMessages);
}
