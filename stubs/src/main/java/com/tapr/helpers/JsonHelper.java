// Stand-in for the TapResearch SDK's JSON helper (an outside SDK that can't be had here): an object's fields as JSON.
package com.tapr.helpers;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    public JSONObject toJson(Object object) {
        try {
            return new JSONObject(new Gson().toJson(object));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
