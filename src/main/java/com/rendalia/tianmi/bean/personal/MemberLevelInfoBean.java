/*
 * Mutable holder for a member's level data: an id, the current level, experience within that
 * level, the level's total experience and a picture string, each read and written through plain
 * accessors with no checks.
 */
package com.rendalia.tianmi.bean.personal;

public class MemberLevelInfoBean {
    private int id;
    private int curLevel;
    private int curLevelTotalExp;
    private int curExp;
    /**
     * Stays null until setProfilePicture is called, just as the int fields start at 0 until set.
     */
    private String profilePicture;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurExp() {
        return curExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public int getCurLevelTotalExp() {
        return curLevelTotalExp;
    }

    public void setCurLevelTotalExp(int curLevelTotalExp) {
        this.curLevelTotalExp = curLevelTotalExp;
    }


    public int getCurLevel() {
        return curLevel;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }

}
