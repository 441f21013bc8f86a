package com.pelnemex.common.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log lines to one file. Without append the file is emptied when the tool is made; with
 * withTime each line starts with the time it was written.
 */
public class SaveLogTool {
    private final String mLogPath;
    private final boolean mWithTime;

    public SaveLogTool(String logPath, boolean append, boolean withTime) {
        mLogPath = logPath;
        mWithTime = withTime;
        File parent = new File(logPath).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (!append) {
            write("", false);
        }
    }

    public String getLogPath() {
        return mLogPath;
    }

    public void log(int priority, String tag, String msg) {
        StringBuilder line = new StringBuilder();
        if (mWithTime) {
            line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())).append(' ');
        }
        line.append(priority).append('/').append(tag).append(": ").append(msg).append('\n');
        write(line.toString(), true);
    }

    private synchronized void write(String text, boolean append) {
        try (Writer writer = new FileWriter(mLogPath, append)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
