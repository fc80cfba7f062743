/*
 * Holds the two top-item id strings that the state classes choose between by gender.
 */
package com.rendalia.tianmi.main.makefriends

object InsertType {

    const val ID_MFRIENFS_TOP_BOY = "id_mfriends_top_boy"
    const val ID_MFRIENFS_TOP_GIRL = "id_mfriends_top_girl"

}
