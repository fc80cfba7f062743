/*
 * Shows the current user's status for three verification items (real name, photos and video) and
 * opens the matching screen when one is tapped. onCreate binds the layout and observes the shared
 * view model's verifyInfo. onResume asks the view model to fetch the data again, so returning from
 * AlbumEditActivity or CoverVideoActivity refreshes the labels. Each update is cached in
 * verifyInfo, and the real-name click reads that cache.
 */
package com.rendalia.tianmi.main.t1v1.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.databinding.ActivityUserVerifyListBinding
import com.rendalia.tianmi.main.personal.profile.userinfo.album.AlbumEditActivity
import com.rendalia.tianmi.main.convervideo.CoverVideoActivity
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback

class UserVerifyListActivity : PureBaseActivity() {

    private val binding by lazy { ActivityUserVerifyListBinding.inflate(layoutInflater) }
    private val viewModel by lazy { UserVerifyViewModel.get() }

    /**
     * Last value the observer delivered. It stays null until the first update, and while null the
     * real-name click does nothing because null == 0 is false.
     */
    private var verifyInfo: UserStreamVerifyInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialViews()
        viewModel.verifyInfo.observe(this) { updateVerifyInfo(it) }
    }


    override fun onResume() {
        super.onResume()
        viewModel.requestT1v1VerifyInfo()
    }


    private fun initialViews() {
        binding.layReal.setOnClickCallback {
            if (verifyInfo?.realNameFlag == 0) {
                UserVerifyDialogFragment.newInstance().show(supportFragmentManager)
            }
        }
        binding.layPhoto.setOnClickCallback {
            AlbumEditActivity.start(it.context, self().id, self().nickName)
        }
        binding.layVideo.setOnClickCallback {
            CoverVideoActivity.start(it.context)
        }
    }


    private fun updateVerifyInfo(data: UserStreamVerifyInfo?) {
        verifyInfo = data

        // Only realNameFlag 1 selects the first text and colour; null data, 0 or any other flag
        // shows the second.
        binding.realStatus.text = if (data?.realNameFlag == 1) "已认证" else "去认证"
        binding.realStatus.setTextColor(getColor(if (data?.realNameFlag == 1) "#7B7B7B" else "#F55480"))

        // Statuses 1 and 2 each have their own text and colour. Null, 0 or any other value falls
        // to the upload prompt, so photoStatus 3 looks the same as 0.
        binding.photoStatus.text =
            when (data?.photoStatus) {
                1 -> "审核中"
                2 -> "已完成"
                else -> "去上传"
            }
        binding.photoStatus.setTextColor(
            getColor(
                when (data?.photoStatus) {
                    1 -> "#469BFF"
                    2 -> "#7B7B7B"
                    else -> "#F55480"
                }
            )
        )

        // Same mapping as the photo status, applied to videoStatus.
        binding.videoStatus.text =
            when (data?.videoStatus) {
                1 -> "审核中"
                2 -> "已完成"
                else -> "去上传"
            }
        binding.videoStatus.setTextColor(
            getColor(
                when (data?.videoStatus) {
                    1 -> "#469BFF"
                    2 -> "#7B7B7B"
                    else -> "#F55480"
                }
            )
        )

    }


    companion object {
        fun start(context: Context?) {
            // A null context is ignored instead of throwing.
            if (context == null) return
            context.startActivity(Intent(context, UserVerifyListActivity::class.java))
        }
    }

}
