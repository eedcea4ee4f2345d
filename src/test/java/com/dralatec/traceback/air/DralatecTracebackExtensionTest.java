/*
 * Tests the traceback AIR extension's functions by building the extension's context and calling
 * entries of its function map, picked by class rather than by AS3 name. setUp gives FREContext an
 * activity and initialises once with a default key, so the other functions run on an initialised
 * SDK. Each test then checks the Boolean answer and the newest log line of a level, whose text
 * reports the SDK state.
 */
package com.dralatec.traceback.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dralatec.traceback.LogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Each function is reached through the context's map as the extension builds it, picked by its class. */
@RunWith(RobolectricTestRunner.class)
public class DralatecTracebackExtensionTest {
    private FREContext context;

    @Before
    public void setUp() throws Exception {
        // The activity is set before createContext so the context and the initialise call can
        // reach it.
        FREContext.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        context = new DralatecTracebackExtension().createContext(null);
        // Default initialisation for every test; tests that initialise again overwrite its values
        // in the logged state.
        call(InitializeDralatecTracebackFunction.class, FREObject.newObject("app-key"), FREObject.newObject(true), FREObject.newObject(false));
    }

    /**
     * Returns the answer of the first map entry that is an instance of the given class, and fails
     * the test when none is.
     */
    private FREObject call(Class<? extends FREFunction> type, FREObject... args) {
        for (FREFunction function : context.getFunctions().values()) {
            if (type.isInstance(function)) {
                return function.call(context, args);
            }
        }
        throw new AssertionError(type + " is not in the map");
    }

    /**
     * Scans from the newest entry, so it returns the latest message of that level, or null when
     * there is none.
     */
    private static String lastLog(int level) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).type == level) {
                return logs.get(i).msg;
            }
        }
        return null;
    }

    private static FREArray tags(String... values) throws Exception {
        // Starts empty and grows as each index is set, ending with one element per value.
        FREArray array = FREArray.newArray(0);
        for (int i = 0; i < values.length; i++) {
            array.setObjectAt(i, FREObject.newObject(values[i]));
        }
        return array;
    }

    @Test
    public void initializeWithAppKey() throws Exception {
        FREObject result = call(InitializeDralatecTracebackFunction.class, FREObject.newObject("key-1"), FREObject.newObject(false), FREObject.newObject(true));
        assertTrue(result.getAsBool());
        // The last two arguments appear as testMode and validateVersions: false and true here; the
        // .* skips the fields logged between userId and testMode.
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).matches("initialized: appKey=key-1 userId=null .* testMode=false validateVersions=true"));
    }

    @Test
    public void initializeWithUserId() throws Exception {
        call(InitializeDralatecTracebackWithUserIdFunction.class, FREObject.newObject("key-2"), FREObject.newObject("user-2"), FREObject.newObject(true), FREObject.newObject(false));
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).matches("initialized: appKey=key-2 userId=user-2 .* testMode=true validateVersions=false"));
    }

    @Test
    public void initializeWithConfig() throws Exception {
        // A plain AS3 Object with only userId and testMode set; validateVersions is logged as
        // false.
        FREObject config = FREObject.newObject("Object", null);
        config.setProperty("userId", FREObject.newObject("user-3"));
        config.setProperty("testMode", FREObject.newObject(true));
        assertTrue(call(initializeWithDralatecConfig.class, FREObject.newObject("key-3"), config).getAsBool());
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).matches("initialized: appKey=key-3 userId=user-3 .* testMode=true validateVersions=false"));
    }

    @Test
    public void changeUserIdAndAddExtraUserId() throws Exception {
        assertTrue(call(ChangeUserIdFunction.class, FREObject.newObject("user-4")).getAsBool());
        assertTrue(call(AddExtraUserIdFunction.class, FREObject.newObject("extra-4")).getAsBool());
        // The extra id is listed apart from the primary user id.
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).contains("userId=user-4 extraUserIds=[extra-4]"));
    }

    @Test
    public void addAndRemoveTags() throws Exception {
        assertTrue(call(AddTagsFunction.class, tags("a", "b", "c")).getAsBool());
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).contains("tags=[a, b, c]"));
        assertTrue(call(RemoveTagsFunction.class, tags("b")).getAsBool());
        // Removing "b" keeps the remaining tags in their order.
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).contains("tags=[a, c]"));
    }

    @Test
    public void setUserConsent() throws Exception {
        call(SetUserConsentFunction.class, FREObject.newObject(true));
        assertTrue(lastLog(Log.INFO), lastLog(Log.INFO).contains("consent=true"));
    }

    @Test
    public void setDebug() throws Exception {
        assertTrue(call(SetDebugFunction.class, FREObject.newObject(true)).getAsBool());
        // SetDebug writes a static flag of LogUtils, so the value outlives this test.
        assertTrue(LogUtils.logDebug);
        call(SetDebugFunction.class, FREObject.newObject(false));
        assertFalse(LogUtils.logDebug);
    }

    @Test
    public void wrongArgumentsAreLoggedAsTheFunctionsAnswer() throws Exception {
        // A number where a user id belongs: the function logs the error and answers null.
        assertNull(call(ChangeUserIdFunction.class, FREObject.newObject(7)));
        // The error log names the type mismatch: an int given where a String is expected.
        assertTrue(lastLog(Log.ERROR).endsWith("int is not a String"));
        // A missing argument to initialize: logged, still true, and nothing is initialized.
        int before = ShadowLog.getLogsForTag("DralatecTraceback").size();
        assertTrue(call(InitializeDralatecTracebackFunction.class, FREObject.newObject("key-5")).getAsBool());
        assertTrue(lastLog(Log.ERROR).endsWith("1"));
        assertEquals(before, ShadowLog.getLogsForTag("DralatecTraceback").size());
    }
}
