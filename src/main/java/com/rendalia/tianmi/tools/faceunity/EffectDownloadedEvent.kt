/*
 * Event carrying an effect download item, posted when its download finishes or fails.
 */
package com.rendalia.tianmi.tools.faceunity

@Deprecated("")
data class EffectDownloadedEvent(val effectInfo: EffectDownloadInfo)
