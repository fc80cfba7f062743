/*
 * Shows a VIP subscription offer in a dialog. Builder setters only store values in a shared Params
 * object; create() then builds the dialog, sizes its window, inflates the layout and stores its
 * views in the same Params. It fills them from the stored values and wires the confirm and close
 * buttons before returning. show() simply creates a new dialog and shows it.
 */
package com.rendalia.tianmi.main.personal.noble

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.anims.SchemeLink2Utils
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * The constructor is private, so dialogs come only from Builder.create().
 */
class NobleSubscriptionDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {

        /**
         * Holds both the values gathered by the setters and the view references looked up in
         * create(); a second create() overwrites those view references.
         */
        private val P = Params()

        init {
            P.mContext = context
        }

        fun setCancelable(cc: Boolean): Builder {
            P.canCancel = cc
            return this
        }

        fun setDescription(description: String?): Builder {
            // A null description is stored as an empty string, so the text view is never given
            // null.
            P.mDescription = description ?: ""
            return this
        }

        fun setPeriod(period: Int): Builder {
            P.mPeriod = period
            return this
        }

        fun setPrice(price: String): Builder {
            P.mPrice = price
            return this
        }

        fun setAddfix(addfix:String): Builder{
            P.mAddfix = addfix
            return this
        }

        fun setVipLevel(level : Int): Builder {
            P.mVipLevel = level
            return this
        }

        fun setNegativeButton(callback : DialogInterface.OnClickListener) : Builder {
            P.cancelCallback = callback
            return this
        }

        fun setPositiveButton(callback : DialogInterface.OnClickListener) : Builder {
            P.confirmCallback = callback
            return this
        }

        fun create(): NobleSubscriptionDialog {
            val dialog = NobleSubscriptionDialog(P.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val screenParms = P.mContext.resources.displayMetrics
            //根据手机像素来适配宽度
            val pixelsWidth = (screenParms.density + 0.5f).toInt() * 40
            val win = dialog.window
            if (win != null) {
                // With MATCH_PARENT width, this decor padding leaves equal horizontal margins
                // beside the dialog content.
                win.decorView.setPadding(pixelsWidth, 0, pixelsWidth, 0)
                val lp = win.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT  // 使用这种方式更改窗体的宽
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT    // 高
                win.attributes = lp
            }

            val layout = LayoutInflater.from(P.mContext).inflate(R.layout.dialog_vip_subscription, null)

            //找到对应的控件,并设置相关的赋值

            P.tVipLevel = layout.findViewById(R.id.imgv_vip_level)
            P.tCancel = layout.findViewById(R.id.imgv_close)
            P.tConfirm = layout.findViewById(R.id.btn_subscrip)
            P.tDescription = layout.findViewById(R.id.tv_vip_description)
            P.tPeriod = layout.findViewById(R.id.tv_vip_try_period)
            P.tPrice = layout.findViewById(R.id.tv_vip_price)
            P.tAddfix = layout.findViewById(R.id.addfix_content)

            P.tDescription.text = P.mDescription
            P.tPrice.text = P.mPrice

            // A period of 0, which is the default, hides the trial-period line; the text below is
            // still formatted either way.
            if(P.mPeriod != null && P.mPeriod == 0){
                P.tPeriod.visibility = View.GONE
            }
            P.tPeriod.text = String.format(getString(R.string.try_period_subscription),P.mPeriod)
            P.tVipLevel.setImageResource(VIPDisplayUtils.setVipUserBigBrand(P.mVipLevel))

            // The text view is filled in the callback, so the addfix text may appear after the
            // dialog is shown.
            SchemeLink2Utils.asyncRegexMessageMultiLines(P.mAddfix){
                P.tAddfix.text = it
            }

            // Confirm always dismisses the dialog first; a listener, if set, runs afterwards with
            // which = 1.
            if(P.confirmCallback != null){
                P.tConfirm.setOnClickCallback{
                    dialog.dismiss()
                    P.confirmCallback?.onClick(dialog,1)
                }
            }else {
                P.tConfirm.setOnClickCallback{
                    dialog.dismiss()
                }
            }

            // Without a negative listener the close icon is hidden, so the dialog can only be
            // closed by confirm or, when canCancel is true, by back or an outside touch.
            if(P.cancelCallback != null){
                P.tCancel.setOnClickCallback{
                    dialog.dismiss()
                    // The negative listener receives which = 0 after the dismiss.
                    P.cancelCallback?.onClick(dialog,0)
                }
                P.tCancel.visibility = View.VISIBLE
            } else {
                P.tCancel.visibility = View.GONE
            }

            dialog.setContentView(layout)
            // The single canCancel flag controls both outside touches and the back key.
            dialog.setCanceledOnTouchOutside(P.canCancel)
            dialog.setCancelable(P.canCancel)
            return dialog
        }

        /**
         * Each call builds a fresh dialog from the current Params.
         */
        fun show() {
            this.create().show()
        }

    }

    internal class Params {
        lateinit var mContext: Context
        var canCancel  : Boolean = true
        var mDescription : String? = null
        /**
         * The default of 0 keeps the period line hidden unless setPeriod passes another value.
         */
        var mPeriod : Int? = 0
        var mPrice : String? = null
        var mAddfix : String? = null
        var mVipLevel : Int = 0

        lateinit var tCancel : ImageView
        lateinit var tConfirm : TextView
        lateinit var tDescription : TextView
        lateinit var tPeriod : TextView
        lateinit var tPrice : TextView
        lateinit var tAddfix : TextView
        lateinit var tVipLevel : ImageView

        var confirmCallback : DialogInterface.OnClickListener? = null
        var cancelCallback : DialogInterface.OnClickListener? = null

    }

}
