/*
 * Unchecked exception; create() builds the message "topActivity:" plus the simple class name that
 * Activities.get().firstTopExclude returns when given RequestPermissionActivity, or "null" when it
 * returns null.
 */
package com.rendalia.tianmi.basic.exceptions

import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.RequestPermissionActivity

class EmptyPermissionRequireException(info: String) : RuntimeException(info) {
    companion object {
        fun create() =
            EmptyPermissionRequireException("topActivity:${Activities.get().firstTopExclude(listOf(RequestPermissionActivity::class.java))?.javaClass?.simpleName}")
    }
}
