/*
 * Room entity storing, per game and day number, a player id in each of police_id, out_player_id
 * and last_night_dead_id. Those three columns are foreign keys to PlayerInfo.id, and game_id is a
 * foreign key to GameProcess.id. Each foreign-key column has its own index. No constructor is
 * declared, so Room builds rows with the default constructor and these setters.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(indices = {@Index("game_id"), @Index("police_id"), @Index("out_player_id"), @Index("last_night_dead_id")}
        , foreignKeys = {
        @ForeignKey(entity = GameProcess.class, parentColumns = "id", childColumns = "game_id"),
        @ForeignKey(entity = PlayerInfo.class, parentColumns = "id", childColumns = "police_id"),
        @ForeignKey(entity = PlayerInfo.class, parentColumns = "id", childColumns = "out_player_id"),
        @ForeignKey(entity = PlayerInfo.class, parentColumns = "id", childColumns = "last_night_dead_id")
})
public class PlayerControlDayTime {
    @PrimaryKey(autoGenerate = true)
    private long id;
    // Must match an existing GameProcess id while foreign keys are enforced.
    @ColumnInfo(name = "game_id")
    private int gameId;
    @ColumnInfo(name = "day_count")
    private int dayCount;
    // Primitive ints are never NULL, so while foreign keys are enforced this column, outPlayerId
    // and lastNightDeadId must each hold the id of an existing PlayerInfo row. Zero only works if
    // such a row exists.
    @ColumnInfo(name = "police_id")
    private int policeId;
    @ColumnInfo(name = "out_player_id")
    private int outPlayerId;
    @ColumnInfo(name = "last_night_dead_id")
    private int lastNightDeadId;
    @ColumnInfo(name = "create_time")
    private int createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getPoliceId() {
        return policeId;
    }

    public void setPoliceId(int policeId) {
        this.policeId = policeId;
    }

    public int getOutPlayerId() {
        return outPlayerId;
    }

    public void setOutPlayerId(int outPlayerId) {
        this.outPlayerId = outPlayerId;
    }

    public int getLastNightDeadId() {
        return lastNightDeadId;
    }

    public void setLastNightDeadId(int lastNightDeadId) {
        this.lastNightDeadId = lastNightDeadId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }
}
