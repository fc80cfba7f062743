package com.rendalia.tianmi.bean.hd.love

/**
 * Progress is taskFinishCount out of taskTotal, so 1 of 1 means task A is complete.
 */
data class LoveTaskInfo(
    /**
     * A任务描述
     */
    val taskContent: String, //今日赠送时光鲜花x1
    /**
     * A任务完成次数
     */
    val taskFinishCount: Int, //1
    /**
     * A任务总次数
     */
    val taskTotal: Int, //1
    /**
     * 双角度旋转/单角度旋转 描述（mode 为 3 5 时展示）
     */
    val taskDesc: String, //全屏横屏抽奖（mode 为 3 5 时展示）
    /**
     * 今日他人赠送朋友数
     */
    val otherTaskFinishCount: Int, //1
    /**
     * 0 B任务为赠送 与 对它人赠送无关
     *1 B任务为对他人赠送 显示正确数据
     */
    val showOtherFlag: Int //0 B任务为赠送 与 有人赠送无关
)
