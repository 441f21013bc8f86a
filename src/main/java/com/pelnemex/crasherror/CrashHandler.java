/*
 * Installs a process-wide handler for uncaught exceptions. init records the log path and whichever
 * default handler was there before. uncaughtException then appends a header (time, thread name,
 * device model, SDK level) and the stack trace to that file, and passes the exception on to the
 * earlier handler. init has to run before a crash, or there is no path to write to.
 */
package com.pelnemex.crasherror;

import android.content.Context;
import android.os.Build;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to the crash log, then hands it on to the handler that was in place
 * before init.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler sInstance = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private String mLogPath;

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context, String logPath) {
        mLogPath = logPath;
        // Skipping a repeated init stops this handler from storing itself as its own predecessor,
        // which would make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Append mode keeps earlier crashes in the file. A write failure is only printed, and the
        // hand-off below still runs.
        try (PrintWriter writer = new PrintWriter(new FileWriter(mLogPath, true))) {
            writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + " thread:" + thread.getName() + " device:" + Build.MODEL + " sdk:" + Build.VERSION.SDK_INT);
            ex.printStackTrace(writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
