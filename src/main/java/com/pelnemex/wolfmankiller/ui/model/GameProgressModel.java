/*
 * Collects the mutable state of a game in progress: the current player and its role, whether the
 * card was flipped, day or night, death texts, hunter and witch status, and the god-mode button
 * and progress texts. It has no logic of its own. Every field has a getter and setter, and all
 * defaults come from Java except playerIndex, which starts at 1.
 */
package com.pelnemex.wolfmankiller.ui.model;

public class GameProgressModel {

    //====================进度文字====================
    private int playerIndex = 1;
    private String playerIndexText;
    private String playerName;
    private int playerRoleType;
    private String playerRoleText;
    private String skillTips;

    // 是否翻过牌
    private boolean isBack;
    // 是否天黑
    private boolean isNight;
    // 显示跳过角色技能提醒
    private boolean isShowJumpSkillTips;

    // 是否死亡
    private boolean isDead;
    //猎人是否可以开枪
    private boolean isHunterCanUseGun;

    // 死亡文字
    private String deadText;
    private String hunterDead;
    private String outPeopleText;
    private int whiteDayModel;
    //猎人是否被放逐死亡
    private boolean isHunterDeadByOut;
    private String deadTextByShoot;
    // 女巫是否还有毒药
    private boolean havePoison;
    // 女巫是否还有解药
    private boolean haveAntidote;

    private int controlModel;
    private String godModelBtnText;
    //上帝模式进度
    private String godModelProgressText;
    private String nightText;
    private String timeText;

    public int getPlayerIndex() {
        // Counts from 1, so the first player is 1, not 0; setPlayerIndex does not check the range.
        return playerIndex;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public String getPlayerIndexText() {
        // This is a separate text form of the index; setting playerIndex does not update it, so
        // the two must be set together.
        return playerIndexText;
    }

    public void setPlayerIndexText(String playerIndexText) {
        this.playerIndexText = playerIndexText;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerRoleType() {
        // The role is an int code, and playerRoleText holds its display text; neither setter
        // updates the other.
        return playerRoleType;
    }

    public void setPlayerRoleType(int playerRoleType) {
        this.playerRoleType = playerRoleType;
    }

    public String getPlayerRoleText() {
        return playerRoleText;
    }

    public void setPlayerRoleText(String playerRoleText) {
        this.playerRoleText = playerRoleText;
    }

    public String getSkillTips() {
        return skillTips;
    }

    public void setSkillTips(String skillTips) {
        this.skillTips = skillTips;
    }

    public boolean isBack() {
        // Starts false, meaning the card has not been flipped yet.
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public boolean isShowJumpSkillTips() {
        return isShowJumpSkillTips;
    }

    public void setShowJumpSkillTips(boolean showJumpSkillTips) {
        isShowJumpSkillTips = showJumpSkillTips;
    }

    public boolean isDead() {
        return isDead;
    }

    public void setDead(boolean dead) {
        isDead = dead;
    }

    public boolean isHunterCanUseGun() {
        // Starts false, so the shot must be enabled explicitly; isHunterDeadByOut is tracked
        // separately from it.
        return isHunterCanUseGun;
    }

    public void setHunterCanUseGun(boolean hunterCanUseGun) {
        isHunterCanUseGun = hunterCanUseGun;
    }

    public String getDeadText() {
        return deadText;
    }

    public void setDeadText(String deadText) {
        this.deadText = deadText;
    }

    public String getHunterDead() {
        // hunterDead and deadTextByShoot are texts kept apart from deadText, so each death message
        // can be set on its own.
        return hunterDead;
    }

    public void setHunterDead(String hunterDead) {
        this.hunterDead = hunterDead;
    }

    public String getOutPeopleText() {
        return outPeopleText;
    }

    public void setOutPeopleText(String outPeopleText) {
        this.outPeopleText = outPeopleText;
    }

    public int getWhiteDayModel() {
        // A plain int mode with no range check here; its values are not defined in this class.
        return whiteDayModel;
    }

    public void setWhiteDayModel(int whiteDayModel) {
        this.whiteDayModel = whiteDayModel;
    }

    public boolean isHunterDeadByOut() {
        return isHunterDeadByOut;
    }

    public String getDeadTextByShoot() {
        return deadTextByShoot;
    }

    public void setDeadTextByShoot(String deadTextByShoot) {
        this.deadTextByShoot = deadTextByShoot;
    }

    public void setHunterDeadByOut(boolean hunterDeadByOut) {
        isHunterDeadByOut = hunterDeadByOut;
    }

    public boolean isHavePoison() {
        // Both potions start false, so a witch that should begin with either needs setHavePoison
        // or setHaveAntidote called first.
        return havePoison;
    }

    public void setHavePoison(boolean havePoison) {
        this.havePoison = havePoison;
    }

    public boolean isHaveAntidote() {
        return haveAntidote;
    }

    public void setHaveAntidote(boolean haveAntidote) {
        this.haveAntidote = haveAntidote;
    }

    public int getControlModel() {
        // Like whiteDayModel, this is an int mode stored as given with no validation.
        return controlModel;
    }

    public void setControlModel(int controlModel) {
        this.controlModel = controlModel;
    }

    public String getGodModelBtnText() {
        // The button text is stored independently of controlModel; changing one leaves the other
        // as it was.
        return godModelBtnText;
    }

    public void setGodModelBtnText(String godModelBtnText) {
        this.godModelBtnText = godModelBtnText;
    }

    public String getGodModelProgressText() {
        return godModelProgressText;
    }

    public void setGodModelProgressText(String godModelProgressText) {
        this.godModelProgressText = godModelProgressText;
    }

    public String getNightText() {
        return nightText;
    }

    public void setNightText(String nightText) {
        this.nightText = nightText;
    }

    public String getTimeText() {
        // nightText and timeText are free text with no link to isNight.
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }
}
