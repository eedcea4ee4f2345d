/*
 * Exposes the SDK's in-app ad library for rewarded videos and interstitials, each with a load call
 * and a show call keyed by a placement ID. Every call puts the ID into a JSON object under
 * "placementID" and passes the stored Activity plus a new InAppAdsCallback wrapping the caller's
 * Closure. The callback turns an error response into {"error": {code, message, type}} and a
 * successful JSON reply into an empty map, so callers learn only success or failure. If building
 * the parameters throws a JSONException, the message is logged at debug level and the Closure is
 * never invoked.
 */
package com.mivofen.facebook.gamingservices.cloudgames.ads;

import android.app.Activity;

import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.gamingservices.cloudgaming.InAppAdLibrary;
import com.mivofen.ane.Closure;
import com.mivofen.ane.Extension;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppAds{
    private Activity activity;

    public InAppAds(Activity activity){
        this.activity = activity;
    }

    /**
     * The four public methods differ only in the InAppAdLibrary method they call.
     */
    public void loadRewardedVideo(String placementId,Closure callback){
        try{
            JSONObject parameters = new JSONObject().put("placementID", placementId);
            InAppAdLibrary.loadRewardedVideo(activity, parameters, new InAppAdsCallback(callback));
        }catch(JSONException je){
            Extension.debug(je.getLocalizedMessage());
        }
    }

    public void showRewardedVideo(String placementId,Closure callback){
        try{
            JSONObject parameters = new JSONObject().put("placementID", placementId);
            InAppAdLibrary.showRewardedVideo(activity, parameters, new InAppAdsCallback(callback));
        }catch(JSONException je){
            Extension.debug(je.getLocalizedMessage());
        }
    }

    public void loadInterstitialAd(String placementId,Closure callback){
        try{
            JSONObject parameters = new JSONObject().put("placementID", placementId);
            InAppAdLibrary.loadInterstitialAd(activity, parameters, new InAppAdsCallback(callback));
        }catch(JSONException je){
            Extension.debug(je.getLocalizedMessage());
        }
    }

    public void showInterstitialAd(String placementId,Closure callback){
        try{
            JSONObject parameters = new JSONObject().put("placementID", placementId);
            InAppAdLibrary.showInterstitialAd(activity, parameters, new InAppAdsCallback(callback));
        }catch(JSONException je){
            Extension.debug(je.getLocalizedMessage());
        }
    }

    /**
     * One instance per request, holding the Closure that the request answers.
     */
    class InAppAdsCallback implements DaemonRequest.Callback{
        private Closure callback;

        public InAppAdsCallback(Closure callback){
            this.callback = callback;
        }

        @Override
        public void onCompleted(GraphResponse result){
            if(result.getError() != null){
                callback.asyncInvoke(generateErrorResponse(result.getError()));
            }else if(result.getJSONObject() != null){
                // The reply body is dropped; only an empty map reaches the caller, as a signal of
                // success.
                Map<String,Object> response = new HashMap<String,Object>();
                callback.asyncInvoke(response);
            }
        }

        /**
         * Builds the same nested error shape that CloudGames builds for notification failures.
         */
        private Map<String,Object> generateErrorResponse(FacebookRequestError error){
            Map<String,Object> errorDict = new HashMap<String,Object>();
            errorDict.put("code", error.getErrorCode());
            errorDict.put("message", error.getErrorMessage());
            errorDict.put("type", error.getErrorType());

            Map<String,Object> errorResponse = new HashMap<String,Object>();
            errorResponse.put("error", errorDict);

            return errorResponse;
        }
    }
}
