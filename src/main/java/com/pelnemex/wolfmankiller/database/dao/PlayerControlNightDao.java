/*
 * Declares the Room DAO for PlayerControlNight rows. It offers replace-on-conflict inserts, delete
 * by entity, and a single-row lookup by id.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.PlayerControlNight;

import java.util.List;

/**
 * 第dayCount天夜里，playerId触发了何种技能、目标是谁
 */
@Dao
public abstract class PlayerControlNightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(PlayerControlNight item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<PlayerControlNight> items);

    @Delete
    public abstract void remove(PlayerControlNight item);

    /**
     * Yields null if the id matches no row.
     */
    @Query("SELECT * FROM PlayerControlNight WHERE id = :id")
    public abstract PlayerControlNight getPlayerControlNight(long id);

}
