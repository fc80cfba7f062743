package com.rendalia.tianmi.bean.studio.sticker

/** The beauty engine's face model plugin that the live config names: its name and where to get it. */
data class AIModelPluginInfo(val name: String = "", val url: String = "")
