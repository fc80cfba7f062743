/*
 * Singleton function object that returns a new LiveMemberAdapter on every invoke.
 */
package com.rendalia.tianmi.main.see.video.rooms

import com.rendalia.tianmi.main.see.video.rooms.people.LiveMemberAdapter

internal object LiveRoomInfoFragmentAdapterClosure2 : () -> LiveMemberAdapter {
    override fun invoke(): LiveMemberAdapter {
        return LiveMemberAdapter()
    }
}
