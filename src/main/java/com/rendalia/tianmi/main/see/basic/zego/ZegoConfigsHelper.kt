/*
 * Fetches live-stream video settings and encrypted app credentials from the server and stores them
 * as JSON in a key-value storage folder. Video settings are saved only when all four values
 * arrive; when none are stored, defaults are read back. The app id and key are decrypted on first
 * read and kept in memory caches. saveZegoConfigs refreshes these caches, and clearCache wipes
 * them together with the stored values.
 */
package com.rendalia.tianmi.main.see.basic.zego

import com.rendalia.tianmi.basic.api.ApiResultMapTransformer
import com.rendalia.tianmi.basic.api.ObserverAdapter
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.audio.EncryptedInfo
import com.rendalia.tianmi.bean.studio.info.ZegoConfigsInfo
import com.rendalia.tianmi.bean.studio.info.ZegoLiveConfigs
import com.rendalia.tianmi.tools.others.api
import com.rendalia.tianmi.tools.others.fromJson
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnIOThread
import com.rendalia.tianmi.tools.others.spReadString
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.toJson
import io.reactivex.schedulers.Schedulers

object ZegoConfigsHelper {

    private const val spFolder = "zegoConfigs"
    private const val spKey = "liveConfigs"
    private const val spKeyAppId = "x"
    private const val spKeyAppKey = "y"

    /**
     * Results are handled on an IO thread. Errors are ignored with no retry, which leaves earlier
     * stored values unchanged.
     */
    fun requestConfigs() {
        api.zegoConfigs()
            .map(ApiResultMapTransformer())
            .subscribeOnIO()
            .observeOn(Schedulers.io())
            .subscribe(object : ObserverAdapter<ZegoConfigsInfo>() {
                override fun onNext(t: ZegoConfigsInfo) {
                    saveZegoConfigs(t)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    private fun saveZegoConfigs(t: ZegoConfigsInfo) {
        // Writes storage and decrypts, so it must run off the main thread; the IO observeOn in
        // requestConfigs meets this.
        require(!isMainThread())
        // The video settings are saved only if height, width, bitrate and fps are all non-null. If
        // one is missing, the previously stored settings stay in place.
        t.zegoCaptureHeight?.let { captureHeight ->
            t.zegoCaptureWidth?.let { captureWidth ->
                t.zegoBitrate?.let { bitrate ->
                    t.zegoFps?.let { fps ->
                        val json = toJson(ZegoLiveConfigs(captureHeight, captureWidth, bitrate, fps))
                        spWrite(spKey, json, spFolder)
                        log("checkEngineIdKey savedZegoConfigs captureHeight $captureHeight captureWidth $captureWidth bitrate $bitrate fps $fps ")
                    }
                }
            }
        }
        val zegoAppId = t.zegoAppId
        val zegoSign = t.zegoSign
        zegoAppId?.let {
            // The encrypted object is serialized, stored, then decrypted from that same JSON, so
            // the cache matches what a later storage read would give.
            val json = toJson(it)
            spWrite(spKeyAppId, json, spFolder)
            cacheAppId = decrypt(json)
            log("checkEngineIdKey avedZegoConfigs appId $cacheAppId $json")
        }
        zegoSign?.let {
            val json = toJson(it)
            spWrite(spKeyAppKey, json, spFolder)
            cacheAppKey = decrypt(json)
            log("checkEngineIdKey savedZegoConfigs appKey $json")
        }
    }

    private var cacheAppId: String? = null

    /**
     * Lookup order is memory cache, then stored JSON, then the bundled localId value. The result
     * is cached, so later reads skip storage and decryption.
     */
    val appId: String get() {
        return cacheAppId ?: run {
            // Fall back to the bundled encrypted value when nothing is stored
            spReadString(spKeyAppId, spFolder).let {
                val value = if (it.isNullOrEmpty()) {
                    decrypt(localId()).also {
                        log("checkEngineIdKey getAppId use local $it")
                    }
                } else {
                    decrypt(it).also {
                        log("checkEngineIdKey getAppId use cache $it")
                    }
                }
                cacheAppId = value
                value
            }
        }
    }

    private var cacheAppKey: String? = null

    /**
     * Same lookup order as appId, with localKey as the fallback. An empty stored string, as left
     * by clearCache, counts as missing.
     */
    val appKey: String get() {
        return cacheAppKey ?: run {
            // Fall back to the bundled encrypted value when nothing is stored
            spReadString(spKeyAppKey, spFolder).let {
                val value = if (it.isNullOrEmpty()) {
                    decrypt(localKey()).also {
                        log("checkEngineIdKey getAppKey use local")
                    }
                } else {
                    decrypt(it).also {
                        log("checkEngineIdKey getAppKey use cache")
                    }
                }
                cacheAppKey = value
                value
            }
        }
    }

    val zegoLiveConfigs: ZegoLiveConfigs get() {
        val json = spReadString(spKey, spFolder)
        // Reads storage on every call. Absent or empty JSON, or a null parse result, gives height
        // 1280, width 720, bitrate 1500 and fps 25.
        return ((if (!json.isNullOrEmpty()) fromJson(json, ZegoLiveConfigs::class.java) else null)
            ?: ZegoLiveConfigs(1280, 720, 1500, 25)).also {
                log("getZegoConfigs captureHeight ${it.zegoCaptureHeight} captureWidth ${it.zegoCaptureWidth} bitrate ${it.zegoBitrate} fps ${it.zegoFps} ")
            }
    }

    private fun decrypt(value: String): String {
        // Expects JSON with aseSignature and rsaSignature. A null parse, a missing field or a null
        // decrypt result throws NullPointerException.
        val info = fromJson(value, EncryptedInfo::class.java)!!
        return com.rendalia.tianmi.tools.others.decrypt(info.aseSignature!!, info.rsaSignature!!)!!
    }

    /**
     * Writes empty strings, which the getters treat as absent. It runs on an IO thread, so the
     * call returns before the clear finishes.
     */
    fun clearCache() = runOnIOThread {
        spWrite(spKey, "", spFolder)
        spWrite(spKeyAppId, "", spFolder)
        spWrite(spKeyAppKey, "", spFolder)
        cacheAppId = null
        cacheAppKey = null
    }

    private fun localId(): String {
        return """{
          "aseSignature":"jTJ0VU4oLAdzNFwvlOvHKw==",
          "rsaSignature":"eCxTiamgNSXtyVlmY58+k5kVd/GnAXlS36WFg4YFWl4vlh1eG7E3oy3w0PF11W+xGHNQNubfyEOCBgzvAKWzPA=="
        }"""
    }

    private fun localKey(): String {
        return """{
          "aseSignature":"nHYpmw_aB5SYnY8zQMHU7Df9-kxiRlIgsnv-HjhpD_G0iTfq_aa4xXtB_i4yZE7y_3Z87sxeTnnxS79c7W2tubDa99Zz_N3bb3czVf7Nm-M=",
          "rsaSignature":"URSIUvfTbGDBVtO1Vxek8KKN2j/WH5WA12fAUPQxxFM1dsudXdm0xhTza22Qk+W8dbXqZuteWE7QCnLG5c5Xvw=="
        }"""
    }
}
