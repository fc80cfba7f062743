/*
 * Event holding a room number and a game state that can be changed.
 */
package com.rendalia.tianmi.main.see.turntable.presenter

@Deprecated("")
data class JoinRoomGameStateEvent(val roomNo: Int, var state:Int)
