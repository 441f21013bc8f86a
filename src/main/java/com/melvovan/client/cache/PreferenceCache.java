/*
 * Reads and writes one string, the channel, in the library's own private preferences file. Both
 * methods open the file by name on each call, so the class keeps no state between them.
 */
package com.melvovan.client.cache;

import android.content.Context;

/**
 * Values the client library keeps in its own preferences file.
 */
public class PreferenceCache {
    private static final String FILE_NAME = "melvovan_client";
    private static final String KEY_CHANNEL = "channel";

    public static String getChannel(Context context) {
        // Falls back to the empty default when the key has never been written.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(KEY_CHANNEL, "");
    }

    public static void setChannel(Context context, String channel) {
        // commit writes synchronously and blocks the calling thread until the file is saved,
        // unlike apply.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CHANNEL, channel).commit();
    }
}
