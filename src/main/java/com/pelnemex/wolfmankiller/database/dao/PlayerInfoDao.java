/*
 * Declares the Room DAO for PlayerInfo rows. It covers replace-on-conflict inserts, listing all
 * players, delete by entity, and lookup by id.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.PlayerInfo;

import java.util.List;

/**
 * 玩家信息
 */
@Dao
public abstract class PlayerInfoDao  {

    /**
     * Unlike the other save methods in these DAOs, this one returns the row id of the written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long save(PlayerInfo playerInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<PlayerInfo> playerInfos);

    @Query("SELECT * FROM PlayerInfo")
    public abstract List<PlayerInfo> getPlayerList();

    @Delete
    public abstract void remove(PlayerInfo playerInfo);

    @Query("SELECT * FROM PlayerInfo WHERE id = :id")
    public abstract PlayerInfo getPlayerInfo(long id);

}
