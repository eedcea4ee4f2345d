package com.belbeza.imagePicker;

import com.belbeza.gs.plugin.core.json.JSONSerializable;

/** Data of the event "com.belbeza.gsma.imagePicker.complete": the image file and its rotation in degrees. */
public class ImagePickerEventSuccess extends JSONSerializable {
    public String path;
    public String orientation;

    public ImagePickerEventSuccess(String path, String orientation) {
        this.path = path;
        this.orientation = orientation;
    }
}
