package com.belbeza.gs.plugin.core.context;

import android.app.Activity;

/**
 * The host's side of a plug-in: events, callbacks and logs go to it, and it gives the activity.
 * Implemented by <code>FlashPluginContext</code> on AIR and by the host (a C# proxy) on Unity.
 */
public interface IPluginContext {

    void event(PluginEvent event);

    void callback(PluginCallback callback);

    void log(PluginLog log);

    Activity getActivity();
}
