/*
 * Singleton that reads and writes the kill-type setting through SharePreferenceUtil, under a fixed
 * key in the Setting_Info file. It holds no copy of the value, so every get reads storage and
 * every set writes it straight away.
 */
package com.pelnemex.wolfmankiller.mgr;

import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.SharePreferenceUtil;

/**
 * The game settings, kept in SharePreferenceUtil.Setting_Info.
 */
public class SettingManager {
    private static final String KEY_KILL_TYPE = "kill_type";
    private static final SettingManager sInstance = new SettingManager();

    public static SettingManager getInstance() {
        return sInstance;
    }

    /**
     * Constant.KillType; kill all until one is chosen.
     */
    public int getKillType() {
        return SharePreferenceUtil.getInstance().getInt(SharePreferenceUtil.Setting_Info, KEY_KILL_TYPE, Constant.KillType.KILL_ALL);
    }

    public void setKillType(int killType) {
        SharePreferenceUtil.getInstance().putInt(SharePreferenceUtil.Setting_Info, KEY_KILL_TYPE, killType);
    }
}
