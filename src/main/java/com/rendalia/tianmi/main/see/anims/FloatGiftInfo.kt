/*
 * Holds one gift event keyed by sender, receiver and gift id, with a display lifetime derived from
 * the gift's price and count. Its death timestamp stays zero-based until active() stamps the
 * display start. The adapter uses that timestamp for ordering, merging and expiry.
 */
package com.rendalia.tianmi.main.see.anims

import com.rendalia.tianmi.bean.personal.IMRespUserInfo
import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.rendalia.tianmi.bean.studio.im.IMRespDataInfo

import java.util.Comparator

import kotlin.math.min

class FloatGiftInfo(
    val user: IMRespUserInfo,
    val giftReceivedUser: IMRespUserInfo,
    var gift: GiftListBean,
    private var initDisplayTimestamp: Long = 0L
) {
    companion object {
        fun from(data: IMRespDataInfo): FloatGiftInfo? {
            return FloatGiftInfo(
                user = data.user ?: return null,
                giftReceivedUser = data.giftReceivedUser ?: return null,
                gift = data.gift ?: return null
            )
        }

        val SORT_DEATH_TIMESTAMP by lazy {
            // Equal timestamps compare as 0, so a stable sort keeps their order; ordering is
            // ascending by death time.
            Comparator<FloatGiftInfo> { t1, t2 ->
                t1.deathTimestamp.compareTo(t2.deathTimestamp)
            }
        }
    }

    val id: String get() = "${user.id}_${giftReceivedUser.id}_${gift.id}"
    val deathTimestamp: Long get() = initDisplayTimestamp + floatingTime
    private val floatingTime: Long
        get() {
            val giftPrice = gift.giftPrice
            // The lifetime is 3000 ms plus 20 ms per unit of price times count, capped at 3500 ms.
            // Price 10 with count 2 gives 3400; price 10 with count 3 gives 3600, which is capped
            // to 3500.
            val floatingTimeGap =
                if (giftPrice != null && giftPrice > 0) {
                    3000L + giftPrice * gift.giveAmount * 20L
                } else {
                    3000L
                }
            return min(3500L, floatingTimeGap)
        }

    // an item that was never activated has a death timestamp near zero
    private val isActive
        get() = deathTimestamp > System.currentTimeMillis() / 2


    fun merge(data: FloatGiftInfo) {
        if (data.id != id) return
        gift = gift.copy(giveAmount = gift.giveAmount + data.gift.giveAmount)
        // The counts are always summed. A shown item with under 3 s left is pushed 3 s later, so
        // 1200 ms left becomes 4200 ms; a queued item only gains count.
        if (isActive && (deathTimestamp - System.currentTimeMillis()) < 3000L) {
            initDisplayTimestamp += 3000L
        }
    }

    fun active() {
        initDisplayTimestamp = System.currentTimeMillis()
    }

    override fun toString(): String {
        // Shows the remaining whole seconds for an active item, or a marker for an item not yet
        // activated.
        return "[id:${id}][countAmount:${gift.giveAmount}][price:${gift.giftPrice ?: -1}][death:${
            if (isActive) {
                (deathTimestamp - System.currentTimeMillis()) / 1000
            } else {
                "has not active"
            }
        }]"
    }

}
