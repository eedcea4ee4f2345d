/*
 * Loads the application's manifest metadata once into a Bundle and offers typed lookups. If the
 * metadata cannot be read or is absent, an empty Bundle is used, so lookups fall back to null,
 * false or 0.
 */
package com.mivofen.ane.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mivofen.ane.Extension;

public class MetadataReader
{
	private Bundle metadata;
	
	public MetadataReader(Context context)
	{
		final PackageManager pm = context.getPackageManager();
		final String packageName = context.getPackageName();
		
		try
		{
			this.metadata = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Extension.fail("Error reading metadata");
		}
		
		if (this.metadata == null)
		{
			this.metadata = new Bundle();
		}
	}
	
	public Bundle getAll()
	{
		return this.metadata;
	}
	
	public String get(String key)
	{
		Object target = this.metadata.get(key);
		
		if (target == null)
		{
			return null;
		}
		else
		{
			// Any value type is turned into trimmed text; for example, an int 5 yields "5".
			return String.valueOf(target).trim();
		}
	}
	
	public boolean getBoolean(String key)
	{
		return this.metadata.getBoolean(key);
	}
	
	public int getInt(String key)
	{
		// Missing keys give 0.
		return this.metadata.getInt(key, 0);
	}
}
