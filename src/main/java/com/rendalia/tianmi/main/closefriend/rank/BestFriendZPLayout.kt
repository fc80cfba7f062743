/*
 * Shows a draw panel of six result views and a submit button, backed by a BestFriendZpManager that
 * performs the draw and reports through animCallback. Submit scrolls the host activity's
 * recyclerView to the top and starts zpLuckyDraw. The button is disabled while the shared
 * requesting or animating LiveData is active. bind stores the data and sets up the manager.
 * Attaching re-runs setup with the stored data and detaching releases the manager, so a
 * re-attached panel works again.
 */
package com.rendalia.tianmi.main.closefriend.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.BestFriendsZpInfo
import com.rendalia.tianmi.bean.BestFriendsZpItemInfo
import com.rendalia.tianmi.databinding.LayoutBestFriendZpBinding
import com.rendalia.tianmi.tools.PressEffectUtil.addPressEffect
import com.rendalia.tianmi.tools.PressEffectUtil.removePressEffect
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.activity
import com.rendalia.tianmi.tools.ViewUtil.Companion.lifecycleOwner
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class BestFriendZPLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var listener: Callback? = null
    private val binding = LayoutBestFriendZpBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The order view1 to view6 matches the list indices used in onZpDataChanged.
     */
    private val resultViews: Array<BestFriendZPView> by lazy { arrayOf(binding.view1, binding.view2, binding.view3, binding.view4, binding.view5, binding.view6) }
    private var data: BestFriendsZpInfo? = null
    private val manager: BestFriendZpManager by lazy { BestFriendZpManager() }
    private var rv: RecyclerView? = null

    private var zpAnimating = false
    private var zpRequesting = false

    init {
        setClipChildren(false)
        setClipToPadding(false)

        binding.submit.setOnClickCallback {
            getHolderContainer()?.smoothScrollToPosition(0)
            manager.zpLuckyDraw()
        }

        Util.observe(BestFriendZpManager.requesting, this.lifecycleOwner) {
            // Any non-null value counts as a request in flight.
            zpRequesting = it != null
            updateSubmitButton()
        }

        Util.observe(BestFriendZpManager.animating, this.lifecycleOwner) {
            zpAnimating = it ?: false
            updateSubmitButton()
        }
    }

    private fun getHolderContainer(): RecyclerView? {
        if (rv != null) {
            return rv
        }
        // A null result is also cached, so the lookup is retried on the next call. The activity
        // itself may be null.
        return activity
            ?.findViewById<RecyclerView>(R.id.recyclerView)
            .also { rv = it }
    }

    fun bind(data: BestFriendsZpInfo) {
        this.data = data
        manager.setup(data, animCallback)
        // The remaining-count label is updated only when bind is called.
        binding.submitText2.text = "（剩余${data.lotteryNumber}次）"
    }

    fun setCallback(callback: Callback) {
        this.listener = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.submit.addPressEffect()
        // Needed because detaching released the manager.
        data?.also { manager.setup(it, animCallback) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.submit.removePressEffect()
        manager.release()
    }

    private fun updateSubmitButton() {
        val disabled = zpAnimating || zpRequesting
        binding.submit.isEnabled = !disabled
        // Disabled when either flag is set, and shown at half opacity.
        binding.submit.alpha = if (disabled) 0.5f else 1f
    }

    private val animCallback = object : BestFriendZpManager.Listener {
        override fun onResult(data: BestFriendsZpItemInfo) {
            listener?.onResult(data)
        }

        override fun onZpDataChanged(data: List<BestFriendsZpItemInfo>) {
            for ((index, view) in resultViews.withIndex()) {
                // Indexes data by view position, so the list needs at least six entries. Any extra
                // entries are ignored.
                view.set(data[index])
            }
        }

        override fun onSelected(idx: Int) {
            for ((_, view) in resultViews.withIndex()) {
                // Every view receives the same index and decides on its own whether it is
                // selected.
                view.select(idx)
            }
        }

    }

    interface Callback {
        fun onResult(data: BestFriendsZpItemInfo)
    }

}
