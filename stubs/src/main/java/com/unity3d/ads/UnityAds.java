package com.unity3d.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class UnityAds {
    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    // The placements the SDK knows, by id; the stand-in is never initialised, so it knows none.
    private static final Map<String, PlacementState> placements = new HashMap<>();
    private static String token;

    /** The stand-in's own version. */
    public static String getVersion() {
        return "0";
    }

    public static String getToken() {
        return token;
    }

    public static Map<String, PlacementState> getPlacements() {
        return Collections.unmodifiableMap(placements);
    }

    public static PlacementState getPlacementState(String placementId) {
        PlacementState state = placements.get(placementId);
        return state == null ? PlacementState.NOT_AVAILABLE : state;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void setListener(IUnityAdsListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public enum PlacementState {
        READY, NOT_AVAILABLE
    }
}
