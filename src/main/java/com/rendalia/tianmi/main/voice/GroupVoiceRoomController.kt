/*
 * Holds the id of the group voice room the user is in, or null when there is none.
 */
package com.rendalia.tianmi.main.voice

/**
 * The family group voice room shown on top (the one the user is in), if any: its group's messages
 * stay wanted even when the group is not the user's own.
 */
object GroupVoiceRoomController {
    var topRunningGroupId: Int? = null
}
