/*
 * Declares the Room DAO for PlayerControlDayTime rows. It offers replace-on-conflict inserts of
 * one or many rows, delete by entity, and lookup by primary key.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.PlayerControlDayTime;

import java.util.List;

/**
 * gameID对应的第dayCount天里谁是警长、谁出局的记录
 */
@Dao
public abstract class PlayerControlDayTimeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(PlayerControlDayTime item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<PlayerControlDayTime> items);

    @Delete
    public abstract void remove(PlayerControlDayTime item);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM PlayerControlDayTime WHERE id = :id")
    public abstract PlayerControlDayTime getPlayerControlDayTime(long id);
}
