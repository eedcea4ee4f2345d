/*
 * Checked exception whose toString always returns one fixed text.
 */
package com.mivofen.ane.exceptions;

public class UndefinedException extends Exception
{
	@Override
	public String toString()
	{
		return "Undefined exception";
	}
}
