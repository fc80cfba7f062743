/*
 * Playback stream states; LOADING is published only after a 1.5 s delay.
 */
package com.rendalia.tianmi.main.see.video.rooms

enum class StreamState {
    LOADING,
    NORMAL
}
