/*
 * Carries winLuckyFlag and a nullable list of WinItemBean entries.
 */
package com.rendalia.tianmi.bean.studio.game

import java.util.ArrayList

data class CrazyResultBeen(var winLuckyFlag: Int = 0, var winItems : ArrayList<WinItemBean> ?= null )
