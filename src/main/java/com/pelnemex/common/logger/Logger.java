package com.pelnemex.common.logger;

import android.util.Log;

/**
 * Logs to logcat under the tag given to init and hands every line to the log tool, if one is set.
 */
public class Logger {
    private static final Settings sSettings = new Settings();

    public static Settings init(String tag) {
        sSettings.tag = tag;
        return sSettings;
    }

    public static void d(String msg) {
        log(Log.DEBUG, sSettings.tag, msg);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    /**
     * The file the log tool writes to, or null before one is set.
     */
    public static String getLogPath() {
        return sSettings.logTool == null ? null : sSettings.logTool.getLogPath();
    }

    private static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
        if (sSettings.logTool != null) {
            sSettings.logTool.log(priority, tag, msg);
        }
    }

    public static class Settings {
        private String tag = "Logger";
        private SaveLogTool logTool;

        public Settings logTool(SaveLogTool logTool) {
            this.logTool = logTool;
            return this;
        }
    }
}
