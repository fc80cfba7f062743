/*
 * Shows a swipeable banner of game pictures that advances itself every 3.5 seconds and opens
 * GameMainDialog on a tap. init fetches the game list for a source type. set then either builds
 * the adapter at once or parks that work in delayInitAdapter until onSizeChanged first reports a
 * size, because the adapter sizes thumbnails from the view's width. The adapter reports a huge
 * page count and maps each position onto the real list by modulo, so paging seems endless, and a
 * delayed message then jumps to page 100. One main-looper Handler drives both the auto-advance and
 * that jump, while touches, scroll state and lifecycle events start and stop the auto-advance.
 */
package com.rendalia.tianmi.main.game

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.game.GameMainBean
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GameEnterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs){
    /**
     * url picks each item's picture, and callback receives the tapped item.
     */
    inner class BannerPagerAdapter<T>(private val dataList: List<T>, private val url: (T) -> String, private val callback: (T) -> Unit) : PagerAdapter() {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = ImageView(container.context)
            container.addView(view)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // Modulo folds the virtual position into the real list: with 3 items, position 100
            // shows item 1.
            val item = dataList[position % dataList.size]

            ViewUtil.loadThumbnails(view, url(item), width, (width * heightRatio / widthRatio).toInt(), transformation = rounded)

            view.setOnClickListener { callback(item) }
            return view
        }

        /**
         * The real item count, needed because getCount always returns the virtual size.
         */
        val realCount: Int
            get() = dataList.size

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun getCount(): Int {
            // The virtual size is large enough that swiping rarely reaches either end;
            // instantiateItem maps every position back to a real item.
            return 1000000
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

        /**
         * Built on the first page load and reads roundedRadius as it stands at that moment.
         */
        private val rounded: RoundedCornersTransformation by lazy {
            RoundedCornersTransformation(roundedRadius.toInt(), 0, RoundedCornersTransformation.CornerType.ALL)
        }
    }


    /**
     * Both are stored by init, and handleGameClicked does nothing while either is null.
     */
    private var targetId: Int? = null
    private var sourceType: Int? = null

    /**
     * 0表示不设置圆角，大于0则设置圆角。
     */
    private var roundedRadius: Float = 0f
    /**
     * 图片宽高比
     */
    private var widthRatio: Float = 0f
    private var heightRatio: Float = 0f
    private var listener: ((Any) -> Unit)? = null
    private var isLayoutInitialed: Boolean = false
    /**
     * Holds at most one pending setup; a second set before layout replaces the first.
     */
    private var delayInitAdapter: (() -> Unit)? = null

    private val msgAutoTask = 110
    // jumps to a middle page once the adapter has been set
    private val msgDelaySetCurrentTask = 111
  /**
   * Both messages run on the main thread, so page changes happen where the view may be touched.
   */
  private val viewHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (it.what == msgAutoTask) {
        // Clearing queued copies keeps at most one auto-advance message pending.
        it.target.removeMessages(msgAutoTask)
        val count = (adapter?.count ?: 0)

        if (count > 1) {
                // After the last virtual page the target wraps to 0 and jumps there without
                // animation, e.g. current 999999 of 1000000 goes straight to 0.
                val target = (currentItem + 1)%count
            if (target == 0) {
                setCurrentItem(target, false)
            } else {
                setCurrentItem(target)
            }
        }
        // The handler reschedules itself, so one message keeps the loop running until stopAutoPlay
        // removes it.
        it.target.sendEmptyMessageDelayed(msgAutoTask, delayTime)
    } else if (it.what == msgDelaySetCurrentTask) {
        it.target.removeMessages(msgDelaySetCurrentTask)
        // Page 100 leaves room to swipe backwards. With 4 items it shows item 0, and with 3 items
        // it shows item 1.
        setCurrentItem(100, false)
    }
    true
})
  /**
   * Declared after viewHandler but read only when a message is handled, by which time it holds
   * 3500.
   */
  private val delayTime = 3500L;


    init {
        // Auto-advance pauses while the user drags or the pager settles, and restarts once
        // scrolling is idle.
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {//滚动结束
                    startAutoPlay()
                } else {//手指拖动或滚动过程中
                    stopAutoPlay()
                }
            }

        })

        setListener(::handleGameClicked)

        // Every construction of this view sends this local broadcast through the app context.
        LocalBroadcastManager.getInstance(Util.getAppContext()).sendBroadcast(Intent("com.rendalia.tianmi.actionWkClosed"))
    }

    private fun startAutoPlay() {
        // Uses the real count, so a one-item banner never auto-scrolls; with no adapter set yet,
        // realCnt is 0.
        val realCnt = (adapter as? GameEnterView.BannerPagerAdapter<*>)?.realCount ?: 0
        viewHandler.removeMessages(msgAutoTask)
        if (realCnt <= 1) {
            return
        }
        viewHandler.sendEmptyMessageDelayed(msgAutoTask, delayTime)
    }

    private fun stopAutoPlay() {
        viewHandler.removeMessages(msgAutoTask)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only the first size change runs the pending setup, so later resizes don't rebuild the
        // adapter.
        if (!isLayoutInitialed) {
            delayInitAdapter?.invoke()
            delayInitAdapter = null
            isLayoutInitialed = true
        }
    }

    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            stopAutoPlay()
        } else if (event == Lifecycle.Event.ON_RESUME) {
            startAutoPlay()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removed here and re-added on attach, so a detached view stops reacting to its owner's
        // pause and resume.
        ViewUtil.getLifecycleOwner(this)?.lifecycle?.removeObserver(lifecycleObserver)
        stopAutoPlay()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewUtil.getLifecycleOwner(this)?.lifecycle?.addObserver(lifecycleObserver)
        startAutoPlay()
        // Attaching drops any jump to page 100 still pending from an earlier adapter setup.
        viewHandler.removeMessages(msgDelaySetCurrentTask)
    }

    /**
     * callback gets true only when the reply holds at least one game; it isn't called on failure,
     * because only onSuccess is handled.
     */
    fun init(targetId: Int, sourceType : Int, callback: ((Boolean) -> Unit)? = null) {
        this.targetId = targetId
        this.sourceType = sourceType
        getApi2().gamesList(sourceType,object :ApiRespListener<List<GameMainBean>>(){
            override fun onSuccess(t: List<GameMainBean>) {
                this@GameEnterView.set(t ?: emptyList()) {
                    it.pictureUrl
                }
                callback?.invoke(!t.isNullOrEmpty())
            }
        })
    }

    private fun <T> set(dataList: List<T>, url: (T) -> String) {
        // An empty list hides the banner and leaves any existing adapter in place.
        visibility = if (dataList.isEmpty()) View.GONE else View.VISIBLE
        if (dataList.isEmpty()) {
            return
        }

        // The setup replaces the adapter, schedules the jump to page 100 after 50 ms and restarts
        // the auto-advance timer.
        val adapterInitTask = {
            adapter = BannerPagerAdapter(dataList, url) { listener?.invoke(it as Any) }
            viewHandler.removeMessages(msgDelaySetCurrentTask)
            viewHandler.sendEmptyMessageDelayed(msgDelaySetCurrentTask, 50)
            startAutoPlay()
        }

        // The setup runs now if a size is already known; otherwise onSizeChanged runs it later.
        if (isLayoutInitialed) {
            adapterInitTask()
        } else {
            delayInitAdapter = adapterInitTask
        }
    }

    private fun setListener(listener: ((Any) -> Unit)? = null) {
        this.listener = listener
    }

    /**
     * Stopping on press and restarting on release keeps a held picture still, and every event
     * still reaches the pager through super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            stopAutoPlay()
        }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE ->
            startAutoPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun handleGameClicked( data : Any) {
        val sourceType = sourceType ?: return
        val targetId = targetId ?: return
        // The tapped item is ignored; the dialog is built only from the ids stored by init.
        GameMainDialog(context,sourceType,targetId).show()
    }

}
