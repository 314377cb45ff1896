// Stand-in for the media picker library's com.doris.media.picker.utils.MediaUtils (not served by any registry).
package com.doris.media.picker.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;

import com.doris.media.picker.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Lists the device's local images / videos by walking the public media folders, and tells the
 * gallery about saved files.
 */
public class MediaUtils {

    /** Receives the loaded list on the main thread. */
    public interface Callback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "ts");
    private static final String[] FOLDERS = {Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DOWNLOADS};

    public static void loadVideo(Context context, Callback callback) {
        load(context, VIDEO_EXT, MediaModel.TYPE_VIDEO, callback);
    }

    public static void loadImage(Context context, Callback callback) {
        load(context, IMAGE_EXT, MediaModel.TYPE_IMAGE, callback);
    }

    /** Scans a saved file, or every file in a saved folder, into the media store. */
    public static void refreshSystemMedia(Context context, String path) {
        File file = new File(path);
        File[] files = file.isDirectory() ? file.listFiles() : new File[]{file};
        if (files == null || files.length == 0) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }

    private static void load(Context context, List<String> extensions, int type, Callback callback) {
        Handler main = new Handler(context.getMainLooper());
        new Thread(() -> {
            List<File> found = new ArrayList<>();
            for (String folder : FOLDERS) {
                walk(Environment.getExternalStoragePublicDirectory(folder), extensions, found);
            }
            // newest first, as a gallery lists them
            found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            ArrayList<MediaModel> list = new ArrayList<>();
            for (File f : found) {
                list.add(new MediaModel(f.getName(), f.getAbsolutePath(), type));
            }
            main.post(() -> callback.onLoaded(list));
        }).start();
    }

    private static void walk(File dir, List<String> extensions, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().startsWith(".")) {
                // hidden folders (thumbnails, trash) are not part of the gallery
                continue;
            }
            if (f.isDirectory()) {
                walk(f, extensions, out);
            } else {
                String name = f.getName();
                int dot = name.lastIndexOf('.');
                if (dot > 0 && extensions.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                    out.add(f);
                }
            }
        }
    }
}
