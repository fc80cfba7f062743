package com.rendalia.tianmi.main.see

/**
 * 在聊天输入框 @ 某人
 */
data class AtEvent(val value: String)
