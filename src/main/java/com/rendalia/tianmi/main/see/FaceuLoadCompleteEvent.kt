package com.rendalia.tianmi.main.see

/**
 * 美颜load完成事件
 */
@Deprecated("")
class FaceuLoadCompleteEvent
