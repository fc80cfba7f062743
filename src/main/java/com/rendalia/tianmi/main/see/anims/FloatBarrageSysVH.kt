/*
 * Binds a system barrage entry to its row and slides the entry across the screen. bind fills the
 * title and content through SchemeLink2Utils callbacks, loads the icons and places the content at
 * a random height. It then runs a linear ValueAnimator that moves the content from the right edge
 * to beyond the left edge over the entry's floating time and fades it out at the end. A new bind
 * cancels the holder's previous animator, so a recycled row never runs two.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.ValueAnimator
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenHeight
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_live_anim_barrage_float_sys.view.*

class FloatBarrageSysVH(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(item: FloatBarrageInfo, position: Int) {
        SchemeLink2Utils.asyncRegexMessageMultiLines(item.sys?.title) {
            containerView.nickname.text = it
        }

        SchemeLink2Utils.asyncRegexMessageMultiLines(item.sys?.content) {
            containerView.content.text = it
        }

        containerView.avatar.loadThumbnails(item.sys?.iconUrl, dpToPx(34), transformation = Injections.transformCropCircle)
        containerView.rightIcon.loadThumbnails(item.sys?.rightIcon, dpToPx(40))
        // The offset is 100 px plus up to 100 dp. At density 3 that puts the content 100 to 400 px
        // down.
        containerView.layRealContent.translationY = 100f + (Injections.random.nextFloat() * dpToPx(100).toFloat())
        DebugLog.d("addSystem ${containerView.layRealContent.translationY}")

        startTranslateAnimation(item)
    }

    private fun barrageLayoutHeight() = getScreenHeight() - dpToPx(340)

    private var animator: ValueAnimator? = null
    private fun startTranslateAnimation(item: FloatBarrageInfo) {
        stopTranslateAnimation()

        val tp = containerView.content.paint
        // The travel distance is sized from whatever text the content view holds at this moment.
        val textWidth = tp.measureText(containerView.content.text.toString())
        log("startTranslateAnimation textWidth $textWidth offset ${dpToPx(220)}")
        // With a 1080 px screen, 300 px of text and 220 dp = 660 px, the content moves from 1080
        // to -960 px.
        animator = ValueAnimator.ofFloat(getScreenWidth() * 1f, -textWidth - dpToPx(220))
        animator!!.let {
            it.duration = item.floatingTime
            it.interpolator = Injections.linearInterpolator
            it.addUpdateListener { animation: ValueAnimator ->
                containerView.layRealContent.translationX = animation.animatedValue as Float
                // The last tenth of the animation fades linearly: a fraction of 0.95 gives alpha
                // 0.5, and 1.0 gives alpha 0.
                if (animation.animatedFraction >= 0.9f) {
                    containerView.layRealContent.alpha = (1 - animation.animatedFraction) * 10
                } else {
                    containerView.layRealContent.alpha = 1f
                }
            }
            it
        }.start()
    }

    private fun stopTranslateAnimation() {
        animator?.cancel()
    }
}
