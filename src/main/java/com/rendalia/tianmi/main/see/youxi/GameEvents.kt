package com.rendalia.tianmi.main.see.youxi

//下注记录列表被点击
const val ITEM_RECORD_CLICK  = "ITEM_RECORD_CLICK"
