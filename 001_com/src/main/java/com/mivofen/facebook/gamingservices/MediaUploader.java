/*
 * Uploads an image or a video, given as a URI string, to the gaming media library through the
 * Facebook SDK uploaders, picking the uploader by the isVideo flag. Each upload gets a new
 * MediaUploadCallback. That callback reports failure as a warning through Extension and success as
 * a short toast carrying the new media ID. A FileNotFoundException raised while starting an upload
 * becomes a warning and is not rethrown.
 */
package com.mivofen.facebook.gamingservices;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.GamingImageUploader;
import com.facebook.gamingservices.GamingVideoUploader;
import com.mivofen.ane.Extension;

import java.io.FileNotFoundException;

public class MediaUploader{

    /**
     * Handles the Graph response for a single upload; isVideo decides which JSON key holds the new
     * ID.
     */
    class MediaUploadCallback implements GraphRequest.Callback, GraphRequest.OnProgressCallback{
        
        private Activity activity;
        private boolean isVideo;

        public MediaUploadCallback(Activity activity,boolean isVideo){
            this.activity = activity;
            this.isVideo = isVideo;
        }

        @Override
        public void onCompleted(GraphResponse response){
            if(response.getError() != null){
                Extension.warn("Media Upload Failed: " + response.getError().toString());
            }else{
                // Videos report their ID under "video_id" and images under "id"; optString yields
                // an empty string when the key is absent, so the toast can show an empty ID.
                String id = response.getJSONObject().optString(isVideo ? "video_id" : "id");
                String resultText = "Upload Complete. Media ID: " + id;
                Toast.makeText(activity, resultText, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Progress updates are received but ignored.
         */
        @Override
        public void onProgress(long current, long max){}
    }

    private Activity activity;

    public MediaUploader(Activity activity){
        this.activity = activity;
    }

    public void upload(String title,String mediaUrl,boolean isVideo,boolean showDialog){
        try{
            Uri uri = Uri.parse(mediaUrl);
            
            if(isVideo){
                GamingVideoUploader videoUploader = new GamingVideoUploader(activity);
                videoUploader.uploadToMediaLibrary(title, uri, showDialog, new MediaUploadCallback(activity,true));
            }else{
                GamingImageUploader imageUploader = new GamingImageUploader(activity);
                imageUploader.uploadToMediaLibrary(title, uri, showDialog, new MediaUploadCallback(activity,false));
            }
        }catch(FileNotFoundException e){
            // The exception text is wrapped as "During media upload: <exception>" and nothing
            // reaches the upload callback.
            Extension.warn(String.format("During media upload: %s", e.toString()));
        }
    }
}
