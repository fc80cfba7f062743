/*
 * Integer role constants for a live room, 0 for AUDIENCE through 4 for MANAGER_AND_HOST.
 */
package com.rendalia.tianmi.main.see.video

object LiveRoomRole {
    const val AUDIENCE = 0

    const val MANAGER = 1

    const val BROADCASTER = 2

    const val HOST = 3

    const val MANAGER_AND_HOST = 4
}
