/*
 * Bridges the TapResearch survey SDK to the ActionScript side. The constructor registers seven
 * method names the host can call, and each of those methods forwards to the TapResearch singleton.
 * configure must come first, because it sets this object as the reward listener and creates the
 * placement map. initPlacement stores a placement once the SDK reports it ready, and
 * showSurveyWall finds it by name, so a wall can only be shown after that callback. Placement
 * readiness, wall opening and wall dismissal go back as JSON through one handler, each tagged with
 * an event name; rewards go through a separate handler.
 */
package com.belbeza.tapresearch;

import android.graphics.Color;

import com.mivofen.ane.Context;
import com.mivofen.ane.ContextVersion;
import com.tapr.helpers.JsonHelper;
import com.tapr.sdk.PlacementListener;
import com.tapr.sdk.RewardListener;
import com.tapr.sdk.SurveyListener;
import com.tapr.sdk.TRPlacement;
import com.tapr.sdk.TRReward;
import com.tapr.sdk.TapResearch;

import java.util.HashMap;
import java.util.Map;

public class JCTapResearch extends Context implements RewardListener {

	private static final String PLACEMENT_EVENT_ON_READY = "onPlacementReady";
	private static final String PLACEMENT_EVENT_SURVEY_OPENED = "onSurveyWallOpened";
	private static final String PLACEMENT_EVENT_SURVEY_DISMISSED = "onSurveyWallDismissed";
	private static final String AS3_HANDLER_PLACEMENT_EVENT_RECEIVED = "onPlacementEventReceived";
	private static final String AS3_HANDLER_REWARD_RECEIVED = "onRewardReceived";

    /**
     * Created only in configure, so a ready callback arriving before configure fails with
     * NullPointerException.
     */
    private Map<String, TRPlacement> placements;

	@Override
	protected void initContext() {
	}

	public JCTapResearch() {
		super(ContextVersion.V2);
		generateResponseObject = true;
		registerFunction("configure");
		registerFunction("setUniqueUserIdentifier");
		registerFunction("initPlacement");
		registerFunction("showSurveyWall");
		registerFunction("setNavigationBarText");
		registerFunction("setNavigationBarColor");
		registerFunction("setNavigationBarTextColor");
	}

	public void configure(String apiToken) {
		TapResearch.configure(apiToken, getActivity());
		TapResearch.getInstance().setRewardListener(this);
		// Calling configure again replaces the map, which drops every placement stored before.
		placements = new HashMap<String, TRPlacement>();
	}

	public void setUniqueUserIdentifier(String userId) {
		TapResearch.getInstance().setUniqueUserIdentifier(userId);
	}
	
	public void initPlacement(String placementName) {
		TapResearch.getInstance().initPlacement(placementName, new PlacementListener() {
			@Override
			public void onPlacementReady(TRPlacement trPlacement) {
				// Stored under the placement's identifier, so showSurveyWall must be given that
				// same identifier. A second ready callback for the same identifier replaces the
				// earlier entry.
				addPlacement(trPlacement);
				String eventJson = new JsonHelper().toJson(trPlacement).toString();
                asyncFlashCall(null, null, AS3_HANDLER_PLACEMENT_EVENT_RECEIVED, eventJson, PLACEMENT_EVENT_ON_READY);
            }
		});
	}

	public void showSurveyWall(String placementName) {
        // The name must match an identifier stored by an earlier ready callback; otherwise
        // getPlacement returns null.
        final TRPlacement placement = getPlacement(placementName);
        placement.showSurveyWall(new SurveyListener() {
        	@Override
        	public void onSurveyWallOpened() {
        		// The placement is serialised again at each event, so the JSON shows its state at
        		// that moment.
        		String eventJson = new JsonHelper().toJson(placement).toString();
                asyncFlashCall(null, null, AS3_HANDLER_PLACEMENT_EVENT_RECEIVED, eventJson, PLACEMENT_EVENT_SURVEY_OPENED);
        	}

        	@Override
        	public void onSurveyWallDismissed() {
        		String eventJson = new JsonHelper().toJson(placement).toString();
                asyncFlashCall(null, null, AS3_HANDLER_PLACEMENT_EVENT_RECEIVED, eventJson, PLACEMENT_EVENT_SURVEY_DISMISSED);
        	}
        });
	}

	public void setNavigationBarText(String text) {
		TapResearch.getInstance().setActionBarText(text);
	}
	
	public void setNavigationBarColor(String color) {
		// Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or names such as "red"; any other text
		// throws IllegalArgumentException.
		TapResearch.getInstance().setActionBarColor(Color.parseColor(color));
	}
	
	public void setNavigationBarTextColor(String color) {
		TapResearch.getInstance().setActionBarTextColor(Color.parseColor(color));
	}

    public void addPlacement(TRPlacement placement) {
        placements.put(placement.getPlacementIdentifier(), placement);
    }

    public TRPlacement getPlacement(String name) {
        return placements.get(name);
    }

	@Override
	public void onDidReceiveReward(TRReward reward) {
		String rewardJSON = new JsonHelper().toJson(reward).toString();
		asyncFlashCall(null, null, AS3_HANDLER_REWARD_RECEIVED, rewardJSON);
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
