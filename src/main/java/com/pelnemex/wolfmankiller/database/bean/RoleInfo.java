package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * One role of the game. role_type is unique because GameProcess and SkillInfo point to it; the
 * name and description are string resource ids. Serializable so a dealt role list can travel in
 * an Intent.
 */
@Entity(indices = {@Index(value = "role_type", unique = true)})
public class RoleInfo implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "role_name")
    private int roleName;
    @ColumnInfo(name = "role_describe")
    private int roleDescribe;
    @ColumnInfo(name = "role_type")
    private int roleType;

    public RoleInfo(int roleName, int roleDescribe, int roleType) {
        this.roleName = roleName;
        this.roleDescribe = roleDescribe;
        this.roleType = roleType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRoleName() {
        return roleName;
    }

    public int getRoleDescribe() {
        return roleDescribe;
    }

    public int getRoleType() {
        return roleType;
    }
}
