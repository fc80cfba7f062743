package com.rendalia.tianmi.main.letter.system

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.conversation.LastMessageBean
import com.rendalia.tianmi.databinding.ItemSystemMsgBinding
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import io.rong.imkit.utils.RongDateUtils

class LetterSystemMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = ItemSystemMsgBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.content.setOnClickCallback {
            SysMsgListActivity.start(context)
        }
    }

    fun bind(it: LastMessageBean?) {
        log("LetterSystemMessageViewHolder bind $it")
        binding.rcDot.visibility = if (it?.isRead == 0) View.VISIBLE else View.GONE
        binding.rcCotent.text = it?.msgTitle
        binding.reTime.text = RongDateUtils.getConversationListFormatDate(it?.releaseTime ?: 0, binding.reTime.context)
    }

}
