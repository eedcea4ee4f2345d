package com.inmobi.ads;

/**
 * Stand-in for the InMobi SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class AdContainer {
    private final Object dataModel;

    public AdContainer(Object dataModel) {
        this.dataModel = dataModel;
    }

    public Object getDataModel() {
        return dataModel;
    }

    public static class EventType {
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE, PLACEMENT_TYPE_FULLSCREEN
        }
    }
}
