/*
 * Exposes the locally stored identifier to other apps through a read-only provider. query answers
 * only the exact request form that JudiContentResolver sends: no selection, arguments or sort
 * order, a single "judi" column, and an authority of "<package>.judi". Any other request, or no
 * stored value, yields null. Insert, update, delete and getType do nothing.
 */
package com.lantatra.providermanager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class JudiContentProvider extends ContentProvider {

	@Override
	public boolean onCreate() {

		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		
		// Any filtering or sorting request is refused rather than honoured.
		if (selection != null || selectionArgs != null || sortOrder != null) {
			return null;
		}

		if (projection == null || projection.length != 1 || !"judi".equals(projection[0])) {
			return null;
		}

		if (!validateAuthority(uri.getAuthority())) {
			return null;
		}
		
		JudiPersistence judiPersistence = new JudiPersistence(getContext());
		String judi = judiPersistence.getJudi();
		if (judi != null) {
			return new JudiCursor(judi);
		}
		return null;
	}

	private boolean validateAuthority(String authority) {
		// For example, package com.example.game must be queried with authority
		// "com.example.game.judi".
		return authority.equals(String.format("%s.judi", getContext().getPackageName()));
	}

	@Override
	public String getType(Uri uri) {

		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {

		return 0;
	}

}
