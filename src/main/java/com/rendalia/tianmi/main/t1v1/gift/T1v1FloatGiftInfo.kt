/*
 * Holds one floating gift entry: the sender, the gift and the accumulated amount. Its id is built
 * from the sender and gift ids, and its expiry is five seconds after active is called.
 */
package com.rendalia.tianmi.main.t1v1.gift

import com.rendalia.tianmi.bean.gift.GiftListBean
import com.rendalia.tianmi.bean.personal.UserInfo

import java.util.Comparator

class T1v1FloatGiftInfo(
    val sender: UserInfo,
    val gift: GiftListBean,
    var amount: Int
) {
    private var initDisplayTimestamp = 0L
    val id: String get() = "${sender.id}_${gift.id}"
    /**
     * Before active is called, the start is 0, so the expiry is just 5000.
     */
    val deathTimestamp: Long get() = initDisplayTimestamp + floatingTime
    private val isActive get() = deathTimestamp > System.currentTimeMillis() / 2
    val floatingTime: Long get() = 5000

    fun active() {
        initDisplayTimestamp = System.currentTimeMillis()
    }

    fun merge(data: T1v1FloatGiftInfo) {
        // Merges only entries with the same id. Any other entry is ignored without a change.
        if (data.id != id) return
        amount += data.amount
        if (isActive) {
            val delayTime = deathTimestamp - System.currentTimeMillis()
            // For example, with 2000 ms left, the start moves 3000 ms later, leaving 5000 ms. With
            // 4000 ms left, the expiry is unchanged.
            if (delayTime < 3000) {
                initDisplayTimestamp += 3000
            }
        }
    }

    override fun toString(): String {
        return "[id:$id][amount:$amount][death:${
            if (isActive) (deathTimestamp - System.currentTimeMillis()) / 1000 else "has not active"
        }]"
    }

    companion object {
        // 按死亡时间升序
        val SORT_DEATH_TIMESTAMP: Comparator<T1v1FloatGiftInfo> by lazy {
            // Equal death times compare as 0, so a stable sort keeps their order.
            Comparator { o1, o2 ->
                o1.deathTimestamp.compareTo(o2.deathTimestamp)
            }
        }
    }

}
