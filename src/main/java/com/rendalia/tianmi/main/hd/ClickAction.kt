/*
 * Defines two string constants, each equal to its own name.
 */
package com.rendalia.tianmi.main.hd

object ClickAction {
    const val GIRl_OPEN_LEVEL_BOX = "GIRl_OPEN_LEVEL_BOX"
    const val BOY_OPEN_LEVEL_BOX = "BOY_OPEN_LEVEL_BOX"
}
