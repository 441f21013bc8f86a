/*
 * Carries the start-game screen data: a text, the player count as a String alongside an int
 * playerCountType, and the list of RoleItemModel rows. setList keeps the given list reference, so
 * changes to those rows are seen here.
 */
package com.pelnemex.wolfmankiller.ui.model;

import java.util.List;

public class StartGameModel {
    private String text;
    private String playerCount;
    private int playerCountType;
    private List<RoleItemModel> list;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(String playerCount) {
        this.playerCount = playerCount;
    }

    public List<RoleItemModel> getList() {
        return list;
    }

    public void setList(List<RoleItemModel> list) {
        this.list = list;
    }

    public int getPlayerCountType() {
        return playerCountType;
    }

    public void setPlayerCountType(int playerCountType) {
        this.playerCountType = playerCountType;
    }
}
