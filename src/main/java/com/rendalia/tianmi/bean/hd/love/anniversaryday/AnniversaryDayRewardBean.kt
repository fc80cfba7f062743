/*
 * Pairs an anniversary name with its privilege list, which is nullable despite its empty default.
 */
package com.rendalia.tianmi.bean.hd.love.anniversaryday

data class AnniversaryDayRewardBean(
    val anniversaryName: String, //参与m有爱活动时光
    val privilegeList : List<PrivilegeBean>? = ArrayList()
) {
    data class PrivilegeBean(val privilegeIcon: String, //图标url
                             val privilegeDesc: String  //特权描述
                                 )
}
