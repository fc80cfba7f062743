/*
 * Unchecked exception whose message is exactly the info text passed in.
 */
package com.rendalia.tianmi.basic.exceptions

class ActivityDestroyedException(info: String) : RuntimeException(info)
