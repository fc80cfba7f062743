/*
 * Shows an endlessly looping image carousel. BannerPagerAdapter reports Int.MAX_VALUE pages and
 * maps each page to a list item by modulo, so swiping never reaches an end. The single timer held
 * in task advances one page every delayTime milliseconds. It is started by set, by window attach,
 * by host resume and by touch release, and it is disposed by window detach, by host pause and by
 * touch down.
 */
package com.rendalia.tianmi.main.home.makefriends.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.BannerBean
import com.rendalia.tianmi.tools.others.load
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 轮播图
 */
class AppBannerView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Registered only when the context is a LifecycleOwner; with any other context the timer runs
     * from attach to detach whether or not the host is paused.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            stopAutoPlay()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            startAutoPlay()
        }
    }


    /**
     * Every start disposes this before subscribing again, so at most one interval moves the pager.
     */
    private var task : Disposable? = null
    private var listener: ((BannerBean) -> Unit)? = null
    private val delayTime: Long = 5000

    private fun startAutoPlay() {
        task?.dispose()
        // Elvis binds before <=, so a missing adapter or a one-item list gives 0 or 1 and returns
        // here. The old timer is already disposed, so a single banner stays still.
        if ((adapter as? BannerPagerAdapter)?.realCount ?: 0 <= 1) return
        task = Observable.interval(delayTime, TimeUnit.MILLISECONDS).subscribeOnIO().observeOnMain()
            .doOnNext {
                val count = adapter?.count ?: 0
                if (count > 1) {
                    // Here count is Int.MAX_VALUE, so page 6 goes to 7. Only page Int.MAX_VALUE -
                    // 1 wraps to 0, and it jumps there without animation; the sum never overflows.
                    val next = (currentItem + 1) % count
                    if (next == 0) {
                        setCurrentItem(next, false)
                    } else {
                        setCurrentItem(next)
                    }
                }
            }.subscribe()
    }

    private fun stopAutoPlay() {
        task?.dispose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(lifecycleObserver)
        stopAutoPlay()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? LifecycleOwner)?.lifecycle?.addObserver(lifecycleObserver)
        startAutoPlay()
    }

    fun set(dataList: List<BannerBean>) {
        if (dataList.isEmpty()) return
        // The adapter's callback reads listener at click time, so setListener works before or
        // after set. An empty list keeps the previous adapter.
        adapter = BannerPagerAdapter(dataList) { listener?.invoke(it) }
        startAutoPlay()
    }

    fun setListener(callback: ((BannerBean) -> Unit)? = null) {
        listener = callback
    }

    /**
     * Holding a finger stops the timer, and release or cancel creates a fresh one, so the next
     * automatic step comes a full 5 s after lifting.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoPlay()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE -> {
                startAutoPlay()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    class BannerPagerAdapter(private val dataList: List<BannerBean>, private val callback: (BannerBean) -> Unit) : PagerAdapter() {

        val realCount: Int
            get() = dataList.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = RoundedImageView(container.context)
            container.addView(view)
            view.setCornerRadiusDimen(R.dimen.corner_radius_8)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            // set never builds an adapter for an empty list, so size is above zero; with 3
            // banners, page 7 shows item 1.
            val bean = dataList[position % dataList.size]
            view.load(bean.url, placeHolder = R.drawable.shape_f8f8f8_8, errorHolder = R.drawable.shape_f8f8f8_8)
            view.setOnClickListener {
                callback(bean)
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int = Int.MAX_VALUE

        /**
         * instantiateItem returns the view itself as the page key.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }

}
