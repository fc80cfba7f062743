/*
 * Holds three nullable image slots, each a URL with optional width and height.
 */
package com.rendalia.tianmi.bean.hd.qx

data class QxBgBean(val backgroundUrl: QxBgImageBean?, val ruleUrl: QxBgImageBean?, val awardRuleUrl: QxBgImageBean?) {

    data class QxBgImageBean(val imgUrl: String?, val width: Int?, val height: Int?)
}
