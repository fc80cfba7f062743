/*
 * A deprecated singleton offering an image-list preview entry point with a start index.
 */
package com.rendalia.tianmi.main.home.feeds.tools

import android.content.Context

@Deprecated("PhotoViewer")
object ImagePreviewUtils {

    fun browseImgvList(context: Context, imgUrlList: List<Any>, index: Int) {
    }

}
