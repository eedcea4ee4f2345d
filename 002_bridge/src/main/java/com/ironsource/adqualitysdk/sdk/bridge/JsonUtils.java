package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain org.json helpers.
 */
public final class JsonUtils {
    /** Makes the value of one key of an object. */
    public interface JsonTransform {
        Object transform(JSONObject json, String key);
    }

    /** Makes the value of one element of an array. */
    public interface ListTransform {
        Object transform(JSONArray array, int index);
    }

    private JsonUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add((T) array.opt(i));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(JSONArray array, ListTransform transform) {
        if (array == null) {
            return null;
        }
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add((T) transform.transform(array, i));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> toMap(JSONObject json, JsonTransform transform) {
        if (json == null) {
            return null;
        }
        Map<String, T> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, (T) transform.transform(json, key));
        }
        return map;
    }

    /** Puts every key of source into target; a null of source replaces the target's value only when replaceNull. */
    public static void merge(JSONObject target, JSONObject source, boolean replaceNull) {
        try {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = source.get(key);
                if (value == JSONObject.NULL && !replaceNull && target.has(key)) {
                    continue;
                }
                target.put(key, value);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Puts every key of source into target. */
    public static void putAll(JSONObject target, JSONObject source) {
        merge(target, source, true);
    }

    /** A copy of json; nested objects and arrays are copied too when deep, else shared. */
    public static JSONObject copy(JSONObject json, boolean deep) {
        try {
            if (deep) {
                return new JSONObject(json.toString());
            }
            JSONObject copy = new JSONObject();
            merge(copy, json, true);
            return copy;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** json, or a new object when it is null. */
    public static JSONObject ensure(JSONObject json) {
        return json != null ? json : new JSONObject();
    }

    /** The host app's package, version and installer. */
    public static JSONObject buildAppInfo(android.content.Context context, String packageName, String versionName, String installer) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", packageName).put("version", versionName).put("installer", installer);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** A touch as JSON: its x and y, wall-clock time and time since boot. */
    public static JSONObject build(int x, int y, long time, long uptime) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x).put("y", y).put("time", time).put("uptime", uptime);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
