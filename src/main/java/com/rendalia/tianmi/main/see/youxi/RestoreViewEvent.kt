package com.rendalia.tianmi.main.see.youxi

/**
 * 游戏结束，切换视图
 */
@Deprecated("")
class RestoreViewEvent
