/*
 * Pairs an int kill type with an int home icon; both are stored as given and can be replaced
 * through the setters.
 */
package com.pelnemex.wolfmankiller.ui.model;

public class HomeModel {

    private int killType;
    private int homeIcon;

    public HomeModel(int killType, int homeIcon) {
        this.killType = killType;
        this.homeIcon = homeIcon;
    }

    public int getKillType() {
        return killType;
    }

    public void setKillType(int killType) {
        this.killType = killType;
    }

    public int getHomeIcon() {
        return homeIcon;
    }

    public void setHomeIcon(int homeIcon) {
        this.homeIcon = homeIcon;
    }
}
