/*
 * Groups a player's numeric index, name and role type as private fields.
 */
package com.pelnemex.wolfmankiller.ui.model;

public class GamePlayerModel {
    private int playerIndex;
    private String playerName;
    private int playerRoleType;
}
