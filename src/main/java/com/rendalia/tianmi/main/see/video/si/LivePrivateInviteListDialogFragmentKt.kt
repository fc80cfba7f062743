/*
 * Names the action key that invite rows send when agree is tapped.
 */
@file:JvmName("LivePrivateInviteListDialogFragmentKt")

package com.rendalia.tianmi.main.see.video.si

const val ITEM_PRIVATE_INVITE_AGREE = "item_invite_agree"
