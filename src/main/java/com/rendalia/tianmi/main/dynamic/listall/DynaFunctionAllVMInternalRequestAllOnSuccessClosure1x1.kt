/*
 * Success callback for a feed request, run on a work thread. It first drops the dynamics that
 * LocalBlackDynamicList holds, so a locally removed dynamic does not come back on a refresh or a
 * later page, and then passes the rest to reducingResult.
 */
package com.rendalia.tianmi.main.dynamic.listall

import com.rendalia.tianmi.bean.circle.DynamicItemBean

class DynaFunctionAllVMInternalRequestAllOnSuccessClosure1x1(
    private val vm: DynaFunctionAllVM,
    private val initial: Boolean,
    private val t: List<DynamicItemBean>
) : Function0<Unit> {
    override fun invoke() {
        vm.reducingResult(initial, t.filter {
            !LocalBlackDynamicList.contains(it.dynamicId.toString())
        })
    }
}
