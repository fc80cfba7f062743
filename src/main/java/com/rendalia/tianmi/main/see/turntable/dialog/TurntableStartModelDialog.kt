/*
 * Shows a full-width, bottom-anchored dialog whose RecyclerView lists choices from a supplied
 * adapter. Builder fills one Params holder, create() sizes the window, inflates the layout and
 * routes the adapter's events back to the builder. Tapping an item turns its text into mode 1 or
 * 0, passes that to ModelCallback, logs an analytics event and dismisses the dialog. setAdapter
 * must be called before create() or show().
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.turntable.adapter.TurntableStartModelApt
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.getString

class TurntableStartModelDialog private constructor(mContext: Context, theme: Int) : Dialog(mContext, theme) {

    /**
     * Shared state between Builder, create() and handleAdapterListener; dialog is only assigned in
     * create(), so the listener can only dismiss after create() has run.
     */
    private class Params constructor() {
        lateinit var mContext: Context
        var mTitle: String? = null
        var mMessage: String? = null
        var canCancel = true
        var confirmCallback: DialogInterface.OnClickListener? = null
        var confirmText: String? = null
        var cancelCallback: DialogInterface.OnClickListener? = null
        var modelCallback: ModelCallback? = null
        var cancelText: String? = null

        lateinit var tTitle: TextView
        lateinit var rvFee: RecyclerView
        lateinit var tCancel: TextView
        lateinit var tConfirm: TextView
        lateinit var tMessage: TextView
        lateinit var adapter: TurntableStartModelApt
        lateinit var dialog: TurntableStartModelDialog

    }

    interface ModelCallback {
        fun onModelClick(model: Int)
    }

    class Builder(context: Context) {

        /**
         * One Params per builder, so calling create() twice reuses the same adapter and replaces
         * dialog, and item clicks then dismiss only the newest dialog.
         */
        private val p = Params()

        init {
            p.mContext = context
        }

        fun setCallback(callback: ModelCallback): Builder {
            p.modelCallback = callback
            return this
        }

        fun setMessage(message: String): Builder {
            p.mMessage = message
            return this
        }

        fun setTitle(title: String): Builder {
            p.mTitle = title
            return this
        }

        fun setPositiveButton(text: String, callback: DialogInterface.OnClickListener): Builder {
            p.confirmText = text
            p.confirmCallback = callback
            return this
        }

        fun setNegativeButton(text: String, callback: DialogInterface.OnClickListener): Builder {
            p.cancelText = text
            p.cancelCallback = callback
            return this
        }

        fun setCancelable(cc: Boolean): Builder {
            p.canCancel = cc
            return this
        }

        /**
         * Required: adapter is lateinit and create() reads it, throwing
         * UninitializedPropertyAccessException if it was never set.
         */
        fun setAdapter(apt: TurntableStartModelApt): Builder {
            p.adapter = apt
            return this
        }

        fun create(): TurntableStartModelDialog {
            val d = TurntableStartModelDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)

            // Density is rounded before scaling, so density 2.75 gives (2.75 + 0.5) = 3.25,
            // truncated to 3, times 20 = 60 px of padding on the left, right and bottom.
            val padding: Int = (p.mContext.resources.displayMetrics.density + 0.5f).toInt() * 20
            val w = d.window
            if (w != null) {
                w.decorView.setPadding(padding, 0, padding, padding)

                // Assigning attributes back makes the window apply the full width and content-fit
                // height.
                w.attributes = w.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                w.setGravity(Gravity.BOTTOM)
            }

            val v = LayoutInflater.from(p.mContext).inflate(R.layout.dialog_turntable_join_fee, null)
            p.rvFee = v.findViewById(R.id.rv_fee)
            p.dialog = d
            p.rvFee.layoutManager = LinearLayoutManager(p.rvFee.context, RecyclerView.VERTICAL, false)
            p.rvFee.adapter = p.adapter
            // Removes item animations, so list updates redraw at once.
            p.rvFee.itemAnimator = null


            p.rvFee.addItemDecoration(DividerItemDecoration(p.mContext, RecyclerView.VERTICAL))

            // Every adapter event is passed to handleAdapterListener, which acts only on
            // "item_click_model".
            p.adapter.setListener(::handleAdapterListener)


            d.setContentView(v)
            // One flag governs both an outside touch and the back key.
            d.setCanceledOnTouchOutside(p.canCancel)
            d.setCancelable(p.canCancel)


            return d
        }

        /**
         * Builds a new dialog on each call.
         */
        fun show() {
            create().show()
        }

        /**
         * Data that is not a String is ignored and the dialog stays open. Text equal to the
         * localized txt_can_resurgence string gives mode 1, and any other string gives mode 0.
         */
        private fun handleAdapterListener(type: String, data: Any?) {
            when (type) {
                "item_click_model" -> {
                    (data as? String)?.also {
                        if (it == getString(R.string.txt_can_resurgence)) {
                            p.modelCallback?.onModelClick(1)
                            analytics("turntablenew_mode", "Resurrection")
                        } else {
                            p.modelCallback?.onModelClick(0)
                            analytics("turntablenew_mode", "Non-resurrection")
                        }
                        p.dialog.dismiss()
                    }

                }
            }
        }
    }
}
