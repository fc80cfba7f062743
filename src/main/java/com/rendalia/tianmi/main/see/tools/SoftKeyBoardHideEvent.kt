/*
 * Holds one keyboard height in a data class with generated equality and copy.
 */
package com.rendalia.tianmi.main.see.tools

data class SoftKeyBoardHideEvent(val keyBoardHeight: Int)
