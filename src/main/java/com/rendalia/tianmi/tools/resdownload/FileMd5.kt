package com.rendalia.tianmi.tools.resdownload

import java.io.File
import java.security.MessageDigest

/** The MD5 of a file's bytes in hex, or an empty text when the file can't be read. */
fun File.getMd5(): String = try {
    val digest = MessageDigest.getInstance("MD5")
    inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    digest.digest().joinToString("") { "%02x".format(it) }
} catch (e: Exception) {
    ""
}
