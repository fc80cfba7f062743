/*
 * Integer codes for a live-room member's role: audience, admin or anchor.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

object LiveIdentity {

    const val AUDIENCE = 0

    const val ADMIN = 1

    const val ANCHOR = 2

}
