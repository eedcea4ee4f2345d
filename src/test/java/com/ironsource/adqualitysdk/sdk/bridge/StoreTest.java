/*
 * Checks PreferenceStore together with StringCipher: values are encrypted before they are stored,
 * getAllValues returns only keys with the given prefix, and a cipher built for another namespace
 * cannot decrypt them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // The store's values are encrypted under a key of package, device id and namespace; another namespace cannot read them.
    @Test
    public void valuesAreEncryptedPerNamespaceAndFilteredByPrefix() throws Exception {
        // The cipher key comes from the package "pkg", device id "device" and namespace "events".
        StringCipher cipher = new StringCipher(CipherMode.DEFAULT, "pkg", "device", "events");
        PreferenceStore store = new PreferenceStore(context, "store");
        store.putString("ev_1", cipher.encrypt("{\"a\":1}"));
        store.putString("other", cipher.encrypt("x"));

        // Of the two stored keys, only "ev_1" starts with "ev_", so "other" is left out.
        Map<String, String> events = store.getAllValues("ev_", 0);
        assertEquals(1, events.size());
        assertNotEquals("{\"a\":1}", events.get("ev_1"));
        assertEquals("{\"a\":1}", cipher.decrypt(events.get("ev_1")));
        StringCipher otherNamespace = new StringCipher(CipherMode.DEFAULT, "pkg", "device", "content");
        // Package and device are unchanged and only the namespace differs ("content"), yet
        // decrypting throws CipherException.
        assertThrows(StringCipher.CipherException.class, () -> otherNamespace.decrypt(events.get("ev_1")));
    }
}
