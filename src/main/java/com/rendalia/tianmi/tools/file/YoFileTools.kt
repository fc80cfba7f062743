package com.rendalia.tianmi.tools.file

import java.io.File

/** File copies: the copy at dest, or null when the source can't be read or dest can't be written. */
object YoFileTools {
    @JvmStatic
    fun copyFile(src: File, dest: String): File? = try {
        src.copyTo(File(dest), overwrite = true)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    @JvmStatic
    fun copyFile(src: String, dest: String): File? = copyFile(File(src), dest)
}
