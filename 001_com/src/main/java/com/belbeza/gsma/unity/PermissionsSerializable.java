/*
 * Turns a map from permission name to granted flag into an array of PermissionResult, so the map
 * serializes as a JSON list.
 */
package com.belbeza.gsma.unity;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionsSerializable extends JSONSerializable {
    private PermissionResult[] results;

    public PermissionsSerializable(Map<String, Boolean> map) {
        List<PermissionResult> list = new ArrayList<>();

        // Element order follows the map's iteration order, and an empty map gives an empty array.
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            list.add(new PermissionResult(entry.getKey(), entry.getValue()));
        }

        results = list.toArray(new PermissionResult[list.size()]);
    }
}
