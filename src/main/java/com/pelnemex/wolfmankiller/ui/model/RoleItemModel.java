/*
 * Holds one selectable role for game setup: type, current count, image, name, whether it is a god
 * role, and whether it can be changed at all. The plus and minus fields hold color ints, not
 * images. The constructor chooses their starting colors from count, god and clickable, and after
 * that GameRoleAdapter recolors them on each click.
 */
package com.pelnemex.wolfmankiller.ui.model;

import android.graphics.Color;

public class RoleItemModel {

    private int roleType;
    private int roleCount;
    private int roleImg;
    private int addImgRes;
    private int subImgRes;
    /**
     * Both normal colors are the same #ffffff value, set per instance and never changed.
     */
    private final int addNormalImg = Color.parseColor("#ffffff");
    private final int subNormalImg = Color.parseColor("#ffffff");
    //是否是上帝身份
    private boolean isGod;
    //是否可以设置角色，如果不可以设置则变灰
    private boolean isClickable;
    private String roleName;

    public RoleItemModel(int type, int count, int img, String name, boolean isGod, boolean isClickable) {
        roleType = type;
        roleCount = count;
        roleImg = img;
        roleName = name;
        this.isGod = isGod;
        this.isClickable = isClickable;

        // A locked role greys out both controls regardless of count.
        if (!isClickable) {
            setAddImgRes(Color.parseColor("#999999"));
            setSubImgRes(Color.parseColor("#999999"));
        } else {
            // At zero only plus is usable, since there is nothing to remove.
            if (count == 0) {
                setAddImgRes(addNormalImg);
                setSubImgRes(Color.parseColor("#999999"));
            } else {
                if (isGod) {
                    // A god that starts above zero greys out plus; e.g. a god at 1 shows a grey
                    // plus and a white minus.
                    setAddImgRes(Color.parseColor("#999999"));
                    setSubImgRes(subNormalImg);
                } else {
                    setAddImgRes(addNormalImg);
                    setSubImgRes(subNormalImg);
                }
            }
        }

    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getRoleCount() {
        return roleCount;
    }

    public void setRoleCount(int roleCount) {
        // This stores the count alone and does not recompute the control colors, so callers
        // changing the count must update them too.
        this.roleCount = roleCount;
    }

    public int getRoleImg() {
        return roleImg;
    }

    public void setRoleImg(int roleImg) {
        this.roleImg = roleImg;
    }

    public boolean isGod() {
        return isGod;
    }

    public void setGod(boolean god) {
        isGod = god;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public int getAddImgRes() {
        return addImgRes;
    }

    public void setAddImgRes(int addImgRes) {
        this.addImgRes = addImgRes;
    }

    public int getSubImgRes() {
        return subImgRes;
    }

    public void setSubImgRes(int subImgRes) {
        this.subImgRes = subImgRes;
    }

    public int getAddNormalImg() {
        return addNormalImg;
    }

    public int getSubNormalImg() {
        return subNormalImg;
    }
}
