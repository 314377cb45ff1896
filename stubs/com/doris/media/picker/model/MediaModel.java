// Stand-in for the media picker library's com.doris.media.picker.model.MediaModel (not served by any registry).
package com.doris.media.picker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One local or picked media item: its display name, its path (a file path or a content Uri
 * string) and its kind.
 */
public class MediaModel implements Parcelable {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private final String name;
    private final String path;
    private final int type;

    public MediaModel(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    protected MediaModel(Parcel in) {
        name = in.readString();
        path = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /** 1 image, 2 video, 3 audio. */
    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
