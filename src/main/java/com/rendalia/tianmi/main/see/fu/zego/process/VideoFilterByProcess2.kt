/*
 * Holds the FaceUnity renderer for the Zego video process handler. The shared instance from
 * getInstance starts with no renderer.
 */
package com.rendalia.tianmi.main.see.fu.zego.process

import com.faceunity.FURenderer
import com.rendalia.tianmi.main.see.fu.LiveBeautyHelper
import com.rendalia.tianmi.main.t1v1.utils.FaceUnityHelper
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler

/**
 * 美颜过滤器：装到 Zego 引擎上作自定义视频前处理的处理器，持有 FaceUnity 渲染器（美颜面板从这里取）；
 * 本类不处理视频帧。
 */
class VideoFilterByProcess2(renderer: FURenderer?) : IZegoCustomVideoProcessHandler() {

    /** The beauty renderer; null until the FaceUnity assets are ready. */
    var renderer: FURenderer? = renderer
        get() = field ?: if (FaceUnityHelper.prepared) LiveBeautyHelper.fuRenderer().also { field = it } else null
        private set

    /**
     * Clearing the field does not last while FaceUnityHelper.prepared is true, because the next
     * read fetches LiveBeautyHelper.fuRenderer() again and keeps it.
     */
    fun stopAndDeAllocate() {
        renderer = null
    }

    companion object {
        private val shared by lazy { VideoFilterByProcess2(null) }

        fun getInstance(): VideoFilterByProcess2 = shared
    }
}
