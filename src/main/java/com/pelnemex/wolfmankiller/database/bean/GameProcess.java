/*
 * Room entity for game seats. Each row links to a PlayerInfo row and a RoleInfo row through
 * foreign keys and holds the seat's name, role, index and time span. Rows belong to a game through
 * game_id, a plain int with no foreign key. The parent PlayerInfo and RoleInfo rows have to exist
 * when a row that refers to them is inserted.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * One seat of one game: which player holds it, under which name, with which role. player_id is
 * unique, so a player row takes part in one game only.
 */
@Entity(indices = {
        @Index("player_role_type"),
        @Index(value = "player_id", unique = true)},
        foreignKeys = {
                @ForeignKey(entity = PlayerInfo.class, parentColumns = "id", childColumns = "player_id"),
                @ForeignKey(entity = RoleInfo.class, parentColumns = "role_type", childColumns = "player_role_type")
        })
public class GameProcess {
    // When left at 0, the id is assigned by SQLite on insert, so new rows need no id set.
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "game_id")
    private int gameId;
    // Must be an existing PlayerInfo.id. Because the index is unique, inserting a second seat for
    // the same player row fails.
    @ColumnInfo(name = "player_id")
    private long playerId;
    // The name used in this game is stored here separately from PlayerInfo.player_name, and
    // GamePlayerInfo reads it from this column.
    @ColumnInfo(name = "game_player_name")
    private String playerName;
    // Must match a role_type present in RoleInfo. The foreign key points to that unique column,
    // not to RoleInfo.id, and the index on this column supports lookups by role.
    @ColumnInfo(name = "player_role_type")
    private int roleType;
    @ColumnInfo(name = "start_time")
    private long startTime;
    @ColumnInfo(name = "end_time")
    private long endTime;
    // Unannotated, so its column name is playerIndex, which is the name GamePlayerInfo reads.
    private int playerIndex;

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

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPlayerIndex() {
        return playerIndex;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }
}
