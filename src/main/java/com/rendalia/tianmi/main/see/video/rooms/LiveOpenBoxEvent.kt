/*
 * Event carrying a box id, which becomes the animation dialog's level.
 */
package com.rendalia.tianmi.main.see.video.rooms

@Deprecated("")
data class LiveOpenBoxEvent(val boxId: Int)
