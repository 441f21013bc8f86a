/*
 * Room entity for one skill a role can use, holding icon and description resource ids, a skill
 * type and the type of the role that owns it. A unique index on skill_type lets PlayerControlNight
 * reference skills by type. role_type is a foreign key to RoleInfo.role_type.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(indices = {
        @Index(value = "skill_type", unique = true),
        @Index("role_type")},
        foreignKeys = {@ForeignKey(entity = RoleInfo.class, parentColumns = "role_type", childColumns = "role_type")
        })
public class SkillInfo {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "skill_icon")
    private int skillIcon;
    // The field name differs from the column name skill_desc, and queries must use the column
    // name.
    @ColumnInfo(name = "skill_desc")
    private int skillDescRes;
    @ColumnInfo(name = "skill_type")
    private int skillType;
    @ColumnInfo(name = "role_type")
    private int roleType;

    // Parameter names match the fields so Room can use this constructor when loading rows.
    public SkillInfo(int skillIcon, int skillDescRes, int skillType, int roleType) {
        this.skillIcon = skillIcon;
        this.skillDescRes = skillDescRes;
        this.skillType = skillType;
        this.roleType = roleType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSkillIcon() {
        return skillIcon;
    }

    public void setSkillIcon(int skillIcon) {
        this.skillIcon = skillIcon;
    }

    public int getSkillDescRes() {
        return skillDescRes;
    }

    public void setSkillDescRes(int skillDescRes) {
        this.skillDescRes = skillDescRes;
    }

    public int getSkillType() {
        return skillType;
    }

    public void setSkillType(int skillType) {
        this.skillType = skillType;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
