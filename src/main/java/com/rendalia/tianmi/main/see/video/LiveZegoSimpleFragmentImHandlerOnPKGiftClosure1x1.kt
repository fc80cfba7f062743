/*
 * When invoked, passes a PK gift's room, income, total PK income and crit flag (isCrit equal to 1)
 * to the fragment, then updates the PK seat info for the fragment's room.
 */
package com.rendalia.tianmi.main.see.video

import com.rendalia.tianmi.bean.studio.pk.PKingGiftInfoBean

internal class LiveZegoSimpleFragmentImHandlerOnPKGiftClosure1x1(
    private val fragment: LiveZegoSimpleFragment,
    private val pkGiftInfo: PKingGiftInfoBean
) : Function0<Unit> {
    override fun invoke() {
        fragment.notifyPKIncomeChanged(pkGiftInfo.roomNo,
            pkGiftInfo.income,
            pkGiftInfo.totalPkIncome,
            pkGiftInfo.isCrit == 1)
        fragment.pkViewModel.updatePKSeatInfo(fragment.roomNo, pkGiftInfo)
    }
}
