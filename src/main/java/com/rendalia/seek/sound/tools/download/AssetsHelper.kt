/*
 * Downloads the asset packages listed in a server config and checks each file's MD5 against that
 * config. Each verified file is then unpacked or loaded according to its function type, and a
 * progress code for that type goes out to registered callbacks. downLoadAssets saves the config
 * list and marks every type -1. It then either enqueues an OkDownload task or, when the stored
 * version is current, prepares the existing file and reports 100 at once. A verified download
 * reports 100 with its path, and a mismatch reports 101. All status passes through
 * updateDownloadProgress into taskStatus, so getAssets can replay it, and reDownLoadAsset only
 * works after downLoadAssets has saved a list.
 */
package com.rendalia.seek.sound.tools.download

import android.content.Context
import android.os.Environment
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.bean.AssetBean
import com.rendalia.tianmi.bean.AssetStatusBean
import com.rendalia.tianmi.main.see.FaceuLoadCompleteEvent
import com.rendalia.tianmi.main.t1v1.utils.TagCloudMp4Helper
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.getAppContext
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.postEvent
import com.faceunity.FURenderer
import com.liulishuo.okdownload.DownloadTask
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest

object AssetsHelper {
    /**
     * Maps a function type to the version code last stored for it. A missing key reads as 0, so
     * any positive server version triggers a download.
     */
    private val mAssetsVersionSp =
        getAppContext().getSharedPreferences("assets_version", Context.MODE_PRIVATE)
    /**
     * Holds the latest progress and path for each function type. Every update overwrites it, and
     * getAssets reads it.
     */
    private val taskStatus = mutableMapOf<String, AssetStatusBean>()

    private val libInnaParentDir: File by lazy {
        getAppContext().getDir("libs", Context.MODE_PRIVATE)
    }

    /**
     * Files go to the app's external files directory when storage is mounted, and to the internal
     * files directory otherwise. Anything at that path that is not a directory is deleted and
     * recreated as a directory.
     */
    internal val sdCardParentDir: File = run {
        val parent = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            getAppContext().getExternalFilesDir(null)!!
        } else {
            getAppContext().filesDir!!
        }
        if (!parent.exists() || !parent.isDirectory) {
            parent.delete()
            parent.mkdirs()
        }
        parent
    }

    private fun getLocalVersionCode(type: String): Int {
        return mAssetsVersionSp.getInt(type, 0)
    }

    private fun saveAssetsVersionCode(type: String, versionCode: Int) {
        with(mAssetsVersionSp.edit()) {
            putInt(type, versionCode)
            apply()
        }
    }

    /**
     * 获取文件MD5值
     * @param file 待MD5的文件
     * @return 文件MD值
     */
    fun getFileMD5s(file: File, radix: Int): String? {
        //判断文件类型
        if (!file.isFile) {
            // Directories and missing paths give null, which never equals a non-null server MD5 in
            // checkFile.
            return null
        }
        val digest: MessageDigest
        // The file is hashed in 1024-byte chunks, so memory use does not grow with the file's
        // size.
        val b = ByteArray(1024)
        var len: Int

        try {
            digest = MessageDigest.getInstance("MD5")
            val fis = FileInputStream(file)
            len = fis.read(b, 0, b.size)
            while (len != -1) {
                digest.update(b, 0, len)
                len = fis.read(b, 0, b.size)
            }

            fis.close()

        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while opening or reading the file returns null instead of throwing.
            return null
        }

        // Signum 1 keeps the digest positive. Leading zero bytes vanish, so radix 16 gives fewer
        // than 32 digits when the hash starts with zeros.
        val bigInt = BigInteger(1, digest.digest())
        DebugLog.d("下载 MD5 " + bigInt.toString(radix))
        return bigInt.toString(radix)
    }

    //进一步用文件md5值进行核对校验文件是否正确
    internal fun checkFile(filePath: String, md5Server: String?): Boolean {
        // BigInteger.toString uses radix 10 for any radix outside 2 to 36. With 64, the local
        // value is therefore the decimal form of the digest, and the server MD5 must match that
        // form exactly.
        val md5Local = getFileMD5s(File(filePath), 64)
        return md5Local == md5Server
    }

    fun reDownLoadAsset(type: String) {
        // Uses the list saved by the latest downLoadAssets call. Before that call, or with an
        // empty list, nothing is downloaded.
        val tasks: List<AssetBean>? = assetsConfigs
        if (tasks == null || tasks.isEmpty()) {
            return
        }
        DebugLog.d("下载 重新下载")
        for (task in tasks) {
            if (task.functionType != type) {
                continue
            }
            DebugLog.d("下载 重新下载 匹配到开始下载")
            // setPassIfAlreadyCompleted(false) makes OkDownload fetch again instead of skipping a
            // task whose file is already complete.
            DownloadTask.Builder(task.fileUrl, sdCardParentDir)
                .setFilename(task.fileName)
                .setMinIntervalMillisCallbackProcess(300)
                .setPassIfAlreadyCompleted(false)
                .build()
                .enqueue(DownloadListener {
                    val filePath = sdCardParentDir.toString() + "/" + task.fileName
                    // Follows the same success path as downLoadAssets: verify, install by type,
                    // then report 100 with the path. A repeated mismatch reports 101.
                    if (checkFile(filePath, task.fileMd)) {
                        if (task.functionType == "Faceu") {
                            loadFaceuAssets(task)
                        } else if (task.functionType == "t1v1MatchView") {
                            TagCloudMp4Helper.zipToAppFilesDir(
                                sdCardParentDir.toString() + "/" + task.fileName
                            )
                        }
                        updateDownloadProgress(task.functionType, 100, filePath)
                    } else {
                        DebugLog.d("下载 重新下载 仍校验失败")
                        updateDownloadProgress(
                            task.functionType,
                            101,
                            "${sdCardParentDir}/${task.fileName}"
                        )
                    }
                })
            // Only the first config whose type matches is downloaded again.
            break
        }

    }

    private var assetsConfigs: List<AssetBean>? = null

    fun downLoadAssets(configList: List<AssetBean>) {
        assetsConfigs = configList
        DebugLog.d("下载 配置列表 $configList")
        // Each type is first set to -1, so listeners see it as pending before its branch runs.
        configList.forEach { config ->
            updateDownloadProgress(config.functionType, -1, "")
            val serverVersion = config.version
            val localVersion = getLocalVersionCode(config.functionType)
            DebugLog.d("下载 版本号 服务器${serverVersion}  本地 $localVersion")
            // Example: server 3 and stored 3 skip the download. A Faceu entry whose file is
            // missing from sdCardParentDir is still fetched.
            if (serverVersion > localVersion ||
                (config.functionType == "Faceu" && !File(sdCardParentDir, config.fileName).exists())
            ) {
                // 执行文件下载、校验和copy安装操作
                DownloadTask.Builder(config.fileUrl, sdCardParentDir)
                    .setFilename(config.fileName)
                    .setMinIntervalMillisCallbackProcess(300)
                    .setPassIfAlreadyCompleted(false)
                    .build()
                    .enqueue(DownloadListener {
                        val filePath = sdCardParentDir.toString() + "/" + config.fileName
                        //检验资源完整性
                        if (checkFile(filePath, config.fileMd)) {
                            // 执行首次数据初始化
                            if (config.functionType == "Faceu") {
                                loadFaceuAssets(config)
                            } else if (config.functionType == "t1v1MatchView") {
                                TagCloudMp4Helper.zipToAppFilesDir(
                                    sdCardParentDir.toString() + "/" + config.fileName
                                )
                            }
                            // 通知全局和模块内进度更新
                            updateDownloadProgress(
                                config.functionType,
                                100,
                                filePath
                            )
                        } else {
                            DebugLog.d("下载 校验失败")
                            updateDownloadProgress(
                                config.functionType,
                                101,
                                "${sdCardParentDir}/${config.fileName}"
                            )
                        }
                    })

            } else {
                // With a current version, the existing file is installed and reported as 100
                // without checking its MD5.
                if (config.functionType == "Faceu") {
                    FaceuHelper.loadSoAndAssets()
                } else if (config.functionType == "t1v1MatchView") {
                    TagCloudMp4Helper.zipToAppFilesDir(
                        sdCardParentDir.toString() + "/" + config.fileName
                    )
                }
                // 如果无更新，直接通知模块可用
                updateDownloadProgress(
                    config.functionType,
                    100,
                    "${sdCardParentDir}/${config.fileName}"
                )
            }
        }
    }

    /**
     * Unzips the native libraries, copies and loads them, and initialises the renderer before
     * storing the version. If an earlier step throws, the old version stays stored and the next
     * downLoadAssets call downloads again.
     */
    internal fun loadFaceuAssets(config: AssetBean) {
        val filePath = sdCardParentDir.toString() + "/" + config.fileName
        FaceuHelper.unZipSo(filePath)
        FaceuHelper.copyAndLoadFaceuSo()
        DebugLog.d("下载 初始化美颜asserts")
        FURenderer.initFURenderer(App.context)
        // 将当次版本号写入到sp中
        saveAssetsVersionCode(config.functionType, config.version)
        DebugLog.d("下载 美颜加载完成 发送FaceuLoadCompleteEvent")
        // FaceuLoadCompleteEvent is posted only after the version code has been saved.
        postEvent(FaceuLoadCompleteEvent())
    }

    /**
     * Receives every status change: -1 pending, 100 ready, 101 checksum mismatch. Progress is null
     * when getAssets replays a type with no status.
     */
    interface DownloadCallback {
        fun onProgressChanged(funcType: String, progress: Int?, filePath: String?)
    }


    /**
     * Answers at once from cached status. An unknown type gives progress 0 and File(""), and the
     * same status is then rebroadcast to all registered callbacks.
     */
    fun getAssets(type: String, callback: (progress: Int, pathOfSdcardFile: File) -> Unit) {
        val asset = taskStatus[type]
        DebugLog.d("下载 getAssets $asset")
        val progress1 = asset?.progress ?: 0
        val pathOfSdcardFile1 = asset?.filePath ?: ""
        callback(progress1, File(pathOfSdcardFile1))
        // For a type not yet seen, this also stores an AssetStatusBean holding two nulls.
        updateDownloadProgress(type, asset?.progress, asset?.filePath)
    }

    private val downloadListeners = mutableListOf<DownloadCallback>()

    /**
     * Duplicates are ignored, so a callback registered twice is still notified once per update.
     */
    fun registerDownloadListener(listener: DownloadCallback) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener)
        }
    }

    fun unregisterDownloadListener(listener: DownloadCallback) {
        if (downloadListeners.contains(listener)) {
            downloadListeners.remove(listener)
        }
    }

    internal fun updateDownloadProgress(
        funcType: String,
        progress: Int?,
        filePath: String?
    ) {
        taskStatus[funcType] = AssetStatusBean(progress, filePath)
        log("updateDownloadProgress funcType $funcType progress $progress filePath $filePath")
        // Iterating over a copy lets a callback unregister itself during notification without a
        // ConcurrentModificationException.
        downloadListeners.toList().forEach {
            it.onProgressChanged(funcType, progress, filePath)
        }
    }
}
