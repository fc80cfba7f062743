package com.rendalia.tianmi.main.dynamic

/**
 * A video on the device, by its file path.
 */
data class VideoChild(val path: String)
