package com.rendalia.tianmi.basic

import com.rendalia.tianmi.tools.others.SharedPreferencesUtils

object Constants {

    /**
     * The server's base URL (scheme://host:port/): the one setting that Retrofit and the requester's
     * routing both read.
     */
    val api: String get() = SharedPreferencesUtils.getInstance().unioBaseUrl

    /**
     * 观众端弹幕开关：1 开，0 关
     */
    @JvmField
    var AUDIENCE_BARRAGE_STATUS = 0

    // H5 pages, on the activity host the account config supplies.
    private val h5 get() = AppConfigs.get().h5WebUrl
    val urlUserLevel get() = "$h5#/userLevel"
    val urlUserHelpFeedback get() = "$h5#/helpFeedback"
    val urlHeartLevel get() = "$h5#/heartLevel"
    val urlMyPerformance get() = "$h5#/myPerformance"
    val urlRechargeLottery get() = "$h5#/rechargeLottery"
    val urlPkInfo get() = "$h5#/pkInfo"
    val urlPkModal get() = "$h5#/pkModal"
    val urlExposureCard get() = "$h5#/exposureCard"
    val urlGuardianDescription get() = "$h5#/guardianDescription"
    val urlFriendInvitation1 get() = "$h5#/friendInvitation"
    val urlPartnershipAgreement get() = "$h5#/partnershipAgreement"
}
