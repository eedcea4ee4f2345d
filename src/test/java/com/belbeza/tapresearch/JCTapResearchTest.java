/*
 * Drives the TapResearch extension from a simulated AS3 side: it configures the extension, sets up
 * and opens a placement's survey wall, then injects a reward straight into the context and checks
 * the lines that reached AS3. The second test checks that failures come back in the value returned
 * by the call, as a map with an error entry.
 */
package com.belbeza.tapresearch;

import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREObject;
import com.mivofen.ane.Extension;
import com.tapr.sdk.TRReward;

import examples.ActionScriptSide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JCTapResearchTest {
	private static FREObject s(String value) {
		return ActionScriptSide.string(value);
	}

	@Test
	public void placementAndRewardEventsReachAs3() throws Exception {
		final ActionScriptSide as3 = ActionScriptSide.start(Extension.class.getName(), JCTapResearch.class.getName(), null);
		as3.call("configure", s("token"));
		as3.call("setUniqueUserIdentifier", s("user-1"));
		as3.call("setNavigationBarText", s("Surveys"));
		as3.call("setNavigationBarColor", s("#112233"));
		as3.call("setNavigationBarTextColor", s("#FFFFFF"));
		as3.call("initPlacement", s("main"));
		as3.call("showSurveyWall", s("main"));
		((JCTapResearch) as3.context).onDidReceiveReward(new TRReward("main", 5));
		// Lets queued events reach the recorded lines before the assertions.
		as3.idle();

		// The placement JSON carried by every placement event, with the wall reported as not
		// available.
		final String placement = "{\"placementIdentifier\":\"main\",\"isSurveyWallAvailable\":false}";
		for (final String event : new String[] { "onPlacementReady", "onSurveyWallOpened", "onSurveyWallDismissed" }) {
			assertTrue(as3.lines.toString(), as3.lines.contains("AS3 onPlacementEventReceived(\"" + placement + "\", \"" + event + "\")"));
		}
		assertTrue(as3.lines.toString(), as3.lines.contains("AS3 onRewardReceived(\"{\"placementIdentifier\":\"main\",\"rewardAmount\":5}\")"));
	}

	@Test
	public void aWallNotReadyAndABadColourAreErrors() throws Exception {
		final ActionScriptSide as3 = ActionScriptSide.start(Extension.class.getName(), JCTapResearch.class.getName(), null);
		as3.call("configure", s("token"));
		// Without initPlacement for that name, the call returns a map whose text starts with
		// "{error=".
		assertTrue(as3.call("showSurveyWall", s("never-initialised")).toString().startsWith("{error="));
		assertTrue(as3.call("setNavigationBarColor", s("blueish")).toString().startsWith("{error="));
	}
}
