package com.pelnemex.common.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The storage folders an app can write to.
 */
public class StoragePath {
    /**
     * The primary external storage, or "" when it is not mounted.
     */
    public static String getExternalStorageDirectory() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The writable folders named in SECONDARY_STORAGE, in their order there.
     */
    public static List<String> getSecondaryStorageDirectory() {
        List<String> dirs = new ArrayList<>();
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondary)) {
            for (String path : secondary.split(File.pathSeparator)) {
                if (new File(path).canWrite()) {
                    dirs.add(path);
                }
            }
        }
        return dirs;
    }

    public static File getFilesDirectory(Context context) {
        return context.getFilesDir();
    }

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * The app's own folder of that name on external storage, or under its internal files folder.
     */
    public static File getIndividualFilesDirectory(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null) {
            dir = new File(context.getFilesDir(), name);
            dir.mkdirs();
        }
        return dir;
    }

    public static String getInitStorageLog(Context context) {
        return "external:" + getExternalStorageDirectory()
                + " secondary:" + getSecondaryStorageDirectory()
                + " files:" + getFilesDirectory(context)
                + " cache:" + getCacheDirectory(context);
    }
}
