/*
 * Declares the Room data access for GameRoleSet rows: inserts that overwrite on conflict, delete
 * by entity, and lookups by row id, by player_count_type or of the whole table.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.GameRoleSet;

import java.util.List;

@Dao
public abstract class GameRoleSetDao {

    /**
     * A clash on a unique key replaces the stored role set instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(GameRoleSet gameRoleSet);

    /**
     * Each element of the list follows the same replace rule as save.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<GameRoleSet> gameRoleSetList);

    //删除一条数据
    @Delete
    public abstract void remove(GameRoleSet gameRoleSet);

    //获取某条数据
    @Query("SELECT * FROM GameRoleSet WHERE id = :id")
    public abstract GameRoleSet getGameRoleSet(long id);

    /**
     * There is no ORDER BY, so the list comes back in whatever order SQLite returns.
     */
    @Query("SELECT * FROM GameRoleSet")
    public abstract List<GameRoleSet> getAllGameRoleSet();

    //获取某条数据
    @Query("SELECT * FROM GameRoleSet WHERE player_count_type = :type")
    public abstract GameRoleSet getGameRoleSetByType(int type);
}
