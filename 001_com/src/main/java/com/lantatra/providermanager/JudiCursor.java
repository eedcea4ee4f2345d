package com.lantatra.providermanager;

import android.database.MatrixCursor;

/**
 * The answer of JudiContentProvider: one row with one column, "judi".
 */
public class JudiCursor extends MatrixCursor {

	public JudiCursor(String judi) {
		super(new String[] {"judi"});
		addRow(new Object[] {judi});
	}
}
