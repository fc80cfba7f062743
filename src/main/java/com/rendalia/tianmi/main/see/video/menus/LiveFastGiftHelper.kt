/*
 * Keeps a per-user flag in the "remind" preferences folder. isNeedRemind reports true until
 * processHasRemind stores false under the same user's key.
 */
package com.rendalia.tianmi.main.see.video.menus

import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite

object LiveFastGiftHelper {

    private const val spFolder = "remind"

    private const val spKey = "fast_gift"

    fun isNeedRemind(): Boolean {
        // For a user id of 42 the key is "fast_gift_42", so each account has its own flag.
        val key = "${spKey}_${self().id}" // 本地存储，包括用户id
        // A default of true means a user with no stored value is reminded.
        val has = spReadBoolean(key, true, folder = spFolder)
        log("BroadcasterFansOpenRemindHelper isFirstTimeRemind key $key $has")
        return has
    }

    fun processHasRemind() {
        val key = "${spKey}_${self().id}" // 本地存储，包括用户id
        // After this write, isNeedRemind returns false for this user id only.
        spWrite(key, false, folder = spFolder)
        log("BroadcasterFansOpenRemindHelper processRemind key $key")
    }

}
