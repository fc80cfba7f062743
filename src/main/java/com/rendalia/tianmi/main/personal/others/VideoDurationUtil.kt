/*
 * Reads a video file's duration in milliseconds with MediaMetadataRetriever and returns -1
 * whenever the file cannot be opened or parsed.
 */
package com.rendalia.tianmi.main.personal.others

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import java.io.File

object VideoDurationUtil {

    fun getDuration(videoFile: File): Long {
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(getAppContext(), Uri.fromFile(videoFile))
            // The !! turns a missing duration into an exception, so it ends in the same -1 result
            // as an unreadable file, as does a non-numeric value in toLong.
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            val time = duration.toLong()
            log("getDuration time $duration file ${videoFile.absolutePath}")
            return time
        } catch (e: Exception) {
            return -1
        } finally {
            // Release runs after success and failure alike, and its own exception is swallowed so
            // it cannot replace the value already being returned.
            try {
                retriever?.release()
            } catch (e: Exception) {
                // ignore
            }
        }
    }
}
