package com.rendalia.tianmi.main.letter.system

object SysMsgConstants {

    //跳转类型（1:H5,2:APP内部,3:点击图片）
    const val H5_ACTION = "1"
    const val APP_ACTION = "2"
    const val IMG_ACTION = "3"

    const val SEND_TYPE = 1
}
