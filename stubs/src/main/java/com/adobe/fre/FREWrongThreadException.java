// Stand-in for the Adobe AIR runtime's FREWrongThreadException (com.adobe.fre), so that the extensions build and run without AIR.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	public FREWrongThreadException(final String message) {
		super(message);
	}
}
