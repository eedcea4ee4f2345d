package com.mivofen.ane.logging;

/**
 * This class is used to notify the AS3 code about log events
 */
public abstract class NativeLogger implements INativeLogger
{
	public static final String AS3_LOGGING_METHOD_NAME = "onLogReceived";
	/**
	 * Manifest metadata key; a true value keeps NativeService from installing ServiceLogger.
	 */
	public static final String DISABLE_PROPERTY_KEY = "DisableNativeLogger";
}
