// Stand-in for the TapResearch SDK's placement (an outside survey service that can't be had here):
// no survey can be had, so the wall opens and is dismissed at once, with no reward.
package com.tapr.sdk;

public class TRPlacement {
    private final String placementIdentifier;
    private final boolean isSurveyWallAvailable;

    TRPlacement(String placementIdentifier, boolean isSurveyWallAvailable) {
        this.placementIdentifier = placementIdentifier;
        this.isSurveyWallAvailable = isSurveyWallAvailable;
    }

    public String getPlacementIdentifier() {
        return placementIdentifier;
    }

    public void showSurveyWall(SurveyListener listener) {
        listener.onSurveyWallOpened();
        listener.onSurveyWallDismissed();
    }
}
