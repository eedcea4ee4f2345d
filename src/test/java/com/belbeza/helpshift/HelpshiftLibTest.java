/*
 * Exercises HelpshiftLib through the ActionScriptSide bridge, calling functions by name as the AS3
 * side would. The SDK's effects are read from log messages under the Helpshift tag, and what is
 * sent back to AS3 from as3.lines. One test covers install at app start and a full session, one
 * covers push routing in the Firebase messaging service, and one covers calls made before init or
 * with bad options.
 */
package com.belbeza.helpshift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.adobe.fre.FREObject;
import com.belbeza.notifications.firebase.JCFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mivofen.ane.Extension;

import examples.ActionScriptSide;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpshiftLibTest {
	/**
	 * Converts each element of a JSON array into an FREObject argument. For example, "[{}]"
	 * becomes one empty-object argument.
	 */
	private static FREObject[] args(ActionScriptSide as3, String json) throws Exception {
		final JSONArray array = new JSONArray(json);
		final FREObject[] args = new FREObject[array.length()];
		for (int i = 0; i < args.length; i++) {
			args[i] = as3.fromJson(array.get(i));
		}
		return args;
	}

	private static List<String> sdkLog() {
		final List<String> lines = new ArrayList<String>();
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Helpshift")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void installedAtAppStartThenEachFunctionReachesTheSdk() throws Exception {
		// Install happens outside the test's own calls, so this polls up to 500 times at 10 ms,
		// about 5 s, for the install line before failing.
		for (int i = 0; i < 500 && !sdkLog().contains("install app.helpshift.com app-id logging=true"); i++) {
			Thread.sleep(10);
		}
		// The log is passed as the failure message, so a failing run shows what the SDK did log.
		assertTrue(sdkLog().toString(), sdkLog().contains("install app.helpshift.com app-id logging=true"));

		final ActionScriptSide as3 = ActionScriptSide.start(Extension.class.getName(), HelpshiftLib.class.getName(), null);
		as3.call("initSDK", args(as3, "[{}]"));
		as3.call("loginUser", args(as3, "[{\"id\":\"u1\",\"name\":\"Ann\",\"email\":\"a@b.org\"}]"));
		as3.call("updateSDKConfig", args(as3, "[{\"enableFullPrivacy\":true,\"showConversationInfoScreen\":false}]"));
		as3.call("leaveBreadcrumb", args(as3, "[\"level 3\"]"));
		// contactUsBehaviour 1 here is expected to appear as contactUs=2. The FAQ calls, which
		// pass allowContactUs false and no behaviour, log contactUs=1.
		as3.call("showConversation", args(as3, "[{\"customData\":{\"conversationWindow\":{\"contactUsBehaviour\":1,\"tags\":[\"vip\"],"
				+ "\"metadata\":{\"level\":\"3\"},\"customIssueFields\":{\"k1\":{\"type\":\"t\",\"value\":\"v\"}},\"prefillText\":\"Hi\"}}}]"));
		as3.call("showFAQ", args(as3, "[\"wfaqs\",{\"allowContactUs\":false,\"customData\":{\"faqSectionWindow\":{\"sectionId\":7}}}]"));
		as3.call("showFAQ", args(as3, "[\"wsfaq\",{\"allowContactUs\":false,\"customData\":{\"singleFaqWindow\":{\"faqId\":12}}}]"));
		// Runs between the FAQ calls, so the "level 3" breadcrumb appears on the conversation and
		// both section and single-FAQ views but is gone from the plain FAQ list.
		as3.call("clearBreadcrumbs");
		as3.call("showFAQ", args(as3, "[\"wfaq\",{\"allowContactUs\":false,\"customData\":{}}]"));
		// The Function value names the AS3 function that receives the result, seen as "function
		// unread(0)" and "function active(false)".
		as3.call("requestUnreadMessages", args(as3, "[{\"Function\":\"unread\"}]"));
		as3.call("requestActiveConversationCheck", args(as3, "[{\"Function\":\"active\"}]"));
		as3.call("registerDeviceToken", args(as3, "[\"token-1\"]"));
		as3.call("logoutUser");

		final List<String> log = sdkLog();
		assertTrue(log.toString(), log.contains("login u1"));
		// The privacy and info-screen settings from updateSDKConfig carry into every later show
		// call.
		assertTrue(log.toString(), log.contains("show conversation fullPrivacy=true infoScreen=false contactUs=2 tags=[vip] fields=[k1] prefill=Hi breadcrumbs=[level 3]"));
		assertTrue(log.toString(), log.contains("show faq section 7 fullPrivacy=true infoScreen=false contactUs=1 tags=[] fields={} prefill=null breadcrumbs=[level 3]"));
		assertTrue(log.toString(), log.contains("show faq 12 fullPrivacy=true infoScreen=false contactUs=1 tags=[] fields={} prefill=null breadcrumbs=[level 3]"));
		assertTrue(log.toString(), log.contains("show faqs fullPrivacy=true infoScreen=false contactUs=1 tags=[] fields={} prefill=null breadcrumbs=[]"));
		assertTrue(log.toString(), log.contains("registerDeviceToken token-1"));
		assertTrue(log.toString(), log.contains("logout"));
		assertTrue(as3.lines.toString(), as3.lines.contains("AS3 onHelpshiftEventReceived({type=\"com.belbeza.helpshift.evt.ss\"})"));
		assertTrue(as3.lines.toString(), as3.lines.contains("AS3 function unread(0)"));
		assertTrue(as3.lines.toString(), as3.lines.contains("AS3 function active(false)"));
		assertEquals("{result=true}", as3.call("isAvailable").toString());
	}

	@Test
	public void aPushFromHelpshiftGoesToItsHandlerAndNoOther() {
		final JCFirebaseMessagingService service = Robolectric.buildService(JCFirebaseMessagingService.class).create().get();
		final Bundle push = new Bundle();
		push.putString("origin", "helpshift");
		// The same Bundle is reused with origin changed, so only the helpshift-origin push may
		// reach handlePush.
		service.onMessageReceived(new RemoteMessage(push));
		push.putString("origin", "game");
		service.onMessageReceived(new RemoteMessage(push));
		assertTrue(sdkLog().toString(), sdkLog().contains("handlePush {origin=helpshift}"));
		assertFalse(sdkLog().toString(), sdkLog().contains("handlePush {origin=game}"));
	}

	@Test
	public void callsBeforeInitAndBadConfigsComeBackAsErrors() throws Exception {
		final ActionScriptSide as3 = ActionScriptSide.start(Extension.class.getName(), HelpshiftLib.class.getName(), null);
		// Before initSDK, calls return a map that starts with error= instead of throwing.
		assertTrue(as3.call("addLog", args(as3, "[\"early\"]")).toString().startsWith("{error="));
		as3.call("initSDK", args(as3, "[{}]"));
		// This showFAQ lacks allowContactUs, and it is expected to come back as an error.
		assertTrue(as3.call("showFAQ", args(as3, "[\"wfaq\",{\"customData\":{}}]")).toString().startsWith("{error="));
		// A config with only enableFullPrivacy is refused, while the full config in the first test
		// is accepted.
		assertTrue(as3.call("updateSDKConfig", args(as3, "[{\"enableFullPrivacy\":true}]")).toString().startsWith("{error="));
		// The errors are also sent to AS3 through onLogReceived with severity 3.
		assertTrue(as3.lines.toString(), as3.lines.stream().anyMatch(l -> l.startsWith("AS3 onLogReceived({severity=3")));
	}
}
