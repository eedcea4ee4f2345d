/*
 * Checks the content provider at the judi URI against the value JudiPersistence saved. A query
 * that asks for exactly the "judi" column with no selection returns the saved value. Any other
 * projection, any selection, or no saved value yields a null cursor.
 */
package com.lantatra.providermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JudiContentProviderTest {
    private static final Uri URI = Uri.parse("content://com.mivofen.ane.app.judi/judi");
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();

    @Test
    public void queryAnswersTheStoredJudi() {
        // The value is saved through JudiPersistence on the same application context, and the
        // provider reads it back from there.
        new JudiPersistence(context).saveJudi("device-42");
        Cursor cursor = resolver.query(URI, new String[] {"judi"}, null, null, null);
        cursor.moveToFirst();
        assertEquals("device-42", cursor.getString(cursor.getColumnIndex("judi")));
    }

    @Test
    public void otherQueriesAndAMissingJudiAnswerNothing() {
        // This runs before anything is saved in this test. Robolectric builds a fresh application
        // for each test, so the value saved by the other test does not carry over.
        assertNull(resolver.query(URI, new String[] {"judi"}, null, null, null));
        new JudiPersistence(context).saveJudi("device-42");
        // The query is refused even though "judi" is one of the two columns asked for.
        assertNull(resolver.query(URI, new String[] {"judi", "other"}, null, null, null));
        assertNull(resolver.query(URI, new String[] {"judi"}, "judi = ?", new String[] {"x"}, null));
    }
}
