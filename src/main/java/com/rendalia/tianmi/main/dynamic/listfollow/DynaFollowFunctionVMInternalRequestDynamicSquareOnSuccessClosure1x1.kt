/*
 * Success callback that drops each item whose dynamic id, as a string, is on the local block list,
 * then hands the rest and the initial flag to reducingResult.
 */
package com.rendalia.tianmi.main.dynamic.listfollow

import com.rendalia.tianmi.bean.circle.DynamicItemBean
import com.rendalia.tianmi.main.dynamic.listall.LocalBlackDynamicList

class DynaFollowFunctionVMInternalRequestDynamicSquareOnSuccessClosure1x1(
    private val vm: DynaFollowFunctionVM,
    private val initial: Boolean,
    private val t: List<DynamicItemBean>
) : () -> Unit {

    override fun invoke() {
        vm.reducingResult(initial, t.filterNot {
            LocalBlackDynamicList.contains(it.dynamicId.toString())
        })
    }

}
