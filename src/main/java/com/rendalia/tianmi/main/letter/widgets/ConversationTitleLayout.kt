/*
 * Chat title bar for a private conversation, with a back button, the other user's avatar and name,
 * and a menu sheet. It gets ConversationViewModel and ConversationKeyboardViewModel from the
 * hosting FragmentActivity, then observes their LiveData while it is being built and keeps the
 * latest user info in a field. The host must call init(memberId, title) after construction to set
 * the member id and start the user info requests. The menu builds its entries from the cached
 * follow and block flags, and clearing the history goes through a confirm dialog.
 */
package com.rendalia.tianmi.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.bean.conversation.PrivateDetailBean
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.databinding.LayoutConversationTitleBinding
import com.rendalia.tianmi.main.ReportActivity
import com.rendalia.tianmi.main.letter.ConversationViewModel
import com.rendalia.tianmi.main.letter.panel.ConversationKeyboardViewModel
import com.rendalia.tianmi.main.personal.edit.UserEditAliasActivity
import com.rendalia.tianmi.main.personal.profile.userinfo.UserInfoNewActivity
import com.rendalia.tianmi.sdk.rong.RongIMManager2
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getActivity
import com.rendalia.tianmi.tools.others.getFragmentActivity
import com.rendalia.tianmi.tools.others.getLifecycleOwner
import com.rendalia.tianmi.tools.others.getString
import com.rendalia.tianmi.tools.others.getSystemWindowInsetsTop
import com.rendalia.tianmi.tools.others.getTransformCropCircle
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.SheetDialog
import io.rong.imlib.model.Conversation

/**
 * 对话title
 */
class ConversationTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout is attached to this ConstraintLayout during
     * construction.
     */
    val binding = LayoutConversationTitleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Scoped to the activity, so this view shares the instance the activity uses. It is null when
     * no FragmentActivity is found, and every use goes through ?. so those calls then do nothing.
     */
    private val viewModel by lazy {
        getFragmentActivity()?.run {
            ViewModelProvider(this).get(ConversationViewModel::class.java)
        }
    }

    private val keyboardViewModel by lazy {
        getFragmentActivity()?.run {
            ViewModelProvider(this).get(ConversationKeyboardViewModel::class.java)
        }
    }

    /**
     * Last value emitted by viewModel.userInfo, or null before it arrives. The avatar click and
     * the menu read its id, nickname and follow and block flags.
     */
    private var user: UserInfo? = null
    private var userIntimacy: PrivateDetailBean? = null
    private var menuCallback: OnClickListener? = null
    /**
     * Stays -1 until init runs. While it is zero or below, showMoreDialog returns without showing
     * anything.
     */
    private var memberId = -1

    init {

        binding.imgvOther.setOnClickCallback {
            // Uses the loaded user's id when there is one, otherwise memberId, which is still -1
            // if init has not run.
            UserInfoNewActivity.start(it.context, user?.id ?: memberId)
        }

        binding.ivBack.setOnClickCallback {
            getActivity()?.onBackPressed()
        }

        binding.imgvMenu.setOnClickCallback {
            // The outside listener runs first and cannot stop the sheet from opening afterwards.
            menuCallback?.onClick(it)
            showMoreDialog()

        }

        // Observers are added only if a lifecycle owner is found. Without one, the title never
        // updates from the view models.
        getLifecycleOwner()?.run {

            getSystemWindowInsetsTop().observe(this) {
                it.run {
                    // Half the top inset goes on all four sides. For example, an inset of 48 px
                    // gives 24 px of padding on each side.
                    val padding = this.div(2)
                    binding.fitsSys.setPadding(padding, padding, padding, padding)
                }
            }

            viewModel?.privateDetail?.observe(this) {
                userIntimacy = it
                // Only a value of exactly 1 hides the title and avatar. A null detail or any other
                // value keeps both visible.
                val show = it?.showIntimacy == 1
                binding.tvTitle.visibility = if (show) View.GONE else View.VISIBLE
                binding.imgvOther.visibility = if (show) View.GONE else View.VISIBLE
                // Passes whatever memberId holds when the value arrives, so a value sent before
                // init gets -1.
                binding.relationshipView.set(it, memberId)
            }

            viewModel?.userInfo?.observe(this) {
                user = it
                // Replaces any title given to init once user info arrives. A null user clears the
                // text.
                binding.tvTitle.text = it?.nickName
                binding.imgvOther.loadThumbnails(it?.profilePicture, dpToPx(27), transformation = getTransformCropCircle())
            }
        }
    }

    fun setMenuClickCallback(listener: OnClickListener?) {
        menuCallback = listener
    }

    /**
     * Stores the id before starting the requests. It asks for the signed-in user's info through
     * self().id, then for the other member's.
     */
    fun init(memberId: Int, conversationTitle: String?) {
        this.memberId = memberId

        // A null or empty title leaves the current text in place until the userInfo observer sets
        // the nickname.
        if ( conversationTitle != null && conversationTitle.isNotEmpty()){
            binding.tvTitle.text = conversationTitle
        }

        this.viewModel?.requestSelfUserInfo(self().id)
        this.viewModel?.requestUserInfo(memberId)
    }

    private fun showMoreDialog() {
        if (memberId <= 0) {
            return
        }

        // Entry order is: profile, follow toggle, alias, clear history, block toggle, report,
        // cancel.
        val dialogBuilder = SheetDialog.Builder(context)
            .addMenu("查看资料") { dialog, which ->
                Tracker.onClick(dialog, which)
                UserInfoNewActivity.start(context, memberId)
            }

        // Any value other than 1 shows the follow entry. This includes a user that has not loaded
        // yet, where the value is null.
        if (user?.isFollowMember != 1) {
            dialogBuilder.addMenu("关注") { dialog, which ->
                Tracker.onClick(dialog, which)
                viewModel?.requestFollow(memberId)
            }
        } else {
            dialogBuilder.addMenu("取消关注") { dialog, which ->
                Tracker.onClick(dialog, which)
                viewModel?.requestUnfollow(memberId)
            }
        }

        dialogBuilder
            .addMenu("设置备注名") { dialog, which ->
                Tracker.onClick(dialog, which)
                UserEditAliasActivity.start(context, memberId, user?.nickName)
            }
            .addMenu("清空聊天记录") { dialog, which ->
                Tracker.onClick(dialog, which)
                showClearHistoryDialog()
            }
        // Same rule for blocking: only blackT2u == 1 offers the unblock entry.
        if (user?.blackT2u != 1) {
            dialogBuilder.addMenu("拉黑") { dialog, which ->
                Tracker.onClick(dialog, which)
                viewModel?.requestBlackUser(context, memberId)
            }
        } else {
            dialogBuilder.addMenu("取消拉黑") { dialog, which ->
                Tracker.onClick(dialog, which)
                viewModel?.requestUnBlackUser(memberId)
            }
        }
        dialogBuilder.addMenu("举报") { dialog, which ->
                Tracker.onClick(dialog, which)
                ReportActivity.start(context, 3, memberId)
            }.addMenu("取消") { dialog, which ->
                Tracker.onClick(dialog, which)
            }.create()
            .show()
    }

    /**
     * 清空消息弹窗
     */
    private fun showClearHistoryDialog() {
        AlertDialog.Builder(context)
            .setTitle("确认清空消息记录吗？")
            .setMessage("清空记录后，不可恢复")
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                Tracker.onClick(dialog, which)
            }
            .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                Tracker.onClick(dialog, which)
                // Resets the keyboard view model's value to 0 first, then deletes the messages.
                // Neither step runs when the user cancels.
                keyboardViewModel?.notifyAdapterLastMessageBottomChanged(0)
                // The private conversation's target id is memberId as a string, so before init
                // this is "-1".
                RongIMManager2.deleteMessages(Conversation.ConversationType.PRIVATE, memberId.toString())
            }
            .create()
            .show()
    }
}
