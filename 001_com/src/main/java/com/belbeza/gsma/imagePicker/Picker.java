/*
 * show starts this activity with the picker type and target path as extras, going through
 * PickerNative.context, which must be non-null. onCreate opens the system content chooser.
 * onActivityResult copies the chosen content into a file, reads its EXIF rotation and sends both
 * to the host as an event. The activity finishes after every result: picked, cancelled or failed.
 */
package com.belbeza.gsma.imagePicker;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;

import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.imagePicker.ImagePickerEventSuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Transparent activity that lets the user pick an image (or, for a picker type holding "video", a video)
 * from the gallery, copies it to the given path (or the cache folder) and sends the
 * "com.belbeza.gsma.imagePicker.complete" event with the file. A cancelled pick sends nothing.
 */
public class Picker extends Activity
{
	private static final int PICK = 1;

	public static void show(String pickerType, String imagePath)
	{
		Activity activity = PickerNative.context.getActivity();
		Intent intent = new Intent(activity, Picker.class);
		intent.putExtra("pickerType", pickerType);
		intent.putExtra("imagePath", imagePath);
		activity.startActivity(intent);
	}

	/**
	 * Maps an EXIF orientation tag to a rotation in degrees. For example, ORIENTATION_ROTATE_270
	 * gives 270, while normal, mirrored or unknown values give 0.
	 */
	public static int exifToDegrees(int exifOrientation)
	{
		switch (exifOrientation)
		{
			case ExifInterface.ORIENTATION_ROTATE_90: return 90;
			case ExifInterface.ORIENTATION_ROTATE_180: return 180;
			case ExifInterface.ORIENTATION_ROTATE_270: return 270;
			default: return 0;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The chooser is launched only on first creation. After a recreate the chooser is already
		// open and its result still arrives here, so launching again would show it twice.
		if (savedInstanceState == null)
		{
			String type = getIntent().getStringExtra("pickerType");
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType(type != null && type.contains("video") ? "video/*" : "image/*");
			startActivityForResult(pick, PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null)
		{
			String path = getIntent().getStringExtra("imagePath");
			// Without a target path, the file goes to the cache folder, named "picked" plus the
			// current millisecond count. A file that already exists at a given path is
			// overwritten.
			File file = path == null || path.isEmpty() ? new File(getCacheDir(), "picked" + System.currentTimeMillis()) : new File(path);
			try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file))
			{
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream. The > 0 test also stops the loop on a
				// zero-byte read.
				for (int n; (n = in.read(buffer)) > 0; )
				{
					out.write(buffer, 0, n);
				}
				String orientation = null;
				// An EXIF failure only leaves orientation null; the event is still sent with the
				// copied file.
				try
				{
					orientation = Integer.toString(exifToDegrees(new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)));
				}
				catch (IOException e)
				{
					Log.e("Picker", "Failed to get Exif data", e);
				}
				// Only a completed copy reaches this line. A cancelled pick or a failed copy
				// leaves completed untouched and sends no event.
				PickerNative.completed = true;
				PickerNative.context.event(new PluginEvent("com.belbeza.gsma.imagePicker.complete", new ImagePickerEventSuccess(file.getAbsolutePath(), orientation)));
			}
			catch (IOException e)
			{
				Log.e("Picker", "Failed to copy the picked file", e);
			}
		}
		// The activity finishes in every case, so it never stays over the host after the chooser
		// closes.
		finish();
	}
}
