/*
 * Picks the god-mode texts for one role when the object is built: a voice prompt, a confirmation
 * hint and a confirmation label, each looked up from string resources through Util.getStringByRes.
 * The switch covers wolf man, seer, witch, hunter and guard, and the setters let callers replace
 * any text afterward.
 */
package com.pelnemex.wolfmankiller.ui.model;

import com.pelnemex.wolfmankiller.R;
import com.pelnemex.wolfmankiller.util.Constant;
import com.pelnemex.wolfmankiller.util.Util;

public class GodModelRoleInfo {

    private String roleVoiceTips;
    private String roleSureTips;
    private String roleSureText;

    private int roleType;

    public GodModelRoleInfo(int roleType) {
        // roleType is stored first and kept even when the switch matches no case.
        this.roleType = roleType;
        // There is no default branch, so any other role type leaves all three texts null, and
        // callers reading them must allow for that.
        switch (roleType) {
            // 狼人
            case Constant.playerRole.WOLF_MAN:
                // Each case reads its strings once here, so later resource lookups do not refresh
                // these fields.
                roleVoiceTips = Util.getStringByRes(R.string.gaming_god_model_wolf_man_voice);
                roleSureTips = Util.getStringByRes(R.string.gaming_god_model_wolf_man_sure_tips);
                roleSureText = Util.getStringByRes(R.string.gaming_god_model_wolf_man_sure);
                break;
            // 预言家
            case Constant.playerRole.SEER:
                roleVoiceTips = Util.getStringByRes(R.string.gaming_god_model_seer_voice);
                roleSureTips = Util.getStringByRes(R.string.gaming_god_model_seer_sure_tips);
                roleSureText = Util.getStringByRes(R.string.gaming_god_model_seer_sure);
                break;
            // 女巫
            case Constant.playerRole.WITCH:
                roleVoiceTips = Util.getStringByRes(R.string.gaming_god_model_witch_voice);
                roleSureTips = Util.getStringByRes(R.string.gaming_god_model_witch_sure_tips);
                roleSureText = Util.getStringByRes(R.string.gaming_god_model_witch_sure);
                break;
            // 猎人
            case Constant.playerRole.HUNTER:
                roleVoiceTips = Util.getStringByRes(R.string.gaming_god_model_hunter_voice);
                roleSureTips = Util.getStringByRes(R.string.gaming_god_model_hunter_sure_tops);
                roleSureText = Util.getStringByRes(R.string.gaming_god_model_hunter_sure);
                break;
            // 守卫
            case Constant.playerRole.GUARD:
                roleVoiceTips = Util.getStringByRes(R.string.gaming_god_model_guard_voice);
                // The guard gets an empty hint instead of a resource lookup, so its hint is an
                // empty string, not null.
                roleSureTips = "";
                roleSureText = Util.getStringByRes(R.string.gaming_god_model_guard_sure);
                break;
        }
    }

    public String getRoleVoiceTips() {
        return roleVoiceTips;
    }

    public void setRoleVoiceTips(String roleVoiceTips) {
        this.roleVoiceTips = roleVoiceTips;
    }

    public String getRoleSureTips() {
        return roleSureTips;
    }

    public void setRoleSureTips(String roleSureTips) {
        this.roleSureTips = roleSureTips;
    }

    public String getRoleSureText() {
        return roleSureText;
    }

    public void setRoleSureText(String roleSureText) {
        this.roleSureText = roleSureText;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        // Changing roleType later does not reload the texts; they stay the ones picked in the
        // constructor.
        this.roleType = roleType;
    }
}
