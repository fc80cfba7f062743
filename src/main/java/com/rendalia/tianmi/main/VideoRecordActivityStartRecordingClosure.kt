/*
 * Video encoder that records at a fixed width and height and overrides only the bit rate, fixing
 * it at 2160000.
 */
package com.rendalia.tianmi.main

import com.faceunity.fulivedemo.utils.encoder.MediaEncoder
import com.faceunity.fulivedemo.utils.encoder.MediaMuxerWrapper
import com.faceunity.fulivedemo.utils.encoder.MediaVideoEncoder

class VideoRecordActivityStartRecordingClosure(private val fixedVideoWidth: Int, private val fixedVideoHeight: Int,
        muxer: MediaMuxerWrapper,
        listener: MediaEncoder.MediaEncoderListener
): MediaVideoEncoder(muxer, listener, fixedVideoWidth, fixedVideoHeight) {


    /**
     * Returns the same value for any frame size.
     */
    override fun calcBitRate(): Int {
        return 2160000
    }


}
