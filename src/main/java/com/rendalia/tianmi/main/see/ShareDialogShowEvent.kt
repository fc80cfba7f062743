package com.rendalia.tianmi.main.see

/**
 * 打开分享面板
 */
class ShareDialogShowEvent
