// Stand-in for the media picker library's com.doris.media.picker.model.MediaPickerParameter (not served by any registry).
package com.doris.media.picker.model;

/** What to pick: the kind (image, video or audio), how many at most, and the request code to echo back. */
public class MediaPickerParameter {

    private int type = MediaModel.TYPE_IMAGE;
    private int max = 1;
    private int requestCode;

    public MediaPickerParameter image() {
        type = MediaModel.TYPE_IMAGE;
        return this;
    }

    public MediaPickerParameter video() {
        type = MediaModel.TYPE_VIDEO;
        return this;
    }

    public MediaPickerParameter audio() {
        type = MediaModel.TYPE_AUDIO;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** 1 image, 2 video, 3 audio. */
    public int getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
