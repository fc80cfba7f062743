/*
 * Shows the user's real name, ID card number and zfbAccount as read-only fields, refreshed by an
 * observer on AppUserController.user. The top system inset, halved, pads the fitsSys view on all
 * sides. The commit button stays hidden until AppUserController.userAuthStatus reports a non-zero
 * zfbStatus. When tapped, it opens AuthBindV2Activity with "type_ali" and true. onDestroyView
 * clears the click listener and then the binding.
 */
package com.rendalia.tianmi.main.authv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.FragmentAuthAliInfoBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class AuthAliInfoFragment: PureBaseFragment() {
    private var innerBinding: FragmentAuthAliInfoBinding? = null
    /**
     * Throws after onDestroyView sets innerBinding to null, so view code must run only while the
     * view exists.
     */
    private val binding: FragmentAuthAliInfoBinding get() = innerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding if one is still held; after onDestroyView it is null, so a
        // fresh one is inflated.
        innerBinding = innerBinding ?: FragmentAuthAliInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtil.systemWindowInsetsTop.observe(viewLifecycleOwner) {
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }

        AppUserController.user.observe(viewLifecycleOwner) {
            binding.bankCardName.text = it?.realName
            binding.idCard.text = it?.idCardNumber
            binding.alipayAccount.text = it?.zfbAccount
        }

        binding.commitButton.visibility = View.GONE
        AppUserController.userAuthStatus.observe(viewLifecycleOwner) {
            binding.commitButton.visibility = if (it.zfbStatus != 0) {
                View.VISIBLE
            } else{
                View.GONE
            }
        }

        binding.commitButton.setOnClickCallback {
            AuthBindV2Activity.start(it.context, "type_ali", true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still set at this point; it is released only on the next line.
        binding.commitButton.setOnClickListener(null)
        innerBinding = null
    }
}
