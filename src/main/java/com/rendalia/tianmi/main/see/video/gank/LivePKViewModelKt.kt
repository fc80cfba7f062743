package com.rendalia.tianmi.main.see.video.gank

/**
 * This is a shared mutable offset in milliseconds used by PK timing, and it starts at zero.
 */
var pkTimeOffset = 0L
