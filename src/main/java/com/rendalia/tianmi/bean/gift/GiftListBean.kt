/*
 * Holds one gift's display and sending data, and builds it from two kinds of incoming gift
 * messages. Each from factory starts with all default values and copies only the fields its source
 * carries. The choice of gift groups comes from the gift's own list when it has one, and otherwise
 * from a fixed preset of six counts.
 */
package com.rendalia.tianmi.bean.gift

import com.rendalia.tianmi.main.letter.template.PrivateGiftMessage

/**
 * 礼物列表
 */
data class GiftListBean(
        var id: Int = 0,
        val q: Int = 0,
        var giftPrice: Int? = 0,
        val giveAmount: Int = 1,
        val totalGiftAmount: Int = 0,
        val lastMsgId: Long? = null,
        var isChecked: Boolean = false,
        var giftImgUrl: String? = null,
        var srcUrl: String? = null,
        var srcUrl540: String? = "",
        var giftName: String? = null,
        val isCanSend: Int? = null,
        var count: Int = 0,
        val description: String? = null,
        val relationType: Int = 0,
        var expireTime: Long = 0L,
        val sendType: Int = 0,
        var giftType: Int = 0,
        var dynamicEffect: String? = null,
        var luckGitAwardDiamond: Int = 0,
        val giftGroupList: List<GiftGroupBean>? = ArrayList(),
        val giftIconList: List<String> = ArrayList(),
        var luckGitAwardName: String? = null,
        val nobleLevel: Int = 0,
        val giftIcon: String? = null,
        val backgroundUrl: String? = null,
        // 礼物跳转地址
        val jumpOperation: String? = null
) {
    companion object {

        const val FILE_TYPE_SVGA = "svga"
        const val FILE_TYPE_MP4 = "mp4"
        const val FILE_TYPE_WEBP = "webp"
        /**
         * 普通礼物
         */
        const val GIFT_TYPE_NORMAL = 0

        /**
         * 大礼物
         */
        const val GIFT_TYPE_BIG = 1

        /**
         * Returns null when the message is null. Otherwise it copies the identity, media, effect
         * and luck-award fields, so price, counts and the group list keep their defaults.
         */
        fun from(data: PrivateGiftMessage?): GiftListBean? {
            return data?.let {
                GiftListBean().apply {
                    id = it.giftId
                    giftName = it.giftName
                    giftImgUrl = it.giftImgUrl
                    srcUrl = it.srcUrl
                    srcUrl540 = it.srcUrl540
                    giftType = it.giftType
                    dynamicEffect = it.dynamicEffect
                    luckGitAwardDiamond = it.luckGitAwardDiamond
                    luckGitAwardName = it.luckGitAwardName
                }
            }
        }

        /**
         * Copies only the id, image and price; every other field keeps its default. For example,
         * srcUrl540 stays an empty string rather than null.
         */
        fun from(data: RemindGiftInfo): GiftListBean {
            return GiftListBean().apply {
                id = data.giftId
                giftImgUrl = data.giftImgUrl
                giftPrice = data.giftPrice
            }
        }
    }

    /**
     * This is a body property, not a constructor parameter, so it is left out of equals, hashCode,
     * copy and toString. Each instance builds its own list, with counts 1, 10, 99, 188, 520 and
     * 1314.
     */
    private val initGiftGroupData: MutableList<GiftGroupBean> = mutableListOf(
            GiftGroupBean(groupName = "(唯一)", groupCount = 1),
            GiftGroupBean(groupName = "(十全十美)", groupCount = 10),
            GiftGroupBean(groupName = "(天长地久)", groupCount = 99),
            GiftGroupBean(groupName = "(要抱抱)", groupCount = 188),
            GiftGroupBean(groupName = "(我爱你)", groupCount = 520),
            GiftGroupBean(groupName = "(一生一世)", groupCount = 1314)
    )

    /**
     * Falls back to the preset when the list is null or empty. A list with even one group is
     * returned as it is.
     */
    fun getInitGiftGroupList(): List<GiftGroupBean> {
        return if (giftGroupList.isNullOrEmpty()) initGiftGroupData else this.giftGroupList
    }

    /**
     * Gives "x" followed by count; for example, a count of 3 gives "x3".
     */
    fun getSubDesc(): String {
        return if (relationType == 8) "x$count" else "x$count"
    }

    data class GiftGroupBean(
            val groupName: String = "",
            val groupCount: Int = 0
    )
}
