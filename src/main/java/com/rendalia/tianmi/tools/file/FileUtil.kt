package com.rendalia.tianmi.tools.file

import java.io.File

/** File helpers: a copy of src at dest, or null when it failed. */
object FileUtil {
    @JvmStatic
    fun copyFile(src: File, dest: String): File? = YoFileTools.copyFile(src, dest)
}
