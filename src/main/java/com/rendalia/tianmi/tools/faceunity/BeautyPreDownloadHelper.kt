/*
 * Reads an AI plugin descriptor from the app config JSON and builds the bundle's local path inside
 * the shared effect directory. A plugin download is requested only when no file exists at that
 * path and the shared downloading flag is clear, so repeated calls don't start duplicate
 * downloads.
 */
package com.rendalia.tianmi.tools.faceunity

import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.bean.studio.sticker.AIModelPluginInfo
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.log
import java.io.File

/**
 * ai 美化插件下载
 * faceunity 特效
 */
object BeautyPreDownloadHelper {

    fun download() {
        val aiModelPluginInfo =
            fromJson(AppConfigs.get().liveStickerAIPlugin, AIModelPluginInfo::class.java)
        // A null parse result is logged and ends the call, so nothing is downloaded.
        if (aiModelPluginInfo == null) {
            log("face unity ai mode face processor plugin AppConfig isNullOrEmpty")
            return
        }

        // Built as effect directory, separator, name and ".bundle", the same file name
        // internalDownload passes to setFilename, so this check finds finished downloads.
        val aiModeFaceProcessorPluginPath =
            "${EffectDownloadHelper.defaultEffectDirectory.absolutePath}${File.separator}" +
                    "${aiModelPluginInfo.name}${EffectDownloadHelper.BUNDLE_SUFFIX}"
        log("face unity ai mode face processor plugin $aiModelPluginInfo $aiModeFaceProcessorPluginPath " +
                "localExists ${File(aiModeFaceProcessorPluginPath).exists()} downloading ${EffectDownloadHelper.downloadingAiFaceModelPlugin}"
        )

        // This file only reads the flag; it never sets it.
        if (!File(aiModeFaceProcessorPluginPath).exists() && !EffectDownloadHelper.downloadingAiFaceModelPlugin) {

            EffectDownloadHelper.downloadPlugin(aiModelPluginInfo.url, aiModelPluginInfo.name)
        }
    }
}
