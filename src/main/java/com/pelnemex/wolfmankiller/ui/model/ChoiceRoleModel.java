/*
 * Holds one player's card for the role reveal: a display index label, the player's name, a role
 * image resource, a skill description and whether the card is face down.
 */
package com.pelnemex.wolfmankiller.ui.model;

public class ChoiceRoleModel {

    // 1号 2号
    private String playerIndex;
    // 玩家名字
    private String playerName;
    // 角色
    private int roleRes;
    /**
     * The constructor does not set this, so it stays 0 until setRoleType is called.
     */
    private int roleType;
    // 身份描述
    private String skillDesc;
    // true为展示背面，false为展示正面
    private boolean isCardBack = true;

    public ChoiceRoleModel(String playerIndex, String playerName, int roleRes, String skillDesc, boolean isBack) {
        this.playerIndex = playerIndex;
        this.playerName = playerName;
        this.roleRes = roleRes;
        this.skillDesc = skillDesc;
        // This overrides the field's true default, so the constructor argument alone decides which
        // side shows first.
        this.isCardBack = isBack;
    }

    public String getPlayerIndex() {
        return playerIndex;
    }

    public void setPlayerIndex(String playerIndex) {
        this.playerIndex = playerIndex;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getRoleRes() {
        return roleRes;
    }

    public void setRoleRes(int roleRes) {
        this.roleRes = roleRes;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public boolean isCardBack() {
        return isCardBack;
    }

    public void setCardBack(boolean cardBack) {
        isCardBack = cardBack;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
