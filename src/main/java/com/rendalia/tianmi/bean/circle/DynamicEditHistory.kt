package com.rendalia.tianmi.bean.circle

/** A post draft with a video, kept between sessions: the local video file it was being made with. */
data class DynamicEditHistory(val videoUrl: String = "", val content: String? = null)
