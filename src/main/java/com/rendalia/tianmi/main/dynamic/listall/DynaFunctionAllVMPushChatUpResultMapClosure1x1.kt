/*
 * Rewrite used by pushChatUp: every dynamic by the given member gets a copy with chatUpStatus 1,
 * and all other dynamics yield null.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFunctionAllVMPushChatUpResultMapClosure1x1(private val memberId: Int) :
    Function1<DynamicItemBean, DynamicItemBean?> {
    override fun invoke(it: DynamicItemBean): DynamicItemBean? {
        return if (it.memberId == memberId) {
            it.copy(chatUpStatus = 1)
        } else {
            null
        }
    }
}
