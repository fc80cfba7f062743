package com.rendalia.tianmi.bean

/**
 * Description 包含融云 Token 信息
 *
 */
data class RongCloudTokenInfo(val rongCloudToken2: String?)
