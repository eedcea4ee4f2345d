// Stand-in for the Adobe AIR runtime's FREASErrorException: an ActionScript error thrown into Java.
package com.adobe.fre;

public class FREASErrorException extends Exception {
	private final FREObject thrown;

	public FREASErrorException(final FREObject thrown) {
		super(String.valueOf(thrown));
		this.thrown = thrown;
	}

	public FREObject getThrownException() {
		return thrown;
	}
}
