package com.rendalia.tianmi.widgets.dialog

import android.content.Context
import android.content.DialogInterface

/**
 * The bottom menu sheet: one row per menu, the last one (cancel) set apart. Its view is the one
 * SheetNewDialog builds.
 */
class SheetDialog {

    class Builder(context: Context?) {
        private val builder = SheetNewDialog.Builder(context)

        fun addMenu(text: String, listener: DialogInterface.OnClickListener?) = apply { builder.addMenu(text, listener) }

        fun addMenu(text: String, textColor: Int, listener: DialogInterface.OnClickListener?) =
            apply { builder.addMenu(text, textColor, listener) }

        fun create(): SheetNewDialog = builder.create()
    }
}
