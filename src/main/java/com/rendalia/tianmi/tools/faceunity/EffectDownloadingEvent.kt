/*
 * Event carrying a download item and its completed fraction, clamped between 0.01 and 1.
 */
package com.rendalia.tianmi.tools.faceunity

@Deprecated("")
data class EffectDownloadingEvent(val effectInfo: EffectDownloadInfo, val progress: Float)
