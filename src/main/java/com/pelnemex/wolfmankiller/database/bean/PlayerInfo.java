/*
 * Room entity holding a player's name and picture path. Its generated id is the parent key that
 * GameProcess.player_id points to. The index on player_name speeds lookups by name, but it is not
 * unique, so the same name can appear in many rows.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * A player as typed at card dealing; each dealt card stores a new row.
 */
@Entity(indices = {@Index("player_name")})
public class PlayerInfo {
    // When left at 0, the id is assigned by SQLite on insert. GameProcess rows can point to it
    // only after that.
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "player_name")
    private String playerName;
    @ColumnInfo(name = "player_pic_path")
    private String playerPicPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerPicPath() {
        return playerPicPath;
    }

    public void setPlayerPicPath(String playerPicPath) {
        this.playerPicPath = playerPicPath;
    }
}
