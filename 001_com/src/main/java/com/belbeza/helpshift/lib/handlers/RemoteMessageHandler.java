/*
 * Takes a Firebase push for Helpshift only when its data holds origin "helpshift". Such a message
 * is passed to Core.handlePush and the method returns true. Any other message returns false and is
 * left unhandled here.
 */
package com.belbeza.helpshift.lib.handlers;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.helpshift.Core;
import com.belbeza.notifications.firebase.JCFirebaseRemoteMessagesHandler;
import com.mivofen.ane.Extension;

import java.util.Map;

public class RemoteMessageHandler implements JCFirebaseRemoteMessagesHandler {
  public boolean processRemoteMessage(Context context, RemoteMessage message) {

    Map<String, String> pushData = message.getData();

    Extension.debug("On Helpshift's remote message handler");

    String origin = pushData.get("origin");
    // A message without an origin key gives null, which this check treats as not Helpshift's.
    if (origin != null && origin.equals("helpshift")) {
      Extension.debug("Processing Helpshift's remote message");
      Core.handlePush(context, pushData);
      return true;
    }

    return false;
  }
}
