// Stand-in for the Adobe AIR runtime's FRETypeMismatchException (com.adobe.fre), so that the extensions build and run without AIR.
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(final String message) {
		super(message);
	}
}
