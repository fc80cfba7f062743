/*
 * Extension functions that request runtime permissions from a Fragment or FragmentActivity, then
 * run a callback when they are granted or show a dialog titled with the reason when they are not.
 * The single-permission Fragment form calls RxPermissions itself, while the array forms hand the
 * request to PermissionUtils, whose callback gets a grant flag. hasPermission only checks the
 * current state and never prompts.
 */
package com.rendalia.tianmi.tools.permission.rx

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions

@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
fun Fragment.requirePermission(
    permission: String,
    reason: String,
    callback: () -> Unit
) {
    // The subscription is bound to the fragment's lifecycle, and a stream error is only printed,
    // so neither the callback nor the dialog runs.
    RxPermissions(this)
        .request(permission)
        .subscribe(
            {
                // On denial the dialog uses the fragment's context, which may be null, and
                // displayFailureTipDialog then does nothing.
                if (it) callback()
                else context.displayFailureTipDialog(reason)
            },
            Throwable::printStackTrace
        )
        .bindLifecycle(this)
}

@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
fun FragmentActivity.requirePermission(
    permissions: Array<String>,
    reason: String,
    callback: () -> Unit
) {
    PermissionUtils.requirePermission(this, permissions) {
        if (it) callback()
        else displayFailureTipDialog(reason)
    }
}

@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
fun FragmentActivity.requirePermissionAllowingCallback(
    permissions: Array<String>,
    reason: String,
    callback: (allPermissionsGiven: Boolean) -> Unit
) {
    // The grant flag goes straight to the caller, so this form shows no dialog on denial.
    PermissionUtils.requirePermission(this, permissions) {
        callback(it)
    }
}

@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
fun Fragment.requirePermission(
    permissions: Array<String>,
    reason: String,
    callback: () -> Unit
) {
    PermissionUtils.requirePermission(this, permissions) {
        if (it) callback()
        else context.displayFailureTipDialog(reason)
    }
}

@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
fun FragmentActivity.hasPermission(permissions: Array<String>): Boolean {
    // Stops at the first permission that is not granted; an empty array returns true.
    for (permission in permissions) {
        val result = PermissionChecker.checkSelfPermission(this, permission)
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
private fun Context?.displayFailureTipDialog(
    permissions: String?
) {
    // With a null or empty reason, or a null context, nothing is shown.
    if (permissions.isNullOrEmpty() || this == null) return
    AlertDialog.Builder(this)
        .setTitle(permissions)
        .setPositiveButton(getString(R.string.confirm)) { dialog, which -> Tracker.onClick(dialog, which) }
        .show()
}

/** The form the live room calls: requirePermission(fragment, permissions, prompt) { ... }. */
@Deprecated("com.rendalia.tianmi.basic.PermissionUtil")
@JvmName("requirePermissionOf")
fun requirePermission(fragment: Fragment, permissions: Array<String>, prompt: String, callback: () -> Unit) =
    fragment.requirePermission(permissions, prompt, callback)
