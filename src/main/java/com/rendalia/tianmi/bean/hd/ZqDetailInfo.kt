package com.rendalia.tianmi.bean.hd

import com.rendalia.tianmi.bean.PaoDaoInfo

/**
 * 中秋详情接口
 */

data class ZqDetailInfo(
        val flowerLampCount: Int?,          //祈愿灯次数
        val boyNickName: String?,           //情侣男昵称
        val boyProfilePicture: String?,     //情侣男头像
        val girlNickName: String?,          //情侣女昵称
        val girlProfilePicture: String?,    //情侣女头像
        val moonCakeBags: List<ZqMoonCakeInfo>?,    //礼包列表
        val moonCakeCount: Int?,           //月饼数量
        val cpStatus: Int?,                //0是没有情侣 1是有情侣
        val memberId: Int?,                 //用户id
        val chatPrivilege: ZqPrivilegeInfo?,//聊天特权
        val videoPrivilege: ZqPrivilegeInfo?,//视聊特权
        val tasks: List<ZqTaskInfo>?,    //任务列表
        val dbUuid: String?,
        val zqGiftId: Int?,
        val paoDaoExtra: PaoDaoInfo?       //炮刀模型
)
