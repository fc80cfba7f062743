/*
 * Two numeric PK settings: the random-match PK value and the invitation PK value.
 */
package com.rendalia.tianmi.bean.live.pk

data class PkConfigBean(
    val randomPk: Int,
    val invitationPk: Int
)
