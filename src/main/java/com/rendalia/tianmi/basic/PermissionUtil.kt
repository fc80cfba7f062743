package com.rendalia.tianmi.basic

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.rendalia.tianmi.basic.exceptions.EmptyPermissionRequireException

/**
 * Asks for runtime permissions through RequestPermissionActivity; [callback] gets true when all
 * are granted. A callback whose owner is destroyed by then is dropped.
 */
object PermissionUtil {

    private var pending: ((Boolean) -> Unit)? = null

    fun requestPermissions(lifecycle: Lifecycle, permissions: Array<String>, callback: (Boolean) -> Unit) {
        if (permissions.isEmpty()) throw EmptyPermissionRequireException.create()
        val app = App.instance
        if (permissions.all { ContextCompat.checkSelfPermission(app, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return
        }
        pending = { if (lifecycle.currentState != Lifecycle.State.DESTROYED) callback(it) }
        val from = Activities.get().top
        val intent = Intent(from ?: app, RequestPermissionActivity::class.java).putExtra("permissions", permissions)
        if (from == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (from ?: app).startActivity(intent)
    }

    internal fun onResult(granted: Boolean) {
        val callback = pending
        pending = null
        callback?.invoke(granted)
    }
}
