package com.rendalia.tianmi.bean

/** How far the download of an asset has come (percent; 100 done, 101 failed its check) and where it lies. */
data class AssetStatusBean(val progress: Int? = 0, val filePath: String? = null)
