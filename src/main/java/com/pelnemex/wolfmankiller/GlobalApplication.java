/*
 * Initialises process-wide services at startup: it keeps itself as a static singleton, loads build
 * and channel metadata into Constant, and starts the server facade with those values. It then sets
 * up daily file logging and, outside debug builds, a crash handler. Database seed rows are written
 * on a pool thread. getInstance and getContext work only after onCreate has run.
 */
package com.pelnemex.wolfmankiller;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelnemex.common.Thread.ThreadManager;
import com.pelnemex.common.date.DateShowUtil;
import com.pelnemex.common.logger.Logger;
import com.pelnemex.common.logger.SaveLogTool;
import com.pelnemex.common.storage.StoragePath;
import com.pelnemex.crasherror.CrashHandler;
import com.pelnemex.wolfmankiller.database.WolfManKillDataBase;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.StorageUtil;
import com.melvovan.ServerFacadeApplication;
import com.melvovan.client.facade.AppNameMap;
import com.melvovan.client.cache.PreferenceCache;

import java.io.File;
import java.io.IOException;

public class GlobalApplication extends Application {
    private final String TAG = "GlobalApplication";
    /**
     * Set only when Constant.isDebug is false, so it stays null in debug builds.
     */
    CrashHandler mCrashHandler;

    private static GlobalApplication mApplication;
    Handler mHandler = new Handler() {
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before anything else because initMetaData and the facade init reach the context
        // through getContext and getInstance.
        mApplication = this;
        initMetaData();
        // Runs after initMetaData, so CHANNEL_NAME and BUILD_DATE already hold the manifest or
        // saved values.
        ServerFacadeApplication.getInstance().applicationOnCreate(getInstance())
                .init(AppNameMap.APP_ID_Werewolf, Constant.CHANNEL_NAME, Constant.BUILD_DATE);
        initLogModel();


        // Room rejects queries on the main thread by default, so seeding runs on a pool thread and
        // onCreate returns before it finishes.
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                WolfManKillDataBase.getInstance().initDatabaseData();
            }
        });
    }

    public void initLogModel() {
        StorageUtil.init();
        String logPath = getLogPath();
        initLogger(logPath);
        Logger.d("logPath:" + logPath);
        Logger.d(StoragePath.getInitStorageLog(getContext()));
        Logger.d("应用开启，device:" + Build.DEVICE + "model:" + Build.MODEL + "MANUFACTURER" + Build.MANUFACTURER + "versioncode:" + Build.VERSION.SDK_INT);
            if (!Constant.isDebug) {
                mCrashHandler = CrashHandler.getInstance();
                String crashLogPath = StorageUtil.LOG_DIR + "/crash_log.txt";
                // 保留最近48小时日志
                StorageUtil.deleteAgedFileOrDir(crashLogPath, 24 * 60 * 60 * 1000 * 2);
                mCrashHandler.init(getApplicationContext(), crashLogPath);
            }

    }


    private void initLogger(String logPath) {
        Logger.init("wereWolf")
                .logTool(new SaveLogTool(logPath, true, true));
    }

    /**
     * 获取日志文件名字
     */
    private String getLogPath() {
        String today = DateShowUtil.getToday();
        // Builds LOG_DIR/<today>/running_log.txt, so each day gets its own directory and its own
        // log file.
        String logDirPath = StorageUtil.LOG_DIR + File.separator + today;
        StorageUtil.createDir(logDirPath);
        String logFile = logDirPath + File.separator + "running_log.txt";
        File file = new File(logFile);
        if (!file.exists()) {
            // If the file cannot be created, the error is only printed and the path is still
            // returned.
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logFile;
    }

    private void initMetaData() {
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Constant.BUILD_DATE = applicationInfo.metaData.getString("build_date");
            Constant.CHANNEL_NAME = applicationInfo.metaData.getString("category");
            String channel = PreferenceCache.getChannel(getContext());
            Log.e("initMetaData", Constant.BUILD_DATE + Constant.CHANNEL_NAME + channel);
            // A saved channel overrides the manifest one, and on first run the manifest value is
            // saved. Example: manifest "A" with nothing saved stores and uses "A"; a later saved
            // "B" makes CHANNEL_NAME "B".
            if (TextUtils.isEmpty(channel)) {
                PreferenceCache.setChannel(getContext(), Constant.CHANNEL_NAME);
            } else {
                Constant.CHANNEL_NAME = channel;
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    public static GlobalApplication getInstance() {
        return mApplication;
    }

    public static Context getContext() {
        return mApplication.getApplicationContext();
    }

    public void exitApp() {
        // System.exit(0) runs 500 ms later on the handler's thread, and this method returns at
        // once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 500);
    }
}
