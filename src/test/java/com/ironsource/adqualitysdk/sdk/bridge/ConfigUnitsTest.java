package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A script config: SortedJsonBuilder makes one AdConfig per key, and AdConfig its units (AdConfigUnitTransform).
 * AdConfig's own keys are hidden (an empty table), so the config stops at its first key.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigUnitsTest {
    @Test
    public void unitsAreBuiltFromTheirJson() throws Exception {
        JSONObject units = new JSONObject().put("onShow", new JSONObject()).put("onClose", new JSONObject());
        Map<String, BridgeFunction> built = JsonUtils.toMap(units, new AdConfigUnitTransform("unit"));
        assertEquals("[onShow, onClose]", built.keySet().toString());
        assertEquals("onClose", built.get("onClose").getName());
    }
}
