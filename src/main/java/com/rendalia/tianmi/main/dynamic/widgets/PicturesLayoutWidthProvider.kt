/*
 * Returns a lambda giving the screen width minus 118 dp (48 + 50 + 20) in pixels, with the width
 * read again on each call.
 */
package com.rendalia.tianmi.main.dynamic.widgets

import com.rendalia.tianmi.tools.ImageCached as OSSImageUtil
import com.rendalia.tianmi.tools.Util

internal fun PicturesLayoutWidthProvider() = {
    Util.screenWidth - OSSImageUtil.dp2px(48 + 50 + 20)
}
