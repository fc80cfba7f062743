/*
 * Runs when an image viewer returns a result: if the Intent carries a position other than -1, the
 * tapped sourceView's transition name moves to the image at that position in the holder's photo
 * grid, between postponing and restarting the enter transition, so the return animation targets
 * that image. The target's name is cleared again after 800 ms.
 */
package com.rendalia.tianmi.main.dynamic.listall

import android.content.Intent
import android.widget.ImageView

import com.rendalia.tianmi.basic.PureBaseActivity

internal class DynaAllFunctionSquareVHImgAdapterOnItemImageClickClosure1x1(
    private val vh: DynaAllFunctionSquareVH,
    private val sourceView: ImageView
) : (PureBaseActivity, Int, Intent?, Boolean) -> Unit {

    override fun invoke(
        activity: PureBaseActivity,
        requestCode: Int,
        data: Intent?,
        isExit: Boolean
    ) {
        data ?: return
        val postion = data.getIntExtra("position", -1)
        postion.takeIf { it != -1 } ?: return

        activity.postponeEnterTransition()
        vh.binding.photosContentView.getImageView(postion)?.also { targetView ->
            val sourceName = sourceView.transitionName
            sourceView.transitionName = null
            targetView.transitionName = sourceName
            // 延迟清除目标视图的 transitionName
            targetView.postDelayed({
                targetView.transitionName = null
            }, 800)
        }
        activity.startPostponedEnterTransition()
    }
}
