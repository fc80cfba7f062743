/*
 * Returns true for any IMRespUserInfo with the same memberId as the one given at construction,
 * whatever else differs.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.personal.IMRespUserInfo

private class RemoveLevelTypePredicate(
    private val animEnter: IMRespUserInfo
) : (IMRespUserInfo) -> Boolean {
    override fun invoke(it: IMRespUserInfo): Boolean {
        return it.memberId == animEnter.memberId
    }
}
