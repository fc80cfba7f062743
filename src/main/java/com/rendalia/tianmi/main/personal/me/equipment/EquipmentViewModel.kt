package com.rendalia.tianmi.main.personal.me.equipment

// 道具使用
const val ITEM_USE_CLICK = "ITEM_USE_CLICK"
