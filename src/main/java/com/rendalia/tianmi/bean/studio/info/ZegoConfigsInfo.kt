package com.rendalia.tianmi.bean.studio.info

import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo

/**
 * 即构 ZEGO - 直播间推流配置。
 */
data class ZegoConfigsInfo(
        // Height of the capture size. 捕捉分辨率的高度。
        val zegoCaptureHeight: Int?,
        // Width of the capture size. 捕捉分辨率的宽度。
        val zegoCaptureWidth: Int?,
        // Video bitrate. 视频码率。
        val zegoBitrate: Int?,
        // Frame rate. 帧速率。
        val zegoFps: Int?,

        /*
            加密信息。
         */
        val zegoAppId: EncryptedInfo?,
        val zegoSign: EncryptedInfo?,
)
