/*
 * Holds the privilege counts and the list of individual privileges.
 */
package com.rendalia.tianmi.bean.noble

/**
 * privilegeList defaults to an empty list when it is not passed to the constructor.
 */
data class NoblePrivilegeBean(
    val privilegeTotal: Int,//专属特权总数
    val privilegeLevelCount: Int,//已解锁特权数
    val privilegeList: MutableList<NoblePrivilegeContentBean> = arrayListOf(),
) {

    /**
     * One privilege entry, where the title and content may be null but the icon may not.
     */
    data class NoblePrivilegeContentBean(
        val privilegeIcon: String,//专属特权图标
        val privilegeTitle: String?,//专属特权标题
        val privilegeContent: String?,//专属特权内容
        val isLight: Int // 是否点亮 （0否 1是）
    )
}
