/*
 * Room lifecycle states stored per room number in LiveRoomViewModel.roomStates.
 */
package com.rendalia.tianmi.main.see.video.rooms

enum class RoomState {
    NORMAL,
    LIVE_END,
    ENTER_DENIED,
    ERROR
}
