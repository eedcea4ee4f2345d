// Stand-in for the Adobe AIR runtime's FREReadOnlyException (com.adobe.fre), so that the extensions build and run without AIR.
package com.adobe.fre;

public class FREReadOnlyException extends Exception {
	public FREReadOnlyException(final String message) {
		super(message);
	}
}
