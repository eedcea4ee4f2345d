/*
 * Wraps the SDK's in-app purchase library: readiness, the catalog, the player's purchases, buying
 * a product and consuming a purchase. Each method calls the library with the stored Activity and
 * an anonymous DaemonRequest.Callback that answers the caller's Closure. An error response becomes
 * {"error": {code, message, type}}; otherwise the relevant JSON payload is forwarded. Methods that
 * take an argument build a JSON object first. A JSONException there is warned through Extension
 * and sent to the Closure as {"error": message}, a flat string rather than the nested map used for
 * Graph errors.
 */
package com.mivofen.facebook.gamingservices.cloudgames.iap;

import android.app.Activity;

import com.facebook.FacebookRequestError;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.gamingservices.cloudgaming.InAppPurchaseLibrary;
import com.mivofen.ane.Closure;
import com.mivofen.ane.Extension;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchases{
    private Activity activity;

    public InAppPurchases(Activity activity){
        this.activity = activity;
    }

    /**
     * Sends null parameters. Success gives an empty map instead of the response body, and a reply
     * with no error and no JSON object answers nothing.
     */
    public void onReady(Closure callback){
        InAppPurchaseLibrary.onReady(activity, null, new DaemonRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse result) {
                if(result.getError() != null){
                    reportFacebookError(result.getError(),callback);
                }else if(result.getJSONObject() != null){
                    Map<String,Object> response = new HashMap<String,Object>();
                    callback.asyncInvoke(response);
                }
            }
        });
    }

    /**
     * The catalog arrives as a JSON array and is forwarded unchanged; a reply carrying only a JSON
     * object is not forwarded.
     */
    public void getCatalog(Closure callback){
        InAppPurchaseLibrary.getCatalog(activity, null, new DaemonRequest.Callback(){
            @Override
            public void onCompleted(GraphResponse result) {
                if(result.getError() != null){
                    reportFacebookError(result.getError(),callback);
                }else if(result.getJSONArray() != null){
                    callback.asyncInvoke(result.getJSONArray());
                }
            }
        });
    }

    /**
     * Handled like getCatalog: the purchases array is forwarded unchanged, and only the array form
     * counts as success.
     */
    public void getPurchases(Closure callback){
        InAppPurchaseLibrary.getPurchases(activity, null, new DaemonRequest.Callback(){
            @Override
            public void onCompleted(GraphResponse result) {
                if(result.getError() != null){
                    reportFacebookError(result.getError(),callback);
                }else if(result.getJSONArray() != null){
                    callback.asyncInvoke(result.getJSONArray());
                }
            }
        });
    }

    /**
     * The product ID goes under "productID"; on success the purchase's JSON object is forwarded
     * unchanged.
     */
    public void purchase(String productId,Closure callback){
        try{
            JSONObject productDetails = new JSONObject().put("productID", productId);
            InAppPurchaseLibrary.purchase(activity, productDetails, new DaemonRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse result) {
                    if(result.getError() != null){
                        reportFacebookError(result.getError(), callback);
                    }else if(result.getJSONObject() != null){
                        callback.asyncInvoke(result.getJSONObject());
                    }
                }
            });
        }catch(JSONException je){
            reportJSONException(je,callback);
        }
    }

    /**
     * The token goes under "purchaseToken"; a successful reply's JSON object is forwarded
     * unchanged.
     */
    public void consumePurchase(String purchaseToken,Closure callback){
        try{
            JSONObject tokenDetails = new JSONObject().put("purchaseToken", purchaseToken);
            InAppPurchaseLibrary.consumePurchase(activity, tokenDetails, new DaemonRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse result) {
                    if(result.getError() != null){
                        reportFacebookError(result.getError(), callback);
                    }else if(result.getJSONObject() != null){
                        callback.asyncInvoke(result.getJSONObject());
                    }
                }
            });
        }catch(JSONException je){
            reportJSONException(je,callback);
        }
    }


    /**
     * Reached only when building parameters fails, before any request goes out. The Closure gets
     * the exception message as a plain string, e.g. {"error": "<message>"}, and the same message
     * is warned with the exception attached.
     */
    private void reportJSONException(JSONException je,Closure callback){
        String errorMessage = je.getLocalizedMessage();
        Extension.warn(errorMessage,je);
        Map<String,Object> errorResponse = new HashMap<String,Object>();
        errorResponse.put("error",errorMessage);
        callback.asyncInvoke(errorResponse);
    }

    /**
     * Builds the same nested error map as the ads and notification paths, then invokes the Closure
     * with it once.
     */
    private void reportFacebookError(FacebookRequestError error,Closure closure){
        Map<String,Object> errorDict = new HashMap<String,Object>();
        errorDict.put("code", error.getErrorCode());
        errorDict.put("message", error.getErrorMessage());
        errorDict.put("type", error.getErrorType());

        Map<String,Object> errorResponse = new HashMap<String,Object>();
        errorResponse.put("error", errorDict);

        closure.asyncInvoke(errorResponse);
    }
}
