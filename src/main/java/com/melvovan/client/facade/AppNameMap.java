/*
 * Translates app id strings into display names through one static lookup table. The static block
 * fills the table once, when the class is first initialised, by calling addMapping for each id and
 * name constant pair, and getAppName only reads it afterwards. Ids are matched as exact strings,
 * so "054" or " 54" finds nothing and yields null.
 */
package com.melvovan.client.facade;

import java.util.HashMap;
import java.util.Map;

/**
 * 注意：有新app就要在这里添加以下对应关系
 */

public class AppNameMap {
    /**
     * Each APP_ID constant is paired with the APP_NAME constant that follows it, and getAppName
     * can resolve an id only if the static block also calls addMapping for that pair.
     */
    public static final String APP_ID_AirMorePlus = "111";
    public static final String APP_NAME_AirMorePlus = "Android Airmore Plus";
    public static final String APP_ID_ApowerMirror = "114";
    public static final String APP_NAME_ApowerMirror = "Android ApowerMirror";
    public static final String APP_ID_ApowerRec = "194";
    public static final String APP_NAME_ApowerRec = "Android ApowerRec";
    public static final String APP_ID_PhoneTransfer = "103";
    public static final String APP_NAME_PhoneTransfer = "Android Phone Transfer";
    public static final String APP_ID_Werewolf = "223";
    public static final String APP_NAME_Werewolf = "Android Werewolf";
    public static final String APP_ID_AirMore = "54";
    public static final String APP_NAME_AirMore = "Android Airmore";
    public static final String APP_ID_Screenshot = "55";
    public static final String APP_NAME_Screenshot = "Android Screenshot";
    public static final String APP_ID_Browser = "57";
    public static final String APP_NAME_Browser = "Android Browser";
    public static final String APP_ID_PhoneManager = "58";
    public static final String APP_NAME_PhoneManager = "Android Phone Manager";
    public static final String APP_ID_ScreenRecorder = "80";
    public static final String APP_NAME_ScreenRecorder = "Android Screen Recorder";
    public static final String APP_ID_VideoDownloader = "48";
    public static final String APP_NAME_VideoDownloader = "APT Video Downloader";

    /**
     * This field must stay above the static block, because Java runs static initialisers in text
     * order and the block would otherwise call put on a null map. The map is written only during
     * class initialisation and is only read after that.
     */
    private static Map<String,String> mIdNameMap = new HashMap<>();

    private static void addMapping(String key, String value)
    {
        // put replaces any earlier value, so if one id is added twice, the name added last wins.
        mIdNameMap.put(key, value);
    }

    static
    {
        addMapping(AppNameMap.APP_ID_VideoDownloader,AppNameMap.APP_NAME_VideoDownloader);
        addMapping(AppNameMap.APP_ID_AirMore,AppNameMap.APP_NAME_AirMore);
        addMapping(AppNameMap.APP_ID_Screenshot,AppNameMap.APP_NAME_Screenshot);
        addMapping(AppNameMap.APP_ID_Browser,AppNameMap.APP_NAME_Browser);
        addMapping(AppNameMap.APP_ID_PhoneManager,AppNameMap.APP_NAME_PhoneManager);
        addMapping(AppNameMap.APP_ID_ScreenRecorder,AppNameMap.APP_NAME_ScreenRecorder);
        addMapping(AppNameMap.APP_ID_PhoneTransfer,AppNameMap.APP_NAME_PhoneTransfer);
        addMapping(AppNameMap.APP_ID_AirMorePlus,AppNameMap.APP_NAME_AirMorePlus);
        addMapping(AppNameMap.APP_ID_ApowerMirror,AppNameMap.APP_NAME_ApowerMirror);
        addMapping(AppNameMap.APP_ID_ApowerRec,AppNameMap.APP_NAME_ApowerRec);
        addMapping(AppNameMap.APP_ID_Werewolf,AppNameMap.APP_NAME_Werewolf);
    }

    /**
     * 通过appId获取appName
     * @param appId app的id
     * @return 对应的appName，没有则为null
     */
    public static String getAppName(String appId)
    {
        // An unknown id returns null, and so does a null id, since HashMap accepts a null key and
        // no null key is ever mapped.
        return mIdNameMap.get(appId);
    }
}
