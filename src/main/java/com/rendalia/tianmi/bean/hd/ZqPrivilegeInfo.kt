package com.rendalia.tianmi.bean.hd

/**
 * 光圈特权聊天视聊
 */

data class ZqPrivilegeInfo(
        val privilegeStatus: Int,           //0是没权限 1是有权限
        val privilegeTime: Long             //权限剩余时间
)
