/*
 * Displays a player-versus-player seat board with up to three supporters per side, each shown as a
 * circular thumbnail with a formatted amount, or as a placeholder seat when empty. The init block
 * inflates the layout and puts every slot into the hidden, placeholder state. set() fills the
 * slots but leaves their alpha and translation alone, so the seats only become visible once anim()
 * plays the delayed entrance. anim() and reset() both start from resetMotion(), and detaching from
 * the window cancels pending animations.
 */
package com.rendalia.tianmi.main.see.video.gank.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.pk.PKSeatInfo
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.loadThumbnails
import kotlinx.android.synthetic.main.layout_pk_seat.view.*

class LivePkSeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    // The lazy fields are declared above init because property initializers run in textual order.
    // Their delegates therefore already exist when reset() reads bgTransY and offset during
    // construction.
    private val logger by lazy { Logger(javaClass.simpleName) }
    // Backgrounds start this far off toward their own screen edge. For example, a 1080 px wide
    // screen gives 864 px.
    private val bgTransY by lazy { getScreenWidth() * 0.8f }
    // Seats and the center badge start shifted by 10 dp converted to pixels, which is 30 px at
    // density 3.
    private val offset by lazy { dpToPx(10).toFloat() }
    // A factor of 2 makes the deceleration stronger than the default curve.
    private val interpolator by lazy { DecelerateInterpolator(2f) }
    private val commonDelay = 5000L
    init {
        // The layout must be inflated before reset(), because reset() reads the synthetic view
        // references.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_seat, this)
        reset()
    }

    // Seat slot i on each side is filled from list index i. Empty lists or lists shorter than
    // three leave the later slots as placeholders with their values hidden, and entries past the
    // third are ignored. For example, two left members fill left slots 1 and 2 while slot 3 keeps
    // pk_seat_left.
    fun set(leftMembers: List<PKSeatInfo>, rightMembers: List<PKSeatInfo>) {
        logger.i("set ${leftMembers.firstOrNull()} ${rightMembers.firstOrNull()}")
        // Inside apply, `this` is the nullable seat info, but unqualified view names still resolve
        // to this view's children.
        leftMembers.firstOrNull().apply {
            if (this != null) {
                pkLeftSeatValue1.visibility = View.VISIBLE
                pkLeftSeatValue1.text = CoinsUtils.format(this.giveAmount, true)
                // The thumbnail is loaded at 26 dp and cropped to a circle.
                pkLeftSeat1.loadThumbnails(this.profilePicture, dpToPx(26), transformation = Injections.transformCropCircle)
            } else {
                pkLeftSeatValue1.visibility = View.GONE
                pkLeftSeat1.setImageResource(R.mipmap.pk_seat_left)
            }
        }

        (if (leftMembers.size > 1) leftMembers[1] else null).apply {
            if (this != null) {
                pkLeftSeatValue2.visibility = View.VISIBLE
                pkLeftSeatValue2.text = CoinsUtils.format(this.giveAmount, true)
                pkLeftSeat2.loadThumbnails(this.profilePicture, dpToPx(26), transformation = Injections.transformCropCircle)
            } else {
                pkLeftSeatValue2.visibility = View.GONE
                pkLeftSeat2.setImageResource(R.mipmap.pk_seat_left)

            }
        }

        (if (leftMembers.size > 2) leftMembers[2] else null).apply {
            if (this != null) {
                pkLeftSeatValue3.visibility = View.VISIBLE
                pkLeftSeatValue3.text = CoinsUtils.format(this.giveAmount, true)
                pkLeftSeat3.loadThumbnails(this.profilePicture, dpToPx(26), transformation = Injections.transformCropCircle)
            } else {
                pkLeftSeatValue3.visibility = View.GONE
                pkLeftSeat3.setImageResource(R.mipmap.pk_seat_left)
            }
        }

        rightMembers.firstOrNull().apply {
            if (this != null) {
                pkRightSeatValue1.visibility = View.VISIBLE
                pkRightSeatValue1.text = CoinsUtils.format(this.giveAmount, true)
                pkRightSeat1.loadThumbnails(this.profilePicture, dpToPx(26), transformation = Injections.transformCropCircle)
            } else {
                pkRightSeatValue1.visibility = View.GONE
                // Right-side placeholders use a different image resource than the left side.
                pkRightSeat1.setImageResource(R.mipmap.pk_seat_right)

            }
        }
        (if (rightMembers.size > 1) rightMembers[1] else null).apply {
            if (this != null) {

                pkRightSeatValue2.visibility = View.VISIBLE
                pkRightSeatValue2.text = CoinsUtils.format(this.giveAmount, true)
                pkRightSeat2.loadThumbnails(this.profilePicture, dpToPx(26), transformation = Injections.transformCropCircle)
            } else {
                pkRightSeatValue2.visibility = View.GONE
                pkRightSeat2.setImageResource(R.mipmap.pk_seat_right)
            }
        }
        (if (rightMembers.size > 2) rightMembers[2] else null).apply {
            if (this != null) {
                pkRightSeatValue3.visibility = View.VISIBLE
                pkRightSeatValue3.text = CoinsUtils.format(this.giveAmount, true)
                pkRightSeat3.loadThumbnails(this.profilePicture, dpToPx(26), transformation = Injections.transformCropCircle)
            }else{
                pkRightSeatValue3.visibility = View.GONE
                pkRightSeat3.setImageResource(R.mipmap.pk_seat_right)
            }
        }
    }

    // Replays the entrance from the hidden state set by resetMotion(), so a second call restarts it
    // cleanly. Every group waits commonDelay (5000 ms) first. Backgrounds slide in over 300 ms,
    // then seat rows 1, 2 and 3 start at 280, 330 and 380 ms after that delay, each row shorter by
    // 10 ms, so they cascade.
    fun anim() {
        resetMotion()
        logger.i("anim")
        // commonDelay + 0L * index gives all four backgrounds the same delay, so they slide
        // together. The left pair moves in from -bgTransY and the right pair from +bgTransY,
        // meeting at 0.
        arrayOf(bgLeftCenter, bgLeftLeft, bgRightCenter, bgRightRight).forEachIndexed { index, images ->
            images.animate().translationX(0F).setInterpolator(interpolator).setDuration(300L).setStartDelay(commonDelay + 0L * index).start()
        }
        // The forEachIndexed index is unused, so all six row-1 views on both sides animate with
        // identical timing.
        arrayOf<View>(pkLeftSeat1, pkLeftSeatValue1, pkLeftSeat1Avatar, pkRightSeat1, pkRightSeatValue1, pkRightSeat1Avatar).forEachIndexed { index, images ->
            images.animate().translationX(0F).alpha(1F).setInterpolator(interpolator).setDuration(200L).setStartDelay(280 + commonDelay).start()
        }

        arrayOf<View>(pkLeftSeat2, pkLeftSeatValue2, pkLeftSeat2Avatar, pkRightSeat2, pkRightSeatValue2, pkRightSeat2Avatar).forEachIndexed { index, images ->
            images.animate().translationX(0F).alpha(1F).setInterpolator(interpolator).setDuration(190L).setStartDelay(330 + commonDelay).start()
        }

        arrayOf<View>(pkLeftSeat3, pkLeftSeatValue3, pkLeftSeat3Avatar, pkRightSeat3, pkRightSeatValue3, pkRightSeat3Avatar).forEachIndexed { index, images ->
            images.animate().translationX(0F).alpha(1F).setInterpolator(interpolator).setDuration(180L).setStartDelay(380 + commonDelay).start()
        }

        // The center badge rises from offset below its place and fades in together with row 3,
        // starting at 5380 ms.
        pkCenter.animate().translationY(0F).alpha(1F).setInterpolator(interpolator).setDuration(180L).setStartDelay( 380 + commonDelay).start()
    }

    // Returns the board to its empty starting state: hidden entrance positions, hidden values and
    // placeholder seat images. The log call also forces both lazy offsets to be computed.
    fun reset() {
        logger.i("reset bgTransY $bgTransY offset $offset")
        resetMotion()
        pkLeftSeatValue1.visibility = View.GONE
        pkLeftSeatValue2.visibility = View.GONE
        pkLeftSeatValue3.visibility = View.GONE
        pkRightSeatValue1.visibility = View.GONE
        pkRightSeatValue2.visibility = View.GONE
        pkRightSeatValue3.visibility = View.GONE

        pkLeftSeat1.setImageResource(R.mipmap.pk_seat_left)
        pkLeftSeat2.setImageResource(R.mipmap.pk_seat_left)
        pkLeftSeat3.setImageResource(R.mipmap.pk_seat_left)
        pkRightSeat1.setImageResource(R.mipmap.pk_seat_right)
        pkRightSeat2.setImageResource(R.mipmap.pk_seat_right)
        pkRightSeat3.setImageResource(R.mipmap.pk_seat_right)
    }

    // Sets the hidden start state that anim() animates from. Left seat views are pushed left by
    // offset and right seat views right by offset, so both sides slide inward to 0 while fading
    // in.
    private fun resetMotion() {
        bgLeftCenter.translationX = -bgTransY
        bgLeftLeft.translationX = -bgTransY
        bgRightCenter.translationX = bgTransY
        bgRightRight.translationX = bgTransY

        pkCenter.alpha = 0f
        // A positive translationY places the badge below its rest position.
        pkCenter.translationY = offset
        arrayOf(pkLeftSeat1, pkLeftSeat2, pkLeftSeat3, pkLeftSeatValue1, pkLeftSeatValue2, pkLeftSeatValue3, pkLeftSeat1Avatar, pkLeftSeat2Avatar, pkLeftSeat3Avatar).forEach {
            it.alpha = 0F
            it.translationX = -offset
        }

        arrayOf(pkRightSeat1, pkRightSeat2, pkRightSeat3, pkRightSeatValue1, pkRightSeatValue2, pkRightSeatValue3, pkRightSeat1Avatar, pkRightSeat2Avatar, pkRightSeat3Avatar).forEach {
            it.alpha = 0F
            it.translationX = offset
        }
    }

    // Cancels animations on the listed views, including ones still waiting out their 5000 ms start
    // delay.
    private fun release() {
        logger.i("release")
        arrayOf<View>(pkLeftSeat1, pkLeftSeat2, pkLeftSeat3, pkLeftSeatValue1, pkLeftSeatValue2, pkLeftSeatValue3,
                pkRightSeat1, pkRightSeat2, pkRightSeat3, pkRightSeatValue1, pkRightSeatValue2, pkRightSeatValue3,
                bgLeftCenter, bgLeftLeft, bgRightCenter, bgRightRight, pkCenter).forEach {
            it.animate().cancel()
        }
    }

    // Releasing on detach keeps the long delayed animations from firing on a view that is no
    // longer attached.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }
}
