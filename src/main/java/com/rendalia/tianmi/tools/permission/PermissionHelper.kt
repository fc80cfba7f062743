/*
 * Sends the user to permission or battery-optimization settings, picking a path by ROM vendor and
 * Android version. toPermissionSetting tests ROM families in a fixed order, so on a device that
 * matches more than one, the first match wins. The battery helpers rely on PowerManager and only
 * act on API 23 and later.
 */
package com.rendalia.tianmi.tools.permission

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.permission.rom.HuaweiUtils
import com.rendalia.tianmi.tools.permission.rom.MeizuUtils
import com.rendalia.tianmi.tools.permission.rom.MiuiUtils
import com.rendalia.tianmi.tools.permission.rom.OppoUtils
import com.rendalia.tianmi.tools.permission.rom.QikuUtils
import com.rendalia.tianmi.tools.permission.rom.RomUtils

/**
 * 权限帮助类
 */
object PermissionHelper {

    const val TAG = "PermissionHelper"

    /**
     * 跳转到权限设置界面
     */
    @Throws(NoSuchFieldException::class, IllegalAccessException::class)
    fun toPermissionSetting(context: Context) {
        // Below API 23 (M), MIUI, Meizu, Huawei, 360 and Oppo each use their own apply helper; any
        // other ROM gets the app detail settings.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.checkIsMiuiRom()) {
                MiuiUtils.applyMiuiPermission(context)
            } else if (RomUtils.checkIsMeizuRom()) {
                MeizuUtils.applyPermission(context)
            } else if (RomUtils.checkIsHuaweiRom()) {
                HuaweiUtils.applyPermission(context)
            } else if (RomUtils.checkIs360Rom()) {
                QikuUtils.applyPermission(context)
            } else if (RomUtils.checkIsOppoRom()) {
                OppoUtils.applyOppoPermission(context)
            } else {
                RomUtils.getAppDetailSettingIntent(context)
            }
        } else {
            // On API 23 and later, Meizu keeps its own helper. Oppo, Vivo, Huawei and Samsung
            // share the app detail settings screen, MIUI uses its own permission screen, and every
            // other ROM takes the common path.
            if (RomUtils.checkIsMeizuRom()) {
                MeizuUtils.applyPermission(context)
            } else if (RomUtils.checkIsOppoRom() || RomUtils.checkIsVivoRom() || RomUtils.checkIsHuaweiRom() || RomUtils.checkIsSamsunRom()) {
                RomUtils.getAppDetailSettingIntent(context)
            } else if (RomUtils.checkIsMiuiRom()) {
                MiuiUtils.toPermisstionSetting(context)
            } else {
                RomUtils.commonROMPermissionApplyInternal(context)
            }
        }
    }


    // ****************************************将应用加入到电池优化白名单***************************************************
    @SuppressLint("BatteryLife")
    fun ignoreBatteryOptimization(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断当前系统的SDK版本是否大于等于23
            val hasIgnored = powerManager.isIgnoringBatteryOptimizations(context.packageName)
            //判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (!hasIgnored) {
                // The package: URI names this app, so the system dialog asks about this package
                // alone. The user's answer is not awaited here; callers can check it later with
                // hasBatteryPermission.
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:${context.packageName}")
                // No new-task flag is added to the intent, so this launch expects an Activity
                // context.
                context.startActivity(intent)
            }
        } else {
            // Below API 23 a toast is the only thing this method does.
            showToast("当前操作系统版本过低！")
        }
    }

    /**
     * 是否有电池权限
     */
    fun hasBatteryPermission(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True when the app is already exempt from battery optimization. Below API 23 false is
            // returned, the same case in which ignoreBatteryOptimization only shows a toast.
            return powerManager.isIgnoringBatteryOptimizations(context.packageName)
        } else {
            return false
        }
    }

}
