/*
 * Carries one gift-income update for a PK round: the room, the anchor who received it, the round
 * and total amounts, and a crit flag. The from() factory builds it by copying the same-named
 * fields of an IMRespUserInfo one to one.
 */
package com.rendalia.tianmi.bean.studio.pk

import com.rendalia.tianmi.bean.personal.IMRespUserInfo

data class PKingGiftInfoBean(
        /**
         * 房间Id
         */
        val roomNo: Int,
        /**
         * 本局收到的金额
         */
        val income: Float,
        /**
         * pk总金额
         */
        val totalPkIncome: Float,
        /**
         * 是否为魅力暴击
         */
        val isCrit: Int,
        /**
         * 主播Id
         */
        val memberId: Int,
        /**
         * 主播头像
         */
        val profilePicture: String?,
        /**
         * 收到的金币数
         */
        val totalAmount: Int,
        /**
         * PKID
         */
        val pkId: Int
) {
    companion object {

        /**
         * Each value is passed across as it stands, with no checks, defaults or conversions, so
         * isCrit stays the Int it arrived as.
         */
        fun from(imMessage: IMRespUserInfo): PKingGiftInfoBean {

            return PKingGiftInfoBean(
                    roomNo = imMessage.roomNo,
                    income = imMessage.income,
                    totalPkIncome = imMessage.totalPkIncome,
                    isCrit = imMessage.isCrit,
                    memberId = imMessage.memberId,
                    profilePicture = imMessage.profilePicture,
                    totalAmount = imMessage.totalAmount,
                    pkId = imMessage.pkId
            )
        }
    }
}
