/*
 * A deferred action that, when invoked, appends the captured IM message to the fragment's barrage
 * adapter as a system entry.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

internal class LiveAnimBarrageFragmentImHandlerAddSysToBarrageScreenClosure2x1x1(
    private val fragment: LiveAnimBarrageFragment,
    private val data: IMRespDataInfo
) : () -> Unit {
    override fun invoke() {
        fragment.adapter.addSystem(data)
    }
}
