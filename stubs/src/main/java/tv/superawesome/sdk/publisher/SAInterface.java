package tv.superawesome.sdk.publisher;

/**
 * Stand-in for the SuperAwesome SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface SAInterface {
}
