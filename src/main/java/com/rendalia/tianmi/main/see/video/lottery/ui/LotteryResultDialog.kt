/*
 * Shows a full-screen lottery result dialog with two text lines and an image. Builder collects the
 * values into a private Params holder, and create() inflates the layout and fills it from that
 * holder. While the dialog is shown, it is registered on the default EventBus, so a LiveEndedEvent
 * closes it. show() registers and dismiss() unregisters, so registration lasts exactly as long as
 * the dialog is visible.
 */
package com.rendalia.tianmi.main.see.video.lottery.ui

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.main.see.LiveEndedEvent
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.others.load
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The private constructor means instances come only from Builder.create().
 */
class LotteryResultDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    class Builder(context: Context) {
        private val p = Params()

        init {
            p.mContext = context
        }

        fun setCancelable(cc: Boolean): Builder {
            this.p.canCancel = cc
            return this
        }

        fun setValue(txtOneVal: String?, txtTwoVal: String?, imgOneVal: String?): Builder {
            this.p.txtOneVal = txtOneVal
            this.p.txtTwoVal = txtTwoVal
            this.p.imgOneVal = imgOneVal
            return this
        }

        fun create(): LotteryResultDialog {
            val dialog = LotteryResultDialog(p.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // Each -1 equals MATCH_PARENT, so together with the zero decor padding the window
            // fills the screen.
            dialog.window?.let {
                it.decorView.setPadding(0, 0, 0, 0)
                val lp = it.attributes
                lp.width = -1
                lp.height = -1
                it.attributes = lp
            }
            val inflater = LayoutInflater.from(p.mContext)
            val view = inflater.inflate(R.layout.dialog_lottery_result, null)

            val txtOne = view.findViewById<TextView>(R.id.txtLotteryResultOne)
            val txtTwo = view.findViewById<TextView>(R.id.txtLotteryResultTwo)
            val imgOne = view.findViewById<ImageView>(R.id.imgLotteryResult)

            txtOne.text = p.txtOneVal
            txtTwo.text = p.txtTwoVal
            // The image is requested as a thumbnail sized to 110 dp converted to pixels.
            imgOne.load(ImageCached.thumbnail(p.imgOneVal, ImageCached.dp2px(110)))

            // A tap on the root layout always closes the dialog, even when canCancel is false.
            view.findViewById<ConstraintLayout>(R.id.conLotteryResult).setOnClickListener {
                dialog.dismiss()
            }

            dialog.setContentView(view)
            // canCancel governs both outside touches and the back key.
            dialog.setCanceledOnTouchOutside(p.canCancel)
            dialog.setCancelable(p.canCancel)

            return dialog
        }

        fun show() {
            create().show()
        }
    }

    private class Params {
        lateinit var mContext: Context
        var canCancel = true
        val hasShadow = true
        var txtOneVal: String? = null
        var txtTwoVal: String? = null
        var imgOneVal: String? = null
    }

    override fun show() {
        super.show()
        // Registration follows super.show() so events arrive only once the dialog is on screen.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery makes dismiss run on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LiveEndedEvent) {
        dismiss()
    }
}
