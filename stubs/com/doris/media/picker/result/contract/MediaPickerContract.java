// Stand-in for the media picker library's com.doris.media.picker.result.contract.MediaPickerContract (not served by any registry).
package com.doris.media.picker.result.contract;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;
import com.doris.media.picker.result.MediaPickerResult;

import java.util.ArrayList;

/**
 * Hands the pick to Android's document picker and turns the chosen Uris into a MediaPickerResult.
 * The parameter of the latest launch is kept so its request code, kind and max apply to the answer.
 */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {

    private MediaPickerParameter parameter = new MediaPickerParameter();

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickerParameter input) {
        parameter = input;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        switch (input.getType()) {
            case MediaModel.TYPE_VIDEO:
                intent.setType("video/*");
                break;
            case MediaModel.TYPE_AUDIO:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("image/*");
        }
        if (input.getMax() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, @Nullable Intent intent) {
        ArrayList<MediaModel> data = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && data.size() < parameter.getMax(); i++) {
                    add(data, clip.getItemAt(i).getUri());
                }
            } else {
                add(data, intent.getData());
            }
        }
        return new MediaPickerResult(parameter.getRequestCode(), data);
    }

    private void add(ArrayList<MediaModel> data, Uri uri) {
        if (uri != null) {
            data.add(new MediaModel(uri.getLastPathSegment(), uri.toString(), parameter.getType()));
        }
    }
}
