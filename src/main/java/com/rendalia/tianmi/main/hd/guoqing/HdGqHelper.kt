/*
 * Shows a one-time promotional dialog after the home screen opens. A 2000 ms delay on the main
 * looper leads to a tips request. If the response is non-null and the preference flag keyed by the
 * md5 of its image URL is not set in the hdXXX file, the flag is written and a dialog with the
 * image is shown over the top activity. Tapping confirm opens NationalDayHomeActivity and
 * dismisses the dialog.
 */
package com.rendalia.tianmi.main.hd.guoqing

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.ImageInfoV2
import com.rendalia.tianmi.databinding.DialogZqHdInfoBinding
import com.rendalia.tianmi.main.hd.guoqing.home.NationalDayHomeActivity
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

object HdGqHelper {

    /**
     * 进入首页之后检测，尝试提醒用户参与活动
     */
    fun tryMakeHomeRemind() {
        Handler(Looper.getMainLooper()).postDelayed(::innerTryMakeRemind, 2000L)
    }

    private fun innerTryMakeRemind() {
        getApi2().getActivityTipsCommon(object : ApiRespListener<ImageInfoV2?>() {
            override fun onSuccess(t: ImageInfoV2?) {
                val hasRemind = Util.spReadBoolean("hasRemind${t?.imgUrl?.let { Util.md5(it) }}", false, "hdXXX")
                // A null response returns here after the flag read, so no dialog appears.
                if (hasRemind || t == null) {
                    return
                }
                displayDialog(t)
            }
        })
    }

    private fun displayDialog(imageInfo: ImageInfoV2) {
        // With no top activity this returns before the flag is written, so a later check can still
        // remind.
        val top = Activities.get().top ?: return
        // 记录已提醒
        Util.spWrite("hasRemind${Util.md5(imageInfo.imgUrl)}", true, "hdXXX")
        ZqHdInfoDialog.Builder(top)
            .setData(imageInfo)
            .create()
            .show()
    }

    class ZqHdInfoDialog private constructor(context: Context, theme: Int) : Dialog(context, theme) {

        class Builder(private val context: Context) {

            private var data: ImageInfoV2? = null

            fun setData(value: ImageInfoV2): Builder {
                this.data = value
                return this
            }

            fun create(): ZqHdInfoDialog {
                val dialog = ZqHdInfoDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                // The dialog window gets no decor padding, full width and content height.
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val lp: WindowManager.LayoutParams? = dialog.window?.attributes //获取对话框当前的参值
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp

                val binding = DialogZqHdInfoBinding.inflate(LayoutInflater.from(context))
                binding.confirm.setOnClickCallback {
                    NationalDayHomeActivity.start(it.context)
                    dialog.dismiss()
                }
                data?.let { d ->
                    val w = Util.getScreenWidth() - Util.dpToPx(80)
                    // The height keeps the image's aspect ratio: with a 1080 px screen and 80 dp =
                    // 240 px, w = 840, so a 600x400 image gives h = 560.
                    val h = (1f * w * d.height / d.width).toInt()
                    binding.image.loadThumbnails(d.imgUrl, w, h)
                    // The "H," ratio makes the view's height follow its width at the image's
                    // proportions.
                    binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        this.dimensionRatio = "H,${d.width}:${d.height}"
                    }
                }
                dialog.setContentView(binding.root)
                // Touching outside the dialog or pressing back closes it.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                return dialog
            }
        }
    }
}
