/*
 * Shows a purchase confirmation dialog with a price, a plain or styled message, an optional title
 * and optional cancel and confirm buttons. Builder setters only store values in a private Params
 * holder. create() then themes and sizes the window, inflates the layout and binds the stored
 * values in initialViews. While shown, the dialog is registered on EventBus, so a LiveEndedEvent
 * closes it on the main thread.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface.OnClickListener
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.widgets.Spanny
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveGuardBuyConfirmDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    interface Callback

    /**
     * Registration happens only after super.show(), so a dialog that is created but never shown
     * receives no events.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }

    /**
     * Dialog.cancel() from the back key or an outside touch also ends in dismiss(), so
     * unregistration happens on every close path.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        dismiss()
    }

    /**
     * Each Builder owns a single Params holder. Calling create() again rebinds the view fields to
     * the new dialog's views.
     */
    class Builder(context: Context) {

        private val p: Params = Params()

        init {
            p.mContext = context
        }

        /**
         * A non-null spanny takes priority: initialViews shows it and ignores message.
         */
        fun setMessage(message: String, spanny: Spanny? = null): Builder {
            p.mMessage = message
            p.mSpanny = spanny
            return this
        }


        /**
         * One flag controls both back-key cancellation and outside-touch cancellation in create().
         */
        fun setCancelable(cc: Boolean): Builder {
            p.canCancel = cc
            return this
        }

        /**
         * If this is never called, the confirm button keeps the layout's text and only dismisses
         * the dialog.
         */
        fun setPositiveButton(text: String, callback: OnClickListener): Builder {
            p.confirmText = text
            p.confirmCallback = callback
            return this
        }

        fun setTitle(title: String): Builder {
            p.mTitle = title
            return this
        }

        /**
         * The value is shown with toString() and no formatting, so 520 displays as "520". If it is
         * never set, "0" is shown.
         */
        fun setPrice(price:Int):Builder {
            p.priceText = price
            return this
        }

        fun show() {
            create().show()
        }

        /**
         * If this is never called, initialViews hides both the cancel button and its divider line.
         */
        fun setNegativeButton(text: String, callback: OnClickListener): Builder {
            p.cancelText = text
            p.cancelCallback = callback
            return this
        }

        fun create(): LiveGuardBuyConfirmDialog {
            // hasShadow defaults to false, which selects the no-shadow theme.
            val dialog = LiveGuardBuyConfirmDialog(
                p.mContext,
                if (p.hasShadow) R.style.Theme_Light_NoTitle_Dialog else R.style.Theme_Light_NoTitle_NoShadow_Dialog
            )
            dialog.window?.apply {
                // 设置弹窗显示时和消失时的动画
                setWindowAnimations(R.style.Animation_Bottom_Rising)
                // 设置窗口内View的上下左右内边距
                decorView.setPadding(0, 0, 0, 0)
                val lp = attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Assigning attributes back is what applies the changed width and height to the
                // window.
                attributes = lp
                setGravity(Gravity.CENTER)
            }
            LayoutInflater.from(p.mContext).run {
                val view = inflate(R.layout.dialog_guard_buy_confirm, null)
                initialViews(view, dialog)
                dialog.setContentView(view)
            }
            dialog.setCancelable(p.canCancel)
            dialog.setCanceledOnTouchOutside(p.canCancel)
            return dialog
        }

        /**
         * Fills the lateinit view fields of Params. Until this has run, reading them throws.
         */
        private fun initialViews(view: View, dialog: LiveGuardBuyConfirmDialog) {
            p.tMessage = view.findViewById(R.id.txtGuardBuyContent)
            p.tCancel = view.findViewById(R.id.txtGuardBuyCancel)
            p.tConfirm = view.findViewById(R.id.txtGuardBuyConfirm)
            p.tTitle = view.findViewById(R.id.txtGuardBuyTitle)
            p.tPrice=view.findViewById(R.id.txtGuardBuyPrice)
            val viewCancelLine = view.findViewById<View>(R.id.txtGuardBuyCancelLine)
            p.tPrice.text=p.priceText.toString()
            p.mSpanny?.let {
                p.tMessage.text = it
            } ?: let {
                p.tMessage.text = p.mMessage
            }
            // A null or empty title hides the title view, so no blank gap is left.
            if (p.mTitle.isNullOrEmpty()) {
                p.tTitle.visibility = View.GONE
            } else {
                p.tTitle.text = p.mTitle
                p.tTitle.visibility = View.VISIBLE
            }
            if (p.cancelCallback != null) {
                p.tCancel.text = p.cancelText
                p.tCancel.setOnClickListener {
                    // The dialog is dismissed before the callback runs, so the callback sees a
                    // closed dialog. The which argument is 0 for cancel and 1 for confirm.
                    dialog.dismiss()
                    p.cancelCallback?.onClick(dialog, 0)
                }
                p.tCancel.visibility = View.VISIBLE
                viewCancelLine.visibility = View.VISIBLE
            } else {
                p.tCancel.visibility = View.GONE
                viewCancelLine.visibility = View.GONE
            }
            if (p.confirmCallback != null) {
                p.tConfirm.text = p.confirmText
                p.tConfirm.setOnClickListener {
                    dialog.dismiss()
                    p.confirmCallback?.onClick(dialog, 1)
                }
            } else {
                p.tConfirm.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }


    }


    /**
     * Holds builder input together with the bound views. Only mContext is set in Builder's init;
     * the views are set in initialViews.
     */
    private class Params {
        lateinit var mContext: Context
        var mMessage: String? = null
        var mSpanny: Spanny? = null
        lateinit var tMessage: TextView
        var cancelText: String? = null
        lateinit var tCancel: TextView
        var cancelCallback: OnClickListener? = null
        var confirmText: String? = null
        lateinit var tConfirm: TextView
        var confirmCallback: OnClickListener? = null
        var canCancel = true
        var hasShadow = false
        var mTitle:String?=null
        lateinit var tPrice: TextView
        var priceText=0
        lateinit var tTitle:TextView
    }


}
