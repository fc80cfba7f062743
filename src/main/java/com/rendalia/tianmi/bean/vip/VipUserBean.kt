/*
 * Models a user's VIP data as a tree: a user holds packages, and each package holds privileges.
 */
package com.rendalia.tianmi.bean.vip

/**
 * vipExpireTime and weixinPayType fall back to 0 and 2 only when a constructor call omits them;
 * isFirstOpen alone may be null.
 */
data class VipUserBean(
        val nickName: String,
        val profilePicture: String,
        val vipExpireTime: Long = 0,
        val weixinPayType: Int = 2,
        val isFirstOpen: Int?,
        var vipInfoList: List<VipPackageBean>
) {

    /**
     * defaultFlag and privilegeList are var, so reassigning them also changes this data class's
     * equals and hashCode.
     */
    data class VipPackageBean(
            val avgPrice: Double,
            var defaultFlag: Int,
            val discountRemark: String,
            val fullPrice: Double,
            val id: Int,
            val validDay: Int,
            val vipName: String,
            val vipPrice: Double,
            val vipTitle: String,
            val firstOpenDesc: String?,
            val fastOpenCouponNum: Int,
            var privilegeList: List<VipPrivilegeBean>
    ) {
        data class VipPrivilegeBean(
                val colourIf: Int,
                val freeNumber: Int,
                val previewIconUrl: String,
                val previewUrl: String,
                val privilegeDescribe: String,
                val privilegeName: String,
                val sort: Int
        )
    }
}
