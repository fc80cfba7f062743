package com.rendalia.tianmi.bean.circle

/** How many post reminders are unread. */
data class UnreadMessage(val count: Int = 0)
