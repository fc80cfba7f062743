/*
 * Pairs three integer counters, each defaulting to zero, with an optional list of SearchInfoBean.
 */
package com.rendalia.tianmi.bean.studio.info

data class IndexSearchBean(
    var number:Int=0,
    var size:Int=0,
    var totalElements:Int=0,
    var content:List<SearchInfoBean>? = null
)
