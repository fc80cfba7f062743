/*
 * Data holder for a giver's member id and profile picture.
 */
package com.rendalia.tianmi.bean.studio.gift

data class GiftContributionTop3Bean(
    var giveMemberId: String? = null,
    var giveProfilePicture: String? = null
)
