/*
 * One shared pixel inset, converted from 12 dp on first read and then reused.
 */
package com.rendalia.tianmi.main.home.widgets

import com.rendalia.tianmi.tools.others.dpToPx

/**
 * The side inset of the cards on the top of the make-friends list, shared by the rows that line
 * up with them.
 */
object MakeNewTopView {
    val itemPadding by lazy { dpToPx(12) }
}
