/*
 * Shows the user's profile avatar next to a real-person verification photo and reports whether
 * they were judged to match. On creation it reads the "url" extra. With no URL it renders the
 * cached verification status. With a URL it sends avatar and photo to memberRealPersonCheck behind
 * a loading dialog. A failed check keeps its inputs in tempAvatar and tempAuthPicture. Retaking
 * the photo, or uploading a new avatar, then re-runs the check while keeping the other half of the
 * pair.
 */
package com.rendalia.tianmi.main.authv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.ActivityRealPersonAuthResultBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.personal.edit.UserEditAvatarTipDialog
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.ViewUtil.Companion.loadThumbnails
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RealPersonAuthResultActivity : PureBaseActivity() {

    private val binding by lazy { ActivityRealPersonAuthResultBinding.inflate(LayoutInflater.from(this)) }

    /**
     * Set only by initData: the avatar argument of the last failed check, and null after a
     * successful one.
     */
    private var tempAvatar: String? = null
    var tempAuthPicture: String? = null

    private val launcher by lazy {
        // On RESULT_OK with data, the check re-runs with the new photo from the "url" extra and
        // the avatar kept from the last failure. If both are null, initData falls through to the
        // status-only display and sends no request.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { intent ->
                    initData(intent.getStringExtra("url"), tempAvatar)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // touch the lazy launcher so it is registered before the activity starts
        launcher.toString()
        initView()
        initData(intent.getStringExtra("url"), null)
    }

    private fun initView() {
        binding.ivBack.setOnClickCallback { onBackPressed() }
        binding.actionButton.setOnClickCallback {
            // start() never puts a "code" extra, so "code" is -1 and the first test passes. Only
            // realPersonStatus 2 then leads back. For example, status 1 opens the avatar dialog.
            if (intent.getIntExtra("code", -1) != 0 && Util.self().realPersonStatus != 2) {
                displayAvatarDialog()
            } else {
                onBackPressed()
            }
        }
        binding.reauthButton.setOnClickCallback {
            launcher.launch(Intent(this, RealPersonAuthCaptureActivity::class.java).putExtra("resultMode", true))
        }
    }

    private fun initData(url: String?, avatarUrl: String?) {
        // All three result views are hidden first. A rerun therefore starts blank until the
        // response arrives.
        binding.authResult.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        binding.reauthButton.visibility = View.GONE
        // Nothing to verify, so the cached self info decides the state. Status 1 offers editing
        // the avatar and re-verifying. Status 2 only offers dismissal. Any other status leaves all
        // three views hidden.
        if (url == null && avatarUrl == null) {
            binding.avatar.loadThumbnails(Util.self().profilePicture, 158.dpToPx(), 158.dpToPx(), transformation = RoundedCornersTransformation(5.dpToPx(), 0))
            binding.authPicture.loadThumbnails(Util.self().realPersonImg ?: "", 158.dpToPx(), 158.dpToPx(), transformation = RoundedCornersTransformation(5.dpToPx(), 0))
            when (Util.self().realPersonStatus) {
                1 -> {
                    binding.authResult.isEnabled = true
                    binding.authResult.setText(R.string.real_person_auth_success_hint2)
                    binding.authResult.visibility = View.VISIBLE
                    binding.actionButton.setText(R.string.edit_avatar)
                    binding.actionButton.visibility = View.VISIBLE
                    binding.reauthButton.visibility = View.VISIBLE
                }
                2 -> {
                    binding.authResult.isEnabled = true
                    binding.authResult.setText(R.string.real_person_auth_success_hint)
                    binding.authResult.visibility = View.VISIBLE
                    binding.actionButton.setText(R.string.dialog_got)
                    binding.actionButton.visibility = View.VISIBLE
                }
            }
        } else {
            // Each missing half falls back to the stored value. For example, url "u" with a null
            // avatarUrl checks "u" against the current profile picture.
            val authPic = url ?: (Util.self().realPersonImg ?: "")
            val avatar = avatarUrl ?: Util.self().profilePicture
            binding.avatar.loadThumbnails(avatar, 158.dpToPx(), 158.dpToPx(), transformation = RoundedCornersTransformation(5.dpToPx(), 0))
            binding.authPicture.loadThumbnails(authPic, 158.dpToPx(), 158.dpToPx(), transformation = RoundedCornersTransformation(5.dpToPx(), 0))
            val loadingDialog = LoadingDialog.Builder(this).create()
            loadingDialog.show()
            // The response handler fills the result views and dismisses the loading dialog in both
            // branches.
            getApi2(this).memberRealPersonCheck(avatar, authPic, object : ApiRespListener<Any?>() {
                override fun invoke(response: BaseResponseBean<Any?>) {
                    if (response.code == 0) {
                        binding.authResult.isEnabled = true
                        binding.authResult.setText(R.string.real_person_auth_success_hint)
                        binding.authResult.visibility = View.VISIBLE
                        binding.actionButton.setText(R.string.dialog_got)
                        binding.actionButton.visibility = View.VISIBLE
                        binding.reauthButton.visibility = View.GONE
                        tempAvatar = null
                        tempAuthPicture = null
                        // Refreshes self info, presumably so that realPersonStatus reflects the
                        // new result.
                        AppUserController.requestSelfInfo()
                    } else {
                        binding.authResult.isEnabled = false
                        binding.authResult.text = response.message
                        binding.authResult.visibility = View.VISIBLE
                        binding.actionButton.setText(R.string.edit_avatar)
                        binding.actionButton.visibility = View.VISIBLE
                        binding.reauthButton.visibility = View.VISIBLE
                        // The raw arguments are kept, not the fallbacks. A null half therefore
                        // stays null and is looked up again on the next run.
                        tempAuthPicture = url
                        tempAvatar = avatarUrl
                    }
                    loadingDialog.dismiss()
                }
            })
        }
    }

    companion object {
        /**
         * A null url still becomes an extra. getStringExtra then returns null, and the screen
         * opens in status-only mode.
         */
        fun start(context: Context, url: String? = null) {
            context.startActivity(Intent(context, RealPersonAuthResultActivity::class.java).putExtra("url", url))
        }
    }

    private fun displayAvatarDialog() {
        val showAlbum = {
            AlbumUtils.show(this) { type ->
                AlbumUtils.init((when (type) {
                    // The camera button maps to type 2. Every other choice maps to 1, along with
                    // the 1080×1080 arguments.
                    R.id.btn_camera -> 2
                    else -> 1
                }), this, true, 1080, 1080, callback = object : AlbumUtils.OnSelectCallback {
                    override fun uploadSuccess(url: String) {
                        // The new avatar is checked against the photo from the last failure. If
                        // that photo is null, initData falls back to realPersonImg.
                        initData(tempAuthPicture, url)
                    }
                })
            }
        }

        // The tip dialog's callback ignores both of its arguments and always opens the picker.
        UserEditAvatarTipDialog.Builder(this)
                .setCallback { _, _ ->
                    showAlbum()
                }
                .create()
                .show()
    }

}
