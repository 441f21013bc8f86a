/*
 * Declares the Room data access for GameProcess rows. It offers single and batch inserts that
 * overwrite on conflict, delete by entity, and reads by row id or by game_id. Player lists for a
 * game come back sorted by playerIndex, either as full rows or as the four-column GamePlayerInfo
 * projection.
 */
package com.pelnemex.wolfmankiller.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.pelnemex.wolfmankiller.database.bean.GamePlayerInfo;
import com.pelnemex.wolfmankiller.database.bean.GameProcess;

import java.util.List;

@Dao
public abstract class GameProcessDao {

    /**
     * Replace strategy: saving a row whose key already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(GameProcess gameProcess);

    /**
     * The whole list is written with the same overwrite rule as save.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void saveAll(List<GameProcess> gameProcessList);

    //删除一条数据
    @Delete
    public abstract void remove(GameProcess gameProcess);

    //获取gameId的最大值
    @Query("SELECT MAX(game_id) FROM GameProcess")
    public abstract int getMaxGameId();

    //获取某条数据
    @Query("SELECT * FROM GameProcess WHERE id = :id")
    public abstract GameProcess getGameProcess(long id);

    /**
     * Only four columns are selected, so each GamePlayerInfo carries no row id and no start or end
     * time.
     */
    @Query("SELECT player_id ,game_player_name,playerIndex,player_role_type FROM GameProcess " +
            "WHERE game_id=:gameId " +
            "ORDER BY playerIndex ASC")
    public abstract List<GamePlayerInfo> getGamePlayerInfoList(long gameId);

    /**
     * 获取所有的玩家
     */
    @Query("SELECT * FROM GameProcess " +
            "WHERE game_id=:gameId " +
            "ORDER BY playerIndex ASC")
    public abstract List<GameProcess> getGameProcessList(long gameId);
}
