/*
 * Sets up cloud games. init registers the Activity with CloudGameLoginHandler and, only if that
 * succeeds, marks the module initialized and creates the InAppAds and InAppPurchases helpers.
 * Before a successful init, getInAppAds and getInAppPurchases return null and
 * getOpeningNotificationPayload logs and returns null, so callers check initialized() first.
 * Scheduling a local notification builds a LocalNotification from a map and answers through a
 * Closure with either an empty map or an error map.
 */
package com.mivofen.facebook.gamingservices.cloudgames;

import android.app.Activity;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.gamingservices.GamingPayload;
import com.facebook.gamingservices.cloudgaming.CloudGameLoginHandler;
import com.mivofen.ane.Closure;
import com.mivofen.ane.Extension;
import com.mivofen.facebook.gamingservices.cloudgames.ads.InAppAds;
import com.mivofen.facebook.gamingservices.cloudgames.iap.InAppPurchases;
import com.mivofen.facebook.gamingservices.cloudgames.notifications.ILocalNotificationScheduleCallback;
import com.mivofen.facebook.gamingservices.cloudgames.notifications.LocalNotification;

import java.util.HashMap;
import java.util.Map;

public class CloudGames{
    private Activity activity;
    /**
     * Becomes true only inside init, after the login handler accepts the Activity; nothing resets
     * it.
     */
    private boolean initialized;

    private InAppAds inAppAds;
    private InAppPurchases inAppPurchases;

    public CloudGames(Activity activity){
        this.activity = activity;
        this.initialized = false;
    }

    public boolean initialized(){
        return initialized;
    }

    /**
     * The flag is set right after the login handler's init and before the helpers are built. A
     * FacebookException skips all three steps and goes to Extension.fail with its localized
     * message.
     */
    public void init(){
        try{
            CloudGameLoginHandler.init(activity);
            initialized = true;
            inAppAds = new InAppAds(activity);
            inAppPurchases = new InAppPurchases(activity);
        }catch(FacebookException fe){
            Extension.fail(fe.getLocalizedMessage(),fe);
        }
    }

    public String getOpeningNotificationPayload(){
        if(!initialized){
            Extension.debug("Trying to get the opening notification payload without initializing cloud games module");
            return null;
        }
        return GamingPayload.getPayload();
    }

    /**
     * Does not check initialized. On success the Closure gets an empty map; on failure it gets the
     * nested map from generateErrorResponse.
     */
    public void scheduleLocalNotification(Map<String,Object> input,Closure response){
        LocalNotification notification = new LocalNotification(input);
        notification.schedule(new ILocalNotificationScheduleCallback(){
            @Override
            public void OnSuccess(){
                response.asyncInvoke(new HashMap<String,Object>());
            }

            @Override
            public void OnError(FacebookRequestError error){
                response.asyncInvoke(generateErrorResponse(error));
            }
        });   
    }


    public InAppAds getInAppAds(){
        return inAppAds;
    }

    public InAppPurchases getInAppPurchases(){
        return inAppPurchases;
    }

    /**
     * Nests the error's code, message and type under one "error" key, giving {"error": {"code":
     * ..., "message": ..., "type": ...}}.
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

    public String getNotInitializedError(){
        return "FB Cloud Games not initialized";
    }
}
