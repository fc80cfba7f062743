/*
 * Mutable holder for two optional bitmaps, an optional URL and an isRepairCircle flag defaulting
 * to false.
 */
package com.rendalia.tianmi.bean.studio.game

import android.graphics.Bitmap

data class TurntableDate (
        var bitmap: Bitmap? = null,
        var url: String? = null,
        var handleBitmap: Bitmap? = null,
        var isRepairCircle : Boolean = false
)
