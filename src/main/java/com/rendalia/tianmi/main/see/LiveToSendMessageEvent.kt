package com.rendalia.tianmi.main.see

/**
 * 打开聊天输入框
 */
class LiveToSendMessageEvent
