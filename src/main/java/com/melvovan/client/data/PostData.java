/*
 * Builds the form maps for the report and feedback uploads. getAppData fills a JSON object with
 * identity fields read from ServerFacadeApplication and Protocol, and each public method adds its
 * own fields. The JSON text, the current time and a type constant then go to Protocol.encryptData,
 * and its map is returned unchanged. The identity values are only set once
 * ServerFacadeApplication.init has run, so forms built before that lack them.
 */
package com.melvovan.client.data;

import android.os.Build;

import com.melvovan.ServerFacadeApplication;
import com.melvovan.client.facade.AppNameMap;
import com.melvovan.client.facade.Protocol;
import com.pelnemex.common.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * The signed forms the uploads send: the app's identity from ServerFacadeApplication and the
 * call's own values as JSON, encrypted by Protocol.encryptData.
 */
public class PostData {
    /**
     * The type is the last argument to Protocol.encryptData and tells the two kinds of form apart.
     */
    public static final int TYPE_REPORT = 1;
    public static final int TYPE_FEEDBACK = 2;

    /**
     * One run of the app, from start to end (milliseconds).
     */
    public static Map<String, String> getReportData(long start, long end) throws JSONException {
        JSONObject data = getAppData();
        // Both times go in as JSON numbers; a one-minute run starting at 1000 would send
        // start_time 1000 and end_time 61000.
        data.put("start_time", start);
        data.put("end_time", end);
        return Protocol.encryptData(data.toString(), System.currentTimeMillis(), TYPE_REPORT);
    }

    /**
     * A feedback message; with cacheLog the running log written through Logger goes along.
     */
    public static Map<String, String> getFeedbackData(String content, String contactInfo, boolean cacheLog) throws JSONException, IOException {
        JSONObject data = getAppData();
        data.put("content", content);
        data.put("contact_info", contactInfo);
        String logPath = Logger.getLogPath();
        // The log is attached only if the caller asks for it, Logger has a log tool, and that
        // tool's path is an existing regular file. Otherwise the form has no log key.
        if (cacheLog && logPath != null && new File(logPath).isFile()) {
            // The whole file is read into memory and embedded as one JSON string, so a large log
            // makes the form just as large.
            data.put("log", readText(logPath));
        }
        return Protocol.encryptData(data.toString(), System.currentTimeMillis(), TYPE_FEEDBACK);
    }

    /**
     * Copies the file in 8192-byte chunks into memory. try-with-resources closes the stream even
     * when a read fails, and the IOException goes on to the caller.
     */
    private static String readText(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int size;
            while ((size = in.read(buffer)) != -1) {
                out.write(buffer, 0, size);
            }
        }
        // Decoding happens only after every chunk has been collected, so a multi-byte UTF-8
        // character split across two chunks still decodes correctly.
        return out.toString("UTF-8");
    }

    private static JSONObject getAppData() throws JSONException {
        ServerFacadeApplication facade = ServerFacadeApplication.getInstance();
        JSONObject data = new JSONObject();
        data.put("app_id", facade.getAppId());
        data.put("app_name", AppNameMap.getAppName(facade.getAppId()));
        data.put("channel", facade.getChannel());
        data.put("build_date", facade.getBuildDate());
        data.put("version", Protocol.VERSION_NAME);
        // The platform API level, for example "Android 26".
        data.put("os", "Android " + Build.VERSION.SDK_INT);
        return data;
    }
}
