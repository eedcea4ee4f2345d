// Stand-in for the Adobe AIR runtime's FREInvalidObjectException (com.adobe.fre), so that the extensions build and run without AIR.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
	public FREInvalidObjectException(final String message) {
		super(message);
	}
}
