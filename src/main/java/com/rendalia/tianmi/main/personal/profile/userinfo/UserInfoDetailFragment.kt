/*
 * Fills the profile tab from the activity-scoped UserInfoViewModel, and every userInfo emission
 * rewrites all the fields. The binding exists only between onCreateView and onDestroyView. The
 * observer is tied to viewLifecycleOwner, so updates stop with the view.
 */
package com.rendalia.tianmi.main.personal.profile.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.LayoutUserInfoBinding
import com.rendalia.tianmi.main.personal.profile.UserInfoViewModel

/**
 * 用户主页"资料"页：读取宿主 Activity 的 UserInfoViewModel。
 */
class UserInfoDetailFragment : PureBaseFragment() {

    private var innerBinding: LayoutUserInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = innerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        innerBinding = LayoutUserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelProvider(requireActivity())[UserInfoViewModel::class.java].userInfo.observe(viewLifecycleOwner) { user ->
            binding.tvNickname.text = user.nickName
            binding.tvSexBoy.isVisible = user.gender == 1
            // Any gender other than 1, including 0 or an unknown value, shows the girl badge.
            binding.tvSexGirl.isVisible = user.gender != 1
            binding.tvLevel.text = "Lv${user.memberLevel}"
            binding.tvSignature.text = user.memberDescribe
            binding.tvCert.text = if (user.realPersonStatus == 1) "已真人认证" else "未认证"
            binding.tvConstellation.text = user.constellation
            binding.tvJob.text = user.job
            // A null province or city is dropped, so a single part leaves no stray space. If both
            // are null the text is empty.
            binding.tvLocation.text = listOfNotNull(user.province, user.city).joinToString(" ")
            // A height or weight of 0 or less shows empty text instead of "0cm".
            binding.tvStature.text = if (user.height > 0) "${user.height}cm" else ""
            binding.tvWeight.text = if (user.weight > 0) "${user.weight}kg" else ""
            binding.tvIdnum.text = "ID：${user.roomNo ?: ""}"
            binding.tvInfo.text = listOfNotNull(user.birthday, user.homeTown).joinToString(" ")
            val album = user.headImages.orEmpty()
            binding.tvAlbum.text = "相册(${album.size})"
            binding.tvAlbumEmpty.isVisible = album.isEmpty()
            binding.coverAlbum.isVisible = album.isNotEmpty()
            // The fans row is always hidden on this tab.
            binding.layFans.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no reference to destroyed views.
        innerBinding = null
    }
}
