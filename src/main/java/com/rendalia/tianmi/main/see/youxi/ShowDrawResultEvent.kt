package com.rendalia.tianmi.main.see.youxi

/**
 * 需要展示中奖结果事件
 */
@Deprecated("")
class ShowDrawResultEvent
