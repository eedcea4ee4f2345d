package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

/**
 * Told the answer to a report that EventSender posted, or that it could not be sent.
 */
public interface ResponseListener {
    void onResponse(TrackingEvent event) throws UnsupportedEncodingException;

    void onFailure(TrackingEvent event, String message);
}
