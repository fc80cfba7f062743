/*
 * Holds a name, icon and description, none of which may be null.
 */
package com.rendalia.tianmi.bean.glamourstar

class GlamourStarDialogBean(
        val glamourStarName: String,
        val glamourStarIcon: String,
        val glamourStarDesc: String
)
