package com.rendalia.tianmi.main.see.youxi

/**
 * 游戏结束，还原GO按钮状态
 */
@Deprecated("")
class RestoreGoFlagEvent
