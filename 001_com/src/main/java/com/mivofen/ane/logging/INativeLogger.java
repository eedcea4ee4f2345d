/*
 * Contract for log sinks taking a severity, message and throwable.
 */
package com.mivofen.ane.logging;

interface INativeLogger
{
	void reportLog(LogSeverity severity, String message, Throwable exception);
}
