/*
 * Extracts a zip archive into a directory and packs a list of files into a flat archive. unzip
 * resolves each entry against the output directory and skips any entry whose canonical path falls
 * outside it. It then creates missing parent folders and overwrites files that already exist. zip
 * stores each file under its bare name and must run off the main thread. Both methods print and
 * swallow most errors and close their streams quietly, so callers get no exception for a failed
 * entry.
 */
package com.rendalia.tianmi.tools

import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.isMainThread

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

object ZipHelper {

    private val logger by lazy {
        Logger(this::class.java.simpleName)
    }

    /**
     * Works on a null receiver and swallows any failure from close(), so cleanup in a finally
     * block never throws.
     */
    private fun Closeable?.closeQuietly() {
        if (this != null) {
            try {
                close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparison. The separator is added to the
     * prefix so that, for a base "/out/ab", a path like "/out/abc" is rejected while "/out/ab/x"
     * is accepted.
     */
    private fun File.isWithin(baseCanonicalPath: String): Boolean {
        val path = canonicalPath
        val prefix = if (baseCanonicalPath.endsWith(File.separator)) baseCanonicalPath else baseCanonicalPath + File.separator
        return path == baseCanonicalPath || path.startsWith(prefix)
    }

    /**
     * @param zipFileString 待解压缩的文件
     * @param outPathString 指定解压缩到的目录
     */
    fun unzip(zipFileString: String, outPathString: String) {
        logger.i("unzip [${isMainThread()}] $zipFileString $outPathString")
        var zipInputStream: ZipInputStream? = null
        try {
            zipInputStream = ZipInputStream(FileInputStream(zipFileString))
            // Computed once for all entries; canonicalisation drops the trailing separator, so
            // isWithin adds it back.
            val outDirCanonicalPath = File(outPathString + File.separator).canonicalPath
            var zipEntry: ZipEntry? = zipInputStream.nextEntry

            while (zipEntry != null) {
                logger.i("process $zipEntry")
                // An entry such as "../x" resolves above the output directory and is skipped, but
                // the loop still advances to the next entry.
                if (!File(outPathString + File.separator + zipEntry.name).isWithin(outDirCanonicalPath)) {
                    logger.i("skip entry outside output directory ${zipEntry.name}")
                    zipEntry = zipInputStream.nextEntry
                    continue
                }
                if (!zipEntry.isDirectory) {
                    // 该条目是文件
                    val fileName = zipEntry.name
                    val outFile = File(outPathString + File.separator + fileName)
                    logger.i("create file $fileName")
                    // The path is always built under outPathString, so parentFile is at least the
                    // output directory.
                    if (!outFile.parentFile.exists()) {
                        outFile.parentFile.mkdirs().apply {
                            logger.i("create file parent $this ${outFile.parentFile.absolutePath}")
                        }
                    }
                    if (!outFile.exists()) {
                        outFile.createNewFile().apply {
                            logger.i("create file $this ${outFile.absolutePath}")
                        }
                    } else {
                        logger.i("create file already exists ${outFile.absolutePath}")
                    }
                    // Opening the stream truncates any existing file, so re-extracting overwrites
                    // old content.
                    val fileOutputStream = FileOutputStream(outFile)
                    try {
                        val buffer = ByteArray(8192)
                        // read() returns -1 at the end of the current entry, not the whole
                        // archive, so this loop copies exactly one entry.
                        var n: Int = zipInputStream.read(buffer)
                        while (n != -1) {
                            fileOutputStream.write(buffer, 0, n)
                            fileOutputStream.flush()
                            n = zipInputStream.read(buffer)
                        }
                    } finally {
                        fileOutputStream.closeQuietly()
                    }
                } else {
                    // 如果是文件夹
                    val fileName = zipEntry.name.substring(0, zipEntry.name.length - 1)
                    val folder = File(outPathString + File.separator + fileName)
                    logger.i("create folder $fileName")
                    if (folder.exists()) {
                        // delete() removes a plain file or an empty folder that holds this name; a
                        // non-empty folder survives and reaches the "already exists" branch.
                        folder.delete()
                        logger.i("create folder delete dirty file")
                    }
                    if (!folder.exists()) {
                        folder.mkdirs().apply {
                            logger.i("create folder $this ${folder.absolutePath}")
                        }
                    } else {
                        logger.i("create folder already exists ${folder.absolutePath}")
                    }
                }
                zipEntry = zipInputStream.nextEntry
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            zipInputStream.closeQuietly()
        }
        logger.i("unzip completed $zipFileString $outPathString")
    }

    fun zip(zipOutputPath: String, fileList: List<File>?) {
        logger.i("zip start [fileSize: ${fileList?.size}] output $zipOutputPath")
        // A null list returns before any output file is created, whereas an empty list produces an
        // archive with no entries.
        fileList ?: return
        // Checked after the null return, so a null list on the main thread does not throw;
        // otherwise IllegalArgumentException is thrown.
        require(!isMainThread())
        val zipOutputFile = File(zipOutputPath)
        // This is outside the try, so a missing parent directory or an unwritable path throws to
        // the caller.
        val zipOutputStream = ZipOutputStream(FileOutputStream(zipOutputFile))
        for (file in fileList) {
            var fileInputStream: FileInputStream? = null
            try {
                // Only the bare name is stored, so folders are flattened; a second file with the
                // same name makes putNextEntry throw, and that file is skipped.
                zipOutputStream.putNextEntry(ZipEntry(file.name))
                fileInputStream = FileInputStream(file)
                var b: Int = fileInputStream.read()
                while (b != -1) {
                    zipOutputStream.write(b)
                    b = fileInputStream.read()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                fileInputStream.closeQuietly()
            }
        }
        // Closing writes the archive's trailing directory; a failure here is swallowed.
        zipOutputStream.closeQuietly()
        logger.i("zip completed [fileSize: ${fileList.size}] output $zipOutputPath")
    }
}
