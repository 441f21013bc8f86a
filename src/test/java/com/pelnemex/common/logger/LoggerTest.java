/*
 * Checks that Logger writes through a SaveLogTool into the given file, creating the missing day
 * directory. The second constructor argument keeps the existing text, and the third adds a
 * date-time prefix to each line.
 */
package com.pelnemex.common.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class LoggerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void writesLinesToTheLogFileAndAppendsOrStartsAfresh() throws Exception {
        File log = new File(folder.getRoot(), "day/running_log.txt");
        Logger.init("wereWolf").logTool(new SaveLogTool(log.getPath(), true, true));
        Logger.d("first");
        Logger.e("Tag", "second");
        String text = read(log);
        // Each line is a level number, tag and message: 3 for d and 6 for e, with the init tag
        // used when none is given.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\d [\\d:.]+ 3/wereWolf: first\\n.* 6/Tag: second\\n"));
        assertEquals(log.getPath(), Logger.getLogPath());

        Logger.init("wereWolf").logTool(new SaveLogTool(log.getPath(), true, false));
        Logger.d("third");
        // Append on and time off: the new line follows the old text, with no prefix.
        assertTrue(read(log).endsWith("second\n3/wereWolf: third\n"));

        Logger.init("wereWolf").logTool(new SaveLogTool(log.getPath(), false, false));
        Logger.d("fourth");
        // With both flags false, the file is rewritten from scratch.
        assertEquals("3/wereWolf: fourth\n", read(log));
        assertFalse(read(log).contains("first"));
    }
}
