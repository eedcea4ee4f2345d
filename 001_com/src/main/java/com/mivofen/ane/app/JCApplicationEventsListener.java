package com.mivofen.ane.app;

import java.util.ArrayList;
import java.util.List;

/**
 * @see {@link JCApplication}
 */
public abstract class JCApplicationEventsListener
{
	/**
	 * Indicates which resources class should be remapped by the <code>ResourcesRemapper</code>
	 * @see {@link ResourcesRemapper}
	 */
	public List<Class> getClassesToRemap()
	{
		// Adds nothing to the remap by default; a new list is returned on each call.
		return new ArrayList<Class>();
	}

	/**
	 * Executes when the application create method it is invoked
	 * @param application
	 */
	public void onCreate(JCApplication application){}
}
