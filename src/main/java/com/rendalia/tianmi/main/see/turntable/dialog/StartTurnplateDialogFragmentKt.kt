/*
 * Defines two string constants in the StartTurnplateDialogFragmentKt JVM class.
 */
@file:JvmName("StartTurnplateDialogFragmentKt")

package com.rendalia.tianmi.main.see.turntable.dialog

const val ITEM_CLICK_FEE = "item_click_fee"
const val ITEM_CLICK_MODEL = "item_click_model"
