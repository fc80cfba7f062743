package com.rendalia.tianmi.tools.upload

/** A photo on its way to the file store: the local path before upload, the remote url after. */
data class PhotoBean(
    var url: String = "",
    val width: Int = 0,
    val height: Int = 0,
) {
    val isLocalFile get() = !url.startsWith("http")
    val isGifFile get() = url.endsWith(".gif", ignoreCase = true)
}
