package com.rendalia.tianmi.tools.file

import java.io.File

/** Removes temporary image files (such as compressed copies) once they are no longer needed. */
object ImageFileUtil {
    @JvmStatic
    fun deleteImage(paths: List<String>) = paths.forEach { File(it).delete() }
}
