/*
 * Action keys sent as the callback's type argument by the PK matching row buttons.
 */
@file:JvmName("LivePKMatchInfoAdapterKt")

package com.rendalia.tianmi.main.see.video.gank.matching

const val PK_INVITE_ACCEPT = "PK_INVITE_ACCEPT"
const val PK_INVITE_CANCEL = "PK_INVITE_CANCEL"
const val PK_RANDOM_CANCEL = "PK_RANDOM_CANCEL"
