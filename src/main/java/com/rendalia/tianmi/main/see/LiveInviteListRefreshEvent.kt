package com.rendalia.tianmi.main.see

/**
 * 邀请列表需要刷新
 */
class LiveInviteListRefreshEvent
