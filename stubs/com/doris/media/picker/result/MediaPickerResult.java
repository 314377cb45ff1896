// Stand-in for the media picker library's com.doris.media.picker.result.MediaPickerResult (not served by any registry).
package com.doris.media.picker.result;

import com.doris.media.picker.model.MediaModel;

import java.util.ArrayList;

/** The answer of one pick: the items chosen (none when cancelled) and the request code it was launched with. */
public class MediaPickerResult {

    private final int requestCode;
    private final ArrayList<MediaModel> data;

    public MediaPickerResult(int requestCode, ArrayList<MediaModel> data) {
        this.requestCode = requestCode;
        this.data = data;
    }

    /** True when at least one item was picked. */
    public boolean isPicker() {
        return !data.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getData() {
        return data;
    }
}
