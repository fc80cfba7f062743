package com.rendalia.tianmi.main.hd.guoqing

import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.hd.nationalDay.NationalDayInfoBean
import com.rendalia.tianmi.bean.hd.nationalDay.StyleInfo

/**
 * 国庆活动的样式（颜色、九宫图、图标），取自活动首页（cpFirstPage）的 styleInfo，各页面共用。
 */
object HDStyleHelper {
    private var style: StyleInfo? = null

    val hdStyle: StyleInfo?
        @JvmName("hdStyle") get() = style

    fun getHdStyle(): StyleInfo? = style

    fun setHdStyle(info: NationalDayInfoBean) {
        style = info.styleInfo
    }

    /** 样式已有时直接执行，否则先取活动首页的样式再执行（失败也执行，按默认样式）。 */
    fun request(block: () -> Unit) {
        if (style != null) {
            block()
            return
        }
        getApi2().getCpFirstPage(object : ApiRespListener<NationalDayInfoBean>() {
            override fun onSuccess(t: NationalDayInfoBean) {
                setHdStyle(t)
                block()
            }

            override fun onFailure(e: Throwable) {
                block()
            }
        })
    }
}
