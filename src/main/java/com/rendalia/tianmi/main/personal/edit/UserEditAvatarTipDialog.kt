/*
 * Only the nested Builder does any work. It keeps an optional callback and builds an alert whose
 * cancel button just closes it and whose upload button calls the callback with the dialog and the
 * button index.
 */
package com.rendalia.tianmi.main.personal.edit

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * 上传头像前的提示：请上传本人清晰正脸照片；点"去上传"回调 callback。
 */
class UserEditAvatarTipDialog {

    class Builder(private val context: Context) {
        private var callback: ((DialogInterface, Int) -> Unit)? = null

        /**
         * Returns this for chaining; a second call replaces the first callback.
         */
        fun setCallback(callback: (DialogInterface, Int) -> Unit): Builder {
            this.callback = callback
            return this
        }

        fun create(): AlertDialog = AlertDialog.Builder(context)
            .setTitle("上传头像")
            .setMessage("请上传本人真实、清晰的正脸照片，否则将无法通过审核")
            .setNegativeButton("取消", null)
            .setPositiveButton("去上传") { dialog, which -> callback?.invoke(dialog, which) }
            .create()
    }
}
