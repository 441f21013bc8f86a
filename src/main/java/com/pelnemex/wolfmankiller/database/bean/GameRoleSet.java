/*
 * Room entity holding one role setup per player-count type, with a unique index on
 * player_count_type. Besides the villager and wolf counts, it keeps one int per special role, and
 * that int is 0 or 1 in every seed row. toJson and parse carry the eleven count fields through a
 * JSON object keyed by the camel-case field names. id and playerCountType are left out, so a setup
 * can be moved as text and read back into an existing row.
 */
package com.pelnemex.wolfmankiller.database.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

@Entity(indices = {@Index(value = {"player_count_type"}, unique = true)})
public class GameRoleSet {
    // Zero means unsaved, and Room assigns the next id on insert.
    @PrimaryKey(autoGenerate = true)
    private long id;
    // Unique across rows, so there is at most one setup per value such as SIX_PLAYER or
    // CUSTOM_PLAYER.
    @ColumnInfo(name = "player_count_type")
    private int playerCountType;
    @ColumnInfo(name = "villager_count")
    private int villagerCount;
    @ColumnInfo(name = "wolf_man_count")
    private int wolfManCount;
    // These zero initialisers are always overwritten, since the only constructor assigns every
    // field.
    @ColumnInfo(name = "have_seer")
    private int haveSeer = 0;
    @ColumnInfo(name = "have_witch")
    private int haveWitch = 0;
    @ColumnInfo(name = "have_hunter")
    private int haveHunter = 0;
    @ColumnInfo(name = "have_cupid")
    private int haveCupid = 0;
    @ColumnInfo(name = "have_fool")
    private int haveFool = 0;
    @ColumnInfo(name = "have_guard")
    private int haveGuard = 0;
    @ColumnInfo(name = "have_elder")
    private int haveElder = 0;
    @ColumnInfo(name = "have_thief")
    private int haveThief = 0;
    @ColumnInfo(name = "have_mixed")
    private int haveMixed = 0;

    // Parameter names match the field names so Room can use this constructor when reading rows.
    // The seed list in WolfManKillDataBase passes values in this order.
    public GameRoleSet(int playerCountType, int villagerCount, int wolfManCount, int haveSeer, int haveWitch, int haveHunter, int haveCupid, int haveFool, int haveGuard, int haveElder, int haveThief, int haveMixed) {
        this.playerCountType = playerCountType;
        this.villagerCount = villagerCount;
        this.wolfManCount = wolfManCount;
        this.haveSeer = haveSeer;
        this.haveWitch = haveWitch;
        this.haveHunter = haveHunter;
        this.haveCupid = haveCupid;
        this.haveFool = haveFool;
        this.haveGuard = haveGuard;
        this.haveElder = haveElder;
        this.haveThief = haveThief;
        this.haveMixed = haveMixed;
    }

    // Example: the SIX_PLAYER seed row gives villagerCount 2, wolfManCount 2, haveSeer 1 and
    // haveGuard 1, plus zeros for the other seven keys.
    public JSONObject toJson() {
        JSONObject gameRoleSet = new JSONObject();
        try {
            gameRoleSet.put("villagerCount", villagerCount);
            gameRoleSet.put("wolfManCount", wolfManCount);
            gameRoleSet.put("haveSeer", haveSeer);
            gameRoleSet.put("haveWitch", haveWitch);
            gameRoleSet.put("haveHunter", haveHunter);
            gameRoleSet.put("haveCupid", haveCupid);
            gameRoleSet.put("haveFool", haveFool);
            gameRoleSet.put("haveGuard", haveGuard);
            gameRoleSet.put("haveElder", haveElder);
            gameRoleSet.put("haveThief", haveThief);
            gameRoleSet.put("haveMixed", haveMixed);
        } catch (JSONException e) {

        }
        return gameRoleSet;
    }

    // Reads the same keys toJson writes. getInt throws on a missing or non-numeric key and the
    // error is swallowed, so fields read before the bad key keep their new values while the rest
    // keep their old ones. Example: with haveWitch missing, villagerCount, wolfManCount and
    // haveSeer change, while haveWitch through haveMixed stay as they were. Malformed text changes
    // nothing.
    public void parse(String gameRoleConfig) {
        try {
            JSONObject jsonObject = new JSONObject(gameRoleConfig);
            villagerCount = jsonObject.getInt("villagerCount");
            wolfManCount = jsonObject.getInt("wolfManCount");
            haveSeer = jsonObject.getInt("haveSeer");
            haveWitch = jsonObject.getInt("haveWitch");
            haveHunter = jsonObject.getInt("haveHunter");
            haveCupid = jsonObject.getInt("haveCupid");
            haveFool = jsonObject.getInt("haveFool");
            haveGuard = jsonObject.getInt("haveGuard");
            haveElder = jsonObject.getInt("haveElder");
            haveThief = jsonObject.getInt("haveThief");
            haveMixed = jsonObject.getInt("haveMixed");
        } catch (JSONException e) {

        }
    }

    public int getVillagerCount() {
        return villagerCount;
    }

    public void setVillagerCount(int villagerCount) {
        this.villagerCount = villagerCount;
    }

    public int getWolfManCount() {
        return wolfManCount;
    }

    public void setWolfManCount(int wolfManCount) {
        this.wolfManCount = wolfManCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPlayerCountType() {
        return playerCountType;
    }

    public void setPlayerCountType(int playerCountType) {
        this.playerCountType = playerCountType;
    }

    public int getHaveSeer() {
        return haveSeer;
    }

    public void setHaveSeer(int haveSeer) {
        this.haveSeer = haveSeer;
    }

    public int getHaveWitch() {
        return haveWitch;
    }

    public void setHaveWitch(int haveWitch) {
        this.haveWitch = haveWitch;
    }

    public int getHaveHunter() {
        return haveHunter;
    }

    public void setHaveHunter(int haveHunter) {
        this.haveHunter = haveHunter;
    }

    public int getHaveCupid() {
        return haveCupid;
    }

    public void setHaveCupid(int haveCupid) {
        this.haveCupid = haveCupid;
    }

    public int getHaveFool() {
        return haveFool;
    }

    public void setHaveFool(int haveFool) {
        this.haveFool = haveFool;
    }

    public int getHaveGuard() {
        return haveGuard;
    }

    public void setHaveGuard(int haveGuard) {
        this.haveGuard = haveGuard;
    }

    public int getHaveElder() {
        return haveElder;
    }

    public void setHaveElder(int haveElder) {
        this.haveElder = haveElder;
    }

    public int getHaveThief() {
        return haveThief;
    }

    public void setHaveThief(int haveThief) {
        this.haveThief = haveThief;
    }

    public int getHaveMixed() {
        return haveMixed;
    }

    public void setHaveMixed(int haveMixed) {
        this.haveMixed = haveMixed;
    }
}
