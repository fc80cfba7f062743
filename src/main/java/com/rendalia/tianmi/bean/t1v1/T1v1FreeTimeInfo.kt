package com.rendalia.tianmi.bean.t1v1

/**
 * 1对1聊天免费时长，返回限免分钟数
 */
data class T1v1FreeTimeInfo (val freeMin: Int?)
