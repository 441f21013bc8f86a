/*
 * Checks what application start leaves behind. Build date and channel are read into Constant, the
 * channel is stored in PreferenceCache, and the app id is set. Today's running log records its own
 * path, the database is seeded, and a default uncaught-exception handler writes crash_log.txt.
 */
package com.pelnemex.wolfmankiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melvovan.ServerFacadeApplication;
import com.melvovan.client.cache.PreferenceCache;
import com.pelnemex.common.date.DateShowUtil;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.StorageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadsManifestWritesLogAndSeedsDatabase() throws Exception {
        // Robolectric creates the application from the manifest, so its onCreate has already run
        // here.
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        assertEquals("2026-08-01", Constant.BUILD_DATE);
        assertEquals("official", Constant.CHANNEL_NAME);
        assertEquals("official", PreferenceCache.getChannel(app));
        assertEquals("223", ServerFacadeApplication.getInstance().getAppId());

        File log = new File(StorageUtil.LOG_DIR + "/" + DateShowUtil.getToday() + "/running_log.txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("logPath:" + log.getPath()));

        final WolfManKillDataBase db = WolfManKillDataBase.getInstance();
        // Polls until 5 role sets exist before checking the other seeded tables.
        TestSupport.idleUntil(() -> TestSupport.onPool(() -> db.getGameRoleSetDao().getAllGameRoleSet().size()) == 5);
        // 8 roles are seeded, and skill info 8 is stored with role type 3.
        assertEquals(8, (int) TestSupport.onPool(() -> db.getRoleDao().getAllRole().size()));
        assertEquals(3, (int) TestSupport.onPool(() -> db.getSkillInfoDao().getSkillInfo(8).getRoleType()));

        // Outside debug an uncaught exception goes to crash_log.txt first.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        String crash = new String(Files.readAllBytes(new File(StorageUtil.LOG_DIR, "crash_log.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(crash, crash.contains("java.lang.IllegalStateException: boom"));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.finish();
    }
}
