package com.belbeza.gsma;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.logger.Logger;
import com.belbeza.gs.plugin.core.popup.PopupActivity;
import com.belbeza.gs.plugin.core.popup.PopupContainer;
import com.belbeza.gsma.imagePicker.NativeCamera;
import com.belbeza.gsma.imagePicker.PickerNative;
import com.belbeza.gsma.permission.RuntimePermissions;
import com.belbeza.gsma.permission.RuntimePermissionsActivity;
import com.belbeza.gsma.share.Sharing;
import com.belbeza.gsma.share.content.ContentForAppFactory;
import com.belbeza.gsma.utils.IMobileAdditionsCallback;
import com.belbeza.gsma.view.SafeAreaInset;

import java.util.Locale;
import java.util.Map;

/** Mobile Additions Android Native Plugin */
public class MobileAdditions implements IMobileAdditionsCallback {

    private final Sharing sharing;
    protected final SafeAreaInset safeAreaInset;
    private final PickerNative picker;
    /** Plugin context */
    public static IPluginContext context;

    /**
     * The callbacks are assigned after the delegated constructor runs. They are static, so the
     * newest instance's callbacks replace earlier ones.
     */
    public MobileAdditions(IPluginContext mContext, IMobileAdditionsCallback mCallbacks) {
        this(mContext);
        gameCallbacks = mCallbacks;
    }

    public MobileAdditions(IPluginContext mContext) {
        // context and callbacks are static, so each new instance replaces them for every existing
        // instance and for getCallbacks.
        context = mContext;
        sharing = new Sharing(context.getActivity());
        safeAreaInset = new SafeAreaInset(context);
        picker = new PickerNative(context);
        callbacks = this;
    }

    /** For internal use - please ignore */
    private static IMobileAdditionsCallback callbacks;

    /**
     * Null until a MobileAdditions has been constructed. After that it is the most recently
     * constructed instance, which forwards to gameCallbacks.
     */
    public static IMobileAdditionsCallback getCallbacks() {
        return callbacks;
    }

    /**
     * Show Dialog
     *
     * @param title - Dialog Title
     * @param message - Dialog Message
     * @param btn1text - Dialog Button 1
     * @param btn2Text - Dialog Button 2
     * @param btn3Text - Dialog Button 3
     */
    public void showDialog(String title, String message, String btn1text, String btn2Text, String btn3Text) {
        PopupContainer data = new PopupContainer(title, message, btn1text, btn2Text, btn3Text);
        showDialog(data);
    }

    /**
     * Show Dialog with parameters
     *
     * @param data - POJO of Dialog parameters
     */
    public void showDialog(PopupContainer data) {
        Activity activity = context.getActivity();
        // Passing this routes the popup result to dialogCallback, which forwards it to the game
        // callbacks.
        PopupActivity.showPopup(activity, data, this);
    }

    /** Show Toast */
    public void toast(String message) {
        Toast.makeText(context.getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Get Safe Area Insets
     *
     * @return Map<String, Object> - safe area insets
     */
    public Map<String, Object> getSafeAreaInset() {
        return safeAreaInset.toMap();
    }

    /**
     * Can Share To App
     *
     * @param serializedData - Sharing Data
     * @return boolean - whether the content can be shared
     */
    public boolean canShareToApp(String serializedData) {

        // A new content object is built from the serialized data on every call. Nothing is cached
        // between canShareToApp and shareToApp.
        return new ContentForAppFactory(context.getActivity()).buildFromSerializedData(serializedData).canBeShared();
    }

    /**
     * Share content to other app using serializer of the data content.
     *
     * @param serializedData
     */
    public void shareToApp(String serializedData) {

        new ContentForAppFactory(context.getActivity()).buildFromSerializedData(serializedData).share();
    }

    /**
     * Share
     *
     * @param text
     * @param popoverTitle
     */
    public void share(String text, String popoverTitle) {
        sharing.share(text, popoverTitle);
    }

    /**
     * Share
     *
     * @param text
     * @param popoverTitle
     * @param emailSubject
     * @param imagePath
     */
    public void share(String text, String popoverTitle, String emailSubject, String imagePath) {
        sharing.share(text, popoverTitle, emailSubject, imagePath);
    }

    /**
     * Share
     *
     * @param text
     * @param popoverTitle
     * @param emailSubject
     * @param attachments
     */
    public void share(String text, String popoverTitle, String emailSubject, String[] attachments) {
        sharing.share(text, popoverTitle, emailSubject, attachments);
    }

    /**
     * Set Blacklist Apps
     *
     * @param blacklistApps
     */
    public void setBlacklistApps(String[] blacklistApps) {
        sharing.setBlacklistApps(blacklistApps);
    }

    /**
     * Show Image Picker
     *
     * @param photoSource
     * @param videoSource
     */
    public void showImagePicker(final String photoSource, String videoSource) {
        picker.show(photoSource, videoSource);
    }

    public void takePhotoFromCamera() {
        Intent intent = new Intent(context.getActivity(), NativeCamera.class);
        context.getActivity().startActivity(intent);
    }

    /**
     * Get Advertising ID
     *
     * @return String
     */
    public String getAdvertisingId() {
        String manufacturer = Build.MANUFACTURER;
        // Only Amazon devices are queried; others get null. Locale.ENGLISH keeps the lower-casing
        // independent of the device locale, for example Turkish dotless i.
        if (!manufacturer.toLowerCase(Locale.ENGLISH).equals("amazon")) {
            Logger.debug(String.format("The native call only works for Amazon devices, this device is %s", manufacturer));
            return null;
        }

        try {
            ContentResolver cr = context.getActivity().getContentResolver();

            // This read throws SettingNotFoundException when the setting is absent, which makes
            // the method return null. Its value is not used.
            Settings.Secure.getInt(cr, "limit_ad_tracking");

            return Settings.Secure.getString(cr, "advertising_id");

        } catch (Settings.SettingNotFoundException e) {
            Logger.error("Error fetching advertisingId", e);
            return null;

        }
    }

    /**
     * shouldShowRequestPermissionRationale
     *
     * @param permission
     * @return boolean
     */
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return RuntimePermissions.shouldShowRequestPermissionRationale(context.getActivity(), permission);
    }

    /**
     * has Platform Permission
     *
     * @param permission
     * @return boolean - whether the permission is granted
     */
    public boolean hasPlatformPermission(String permission) {
        int hasPermission = RuntimePermissions.hasPlatformPermission(context.getActivity(), permission);
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return hasPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request Platform Permissions
     *
     * @param permissions - Comma separated permissions
     */
    public void requestPlatformPermissions(String permissions) {
        // Parts are not trimmed, so "a, b" gives " b" with a leading space. An empty string gives
        // one empty permission.
        String[] permissionList = permissions.split(",");
        requestPlatformPermissions(permissionList);
    }

    /**
     * Request Platform Permissions
     *
     * @param permissions - Array of permissions
     */
    public void requestPlatformPermissions(String[] permissions) {
        // Uses the activity of the static context at call time, which is the one from the latest
        // constructed instance.
        Intent mIntent = new Intent(context.getActivity(), RuntimePermissionsActivity.class);
        mIntent.putExtra("permissions", permissions);

        context.getActivity().startActivity(mIntent);
    }

    /** The game wrappers implementation of the callbacks defined in IMobileAdditionsCallback */
    private static IMobileAdditionsCallback gameCallbacks;

    /**
     * Calls the callback defined in call to implementation IMobileAdditionsCallback callback
     * variable.
     */
    @Override
    public void shareCallback(String serviceUsed, String error) {
        // When the single-argument constructor was used and no game callbacks were given, results
        // are dropped silently.
        if (gameCallbacks != null) {
            gameCallbacks.shareCallback(serviceUsed, error);
        }
    }

    /**
     * Calls the callback defined in call to implementation IMobileAdditionsCallback callback
     * variable.
     */
    @Override
    public void dialogCallback(PopupActivity.PopupResponse response) {
        if (gameCallbacks != null) {
            gameCallbacks.dialogCallback(response);
        }
    }

    /**
     * Requested Permissions callback
     * @param results - Map of permission to whether it was granted
     */
    @Override
    public void requestPermissionCallback(Map<String, Boolean> results) {
        if (gameCallbacks != null) {
            gameCallbacks.requestPermissionCallback(results);
        }
    }

}
