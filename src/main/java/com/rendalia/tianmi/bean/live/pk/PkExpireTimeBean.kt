package com.rendalia.tianmi.bean.live.pk

/**
 * @desc   : 保存PK邀请超时的时间戳
 */
data class PkExpireTimeBean(
    val inviteExpireTime: Long = 0L,
)
