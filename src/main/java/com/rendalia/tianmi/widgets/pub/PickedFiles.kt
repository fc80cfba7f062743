/*
 * Reads the picker's answer as a list of uris: every clipData item for a multiple pick, else the
 * single data uri. It keeps at most max of them and copies each through the content resolver into
 * a new file in cacheDir, returning the absolute paths in pick order.
 */
package com.rendalia.tianmi.widgets.pub

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/** The files a system picker returned, copied into the cache folder so that callers get paths. */
internal fun Context.copyPicked(data: Intent?, max: Int, suffix: String): ArrayList<String> {
    val uris = ArrayList<Uri>()
    data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
    // A single pick may come only as data; a null Intent gives an empty list.
    if (uris.isEmpty()) data?.data?.let { uris.add(it) }
    val paths = ArrayList<String>()
    // E.g. five picks with max 3 copy only the first three. Names add the index to the current
    // time, so files from one call differ.
    uris.take(max).forEachIndexed { i, uri ->
        val file = File(cacheDir, "picked_${System.currentTimeMillis()}_$i$suffix")
        // A uri that yields no stream is skipped, leaving fewer paths.
        val input = contentResolver.openInputStream(uri) ?: return@forEachIndexed
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        paths.add(file.absolutePath)
    }
    return paths
}
