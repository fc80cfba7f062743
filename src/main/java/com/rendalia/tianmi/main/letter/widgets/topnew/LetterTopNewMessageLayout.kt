/*
 * Hosts the floating new-message banner and connects it to the helper's queue for as long as the
 * layout is attached. When the helper's list changes, the first entry is offered to the banner
 * view, and a shown entry is consumed from the queue. If the banner is busy, the entry is parked
 * and retried once the current banner is dismissed. beAddedToWindow and beRemovedFromWindow must
 * be called in pairs by the owner to start and stop receiving updates.
 */
package com.rendalia.tianmi.main.letter.widgets.topnew

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.databinding.LayoutLetterTopNewMessageBinding
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.systemWindowInsetsTop

class LetterTopNewMessageLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = LayoutLetterTopNewMessageBinding.inflate(LayoutInflater.from(context), this)

    private val observer = object : LetterTopNewMessageHelper.Callback {
        override fun onChanged(data: List<TopNewMessage>) {
            log("LetterTopNewMessage consumeNewMessageLiveData updated ${data.size} ${data.firstOrNull()?.nickname}")
            data.firstOrNull()?.let {
                log("LetterTopNewMessage display by listener callback")
                // Consume runs only on success. If the banner is still busy, the message stays
                // queued and is also kept in temp.
                if (display(it)) {
                    LetterTopNewMessageHelper.consume(it)
                }
            }
        }
    }

    /**
     * Only one parked message is held; a later failed display overwrites it with the newer entry.
     */
    private var temp: TopNewMessage? = null

    init {
        binding.layFloatNewMessage.setCallback(object : LetterTopNewMessageView.Callback {
            override fun dismissed() {
                val msg = temp ?: return
                // The field is cleared before redisplaying, so that a failed retry can park the
                // message again without a loop.
                temp = null
                log("LetterTopNewMessage display by last view dismissed")
                display(msg)
            }
        })
    }

    private fun display(data: TopNewMessage): Boolean {
        val displaySuccess = binding.layFloatNewMessage.show(data)
        if (!displaySuccess) {
            temp = data
        }
        log("LetterTopNewMessage display $data displaySuccess $displaySuccess")
        return displaySuccess
    }

    fun beRemovedFromWindow() {
        log("LetterTopNewMessage beRemovedFromWindow ${parent as? ViewGroup}")
        LetterTopNewMessageHelper.unregisterUpdatedListener(observer)
    }

    fun beAddedToWindow() {
        log("LetterTopNewMessage beAddedToWindow ${parent as? ViewGroup} ")
        // The top inset is applied only if it is already known; otherwise the padding is left as
        // it was.
        systemWindowInsetsTop.value?.let {
            binding.fitsSys.setPadding(0, it, 0, 0)
        }
        // Registering delivers the current queue at once, so messages that arrived while detached
        // are shown on attach.
        LetterTopNewMessageHelper.registerUpdatedListener(observer)
    }

}
