/*
 * Drives HttpPostStatistics and HttpPostLog end to end and reads back what SupportServer recorded.
 * @Before starts a new server for each test and @After stops it, so the indexes 0 and 1 refer to
 * that test's own uploads. An upload whose hash does not match is answered with state 0 and is not
 * recorded.
 */
package com.melvovan.client.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melvovan.client.data.PostData;
import com.melvovan.client.facade.Protocol;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import supportserver.SupportServer;

/**
 * The uploads against the support server stand-in on loopback (melvovan.post.url points there).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private SupportServer server;

    @Before
    public void setUp() throws Exception {
        // The port comes from the configured post URL, so requests made by the code under test
        // reach this server with no other setup.
        server = new SupportServer(new URL(Protocol.POST_URL).getPort());
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Parses the data field of the newest upload as JSON; with no uploads recorded, get throws.
     */
    private JSONObject lastData() throws Exception {
        return new JSONObject(server.getUploads().get(server.getUploads().size() - 1).data);
    }

    @Test
    public void runtimeDataIsSignedWithTheAppIdentity() throws Exception {
        // The array holds a start time and a duration: 1000 and 500 give an end_time of 1500.
        assertTrue(HttpPostStatistics.postRuntimeData(new long[]{1000L, 500L}));
        JSONObject data = lastData();
        assertEquals(1000L, data.getLong("start_time"));
        assertEquals(1500L, data.getLong("end_time"));
        assertEquals("223", data.getString("app_id"));
        assertEquals("Android Werewolf", data.getString("app_name"));
        assertEquals("official", data.getString("channel"));
        // Runtime data goes out with form type 1.
        assertEquals("1", server.getUploads().get(0).fields.get("type"));
    }

    @Test
    public void feedbackMessageCarriesTheRunningLog() throws Exception {
        assertTrue(HttpPostLog.postMsg("卡住了", "a@b.c", true));
        JSONObject data = lastData();
        assertEquals("卡住了", data.getString("content"));
        assertEquals("a@b.c", data.getString("contact_info"));
        // With the flag true, the running log, which holds a logPath line, is attached; with
        // false, the log key is absent.
        assertTrue(data.getString("log").contains("logPath:"));

        assertTrue(HttpPostLog.postMsg("no log", "", false));
        assertFalse(lastData().has("log"));
    }

    @Test
    public void filesGoAloneOrWithTheMessage() throws Exception {
        File file = folder.newFile("crash_log.txt");
        Files.write(file.toPath(), "trace".getBytes(StandardCharsets.UTF_8));
        assertTrue(HttpPostLog.postFile(file.getPath()));
        // The file's bytes arrive unchanged under the form field named file.
        assertArrayEquals("trace".getBytes(StandardCharsets.UTF_8), server.getUploads().get(0).files.get("file"));

        assertTrue(HttpPostLog.postMsgAndFile("with file", "", file.getPath(), false));
        assertEquals("with file", lastData().getString("content"));
        assertArrayEquals("trace".getBytes(StandardCharsets.UTF_8), server.getUploads().get(1).files.get("file"));
    }

    @Test
    public void tamperedHashIsRefused() throws Exception {
        Map<String, String> form = PostData.getFeedbackData("x", "", false);
        // Every copy of the hash's first character is replaced by a different letter, so the
        // changed hash can never still match.
        form.put("hash", form.get("hash").replace(form.get("hash").charAt(0), form.get("hash").charAt(0) == 'a' ? 'b' : 'a'));
        // Posts through OkHttpUtils directly instead of HttpPostLog, so the server's raw answer
        // can be checked.
        String answer = OkHttpUtils.post().url(Protocol.POST_URL).params(form).build().execute().body().string();
        assertEquals("{\"state\":\"0\"}", answer);
        assertTrue(server.getUploads().isEmpty());
        // A path with no file returns false instead of throwing.
        assertFalse(HttpPostLog.postFile(new File(folder.getRoot(), "missing").getPath()));

        File file = folder.newFile("attachment.txt");
        Files.write(file.toPath(), "after".getBytes(StandardCharsets.UTF_8));
        // A valid upload after the refused one is still accepted and recorded.
        assertTrue(HttpPostLog.postMsgAndFile("附件", "x@y.z", file.getPath(), false));
        assertEquals("附件", lastData().getString("content"));
    }
}
