/*
 * Unchecked exception whose message is the info string given to it.
 */
package com.rendalia.tianmi.basic.exceptions

class CropImageSuccessException(info: String) : RuntimeException(info)
