/*
 * Unchecked exception that passes the given info text on as its message.
 */
package com.rendalia.tianmi.basic.exceptions

class ActivityRecycledToRestore2Exception(info: String) : RuntimeException(info)
