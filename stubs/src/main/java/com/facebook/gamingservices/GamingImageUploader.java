// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.gamingservices;

import android.content.Context;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Reads the media as an upload would, reports progress, and answers with a media id made from
 * its content; the media goes nowhere.
 */
public class GamingImageUploader {
    private final Context context;

    public GamingImageUploader(Context context) {
        this.context = context;
    }

    public void uploadToMediaLibrary(String caption, Uri imageUri, boolean shouldLaunchMediaDialog, GraphRequest.Callback callback)
            throws FileNotFoundException {
        upload(context, imageUri, "id", callback);
    }

    static void upload(Context context, Uri uri, String idKey, GraphRequest.Callback callback) throws FileNotFoundException {
        if (AccessToken.getCurrentAccessToken() == null) {
            GraphRequest.answer(callback, GraphRequest.notSignedIn());
            return;
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        GraphResponse response;
        try {
            ByteArrayOutputStream media = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0;) {
                media.write(chunk, 0, n);
            }
            in.close();
            byte[] bytes = media.toByteArray();
            if (callback instanceof GraphRequest.OnProgressCallback) {
                for (long sent = 0; sent < bytes.length;) {
                    sent = Math.min(bytes.length, sent + chunk.length);
                    ((GraphRequest.OnProgressCallback) callback).onProgress(sent, bytes.length);
                }
            }
            String id = UUID.nameUUIDFromBytes(bytes).toString();
            response = new GraphResponse(new JSONObject().put(idKey, id).put("success", true), null, null);
        } catch (Exception e) {
            response = new GraphResponse(null, null, new FacebookRequestError(-1, e.getClass().getSimpleName(), e.getMessage()));
        }
        GraphRequest.answer(callback, response);
    }
}
