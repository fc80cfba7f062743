package com.rendalia.tianmi.widgets.imagecropper

/**
 * The image cropper shown over a screen; back first closes it. The app's code opens none, so there
 * is never one to close.
 */
object ImageCropperHelper {
    fun tryCloseCropper(): Boolean = false
}
