/*
 * Loads the native libraries for FURenderer from a downloaded zip rather than from the APK.
 * unZipSo extracts the zip under the chosen storage root. soNameList reads the library names from
 * the JSON file in the extracted Faceu folder. copyAndLoadFaceuSo copies each library for the
 * device ABI into the private "libs" directory and loads it, while loadSoAndAssets only loads
 * copies already there and then initialises FURenderer. addNativeLibraryPath uses reflection on
 * the app class loader so that the "libs" directory is also searched for native libraries.
 */
package com.rendalia.seek.sound.tools.download

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Environment
import com.rendalia.tianmi.basic.App
import com.rendalia.tianmi.tools.ZipHelper
import com.rendalia.tianmi.tools.file.JsonDataUtil
import com.rendalia.tianmi.tools.file.YoFileTools
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.appContext
import com.faceunity.FURenderer
import dalvik.system.PathClassLoader
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object FaceuHelper {
    /**
     * Root of the extracted zip, set once in init: the external app files directory when storage
     * is mounted, otherwise internal files.
     */
    private val libSdCardParentDir: File?
    private val libInnaParentDir: File by lazy { appContext.getDir("libs", Context.MODE_PRIVATE) }
    private const val FILE_JSON_NAME = "FaceuSoName.json"
    private const val FACEU_ZIP_NAME = "Faceu"

    init {
        libSdCardParentDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            appContext.getExternalFilesDir(null)
        else appContext.filesDir
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun addNativeLibraryPath(context: Context) {
        try {
            // The cast throws if the loader is not a PathClassLoader; the catch then leaves the
            // search path unchanged.
            val pathClassLoader = context.classLoader as dalvik.system.PathClassLoader
            val dexClassLoaderClazz = Class.forName("dalvik.system.BaseDexClassLoader")
            val pathListField = dexClassLoaderClazz.getDeclaredField("pathList")
            pathListField.isAccessible = true
            val pathList = pathListField[pathClassLoader]
            val pathListClazz: Class<*> = pathList.javaClass
            // The element-based path is tried first; the directory-list fallback runs only when
            // that reflection fails.
            if (!addPathElements(context, pathClassLoader, pathList, pathListClazz)) {
                addFallbackPath(context, pathList, pathListClazz)
            }
        } catch (e: Throwable) {
            // 反射失败时不添加 so 搜索路径
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun addPathElements(context: Context, pathClassLoader: PathClassLoader, pathList: Any?, pathListClazz: Class<*>): Boolean {
        return try {
            // Holds the private libs directory first, then the system native directories, so
            // elements are built for all of them.
            val pathFiles = ArrayList<File>().apply {
                add(context.getDir("libs", Context.MODE_PRIVATE))
                val systemNativeLibraryDirectories = pathListClazz.getDeclaredField("systemNativeLibraryDirectories").apply { isAccessible = true }
                addAll(systemNativeLibraryDirectories[pathList] as List<File>)
            }
            // Above API 25 makePathElements takes one list; at 25 and below it takes two lists and
            // a class loader.
            val makeElements = if (Build.VERSION.SDK_INT > 25) {
                pathListClazz.getDeclaredMethod("makePathElements", List::class.java).apply { isAccessible = true }
                    .invoke(pathClassLoader, pathFiles) as Array<Any>
            } else {
                pathListClazz.getDeclaredMethod("makePathElements", List::class.java, List::class.java, ClassLoader::class.java).apply { isAccessible = true }
                    .invoke(pathClassLoader, pathFiles, ArrayList<Any>(), pathClassLoader) as Array<Any>
            }
            val nativeLibraryPathElements = pathListClazz.getDeclaredField("nativeLibraryPathElements").apply { isAccessible = true }
            val nativeLibraryPathElementsValue = nativeLibraryPathElements[pathList] as Array<Any>
            // New elements go before the existing ones. With 3 new and 2 old, indices 0–2 hold the
            // new elements and 3–4 the old ones. An empty makeElements throws at index 0, so false
            // is returned and the fallback runs.
            val newSize = makeElements.size + nativeLibraryPathElementsValue.size
            val concatItem = java.lang.reflect.Array.newInstance(makeElements[0].javaClass, newSize)
            for (i in 0 until newSize)
                if (i < makeElements.size) java.lang.reflect.Array.set(concatItem, i, makeElements[i])
                else java.lang.reflect.Array.set(concatItem, i, nativeLibraryPathElementsValue[i - makeElements.size])
            nativeLibraryPathElements[pathList] = concatItem
            true
        } catch (e: Throwable) {
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun addFallbackPath(context: Context, pathList: Any?, pathListClazz: Class<*>) {
        try {
            val nativeLibraryDirectories = pathListClazz.getDeclaredField("nativeLibraryDirectories").apply {
                isAccessible = true
            }[pathList]
            // The field may hold an array or an ArrayList. The array is rebuilt with the libs
            // directory at the end; the list is appended to in place.
            when (nativeLibraryDirectories) {
                is Array<*> -> nativeLibraryDirectories.also {
                    val concatItem = arrayOf(*(it as Array<File>), context.getDir("libs", Context.MODE_PRIVATE))
                    pathListClazz.getDeclaredField("nativeLibraryDirectories").apply {
                        isAccessible = true
                    }[pathList] = concatItem
                }
                is ArrayList<*> -> nativeLibraryDirectories.also {
                    (it as ArrayList<File>).add(context.getDir("libs", Context.MODE_PRIVATE))
                    pathListClazz.getDeclaredField("nativeLibraryDirectories").apply {
                        isAccessible = true
                    }[pathList] = it
                }
            }
        } catch (e: Throwable) {
            // 反射失败时不添加 so 搜索路径
        }
    }


    /**
     * Any device that does not list arm64-v8a gets the armeabi-v7a folder.
     */
    private fun abiType() =
        if (Build.SUPPORTED_ABIS.contains("arm64-v8a")) "arm64-v8a" else "armeabi-v7a"


    fun unZipSo(zipPath: String) {
        DebugLog.d("下载 zipPath $zipPath")
        // Throws NullPointerException if the external files directory was null at init.
        val outputPath = libSdCardParentDir!!.absolutePath
        DebugLog.d("下载 outputPath $outputPath")
        ZipHelper.unzip(zipPath, outputPath)
    }


    /**
     * 保存so到应用内存中并加载
     */
    fun copyAndLoadFaceuSo() {
        // Throws JSONException if the JSON is malformed or lacks "soname".
        val soNames = soNameList()
        for (i in 0 until soNames.length()) {
            //获取当前cpu对应的so子目录
            val abi = abiType()
            val soName = soNames.getString(i)
            //<sdcard 应用目录>/Faceu/<abi>/<so 文件名>
            val soFileName = File(libSdCardParentDir.toString() + "/$FACEU_ZIP_NAME/" + abi + "/" + soName)
            DebugLog.d("下载 soFileName ${soFileName.absolutePath}")
            //app在保存在sdcard的so copy到应用内存中
            YoFileTools.copyFile(soFileName, libInnaParentDir.absolutePath + "/" + soName)
            System.load(libInnaParentDir.absolutePath + "/" + soName)
        }
    }

    @Throws(JSONException::class)
    fun soNameList(): JSONArray {
        val jsonFileStr = JsonDataUtil.readJsonFile(libSdCardParentDir.toString() + "/$FACEU_ZIP_NAME/$FILE_JSON_NAME")
        DebugLog.d("下载 json文件内容结果 $jsonFileStr")
        // Expects a top-level object whose "soname" array lists the file names.
        return JSONObject(jsonFileStr).getJSONArray("soname")
            .also { DebugLog.d("下载 json文件中配置的so文件名 $it") }
    }

    /**
     * 加载so和初始化美颜assets
     */
    fun loadSoAndAssets() {
        DebugLog.d("下载 已经下载过,只需要加载即可")
        val soNames = soNameList()
        for (i in 0 until soNames.length()) {
            // Assumes copyAndLoadFaceuSo already put these files in the private directory.
            System.load(libInnaParentDir.absolutePath + "/" + soNames.getString(i))
        }
        DebugLog.d("下载 初始化美颜asserts")
        // Runs only after every listed library has been loaded.
        FURenderer.initFURenderer(App.context)
    }
}
