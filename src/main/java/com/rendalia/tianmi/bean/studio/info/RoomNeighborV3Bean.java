/*
 * Holds the rooms a viewer can swipe to on either side of the current room, as two lists of
 * LiveItemBean, and passes them between components as a Parcelable. The getters never return null.
 * The Parcel constructor builds both lists before filling them and reads next then previous, the
 * same order writeToParcel uses.
 */
package com.rendalia.tianmi.bean.studio.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间可滑动的左右房间信息
 */
public class RoomNeighborV3Bean implements Parcelable {
    private List<LiveItemBean> nextRoomInfo; // 右侧房间
    private List<LiveItemBean> previousRoomInfo; // 左侧房间

    public List<LiveItemBean> getNextRoomInfo() {
        // The empty list returned here is new on each call and is not stored, so items added to it
        // are lost; call the setter to keep a list.
        if (nextRoomInfo == null) {
            return new ArrayList<>();
        }
        return nextRoomInfo;
    }

    public void setNextRoomInfo(List<LiveItemBean> nextRoomInfo) {
        this.nextRoomInfo = nextRoomInfo;
    }

    public List<LiveItemBean> getPreviousRoomInfo() {
        if (previousRoomInfo == null) {
            return new ArrayList<>();
        }
        return previousRoomInfo;
    }

    public void setPreviousRoomInfo(List<LiveItemBean> previousRoomInfo) {
        this.previousRoomInfo = previousRoomInfo;
    }

    private RoomNeighborV3Bean(Parcel in) {
        nextRoomInfo = new ArrayList<>();
        // Reads into the list created just above, so a list that was null when written comes back
        // empty rather than null.
        in.readList(nextRoomInfo, LiveItemBean.class.getClassLoader());
        previousRoomInfo = new ArrayList<>();
        in.readList(previousRoomInfo, LiveItemBean.class.getClassLoader());
    }

    public static final Creator<RoomNeighborV3Bean> CREATOR = new Creator<RoomNeighborV3Bean>() {
        @Override
        public RoomNeighborV3Bean createFromParcel(Parcel in) {
            return new RoomNeighborV3Bean(in);
        }

        @Override
        public RoomNeighborV3Bean[] newArray(int size) {
            return new RoomNeighborV3Bean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(nextRoomInfo);
        dest.writeList(previousRoomInfo);
    }
}
