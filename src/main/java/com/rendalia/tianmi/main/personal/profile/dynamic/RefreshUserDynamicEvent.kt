package com.rendalia.tianmi.main.personal.profile.dynamic

/**
 * 刷新作品
 */
@Deprecated("")
class RefreshUserDynamicEvent
