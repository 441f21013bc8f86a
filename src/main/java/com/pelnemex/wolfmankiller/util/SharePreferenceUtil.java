/*
 * Wraps Android SharedPreferences in a lazily created singleton that reads and writes single typed
 * values in named preference files. Each put opens the named file in private mode, writes one key
 * and commits; each get opens the same file and returns the stored value or the caller's default.
 * The file-name constants split keys into separate files, and every call takes the file name
 * first, so a key written under one file is not visible under another.
 */
package com.pelnemex.wolfmankiller.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnemex.wolfmankiller.GlobalApplication;

public class SharePreferenceUtil {

    public static final String Base_Info = "base_info"; //存放一些基础数据
    public static final String Tip_Info = "tip_info"; //存放提示信息标志位
    public static final String Setting_Info = "setting_info"; //应用设置相关
    public static final String Other_Info = "other_info";//其他信息

    /**
     * Read once, when the singleton is built on the first getInstance call, and never refreshed.
     */
    private Context mContext = GlobalApplication.getContext();

    private SharePreferenceUtil() {}

    public static SharePreferenceUtil getInstance() {
        return Instance.PREFERENCES;
    }


    /**
     * Holder idiom: the JVM initialises this nested class on first access, so the instance is
     * created lazily and only once, even across threads.
     */
    private static class Instance {
        public static final SharePreferenceUtil PREFERENCES = new SharePreferenceUtil();
    }

    public void clearSharePreferenceFile(){
    }

    public void putString(String filename,String key,String value){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit blocks until the write reaches disk and returns a success flag that is not
        // checked here.
        editor.commit();
    }

    public String getString(String filename,String key,String defaultValue){
        SharedPreferences sp = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; if the key holds another type,
        // SharedPreferences throws ClassCastException.
        return sp.getString(key, defaultValue);
    }

    public void putInt(String filename,String key,int value){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String filename,String key,int defaultValue){
        SharedPreferences sp = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public void putFloat(String filename,String key,float value){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public float getFloat(String filename,String key,float defaultValue){
        SharedPreferences sp = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultValue);
    }

    /**
     * value is a boxed Boolean that is unboxed for the editor, so passing null throws
     * NullPointerException.
     */
    public void putBoolean(String filename,String key,Boolean value){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Same unboxing as putBoolean: a null defaultValue throws NullPointerException.
     */
    public boolean getBoolean(String filename,String key,Boolean defaultValue){
        SharedPreferences sp = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public void putLong(String filename,String key,long value){
        SharedPreferences.Editor editor = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String filename,String key,long defaultValue){
        SharedPreferences sp = mContext.getSharedPreferences(
                filename, Context.MODE_PRIVATE);
        return sp.getLong(key, defaultValue);
    }
}
