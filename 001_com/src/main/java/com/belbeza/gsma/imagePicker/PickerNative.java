/*
 * Construction stores the plugin context in a static field and resets the static completed flag,
 * while show passes its arguments to Picker.show.
 */
package com.belbeza.gsma.imagePicker;

import com.belbeza.gs.plugin.core.context.IPluginContext;

public class PickerNative
{
	public static boolean completed = false;
	public static IPluginContext context;

	public PickerNative(IPluginContext mContext)
	{
		PickerNative.context = mContext;
		completed = false;
	}

	public void show(String pickerType, String imagePath)
	{
		Picker.show(pickerType, imagePath);
	}
}
