/*
 * Shows a full-width dialog at the bottom of the screen listing turntable start fees in a
 * RecyclerView. It is configured through a Builder that stores its settings in a private Params
 * object. create inflates the layout, attaches the supplied adapter to the list and registers a
 * listener on that adapter. When the adapter reports an "item_click_fee" action for a
 * TurntablePriceBeen, the price is passed to FeeCallback and the dialog is dismissed. setAdapter
 * must be called before create or show, because the adapter field is lateinit.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.game.TurntablePriceBeen
import com.rendalia.tianmi.main.see.turntable.adapter.TurntableStartFeeApt

/**
 * The constructor is private, so instances come only from Builder.create.
 */
class TurntableStartFeeDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Holds both the builder's inputs and the views and dialog that create fills in. The lateinit
     * view fields stay unset until create runs.
     */
    private class Params {
        lateinit var mContext: Context
        var mTitle : String? = null
        var mMessage : String? = null
        var confirmText : String? = null
        var confirmCallback : DialogInterface.OnClickListener? = null
        var cancelCallback : DialogInterface.OnClickListener? = null
        var cancelText : String? = null
        var canCancel = true
        var feeCallback: FeeCallback? = null
        lateinit var adapter: TurntableStartFeeApt
        lateinit var rvFee : RecyclerView
        lateinit var tTitle : TextView
        lateinit var tMessage : TextView
        lateinit var tConfirm : TextView
        lateinit var tCancel : TextView

        /**
         * Set by create so that handleAdapterListener can dismiss the dialog this builder created
         * most recently.
         */
        lateinit var dialog: TurntableStartFeeDialog
    }

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.mContext = context
        }

        fun setCallback(callback: FeeCallback): Builder {
            p.feeCallback = callback
            return this
        }

        fun setMessage(message: String): Builder {
            p.mMessage = message
            return this
        }

        fun setCancelable(cc: Boolean): Builder {
            p.canCancel = cc
            return this
        }

        fun setAdapter(apt: TurntableStartFeeApt): Builder {
            p.adapter = apt
            return this
        }

        fun setPositiveButton(text: String, callback: DialogInterface.OnClickListener): Builder {
            p.confirmText = text
            p.confirmCallback = callback
            return this
        }

        fun setTitle(title: String): Builder {
            p.mTitle = title
            return this
        }

        /**
         * Creates a [TurntableStartFeeDialog] with the arguments supplied to this builder and
         * [Dialog.show]'s the dialog.
         */
        fun show() {
            create().show()
        }

        fun setNegativeButton(text: String, callback: DialogInterface.OnClickListener): Builder {
            p.cancelText = text
            p.cancelCallback = callback
            return this
        }


        /**
         * Creates a [TurntableStartFeeDialog] with the arguments supplied to this builder. It does not
         * [Dialog.show] the dialog. This allows the user to do any extra processing
         * before displaying the dialog. Use [.show] if you don't have any other
         * processing to do and want this to be created and displayed.
         */
        fun create(): TurntableStartFeeDialog {
            val dialog = TurntableStartFeeDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // Converts density to a whole number by rounding to nearest. For example, 2.75 + 0.5
            // gives 3, so padding becomes 60 px, while 1.5 gives 2 and 40 px.
            val density = (p.mContext.resources.displayMetrics.density + .5f).toInt()
            val padding = density * 20
            dialog.window?.let {
                // Padding on the sides and bottom, with none on top, insets the full-width sheet
                // from the screen edges.
                it.decorView.setPadding(padding, 0, padding, padding)
                val lp = it.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = lp
                it.setGravity(Gravity.BOTTOM)
            }

            val contentView = LayoutInflater.from(p.mContext)
                .inflate(R.layout.dialog_turntable_join_fee, null)
            p.rvFee = contentView.findViewById<RecyclerView>(R.id.rv_fee).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = p.adapter
                // A null animator turns off item change animations in the fee list.
                itemAnimator = null
                addItemDecoration(DividerItemDecoration(
                    p.mContext,
                    DividerItemDecoration.VERTICAL
                ))
            }
            p.dialog = dialog
            // Routes adapter clicks back through this builder's Params. Calling create a second
            // time points p.dialog at the new dialog.
            p.adapter.setListener { action, item ->
                handleAdapterListener(action, item)
            }

            dialog.setContentView(contentView)
            // The single canCancel flag, true by default, controls both touches outside the dialog
            // and the back key.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)
            return dialog
        }

        private fun handleAdapterListener(action: String, item:Any?) {
            // Other actions and other item types are ignored. A null price is reported as 0, and
            // the dialog closes after the callback runs, even when no callback was set.
            if (action == "item_click_fee" && item is TurntablePriceBeen) {
                p.feeCallback?.onFeeClick(item.price ?: 0)
                p.dialog.dismiss()
            }
        }

    }

    /**
     * Receives the price of the fee item the user tapped.
     */
    interface FeeCallback {
        fun onFeeClick(price:Int)
    }
}
