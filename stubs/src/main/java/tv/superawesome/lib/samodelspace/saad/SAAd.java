package tv.superawesome.lib.samodelspace.saad;

/**
 * Stand-in for the SuperAwesome SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class SAAd {
    private final int placementId;

    public SAAd(int placementId) {
        this.placementId = placementId;
    }

    public int getPlacementId() {
        return placementId;
    }
}
