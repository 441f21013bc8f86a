/*
 * Exercises StorageUtil on real files inside a fresh temporary folder per test. It checks three
 * things. Aged cleanup deletes files older than the cutoff and spares newer files and the starting
 * folder. Copying never replaces an earlier copy and returns null for a folder or a missing
 * source. The classified listing puts the copies folder ahead of a.txt.
 */
package com.pelnemex.wolfmankiller.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as UTF-8, creating any missing parent folders, then backdates the
     * modification time by age milliseconds so cleanup tests need no waiting.
     */
    private File file(String path, String text, long age) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Set after writing, since the write itself stamps the current time.
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    @Test
    public void agedCleanupRemovesOnlyOldFiles() throws Exception {
        // 24 * 60 * 60 * 1000 = 86,400,000 milliseconds.
        long day = 24 * 60 * 60 * 1000L;
        File old = file("logs/2026-01-01/running_log.txt", "old", 3 * day);
        File fresh = file("logs/today/running_log.txt", "new", 0);
        File logs = new File(folder.getRoot(), "logs");
        logs.setLastModified(System.currentTimeMillis() - 3 * day);

        // With a two-day cutoff, the three-day-old file is removed and the fresh one stays, while
        // the call still returns false.
        assertFalse(StorageUtil.deleteAgedFileOrDir(logs.getPath(), 2 * day));
        assertFalse(old.exists());
        assertTrue(fresh.exists());
        assertTrue(logs.exists());
        // The File overload gives true for a path that does not exist; an empty path string gives
        // false.
        assertTrue(StorageUtil.deleteAgedFileOrDir(new File(folder.getRoot(), "missing"), day));
        assertFalse(StorageUtil.deleteAgedFileOrDir("", day));
    }

    @Test
    public void copyKeepsTheSourceAndNeverOverwrites() throws Exception {
        File source = file("a.txt", "hello", 0);
        String target = new File(folder.getRoot(), "copies").getPath();
        String first = StorageUtil.copyFile(source.getPath(), target);
        // Copying again to the same target gets "(1)" inserted before the extension.
        String second = StorageUtil.copyFile(source.getPath(), target);
        assertEquals(target + File.separator + "a.txt", first);
        assertEquals(target + File.separator + "a(1).txt", second);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(second).toPath()));
        // A folder as the source gives null.
        assertNull(StorageUtil.copyFile(folder.getRoot().getPath(), target));
        assertNull(StorageUtil.copyFile(new File(folder.getRoot(), "none").getPath(), target));

        File[] listed = StorageUtil.getFilesClassify(folder.getRoot().getPath());
        assertEquals("copies", listed[0].getName());
        assertEquals("a.txt", listed[1].getName());
    }
}
