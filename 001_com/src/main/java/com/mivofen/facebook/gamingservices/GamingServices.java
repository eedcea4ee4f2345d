/*
 * Wraps Facebook gaming-services features behind one object. The constructor builds a media
 * uploader and a cloud-games module from the same Activity, and a friend-finder dialog is built
 * later, on request. Media uploads need the current access token to belong to the "gaming" graph
 * domain; without that, a warning text goes through Extension instead. Dialogs are chosen by a
 * case-insensitive name, and supportsDialog reports whether showDialog has something to show for
 * that name.
 */
package com.mivofen.facebook.gamingservices;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.mivofen.ane.Extension;
import com.mivofen.facebook.gamingservices.cloudgames.CloudGames;
import com.mivofen.facebook.gamingservices.dialogs.FriendFinder;
import com.mivofen.facebook.gamingservices.dialogs.IDialog;

public class GamingServices{
    /**
     * Selects the wording returned by getNotConnectedError; DIALOG is its only value.
     */
    public enum ERROR_MSG_TYPE{
        DIALOG
    }

    private CloudGames cloudGames;

    /**
     * Null until createFriendFinder runs; supportsDialog reports availability through this null
     * check.
     */
    private IDialog friendFinder;

    private MediaUploader mediaUploader;
    
    public GamingServices(Activity activity){
        mediaUploader = new MediaUploader(activity);
        cloudGames = new CloudGames(activity);
    }

    /**
     * True only when a current access token exists and its graph domain is exactly "gaming",
     * compared case-sensitively; a null token short-circuits before the domain is read.
     */
    public boolean isConnected(){

        AccessToken at = AccessToken.getCurrentAccessToken();
        return (at != null) && at.getGraphDomain().equals("gaming");
    }

    public CloudGames getCloudGames(){
        return cloudGames;
    }

    /**
     * When not connected, nothing is uploaded and the generic not-connected message is sent to
     * Extension.warn; otherwise the arguments pass straight to MediaUploader.upload.
     */
    public void uploadMedia(String title,String mediaUrl,Boolean isVideo,Boolean showDialog){
        if(!isConnected()){
            Extension.warn(getNotConnectedError());
            return;
        }
        mediaUploader.upload(title, mediaUrl, isVideo, showDialog);
    }
    
    /**
     * Replaces any friend finder made earlier; the callback manager and callback are handed
     * directly to FriendFinder.
     */
    public void createFriendFinder(Activity activity,CallbackManager callbackManager,FacebookCallback callback){
        friendFinder = new FriendFinder(activity, callbackManager, callback);
    }

    /**
     * Only "friend_finder", in any letter case, is recognised; every other name yields false.
     */
    public boolean supportsDialog(String dialogName){
        if(dialogName.equalsIgnoreCase("friend_finder")){
            return friendFinder != null;
        }

        return false;
    }

    /**
     * Names other than "friend_finder" are ignored. Callers check supportsDialog first, because
     * show is called on the stored friend finder as is.
     */
    public void showDialog(String dialogName){
        if(dialogName.equalsIgnoreCase("friend_finder")){
            friendFinder.show();
        }
    }

    public String getNotConnectedError(){
        return getNotConnectedError(null);    
    }

    /**
     * A null type, which the no-argument overload passes, gives the generic message; DIALOG gives
     * the dialog-specific one.
     */
    public String getNotConnectedError(@Nullable ERROR_MSG_TYPE type){
        if(type == null){
            return "Not connected to FB gaming domain";
        }
        switch (type) {
            case DIALOG:
                return "Trying to use a gaming services dialog when the user its not connected to the gaming domain";
            default:
                return "Not connected to FB gaming domain";
        }
    }
}
