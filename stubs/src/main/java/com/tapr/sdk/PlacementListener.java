// Stand-in for the TapResearch SDK (an outside survey service that can't be had here).
package com.tapr.sdk;

public interface PlacementListener {
    void onPlacementReady(TRPlacement placement);
}
