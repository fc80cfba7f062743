/*
 * Immutable data holders with four nullable image URLs, an optional expiration time, and privilege
 * and task lists that default to empty when not passed.
 */
package com.rendalia.tianmi.bean.glamourstar

data class GlamourStarNewAnchorBean(

    val topImageUrl: String?,
    val ruleImageUrl: String?,
    val titleImageUrl1: String?,
    val titleImageUrl2: String?,

    val expirationTime: Long?,
    val privilegeList: List<PrivilegeBean> = arrayListOf(),
    val taskList: List<TaskBean> = arrayListOf()
) {

    data class PrivilegeBean(
        val privilegeIcon: String?,
        val privilegeDesc: String?
    )

    /**
     * Only taskName and taskReward are non-null here; taskStatus is an unconstrained Int.
     */
    data class TaskBean(
        val taskId: String?,
        val taskName: String,
        val taskReward: String,
        val taskDesc: String?,
        val taskStatus: Int
    )
}
