/*
 * Describes one download: source URL, base file name without suffix, and kind.
 */
package com.rendalia.tianmi.tools.faceunity

class EffectDownloadInfo(
    val url: String, val fileName: String, val type: Int
) {
    companion object {
        const val TYPE_STICKER = 1
        const val TYPE_PLUGIN = 2
    }
}
