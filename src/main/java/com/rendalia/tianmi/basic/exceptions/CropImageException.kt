/*
 * Unchecked exception carrying the given info string as its only message.
 */
package com.rendalia.tianmi.basic.exceptions

class CropImageException(info: String) : RuntimeException(info)
