/*
 * Returns true for "userEnter" animation entries whose extra is a MountsDtoBean with the same
 * memberId as the entry given at construction.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.info.MountsDtoBean

private class RemoveAnimVipPredicate(
    private val animEnter: MountsDtoBean
) : (AnimObj) -> Boolean {
    override fun invoke(it: AnimObj): Boolean {
        return it.type == "userEnter" && ((it.extra as? MountsDtoBean)?.memberId == animEnter.memberId)
    }
}
