/*
 * Shows a member's home page for the memberId extra. onCreate wires the buttons and the two tabs,
 * observes userInfo so update redraws the header, and records the visit once. onResume reloads the
 * profile each time the page comes back to the front. Follow actions go through the view model,
 * which changes isFollowMember and emits userInfo again, so the button label follows without a
 * callback. The edit button shows only on your own page; more, follow, chat and video show only on
 * other members' pages.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.personal.UserInfo
import com.rendalia.tianmi.databinding.ActivityUserinfoNew2Binding
import com.rendalia.tianmi.main.dynamic.me.MineDynamicFragment
import com.rendalia.tianmi.main.letter.ConversationActivity
import com.rendalia.tianmi.main.personal.edit.UserEditActivity
import com.rendalia.tianmi.main.personal.profile.NickNameUtil
import com.rendalia.tianmi.main.personal.profile.PersonalReportDialogFragment
import com.rendalia.tianmi.main.personal.profile.UserInfoViewModel
import com.rendalia.tianmi.main.personal.profile.rank.UserinfoContributionActivity
import com.rendalia.tianmi.main.t1v1.T1v1Activity
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getScreenWidth
import com.rendalia.tianmi.tools.others.load
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.SheetDialog

/**
 * 用户主页：头像、昵称、等级、签名、语音签名，资料与动态两页；
 * 别人的主页可关注/取消关注、私聊、视频通话、举报，自己的主页可编辑资料。
 */
class UserInfoNewActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_MEMBER_ID = "memberId"

        fun start(context: Context, memberId: Int) {
            context.startActivity(Intent(context, UserInfoNewActivity::class.java).putExtra(EXTRA_MEMBER_ID, memberId))
        }
    }

    /**
     * Read once. It is 0 if the extra is missing.
     */
    private val memberId: Int by lazy { intent.getIntExtra(EXTRA_MEMBER_ID, 0) }
    /**
     * Compared against self().id again on each read instead of being cached.
     */
    private val isSelf: Boolean get() = memberId == self().id

    private val binding by lazy { ActivityUserinfoNew2Binding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[UserInfoViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.imgvBack.setOnClickCallback { finish() }
        binding.imgvEdit.isVisible = isSelf
        binding.imgvEdit.setOnClickCallback { UserEditActivity.start(it.context) }
        binding.imgvMore.isVisible = !isSelf
        binding.imgvMore.setOnClickCallback { showMore() }
        binding.contentCommunication.isVisible = !isSelf
        binding.conUserDynamicPublish.isVisible = false
        binding.layWechat.isVisible = false
        binding.conUserChatUp.setOnClickCallback { switchFollow() }
        binding.conUserLetter.setOnClickCallback {
            ConversationActivity.startPrivateChat(it.context, memberId, viewModel.userInfo.value?.nickName)
        }
        binding.conUserVideo.setOnClickCallback { T1v1Activity.startToInvite(it.context, memberId, 2) }
        binding.layFans.setOnClickCallback {
            UserinfoContributionActivity.startActivity(it.context, viewModel.userInfo.value?.roomNo ?: 0)
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected tab reaches resumed.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // Page 0 reads the shared view model; page 1 lists this member's posts through
            // memberId.
            override fun getItem(position: Int): Fragment =
                if (position == 0) UserInfoDetailFragment() else MineDynamicFragment.newInstance(memberId)

            override fun getPageTitle(position: Int) = if (position == 0) "资料" else "动态"
            override fun getCount() = 2
        }
        binding.tab.setupWithViewPager(binding.viewPager)

        // Registered before any request completes, so the first reply is drawn.
        viewModel.userInfo.observe(this) { update(it) }
        // Sent once per creation rather than on every resume; the view model skips it for your own
        // page.
        viewModel.requestSaveViewRecord(memberId)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, so each return to this page fetches fresh data, for
        // example after editing your profile.
        viewModel.requestUserInfo(memberId)
    }

    private fun update(user: UserInfo) {
        binding.imgvProfile.load(user.profilePicture)
        // Reserves 160dp beside the nickname. The text is measured with the TextView's own paint,
        // so the cut matches what is drawn.
        val maxWidth = getScreenWidth() - 160.dpToPx()
        binding.tvNickname.text = NickNameUtil.calc(maxWidth, user.nickName, binding.tvNickname.paint)
        binding.tvUsername.text = "ID：${user.roomNo ?: ""}"
        binding.tvSexBoy.isVisible = user.gender == 1
        binding.tvSexGirl.isVisible = user.gender != 1
        // Both badges get the age text, and only the one matching the gender is visible.
        binding.tvSexBoy.text = user.age.toString()
        binding.tvSexGirl.text = user.age.toString()
        binding.tvLevel.text = "Lv${user.memberLevel}"
        binding.realFlag.isVisible = user.realPersonStatus == 1
        binding.vipFlag.isVisible = user.vipFlag == 1
        binding.tvSignature.text = if (user.memberDescribe.isNullOrEmpty()) "这个人很懒，什么都没留下" else user.memberDescribe
        // Status codes: 0 shows away, 1 shows busy, and any other value, including unknown ones,
        // shows online.
        binding.tvStatus.text = when (user.onlineStatus) {
            0 -> "离开"
            1 -> "忙碌"
            else -> "在线"
        }
        // The price row hides at 0 or below, though its text is still set.
        binding.contentPrice.isVisible = user.videoPrice > 0
        binding.tvPrice.text = "${user.videoPrice}钻石/分钟"
        binding.tvChatUp.text = if (user.isFollowMember == 1) "已关注" else "关注"
        binding.voiceSignature.isVisible = !user.voiceSignature.isNullOrEmpty()
        if (!user.voiceSignature.isNullOrEmpty()) {
            // Only called for a non-empty signature. Each reload, including every resume, calls
            // set again.
            binding.voiceSignature.set(memberId, 0, user.voiceSignature) {}
        }
        val album = user.headImages.orEmpty()
        binding.tvAlbum.text = "相册(${album.size})"
        binding.tvAlbumEmpty.isVisible = album.isEmpty()
        binding.coverAlbum.isVisible = album.isNotEmpty()
    }

    private fun switchFollow() {
        // Taps before the profile loads do nothing, because the current follow state decides which
        // request to send.
        val user = viewModel.userInfo.value ?: return
        if (user.isFollowMember == 1) {
            // The callbacks are empty because the label changes through the userInfo observer in
            // update.
            viewModel.requestCancelFollow(memberId, this, this) {}
        } else {
            viewModel.requestFollow(memberId, this, this) {}
        }
    }

    private fun showMore() {
        // The menu label is fixed when the sheet opens. Its action reads the current state again
        // through switchFollow.
        val followed = viewModel.userInfo.value?.isFollowMember == 1
        SheetDialog.Builder(this)
            .addMenu(if (followed) "取消关注" else "关注") { _, _ -> switchFollow() }
            .addMenu("举报") { _, _ ->
                PersonalReportDialogFragment.newInstance(memberId).show(supportFragmentManager, "report")
            }
            .create()
            .show()
    }
}
