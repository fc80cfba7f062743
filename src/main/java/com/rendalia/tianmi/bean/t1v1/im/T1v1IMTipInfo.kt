/*
 * Tip message that carries a plain string and reports TYPE_TIP.
 */
package com.rendalia.tianmi.bean.t1v1.im

class T1v1IMTipInfo(
    val tip: String
) : T1v1IMMessage() {

    override fun contentType(): Int = TYPE_TIP

}
