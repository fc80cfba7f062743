/*
 * Holds one member's PK gift total; from copies a PKingGiftInfoBean, mapping totalAmount to
 * giveAmount, and SORT_GIVE_AMOUNT orders seats by that total.
 */
package com.rendalia.tianmi.bean.studio.pk

/**
 * PK 数据
 */
data class PKSeatInfo(
    /** PK 连麦 id */
    val pkId: Int?,
    /** 用户 id */
    val memberId: Int?,
    /** 头像 */
    val profilePicture: String?,
    /** 成员总共收到的礼物价值 */
    val giveAmount: Int?
) {
    companion object {

        fun from(data: PKingGiftInfoBean): PKSeatInfo {
            // run makes the bean the receiver, so the bare names below read the bean's properties.
            return data.run {
                PKSeatInfo(
                    pkId = pkId,
                    memberId = memberId,
                    profilePicture = profilePicture,
                    giveAmount = totalAmount
                )
            }
        }

        /** 按 giveAmount 从大到小排序，null 排在后面 */
        val SORT_GIVE_AMOUNT by lazy {
            // Example: amounts 5 and 3 give -1, so 5 sorts first; a null amount against 3 gives 1,
            // placing it after.
            Comparator<PKSeatInfo> { o1, o2 ->
                when {
                    o1.giveAmount == null -> 1
                    o2.giveAmount == null -> -1
                    else -> if (o1.giveAmount > o2.giveAmount) -1 else 1
                }
            }
        }
    }
}
