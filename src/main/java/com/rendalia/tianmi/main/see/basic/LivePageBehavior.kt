/*
 * Tracks a horizontal panel offset, offsetX, that moves from 0 toward minus the parent width, and
 * reports every change to an OnPanelSlidingListener. Offsets come from two paths: nested
 * pre-scrolls from a scrolling descendant, or raw touches that onInterceptTouchEvent claims and
 * onTouchEvent turns into synthetic onStartNestedScroll, onNestedPreScroll and onStopNestedScroll
 * calls. onStartNestedScroll must run first so downX holds the gesture's starting offset.
 * onStopNestedScroll then animates offsetX to 0 or minus the width and clears the per-gesture
 * state. While that animation runs, incoming scroll deltas are swallowed.
 */
package com.rendalia.tianmi.main.see.basic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.screenHeight
import kotlin.math.min

class LivePageBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    companion object {
        private val logger by lazy {
            Logger("LcwLivePageBehavior")
        }

        /**
         * Returns the LivePageBehavior set on the view's CoordinatorLayout.LayoutParams; if the
         * params are of another type or hold another behavior, it logs which case failed and
         * returns null.
         */
        fun <V : View> from(view: V): LivePageBehavior? {
            (view.layoutParams as? CoordinatorLayout.LayoutParams)?.let { lp ->
                (lp.behavior as? LivePageBehavior)?.let {
                    return it
                } ?: logger.e("The view is not associated with LcwLivePageBehavior $view $lp")
            }
                ?: logger.e("The view is not a child of CoordinatorLayout $view ${view.layoutParams}")
            return null
        }
    }

    private val logger by lazy { Logger(javaClass.simpleName) }

    private val dInterpolator by lazy {
        DecelerateInterpolator()
    }

    /**
     * Value of offsetX when the current gesture started; handleRealHorizontalFling compares it
     * with the final offset to pick the snap target.
     */
    private var downX: Int = 0

    /**
     * Current panel offset in pixels; drags keep it at or below 0, and the snap animation ends it
     * at 0 or minus the parent width.
     */
    private var offsetX: Int = 0

    private var slidingAnimator: ValueAnimator? = null

    /**
     * True while the snap animator runs, kept up to date by animListener; it makes
     * onNestedPreScroll swallow deltas and handleRealHorizontalFling return early.
     */
    private var animating = false

    private var slidingListener: OnPanelSlidingListener? = null

    fun setSlidingListener(listener: OnPanelSlidingListener?) {
        slidingListener = listener
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Every sibling counts as a dependency; this method and onDependentViewChanged only log
        // and return true.
        logger.i("layoutDependsOn child ${child.id} dependency ${dependency.id}")
        return true
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        logger.i("onDependentViewChanged child ${child.id} dependency ${dependency.id}")
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        logger.i("$this onStartNestedScroll child ${child.id} directTargetChild ${directTargetChild.id} target ${target.id} axes $axes type $type")
        // Cancelling fires animListener.onAnimationCancel, which clears animating so the new
        // gesture moves the panel from wherever the animation stopped.
        slidingAnimator?.cancel()
        downX = offsetX
        // Accepts every nested scroll whatever its axes, so vertical scrolls also reach
        // onNestedPreScroll.
        return true
    }

    private val pagingTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Delta from the most recent pre-scroll, replaced on each call until the matching touching
     * flag is set, then checked against pagingTouchSlop.
     */
    private var verticalPagingTouch = 0
    private var horizontalPagingTouch = 0
    /**
     * Raw X of the previous move event in a claimed drag; 0 means the drag has not started yet.
     */
    private var touchDownX = 0

    /**
     * Direction locks for the current gesture; once vertical is set, horizontal cannot start, and
     * onStopNestedScroll clears both.
     */
    private var verticalTouching = false
    private var horizontalTouching = false

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        logger.i("onTouchEvent ${ev.actionMasked} child ${child.id} ${ev.rawX} ${ev.rawY}")
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val currentX = ev.rawX.toInt()
                // The first move of a claimed drag starts the synthetic nested scroll, which
                // records downX.
                if (touchDownX == 0) {
                    onStartNestedScroll(parent, child, child, child, 0, 0)
                    touchDownX = currentX
                }
                // Setting the horizontal lock first skips the slop check, because
                // onInterceptTouchEvent has already judged the drag horizontal; passing dy 0 keeps
                // the vertical lock off.
                horizontalTouching = true
                // dx is the distance since the previous move, a per-event delta;
                // onNestedPreScroll adds it to offsetX.
                onNestedPreScroll(parent, child, child, touchDownX - currentX, 0, fakeIntArray, 0)
                touchDownX = currentX
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the finger snaps the panel and resets the gesture state.
                onStopNestedScroll(parent, child, child, 0)
            }
        }
        return super.onTouchEvent(parent, child, ev)
    }

    /**
     * Distance in pixels that the offset must move during one gesture before the snap follows the
     * drag direction instead of going to the nearer edge.
     */
    private val slideEdge = 80

    private val animListener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator?) {
            animating = true
        }

        override fun onAnimationEnd(animation: Animator?) {
            animating = false
        }

        override fun onAnimationCancel(animation: Animator?) {
            animating = false
        }
    }

    private var intercept: Boolean = false
    private var interceptDownY = 0
    private var interceptDownX = 0
    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val currentY = ev.rawY.toInt()
                val currentX = ev.rawX.toInt()
                // The reference point is the first move event, not ACTION_DOWN; 0 marks it as
                // unset, and UP or onStopNestedScroll clears it.
                if (interceptDownY == 0) {
                    interceptDownY = currentY
                }
                if (interceptDownX == 0) {
                    interceptDownX = currentX
                }
                val dx = Math.abs(interceptDownX - currentX)
                val dy = Math.abs(interceptDownY - currentY)
                // Claims the gesture once horizontal travel exceeds both the touch slop and the
                // vertical travel, and only while the finger is more than 80dp below the top and
                // more than 101dp above the bottom of the screen; after that, intercept stays true
                // until it is reset.
                if (!intercept && dx > pagingTouchSlop && dx > dy
                    && currentY > dpToPx(80) && currentY < screenHeight
                        .minus(dpToPx(80 + 21))
                ) {
                    intercept = true
                }
            }
            MotionEvent.ACTION_UP -> {
                intercept = false
                interceptDownY = 0
                interceptDownX = 0
            }
        }
        logger.i("onInterceptTouchEvent child [$intercept] ${child.id} ${ev.rawX} ${ev.rawY}")
        return intercept
    }

    /**
     * Scratch consumed array for the synthetic onNestedPreScroll calls; nothing reads what is
     * written into it.
     */
    private val fakeIntArray = IntArray(2)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        logger.i("onNestedPreScroll [$pagingTouchSlop] child [$offsetX] ${child.id} ${child.tag} target ${target.id} ${target.tag} dx $dx dy $dy type $type")

        // During the snap animation the whole delta is reported as consumed, so neither the panel
        // nor the scrolling target moves.
        if (animating) {
            consumed[0] = dx
            consumed[1] = dy
            return
        }

        if (!verticalTouching) {
            verticalPagingTouch = dy
        }

        if (!horizontalTouching) {
            horizontalPagingTouch = dx
        }

        // Vertical paging only starts while the panel is fully closed or fully open
        if (Math.abs(verticalPagingTouch) > pagingTouchSlop
            && (offsetX == 0 || Math.abs(offsetX) == coordinatorLayout.width)
        ) {
            verticalTouching = true
        }

        // Horizontal locks only if vertical has not locked first.
        if (!verticalTouching && Math.abs(horizontalPagingTouch) > pagingTouchSlop) {
            horizontalTouching = true
        }

        if (verticalTouching || horizontalTouching) {
            logger.i("onNestedPreScroll verticalTouching $verticalTouching horizontalTouching $horizontalTouching")
            if (horizontalTouching) {
                // During a horizontal drag the vertical delta is swallowed, but the horizontal
                // delta is not reported as consumed.
                consumed[1] = dy
                // Example: at offsetX -100, a finger moving 30px right gives dx -30 and offsetX
                // -130; from 0, a leftward dx of 30 gives min(30, 0) = 0.
                offsetX = min(offsetX + dx, 0)
                logger.i("xxx offsetX = $offsetX $downX onNestedPreScroll $dx $dy")
                slidingListener?.onScroll(offsetX)
            }
        } else {
            // Until a direction locks, everything is consumed, so the target does not scroll while
            // the movement is still within the slop.
            consumed[0] = dx
            consumed[1] = dy
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        logger.i("onStopNestedScroll child ${child.id} target ${target.id} type $type")
        // Snaps using downX and offsetX, then clears the direction locks and the touch and
        // intercept reference points so the next gesture starts fresh.
        handleRealHorizontalFling(coordinatorLayout)
        verticalPagingTouch = 0
        verticalTouching = false
        horizontalPagingTouch = 0
        horizontalTouching = false
        touchDownX = 0
        interceptDownX = 0
        interceptDownY = 0
        intercept = false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        logger.i("onNestedPreFling child ${child.id} target ${target.id} velocityX $velocityX velocityY $velocityY")
        // Returning false leaves flings to the target; the panel's snap is decided in
        // onStopNestedScroll instead.
        return false
    }

    private fun handleRealHorizontalFling(coordinatorLayout: CoordinatorLayout) {
        logger.i("handleRealHorizontalFling downX $downX offsetX $offsetX animating $animating [${coordinatorLayout.width}]")
        if (animating) {
            return
        }

        /**
         * The sliding direction
         * -1 = back to 0
         * 0 = to the nearer edge
         * 1 = fully over to -width
         */
        val direction = when {
            // downX minus offsetX is how far the panel moved toward minus width during this
            // gesture. Example with width 1080 and downX 0: offsetX -100 gives 100 > 80, so
            // direction is 1 and the target is -1080; offsetX -50 gives direction 0, and since -50
            // is not below -540 the target is 0.
            downX - offsetX < -slideEdge -> -1
            downX - offsetX > slideEdge -> 1
            else -> 0
        }
        val to = when (direction) {
            -1 -> {
                0
            }

            1 -> {
                -coordinatorLayout.width
            }

            else -> {
                // Snap to the nearer edge
                if (offsetX < -coordinatorLayout.width / 2) {
                    -coordinatorLayout.width
                } else {
                    0
                }
            }
        }
        logger.i("handleRealHorizontalFling do sliding direction $direction $offsetX $to")
        // If the panel is already at the target, no animator is created and the listener is not
        // called.
        if (offsetX == to) {
            return
        }
        // Any earlier animator is cancelled before the new one replaces it.
        slidingAnimator?.cancel()
        // Animates from the current offset over 400 ms with deceleration, writing each frame into
        // offsetX and passing it to the listener, as drags do.
        slidingAnimator = ValueAnimator.ofInt(offsetX, to).apply {
            duration = 400
            interpolator = dInterpolator
            addListener(animListener)
            addUpdateListener {
                offsetX = it.animatedValue as Int
                logger.i("xxx offsetX = $offsetX  animator")
                slidingListener?.onScroll(offsetX)
            }
            start()
        }
    }

    /**
     * Receives the absolute offsetX after every drag step and every animation frame.
     */
    fun interface OnPanelSlidingListener {
        fun onScroll(dx: Int)
    }
}
