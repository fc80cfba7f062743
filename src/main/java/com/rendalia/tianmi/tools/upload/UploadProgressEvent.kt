/*
 * Deprecated holder for one file's upload progress, with the byte counts kept as strings.
 */
package com.rendalia.tianmi.tools.upload

@Deprecated("")
data class UploadProgressEvent (
        val fileType: String?,
        val localPath: String,
        val bytesWritten: String,
        val contentLength: String)
