package com.melvovan;

import android.app.Application;

/**
 * Entry of the client library: keeps the application and the identity (app id, channel, build
 * date) that the uploads are signed with.
 */
public class ServerFacadeApplication {
    private static final ServerFacadeApplication sInstance = new ServerFacadeApplication();

    private Application mApplication;
    private String mAppId;
    private String mChannel;
    private String mBuildDate;

    public static ServerFacadeApplication getInstance() {
        return sInstance;
    }

    public ServerFacadeApplication applicationOnCreate(Application application) {
        mApplication = application;
        return this;
    }

    public void init(String appId, String channel, String buildDate) {
        mAppId = appId;
        mChannel = channel;
        mBuildDate = buildDate;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getBuildDate() {
        return mBuildDate;
    }
}
