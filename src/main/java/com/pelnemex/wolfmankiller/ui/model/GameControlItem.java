/*
 * Holds the per-player state shown and changed on the game control screen: seat number, name,
 * alive and dead image resources, role type, skill icon and background, and flags for selection,
 * death, control, protection, kill and lover status. The class only stores values. Setters take
 * whatever they are given with no cross-checks, so keeping related flags consistent, such as a
 * dead player still marked controllable, is left to callers.
 */
package com.pelnemex.wolfmankiller.ui.model;

public class GameControlItem {

    //序号
    private String num;
    // 存活角色资源
    private int roleRes;
    // 死亡角色资源
    private int deadRoleRes;
    // 角色类型
    private int roleType;
    // 当前控制的角色
    private int nowControlPlayerRole;
    // 角色名称
    private String name;
    // 角色技能
    private int roleSkillRes;
    // 技能状态背景
    private int roleSkillBGRes;
    // 是否被选中
    private boolean isSelected;
    // 是否死亡
    private boolean isDead;
    // 是否可以控制
    private boolean canControl;
    // 上一次被保护
    private boolean isLastProtected;
    // 是否被保护
    private boolean isProtected;
    // 是否被杀
    private boolean isKilled;
    // 是否是情侣
    private boolean isLover;
    // 游戏结果
    private String result;
    /**
     * Color int for the result text; the constructor does not set it, so it reads 0 until
     * setOutTextColor is called.
     */
    private int outTextColor;

    /**
     * Watch the parameter order: deadRoleRes comes before roleRes. The selected, protected, killed
     * and lover flags start false, and result starts null.
     */
    public GameControlItem(String num, int deadRoleRes, int roleRes, int roleType, int nowControlPlayerRole,
                           String name, int roleSkillRes, int roleSkillBGRes, boolean isDead, boolean canControl) {
        // num is kept as a String exactly as given; nothing here parses it.
        this.num = num;
        this.deadRoleRes = deadRoleRes;
        this.roleRes = roleRes;
        this.roleType = roleType;
        this.nowControlPlayerRole = nowControlPlayerRole;
        this.name = name;
        this.roleSkillRes = roleSkillRes;
        this.roleSkillBGRes = roleSkillBGRes;
        // isDead and canControl are the only flags taken at construction; isLastProtected also
        // starts false.
        this.isDead = isDead;
        this.canControl = canControl;
    }

    public boolean isLover() {
        return isLover;
    }

    public void setLover(boolean lover) {
        isLover = lover;
    }

    public boolean isProtected() {
        // Protection for the current round; nothing here clears it, so it stays set until
        // setProtected(false).
        return isProtected;
    }

    public void setProtected(boolean aProtected) {
        isProtected = aProtected;
    }

    public boolean isKilled() {
        // This is independent of isDead: marking an item killed does not change isDead.
        return isKilled;
    }

    public void setKilled(boolean killed) {
        isKilled = killed;
    }

    public int getNowControlPlayerRole() {
        return nowControlPlayerRole;
    }

    public void setNowControlPlayerRole(int nowControlPlayerRole) {
        this.nowControlPlayerRole = nowControlPlayerRole;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public boolean isDead() {
        return isDead;
    }

    public void setDead(boolean dead) {
        isDead = dead;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getRoleRes() {
        // The alive and dead images are stored separately, and neither getter checks isDead.
        return roleRes;
    }

    public int getDeadRoleRes() {
        return deadRoleRes;
    }

    public void setDeadRoleRes(int deadRoleRes) {
        this.deadRoleRes = deadRoleRes;
    }

    public void setRoleRes(int roleRes) {
        this.roleRes = roleRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRoleSkillRes() {
        return roleSkillRes;
    }

    public void setRoleSkillRes(int roleSkillRes) {
        this.roleSkillRes = roleSkillRes;
    }

    public boolean isCanControl() {
        return canControl;
    }

    public void setCanControl(boolean canControl) {
        this.canControl = canControl;
    }

    public boolean isLastProtected() {
        // Kept apart from isProtected so the current and previous protection can both be held;
        // this class never copies one into the other, so moving isProtected here between rounds is
        // the caller's job.
        return isLastProtected;
    }

    public void setLastProtected(boolean lastProtected) {
        isLastProtected = lastProtected;
    }

    public int getRoleSkillBGRes() {
        return roleSkillBGRes;
    }

    public void setRoleSkillBGRes(int roleSkillBGRes) {
        this.roleSkillBGRes = roleSkillBGRes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getOutTextColor() {
        return outTextColor;
    }

    public void setOutTextColor(int outTextColor) {
        this.outTextColor = outTextColor;
    }
}
