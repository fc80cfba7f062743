/*
 * Returns true for "userGuard" animation entries whose extra is a GuardEnterBean with the same
 * memberId as the entry given at construction.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.shouhu.GuardEnterBean

private class RemoveAnimGuardPredicate(
    private val animEnter: GuardEnterBean
) : (AnimObj) -> Boolean {
    override fun invoke(it: AnimObj): Boolean {
        return it.type == "userGuard" && ((it.extra as? GuardEnterBean)?.memberId == animEnter.memberId)
    }
}
