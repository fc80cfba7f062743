/*
 * Formats a millisecond timestamp with the given pattern, or "yyyy-MM-dd HH:mm:ss" when the
 * pattern is null or empty. A timestamp of 0 is treated as unset and gives "".
 */
package com.rendalia.tianmi.tools

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Date

object UserInfoUtils {
    fun getDate(time:Long, type: String?):String{
        if(time == 0L) return ""
       return if(TextUtils.isEmpty(type)){
            val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            sf.format(Date(time))
        } else{
            val sf = SimpleDateFormat(type)
            sf.format(Date(time))
        }
    }
}
