/*
 * Defers passing the output file's absolute path to a callback when invoked.
 */
package com.rendalia.tianmi.tools.others

import java.io.File

internal class UtilCompressImageClosure1x1(private val callback: (String) -> Unit,private val outputFile: File) : () -> Unit {

    override fun invoke() {
        callback(outputFile.absolutePath)
    }
}
