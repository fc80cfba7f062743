/*
 * Shared integer request codes; DynaHpUtils matches TAKE_PHOTO and TAKE_VIDEO on activity results.
 */
package com.rendalia.tianmi.main.home.tools

object RequestCode {

    const val ADD_LABEL = 101
    const val TAKE_PHOTO = 102
    const val EDIT_PHOTO = 103
    const val TAKE_VIDEO = 104

}
