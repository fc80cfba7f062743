/*
 * Action codes for guard head clicks, matched by the dialog's adapter listener.
 */
@file:JvmName("LiveGuardRankDialogFragmentKt")

package com.rendalia.tianmi.main.see.video.shouhu

const val ITEM_CLICK_GUARD_HEAD_TOP = "ITEM_CLICK_GUARD_HEAD_TOP"
const val ITEM_CLICK_GUARD_HEAD = "ITEM_CLICK_GUARD_HEAD"
