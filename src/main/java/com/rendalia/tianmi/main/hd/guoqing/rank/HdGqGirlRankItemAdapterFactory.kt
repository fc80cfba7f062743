/*
 * A singleton function object that returns a new ZqGirlRankItemAdapter each time it is invoked.
 */
package com.rendalia.tianmi.main.hd.guoqing.rank

internal object HdGqGirlRankItemAdapterFactory : () -> HdGqGirlRankItemLayout.ZqGirlRankItemAdapter {
    override fun invoke(): HdGqGirlRankItemLayout.ZqGirlRankItemAdapter {
        return HdGqGirlRankItemLayout.ZqGirlRankItemAdapter()
    }
}
