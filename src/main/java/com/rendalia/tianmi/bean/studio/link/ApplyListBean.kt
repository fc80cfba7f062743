/*
 * Holds MicWaitingItemBean entries plus number, size and totalElements, all defaulted.
 */
package com.rendalia.tianmi.bean.studio.link

data class ApplyListBean  (
    var number:String?=null,
    var size:String?=null,
    var totalElements :Int =0,
    var content:List<MicWaitingItemBean>?=null
)
