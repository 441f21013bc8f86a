/*
 * Tests MediaUtil's media-store deletes against a provider registered under MediaStore.AUTHORITY
 * that logs each delete call and removes paths only from its external list. The internal table is
 * tried only when the external one removed fewer rows than the paths given. A null context returns
 * -1, and long path lists go out in batches of up to 100 placeholders.
 */
package com.pelnemex.common.storage;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilTest {

    /**
     * Stands for Android's media store: it holds paths per volume and deletes by the selection.
     */
    public static class MediaProvider extends ContentProvider {
        final List<String> deletes = new ArrayList<>();
        /**
         * Only these two paths can be removed, so any internal-volume delete reports zero rows.
         */
        final List<String> external = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Records the uri, selection and arguments in call order, so tests can check which
            // volumes were hit.
            deletes.add(uri + " " + selection + " " + Arrays.toString(selectionArgs));
            int rows = 0;
            if (uri.toString().contains("/external/")) {
                for (String path : selectionArgs) {
                    // Counts only paths actually removed; a missing or already-removed path adds
                    // nothing, which is what triggers the internal attempt.
                    rows += external.remove(path) ? 1 : 0;
                }
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void deleteReachesTheMediaStoreAndFallsBackToInternal() {
        // Robolectric registers this instance, so the app's ContentResolver sends MediaStore uris
        // to it.
        MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();

        int rows = MediaUtil.deleteMediaFiles(context, new String[]{"/sdcard/a.jpg", "/sdcard/c.jpg"}, MediaUtil.PHOTO_FILE);
        // a.jpg is removed and c.jpg is unknown, giving 1 row; the shortfall sends the same
        // selection to the internal table.
        assertEquals(1, rows);
        assertEquals(Arrays.asList(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " _data IN(?,?) [/sdcard/a.jpg, /sdcard/c.jpg]",
                MediaStore.Images.Media.INTERNAL_CONTENT_URI + " _data IN(?,?) [/sdcard/a.jpg, /sdcard/c.jpg]"),
                provider.deletes);

        provider.deletes.clear();
        // b.jpg is removed on the first try, so the internal table is never asked.
        assertEquals(1, MediaUtil.deleteMediaFiles(context, new String[]{"/sdcard/b.jpg"}, MediaUtil.PHOTO_FILE));
        assertEquals(1, provider.deletes.size());
        // Without a context nothing is deleted and -1 comes back.
        assertEquals(-1, MediaUtil.deleteMediaFiles(null, new String[]{"/sdcard/b.jpg"}, MediaUtil.PHOTO_FILE));
    }

    @Test
    public void largeDeletesGoInBatchesOfAHundred() {
        MediaProvider provider = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        String[] paths = new String[250];
        for (int i = 0; i < paths.length; i++) {
            paths[i] = "/sdcard/" + i + ".mp3";
        }
        // None of these paths are in the external list, so every batch also goes to the internal
        // table.
        MediaUtil.deleteAudiosFromMediaStore(RuntimeEnvironment.getApplication(), paths);
        // Three batches (100, 100, 50) on each volume.
        assertEquals(6, provider.deletes.size());
        // One ? per element, after a leading space, whatever the elements hold.
        assertEquals(" IN(?,?,?)", MediaUtil.buildSelection(new String[3]));
        // The third recorded call starts at path 200, so all batches for one volume run before
        // those for the other.
        assertEquals(true, provider.deletes.get(2).contains("[/sdcard/200.mp3"));
    }
}
