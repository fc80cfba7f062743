/*
 * Carries a broadcaster's starting-task level state (current experience, level, experience needed
 * for the next level and gold granted on upgrade) between Android components as a Parcelable. The
 * only constructor is private and reads from a Parcel, so outside code gets instances only through
 * CREATOR. writeToParcel and that constructor must keep the same field order, or values land in
 * the wrong fields. The setters change fields after unparceling.
 */
package com.rendalia.tianmi.bean.studio.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 主播初始任务等级信息
 */
public class BroadcasterInitTaskInfoBean implements Parcelable {
    private int curExp;
    private int curLevel;
    private int nextLevelExp;
    private int grantGold; // 升级奖励金币数

    /**
     * Reads the four ints in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both.
     */
    private BroadcasterInitTaskInfoBean(Parcel in) {
        curExp = in.readInt();
        curLevel = in.readInt();
        nextLevelExp = in.readInt();
        grantGold = in.readInt();
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }

    public int getNextLevelExp() {
        return nextLevelExp;
    }

    public void setNextLevelExp(int nextLevelExp) {
        this.nextLevelExp = nextLevelExp;
    }

    public int getGrantGold() {
        return grantGold;
    }

    public int getCurExp() {
        return curExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public int getCurLevel() {
        return curLevel;
    }

    public void setGrantGold(int grantGold) {
        this.grantGold = grantGold;
    }

    public static final Creator<BroadcasterInitTaskInfoBean> CREATOR = new Creator<BroadcasterInitTaskInfoBean>() {
        @Override
        public BroadcasterInitTaskInfoBean createFromParcel(Parcel in) {
            return new BroadcasterInitTaskInfoBean(in);
        }

        @Override
        public BroadcasterInitTaskInfoBean[] newArray(int size) {
            return new BroadcasterInitTaskInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curExp);
        dest.writeInt(curLevel);
        dest.writeInt(nextLevelExp);
        dest.writeInt(grantGold);
    }

    @Override
    public String toString() {
        return "HostTaskExpDto{" +
                "curExp=" + curExp +
                ", curLevel=" + curLevel +
                ", nextLevelExp=" + nextLevelExp +
                ", grantGold=" + grantGold +
                '}';
    }
}
