/*
 * Holds only a chat room number, kept as a String.
 */
package com.rendalia.tianmi.bean.conversation

/**
 * Immutable, so the room number cannot change after creation.
 */
data class ChatRoomJoinBean(
    val chatRoomNo: String,
)
