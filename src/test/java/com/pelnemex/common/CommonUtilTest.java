/*
 * Pins edge cases of StringUtil and FileUtil. isNumeric accepts -99999999999, while isNumber
 * rejects it yet accepts -2147483648. The path checks cover splitting at the last dot, prefix
 * matching without regard to case, and numbered free names.
 */
package com.pelnemex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnemex.common.storage.FileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stringChecks() {
        assertTrue(StringUtil.isNumeric("-99999999999"));
        assertFalse(StringUtil.isNumber("-99999999999"));
        assertTrue(StringUtil.isNumber("-2147483648"));
        assertTrue(StringUtil.isContainSpecialChar("狼人！"));
        assertFalse(StringUtil.isContainSpecialChar("wolf 1"));
        assertTrue(StringUtil.isTime("7:5"));
        assertFalse(StringUtil.isTime("24:00"));
        assertTrue(StringUtil.hasStartWith("/sdcard/DCIM", new String[]{"/mnt", "/sdcard"}));
        // An empty string matches nothing, not even an empty candidate.
        assertFalse(StringUtil.hasEquals("", new String[]{""}));
    }

    @Test
    public void pathHelpers() throws Exception {
        assertEquals("gz", FileUtil.getExtFromFilename("a.tar.gz"));
        assertEquals("a.tar", FileUtil.getNameFromFilename("a.tar.gz"));
        // A bare file name has no directory part, so the result is empty.
        assertEquals("", FileUtil.getNameFromFilepath("x.jpg"));
        assertEquals("/a/b", FileUtil.makePath("/a/", "b"));
        // /A contains /a/b/c because the prefix is compared without case; /a/c is not a prefix of
        // it.
        assertTrue(FileUtil.containsPath("/a/b/c", "/A"));
        assertFalse(FileUtil.containsPath("/a/b/c", "/a/c"));

        File taken = folder.newFile("log.txt");
        folder.newFile("log(1).txt");
        // log.txt and log(1).txt both exist, so the next free name is log(2).txt.
        assertEquals(new File(folder.getRoot(), "log(2).txt").getPath(), FileUtil.getNExistsPath(taken));
        assertTrue(FileUtil.canWrite(folder.getRoot().getPath()));
        File dir = folder.newFolder("d");
        new File(dir, "f").createNewFile();
        // With the second argument true, the folder's contents are deleted and the folder itself
        // stays; the call returns false.
        assertFalse(FileUtil.deleteFileOrDir(dir, true));
        assertTrue(dir.exists());
        assertEquals(0, dir.list().length);
    }
}
