package com.rendalia.tianmi.bean

/**
 * 牵手榜前三的接口
 */
 data class HomeFriendsTopBean (var matchNum:Int = 0,
                               var boyImag:String? = null,
                               var boyName:String? = null,
                               var girlImag:String? = null,
                               var girlName:String? = null)
