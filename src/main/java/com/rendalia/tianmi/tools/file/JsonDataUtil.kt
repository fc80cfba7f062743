package com.rendalia.tianmi.tools.file

import java.io.File

/** Reads a JSON file as text; a missing or unreadable file gives an empty text. */
object JsonDataUtil {
    @JvmStatic
    fun readJsonFile(path: String): String = try {
        File(path).readText()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
