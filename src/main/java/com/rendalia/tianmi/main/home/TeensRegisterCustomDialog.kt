package com.rendalia.tianmi.main.home

import android.app.AlertDialog
import android.content.Context

/**
 * 青少年模式 prompt of a new account: type 1 sets the guardian password, 0 closes.
 */
object TeensRegisterCustomDialog {
    abstract class Callback {
        abstract fun onBackClick(type: Int?)
    }

    class Builder(private val context: Context) {
        private var callback: Callback? = null

        fun setCallback(callback: Callback) = apply { this.callback = callback }

        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setTitle("青少年模式")
            .setMessage("为呵护未成年人健康成长，我们推出了青少年模式。开启后将限制部分功能的使用，需设置监护密码。")
            .setCancelable(false)
            .setPositiveButton("我知道了") { _, _ -> callback?.onBackClick(0) }
            .setNegativeButton("开启青少年模式") { _, _ -> callback?.onBackClick(1) }
            .show()
    }
}
