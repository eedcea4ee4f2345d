/*
 * Bridges MobileAdditions events to Unity. Each callback wraps its data in a JSON-serializable
 * object and posts it through the plugin context, paired with the handle given at construction.
 * Safe-area insets are read on demand as a JSON string instead.
 */
package com.belbeza.gsma.unity;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.logger.Logger;
import com.belbeza.gs.plugin.core.popup.PopupActivity;
import com.belbeza.gsma.MobileAdditions;

import java.util.Map;

public class UnityMobileAdditions extends MobileAdditions {
    /**
     * Handles supplied by the caller; each belongs to one callback kind and is sent back unchanged
     * in every PluginCallback of that kind.
     */
    private final long dialogCallback;
    private final long shareCallback;
    private final long requestPermissionCallback;

    /**
     * The parameters put requestPermissionCallback before shareCallback, unlike the field order,
     * so callers must pass them in this order.
     */
    public UnityMobileAdditions(IPluginContext context,
                                long dialogCallback,
                                long requestPermissionCallback,
                                long shareCallback) {
        super(context);
        this.dialogCallback = dialogCallback;
        this.requestPermissionCallback = requestPermissionCallback;
        this.shareCallback = shareCallback;
    }

    @Override
    public void shareCallback(String activity, String label) {
        ShareSerializable result = new ShareSerializable(activity, label);
        context.callback(new PluginCallback(shareCallback, result));
    }

    @Override
    public void dialogCallback(PopupActivity.PopupResponse response) {
        // The base handling runs first, and only then is the response code posted to Unity.
        super.dialogCallback(response);
        DialogSerializable result = new DialogSerializable(response.getValue());
        context.callback(new PluginCallback(dialogCallback, result));
    }

    @Override
    public void requestPermissionCallback(Map<String, Boolean> results) {
        Logger.debug("requestPermission");
        PermissionsSerializable result = new PermissionsSerializable(results);
        context.callback(new PluginCallback(requestPermissionCallback, result));
    }

    public String getUnitySafeAreaInset() {
        // safeAreaInset comes from the base class; each call takes a fresh snapshot of its current
        // values.
        return (new SafeAreaInsetSerializable(safeAreaInset)).toJson();
    }
}
