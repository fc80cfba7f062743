/*
 * Shows the outcome of a real-person check: the user's avatar beside the check picture, a result
 * line, and two buttons whose labels and actions depend on a result code. The code, picture url
 * and message arrive as intent extras through to(), and initData draws them. updateIntent writes
 * each newer result back into the intent, so later clicks and the next check read current values.
 * Re-checking opens RealPersonAuthCaptureActivity through launcher and redraws from the extras it
 * returns. Changing the avatar uploads a picture, sends it with the check picture to
 * memberRealPersonCheck, and redraws from the server's code and message.
 */
package com.rendalia.tianmi.main.auth

import com.rendalia.tianmi.main.authv2.RealPersonAuthCaptureActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.BaseResponseBean
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.ActivityRealPersonAuthResultBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.main.personal.edit.UserEditAvatarTipDialog
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RealPersonAuthResultActivity : PureBaseActivity() {

    companion object {

        /**
         * All arguments are optional. The default code -1 makes initData draw from the stored
         * self() status instead of a fresh result. A null url or message is stored as a null extra
         * and reads back as null.
         */
        fun to(
            context: Context,
            code: Int = -1,
            url: String? = null,
            message: String? = null
        ) {
            context.startActivity(
                Intent(context, RealPersonAuthResultActivity::class.java)
                    .putExtra("code", code)
                    .putExtra("message", message)
                    .putExtra("url", url)
            )
        }

    }

    private val binding: ActivityRealPersonAuthResultBinding by lazy {
        ActivityRealPersonAuthResultBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Cancelled results and results without data are ignored. Otherwise the returned extras are
     * copied into this activity's own intent before the redraw, so the action button and a later
     * avatar check see the new code and url.
     */
    private val launcher: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if (data != null) {
                    val code = data.getIntExtra("code", -1)
                    val url = data.getStringExtra("url")
                    val message = data.getStringExtra("message")
                    updateIntent(code, url, message)
                    initData(code, url, message)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Touching launcher forces its lazy registration during onCreate.
        // registerForActivityResult must run before the activity is started, so leaving it to the
        // first reauth click would throw.
        launcher.toString() // 初始化变量
        initView()
        initData(intent.getIntExtra("code", -1), intent.getStringExtra("url"), intent.getStringExtra("message"))
    }

    private fun initView() {
        binding.ivBack.setOnClickCallback { onBackPressed() }
        binding.actionButton.setOnClickCallback {
            // Reads the intent, not a field, so after updateIntent it uses the latest result. Code
            // 0 or stored status 2 counts as verified and the button only closes the screen;
            // anything else opens the avatar change flow.
            if (intent.getIntExtra("code", -1) == 0 || self().realPersonStatus == 2) {
                onBackPressed()
            } else {
                displayAvatarDialog()
            }
        }
        binding.reauthButton.setOnClickCallback {
            // Opened for a result, so the capture screen's code, url and message come back to the
            // launcher callback instead of being lost.
            launcher.launch(Intent(this, RealPersonAuthCaptureActivity::class.java).putExtra("resultMode", true))
        }
    }

    /**
     * putExtra replaces earlier values. A null url or message is stored as null, so later reads
     * fall back through `?: self().realPersonImg ?: ""`.
     */
    private fun updateIntent(code: Int, url: String? = null, message: String?) {
        intent.putExtra("code", code)
        intent.putExtra("url", url)
        intent.putExtra("message", message)
    }

    private fun initData(code: Int, url: String?, message: String?) {
        // Three cases. -1 draws from the stored profile. 0 is a fresh success. Any other code is a
        // failure. For example, code 0 with url "a.jpg" shows the success hint, a "got it" button,
        // no reauth button, and a.jpg as the check picture.
        when (code) {
            -1 -> {
                binding.avatar.loadThumbnails(
                    self().profilePicture,
                    dpToPx(158),
                    dpToPx(158),
                    transformation = RoundedCornersTransformation(dpToPx(5), 0)
                )
                binding.authPicture.loadThumbnails(
                    self().realPersonImg ?: "",
                    dpToPx(158),
                    dpToPx(158),
                    transformation = RoundedCornersTransformation(dpToPx(5), 0)
                )
                // Only statuses 1 and 2 set texts and buttons. For any other status, both pictures
                // still load, but the result line and buttons keep whatever the layout or an
                // earlier render left.
                when (self().realPersonStatus) {
                    1 -> {
                        binding.authResult.isEnabled = true
                        // Status 1 hides the result line but keeps its space, because invisible is
                        // not gone. It offers both editing the avatar and re-checking.
                        binding.authResult.isInvisible = true
                        binding.actionButton.setText(R.string.edit_avatar)
                        binding.reauthButton.isVisible = true
                    }

                    2 -> {
                        binding.authResult.isEnabled = true
                        binding.authResult.setText(R.string.real_person_auth_success_hint)
                        binding.authResult.visibility = View.VISIBLE
                        binding.actionButton.setText(R.string.dialog_got)
                        binding.reauthButton.isVisible = false
                    }
                }
            }
            0 -> {
                binding.authResult.isEnabled = true
                binding.authResult.setText(R.string.real_person_auth_success_hint)
                binding.authResult.visibility = View.VISIBLE
                binding.actionButton.setText(R.string.dialog_got)
                binding.reauthButton.isVisible = false
                binding.avatar.loadThumbnails(
                    self().profilePicture,
                    dpToPx(158),
                    dpToPx(158),
                    transformation = RoundedCornersTransformation(dpToPx(5), 0)
                )
                binding.authPicture.loadThumbnails(
                    url ?: "",
                    dpToPx(158),
                    dpToPx(158),
                    transformation = RoundedCornersTransformation(dpToPx(5), 0)
                )
            }
            else -> {
                // Failure is the only branch that disables the result line. The text is the
                // server's message if present, else the default failed hint. For example, code 5
                // with a null message shows the default hint.
                binding.authResult.isEnabled = false
                binding.authResult.text = message ?: getString(R.string.real_person_auth_failed_hint)
                binding.authResult.visibility = View.VISIBLE
                binding.actionButton.setText(R.string.edit_avatar)
                binding.reauthButton.isVisible = true
                binding.avatar.loadThumbnails(
                    self().profilePicture,
                    dpToPx(158),
                    dpToPx(158),
                    transformation = RoundedCornersTransformation(dpToPx(5), 0)
                )
                binding.authPicture.loadThumbnails(
                    url ?: "",
                    dpToPx(158),
                    dpToPx(158),
                    transformation = RoundedCornersTransformation(dpToPx(5), 0)
                )
            }
        }
    }

    private fun displayAvatarDialog() {
        // The dialog callback ignores both of its arguments and goes straight to the album picker.
        // A btn_camera click maps to 2, any other id to 1.
        UserEditAvatarTipDialog.Builder(this)
            .setCallback { _, _ ->
                fun show() {
                    AlbumUtils.show(this) {
                        AlbumUtils.init(
                            when (it) {
                                R.id.btn_camera -> 2
                                else -> 1
                            },
                            this,
                            true,
                            1080,
                            1080,
                            false,
                            object : AlbumUtils.OnSelectCallback {
                                override fun uploadSuccess(url: String) {
                                    // The loading dialog is dismissed in both onSuccess and
                                    // onFailure, so every path that ends the request closes it.
                                    val dialog = LoadingDialog.Builder(this@RealPersonAuthResultActivity).create()
                                    dialog.show()
                                    // The new avatar url is checked against the picture from the
                                    // latest result. If there is none, the stored realPersonImg is
                                    // used, then an empty string.
                                    getApi2(this@RealPersonAuthResultActivity)
                                        .memberRealPersonCheck(
                                            url,
                                            intent.getStringExtra("url") ?: self().realPersonImg ?: "",
                                            object : ApiRespListener<Any?>() {

                                                // invoke fills these from the response bean so
                                                // onSuccess and onFailure can pass them on. If
                                                // invoke has not run, they stay 0 and "".
                                                private var returnCode = 0
                                                private var returnMessage = ""

                                                override fun invoke(it: BaseResponseBean<Any?>) {
                                                    returnCode = it.code
                                                    returnMessage = it.message ?: ""
                                                }

                                                override fun onSuccess(t: Any?) {
                                                    // The intent is updated before initData so button
                                                    // clicks use the new result. The avatar is reloaded
                                                    // from the uploaded url after initData, because
                                                    // initData loads self().profilePicture, which may
                                                    // still hold the old picture until requestSelfInfo
                                                    // completes.
                                                    updateIntent(returnCode, intent.getStringExtra("url") ?: self().realPersonImg ?: "", returnMessage)
                                                    initData(returnCode, intent.getStringExtra("url") ?: self().realPersonImg ?: "", returnMessage)
                                                    binding.avatar.loadThumbnails(
                                                        url,
                                                        dpToPx(158),
                                                        dpToPx(158),
                                                        transformation = RoundedCornersTransformation(dpToPx(5), 0)
                                                    )
                                                    // Refreshes the stored user so later self() reads,
                                                    // such as realPersonStatus and the pictures, reflect
                                                    // this check.
                                                    AppUserController.requestSelfInfo()
                                                    dialog.dismiss()
                                                }

                                                override fun onFailure(e: Throwable) {
                                                    super.onFailure(e)
                                                    // Only a ServerException with code 180003 redraws
                                                    // the screen from the recorded code and message.
                                                    // Other failures just refresh the user info and
                                                    // close the loading dialog.
                                                    if (e is ServerException && e.code == 180003) {
                                                        updateIntent(returnCode, intent.getStringExtra("url") ?: self().realPersonImg ?: "", returnMessage)
                                                        initData(returnCode, intent.getStringExtra("url") ?: self().realPersonImg ?: "", returnMessage)
                                                        binding.avatar.loadThumbnails(
                                                            url,
                                                            dpToPx(158),
                                                            dpToPx(158),
                                                            transformation = RoundedCornersTransformation(dpToPx(5), 0)
                                                        )
                                                    }
                                                    AppUserController.requestSelfInfo()
                                                    dialog.dismiss()
                                                }

                                            }
                                        )
                                }

                            }
                        )
                    }
                }
                show()
            }.create().show()
    }
}
