/*
 * Gson deserializer that copies each member of a JSON object into a string map and wraps that map
 * in CustomizationParams.
 */
package com.belbeza.notifications.customization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads CustomizationParams from a flat JSON object of view name to value.
 */
public class CustomizationParamsGsonTypeHandler implements JsonDeserializer<CustomizationParams>
{
    @Override
    public CustomizationParams deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        Map<String, String> values = new HashMap<>();
        // getAsJsonObject throws unless the element is an object, and getAsString throws on nested
        // object values, so values must be primitives such as "#FF0000".
        for(Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet())
            values.put(entry.getKey(), entry.getValue().getAsString());
        return new CustomizationParams(values);
    }
}
