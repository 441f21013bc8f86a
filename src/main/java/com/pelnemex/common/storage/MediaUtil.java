/*
 * Keeps the platform media index in step with files on disk. scanFile and scanFileAsync ask
 * MediaScannerConnection to scan paths, and for deletion scans checkScan removes index rows for
 * files that are gone or empty. Removal goes through per-type helpers that try the external volume
 * first and the internal one only when too few rows went. These call deleteByPaths, which batches
 * paths into IN(?,...) selections, and then delete, which calls the ContentResolver. Results are
 * deleted-row counts, with -1 when no resolver is reachable.
 */
package com.pelnemex.common.storage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelnemex.common.logger.Logger;

import java.io.File;

public class MediaUtil {
    private static final String TAG = "MediaUtil";
    private static final int DELETE_THRESHOLD = 100;
    public static final int OTHER_FILE = -1;
    public static final int AUDIO_FILE = 1;
    public static final int VIDEO_FILE = 2;
    public static final int PHOTO_FILE = 3;


    /**
     * Shared between the scanner callback, which increments number, and the waiting caller, which
     * polls it; volatile makes each write visible to the polling loop.
     */
    public static class Counter {
        volatile int number = 0;
    }

    /**
     * Blocks the calling thread, with no timeout, until one completion callback has arrived for
     * each path, or until the thread is interrupted.
     */
    public static void scanFile(final Context context, String[] filePath, final boolean isDeleted) {
        // Null or empty input returns before the scanner is contacted.
        if (filePath == null || filePath.length == 0) {
            return;
        }
        final int len = filePath.length;
        final MediaUtil.Counter counter = new MediaUtil.Counter();
        MediaScannerConnection.scanFile(context,
                filePath, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Logger.d(TAG + " scanFile path:" + path);
                        Logger.d(TAG + " scanFile uri:" + uri);
                        // For deletion scans, each completed path's stale row is removed on the
                        // callback thread before the count rises, so the caller resumes only after
                        // that cleanup.
                        if (isDeleted) {
                            checkScan(context, path, uri);
                        }
                        counter.number += 1;
                    }
                }
        );
        // Polls every 50 ms for one path and every 100 ms for several. An interrupt ends the wait
        // and stays set on the thread.
        int millis = len == 1 ? 50 : 100;
        // With three paths the loop ends once the third callback has raised number to 3.
        while (len > counter.number) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Logger.d(TAG + " scanFile finish");
    }

    /**
     * Makes the same request as scanFile but without the counter or the wait. It returns at once,
     * and deletion cleanup runs later on the callback thread.
     */
    public static void scanFileAsync(final Context context, String[] filePath, final boolean isDeleted) {
        if (filePath == null || filePath.length == 0) {
            return;
        }
        MediaScannerConnection.scanFile(context,
                filePath, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Logger.d(TAG + " scanFileSync path:" + path);
                        Logger.d(TAG + " scanFileSync uri:" + uri);
                        if (isDeleted) {
                            checkScan(context, path, uri);
                        }
                    }
                }
        );
    }

    /**
     * Returns OTHER_FILE (-1) without deleting when the scanner gave no URI or path, or when the
     * file still exists with content; a missing or zero-length file counts as deleted. The media
     * segment of the URI picks the typed helper, and if that removed nothing, the scanned URI
     * itself is deleted with no selection.
     */
    private static int checkScan(Context context, String pathDeleted, Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString()) || TextUtils.isEmpty(pathDeleted)) {
            return OTHER_FILE;
        }
        File filePath = new File(pathDeleted);
        if (filePath.exists() && filePath.length() > 0) {
            return OTHER_FILE;
        }
        String uriString = uri.toString();
        int deletedNum = 0;
        if (uriString.contains("/images/media")) {
            deletedNum = deleteImagesFromMediaStore(context, new String[]{pathDeleted});
        } else if (uriString.contains("/audio/media")) {
            deletedNum = deleteAudiosFromMediaStore(context, new String[]{pathDeleted});
        } else if (uriString.contains("/video/media")) {
            deletedNum = deleteVideosFromMediaStore(context, new String[]{pathDeleted});
        } else {
            deletedNum = deleteFileFromMediaStore(context, new String[]{pathDeleted});
        }

        Logger.d(TAG + " checkScan deleted Row:" + deletedNum);
        if (deletedNum < 1) {
            deletedNum = delete(context, uri, null, null);
            Logger.d(TAG + " checkScan 2 deleted Row:" + deletedNum);
        }
        return deletedNum;
    }

    /**
     * A null context returns -1; a fileType matching no case leaves the result at OTHER_FILE, also
     * -1, and deletes nothing.
     */
    public static int deleteMediaFiles(Context context, String[] pathDeleted, int fileType) {
        if (context == null) {
            return -1;
        }
        int deletedNum = OTHER_FILE;
        switch (fileType) {
            case AUDIO_FILE:
                deletedNum = deleteAudiosFromMediaStore(context, pathDeleted);
                break;
            case VIDEO_FILE:
                deletedNum = deleteVideosFromMediaStore(context, pathDeleted);
                break;
            case PHOTO_FILE:
                deletedNum = deleteImagesFromMediaStore(context, pathDeleted);
                break;
            case OTHER_FILE:
                deletedNum = deleteFileFromMediaStore(context, pathDeleted);
                break;
        }
        return deletedNum;
    }

    public static int delAudioFromMediaStore(Context context, String pathDeleted) {
        // Single-path form: the internal table is tried only when the external delete removed
        // fewer than one row, which includes the -1 returned without a resolver.
        String selection = MediaStore.Audio.Media.DATA + " = ?";
        int deletedNum = delete(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                selection, new String[]{pathDeleted});
        if (deletedNum < 1) {
            deletedNum = delete(context, MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                    selection, new String[]{pathDeleted});
        }
        return deletedNum;
    }

    public static int deleteAudiosFromMediaStore(Context context, String[] paths) {
        if (paths == null || paths.length < 1) {
            return 0;
        }
        int deleteRow = deleteByPaths(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA,
                paths);
        // The internal volume is queried only when the external pass removed fewer rows than
        // paths; for example, 3 paths with 2 external rows adds whatever the internal pass
        // removes.
        if (deleteRow < paths.length) {
            deleteRow += deleteByPaths(context, MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA,
                    paths);
        }
        return deleteRow;
    }

    public static int delImageFromMediaStore(Context context, String pathDeleted) {
        String selection = MediaStore.Images.Media.DATA + " = ?";
        int deletedNum = delete(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                selection, new String[]{pathDeleted});
        if (deletedNum < 1) {
            deletedNum = delete(context, MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    selection, new String[]{pathDeleted});
        }
        return deletedNum;
    }

    public static int deleteImagesFromMediaStore(Context context, String[] paths) {
        if (paths == null || paths.length < 1) {
            return 0;
        }
        int deleteRow = deleteByPaths(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA,
                paths);
        // Same external-then-internal fallback as for audio, applied to the images tables.
        if (deleteRow < paths.length) {
            deleteRow += deleteByPaths(context, MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA,
                    paths);
        }
        return deleteRow;
    }

    public static int delVideoFromMediaStore(Context context, String pathDeleted) {
        String selection = MediaStore.Video.Media.DATA + " = ?";
        int deletedNum = delete(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                selection, new String[]{pathDeleted});
        if (deletedNum < 1) {
            deletedNum = delete(context, MediaStore.Video.Media.INTERNAL_CONTENT_URI,
                    selection, new String[]{pathDeleted});
        }
        return deletedNum;
    }

    public static int deleteVideosFromMediaStore(Context context, String[] paths) {
        if (paths == null || paths.length < 1) {
            return 0;
        }
        int deleteRow = deleteByPaths(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA,
                paths);
        // Same fallback again, for the video tables.
        if (deleteRow < paths.length) {
            deleteRow += deleteByPaths(context, MediaStore.Video.Media.INTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA,
                    paths);
        }
        return deleteRow;
    }

    public static int deleteFileFromMediaStore(Context context, String[] paths) {
        if (paths == null || paths.length < 1) {
            return 0;
        }
        // Uses the generic files table, named by volume, for any type, with the same fallback rule
        // as the typed helpers.
        int deleteRow = deleteByPaths(context, MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA, paths);
        if (deleteRow < paths.length) {
            deleteRow += deleteByPaths(context, MediaStore.Files.getContentUri("internal"),
                    MediaStore.Files.FileColumns.DATA, paths);
        }
        return deleteRow;
    }

    private static int deleteByPaths(Context context, Uri uri, String columnData, String[] paths) {
        // Fewer than DELETE_THRESHOLD (100) paths go into one statement. Otherwise they are split
        // into chunks of 100, the last taking the remainder, and the row counts are summed. For
        // example, 250 paths give count 3 and chunks of 100, 100 and 50 starting at 0, 100 and
        // 200.
        if (paths.length < MediaUtil.DELETE_THRESHOLD) {
            return delete(context, uri, columnData + buildSelection(paths), paths);
        }
        int sbSize = MediaUtil.DELETE_THRESHOLD;
        int count = paths.length % sbSize == 0 ? paths.length / sbSize : paths.length / sbSize + 1;
        int startIndex = 0;
        int endIndex = sbSize;
        String[] onceDelPaths = new String[sbSize];
        int deleteRow = 0;
        for (int i = 0; i < count; i++) {
            endIndex = i != count - 1 ? sbSize : paths.length - startIndex;
            onceDelPaths = new String[endIndex];
            System.arraycopy(paths, startIndex, onceDelPaths, 0, endIndex);
            startIndex = startIndex + endIndex;
            deleteRow += delete(context, uri, columnData + buildSelection(onceDelPaths),
                    onceDelPaths);
        }
        return deleteRow;
    }

    private static int delete(Context context, Uri uri, String
            where, String[] selectionArgs) {
        int deleteRow = -1;
        // Returns -1 when there is no context or resolver, which callers treat as fewer than one
        // row deleted.
        if (context != null && context.getContentResolver() != null) {
            deleteRow = context.getContentResolver().delete(uri, where, selectionArgs);
        }
        return deleteRow;
    }

    public static String buildSelection(String[] paths) {
        // Emits one placeholder per path to follow the column name; 3 paths give " IN(?,?,?)", and
        // null or empty input gives " IN()".
        StringBuilder selection = new StringBuilder();
        selection.append(" IN(");
        if (paths != null) {
            for (int i = 0, len = paths.length; i < len; i++) {
                selection.append("?");
                if (i != len - 1) {
                    selection.append(",");
                }
            }
        }
        selection.append(")");
        return selection.toString();
    }
}
