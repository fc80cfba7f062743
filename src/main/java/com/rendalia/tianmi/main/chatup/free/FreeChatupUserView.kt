/*
 * A selectable user tile. set() binds a user and starts it checked, or takes null and hides the
 * tile by making it fully transparent. Each tap on a bound tile flips the check and rebuilds the
 * nickname label, with an icon for the current state placed in front of the name. getSelectedUser
 * returns the user only while the tile is checked, and playAnim plays the like animation only on
 * checked tiles.
 */
package com.rendalia.tianmi.main.chatup.free

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.rendalia.tianmi.bean.chatup.ChatupOneKeyUserInfo
import com.rendalia.tianmi.databinding.ViewFreeChatupUserBinding
import com.rendalia.tianmi.main.personal.profile.UserInfoSpanUtil
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.widgets.VerticalImageSpan

@SuppressLint("ViewConstructor")
class FreeChatupUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Starts false. set() makes it true for a user and false for null, so a newly bound user
     * counts as selected.
     */
    private var isChecked = false
    private var user: ChatupOneKeyUserInfo? = null

    private val binding = ViewFreeChatupUserBinding.inflate(LayoutInflater.from(context), this)

    init {
        setOnClickListener {
            // Taps on an unbound tile change nothing, so a tile with no user can never become
            // checked.
            if (user != null) {
                isChecked = !isChecked
                updateCheckedState()
            }
        }
    }


    fun set(data: ChatupOneKeyUserInfo?) {
        this.user = data
        if (data == null) {
            // Alpha 0 hides the tile but keeps its place in the layout, and it can still receive
            // taps.
            alpha = 0f
            isChecked = false
        } else {
            alpha = 1f
            isChecked = true

            binding.avatar.loadThumbnails(
                data.profilePicture, Util.dpToPx(78),
                transformation = ViewUtil.getTransformCropCircle()
            )

            // The label is only rebuilt for a non-null user. On null the old text stays, hidden by
            // alpha 0.
            updateCheckedState()
        }
    }

    fun getSelectedUser(): ChatupOneKeyUserInfo? {
        return if (isChecked) this.user else null
    }

    /**
     * 动态刷新选中状态
     */
    private fun updateCheckedState() {
        val span = Spanny()
        // If no drawable comes back for this state, the label is just the nickname, with no icon
        // and no space.
        UserInfoSpanUtil.provideFreeChatupPreSpan(isChecked)?.also {
            span.append(
                "[check#$isChecked]",
                VerticalImageSpan(binding.nickname.context, it)
            )
            span.append(" ")
        }
        span.append(user?.nickName ?: "") // 显示昵称
        binding.nickname.text = span
    }

    /**
     * 选中时播放点赞动画
     * */
    fun playAnim() {
        if (isChecked) {
            binding.likeView.playAnim()
        }
    }
}
