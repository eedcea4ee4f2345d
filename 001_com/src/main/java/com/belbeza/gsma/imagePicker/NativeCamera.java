/*
 * Activity that captures one photo with the system camera and reports it back to the plugin. It
 * asks the camera to write a JPEG into a temp file on external storage, passing the file through a
 * FileProvider URI. On a successful result, it requests a media scan of the file and reads the
 * EXIF orientation as degrees. It then posts a com.belbeza.gsma.imagePicker.complete event with
 * the file path and orientation through MobileAdditions.context. The photo path is kept in the
 * saved instance state so the result handler still knows the file after the activity is recreated.
 */
package com.belbeza.gsma.imagePicker;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gsma.MobileAdditions;
import com.belbeza.imagePicker.ImagePickerEventSuccess;

import java.io.File;
import java.io.IOException;

public class NativeCamera extends Activity
{
	private static final int TAKE_PICTURE = 1;

	private String imageOrientation;
	private String mCurrentPhotoPath;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Only a fresh launch starts a capture, so a recreated activity restores the saved path
		// instead of opening the camera a second time.
		if (savedInstanceState == null)
		{
			takePicture();
		}
		else
		{
			mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
	}

	private void takePicture()
	{
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		PackageManager packageManager = getApplicationContext().getPackageManager();
		if (takePictureIntent.resolveActivity(packageManager) != null)
		{
			File photoFile = null;
			try
			{
				photoFile = createImageFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				finish();
			}

			if (photoFile != null)
			{
				// The authority is the package name plus ".share.provider" (package a.b gives
				// a.b.share.provider) and has to match a FileProvider the app declares.
				Uri photoURI = FileProvider.getUriForFile(this, String.format("%s.share.provider", getApplicationContext().getPackageName()), photoFile);
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				startActivityForResult(takePictureIntent, TAKE_PICTURE);
			}
		}
	}

	private File createImageFile() throws IOException
	{
		String imageFileName = "pic";
		File storageDir = Environment.getExternalStorageDirectory();
		// createTempFile adds a unique part between "pic" and ".jpg", so each capture gets a new
		// file, and createImageFile records its path for onActivityResult.
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// finish() follows on every result, so a cancelled or failed capture closes the activity
		// without posting any event.
		if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK)
		{
			// This must run before the event is built because it sets imageOrientation, which
			// stays null if the EXIF read throws.
			galleryAddPic();
			MobileAdditions.context.event(new PluginEvent("com.belbeza.gsma.imagePicker.complete", new ImagePickerEventSuccess(mCurrentPhotoPath, imageOrientation)));
		}
		finish();
	}

	private void galleryAddPic()
	{
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(mCurrentPhotoPath);
		Uri contentUri = Uri.fromFile(f);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);

		try
		{
			ExifInterface exif = new ExifInterface(f.getPath());
			int orientation =  exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// The EXIF code, with ORIENTATION_NORMAL as the default when the tag is absent, goes
			// through Picker.exifToDegrees and is kept as a decimal string.
			int degrees = Picker.exifToDegrees(orientation);
			imageOrientation = Integer.toString(degrees);
			Log.e(TAG, String.format("IMAGE ROTATION galleryAddPIC %s", degrees));
		}
		catch (IOException e)
		{
			Log.e(TAG, "Failed to get Exif data", e);
		}
	}

}
