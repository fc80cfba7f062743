package com.rendalia.tianmi.tools.permission.rom

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/** Which phone maker's system this is (by the build's manufacturer), and the app's settings page. */
object RomUtils {
    private fun maker(vararg names: String) = names.any { Build.MANUFACTURER.equals(it, ignoreCase = true) }

    fun checkIsMiuiRom() = maker("Xiaomi")
    fun checkIsMeizuRom() = maker("Meizu")
    fun checkIsHuaweiRom() = maker("Huawei", "Honor")
    fun checkIs360Rom() = maker("QiKU", "360")
    fun checkIsOppoRom() = maker("OPPO")
    fun checkIsVivoRom() = maker("vivo")
    fun checkIsSamsunRom() = maker("samsung")

    /** Opens the system's page of this app's details and permissions. */
    fun getAppDetailSettingIntent(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        start(context, intent)
    }

    /** Other systems: the page for drawing over other apps, else the app's details. */
    fun commonROMPermissionApplyInternal(context: Context) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
        if (!start(context, intent)) getAppDetailSettingIntent(context)
    }

    /** Opens the maker's own permission screen, falling back to the app's details. */
    internal fun openMakerScreen(context: Context, pkg: String, cls: String) {
        val intent = Intent().setComponent(ComponentName(pkg, cls)).putExtra("packageName", context.packageName)
        if (!start(context, intent)) getAppDetailSettingIntent(context)
    }

    private fun start(context: Context, intent: Intent): Boolean = try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: Exception) {
        false
    }
}

object MiuiUtils {
    fun applyMiuiPermission(context: Context) =
        RomUtils.openMakerScreen(context, "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")

    fun toPermisstionSetting(context: Context) = applyMiuiPermission(context)
}

object MeizuUtils {
    fun applyPermission(context: Context) =
        RomUtils.openMakerScreen(context, "com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
}

object HuaweiUtils {
    fun applyPermission(context: Context) =
        RomUtils.openMakerScreen(context, "com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity")
}

object QikuUtils {
    fun applyPermission(context: Context) =
        RomUtils.openMakerScreen(context, "com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity")
}

object OppoUtils {
    fun applyOppoPermission(context: Context) =
        RomUtils.openMakerScreen(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity")
}
