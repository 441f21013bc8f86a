/*
 * Declares the Room data access operations for SkillInfo rows. save and saveAll insert records and
 * overwrite any row whose key clashes, remove deletes the row matching a record's key, and
 * getSkillInfo looks up a single row by id.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.SkillInfo;

import java.util.List;

@Dao
public abstract class SkillInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(SkillInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<SkillInfo> records);

    @Delete
    public abstract void remove(SkillInfo record);

    @Query("SELECT * FROM SkillInfo WHERE id = :id")
    public abstract SkillInfo getSkillInfo(long id);

}
