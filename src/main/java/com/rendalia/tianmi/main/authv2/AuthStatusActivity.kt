/*
 * Status screen with four rows: real person, real name, bank and ali. Each row opens its own flow.
 * The status labels come from AuthStatusViewModel's LiveData and are turned into text and colour
 * by AuthStatusUtil. Each time the screen resumes, it asks AppUserController to reload self info
 * and balance, for example after coming back from a bind screen.
 */
package com.rendalia.tianmi.main.authv2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.databinding.ActivityAuthStatusBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class AuthStatusActivity : PureBaseActivity() {

    /**
     * Lazy, so the layout is first inflated when setContentView reads binding.root.
     */
    private val binding by lazy { ActivityAuthStatusBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity and kept across configuration changes, so the mapped LiveData are
     * not rebuilt on rotation.
     */
    private val viewModel by viewModels<AuthStatusViewModel>()

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AuthStatusActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.realPerson.setOnClickCallback {
            // Reads the status from Util.self() at click time, not from the view model. A status
            // of 0 starts the auth flow, and any other value opens the result screen.
            if (Util.self().realPersonStatus == 0) {
                RealPersonAuthActivity.to(it.context)
            } else {
                RealPersonAuthResultActivity.start(it.context)
            }
        }
        binding.realName.setOnClickCallback {
            // Passes no third argument, unlike the fragment's confirm button, which passes true.
            AuthBindV2Activity.start(it.context, "type_real_name")
        }
        binding.bank.setOnClickCallback {
            AuthBindV2Activity.start(it.context, "type_bank")
        }
        binding.ali.setOnClickCallback {
            AuthBindV2Activity.start(it.context, "type_ali")
        }

        viewModel.bindBankFlag.observe(this) {
            binding.bankStatus.text = AuthStatusUtil.bindDesc(it)
        }
        viewModel.bindZfbFlag.observe(this) {
            binding.aliStatus.text = AuthStatusUtil.bindDesc(it)
        }
        viewModel.realNameStatus.observe(this) {
            binding.realNameStatus.text = AuthStatusUtil.realNameDesc(it)
        }
        // Destructures the pair. For example, (1, 1) gives the premium label in the highlight
        // colour, while (1, 0) gives the verified label in the default colour.
        viewModel.realPersonStatus.observe(this) { (realPersonStatus, premiumAvatarStatus) ->
            binding.realPersonStatus.text = AuthStatusUtil.realPersonDesc(realPersonStatus, premiumAvatarStatus)
            binding.realPersonStatus.setTextColor(
                Util.getColor(AuthStatusUtil.realPersonDescColor(realPersonStatus, premiumAvatarStatus))
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AppUserController.requestSelfInfo()
        AppUserController.requestBalance()
    }
}
