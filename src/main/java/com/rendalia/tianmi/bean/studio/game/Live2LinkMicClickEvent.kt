/*
 * Carries an integer room number; marked deprecated without any message.
 */
package com.rendalia.tianmi.bean.studio.game

@Deprecated("")
data class Live2LinkMicClickEvent(val roomNo: Int)
