package com.rendalia.tianmi.main.see.video.rooms

/**
 * Top-level mutable state shared across the package; it starts at zero until something assigns it.
 */
var liveServerTimeOffset = 0L
