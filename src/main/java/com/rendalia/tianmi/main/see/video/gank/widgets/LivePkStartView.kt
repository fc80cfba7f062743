/*
 * Shows a PK start banner in which two broadcasters' names, avatars and win streaks slide in from
 * the sides, the V and S marks fly in, a cover dims, and after a fixed hold everything slides back
 * out. set fills in the content, and anim runs the entry animation and schedules two RxJava
 * timers: one dims the cover, and the other starts animEnd. reset cancels both timers and every
 * pending view animation, then parks each view at its starting position. The fields bgTask and
 * hideTask are shared by anim, animEnd and reset, so each disposes the previous timer before it
 * stores a new one.
 */
package com.rendalia.tianmi.main.see.video.gank.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.personal.PersonalDetailBean
import com.rendalia.tianmi.bean.studio.pk.PKStartBean
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.screenWidth
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.layout_pk_start.view.*
import java.util.concurrent.TimeUnit

class LivePkStartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val logger by lazy { Logger(javaClass.simpleName) }

    /**
     * Distance the side pieces are parked off-screen, 0.8 of the screen width. For example, a 1080
     * px wide screen gives 864 px, so the left pieces sit at -864 and the right pieces at +864.
     */
    private val bgTransY by lazy { screenWidth * 0.8F }
    /**
     * Small shift for the name groups: the left group starts 10 dp right and the right group
     * starts 10 dp left, so both slide outward into place as they fade in.
     */
    private val offset by lazy { dpToPx(10).toFloat() }
    private val interpolator by lazy { DecelerateInterpolator(2F) }
    /**
     * Hold before any entry motion starts; it is also the base of the dim timer (2200 ms) and the
     * exit timer (4000 ms).
     */
    private val commonDelay = 2000L

    init {
        // Inflating with this view as root attaches the layout, and it must run before reset,
        // which touches the inflated views.
        LayoutInflater.from(context).inflate(R.layout.layout_pk_start, this)

        // Starts hidden with every piece parked, so nothing shows until anim is called.
        reset()
    }

    fun set(selfBroadcaster: PersonalDetailBean?, pkInfo: PKStartBean) {
        logger.i("set selfBroadcaster $selfBroadcaster pkInfo $pkInfo")
        // The left side is the caller's own broadcaster and the right side comes from pkInfo.
        nicknameLeft.text = selfBroadcaster?.nickName
        avatarLeft.loadThumbnails(selfBroadcaster?.profilePicture,
                ImageCached.dp2px(42),
                transformation = Injections.transformCropCircle
        )

        (pkInfo.enterRoomPkWinNum ?: 0).let {
            winLeft.text = "${it}连胜"
            // A null streak counts as 0, and the label is shown only for 2 or more. For example, 1
            // hides it and 3 shows "3连胜".
            winLeft.visibility = if (it < 2) View.GONE else View.VISIBLE
        }

        nicknameRight.text = pkInfo.nickName
        avatarRight.loadThumbnails(pkInfo.profilePicture,
                ImageCached.dp2px(42),
                transformation = Injections.transformCropCircle
        )
        (pkInfo.pkRoomPkWinNum ?: 0).let {
            winRight.text = "${it}连胜"
            winRight.visibility = if (it < 2) View.GONE else View.VISIBLE
        }
    }

    fun anim() {
        // Resetting first lets a repeated call restart from the parked positions and drops any
        // timers from an earlier run.
        reset()
        visibility = View.VISIBLE
        logger.i("anim bgTransY $bgTransY offset $offset")

        // Timeline after the call: backgrounds move 2000–2300 ms, the dim starts at 2200, name
        // groups move 2280–2480 (right side 2470), V and S move 2500–2800, and the exit starts at
        // 4000.
        listOf(bgLeftLeft, bgLeftCenter, bgRightCenter, bgRightRight).forEach {
            it.animate()
                    .translationX(0F)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .setStartDelay(commonDelay + 0)
                    .start()
        }

        pkV.translationY = -dpToPx(50).toFloat()
        pkV.translationX = dpToPx(50).toFloat()
        pkV.animate()
                .translationX(0F)
                .translationY(0F)
                .alpha(1F)
                .setInterpolator(interpolator)
                .setDuration(300)
                .setStartDelay(commonDelay + 500)
                .start()

        pkS.translationY = dpToPx(50).toFloat()
        pkS.translationX = -dpToPx(50).toFloat()
        pkS.animate()
                .translationX(0F)
                .translationY(0F)
                .alpha(1F)
                .setInterpolator(interpolator)
                .setDuration(300)
                .setStartDelay(commonDelay + 500)
                .start()

        // The left group runs 200 ms and the right group 190 ms, with the same start delay.
        listOf(nicknameLeft, avatarLeft, avatarLeftBorder, winLeft).forEach {
            it.animate()
                    .translationX(0F)
                    .alpha(1F)
                    .setInterpolator(interpolator)
                    .setDuration(200)
                    .setStartDelay(commonDelay + 280)
                    .start()
        }

        listOf(nicknameRight, avatarRight, avatarRightBorder, winRight).forEach {
            it.animate()
                    .translationX(0F)
                    .alpha(1F)
                    .setInterpolator(interpolator)
                    .setDuration(190)
                    .setStartDelay(commonDelay + 280)
                    .start()
        }

        bgTask?.dispose()
        // The timer is subscribed on the IO scheduler but observed on main, so the cover color
        // changes on the UI thread. The value 0x66000000 is a partly transparent black in ARGB.
        bgTask = Observable.timer(200 + commonDelay, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    bgCover.changeToBackgroundColor(0x66000000)

                }.subscribe()

        hideTask?.dispose()
        // The exit fires about 1200 ms after V and S settle at 2800 ms.
        hideTask = Observable.timer(commonDelay + 2000, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    animEnd()
                }.subscribe()
    }

    /**
     * V and S fade while moving 50 px outward at once; the side groups wait 300 ms, then slide
     * fully off by bgTransY. The view stays VISIBLE afterwards until reset hides it.
     */
    private fun animEnd() {
        logger.i("animEnd bgTransY $bgTransY offset $offset")

        pkV.animate()
                .translationX(-50F)
                .translationY(50F)
                .alpha(0F)
                .setInterpolator(interpolator)
                .setDuration(300)
                .setStartDelay(0)
                .start()

        pkS.animate()
                .translationX(50F)
                .translationY(-50F)
                .alpha(0F)
                .setInterpolator(interpolator)
                .setDuration(300)
                .setStartDelay(0)
                .start()

        listOf(bgRightCenter, bgRightRight, nicknameRight, avatarRight, avatarRightBorder, winRight).forEach {
            it.animate()
                    .translationX(bgTransY)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .setStartDelay(300)
                    .start()
        }

        listOf(bgLeftLeft, bgLeftCenter, nicknameLeft, avatarLeft, avatarLeftBorder, winLeft).forEach {
            it.animate()
                    .translationX(-bgTransY)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .setStartDelay(300)
                    .start()
        }

        bgTask?.dispose()
        // Clears the cover 200 ms into the exit, while the sides are still on screen.
        bgTask = Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    bgCover.changeToBackgroundColor(0x00000000)

                }.subscribe()
    }

    fun reset() {
        // INVISIBLE keeps the view's layout space while hiding it.
        visibility = View.INVISIBLE
        logger.i("reset bgTransY $bgTransY offset $offset")

        // Disposing both timers stops a pending dim or exit from firing after the reset.
        hideTask?.dispose()
        bgTask?.dispose()
        listOf(bgLeftCenter,
                bgLeftLeft,
                bgRightCenter,
                bgRightRight,
                nicknameRight,
                avatarRight,
                avatarRightBorder,
                winRight,
                nicknameLeft,
                avatarLeft,
                avatarLeftBorder,
                winLeft,
                pkV,
                pkS
        ).forEach {
            // Cancelling running animations stops them from overwriting the positions set below.
            it.animate().cancel()
        }

        bgLeftCenter.translationX = -bgTransY
        bgLeftLeft.translationX = -bgTransY
        bgRightCenter.translationX = bgTransY
        bgRightRight.translationX = bgTransY

        listOf(nicknameLeft, avatarLeft, avatarLeftBorder, winLeft).forEach {
            it.alpha = 0f
            it.translationX = offset
        }

        listOf(nicknameRight, avatarRight, avatarRightBorder, winRight).forEach {
            it.alpha = 0f
            it.translationX = -offset
        }
        pkV.translationY = -dpToPx(50).toFloat()
        pkV.translationX = dpToPx(50).toFloat()
        pkV.alpha = 0f
        pkS.translationY = dpToPx(50).toFloat()
        pkS.translationX = -dpToPx(50).toFloat()
        pkS.alpha = 0f
    }

    /**
     * Latest cover-color timer, replaced by both anim and animEnd; it is null until the first run.
     */
    private var bgTask: Disposable? = null

    /**
     * Timer that triggers animEnd, set only by anim.
     */
    private var hideTask: Disposable? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting on detach disposes the timers so no callbacks touch the views after removal.
        reset()
    }
}
