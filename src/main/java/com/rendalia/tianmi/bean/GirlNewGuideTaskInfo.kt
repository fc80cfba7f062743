package com.rendalia.tianmi.bean

//新手任务
data class GirlNewGuideTaskInfo(
    val missionFlag: Int,               //0=已经完成，但是没有领取金币，今日是不可以领取了。  1=没完成  2=已领取  3=已完成并且可以领取
    val missionIdentify: String,        //2_6  任务标识
    val jumpOperation: String,          // 1_2_3_4 操作标识
    val iconUrl: String,                // 图标地址
    val missionTitle: String,           // 标题
    val buttonName: String,             //按钮文案
)
