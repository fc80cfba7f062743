package com.rendalia.tianmi.main.home.makefriends.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.R
import com.rendalia.tianmi.databinding.GroupInviteViewBinding
import com.rendalia.tianmi.tools.convert.TimeUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * Shows a group-invite entry that stays INVISIBLE, still keeping its space, until update is first
 * called. While cd is above zero the entry is greyed out and shows a countdown. A click listener
 * set on this view is stored and fired from the inner itemView, with this view passed as the
 * argument.
 */
class GroupInviteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = GroupInviteViewBinding.inflate(LayoutInflater.from(context), this)
    private var callback: OnClickListener? = null



    init {
        clipChildren = false
        visibility = View.INVISIBLE
        binding.itemView.setOnClickCallback {
            callback?.onClick(this)
        }
    }

    /**
     * super is not called, so the listener fires only through itemView's click.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        callback = l
    }

    fun update(cd: Int?) {
        visibility = View.VISIBLE
        // A cd of null or 0 gives the normal image and blue tip with the time hidden. A cd of 30
        // gives the grey image, the #7B7B7B tip and a visible time.
        val isGray = cd != null && cd > 0
        binding.image.setImageResource(if (isGray) R.mipmap.group_invite_gray else R.mipmap.group_invite_normal)
        binding.tip.setTextColor(getColor(if (isGray) "#7B7B7B" else "#3B8EE7"))
        binding.time.visibility = if (isGray) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The time text is set even when the time is hidden; a null cd is passed on as null.
        binding.time.text = "(${TimeUtils.connectingTime(cd?.toLong())})"
    }
}
