/*
 * Maps role, skill and game-end codes to display strings and to mipmap or colour resource ids.
 * Every string goes through getStringByRes, which formats a resource with the context from
 * GlobalApplication, so that context must exist before any text method is called. Each switch has
 * a default branch, so an unlisted code never throws. It falls back to the village text or card,
 * the no-skill tip, a transparent colour or the third-side result.
 * getSkillTextAfterControlByRoleType builds on the others and turns 0-based list positions into
 * 1-based seat numbers.
 */
package com.pelnemex.wolfmankiller.util;

import com.pelnemex.wolfmankiller.GlobalApplication;
import com.pelnemex.wolfmankiller.R;

/**
 * Texts and pictures for roles, skills and results. Role types are those of
 * Constant.playerRole.
 */
public class Util {

    /**
     * Context.getString fills the resource's placeholders from formatArgs in order. With no
     * arguments, the stored text comes back unchanged.
     */
    public static String getStringByRes(int resId, Object... formatArgs) {
        return GlobalApplication.getContext().getString(resId, formatArgs);
    }

    /**
     * Any type not listed here, including unknown values, gets the village name, so a bad code
     * shows as a villager instead of failing.
     */
    public static String getRoleNameByRoleType(int roleType) {
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                return getStringByRes(R.string.wolf_man);
            case Constant.playerRole.SEER:
                return getStringByRes(R.string.seer);
            case Constant.playerRole.WITCH:
                return getStringByRes(R.string.witch);
            case Constant.playerRole.HUNTER:
                return getStringByRes(R.string.hunter);
            case Constant.playerRole.GUARD:
                return getStringByRes(R.string.guard);
            case Constant.playerRole.CUPID:
                return getStringByRes(R.string.cupid);
            case Constant.playerRole.FOOL:
                return getStringByRes(R.string.fool);
            default:
                return getStringByRes(R.string.village);
        }
    }

    /**
     * What the voice button says to the player holding the device.
     */
    public static String getRoleTextByRoleType(int roleType) {
        // The role name is the one argument formatted into gaming_role_text, so it shares the
        // village fallback of getRoleNameByRoleType.
        return getStringByRes(R.string.gaming_role_text, getRoleNameByRoleType(roleType));
    }

    /**
     * The night tip for a role before it has picked anyone.
     */
    public static String getSkillTextByRoleType(int roleType) {
        // Hunter, fool and unlisted types have no night prompt here and all get the no-skill tip.
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                return getStringByRes(R.string.skill_action_wolf_man);
            case Constant.playerRole.SEER:
                return getStringByRes(R.string.skill_action_seer);
            case Constant.playerRole.WITCH:
                // The witch has two actions, so both prompts are joined, each on its own line.
                return getStringByRes(R.string.skill_action_witch_help) + "\n" + getStringByRes(R.string.skill_action_witch_kill);
            case Constant.playerRole.GUARD:
                return getStringByRes(R.string.skill_action_guard);
            case Constant.playerRole.CUPID:
                return getStringByRes(R.string.skill_action_cupid);
            default:
                return getStringByRes(R.string.gaming_tips_no_skill);
        }
    }

    /**
     * The night tip once a role has picked. index1 and index2 are 0-based list positions (index2
     * only for cupid, -1 when not picked); skillType is the seer's result (0 good, 1 wolf) or the
     * witch's potion (Constant.SkillResult).
     */
    public static String getSkillTextAfterControlByRoleType(int roleType, int index1, String name1, int index2, String name2, int skillType) {
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                // index1 + 1 turns the 0-based list position into the seat number shown; for
                // example, index1 3 gives seat 4.
                return getStringByRes(R.string.gaming_control_wolf_man, index1 + 1, name1);
            case Constant.playerRole.SEER:
                // Only SEER_SKILL_BAD reads as the wolf name; any other skillType, including an
                // unexpected one, reads as the good result.
                return getStringByRes(R.string.gaming_control_seer, index1 + 1, name1,
                        getStringByRes(skillType == Constant.SkillResult.SEER_SKILL_BAD ? R.string.wolf_man : R.string.gaming_seer_result_good));
            case Constant.playerRole.WITCH:
                // Only WITCH_SKILL_POISON selects the poison text; every other value shows the
                // antidote text.
                return getStringByRes(R.string.gaming_control_witch, index1 + 1, name1,
                        getStringByRes(skillType == Constant.SkillResult.WITCH_SKILL_POISON ? R.string.witch_skill_use_poison : R.string.witch_skill_use_antidote));
            case Constant.playerRole.GUARD:
                return getStringByRes(R.string.gaming_control_guard, index1 + 1, name1);
            case Constant.playerRole.CUPID:
                // Cupid may have picked only one player so far. An index2 of -1 selects the
                // one-player text; otherwise both seats are shown, so indexes 0 and 5 give seats 1
                // and 6.
                if (index2 == -1) {
                    return getStringByRes(R.string.gaming_control_cupid_one, index1 + 1, name1);
                }
                return getStringByRes(R.string.gaming_control_cupid, index1 + 1, name1, index2 + 1, name2);
            default:
                // Roles with no after-pick text fall back to the before-pick tip, so hunter and
                // fool still get the no-skill text.
                return getSkillTextByRoleType(roleType);
        }
    }

    /**
     * The card face of a role.
     */
    public static int getRoleResByRoleType(int roleType) {
        // Unlisted types show the village card face.
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                return R.mipmap.wolf_man_card;
            case Constant.playerRole.SEER:
                return R.mipmap.seer_card;
            case Constant.playerRole.WITCH:
                return R.mipmap.witch_card;
            case Constant.playerRole.HUNTER:
                return R.mipmap.hunter_card;
            case Constant.playerRole.GUARD:
                return R.mipmap.guard_card;
            case Constant.playerRole.CUPID:
                return R.mipmap.cupid_card;
            case Constant.playerRole.FOOL:
                return R.mipmap.fool_card;
            default:
                return R.mipmap.village_card;
        }
    }

    /**
     * The card face of a dead player of that role.
     */
    public static int getDeadRoleResByRoleType(int roleType) {
        // Covers the same roles and the same village fallback as getRoleResByRoleType, using the
        // dead variants.
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                return R.mipmap.wolf_man_dead;
            case Constant.playerRole.SEER:
                return R.mipmap.seer_dead;
            case Constant.playerRole.WITCH:
                return R.mipmap.witch_dead;
            case Constant.playerRole.HUNTER:
                return R.mipmap.hunter_dead;
            case Constant.playerRole.GUARD:
                return R.mipmap.guard_dead;
            case Constant.playerRole.CUPID:
                return R.mipmap.cupid_dead;
            case Constant.playerRole.FOOL:
                return R.mipmap.fool_dead;
            default:
                return R.mipmap.village_dead;
        }
    }

    /**
     * The mark put on a card the role picks at night; the god view uses the same marks.
     */
    public static int getSkillResByRoleType(int roleType, boolean isGodModel) {
        // Fool and unlisted types get R.color.trans instead of a mipmap, so the returned id may be
        // a colour or a drawable.
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                return R.mipmap.skill_wolf_man;
            case Constant.playerRole.SEER:
                return R.mipmap.skill_seer;
            case Constant.playerRole.WITCH:
                return R.mipmap.skill_witch;
            case Constant.playerRole.HUNTER:
                return R.mipmap.skill_hunter;
            case Constant.playerRole.GUARD:
                return R.mipmap.skill_guard;
            case Constant.playerRole.CUPID:
                return R.mipmap.skill_cupid;
            default:
                return R.color.trans;
        }
    }

    /**
     * The shade laid over a card the role picks at night.
     */
    public static int getSkillBGResByRoleType(int roleType) {
        // Covers the same roles as getSkillResByRoleType; fool and unlisted types get the
        // transparent colour, which leaves the card unshaded.
        switch (roleType) {
            case Constant.playerRole.WOLF_MAN:
                return R.color.skill_bg_wolf_man;
            case Constant.playerRole.SEER:
                return R.color.skill_bg_seer;
            case Constant.playerRole.WITCH:
                return R.color.skill_bg_witch;
            case Constant.playerRole.HUNTER:
                return R.color.skill_bg_hunter;
            case Constant.playerRole.GUARD:
                return R.color.skill_bg_guard;
            case Constant.playerRole.CUPID:
                return R.color.skill_bg_cupid;
            default:
                return R.color.trans;
        }
    }

    /**
     * The mark on the card picked in the vote-out (Constant.OutType.OUT) or shoot grid.
     */
    public static int getOutResByType(int type) {
        // Any type other than OUT gets the shoot mark.
        return type == Constant.OutType.OUT ? R.mipmap.out_select : R.mipmap.shoot_select;
    }

    /**
     * The winning side for a Constant.GameEndResult.
     */
    public static String getResultByType(int type) {
        // Any code other than the wolf or good win is reported as the third side winning.
        switch (type) {
            case Constant.GameEndResult.WOLF_MAN_WIN:
                return getStringByRes(R.string.gaming_result_wolf_man);
            case Constant.GameEndResult.GOOD_MAN_WIN:
                return getStringByRes(R.string.gaming_result_good_man);
            default:
                return getStringByRes(R.string.gaming_result_third_man);
        }
    }
}
