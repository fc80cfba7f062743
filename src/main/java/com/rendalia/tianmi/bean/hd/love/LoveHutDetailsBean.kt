package com.rendalia.tianmi.bean.hd.love

/**
 * currentLevelExp is progress within the current level and nextLevelExp its total, so 30 and 100
 * mean 30 of 100. memorialDayFlag: 1 allows memorial days, 0 not.
 */
data class LoveHutDetailsBean(
    val homeUuid: String,//(string, optional): 爱情小屋的id ,
    val boyProfilePicture: String,//(string, optional): 男生头像
    val boyNickName: String,//(string, optional): 男生昵称
    val girlProfilePicture: String,//(string, optional): 女生头像
    val girlNickName: String,//(string, optional): 女生昵称
    val levelIcon: String,//(string, optional): 等级的图标 ,
    val level: Int = 0,//(integer, optional): 小屋的等级 ,
    val currentLevelExp: Int,//(integer, optional): 当前等级已经赚取的经验 ,
    val nextLevelExp: Int,//(integer, optional): 当前等级的总经验
    val loveDescription: String?,//(string, optional): 等级对应的爱情小屋描述
    val lovePrivilegeUrl: String?,//(string, optional): 爱情小屋的特权 ,
    val memorialDayFlag: Int//(integer, optional): 是否可以有纪念日 0没有，1有 0没有，1有
)
