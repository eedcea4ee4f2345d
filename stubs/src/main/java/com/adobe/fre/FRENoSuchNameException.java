// Stand-in for the Adobe AIR runtime's FRENoSuchNameException (com.adobe.fre), so that the extensions build and run without AIR.
package com.adobe.fre;

public class FRENoSuchNameException extends Exception {
	public FRENoSuchNameException(final String message) {
		super(message);
	}
}
