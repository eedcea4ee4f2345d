/*
 * Reads the app key and optional settings from the ActionScript arguments, builds a
 * DralatecConfig, and passes it with the context's activity to the DralatecTraceback singleton.
 * Errors while reading skip initialization and are logged. The caller still gets true, or null if
 * even that result cannot be built.
 */
package com.dralatec.traceback.air;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecLoggerExternal;
import com.dralatec.traceback.DralatecTraceback;

/**
 * Native function that initializes DralatecTraceback from two arguments: the app key and an
 * ActionScript config object whose properties testMode, userId and validateVersions (each one
 * optional) fill the DralatecConfig. As in its siblings, failures while reading the arguments are
 * logged, and true is still returned.
 */
public class initializeWithDralatecConfig implements FREFunction {
    /**
     * Log tag for each error this function reports.
     */
    private static final String TAG = "DralatecTracebackANE";

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        try {
            // Fewer than two arguments throws ArrayIndexOutOfBoundsException, which the
            // IndexOutOfBoundsException handler below catches.
            String appKey = objects[0].getAsString();
            FREObject config = objects[1];
            DralatecConfig.Builder builder = new DralatecConfig.Builder();
            // A null property leaves the builder's default for that setting.
            FREObject value = config.getProperty("testMode");
            if (value != null) {
                builder.setTestMode(value.getAsBool());
            }
            value = config.getProperty("userId");
            if (value != null) {
                builder.setUserId(value.getAsString());
            }
            value = config.getProperty("validateVersions");
            if (value != null) {
                builder.setValidateVersions(value.getAsBool());
            }
            // Reached only when every read succeeded; any caught exception above skips
            // initialization.
            DralatecTraceback.getInstance().initialize(context.getActivity(), appKey, builder.build());
        } catch (FRETypeMismatchException | FREInvalidObjectException | FREWrongThreadException
                | FREASErrorException | FRENoSuchNameException e) {
            DralatecLoggerExternal.LogError(TAG, "Could not read the config: " + e.getLocalizedMessage(), true);
        } catch (IndexOutOfBoundsException e) {
            // objects.length tells how many arguments came in, for example 1 when only the app key
            // was passed.
            DralatecLoggerExternal.LogError(TAG, "Expected an app key and a config, got arguments: " + objects.length, true);
        }
        try {
            return FREObject.newObject(true);
        } catch (FREWrongThreadException e) {
            // When the boolean cannot be made, null goes back in place of true.
            DralatecLoggerExternal.LogError(TAG, "Could not build the result: " + e.getLocalizedMessage(), true);
            return null;
        }
    }
}
