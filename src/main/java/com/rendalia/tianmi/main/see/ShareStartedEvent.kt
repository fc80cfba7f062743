package com.rendalia.tianmi.main.see

/**
 * 已开始分享
 */
class ShareStartedEvent
