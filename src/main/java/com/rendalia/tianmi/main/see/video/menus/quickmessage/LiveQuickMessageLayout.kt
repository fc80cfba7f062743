/*
 * Hosts a horizontal strip of quick messages for a room: set loads the list through
 * LiveQuickMessageHelper and shows it, and a tap either hides the strip or sends the chosen
 * message to the room and fades the view out. Item taps travel from LiveQuickMessageVH through the
 * adapter's listener into handleAdapterListener. Each show or hide is reported to listener with
 * the new visibility value. set should run before any send so roomNo holds the room, since it
 * starts at 0; release detaches the listeners and the adapter.
 */
package com.rendalia.tianmi.main.see.video.menus.quickmessage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.studio.QuickMessageInfo
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.add
import com.rendalia.tianmi.tools.others.showToast
import kotlinx.android.synthetic.main.layout_live_quick_message.view.*

class LiveQuickMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // Content key of the extra entry that set places in the list; tapping it hides the strip
    // instead of sending.
    private val keyCloseQuickMessage = "keyCloseQuickMessage"

    var listener: OnVisibleChangedListener? = null

    private val contentViews by lazy {
        arrayOf(quickMessages)
    }

    private val adapter by lazy {
        LiveQuickMessageAdapter()
    }

    private var roomNo = 0

    // Only the value 1 blocks taps with a mute toast; any other value lets them through.
    private var isShutUp = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_live_quick_message, this)
        adapter.listener = ::handleAdapterListener
        quickMessages.layoutManager = LinearLayoutManager(quickMessages.context, RecyclerView.HORIZONTAL, false)
        quickMessages.adapter = adapter
    }

    private fun handleAdapterListener(action: String, data: Any?) {
        when (action) {
            "adapter_item_clicked" -> {
                val msg = data as? QuickMessageInfo
                msg?.let {
                    onQuickMessageClick(it)
                }
            }
        }
    }

    fun set(roomNo: Int) {
        this.roomNo = roomNo
        contentViews.forEach {
            it.visibility = View.VISIBLE
        }
        LiveQuickMessageHelper.provideMessageList(this) {
            adapter.set(it.add(0, QuickMessageInfo(keyCloseQuickMessage, "关闭")))
            // Visibility follows the fetched list, not the one with the close entry, so an empty
            // or failed fetch hides the layout.
            visibility = if (it.isEmpty()) {
                GONE
            } else {
                VISIBLE
            }
            listener?.onChanged(visibility)
        }
    }

    fun setIsShutUp(value: Int) {
        isShutUp = value
    }

    private fun onQuickMessageClick(item: QuickMessageInfo) {
        // The mute check comes first, so while muted even the close entry cannot hide the strip.
        if (isShutUp == 1) {
            showToast(R.string.mute_tip)
            return
        }
        if (item.contentKey == keyCloseQuickMessage) {
            analytics("quickmessage_close")
            contentViews.forEach {
                it.visibility = View.GONE
            }
            visibility = View.GONE
            listener?.onChanged(visibility)
            return
        }
        analytics("quickmessage_send")
        IMSender.sendQuickMessage(roomNo, item.contentKey)
        // The layout is hidden and reported only when the fade ends; release cancels this
        // animation.
        animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                contentViews.forEach {
                    it.visibility = View.GONE
                }
                visibility = View.GONE
                listener?.onChanged(visibility)
            }
        }).start()
    }

    fun release() {
        animate().cancel()
        adapter.listener = null
        quickMessages.adapter = null
        listener = null
    }

    interface OnVisibleChangedListener {
        fun onChanged(visible: Int)
    }

}
