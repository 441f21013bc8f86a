/*
 * Room entity logging one night action: the player in player_id used the skill in skill_type on
 * the player in control_player_id during night day_count. Both player columns reference
 * PlayerInfo.id and skill_type references SkillInfo.skill_type, each with its own index. No
 * constructor is declared, so Room fills rows through the default constructor and setters.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.ForeignKey;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

@Entity(indices = {@Index("player_id"), @Index("control_player_id"), @Index("skill_type")}
        , foreignKeys = {
        @ForeignKey(entity = PlayerInfo.class, parentColumns = "id", childColumns = "player_id"),
        @ForeignKey(entity = PlayerInfo.class, parentColumns = "id", childColumns = "control_player_id"),
        @ForeignKey(entity = SkillInfo.class, parentColumns = "skill_type", childColumns = "skill_type"),
})
public class PlayerControlNight {
    // Zero means unsaved, and Room assigns the id on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "day_count")
    private int dayCount;
    @ColumnInfo(name = "player_id")
    private int playerId;
    // This works as a foreign key because SkillInfo declares a unique index on skill_type. The
    // value must match a seeded skill such as WITCH_KILL.
    @ColumnInfo(name = "skill_type")
    private int skillType;
    @ColumnInfo(name = "control_player_id")
    private int controlPlayerId;
    @ColumnInfo(name = "create_time")
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getSkillType() {
        return skillType;
    }

    public void setSkillType(int skillType) {
        this.skillType = skillType;
    }

    public int getControlPlayerId() {
        return controlPlayerId;
    }

    public void setControlPlayerId(int controlPlayerId) {
        this.controlPlayerId = controlPlayerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
