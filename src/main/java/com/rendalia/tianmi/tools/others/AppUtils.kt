/*
 * Lazily computes and caches identity values for the app: a device id, the package version name
 * and the package version code. Each is read once, on first access, and kept for the life of the
 * process.
 */
package com.rendalia.tianmi.tools.others

import android.content.pm.PackageManager
import android.provider.Settings
import java.util.UUID

object AppUtils {

    /**
     * 获取设备id
     */
    val deviceId: String by lazy {
        var string: String?
        try {
            string = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            string = null
        }
        // If ANDROID_ID is empty or reading it failed, the id falls back to a random UUID with its
        // dashes removed. That value is cached only in memory, so it differs on each new process.
        if (string.isNullOrEmpty()) {
            string = UUID.randomUUID().toString()
            string = string.replace("-", "")
        }
        log("android deviceId $string")
        string ?: ""
    }

    /**
     * 获取当前应用版本号
     */
    val versionName: String by lazy {
        var result = ""
        try {
            val name: String? =
                appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            if (name != null) {
                result = name
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        result
    }

    /**
     * JvmName keeps this function from clashing with the JVM getter generated for versionCode,
     * which would also be named getVersionCode().
     */
    @JvmName("versionCodeOf")
    fun getVersionCode(): Int = versionCode

    /**
     * 获取versionCode
     */
    val versionCode:Int by lazy {
        try {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // 0 is returned when the package can't be found, so callers can't tell this apart from
            // a real code of 0.
            0
        }
    }

}
