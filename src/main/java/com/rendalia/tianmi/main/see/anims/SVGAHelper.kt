/*
 * Wraps the callback-based SVGA parser in an Observable that emits one decoded animation and
 * completes, or sends an error on failure. Each subscription starts its own decode on a single
 * shared parser that is fetched lazily.
 */
package com.rendalia.tianmi.main.see.anims

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import io.reactivex.Observable
import java.net.URL

object SVGAHelper {

    private val parser by lazy { SVGAParser.shareParser() }

    fun decodeFromURL(url: String): Observable<SVGAVideoEntity> {
        return Observable.create { emitter ->
            try {
                // A malformed url makes URL throw here, and the catch turns that into onError;
                // errors are sent only while the subscriber is still attached.
                parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        emitter.onNext(videoItem)
                        emitter.onComplete()
                    }

                    override fun onError() {
                        if (!emitter.isDisposed) {
                            emitter.onError(IllegalStateException("svga decode url error"))
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

}
