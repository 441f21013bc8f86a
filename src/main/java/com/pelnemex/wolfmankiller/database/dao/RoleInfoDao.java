/*
 * Declares the Room DAO for RoleInfo rows. It offers replace-on-conflict inserts, delete by
 * entity, lookup by id or by role_type, and a query returning all roles.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.RoleInfo;

import java.util.List;

/**
 * 角色定义
 */
@Dao
public abstract class RoleInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(RoleInfo roleInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<RoleInfo> roleInfos);

    @Delete
    public abstract void remove(RoleInfo roleInfo);

    @Query("SELECT * FROM RoleInfo WHERE id = :id")
    public abstract RoleInfo getRoleInfo(long id);

    /**
     * Returns a single role. If several rows share the type, only one of them is returned, and
     * null is returned if none do.
     */
    @Query("SELECT * FROM RoleInfo WHERE role_type = :type")
    public abstract RoleInfo getRoleInfoByType(int type);

    /**
     * Gives an empty list when no roles are stored.
     */
    @Query("SELECT * FROM RoleInfo")
    public abstract List<RoleInfo> getAllRole();

}
