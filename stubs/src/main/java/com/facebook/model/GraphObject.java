// Stand-in for the Facebook SDK (old 3.x and new gaming-services generations in one package): sign-in
// and sharing are Facebook's services and are not rebuilt; nothing is sent anywhere.
package com.facebook.model;

import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphObject {
    public static class Factory {
        public static <T extends GraphObject> T create(Class<T> graphObjectClass) {
            try {
                return graphObjectClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new FacebookException(e.toString());
            }
        }
    }

    private final JSONObject properties = new JSONObject();

    public void setProperty(String name, Object value) {
        try {
            properties.put(name, (value instanceof GraphObject) ? ((GraphObject) value).properties : value);
        } catch (JSONException e) {
            throw new FacebookException(e.toString());
        }
    }

    public JSONObject getInnerJSONObject() {
        return properties;
    }
}
