/*
 * Binds one floating barrage row for a user message and starts its horizontal scroll. bind styles
 * the row from the sender's VIP level and fan match, fills in name, text and avatar, and sets a
 * random vertical offset. It then calls startTranslateAnimation, which drives translationX and
 * alpha of layRealContent through the single ValueAnimator kept in animator. Holders are recycled,
 * so each start cancels the previous animator before creating a new one.
 */
package com.rendalia.tianmi.main.see.anims

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.DebugLog
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth

import kotlinx.android.extensions.LayoutContainer

import kotlin.math.max

class FloatBarrageUserVH(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private var animator: ValueAnimator? = null

    fun bind(item: FloatBarrageInfo, position: Int) {
        val isVip = item.user!!.vipLevel > 0
        // A sender counts as a fan only when its fbName equals the room's fbName and that room
        // name is non-null and non-empty.
        val isFans =
            item.user.fbName == item.roomFbName && !item.roomFbName.isNullOrEmpty()
        containerView.findViewById<ImageView>(R.id.topVip).visibility =
            if (isVip) View.VISIBLE else View.GONE

        // VIP wins over fan status: a VIP fan shows only the VIP badge and VIP border.
        containerView.findViewById<ImageView>(R.id.topFans).visibility =
            if (isFans && !isVip) View.VISIBLE else View.GONE

        containerView.findViewById<ImageView>(R.id.contentBg).setImageResource(
            when {
                isVip -> R.drawable.shape_barrage_vip_border
                isFans -> R.drawable.shape_barrage_fans_border
                else -> R.drawable.shape_barrage_normal_border
            }
        )

        containerView.findViewById<TextView>(R.id.brand).text = Spanny()

        containerView.findViewById<TextView>(R.id.nickname).text = item.user.nickName
        containerView.findViewById<TextView>(R.id.content).text = item.text
        containerView.findViewById<ImageView>(R.id.avatar).loadThumbnails(
            item.user.profilePicture,
            dpToPx(31),
            transformation = Injections.transformCropCircle
        )
        // The offset is 100 px plus a random share of 100 dp. If dpToPx(100) is 300, the row lands
        // between 100 and 400 px, so rows shown together do not share one line.
        containerView.findViewById<ConstraintLayout>(R.id.layRealContent).translationY =
            100 + Injections.random.nextFloat() * dpToPx(100)
        DebugLog.d("addNormal ${containerView.findViewById<ConstraintLayout>(R.id.layRealContent).translationY}")
        startTranslateAnimation(item)
    }

    private fun startTranslateAnimation(item: FloatBarrageInfo) {
        // Cancelling first keeps a reused holder from running two animators that both write
        // translationX.
        stopTranslateAnimation()
        val textPaint = containerView.findViewById<TextView>(R.id.content).paint
        val textWidth =
            textPaint.measureText(
                containerView.findViewById<TextView>(R.id.content).text.toString()
            )
        log("startTranslateAnimation textWidth $textWidth offset ${dpToPx(220)}")
        // The row moves from the screen's right edge until it is past the left edge by the text
        // width plus 220 dp. For example, screenWidth 1080, textWidth 300 and dpToPx(220) of 660
        // give a run from 1080 to -960.
        animator = ValueAnimator.ofFloat(
            screenWidth.toFloat(),
            -(textWidth + dpToPx(220))
        ).apply {
            duration = item.floatingTime
            interpolator = Injections.linearInterpolator
            addUpdateListener {
                containerView.findViewById<ConstraintLayout>(R.id.layRealContent).translationX =
                    it.animatedValue as Float
                // fade out during the last tenth of the animation
                if (it.animatedFraction >= 0.9f) {
                    // The remaining fraction is scaled by ten: 0.9 gives alpha 1, 0.95 gives 0.5
                    // and 1.0 gives 0.
                    containerView.findViewById<ConstraintLayout>(R.id.layRealContent).alpha =
                        (1 - it.animatedFraction) * 10
                } else {
                    containerView.findViewById<ConstraintLayout>(R.id.layRealContent).alpha = 1f
                }
            }
            start()
        }
    }

    private fun stopTranslateAnimation() {
        animator?.cancel()
    }
    /**
     * Subtracts 100, 400 and 100 dp from the screen height and clamps at zero, so a short screen
     * yields 0 rather than a negative value.
     */
    private fun barrageLayoutHeight(): Int {
        val rows = screenHeight - dpToPx(100) - dpToPx(400) - dpToPx(100)
        return max(0, rows)
    }
}
