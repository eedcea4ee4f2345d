package com.mivofen.ane.app;

import com.mivofen.ane.ResourcesRemapper;

import java.util.List;

/**
 * Allows you to remap your app resources using the <code>JCApplication</code> class
 */
public class JCApplicationResourcesRemapper extends ResourcesRemapper
{
	private List<Class> classesToRemap;
	
	/**
	 * The list is kept by reference, not copied, so later changes to it show up here.
	 */
	public JCApplicationResourcesRemapper(List<Class> classesToRemap)
	{
		this.classesToRemap = classesToRemap;
	}
	
	/**
	 * Appends every class collected from the listeners.
	 */
	protected void addClassesToRemap(List<Class> list)
	{
		list.addAll(classesToRemap);		
	}

}
