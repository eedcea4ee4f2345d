package com.mivofen.ane.logging;

/**
 * Allows you to indicate how severe the events that are logged are.
 *
 * ```
 * Extension.debug("Hi there");
 * Extension.warn("Stop that");
 * Extension.fail("I was expecting an int here");
 * ```
 */
public enum LogSeverity
{
	/** Puts messages just for debugging */
	DEBUG(0),

	/** For warning that could be maybe annoying */
	WARN(2),

	/** For failures */
	FAIL(3);

	/**
	 * toInt differs from ordinal(): WARN is 2, not 1.
	 */
	private final int n;

	private LogSeverity(int n)
	{
		this.n = n;
	}

	public int toInt()
	{
		return this.n;
	}
}
