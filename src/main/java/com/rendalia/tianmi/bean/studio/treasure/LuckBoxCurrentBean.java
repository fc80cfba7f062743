/*
 * Models the current state of a lucky treasure box: the diamond pool, the time left until the
 * draw, the preset box tiers, the win state and the pool for the next box. Diamond pools use
 * BigDecimal so their values keep exact decimal digits.
 */
package com.rendalia.tianmi.bean.studio.treasure;

import java.math.BigDecimal;
import java.util.List;

class LuckBoxCurrentBean {
    private BigDecimal current; // 当前瓜池的钻石数量
    private long boxEndTime; // 离开奖时间（单位：毫秒）
    private List<LuckBoxRespSubDto> boxList; // 预设好的宝箱礼物列表（等级对应钻石数量）
    private int winFlag; // 宝箱是否赢  0 还未开奖 1输 2赢
    private BigDecimal nextDiamondPool; // 宝箱赢后,下一个宝箱进来后当前钻石瓜池数量

    public BigDecimal getCurrent() {
        return current;
    }

    public void setCurrent(BigDecimal current) {
        this.current = current;
    }

    public long getBoxEndTime() {
        return boxEndTime;
    }

    public void setBoxEndTime(long boxEndTime) {
        this.boxEndTime = boxEndTime;
    }

    /**
     * Returns the stored reference, which is null until setBoxList is called, so callers must
     * check it before iterating.
     */
    public List<LuckBoxRespSubDto> getBoxList() {
        return boxList;
    }

    public void setBoxList(List<LuckBoxRespSubDto> boxList) {
        this.boxList = boxList;
    }

    public int getWinFlag() {
        return winFlag;
    }

    public void setWinFlag(int winFlag) {
        this.winFlag = winFlag;
    }

    public BigDecimal getNextDiamondPool() {
        return nextDiamondPool;
    }

    public void setNextDiamondPool(BigDecimal nextDiamondPool) {
        this.nextDiamondPool = nextDiamondPool;
    }

    /**
     * One preset tier that pairs a box level with the diamonds that level requires, both as ints.
     */
    static class LuckBoxRespSubDto {
        // 宝箱等级
        private int luckLevel;
        // 等级对应宝箱所需钻石
        private int giftDiamond;

        public int getLuckLevel() {
            return luckLevel;
        }

        public void setLuckLevel(int luckLevel) {
            this.luckLevel = luckLevel;
        }

        public int getGiftDiamond() {
            return giftDiamond;
        }

        public void setGiftDiamond(int giftDiamond) {
            this.giftDiamond = giftDiamond;
        }
    }
}
