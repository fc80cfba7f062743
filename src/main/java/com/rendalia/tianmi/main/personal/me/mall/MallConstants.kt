/*
 * Mall type codes: avatar is 1 and mounts is 2.
 */
package com.rendalia.tianmi.main.personal.me.mall

object MallConstants {
    const val TYPE_AVATAR = 1
    const val TYPE_MOUNTS = 2
}
