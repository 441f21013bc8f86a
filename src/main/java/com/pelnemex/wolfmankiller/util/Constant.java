/*
 * Holds build flags and groups of int codes for the werewolf game: kill rules, host-action
 * results, end-of-game outcomes, roles, out and shoot types, skills and their results, control
 * modes, player-count presets and daytime phases. Each nested class only namespaces static final
 * ints, so codes are compared with == and need only be distinct within one group; several groups
 * reuse 0, 1 and 2.
 */
package com.pelnemex.wolfmankiller.util;

public class Constant {

    /**
     * Mutable and unset here, so it reads false until something assigns it at run time.
     */
    public static boolean isDebug; // 是否打运营的debug包
    /**
     * Starts empty rather than null, as does BUILD_DATE, so both can be concatenated or compared
     * before being set.
     */
    public static String CHANNEL_NAME = ""; // 渠道名
    public static String BUILD_DATE = "";// 构建日期

    // 杀戮规则
    public static class KillType
    {
        public static final int KILL_ALL = 0;  // 全杀
        public static final int KILL_PART = 1;  // 留人
    }

    // 控制主持人操作的返回结果
    public static class ControlResult
    {
        /**
         * 0 marks an accepted action; each nonzero code names the rule that blocked it.
         */
        public static final int NORMAL = 0; //正常
        public static final int CAN_NOT_GIVE_UP = 1;  //不允许弃票
        public static final int CAN_NOT_SAVE_SELF = 2;  //不允许自救
        public static final int SEER_CAN_NOT_CHEAK_MORE = 3;  //不允许继续查验
    }

    // 游戏状态结果
    public static class GameEndResult
    {
        /**
         * NOT_OVER is 0, so an int result that was never assigned reads as the game still running.
         */
        public static final int NOT_OVER = 0; //游戏没结束
        public static final int WOLF_MAN_WIN = 1;  //狼人胜利
        public static final int GOOD_MAN_WIN = 2;  //好人胜利
        public static final int THIRD_MAN_WIN = 3;  //第三方玩家胜利
    }

    // 玩家角色身份
    public static class playerRole
    {
        /**
         * Role codes run without gaps from 0 to 10, eleven roles in all.
         */
        public static final int WOLF_MAN = 0;  //狼人
        public static final int VILLAGE = 1;  //村民
        public static final int SEER = 2;  //预言家
        public static final int WITCH = 3;  //女巫
        public static final int HUNTER = 4;  //猎人
        public static final int GUARD = 5;  //守卫
        public static final int CUPID = 6; // 丘比特
        public static final int FOOL = 7; // 白痴
        public static final int ELDER = 8; // 长老
        public static final int THIEF = 9; // 盗贼
        public static final int MIX_BLOOD = 10; // 混血儿
    }

    // 出局类型
    public static class OutType
    {
        /**
         * This group starts at 1, so 0 is not a valid out type.
         */
        public static final int OUT = 1;  //出局
        public static final int SHOOT = 2;  //开枪
    }

    public static class StartShootType {
        public static final int SHOOT_BEFORE_OUT = 1;  // 玩家刀后开枪
        public static final int SHOOT_AFTER_OUT = 2;   // 玩家因投票放逐开枪
    }

    public static class Result {
        public static final int NO = 0;
        public static final int YES = 1;
    }

    public static class SkillType {
        public static final int WOLF_KILL = 0;  // 狼人刀人
        public static final int SEER_CHECK = 1;  // 预言家验人
        public static final int WITCH_HELP = 2;  // 女巫救人
        public static final int WITCH_KILL = 3;  // 女巫毒人
        public static final int GUARD_DEFENSE = 4; //守卫守人
        public static final int CUPID_LINK = 5;  // 丘比特结人
        public static final int FOOL_CANNOT_OUT = 6;  // 白痴不能放逐
        public static final int HUNTER_SHOOT = 7; //猎人开枪
    }

    public static class SkillResult {
        /**
         * Seer outcomes and witch potions share one numbering, 0 to 3, so the codes of one skill
         * never overlap those of the other.
         */
        public static final int SEER_SKILL_GOOD = 0;
        public static final int SEER_SKILL_BAD = 1;
        public static final int WITCH_SKILL_ANTIDOTE = 2;
        public static final int WITCH_SKILL_POISON = 3;
    }

    public static class ControlModel {
        public static final int NORMAL = 1;
        public static final int GOD = 2;
    }

    // 游戏玩家人数相关设置
    public static class GamePeopleNumSet {
        /**
         * Preset codes are ordinals, not head counts: NINE_PLAYER is 2, not 9, and 0 means a
         * custom count.
         */
        public static final int CUSTOM_PLAYER = 0;
        public static final int SIX_PLAYER = 1;
        public static final int NINE_PLAYER = 2;
        public static final int TEN_PLAYER = 3;
        public static final int TWELVE_PLAYER = 4;
    }

    // 控制白天游戏发言的不同状态
    public static class WhiteDayModel {
        public static final int START_WHITE = 0;
        public static final int OUT_RESULT = 1; // 展示死亡玩家结果
        public static final int CHOICE_MODEL = 2; // 选择玩家出局
        /**
         * Negative so they cannot collide with the phase values 0 to 2 above.
         */
        public static final int OUT_PLAYER = -1;  // 出局相关
        public static final int SHOOT_PLAYER = -2; // 开枪相关
    }
}
