/*
 * Text message of type TYPE_TEXT; its optional spannable starts out null.
 */
package com.rendalia.tianmi.bean.t1v1.im

import android.text.SpannableStringBuilder

class T1v1IMTextInfo(
    val text: String
) : T1v1IMMessage() {

    var spannable: SpannableStringBuilder? = null

    override fun contentType(): Int = TYPE_TEXT

}
