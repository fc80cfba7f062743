package com.rendalia.tianmi.main.yole.header

object SysMsgConstants {
    //J链接action 1：打开H5链接  2：打开app内链接  3：图片消息 跳转到图片链接
    const val H5_ACTION = "1"
    const val APP_ACTION = "2"
    const val IMG_ACTION = "3"

    //app内链接类型（linkType为2的linkUrl的值） VIP：打开VIP页面
    //除此之外是默认打开首页 如果返回值联调回来的数据为空，也打开首页
    const val APP_NEARBY = "NEARBY"
    const val APP_VIP = "VIP"
    const val APP_FAMILY = "family"

    /**
     * Direction of a message: 0 received, 1 sent.
     */
    const val RECEVIED_TYPE = 0
    const val SEND_TYPE = 1
}
