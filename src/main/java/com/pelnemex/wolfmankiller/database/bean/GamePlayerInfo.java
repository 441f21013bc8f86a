/*
 * A result shape for Room queries with no table of its own. Its field names match GameProcess
 * columns, so a query selecting those four columns fills one object per seat.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;

/**
 * The four GameProcess columns the game screen reads for each seat.
 */
public class GamePlayerInfo {
    @ColumnInfo(name = "player_id")
    private long playerId;
    @ColumnInfo(name = "game_player_name")
    private String playerName;
    private int playerIndex;
    @ColumnInfo(name = "player_role_type")
    private int roleType;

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

    public int getPlayerIndex() {
        return playerIndex;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
