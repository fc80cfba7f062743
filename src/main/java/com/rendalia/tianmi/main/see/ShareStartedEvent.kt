package com.rendalia.tianmi.main.see

/**
 * Posted when the user picks a share target in the share sheet (the live room's share task counts it).
 */
class ShareStartedEvent
